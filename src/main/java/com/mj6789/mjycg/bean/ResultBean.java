/*
 * One wide type covers every shop-server answer body: each request fills only the fields its JSON
 * carries, and the rest stay null. Callers must therefore read the group of fields that matches
 * their request. The nested static classes give the shape of the carousel, announcement, address,
 * pickup community, shop and sku objects. Most values are strings, even counts and prices, and
 * must be parsed before use.
 */
package com.mj6789.mjycg.bean;

import java.util.List;

/**
 * Body of the shop server's answers, parsed by Gson (JSON keys = field names).
 */
public class ResultBean {
    // version update
    public String num;
    public String androidFile;
    public String content;
    // user info
    public String icon;
    public String nickname;
    public String type;
    // home
    public String leader;
    public List<CarouselBean> carouselList;
    public List<DataListBean> homeGoodsCategoryList;
    public String joinImage;
    public String leaderImage;
    public String teamImage;
    public String image2Url;
    public List<AnnouncementBean> announcementList;
    public List<DataListBean> featuredGoodsCategoryList;
    // cart
    public String count;
    // lists
    public List<DataListBean> dataList;
    /**
     * Held as a string here, while CuiResultBean holds its totalPage as an int, so paging code
     * must parse it.
     */
    public String totalPage;
    // payment and orders
    public String body;
    public String id;
    public String realAmount;
    public AddressBean address;
    public CommunityBean community;
    public String hasDefaultAddress;
    public String hasDefaultCommunity;
    public String settleDirection;
    // goods detail
    public String maxPrice;
    public String price;
    public List<String> carousel;
    public String totalSales;
    public String name;
    public ShopBean shop;
    public String cartCount;
    public String collected;
    public List<String> label;
    /**
     * A boxed Integer, so an answer without this key leaves it null rather than 0; unboxing it
     * then throws, so check for null first.
     */
    public Integer buyLimit;
    /**
     * Boxed for the same reason as buyLimit: null when the key is absent, so check before
     * unboxing.
     */
    public Boolean pinkageAmountFlag;
    /**
     * A Double, so check it for null before any comparison with an amount.
     */
    public Double pinkageAmountLimit;
    public String detail;
    public String video;
    public List<SkuBean> skus;
    public List<DataListBean> specs;
    // file upload
    public List<String> urls;
    // shop page (also name)
    public String intro;
    public String logo;
    public String banner;
    public String sales;
    public String location;
    public String openTime;
    public List<DataListBean> classList;

    public static class CarouselBean {
        public String image;
        public String carouselType;
        public String url;
        public String goodsId;
        public String shopId;
    }

    public static class AnnouncementBean {
        public String title;
    }

    public static class AddressBean {
        public String id;
        public String name;
        public String phone;
        public String district;
        public String location;
    }

    public static class CommunityBean {
        public String id;
        public String communityName;
        public String mobile;
        public String district;
        public String location;
        public String headurl;
    }

    public static class ShopBean {
        public String id;
        public String name;
        public String intro;
        public String score;
        public String phone;
    }

    public static class SkuBean {
        public String id;
        public String image;
        public String price;
        public String inventory;
        public String specNames;
        public String indexes;
    }
}

/*
 * Holds the shop service's request addresses as string constants. Each one is built from BASE when
 * the class loads, so changing BASE moves every address with it.
 */
package com.mj6789.mjycg.http;

/** Addresses of the shop service. */
public class Url {
    /**
     * Ends in "/", so each path below is appended with no separator of its own.
     */
    public static final String BASE = "http://b.shop.example/tuangou/api/";

    /**
     * Every entry is BASE, then a module folder, then an action name. The folders group the
     * entries: member, home, cart, goods, message, coupon, shop, order, address and community.
     */
    public static final String userInfo = BASE + "member/userInfo";
    public static final String home = BASE + "home/index";
    public static final String countCart = BASE + "cart/countCart";
    public static final String addCart = BASE + "cart/addCart";
    public static final String cartList = BASE + "cart/cartList";
    public static final String collectGoodsList = BASE + "goods/collectGoodsList";
    public static final String messageList = BASE + "message/messageList";
    public static final String announcementList = BASE + "home/announcementList";
    public static final String goodsDetail = BASE + "goods/goodsDetail";
    public static final String goodsCommentList = BASE + "goods/goodsCommentList";
    public static final String goodsSkuDetail = BASE + "goods/goodsSkuDetail";
    public static final String collectGoods = BASE + "goods/collectGoods";
    public static final String shopCouponList = BASE + "coupon/shopCouponList";
    public static final String receiveShopCoupon = BASE + "coupon/receiveShopCoupon";
    public static final String goodsCategoryList = BASE + "goods/goodsCategoryList";
    public static final String shopDetail = BASE + "shop/shopDetail";
    /**
     * goodsSettle and cartSettle sit beside singlePlaceOrder and placeOrder in the order folder;
     * each is only a distinct address here, with no request logic attached.
     */
    public static final String goodsSettle = BASE + "order/goodsSettle";
    public static final String cartSettle = BASE + "order/cartSettle";
    public static final String singlePlaceOrder = BASE + "order/singlePlaceOrder";
    public static final String placeOrder = BASE + "order/placeOrder";
    public static final String orderPay = BASE + "order/orderPay";
    public static final String shopEnter = BASE + "shop/shopEnter";
    public static final String usableCouponList = BASE + "coupon/usableCouponList";
    public static final String addressList = BASE + "address/addressList";
    public static final String addAddress = BASE + "address/addAddress";
    public static final String communityList = BASE + "community/communityList";
}

/*
 * A single flat type shared by many list answers: each kind of entry fills only the fields its
 * JSON carries and leaves the rest null. All values, even counts and prices, are strings, so
 * callers must parse them before doing arithmetic. childList and cartList nest the same type, so
 * one class covers trees such as a category with its sub-categories, or a shop row with its cart
 * lines.
 */
package com.mj6789.mjycg.bean;

import java.util.List;

/**
 * One entry of a list in the shop server's answers, parsed by Gson (JSON keys = field names).
 */
public class DataListBean {
    public String id;
    public String name;
    public String image;
    // sub-categories of a category, goods of a shop class
    public List<DataListBean> childList;
    public String skuId;
    public String url;
    public String title;
    public String createDate;
    public String messageType;
    // chat conversation
    public String userId;
    public String nick;
    public String avatar;
    public String selfAvatar;
    public String content;
    /**
     * Kept as a string, so it must be parsed before it is compared with zero.
     */
    public String unreadCount;
    // chat message (msgType "1" text, "2" goods card: name, image, goodsPrice, goodsSales)
    public String from;
    public String to;
    public String msgType;
    public String goodsPrice;
    public String goodsSales;
    // order settle row
    public String shopId;
    public String amount;
    public String carriage;
    public String couponId;
    public String couponValue;
    public String memberRemarks;
    public String peisongfangshi;
    public List<DataListBean> cartList;
    // address, pickup point
    public String phone;
    public String district;
    public String location;
    public String headurl;
    public String isDefault;
    // coupon
    public String received;
    public String minAmount;
    public String endDate;
    // goods spec values, comment, cart line
    public List<String> list;
    public String score;
    public String price;
    public String count;
    public String specNames;
    public String totalSales;
}

/*
 * Each endpoint of the group-buying service is a compile-time constant built by joining BASE with
 * a path, grouped by the path's first segment: common, member, goods, order and leader. Because
 * BASE and every joined string are compile-time constants, javac inlines their values into each
 * class that uses them. Changing BASE therefore takes effect only in classes that are recompiled.
 */
package com.mj6789.mjycg.cuihttp;

/** Addresses of the group-buying service. */
public class CuiUrl {
    /**
     * Ends with a slash, so each path below is appended without one; dropping it would run the
     * last segment of BASE into the path.
     */
    public static final String BASE = "http://b.groupon.shop.example/tuangou/api/";

    public static final String fileUpload = BASE + "common/fileUpload";
    public static final String platformInfo = BASE + "common/platformInfo";
    public static final String memberInfo = BASE + "member/memberInfo";
    public static final String goodsList = BASE + "goods/goodsList";
    public static final String couponList = BASE + "member/couponList";
    public static final String editMyComment = BASE + "member/editMyComment";
    public static final String myCommentList = BASE + "member/myCommentList";
    public static final String incomeList = BASE + "member/incomeList";
    public static final String withdraw = BASE + "member/withdraw";
    public static final String withdrawList = BASE + "member/withdrawList";
    public static final String orderList = BASE + "order/orderList";
    public static final String orderDetail = BASE + "order/orderDetail";
    public static final String cancelOrder = BASE + "order/cancelOrder";
    public static final String deleteOrder = BASE + "order/deleteOrder";
    public static final String confirmOrder = BASE + "order/confirmOrder";
    public static final String refundReasonList = BASE + "order/refundReasonList";
    public static final String applyRefund = BASE + "order/applyRefund";
    public static final String orderComment = BASE + "order/orderComment";
    public static final String orderLogistics = BASE + "order/orderLogistics";
    public static final String refundDetail = BASE + "order/refundDetail";
    public static final String leaderApply = BASE + "leader/leaderApply";
    public static final String leaderInfo = BASE + "leader/leaderInfo";
    public static final String teamLeaderList = BASE + "leader/teamLeaderList";
    public static final String leaderOrderList = BASE + "leader/leaderOrderList";
    public static final String leaderOrderDetail = BASE + "leader/leaderOrderDetail";
    public static final String confirmPickUp = BASE + "leader/confirmPickUp";
}

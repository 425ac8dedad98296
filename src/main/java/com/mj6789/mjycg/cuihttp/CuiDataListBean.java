/*
 * A flat entry type reused by the leader, group-order, coupon, comment, earnings and withdrawal
 * lists. Each answer fills only its own fields and leaves the rest null. All scalar values are
 * strings. ShouYiListAdapter tells a withdrawal from an earning by whether money is null, so an
 * earning must never carry a money value. goodsList nests order goods rows, and images holds
 * picture paths.
 */
package com.mj6789.mjycg.cuihttp;

import java.util.List;

/**
 * One entry of a list in CuiResultBean, parsed by Gson (JSON keys = field names).
 */
public class CuiDataListBean {
    public String id;
    public String headurl;
    public String leaderName;
    public String mobile;
    public String orderStatus;
    // leader's group orders
    public String orderNo;
    public String nickname;
    public String realAmount;
    public List<CuiGoodsListBean> goodsList;
    public String orderType;
    public String shopName;
    public String refund;
    public String refundStatus;
    public String received;
    public String name;
    public String time;
    public String context;
    // coupons
    public String couponValue;
    public String minAmount;
    public String startDate;
    public String endDate;
    public String shopId;
    public String couponType;
    public String used;
    public String timeStatus;
    // comments
    public String orderId;
    public String goodsName;
    public String goodsImage;
    public String goodsPrice;
    public String goodsCount;
    public String goodsSkuSpecs;
    public String score;
    public String content;
    public List<String> images;
    public String createDate;
    // earnings and withdrawals
    public String title;
    public String amount;
    public String money;
    public String type;
    public String account;
    /**
     * Compared as text in ShouYiListAdapter: "0", "1", or anything else.
     */
    public String status;
}

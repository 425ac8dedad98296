/*
 * One wide answer body covers member info, platform info, lists, uploads, order detail and leader
 * data. Each request fills only the keys it sends, and the rest stay null. Most values are
 * strings, but totalPage is an int and urls is an array rather than a list.
 */
package com.mj6789.mjycg.cuihttp;

import java.util.List;

/**
 * Body of the shop server's answers for the member, order and leader screens, parsed by Gson
 * (JSON keys = field names).
 */
public class CuiResultBean {
    // member info
    public String headurl;
    public String nickname;
    public String sex;
    public String balance;
    public String leader;
    public String superLeader;
    /**
     * The numbered counts are strings filled by key name; a key with no matching field, such as
     * one numbered 7, is ignored by Gson.
     */
    public String orderCount1;
    public String orderCount2;
    public String orderCount3;
    public String orderCount4;
    public String orderCount5;
    public String orderCount6;
    public String orderCount8;
    // platform info
    public String phone;
    public String posterImage;
    public String personImage;
    // leader application
    public String leaderFormImage;
    // lists
    public List<CuiDataListBean> dataList;
    /**
     * As a primitive, a missing key reads as 0 rather than null; for example, a check such as page
     * 1 < totalPage is then false.
     */
    public int totalPage;
    // file upload
    public String[] urls;
    // order detail
    public String orderNo;
    public String placeDate;
    public String sendDate;
    public String takeDate;
    public String mobile;
    public String leaderName;
    public String district;
    public String location;
    public String communityName;
    public String goodsAmount;
    public String couponValue;
    public String amount;
    public String realAmount;
    public String logisticsNo;
    public String pickCode;
    public String memberRemarks;
    public String shopId;
    public String shopLogo;
    public String shopName;
    public String orderStatus;
    public String refund;
    public String refundStatus;
    public String received;
    public List<CuiGoodsListBean> goodsList;
    // leader info and the leader's order detail
    public String inviteCode;
    public String memberCount;
    public String orderCount;
    public String income;
    public String memberId;
    public String payDate;
    public String carriage;
    public String name;
    public String refundAmount;
    public String refundReason;
    public String refundRemarks;
    public String refundImage;
    public String refundDate;
    public String logisticsCompany;
    public String logisticsState;
}

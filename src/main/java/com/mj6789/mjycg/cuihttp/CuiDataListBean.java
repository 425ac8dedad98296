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
}

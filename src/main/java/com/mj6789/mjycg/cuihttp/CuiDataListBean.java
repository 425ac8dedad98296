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
    // orders, refund reasons, tracking
    public String orderType;
    public String shopName;
    public String realAmount;
    public String refund;
    public String refundStatus;
    public String received;
    public List<CuiGoodsListBean> goodsList;
    public String name;
    public String time;
    public String context;
}

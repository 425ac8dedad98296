package com.mj6789.mjycg.cuihttp;

/**
 * One entry of a list in CuiResultBean, parsed by Gson (JSON keys = field names).
 */
public class CuiDataListBean {
    public String id;
    public String headurl;
    public String leaderName;
    public String mobile;
    public String orderStatus;
}

/*
 * All fields are public strings filled by key name; price and count must be parsed before any
 * arithmetic.
 */
package com.mj6789.mjycg.cuihttp;

/**
 * One goods row of an order in CuiResultBean.goodsList, parsed by Gson.
 */
public class CuiGoodsListBean {
    public String id;
    public String gid;
    public String name;
    public String image;
    public String specNames;
    public String price;
    public String count;
}

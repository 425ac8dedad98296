/*
 * Lists the leader's orders with status "1" sent on every page load; everything else is inherited.
 */
package com.mj6789.mjycg.tuanzhang;

/**
 * The leader's orders tab "待付款".
 */
public class MyTuanOrderList2Fragment extends MyTuanOrderList1Fragment {

    @Override
    protected String status() {
        return "1";
    }
}

/*
 * Lists the leader's orders with status "5" sent on every page load; everything else is inherited.
 */
package com.mj6789.mjycg.tuanzhang;

/**
 * The leader's orders tab "已完成".
 */
public class MyTuanOrderList6Fragment extends MyTuanOrderList1Fragment {

    @Override
    protected String status() {
        return "5";
    }
}

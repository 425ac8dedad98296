/*
 * Lists the leader's orders with status "2" sent on every page load; everything else is inherited.
 */
package com.mj6789.mjycg.tuanzhang;

/**
 * The leader's orders tab "待发货".
 */
public class MyTuanOrderList3Fragment extends MyTuanOrderList1Fragment {

    @Override
    protected String status() {
        return "2";
    }
}

package com.mj6789.server;

/** Endpoints of the member's orders: lists, detail, tracking, receipt, refunds, reviews. */
class MyOrderApi {
    static void register(ShopServer s) {
    }
}

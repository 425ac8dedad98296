package com.mj6789.server;

/** Endpoints of settling, placing and paying orders, addresses and pickup points. */
class OrderApi {
    static void register(ShopServer s) {
    }
}

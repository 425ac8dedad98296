package com.mj6789.server;

/** Endpoints of the home feed, goods lists, notices and the cart badge. */
class HomeApi {
    static void register(ShopServer s) {
    }
}

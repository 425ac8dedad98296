package com.mj6789.server;

/** Endpoints of categories, shop pages and shop coupons. */
class ShopApi {
    static void register(ShopServer s) {
    }
}

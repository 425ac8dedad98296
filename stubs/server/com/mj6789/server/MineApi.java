package com.mj6789.server;

/** Endpoints of the member's own pages: profile, coupons, comments, earnings. */
class MineApi {
    static void register(ShopServer s) {
    }
}

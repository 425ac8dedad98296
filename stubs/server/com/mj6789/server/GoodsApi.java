package com.mj6789.server;

/** Endpoints of goods detail, specs, favourites, coupons and the cart. */
class GoodsApi {
    static void register(ShopServer s) {
    }
}

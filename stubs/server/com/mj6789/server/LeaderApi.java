package com.mj6789.server;

/** Endpoints of group leaders: applications, group orders, members. */
class LeaderApi {
    static void register(ShopServer s) {
    }
}

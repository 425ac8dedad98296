package com.mj6789.server;

/** Endpoints of the member service: SMS codes, login, user info, password. */
class MemberApi {
    static void register(ShopServer s) {
    }
}

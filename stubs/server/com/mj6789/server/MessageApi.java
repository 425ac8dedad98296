package com.mj6789.server;

/** Endpoints of system messages. */
class MessageApi {
    static void register(ShopServer s) {
    }
}

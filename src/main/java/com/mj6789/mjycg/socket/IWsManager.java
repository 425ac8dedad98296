/*
 * Declares a WebSocket manager contract: start and stop the connection, read or set an integer
 * status, and send text or bytes.
 */
package com.mj6789.mjycg.socket;

import okhttp3.WebSocket;

import okio.ByteString;

interface IWsManager {

    WebSocket getWebSocket();


    void startConnect();

    void stopConnect();

    boolean isWsConnected();

    int getCurrentStatus();

    void setCurrentStatus(int currentStatus);

    boolean sendMessage(String msg);


    boolean sendMessage(ByteString byteString);


}

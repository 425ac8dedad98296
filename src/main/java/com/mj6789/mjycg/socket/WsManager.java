/*
 * Keeps one OkHttp WebSocket to wsUrl and posts every received text on EventBus as a MessageWrap.
 * The connection status moves from DISCONNECTED to CONNECTING to CONNECTED. connect only starts a
 * socket from DISCONNECTED and only while not stopped. A failure or close sets DISCONNECTED and,
 * if reconnect is enabled, schedules connect on the main looper after RECONNECT_DELAY_MS.
 * stopConnect sets stopped first, so the close it starts does not schedule a reconnect.
 */
package com.mj6789.mjycg.socket;

import android.content.Context;
import android.os.Handler;

import com.mj6789.mjycg.bean.MessageWrap;

import org.greenrobot.eventbus.EventBus;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The chat WebSocket. Every text it receives is posted on EventBus as a MessageWrap. When the
 * connection fails or closes it connects again after a short delay (if asked to), until stopConnect.
 */
public class WsManager implements IWsManager {
    public static final int CONNECTED = 1;
    public static final int CONNECTING = 0;
    public static final int DISCONNECTED = -1;
    /**
     * A lost connection waits 5000 ms before connect runs again.
     */
    private static final long RECONNECT_DELAY_MS = 5000;

    private final OkHttpClient client;
    private final String wsUrl;
    private final boolean needReconnect;
    private final Handler handler;
    /**
     * One Runnable instance, so removeCallbacks can find and cancel a reconnect that is already
     * scheduled.
     */
    private final Runnable reconnect = this::connect;
    private WebSocket webSocket;
    /**
     * Volatile because the listener runs on OkHttp's threads, while reconnects run on the main
     * looper.
     */
    private volatile int currentStatus = DISCONNECTED;
    private volatile boolean stopped;

    private WsManager(Builder builder) {
        client = builder.client != null ? builder.client : new OkHttpClient();
        wsUrl = builder.wsUrl;
        needReconnect = builder.needReconnect;
        // The context must be non-null. Only its main looper is used, so reconnect attempts always
        // run on the main thread.
        handler = new Handler(builder.context.getMainLooper());
    }

    private final WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            // Replaces the reference set in connect with the socket that actually opened.
            webSocket = ws;
            setCurrentStatus(CONNECTED);
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            EventBus.getDefault().post(new MessageWrap(text));
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            // Answers the server's close with the same code, which then leads to onClosed.
            ws.close(code, null);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            lost();
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            lost();
        }
    };

    /**
     * Shared by close and failure. Each one always marks the socket disconnected before any
     * reconnect is scheduled.
     */
    private void lost() {
        setCurrentStatus(DISCONNECTED);
        if (needReconnect && !stopped) {
            // Cancelling first means a close followed by a failure still leaves only one reconnect
            // pending.
            handler.removeCallbacks(reconnect);
            handler.postDelayed(reconnect, RECONNECT_DELAY_MS);
        }
    }

    private synchronized void connect() {
        // Returns without doing anything when stopped or already connecting or connected, so
        // repeated startConnect calls open no second socket.
        if (stopped || currentStatus != DISCONNECTED) {
            return;
        }
        setCurrentStatus(CONNECTING);
        // wsUrl must be set through the Builder before the first connect.
        webSocket = client.newWebSocket(new Request.Builder().url(wsUrl).build(), listener);
    }

    @Override
    public WebSocket getWebSocket() {
        return webSocket;
    }

    @Override
    public void startConnect() {
        // Clears the stop flag so connect and later reconnects can run again.
        stopped = false;
        connect();
    }

    @Override
    public void stopConnect() {
        // The flag is set before closing, so the onClosed that follows sees stopped and does not
        // reconnect.
        stopped = true;
        handler.removeCallbacks(reconnect);
        if (webSocket != null) {
            webSocket.close(1000, "stop");
        }
        setCurrentStatus(DISCONNECTED);
    }

    @Override
    public boolean isWsConnected() {
        return currentStatus == CONNECTED;
    }

    @Override
    public int getCurrentStatus() {
        return currentStatus;
    }

    @Override
    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    @Override
    public boolean sendMessage(String msg) {
        // Returns false before the first connect and whenever OkHttp refuses the send.
        return webSocket != null && webSocket.send(msg);
    }

    @Override
    public boolean sendMessage(ByteString byteString) {
        return webSocket != null && webSocket.send(byteString);
    }

    public static class Builder {
        private final Context context;
        private OkHttpClient client;
        /**
         * Reconnecting is on unless the caller turns it off.
         */
        private boolean needReconnect = true;
        private String wsUrl;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            this.needReconnect = needReconnect;
            return this;
        }

        public Builder wsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}

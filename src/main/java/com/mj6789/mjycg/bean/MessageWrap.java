/*
 * Immutable holder: the text is fixed at construction and read straight from the public final
 * field.
 */
package com.mj6789.mjycg.bean;

/**
 * EventBus event carrying one text message received on the chat socket.
 */
public class MessageWrap {
    public final String message;

    public MessageWrap(String message) {
        this.message = message;
    }
}

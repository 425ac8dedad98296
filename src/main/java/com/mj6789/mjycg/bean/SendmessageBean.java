/*
 * A mutable bag of public string fields that the poster fills in before posting; EventBus delivers
 * the object as is, and any field left unset stays null.
 */
package com.mj6789.mjycg.bean;

/**
 * EventBus event asking MainActivity to send a message on the chat socket.
 */
public class SendmessageBean {
    public String type;
    public String pageNo;
    public String fromUserId;
    public String userId;
    public String from;
    public String to;
    public String msgType;
    public String content;
    public String extras;
}

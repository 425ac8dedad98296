/*
 * Stand-in for com.allenliu.versionchecklib.v2.builder.NotificationBuilder (CheckVersionLib v2),
 * written from the app's calls: create().setRingtone().setIcon().setTicker().setContentTitle()
 * .setContentText(). It only holds the values; the stand-in shows no notification.
 */
package com.allenliu.versionchecklib.v2.builder;

public class NotificationBuilder {
    private boolean ringtone;
    private int icon;
    private String ticker;
    private String contentTitle;
    private String contentText;

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationBuilder setRingtone(boolean ringtone) {
        this.ringtone = ringtone;
        return this;
    }

    public NotificationBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public NotificationBuilder setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotificationBuilder setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public NotificationBuilder setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }
}

/*
 * Static holder for per-session values and fixed sharing texts, which screens read and write
 * directly.
 */
package com.mj6789.mjycg;

/**
 * Values shared across screens. The mutable ones are set by the screen that learns them (login, location,
 * chat) just before another screen reads them.
 */
public class AppConsts {
    /** The logged-in member's id, "" when logged out. */
    public static String userId = "";
    /**
     * Starts as "" like userId, unlike the fields below, which stay null until a screen sets them.
     */
    public static String city = "";
    public static String userIcon;
    public static String userName;
    /** Avatar of the chat partner, set just before the chat opens. */
    public static String liaotianduifangtouxiang;
    /** The member's own chat avatar, from the conversation list. */
    public static String liaotiantouxiang;
    /** Shop id and goods amount of the order row whose coupon is being picked. */
    public static String SID;
    /**
     * Stays null, like SID, until the first coupon is picked for a row.
     */
    public static String amount;

    /**
     * The link and description used when the app is shared.
     */
    public static final String SHAREURL = "http://share.example/index/#/pages/login/register";
    public static final String SHAREDES = "满聚优选 社区团购";
    /** No WeChat app id is configured for this build. */
    public static final String WXAPPID = "";
}

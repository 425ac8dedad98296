/*
 * Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share SDK), written from the app's
 * calls: the platform WEIXIN.
 */
package com.umeng.socialize.bean;

/**
 * Only WEIXIN exists here; Umeng's enum has many more platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN
}

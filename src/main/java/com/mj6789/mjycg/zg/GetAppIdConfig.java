package com.mj6789.mjycg.zg;

/**
 * final fixes only the reference; the 32 appSign bytes stay writable.
 */
public class GetAppIdConfig {
    public final static long appId = 0L; // placeholder app id
    public final static byte[] appSign = new byte[32]; // placeholder app sign
}

/*
 * Stand-in for com.yzq.zxinglibrary.common.Constant (yzq zxing library), written from the app's
 * calls: the extra keys of the scan screen, "zxingConfig" in and "codedContent" out.
 */
package com.yzq.zxinglibrary.common;

public class Constant {
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
    public static final String CODED_CONTENT = "codedContent";
}

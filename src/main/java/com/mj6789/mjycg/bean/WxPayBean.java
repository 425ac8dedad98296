/*
 * Exposes only the body object, through read-only getters for five pay-request fields. The fields
 * are private and Gson fills them by reflection, so there are no setters. getBody returns null
 * when the answer has no body key, so callers should check it before reading any field. The
 * timestamp stays a string exactly as received.
 */
package com.mj6789.mjycg.bean;

/**
 * Order-pay answer for WeChat pay, parsed by Gson.
 */
public class WxPayBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}

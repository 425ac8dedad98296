/*
 * The answer's code and desc wrap a nested result that holds the user id. getResult returns null
 * when the key is absent, so check it first.
 */
package com.mj6789.mjycg.bean;

/**
 * Answer of the user service's getUserInfo, parsed by Gson.
 */
public class UserInfoBean {
    public String code;
    public String desc;
    public Result result;

    public String getDesc() {
        return desc;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        public String userId;

        public String getUserId() {
            return userId;
        }
    }
}

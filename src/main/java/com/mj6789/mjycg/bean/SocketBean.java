/*
 * Gson maps the top-level keys command and data, with data's keys mapped onto DataBean. Keys
 * absent from a message leave their fields null, and the counts stay strings.
 */
package com.mj6789.mjycg.bean;

import java.util.List;

/**
 * A chat socket message, parsed by Gson from MessageWrap.message.
 */
public class SocketBean {
    public String command;
    public DataBean data;

    public static class DataBean {
        public String unreadCount;
        public String unreadMsgCount;
        public String selfAvatar;
        public String totalPage;
        public List<DataListBean> dataList;
        /** The partner of a page of one conversation's messages. */
        public String fromUserId;
    }
}

/*
 * Fields are public and filled by key name; any key missing from the answer leaves its field null.
 */
package com.mj6789.mjycg.bean;

/**
 * Answer of the user service (login), parsed by Gson: result holds the token.
 */
public class ClenBean {
    public String code;
    public String desc;
    public String result;
}

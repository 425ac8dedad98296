/*
 * Holds one goods comment of an order as four strings filled in through setters. Gson reads the
 * private fields directly, so no getters exist.
 */
package com.mj6789.mjycg.kuaidifragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods comment of an order, sent as an element of "comments" (Gson, keys = field names).
 */
public class OrderCommentBean {
    private String id;
    private String score;
    private String content;
    private String image;
    /**
     * This list is neither transient nor static, so Gson also writes it under the key
     * "upLoadImages" next to the four strings.
     */
    public List<String> upLoadImages = new ArrayList<>();

    public void setId(String id) {
        this.id = id;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

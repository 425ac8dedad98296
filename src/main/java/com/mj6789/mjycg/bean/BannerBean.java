/*
 * Plain holder of two string properties with getters and setters and no checks. Both start as
 * null, and any value, including null, may be set.
 */
package com.mj6789.mjycg.bean;

/**
 * One page of the goods detail banner: an image, or a video with its cover image.
 */
public class BannerBean {
    private String url;
    private String videoUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}

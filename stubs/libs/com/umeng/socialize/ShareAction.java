/*
 * Stand-in for com.umeng.socialize.ShareAction (Umeng share SDK), written from the app's calls:
 * new ShareAction(activity).withMedia(web).setPlatform(platform).setCallback(listener).share().
 * Sharing is a service, so share() records the share (url, title, description, thumbnail url,
 * platform) in a list that tests read through getRecordedShares(), then calls the listener's
 * onStart and onResult.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    private static final List<Share> RECORDED = Collections.synchronizedList(new ArrayList<>());

    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * No platform app is opened and onError and onCancel are never called; Umeng's share() hands
     * the content to the chosen platform and reports the outcome later.
     */
    public void share() {
        Share s = new Share();
        s.platform = platform;
        if (web != null) {
            s.url = web.toUrl();
            s.title = web.getTitle();
            s.description = web.getDescription();
            s.thumbUrl = web.getThumbImage() == null ? null : web.getThumbImage().getUrl();
        }
        RECORDED.add(s);
        if (listener != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        }
    }

    /** The shares made so far in this process, oldest first (a copy). */
    public static List<Share> getRecordedShares() {
        synchronized (RECORDED) {
            return new ArrayList<>(RECORDED);
        }
    }

    /** One recorded share. */
    public static class Share {
        public String url;
        public String title;
        public String description;
        public String thumbUrl;
        public SHARE_MEDIA platform;
    }
}

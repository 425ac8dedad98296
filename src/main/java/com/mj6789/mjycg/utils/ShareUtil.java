/*
 * Shares a web link to WeChat through the UMeng share API. There are two forms: one uses the app
 * label as the title, the other uses a goods title with an image thumbnail. Both go through
 * doShare, which fixes the platform and shows a toast for success, failure or cancel.
 */
package com.mj6789.mjycg.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link to WeChat.
 */
public class ShareUtil {
    /**
     * Created on the first getInstance call and kept; the instance holds no other state.
     */
    private static ShareUtil instance;

    public static ShareUtil getInstance() {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }

    /** The link under the app's name, with desc as its description. */
    public void share(Activity activity, String url, String desc) {
        UMWeb web = new UMWeb(url);
        // The title comes from AppUtils, so it always matches the launcher label.
        web.setTitle(AppUtils.getAppName(activity));
        web.setDescription(desc);
        doShare(activity, web);
    }

    /** A goods link: its title, its image as the thumbnail and the price text as the description. */
    public void share(Activity activity, String url, String title, String imageUrl, String priceText) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // The thumbnail is built from imageUrl against the calling activity.
        web.setThumb(new UMImage(activity, imageUrl));
        web.setDescription(priceText);
        doShare(activity, web);
    }

    private void doShare(Activity activity, UMWeb web) {
        // The platform is fixed to WEIXIN, so neither share form ever offers another target.
        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtil.show("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtil.show("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.show("分享已取消");
            }
        }).share();
    }
}

/*
 * Stand-in for cn.ymex.widget.banner.callback.OnClickBannerListener (ymex Banner), written from
 * the app's calls: clickBanner(view, item, position) when a page is tapped.
 */
package cn.ymex.widget.banner.callback;

import android.view.View;

public interface OnClickBannerListener<V extends View, T> {
    void clickBanner(V view, T data, int position);
}

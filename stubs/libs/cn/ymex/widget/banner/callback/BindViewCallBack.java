/*
 * Stand-in for cn.ymex.widget.banner.callback.BindViewCallBack (ymex Banner), written from the
 * app's calls: bindView(view, item, position) for each page.
 */
package cn.ymex.widget.banner.callback;

import android.view.View;

public interface BindViewCallBack<V extends View, T> {
    void bindView(V view, T data, int position);
}

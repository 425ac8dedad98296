/*
 * Stand-in for cn.ymex.widget.banner.callback.CreateViewCallBack (ymex Banner), written from the
 * app's calls: the lambda given to Banner.createView.
 */
package cn.ymex.widget.banner.callback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface CreateViewCallBack {
    View createView(Context context, ViewGroup parent, int viewType);
}

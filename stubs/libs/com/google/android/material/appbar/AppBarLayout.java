/*
 * Stand-in for com.google.android.material.appbar.AppBarLayout (Material Components), which the
 * build leaves out: SmartRefreshLayout's DesignUtil names it (AppBarLayout and its
 * OnOffsetChangedListener) when it looks for a CoordinatorLayout around it, and the JVM must find
 * both to load that check. The app uses no AppBarLayout, so nothing here is ever called.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }
}

/*
 * Binds the views of an order-detail layout to a fragment's fields through Butter Knife, and sends
 * clicks on eight of them to the fragment's single onClick method. The constructor looks up each
 * view by resource id under the given root and stores it on the target. For each clickable view it
 * also keeps a private reference and attaches a debouncing listener. unbind must follow the
 * constructor exactly once: it clears the target's fields and detaches the listeners, and a second
 * call throws.
 */
package com.mj6789.mjycg.tuanzhang;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mj6789.mjycg.R;

/**
 * Implements Unbinder so the fragment can release every bound view and listener with one unbind
 * call.
 */
public class TuanZhangOrderDetailInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind, which uses that null to detect a repeated
     * call.
     */
    private TuanZhangOrderDetailInfoFragment target;

    /**
     * Kept apart from target.tv2 so unbind can still remove the listener after it has cleared the
     * target's fields; the other seven View fields serve the same purpose.
     */
    private View tv2View;

    private View tv3View;

    private View tiShiView;

    private View tvFuZhiView;

    private View tvButton1View;

    private View tvButton2View;

    private View tvButton3View;

    private View tvButton4View;

    /**
     * source is the root searched for every id. A missing id makes the lookup throw, and the
     * quoted description names the field or method in the error message.
     */
    public TuanZhangOrderDetailInfoFragment_ViewBinding(
            final TuanZhangOrderDetailInfoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up and casts in one step, so a view of the wrong class
        // fails here instead of at first use in the fragment.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
        target.imageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'imageLogo'", ImageView.class);
        // Reused for each clickable view, always in the same order: look it up, cast it onto the
        // target, keep a reference, then attach the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
        target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
        tv2View = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so rapid repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners pass the clicked view to the same onClick, which has to tell
                // them apart by the view it receives, for example by its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
        target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The RecyclerView is only looked up here; no adapter or layout manager is set in this
        // class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        // tiShi follows the same clickable pattern as tv2 and tv3.
        view = Utils.findRequiredView(source, R.id.tiShi, "field 'tiShi' and method 'onClick'");
        target.tiShi = Utils.castView(view, R.id.tiShi, "field 'tiShi'", TextView.class);
        tiShiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
        target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
        // tvFuZhi is clickable too and routes to the same shared handler.
        view = Utils.findRequiredView(source, R.id.tvFuZhi, "field 'tvFuZhi' and method 'onClick'");
        target.tvFuZhi = Utils.castView(view, R.id.tvFuZhi, "field 'tvFuZhi'", TextView.class);
        tvFuZhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
        target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
        target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
        // The three xinXiView containers are bound as LinearLayout, so each layout element must be
        // a LinearLayout or a subclass of it.
        target.xinXiView1 = Utils.findRequiredViewAsType(source, R.id.xinXiView1, "field 'xinXiView1'", LinearLayout.class);
        target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
        target.xinXiView2 = Utils.findRequiredViewAsType(source, R.id.xinXiView2, "field 'xinXiView2'", LinearLayout.class);
        target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", TextView.class);
        target.xinXiView3 = Utils.findRequiredViewAsType(source, R.id.xinXiView3, "field 'xinXiView3'", LinearLayout.class);
        // The four buttons each get their own listener object, but all of them call the fragment's
        // one onClick.
        view = Utils.findRequiredView(source, R.id.tvButton1, "field 'tvButton1' and method 'onClick'");
        target.tvButton1 = Utils.castView(view, R.id.tvButton1, "field 'tvButton1'", TextView.class);
        tvButton1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvButton2, "field 'tvButton2' and method 'onClick'");
        target.tvButton2 = Utils.castView(view, R.id.tvButton2, "field 'tvButton2'", TextView.class);
        tvButton2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvButton3, "field 'tvButton3' and method 'onClick'");
        target.tvButton3 = Utils.castView(view, R.id.tvButton3, "field 'tvButton3'", TextView.class);
        tvButton3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvButton4, "field 'tvButton4' and method 'onClick'");
        target.tvButton4 = Utils.castView(view, R.id.tvButton4, "field 'tvButton4'", TextView.class);
        tvButton4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
        // allButtonView must be a RelativeLayout; a view of any other type fails the cast while
        // the fragment is being bound.
        target.allButtonView = Utils.findRequiredViewAsType(source, R.id.allButtonView, "field 'allButtonView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable for clearing its fields after this.target
        // has been set to null.
        TuanZhangOrderDetailInfoFragment target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fragment's view fields to null lets the view tree be released while the
        // fragment object itself stays alive.
        target.tv1 = null;
        target.tvDay = null;
        target.imageLogo = null;
        target.tv2 = null;
        target.tv3 = null;
        target.recyclerView = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tiShi = null;
        target.tv7 = null;
        target.tv8 = null;
        target.tv9 = null;
        target.tvFuZhi = null;
        target.tv10 = null;
        target.tv11 = null;
        target.tv12 = null;
        target.xinXiView1 = null;
        target.tv13 = null;
        target.xinXiView2 = null;
        target.tv14 = null;
        target.xinXiView3 = null;
        target.tvButton1 = null;
        target.tvButton2 = null;
        target.tvButton3 = null;
        target.tvButton4 = null;
        target.tvRemarks = null;
        target.allButtonView = null;

        // Each anonymous listener captures target, so removing it from its view drops the view's
        // hold on the fragment. The saved View fields are needed here because the target's fields
        // were already cleared above.
        tv2View.setOnClickListener(null);
        tv2View = null;
        tv3View.setOnClickListener(null);
        tv3View = null;
        tiShiView.setOnClickListener(null);
        tiShiView = null;
        tvFuZhiView.setOnClickListener(null);
        tvFuZhiView = null;
        tvButton1View.setOnClickListener(null);
        tvButton1View = null;
        tvButton2View.setOnClickListener(null);
        tvButton2View = null;
        tvButton3View.setOnClickListener(null);
        tvButton3View = null;
        tvButton4View.setOnClickListener(null);
        tvButton4View = null;
    }
}

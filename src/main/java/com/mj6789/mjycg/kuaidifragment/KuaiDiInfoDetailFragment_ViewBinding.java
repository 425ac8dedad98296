/*
 * Connects a KuaiDiInfoDetailFragment to the views of an inflated layout and later disconnects it.
 * The constructor looks up each view by resource id inside source and stores it in a field of the
 * fragment. For twelve of those views it also installs a click listener that forwards to the
 * fragment's onClick, and it keeps its own reference to each of those clickable views. unbind must
 * follow the constructor and may run only once: it clears the fragment's view fields and detaches
 * every listener installed here.
 */
package com.mj6789.mjycg.kuaidifragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mj6789.mjycg.R;

/**
 * The fragment's view fields are assigned directly from this class, so they cannot be private, and
 * renaming one means changing both classes.
 */
public class KuaiDiInfoDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and nulled by unbind, which treats a
   * null here as the sign that the bindings were already cleared.
   */
  private KuaiDiInfoDetailFragment target;

  /**
   * Each ClickView field keeps the view that got a listener, apart from the fragment's own field,
   * so unbind can still remove the listener after it has nulled the fragment's references.
   */
  private View tv2ClickView;

  private View tvFuZhiClickView;

  private View tvButton1ClickView;

  private View tvButton2ClickView;

  private View tvButton3ClickView;

  private View tvButton4ClickView;

  private View tvButton5ClickView;

  private View tvButton6ClickView;

  private View tvButton7ClickView;

  private View tvButton8ClickView;

  private View tiShiClickView;

  private View tvCallClickView;

  /**
   * Every lookup here is required. If an id is absent from source, or a view has an unexpected
   * class, Butter Knife's Utils throws IllegalStateException with the quoted description. A layout
   * missing any of these ids therefore fails at bind time instead of leaving a null field.
   */
  public KuaiDiInfoDetailFragment_ViewBinding(final KuaiDiInfoDetailFragment target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    // Reused holder for each clickable view, so one lookup serves both the typed field and the
    // listener registration.
    View view;
    // For clickable views the untyped view is found first and then cast, so the same object can be
    // stored in tv2ClickView. The message names both the field and onClick, so a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2ClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap runs onClick once. All twelve listeners route to the single onClick, which must
    // tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this anonymous class, so each
        // listener keeps the fragment reachable until unbind detaches it.
        target.onClick(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFuZhi, "field 'tvFuZhi' and method 'onClick'");
    target.tvFuZhi = Utils.castView(view, R.id.tvFuZhi, "field 'tvFuZhi'", TextView.class);
    tvFuZhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    target.xinXiView1 = Utils.findRequiredViewAsType(source, R.id.xinXiView1, "field 'xinXiView1'", LinearLayout.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
    target.xinXiView2 = Utils.findRequiredViewAsType(source, R.id.xinXiView2, "field 'xinXiView2'", LinearLayout.class);
    target.fuKuanView = Utils.findRequiredViewAsType(source, R.id.fuKuanView, "field 'fuKuanView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvButton1, "field 'tvButton1' and method 'onClick'");
    target.tvButton1 = Utils.castView(view, R.id.tvButton1, "field 'tvButton1'", TextView.class);
    tvButton1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvButton2, "field 'tvButton2' and method 'onClick'");
    target.tvButton2 = Utils.castView(view, R.id.tvButton2, "field 'tvButton2'", TextView.class);
    tvButton2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvButton3, "field 'tvButton3' and method 'onClick'");
    target.tvButton3 = Utils.castView(view, R.id.tvButton3, "field 'tvButton3'", TextView.class);
    tvButton3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvButton4, "field 'tvButton4' and method 'onClick'");
    target.tvButton4 = Utils.castView(view, R.id.tvButton4, "field 'tvButton4'", TextView.class);
    tvButton4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvButton5, "field 'tvButton5' and method 'onClick'");
    target.tvButton5 = Utils.castView(view, R.id.tvButton5, "field 'tvButton5'", TextView.class);
    tvButton5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvButton6, "field 'tvButton6' and method 'onClick'");
    target.tvButton6 = Utils.castView(view, R.id.tvButton6, "field 'tvButton6'", TextView.class);
    tvButton6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvButton7, "field 'tvButton7' and method 'onClick'");
    target.tvButton7 = Utils.castView(view, R.id.tvButton7, "field 'tvButton7'", TextView.class);
    tvButton7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvButton8, "field 'tvButton8' and method 'onClick'");
    target.tvButton8 = Utils.castView(view, R.id.tvButton8, "field 'tvButton8'", TextView.class);
    tvButton8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allButtonView = Utils.findRequiredViewAsType(source, R.id.allButtonView, "field 'allButtonView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tiShi, "field 'tiShi' and method 'onClick'");
    target.tiShi = Utils.castView(view, R.id.tiShi, "field 'tiShi'", TextView.class);
    tiShiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", TextView.class);
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
    target.tv16 = Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tv16'", TextView.class);
    target.xinXiView3 = Utils.findRequiredViewAsType(source, R.id.xinXiView3, "field 'xinXiView3'", LinearLayout.class);
    target.topYiChang = Utils.findRequiredViewAsType(source, R.id.topYiChang, "field 'topYiChang'", LinearLayout.class);
    target.xinXiView4 = Utils.findRequiredViewAsType(source, R.id.xinXiView4, "field 'xinXiView4'", LinearLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    // Last of the twelve click bindings. Adding another clickable view needs a new field, a block
    // like this one and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.tvCall, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tvCall, "field 'tvCall'", TextView.class);
    tvCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of the method still clear
    // the fragment, while a second call sees null and throws IllegalStateException.
    KuaiDiInfoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the view tree, so any use of them
    // after unbind sees null.
    target.tv1 = null;
    target.tvDay = null;
    target.tv2 = null;
    target.tv3 = null;
    target.recyclerView = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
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
    target.fuKuanView = null;
    target.tvButton1 = null;
    target.tvButton2 = null;
    target.tvButton3 = null;
    target.tvButton4 = null;
    target.tvButton5 = null;
    target.tvButton6 = null;
    target.tvButton7 = null;
    target.tvButton8 = null;
    target.allButtonView = null;
    target.tiShi = null;
    target.tv14 = null;
    target.tv15 = null;
    target.tv16 = null;
    target.xinXiView3 = null;
    target.topYiChang = null;
    target.xinXiView4 = null;
    target.tvRemarks = null;
    target.tvCall = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // captured target. The click-view fields are non-null here because the constructor either set
    // all twelve or threw.
    tv2ClickView.setOnClickListener(null);
    tv2ClickView = null;
    tvFuZhiClickView.setOnClickListener(null);
    tvFuZhiClickView = null;
    tvButton1ClickView.setOnClickListener(null);
    tvButton1ClickView = null;
    tvButton2ClickView.setOnClickListener(null);
    tvButton2ClickView = null;
    tvButton3ClickView.setOnClickListener(null);
    tvButton3ClickView = null;
    tvButton4ClickView.setOnClickListener(null);
    tvButton4ClickView = null;
    tvButton5ClickView.setOnClickListener(null);
    tvButton5ClickView = null;
    tvButton6ClickView.setOnClickListener(null);
    tvButton6ClickView = null;
    tvButton7ClickView.setOnClickListener(null);
    tvButton7ClickView = null;
    tvButton8ClickView.setOnClickListener(null);
    tvButton8ClickView = null;
    tiShiClickView.setOnClickListener(null);
    tiShiClickView = null;
    tvCallClickView.setOnClickListener(null);
    tvCallClickView = null;
  }
}

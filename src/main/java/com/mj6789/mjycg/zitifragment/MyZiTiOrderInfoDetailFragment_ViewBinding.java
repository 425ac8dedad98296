/*
 * Looks up the views of a fragment's order-detail layout in a given source view, assigns them to
 * the fragment's fields and wires eleven of them to the fragment's single onClick handler. The
 * constructor does all lookups and listener wiring at once; unbind reverses it by nulling every
 * field it set and removing every listener it attached. Each clickable view is also kept in a
 * field of this class, so unbind can reach it after the fragment's own fields are cleared. The two
 * methods must be called in that order, and unbind only once.
 */
package com.mj6789.mjycg.zitifragment;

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
 * Implements Butter Knife's Unbinder, so the fragment can hold an instance and call unbind when
 * its views go away.
 */
public class MyZiTiOrderInfoDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect that it already
   * ran.
   */
  private MyZiTiOrderInfoDetailFragment target;

  /**
   * Each of these View fields keeps the raw clickable view so unbind can detach its listener
   * without going through the fragment, whose matching field it nulls first.
   */
  private View tv2View;

  private View tvFuZhiView;

  private View tvFuZhi2View;

  private View tvButton1View;

  private View tvButton2View;

  private View tvButton3View;

  private View tvButton4View;

  private View tvButton5View;

  private View tvButton6View;

  private View tvButton7View;

  private View tvButton8View;

  private View tvCallView;

  /**
   * Every lookup is "required": if source lacks any listed id, or the view has the wrong class,
   * construction stops with an exception. Fields set before that point stay set, and no Unbinder
   * is returned.
   */
  public MyZiTiOrderInfoDetailFragment_ViewBinding(final MyZiTiOrderInfoDetailFragment target,
      View source) {
    this.target = target;

    // Looks up the id and casts in one call; the quoted text only names the field in the error
    // message if the lookup fails.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.imageShopLogo = Utils.findRequiredViewAsType(source, R.id.imageShopLogo, "field 'imageShopLogo'", ImageView.class);
    // Reused for each clickable view in turn, so each *View field must be assigned before the next
    // lookup overwrites it.
    View view;
    // Clickable views use a separate lookup and cast because the uncast view is also needed for
    // the listener and for the retained field.
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    // The debouncing listener suppresses rapid repeated clicks, then forwards the clicked view to
    // target.onClick. That one method serves every clickable here, so it must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's final target parameter, not this.target. The listener keeps
        // reaching the fragment until unbind removes it.
        target.onClick(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    // Same pattern as tv2: field, retained view and forwarding listener.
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
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
    // Containers such as xinXiView1 to xinXiView3, topYiChang and fuKuanView are bound as
    // LinearLayout. A different layout class under these ids fails the cast at bind time.
    target.xinXiView2 = Utils.findRequiredViewAsType(source, R.id.xinXiView2, "field 'xinXiView2'", LinearLayout.class);
    target.xinXiView1 = Utils.findRequiredViewAsType(source, R.id.xinXiView1, "field 'xinXiView1'", LinearLayout.class);
    target.tvKuaiDi = Utils.findRequiredViewAsType(source, R.id.tvKuaiDi, "field 'tvKuaiDi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFuZhi2, "field 'tvFuZhi2' and method 'onClick'");
    target.tvFuZhi2 = Utils.castView(view, R.id.tvFuZhi2, "field 'tvFuZhi2'", TextView.class);
    tvFuZhi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topYiChang = Utils.findRequiredViewAsType(source, R.id.topYiChang, "field 'topYiChang'", LinearLayout.class);
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", TextView.class);
    target.xinXiView3 = Utils.findRequiredViewAsType(source, R.id.xinXiView3, "field 'xinXiView3'", LinearLayout.class);
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
    target.fuKuanView = Utils.findRequiredViewAsType(source, R.id.fuKuanView, "field 'fuKuanView'", LinearLayout.class);
    // tvButton1 through tvButton8 each follow the same three steps and all end in the same
    // onClick. Adding a button means repeating all three here, plus the matching clearing lines in
    // unbind.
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
    view = Utils.findRequiredView(source, R.id.tvButton5, "field 'tvButton5' and method 'onClick'");
    target.tvButton5 = Utils.castView(view, R.id.tvButton5, "field 'tvButton5'", TextView.class);
    tvButton5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvButton6, "field 'tvButton6' and method 'onClick'");
    target.tvButton6 = Utils.castView(view, R.id.tvButton6, "field 'tvButton6'", TextView.class);
    tvButton6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvButton7, "field 'tvButton7' and method 'onClick'");
    target.tvButton7 = Utils.castView(view, R.id.tvButton7, "field 'tvButton7'", TextView.class);
    tvButton7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvButton8, "field 'tvButton8' and method 'onClick'");
    target.tvButton8 = Utils.castView(view, R.id.tvButton8, "field 'tvButton8'", TextView.class);
    tvButton8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as RelativeLayout; it has no listener, so no View is retained for it.
    target.allButtonView = Utils.findRequiredViewAsType(source, R.id.allButtonView, "field 'allButtonView'", RelativeLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    // Last clickable view, wired like the others; its retained field is cleared last in unbind.
    view = Utils.findRequiredView(source, R.id.tvCall, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tvCall, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads this.target into a local first, so the fragment's fields can still be cleared after
   * this.target is nulled.
   */
  @Override
  public void unbind() {
    MyZiTiOrderInfoDetailFragment target = this.target;
    // A second call finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so an exception partway through still leaves the binding
    // marked as unbound.
    this.target = null;

    // Sets every field the constructor assigned back to null. After this, fragment code that reads
    // these fields gets null.
    target.tv1 = null;
    target.imageShopLogo = null;
    target.tv2 = null;
    target.tv3 = null;
    target.recyclerView = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tvFuZhi = null;
    target.tv10 = null;
    target.tv11 = null;
    target.tv13 = null;
    target.xinXiView2 = null;
    target.xinXiView1 = null;
    target.tvKuaiDi = null;
    target.tvFuZhi2 = null;
    target.topYiChang = null;
    target.tv14 = null;
    target.xinXiView3 = null;
    target.tv15 = null;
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
    target.tvRemarks = null;
    target.tvCall = null;

    // Each listener holds the fragment through its captured target. Removing the listeners drops
    // that reference from the views, and nulling the retained fields drops this object's hold on
    // the views. Each line assumes the constructor finished, since these fields are only set
    // there.
    tv2View.setOnClickListener(null);
    tv2View = null;
    tvFuZhiView.setOnClickListener(null);
    tvFuZhiView = null;
    tvFuZhi2View.setOnClickListener(null);
    tvFuZhi2View = null;
    tvButton1View.setOnClickListener(null);
    tvButton1View = null;
    tvButton2View.setOnClickListener(null);
    tvButton2View = null;
    tvButton3View.setOnClickListener(null);
    tvButton3View = null;
    tvButton4View.setOnClickListener(null);
    tvButton4View = null;
    tvButton5View.setOnClickListener(null);
    tvButton5View = null;
    tvButton6View.setOnClickListener(null);
    tvButton6View = null;
    tvButton7View.setOnClickListener(null);
    tvButton7View = null;
    tvButton8View.setOnClickListener(null);
    tvButton8View = null;
    // Mirrors the constructor's wiring order. The clickable view for every listener attached there
    // is handled once in this block.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}

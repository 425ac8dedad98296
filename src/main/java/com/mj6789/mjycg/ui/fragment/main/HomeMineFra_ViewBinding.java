package com.mj6789.mjycg.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds HomeMineFra's view fields and click handlers to the views under source. Each clickable
 * view is also kept in this class, so unbind can detach its listener after the fragment's fields
 * are cleared.
 */
public class HomeMineFra_ViewBinding implements Unbinder {
  private HomeMineFra target;

  /**
   * Held here, not read back from target, because unbind nulls target's fields before it removes
   * the listeners.
   */
  private View messImageView;

  private View llViewInfoView;

  private View llView1View;

  private View llView2View;

  private View llView3View;

  private View llView4View;

  private View llView5View;

  private View llView6View;

  private View llView7View;

  private View llView8View;

  private View llView9View;

  private View llView10View;

  private View llView11View;

  private View myYuEView;

  private View llPingjiaView;

  /**
   * Every lookup is required. A missing id, or a view whose class does not match the cast, makes
   * Utils throw an exception naming the field, so the layout and HomeMineFra's fields must agree.
   */
  @UiThread
  public HomeMineFra_ViewBinding(final HomeMineFra target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.messImage, "field 'messImage' and method 'onClick'");
    target.messImage = Utils.castView(view, R.id.messImage, "field 'messImage'", ImageView.class);
    messImageView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a fast double tap calls onClick once. All bound views route to the same onClick,
    // which must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only. No click listener is attached, so taps on it never reach onClick
    // through this binding.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.llViewInfo, "field 'llViewInfo' and method 'onClick'");
    target.llViewInfo = Utils.castView(view, R.id.llViewInfo, "field 'llViewInfo'", LinearLayout.class);
    llViewInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llView1, "field 'llView1' and method 'onClick'");
    target.llView1 = Utils.castView(view, R.id.llView1, "field 'llView1'", TextView.class);
    llView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llView2, "field 'llView2' and method 'onClick'");
    target.llView2 = Utils.castView(view, R.id.llView2, "field 'llView2'", TextView.class);
    llView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llView3, "field 'llView3' and method 'onClick'");
    target.llView3 = Utils.castView(view, R.id.llView3, "field 'llView3'", TextView.class);
    llView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llView4, "field 'llView4' and method 'onClick'");
    target.llView4 = Utils.castView(view, R.id.llView4, "field 'llView4'", TextView.class);
    llView4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llView5, "field 'llView5' and method 'onClick'");
    target.llView5 = Utils.castView(view, R.id.llView5, "field 'llView5'", TextView.class);
    llView5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llView6, "field 'llView6' and method 'onClick'");
    target.llView6 = Utils.castView(view, R.id.llView6, "field 'llView6'", TextView.class);
    llView6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llView7, "field 'llView7' and method 'onClick'");
    target.llView7 = Utils.castView(view, R.id.llView7, "field 'llView7'", TextView.class);
    llView7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llView8, "field 'llView8' and method 'onClick'");
    target.llView8 = Utils.castView(view, R.id.llView8, "field 'llView8'", TextView.class);
    llView8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llView9, "field 'llView9' and method 'onClick'");
    target.llView9 = Utils.castView(view, R.id.llView9, "field 'llView9'", TextView.class);
    llView9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llView10, "field 'llView10' and method 'onClick'");
    target.llView10 = Utils.castView(view, R.id.llView10, "field 'llView10'", TextView.class);
    llView10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llView11, "field 'llView11' and method 'onClick'");
    // Unlike llView1 to llView10, this view is cast to RoundImageView, so the layout must declare
    // that class for this id.
    target.llView11 = Utils.castView(view, R.id.llView11, "field 'llView11'", RoundImageView.class);
    llView11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerViewList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.myYuE, "field 'myYuE' and method 'onClick'");
    target.myYuE = Utils.castView(view, R.id.myYuE, "field 'myYuE'", RelativeLayout.class);
    myYuEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only display values, so they get no listener and need no entry in the listener
    // cleanup below.
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.number1 = Utils.findRequiredViewAsType(source, R.id.number1, "field 'number1'", TextView.class);
    target.number2 = Utils.findRequiredViewAsType(source, R.id.number2, "field 'number2'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPingjia, "field 'llPingjia' and method 'onClick'");
    target.llPingjia = Utils.castView(view, R.id.llPingjia, "field 'llPingjia'", TextView.class);
    llPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click listener, although a view with this id could still be handled
    // elsewhere.
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", LinearLayout.class);
  }

  /**
   * Can run only once. target is cleared first, so a second call fails with IllegalStateException
   * instead of touching fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeMineFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to views that belong to a view hierarchy that is being torn
    // down.
    target.messImage = null;
    target.circleImageView = null;
    target.llViewInfo = null;
    target.llView1 = null;
    target.llView2 = null;
    target.llView3 = null;
    target.llView4 = null;
    target.llView5 = null;
    target.llView6 = null;
    target.llView7 = null;
    target.llView8 = null;
    target.llView9 = null;
    target.llView10 = null;
    target.llView11 = null;
    target.recyclerViewList = null;
    target.smartRefreshLayout = null;
    target.myYuE = null;
    target.tv0 = null;
    target.number1 = null;
    target.number2 = null;
    target.tvBalance = null;
    target.llPingjia = null;
    target.setting = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the fragment reachable.
    messImageView.setOnClickListener(null);
    messImageView = null;
    llViewInfoView.setOnClickListener(null);
    llViewInfoView = null;
    llView1View.setOnClickListener(null);
    llView1View = null;
    llView2View.setOnClickListener(null);
    llView2View = null;
    llView3View.setOnClickListener(null);
    llView3View = null;
    llView4View.setOnClickListener(null);
    llView4View = null;
    llView5View.setOnClickListener(null);
    llView5View = null;
    llView6View.setOnClickListener(null);
    llView6View = null;
    llView7View.setOnClickListener(null);
    llView7View = null;
    llView8View.setOnClickListener(null);
    llView8View = null;
    llView9View.setOnClickListener(null);
    llView9View = null;
    llView10View.setOnClickListener(null);
    llView10View = null;
    llView11View.setOnClickListener(null);
    llView11View = null;
    myYuEView.setOnClickListener(null);
    myYuEView = null;
    llPingjiaView.setOnClickListener(null);
    llPingjiaView = null;
  }
}

/*
 * ButterKnife binder for HomeFra: the constructor finds each @BindView view in the inflated root
 * by id and casts it into the matching field. unbind clears those fields and the target so the
 * views can be released. A view id missing from the layout, or of the wrong type, fails at bind
 * time instead of later.
 */
package com.mj6789.mjycg.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ymex.widget.banner.Banner;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mj6789.mjycg.R;
import com.paradoxie.autoscrolltextview.VerticalTextview;

public class HomeFra_ViewBinding implements Unbinder {
  private HomeFra target;

  /**
   * source is the inflated root view; each lookup is required, so a view absent from the layout
   * stops binding with an exception naming the field.
   */
  public HomeFra_ViewBinding(HomeFra target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.llNotice, "field 'llNotice'", LinearLayout.class);
    target.riEnter = Utils.findRequiredViewAsType(source, R.id.riEnter, "field 'riEnter'", RoundedImageView.class);
    target.riApply = Utils.findRequiredViewAsType(source, R.id.riApply, "field 'riApply'", RoundedImageView.class);
    target.imCut = Utils.findRequiredViewAsType(source, R.id.imCut, "field 'imCut'", ImageView.class);
    target.imSearch = Utils.findRequiredViewAsType(source, R.id.imSearch, "field 'imSearch'", ImageView.class);
    target.imShopCar = Utils.findRequiredViewAsType(source, R.id.imShopCar, "field 'imShopCar'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vtNotice = Utils.findRequiredViewAsType(source, R.id.vtNotice, "field 'vtNotice'", VerticalTextview.class);
    target.riTeam = Utils.findRequiredViewAsType(source, R.id.riTeam, "field 'riTeam'", RoundedImageView.class);
    target.imFenxiang = Utils.findRequiredViewAsType(source, R.id.imFenxiang, "field 'imFenxiang'", ImageView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tvCartCount, "field 'tvCartCount'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llseach = Utils.findRequiredViewAsType(source, R.id.llseach, "field 'llseach'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFra target = this.target;
    // Unbinding is allowed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes the check above trip on any repeated call.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.llNotice = null;
    target.riEnter = null;
    target.riApply = null;
    target.imCut = null;
    target.imSearch = null;
    target.imShopCar = null;
    target.banner = null;
    target.vtNotice = null;
    target.riTeam = null;
    target.imFenxiang = null;
    target.tvCartCount = null;
    target.viewpager = null;
    target.llseach = null;
  }
}

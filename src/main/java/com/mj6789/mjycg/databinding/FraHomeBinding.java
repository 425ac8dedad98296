/*
 * Holds typed references to the sixteen views of the fra_home layout, whose root is a
 * RelativeLayout; they include a Banner, a SlidingTabLayout, two ViewPagers and a
 * VerticalTextview. The inflate overloads build the tree from the layout resource and hand its
 * root to bind, which is the only place an instance is made. bind checks the ids one after another
 * and creates the object only when every view exists, so all public fields are non-null. The first
 * missing id ends the walk with a NullPointerException that carries its resource name.
 */
package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.ymex.widget.banner.Banner;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mj6789.mjycg.R;
import com.paradoxie.autoscrolltextview.VerticalTextview;

/**
 * Every field is final and is set only through the private constructor, so a binding never changes
 * the views it points to.
 */
public final class FraHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imCut;

  @NonNull
  public final ImageView imFenxiang;

  @NonNull
  public final ImageView imSearch;

  @NonNull
  public final ImageView imShopCar;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final LinearLayout llseach;

  @NonNull
  public final RoundedImageView riApply;

  @NonNull
  public final RoundedImageView riEnter;

  @NonNull
  public final RoundedImageView riTeam;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvCartCount;

  /**
   * viewPager and viewpager are separate fields bound from two distinct ids that differ only in
   * letter case, and both must exist in the layout. Because both are ViewPager, mixing up the two
   * names in calling code still compiles.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final VerticalTextview vtNotice;

  /**
   * Reached only from bind after every lookup has succeeded. The argument order there must match
   * this parameter list, and since several parameters share a type, a swap would compile but bind
   * the wrong views.
   */
  private FraHomeBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imCut, @NonNull ImageView imFenxiang, @NonNull ImageView imSearch,
      @NonNull ImageView imShopCar, @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llTitleBar, @NonNull LinearLayout llseach,
      @NonNull RoundedImageView riApply, @NonNull RoundedImageView riEnter,
      @NonNull RoundedImageView riTeam, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvCartCount, @NonNull ViewPager viewPager, @NonNull ViewPager viewpager,
      @NonNull VerticalTextview vtNotice) {
    this.rootView = rootView;
    this.banner = banner;
    this.imCut = imCut;
    this.imFenxiang = imFenxiang;
    this.imSearch = imSearch;
    this.imShopCar = imShopCar;
    this.llNotice = llNotice;
    this.llTitleBar = llTitleBar;
    this.llseach = llseach;
    this.riApply = riApply;
    this.riEnter = riEnter;
    this.riTeam = riTeam;
    this.tabLayout = tabLayout;
    this.tvCartCount = tvCartCount;
    this.viewPager = viewPager;
    this.viewpager = viewpager;
    this.vtNotice = vtNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root itself. The parent, when
    // given, only lends LayoutParams, and a true attachToParent requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.fra_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a failed lookup leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FraHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Control leaves this block either by the return on full success or by a break on the first
    // null, which falls through to the throw.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.imCut;
      ImageView imCut = rootView.findViewById(id);
      if (imCut == null) {
        break missingId;
      }

      id = R.id.imFenxiang;
      ImageView imFenxiang = rootView.findViewById(id);
      if (imFenxiang == null) {
        break missingId;
      }

      id = R.id.imSearch;
      ImageView imSearch = rootView.findViewById(id);
      if (imSearch == null) {
        break missingId;
      }

      id = R.id.imShopCar;
      ImageView imShopCar = rootView.findViewById(id);
      if (imShopCar == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      // The id ll_title_bar maps to the field llTitleBar; the lookup uses only the id constant, so
      // the field name plays no part in resolving it.
      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.llseach;
      LinearLayout llseach = rootView.findViewById(id);
      if (llseach == null) {
        break missingId;
      }

      id = R.id.riApply;
      RoundedImageView riApply = rootView.findViewById(id);
      if (riApply == null) {
        break missingId;
      }

      id = R.id.riEnter;
      RoundedImageView riEnter = rootView.findViewById(id);
      if (riEnter == null) {
        break missingId;
      }

      id = R.id.riTeam;
      RoundedImageView riTeam = rootView.findViewById(id);
      if (riTeam == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Looked up separately from viewPager above. If the layout declares only one of the two ids,
      // binding fails at the missing one and reports that id's name.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.vtNotice;
      VerticalTextview vtNotice = rootView.findViewById(id);
      if (vtNotice == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all sixteen lookups pass, so a root of
      // another type raises ClassCastException instead of the missing-view error.
      return new FraHomeBinding((RelativeLayout) rootView, banner, imCut, imFenxiang, imSearch,
          imShopCar, llNotice, llTitleBar, llseach, riApply, riEnter, riTeam, tabLayout, tvCartCount,
          viewPager, viewpager, vtNotice);
    }
    // Reached only through a break, so id holds the first constant that did not resolve.
    // getResourceName gives it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

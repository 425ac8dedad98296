/*
 * Holds typed references to the views of the fra_commodity layout, whose root is a RelativeLayout.
 * The inflate overloads build the view tree from the layout resource and pass its root to bind,
 * which is the only place an instance is created. bind looks up the thirty-five required ids one
 * after another and calls the constructor only when every lookup has found a view, so each public
 * field is non-null in any instance that exists. The first id that is missing ends the walk with a
 * NullPointerException carrying that id's resource name.
 */
package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.ymex.widget.banner.Banner;

import com.mj6789.mjycg.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Every field is final and is set once by the private constructor, so a binding never changes
 * which views it points to after bind returns it.
 */
public final class FraCommodityBinding implements ViewBinding {
  /**
   * The root of the bound tree is kept private and exposed through getRoot, which returns it typed
   * as RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView cartCount;

  @NonNull
  public final TagFlowLayout flowHot;

  @NonNull
  public final ImageView imEnshrine;

  @NonNull
  public final ImageView imfinish;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView linePrice;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llDeatils;

  @NonNull
  public final LinearLayout llEnshrine;

  @NonNull
  public final LinearLayout llEvaluate;

  @NonNull
  public final LinearLayout llFenxiang;

  /**
   * Typed as NestedScrollView, unlike the other fields with the ll prefix, which are
   * LinearLayouts; code that expects a LinearLayout here will not compile.
   */
  @NonNull
  public final NestedScrollView llNoData;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView naviTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RelativeLayout rlShoppCar;

  @NonNull
  public final RelativeLayout rlhome;

  @NonNull
  public final MaterialRatingBar score;

  @NonNull
  public final TextView shopname;

  @NonNull
  public final TextView totalSales;

  @NonNull
  public final TextView tvAddCar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvDeatil;

  @NonNull
  public final TextView tvEnshrine;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvShopEntrance;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vwDeatil;

  @NonNull
  public final View vwEvaluate;

  @NonNull
  public final WebView webView;

  private FraCommodityBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull TextView cartCount, @NonNull TagFlowLayout flowHot, @NonNull ImageView imEnshrine,
      @NonNull ImageView imfinish, @NonNull TextView intro, @NonNull ImageView ivNoData,
      @NonNull TextView linePrice, @NonNull LinearLayout ll, @NonNull LinearLayout llDeatils,
      @NonNull LinearLayout llEnshrine, @NonNull LinearLayout llEvaluate,
      @NonNull LinearLayout llFenxiang, @NonNull NestedScrollView llNoData,
      @NonNull LinearLayout llService, @NonNull TextView name, @NonNull TextView naviTitle,
      @NonNull TextView price, @NonNull RecyclerView recycle, @NonNull RelativeLayout rlShoppCar,
      @NonNull RelativeLayout rlhome, @NonNull MaterialRatingBar score,
      @NonNull TextView shopname, @NonNull TextView totalSales, @NonNull TextView tvAddCar,
      @NonNull TextView tvBuy, @NonNull TextView tvCouponCount, @NonNull TextView tvDeatil,
      @NonNull TextView tvEnshrine, @NonNull TextView tvEvaluate, @NonNull TextView tvNoData,
      @NonNull TextView tvShopEntrance, @NonNull View vwDeatil, @NonNull View vwEvaluate,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.cartCount = cartCount;
    this.flowHot = flowHot;
    this.imEnshrine = imEnshrine;
    this.imfinish = imfinish;
    this.intro = intro;
    this.ivNoData = ivNoData;
    this.linePrice = linePrice;
    this.ll = ll;
    this.llDeatils = llDeatils;
    this.llEnshrine = llEnshrine;
    this.llEvaluate = llEvaluate;
    this.llFenxiang = llFenxiang;
    this.llNoData = llNoData;
    this.llService = llService;
    this.name = name;
    this.naviTitle = naviTitle;
    this.price = price;
    this.recycle = recycle;
    this.rlShoppCar = rlShoppCar;
    this.rlhome = rlhome;
    this.score = score;
    this.shopname = shopname;
    this.totalSales = totalSales;
    this.tvAddCar = tvAddCar;
    this.tvBuy = tvBuy;
    this.tvCouponCount = tvCouponCount;
    this.tvDeatil = tvDeatil;
    this.tvEnshrine = tvEnshrine;
    this.tvEvaluate = tvEvaluate;
    this.tvNoData = tvNoData;
    this.tvShopEntrance = tvShopEntrance;
    this.vwDeatil = vwDeatil;
    this.vwEvaluate = vwEvaluate;
    this.webView = webView;
  }

  /**
   * Returns the same object that was passed to bind on every call, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is not attached anywhere,
   * so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FraCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams for the root from its
    // layout attributes. Attach is kept false because inflating with attach true returns the
    // parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fra_commodity, parent, false);
    // A caller that passes true must also pass a non-null parent, because addView is then called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so if a lookup fails the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds every required id, not only one just built by inflate. The
   * root must itself be a RelativeLayout, or the cast at the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static FraCommodityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The labeled block serves as a jump target: any null lookup breaks out to the throw after it,
    // while full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both banner
      // and webView are absent, the exception names banner only.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cartCount;
      TextView cartCount = rootView.findViewById(id);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.flowHot;
      TagFlowLayout flowHot = rootView.findViewById(id);
      if (flowHot == null) {
        break missingId;
      }

      id = R.id.imEnshrine;
      ImageView imEnshrine = rootView.findViewById(id);
      if (imEnshrine == null) {
        break missingId;
      }

      id = R.id.imfinish;
      ImageView imfinish = rootView.findViewById(id);
      if (imfinish == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.linePrice;
      TextView linePrice = rootView.findViewById(id);
      if (linePrice == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llDeatils;
      LinearLayout llDeatils = rootView.findViewById(id);
      if (llDeatils == null) {
        break missingId;
      }

      id = R.id.llEnshrine;
      LinearLayout llEnshrine = rootView.findViewById(id);
      if (llEnshrine == null) {
        break missingId;
      }

      id = R.id.llEvaluate;
      LinearLayout llEvaluate = rootView.findViewById(id);
      if (llEvaluate == null) {
        break missingId;
      }

      id = R.id.llFenxiang;
      LinearLayout llFenxiang = rootView.findViewById(id);
      if (llFenxiang == null) {
        break missingId;
      }

      id = R.id.llNoData;
      NestedScrollView llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llService;
      LinearLayout llService = rootView.findViewById(id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The id is navi_title while the field is naviTitle; the lookup uses only the id constant,
      // so renaming the field does not affect resolution.
      id = R.id.navi_title;
      TextView naviTitle = rootView.findViewById(id);
      if (naviTitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.rlShoppCar;
      RelativeLayout rlShoppCar = rootView.findViewById(id);
      if (rlShoppCar == null) {
        break missingId;
      }

      id = R.id.rlhome;
      RelativeLayout rlhome = rootView.findViewById(id);
      if (rlhome == null) {
        break missingId;
      }

      id = R.id.score;
      MaterialRatingBar score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.shopname;
      TextView shopname = rootView.findViewById(id);
      if (shopname == null) {
        break missingId;
      }

      id = R.id.totalSales;
      TextView totalSales = rootView.findViewById(id);
      if (totalSales == null) {
        break missingId;
      }

      id = R.id.tvAddCar;
      TextView tvAddCar = rootView.findViewById(id);
      if (tvAddCar == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCouponCount;
      TextView tvCouponCount = rootView.findViewById(id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tvDeatil;
      TextView tvDeatil = rootView.findViewById(id);
      if (tvDeatil == null) {
        break missingId;
      }

      id = R.id.tvEnshrine;
      TextView tvEnshrine = rootView.findViewById(id);
      if (tvEnshrine == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvShopEntrance;
      TextView tvShopEntrance = rootView.findViewById(id);
      if (tvShopEntrance == null) {
        break missingId;
      }

      id = R.id.vwDeatil;
      View vwDeatil = rootView.findViewById(id);
      if (vwDeatil == null) {
        break missingId;
      }

      id = R.id.vwEvaluate;
      View vwEvaluate = rootView.findViewById(id);
      if (vwEvaluate == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast is checked only at run time. A root that is not a RelativeLayout throws
      // ClassCastException here, after all thirty-five lookups have passed, rather than the
      // missing-view error.
      return new FraCommodityBinding((RelativeLayout) rootView, banner, cartCount, flowHot,
          imEnshrine, imfinish, intro, ivNoData, linePrice, ll, llDeatils, llEnshrine, llEvaluate,
          llFenxiang, llNoData, llService, name, naviTitle, price, recycle, rlShoppCar, rlhome,
          score, shopname, totalSales, tvAddCar, tvBuy, tvCouponCount, tvDeatil, tvEnshrine,
          tvEvaluate, tvNoData, tvShopEntrance, vwDeatil, vwEvaluate, webView);
    }
    // Reached only through a break, so id still holds the constant of the first view not found.
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

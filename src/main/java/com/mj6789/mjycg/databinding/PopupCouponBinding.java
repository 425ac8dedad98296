package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mj6789.mjycg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PopupCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imClose;

  /**
   * Aliases rootView; both fields point to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llAll;

  @NonNull
  public final LinearLayout llAllItem;

  @NonNull
  public final RecyclerView popupRecycle;

  @NonNull
  public final SmartRefreshLayout popupSmart;

  private PopupCouponBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imClose,
      @NonNull RelativeLayout llAll, @NonNull LinearLayout llAllItem,
      @NonNull RecyclerView popupRecycle, @NonNull SmartRefreshLayout popupSmart) {
    this.rootView = rootView;
    this.imClose = imClose;
    this.llAll = llAll;
    this.llAllItem = llAllItem;
    this.popupRecycle = popupRecycle;
    this.popupSmart = popupSmart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens just below, and only when requested.
    // That path needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCouponBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: im_close, ll_all_item, popupRecycle, popupSmart. A null result
    // exits the block with id set to the failing lookup.
    missingId: {
      id = R.id.im_close;
      ImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      // Cast instead of a lookup, so no null check is needed. A non-RelativeLayout root fails with
      // ClassCastException.
      RelativeLayout llAll = (RelativeLayout) rootView;

      id = R.id.ll_all_item;
      LinearLayout llAllItem = rootView.findViewById(id);
      if (llAllItem == null) {
        break missingId;
      }

      id = R.id.popupRecycle;
      RecyclerView popupRecycle = rootView.findViewById(id);
      if (popupRecycle == null) {
        break missingId;
      }

      id = R.id.popupSmart;
      SmartRefreshLayout popupSmart = rootView.findViewById(id);
      if (popupSmart == null) {
        break missingId;
      }

      return new PopupCouponBinding((RelativeLayout) rootView, imClose, llAll, llAllItem,
          popupRecycle, popupSmart);
    }
    // The NullPointerException message names the first missing id found, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

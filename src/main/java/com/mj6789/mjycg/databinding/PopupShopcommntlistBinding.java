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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mj6789.mjycg.R;

public final class PopupShopcommntlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imClose;

  /**
   * Refers to the same RelativeLayout as rootView rather than to a nested view.
   */
  @NonNull
  public final RelativeLayout llAll;

  @NonNull
  public final LinearLayout llAllItem;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final RecyclerView popupRecycle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCartCarriage;

  @NonNull
  public final TextView tvClose;

  private PopupShopcommntlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imClose,
      @NonNull RelativeLayout llAll, @NonNull LinearLayout llAllItem,
      @NonNull LinearLayout llClose, @NonNull RecyclerView popupRecycle,
      @NonNull TextView tvAmount, @NonNull TextView tvCartCarriage, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.imClose = imClose;
    this.llAll = llAll;
    this.llAllItem = llAllItem;
    this.llClose = llClose;
    this.popupRecycle = popupRecycle;
    this.tvAmount = tvAmount;
    this.tvCartCarriage = tvCartCarriage;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShopcommntlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent, the root's layout params are not built from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShopcommntlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation. inflate receives false, and addView runs only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_shopcommntlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShopcommntlistBinding bind(@NonNull View rootView) {
    int id;
    // Each findViewById searches the root's subtree. The first miss jumps past the constructor
    // call, and id keeps the value of that failed lookup.
    missingId: {
      id = R.id.im_close;
      ImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      // Taken straight from rootView by cast. A root of another type throws ClassCastException
      // before any further lookups.
      RelativeLayout llAll = (RelativeLayout) rootView;

      id = R.id.ll_all_item;
      LinearLayout llAllItem = rootView.findViewById(id);
      if (llAllItem == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.popupRecycle;
      RecyclerView popupRecycle = rootView.findViewById(id);
      if (popupRecycle == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCartCarriage;
      TextView tvCartCarriage = rootView.findViewById(id);
      if (tvCartCarriage == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new PopupShopcommntlistBinding((RelativeLayout) rootView, imClose, llAll, llAllItem,
          llClose, popupRecycle, tvAmount, tvCartCarriage, tvClose);
    }
    // Resolves the id to its resource name, so the thrown message identifies exactly which
    // required view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

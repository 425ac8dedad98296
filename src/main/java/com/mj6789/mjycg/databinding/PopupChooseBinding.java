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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.view.AmountView2;

public final class PopupChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmountView2 amount;

  @NonNull
  public final ImageView imClose;

  /**
   * Same instance as rootView, so layout or visibility changes made through it apply to the whole
   * popup root.
   */
  @NonNull
  public final RelativeLayout llAll;

  @NonNull
  public final LinearLayout llAllItem;

  @NonNull
  public final RecyclerView popupRecycle;

  @NonNull
  public final RoundedImageView riIcon;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvspecNames;

  private PopupChooseBinding(@NonNull RelativeLayout rootView, @NonNull AmountView2 amount,
      @NonNull ImageView imClose, @NonNull RelativeLayout llAll,
      @NonNull LinearLayout llAllItem, @NonNull RecyclerView popupRecycle,
      @NonNull RoundedImageView riIcon, @NonNull TextView tvEnter, @NonNull TextView tvInventory,
      @NonNull TextView tvPrice, @NonNull TextView tvspecNames) {
    this.rootView = rootView;
    this.amount = amount;
    this.imClose = imClose;
    this.llAll = llAll;
    this.llAllItem = llAllItem;
    this.popupRecycle = popupRecycle;
    this.riIcon = riIcon;
    this.tvEnter = tvEnter;
    this.tvInventory = tvInventory;
    this.tvPrice = tvPrice;
    this.tvspecNames = tvspecNames;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only shapes the layout params. Attaching is done only when
    // attachToParent is true, and then a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.popup_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, the code leaves this block early while id still names that view.
    // The statements after the block turn id into a readable name for the exception.
    missingId: {
      id = R.id.amount;
      AmountView2 amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.im_close;
      ImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      // The root is cast instead of searched for, with no null check, so a root of another type
      // throws ClassCastException here.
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

      id = R.id.riIcon;
      RoundedImageView riIcon = rootView.findViewById(id);
      if (riIcon == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvInventory;
      TextView tvInventory = rootView.findViewById(id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvspecNames;
      TextView tvspecNames = rootView.findViewById(id);
      if (tvspecNames == null) {
        break missingId;
      }

      return new PopupChooseBinding((RelativeLayout) rootView, amount, imClose, llAll, llAllItem,
          popupRecycle, riIcon, tvEnter, tvInventory, tvPrice, tvspecNames);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text says
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

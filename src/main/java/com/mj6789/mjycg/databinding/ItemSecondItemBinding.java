/*
 * Inflates or wraps the item_second_item layout and binds a RoundedImageView, a LinearLayout
 * llView and a TextView under a LinearLayout root. Calls flow from inflate into bind, which
 * validates the three ids before the private constructor runs.
 */
package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mj6789.mjycg.R;

public final class ItemSecondItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tv1;

  private ItemSecondItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image1, @NonNull LinearLayout llView, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.image1 = image1;
    this.llView = llView;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container layout parameters and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_second_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image1, llView, tv1. The first null sets id and breaks, so later views are not
    // searched and the message names only that one.
    missingId: {
      RoundedImageView image1 = rootView.findViewById(R.id.image1);
      if (image1 == null) {
        id = R.id.image1;
        break missingId;
      }
      LinearLayout llView = rootView.findViewById(R.id.llView);
      if (llView == null) {
        id = R.id.llView;
        break missingId;
      }
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        id = R.id.tv1;
        break missingId;
      }
      return new ItemSecondItemBinding((LinearLayout) rootView, image1, llView, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

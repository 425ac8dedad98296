/*
 * Gives typed access to the dialog_address_jfdh layout under a LinearLayout root: a close
 * ImageView and six TextViews for consignee, address, telephone and zip code, plus two named
 * tvCopyAddress and tvCopyTel. Callers obtain it from inflate, which inflates the layout resource
 * and then calls bind, or from bind directly on an existing tree. bind checks all seven ids in
 * field order and builds the holder only when each is found.
 */
package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mj6789.mjycg.R;

/**
 * <p>
 * 积分兑换地址
 *
 */
public final class DialogAddressJfdhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConsignee;

  @NonNull
  public final TextView tvCopyAddress;

  @NonNull
  public final TextView tvCopyTel;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvZipcode;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DialogAddressJfdhBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAddress, @NonNull TextView tvConsignee, @NonNull TextView tvCopyAddress,
      @NonNull TextView tvCopyTel, @NonNull TextView tvTel, @NonNull TextView tvZipcode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAddress = tvAddress;
    this.tvConsignee = tvConsignee;
    this.tvCopyAddress = tvCopyAddress;
    this.tvCopyTel = tvCopyTel;
    this.tvTel = tvTel;
    this.tvZipcode = tvZipcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressJfdhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressJfdhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls attachment; passing false to the inflater avoids attaching twice
    // when addView runs below.
    View root = inflater.inflate(R.layout.dialog_address_jfdh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressJfdhBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups, stopping at the first null: with ivClose, tvAddress and tvConsignee found but
    // tvCopyAddress missing, id stays at tvCopyAddress and the remaining three views are not
    // searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvConsignee;
      TextView tvConsignee = rootView.findViewById(id);
      if (tvConsignee == null) {
        break missingId;
      }

      id = R.id.tvCopyAddress;
      TextView tvCopyAddress = rootView.findViewById(id);
      if (tvCopyAddress == null) {
        break missingId;
      }

      id = R.id.tvCopyTel;
      TextView tvCopyTel = rootView.findViewById(id);
      if (tvCopyTel == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvZipcode;
      TextView tvZipcode = rootView.findViewById(id);
      if (tvZipcode == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; a view of any other type throws ClassCastException
      // here.
      return new DialogAddressJfdhBinding((LinearLayout) rootView, ivClose, tvAddress, tvConsignee,
          tvCopyAddress, tvCopyTel, tvTel, tvZipcode);
    }
    // Formats the failed id as its resource name, so the exception text identifies the view rather
    // than showing just an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the payment layout and binds its two check boxes, cbAlipay and cbWeChat, and the text
 * views tvMoney and tvPay. bind looks the views up in a fixed order, stops at the first one
 * missing and throws with that view's resource name. The two inflate overloads differ only in
 * whether a parent is supplied and the view attached to it.
 */
package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mj6789.mjycg.R;

/**
 * Holds the views of fra_payment. The root must be a LinearLayout containing all four child views.
 */
public final class FraPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWeChat;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  private FraPaymentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAlipay,
      @NonNull CheckBox cbWeChat, @NonNull TextView tvMoney, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.cbAlipay = cbAlipay;
    this.cbWeChat = cbWeChat;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params come from it; false keeps the inflater from
    // attaching, because attaching is done below.
    View root = inflater.inflate(R.layout.fra_payment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the whole subtree, so each view may sit at any depth under the root.
      CheckBox cbAlipay = rootView.findViewById(R.id.cbAlipay);
      if (cbAlipay == null) {
        // Here id is assigned only on the failure path, while the dialog binding sets it before
        // each lookup; either way, id names the missing view when the block is left.
        id = R.id.cbAlipay;
        break missingId;
      }
      CheckBox cbWeChat = rootView.findViewById(R.id.cbWeChat);
      if (cbWeChat == null) {
        id = R.id.cbWeChat;
        break missingId;
      }
      TextView tvMoney = rootView.findViewById(R.id.tvMoney);
      if (tvMoney == null) {
        id = R.id.tvMoney;
        break missingId;
      }
      TextView tvPay = rootView.findViewById(R.id.tvPay);
      if (tvPay == null) {
        id = R.id.tvPay;
        break missingId;
      }
      // Reached only when all four lookups succeed.
      return new FraPaymentBinding((LinearLayout) rootView, cbAlipay, cbWeChat, tvMoney, tvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_kuaidi_layout layout: a LinearLayout root holding a RelativeLayout, a rounded
 * logo image, an inner LinearLayout and fifteen text views. Both inflate methods end in bind. bind
 * resolves all eighteen children by ID in field order and throws with the name of the first one
 * that is absent. Unlike the shop-list item binding, llView here is looked up by its own ID, so it
 * is a separate descendant and not the root.
 */
package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mj6789.mjycg.R;

/**
 * Every public field is final and non-null once construction has finished, so callers can use any
 * of them without a null check.
 */
public final class ItemKuaidiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout allButtonView;

  @NonNull
  public final RoundedImageView imageLogo;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv30Min;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvButton2;

  @NonNull
  public final TextView tvButton3;

  @NonNull
  public final TextView tvButton4;

  @NonNull
  public final TextView tvButton5;

  @NonNull
  public final TextView tvButton6;

  @NonNull
  public final TextView tvButton7;

  @NonNull
  public final TextView tvButton8;

  /**
   * Private, so only bind can supply the eighteen found children plus the root.
   */
  private ItemKuaidiLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout allButtonView, @NonNull RoundedImageView imageLogo,
      @NonNull LinearLayout llView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv30Min, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tvButton1, @NonNull TextView tvButton2,
      @NonNull TextView tvButton3, @NonNull TextView tvButton4, @NonNull TextView tvButton5,
      @NonNull TextView tvButton6, @NonNull TextView tvButton7, @NonNull TextView tvButton8) {
    this.rootView = rootView;
    this.allButtonView = allButtonView;
    this.imageLogo = imageLogo;
    this.llView = llView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv30Min = tv30Min;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvButton3 = tvButton3;
    this.tvButton4 = tvButton4;
    this.tvButton5 = tvButton5;
    this.tvButton6 = tvButton6;
    this.tvButton7 = tvButton7;
    this.tvButton8 = tvButton8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root falls back to default layout parameters rather than ones suited to
   * a container.
   */
  @NonNull
  public static ItemKuaidiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ItemKuaidiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that the inflater only borrows layout parameters from parent. The
    // optional attach is done separately below, which keeps the returned root equal to the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_kuaidi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields. The first null stops the scan, so later children are
   * not checked, and only one missing ID is reported even if several are missing.
   */
  @NonNull
  public static ItemKuaidiLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allButtonView;
      RelativeLayout allButtonView = rootView.findViewById(id);
      if (allButtonView == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      RoundedImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      // This is a real lookup, not an alias of the root, so the layout must contain a separate
      // view with the ID llView.
      id = R.id.llView;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // tv30Min is looked up between tv3 and tv4. That position matters only for which ID is
      // reported when several views are missing.
      id = R.id.tv30Min;
      TextView tv30Min = rootView.findViewById(id);
      if (tv30Min == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      // All eight tvButton views must be present in the layout. findViewById also finds views
      // whose visibility is GONE, so hiding a button does not break bind, but removing it from the
      // layout does.
      id = R.id.tvButton1;
      TextView tvButton1 = rootView.findViewById(id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tvButton2;
      TextView tvButton2 = rootView.findViewById(id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tvButton3;
      TextView tvButton3 = rootView.findViewById(id);
      if (tvButton3 == null) {
        break missingId;
      }

      id = R.id.tvButton4;
      TextView tvButton4 = rootView.findViewById(id);
      if (tvButton4 == null) {
        break missingId;
      }

      id = R.id.tvButton5;
      TextView tvButton5 = rootView.findViewById(id);
      if (tvButton5 == null) {
        break missingId;
      }

      id = R.id.tvButton6;
      TextView tvButton6 = rootView.findViewById(id);
      if (tvButton6 == null) {
        break missingId;
      }

      id = R.id.tvButton7;
      TextView tvButton7 = rootView.findViewById(id);
      if (tvButton7 == null) {
        break missingId;
      }

      id = R.id.tvButton8;
      TextView tvButton8 = rootView.findViewById(id);
      if (tvButton8 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast is the one check left that can
      // still fail, with ClassCastException.
      return new ItemKuaidiLayoutBinding((LinearLayout) rootView, allButtonView, imageLogo, llView,
          tv1, tv2, tv3, tv30Min, tv4, tv5, tv6, tvButton1, tvButton2, tvButton3, tvButton4,
          tvButton5, tvButton6, tvButton7, tvButton8);
    }
    // Reports the ID that stopped the scan as a resource name rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

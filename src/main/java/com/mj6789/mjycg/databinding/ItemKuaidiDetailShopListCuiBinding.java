/*
 * Binds the item_kuaidi_detail_shop_list_cui layout: a LinearLayout root holding a rounded logo
 * image and three text views. inflate produces the root and hands it to bind, which resolves each
 * child by ID and throws with the name of the first one it cannot find. The llView field is not
 * looked up, because it is the root itself, so llView and getRoot() return the same object.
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

public final class ItemKuaidiDetailShopListCuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so only bind creates instances, and only after all four lookups succeed.
   */
  private ItemKuaidiDetailShopListCuiBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imageLogo, @NonNull LinearLayout llView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.llView = llView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKuaidiDetailShopListCuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKuaidiDetailShopListCuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens below, and only when
    // attachToParent is true, in which case a non-null parent is required.
    View root = inflater.inflate(R.layout.item_kuaidi_detail_shop_list_cui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKuaidiDetailShopListCuiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageLogo;
      RoundedImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      // There is no lookup or missing-ID check here, since the root view serves as llView. A root
      // that is not a LinearLayout fails with ClassCastException at this cast.
      LinearLayout llView = (LinearLayout) rootView;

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

      return new ItemKuaidiDetailShopListCuiBinding((LinearLayout) rootView, imageLogo, llView,
          tv1, tv2, tv3);
    }
    // id still holds the last ID tried, so the message names the first absent child. For example,
    // it names R.id.tv2 when tv1 exists but tv2 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

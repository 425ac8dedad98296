/*
 * Binds the item_menu_mine layout: a LinearLayout root holding a rounded icon and a TextView. Both
 * inflate methods end in bind, which finds the two children by ID and throws with the name of the
 * first one that is missing. llItem is not looked up; it is the root itself, so llItem and
 * getRoot() are one object.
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

public final class ItemMenuMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivMenu;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvMenu;

  /**
   * Private, so only bind constructs instances, and rootView and llItem are always the same view.
   */
  private ItemMenuMineBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivMenu,
      @NonNull LinearLayout llItem, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.llItem = llItem;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. The root is added to parent below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivMenu is checked first, so if both children are missing, the error names ivMenu's ID.
   */
  @NonNull
  public static ItemMenuMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMenu;
      RoundedImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      // This is an alias of the root and not a lookup, so it can never trigger the missing-view
      // error, only a ClassCastException if the root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvMenu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      // Reached only when both ivMenu and tvMenu were found.
      return new ItemMenuMineBinding((LinearLayout) rootView, ivMenu, llItem, tvMenu);
    }
    // id holds whichever lookup failed, which gives its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_shop layout and exposes a RoundedImageView and five TextViews under a
 * LinearLayout root. Both inflate overloads route the new tree through bind, which searches for
 * each child by id in declared order. bind builds the binding only if all six are found; the first
 * missing one ends in a NullPointerException naming its resource.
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

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView riIcon;

  @NonNull
  public final TextView tvShopDistance;

  @NonNull
  public final TextView tvShopIntro;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopSite;

  @NonNull
  public final TextView tvTotalSales;

  /**
   * Private constructor; bind is the only caller and passes views it has already checked for null.
   */
  private ItemShopBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView riIcon,
      @NonNull TextView tvShopDistance, @NonNull TextView tvShopIntro, @NonNull TextView tvShopName,
      @NonNull TextView tvShopSite, @NonNull TextView tvTotalSales) {
    this.rootView = rootView;
    this.riIcon = riIcon;
    this.tvShopDistance = tvShopDistance;
    this.tvShopIntro = tvShopIntro;
    this.tvShopName = tvShopName;
    this.tvShopSite = tvShopSite;
    this.tvTotalSales = tvTotalSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does, and a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    int id;
    // Order is riIcon, tvShopDistance, tvShopIntro, tvShopName, tvShopSite, tvTotalSales. For
    // example, a layout missing only tvTotalSales passes five lookups and fails on the sixth.
    missingId: {
      RoundedImageView riIcon = rootView.findViewById(R.id.riIcon);
      if (riIcon == null) {
        id = R.id.riIcon;
        break missingId;
      }
      TextView tvShopDistance = rootView.findViewById(R.id.tvShopDistance);
      if (tvShopDistance == null) {
        id = R.id.tvShopDistance;
        break missingId;
      }
      TextView tvShopIntro = rootView.findViewById(R.id.tvShopIntro);
      if (tvShopIntro == null) {
        id = R.id.tvShopIntro;
        break missingId;
      }
      TextView tvShopName = rootView.findViewById(R.id.tvShopName);
      if (tvShopName == null) {
        id = R.id.tvShopName;
        break missingId;
      }
      TextView tvShopSite = rootView.findViewById(R.id.tvShopSite);
      if (tvShopSite == null) {
        id = R.id.tvShopSite;
        break missingId;
      }
      TextView tvTotalSales = rootView.findViewById(R.id.tvTotalSales);
      if (tvTotalSales == null) {
        id = R.id.tvTotalSales;
        break missingId;
      }
      // The root cast requires a LinearLayout; another root type throws ClassCastException even
      // after all lookups succeeded.
      return new ItemShopBinding((LinearLayout) rootView, riIcon, tvShopDistance, tvShopIntro,
          tvShopName, tvShopSite, tvTotalSales);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

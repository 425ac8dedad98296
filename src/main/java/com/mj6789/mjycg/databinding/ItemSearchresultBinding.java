/*
 * Inflates or wraps the item_searchresult layout and exposes seven child views under a
 * LinearLayout root: a MaterialRatingBar, a RoundedImageView and five TextViews. inflate produces
 * the view tree and hands it to bind, which resolves each child by id in a fixed order. bind
 * builds the binding only when all seven are found; otherwise it throws with the resource name of
 * the first missing id.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemSearchresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRatingBar mrRating;

  @NonNull
  public final RoundedImageView riIcon;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvShopBrief;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopSite;

  @NonNull
  public final TextView tvTotalSales;

  /**
   * Private, so instances come only from bind, which guarantees each argument is non-null.
   */
  private ItemSearchresultBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRatingBar mrRating, @NonNull RoundedImageView riIcon,
      @NonNull TextView tvDistance, @NonNull TextView tvShopBrief, @NonNull TextView tvShopName,
      @NonNull TextView tvShopSite, @NonNull TextView tvTotalSales) {
    this.rootView = rootView;
    this.mrRating = mrRating;
    this.riIcon = riIcon;
    this.tvDistance = tvDistance;
    this.tvShopBrief = tvShopBrief;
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
  public static ItemSearchresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate. The root is added to parent separately, which
    // needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_searchresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchresultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id and breaks on null. For example, with both riIcon and tvShopName
    // absent, the message names riIcon, because it is checked second and tvShopName fifth.
    missingId: {
      MaterialRatingBar mrRating = rootView.findViewById(R.id.mrRating);
      if (mrRating == null) {
        id = R.id.mrRating;
        break missingId;
      }
      RoundedImageView riIcon = rootView.findViewById(R.id.riIcon);
      if (riIcon == null) {
        id = R.id.riIcon;
        break missingId;
      }
      TextView tvDistance = rootView.findViewById(R.id.tvDistance);
      if (tvDistance == null) {
        id = R.id.tvDistance;
        break missingId;
      }
      TextView tvShopBrief = rootView.findViewById(R.id.tvShopBrief);
      if (tvShopBrief == null) {
        id = R.id.tvShopBrief;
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
      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // after every child was found.
      return new ItemSearchresultBinding((LinearLayout) rootView, mrRating, riIcon, tvDistance,
          tvShopBrief, tvShopName, tvShopSite, tvTotalSales);
    }
    // Only reached through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

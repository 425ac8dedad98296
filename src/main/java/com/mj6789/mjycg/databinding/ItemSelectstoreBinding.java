/*
 * Inflates or wraps the item_selectstore layout and keeps a RoundedImageView named circleImageView
 * plus three TextViews under a LinearLayout root. inflate creates the tree and bind resolves the
 * four children, returning a binding only when each one is present.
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

public final class ItemSelectstoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView circleImageView;

  @NonNull
  public final TextView tvShopDistance;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopSite;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private ItemSelectstoreBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView circleImageView, @NonNull TextView tvShopDistance,
      @NonNull TextView tvShopName, @NonNull TextView tvShopSite) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.tvShopDistance = tvShopDistance;
    this.tvShopName = tvShopName;
    this.tvShopSite = tvShopSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectstoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does so when asked, which requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_selectstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectstoreBinding bind(@NonNull View rootView) {
    int id;
    // Checks run circleImageView, tvShopDistance, tvShopName, tvShopSite. With tvShopDistance and
    // tvShopSite both absent, id becomes R.id.tvShopDistance and the exception names it.
    missingId: {
      RoundedImageView circleImageView = rootView.findViewById(R.id.circleImageView);
      if (circleImageView == null) {
        id = R.id.circleImageView;
        break missingId;
      }
      TextView tvShopDistance = rootView.findViewById(R.id.tvShopDistance);
      if (tvShopDistance == null) {
        id = R.id.tvShopDistance;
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
      // Casting the root to LinearLayout throws ClassCastException if the layout's root is some
      // other type.
      return new ItemSelectstoreBinding((LinearLayout) rootView, circleImageView, tvShopDistance,
          tvShopName, tvShopSite);
    }
    // Only reachable through a break, which always assigns id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_second layout, holding an ImageView, a RoundedImageView, a
 * LinearLayout llView, a MyRecyclerView and a TextView under a LinearLayout root. bind resolves
 * these five children in turn and throws on the first that is missing, so the public fields are
 * never null.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.view.MyRecyclerView;

public final class ItemSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imTitle;

  @NonNull
  public final RoundedImageView image1;

  /**
   * llView is found by id search rather than taken from the root, unlike the rootView returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final MyRecyclerView recycle;

  @NonNull
  public final TextView tv1;

  private ItemSecondBinding(@NonNull LinearLayout rootView, @NonNull ImageView imTitle,
      @NonNull RoundedImageView image1, @NonNull LinearLayout llView,
      @NonNull MyRecyclerView recycle, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.imTitle = imTitle;
    this.image1 = image1;
    this.llView = llView;
    this.recycle = recycle;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order imTitle, image1, llView, recycle, tv1. For example, a
    // layout lacking recycle and tv1 reports recycle, since the break fires at the fourth check.
    missingId: {
      ImageView imTitle = rootView.findViewById(R.id.imTitle);
      if (imTitle == null) {
        id = R.id.imTitle;
        break missingId;
      }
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
      MyRecyclerView recycle = rootView.findViewById(R.id.recycle);
      if (recycle == null) {
        id = R.id.recycle;
        break missingId;
      }
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        id = R.id.tv1;
        break missingId;
      }
      // Only reached with all five views found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemSecondBinding((LinearLayout) rootView, imTitle, image1, llView, recycle, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

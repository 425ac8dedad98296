/*
 * Holds typed references to the five child views of the pop_layout_share_layout layout, whose root
 * is a LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child once by id, so callers can read the public fields later. Every field is set once in
 * the constructor and is never null.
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

public final class PopLayoutShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView shareTv1;

  @NonNull
  public final TextView shareTv2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitleName;

  private PopLayoutShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelImage,
      @NonNull TextView shareTv1, @NonNull TextView shareTv2, @NonNull TextView tvCancel,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.shareTv1 = shareTv1;
    this.shareTv2 = shareTv2;
    this.tvCancel = tvCancel;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and attaching happens
    // below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pop_layout_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. The first null breaks out of this labelled block while id
    // still holds the missing view's id, and the code after the block uses that id in the error.
    missingId: {
      id = R.id.cancelImage;
      ImageView cancelImage = rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.shareTv1;
      TextView shareTv1 = rootView.findViewById(id);
      if (shareTv1 == null) {
        break missingId;
      }

      id = R.id.shareTv2;
      TextView shareTv2 = rootView.findViewById(id);
      if (shareTv2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view error.
      return new PopLayoutShareLayoutBinding((LinearLayout) rootView, cancelImage, shareTv1,
          shareTv2, tvCancel, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed views of the dialog_anchor layout: a CircleImageView ivAnchorIcon, a close ImageView
 * and three TextViews, under a LinearLayout root. inflate and bind share one path ending in bind,
 * which fetches the five views in order and either builds the holder or throws naming the first
 * missing id. Fields are final and public, so callers read the views directly after binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>
 * 主播信息
 *
 */
public final class DialogAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library CircleImageView, so the layout must use that class for ivAnchorIcon or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAnchorIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  private DialogAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAnchorIcon, @NonNull ImageView ivClose,
      @NonNull TextView tvBottom, @NonNull TextView tvLabel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAnchorIcon = ivAnchorIcon;
    this.ivClose = ivClose;
    this.tvBottom = tvBottom;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added afterwards, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup failure wins: if ivClose and tvName are both absent, only ivClose is
    // reported.
    missingId: {
      id = R.id.ivAnchorIcon;
      CircleImageView ivAnchorIcon = rootView.findViewById(id);
      if (ivAnchorIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogAnchorBinding((LinearLayout) rootView, ivAnchorIcon, ivClose, tvBottom,
          tvLabel, tvName);
    }
    // Converts the failed id to its resource name for the message; the thrown type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root RelativeLayout and the TextView tvIndicator of the custom_banner_indicator
 * layout. Callers get an instance from inflate or bind; bind verifies that tv_indicator exists
 * before building it, so tvIndicator is never null afterwards.
 */
package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mj6789.mjycg.R;

/**
 * <p>
 * 自定义小圆点样式
 *
 */
public final class CustomBannerIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  private CustomBannerIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps attachment optional while still letting a
    // non-null parent supply layout parameters.
    View root = inflater.inflate(R.layout.custom_banner_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBannerIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_indicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      // The RelativeLayout cast requires bind to receive this layout's own root, not a child or a
      // wrapper.
      return new CustomBannerIndicatorBinding((RelativeLayout) rootView, tvIndicator);
    }
    // Resolves the numeric id to its full resource name, so the message reads like
    // package:id/tv_indicator rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

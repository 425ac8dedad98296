/*
 * Binds the custom_banner_page_commodity layout, a FrameLayout holding both a RoundedImageView and
 * a JzvdStd video player from the jzvd library. bind looks up the image first and the player
 * second and builds the holder only if both are present. inflate is a thin wrapper that inflates
 * and then binds.
 */
package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mj6789.mjycg.R;

/**
 * <p>
 * 自定义页面
 *
 */
public final class CustomBannerPageCommodityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivPic;

  /**
   * Holds the player view only; playback setup and release are left to the caller.
   */
  @NonNull
  public final JzvdStd videoPlayer;

  private CustomBannerPageCommodityBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivPic, @NonNull JzvdStd videoPlayer) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBannerPageCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBannerPageCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches only when asked.
    View root = inflater.inflate(R.layout.custom_banner_page_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBannerPageCommodityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If iv_pic is missing the player is never searched, so the error names iv_pic even when both
    // views are absent.
    missingId: {
      id = R.id.iv_pic;
      RoundedImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      JzvdStd videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new CustomBannerPageCommodityBinding((FrameLayout) rootView, ivPic, videoPlayer);
    }
    // id is either R.id.iv_pic or R.id.videoPlayer, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

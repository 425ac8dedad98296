/*
 * Binds a layout whose LinearLayout root contains a nested LinearLayout, a TextView and an
 * ImageView, exposing each as a final field. inflate builds the view tree from the layout resource
 * and delegates to bind. bind resolves the three children by id in a fixed order. The binding is
 * built only if every lookup succeeds; otherwise a NullPointerException names the first id not
 * found.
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

public final class TixianWeixinfragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout weiXinLogin;

  @NonNull
  public final TextView weiXinOkId;

  @NonNull
  public final ImageView weixinImage;

  private TixianWeixinfragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout weiXinLogin, @NonNull TextView weiXinOkId,
      @NonNull ImageView weixinImage) {
    this.rootView = rootView;
    this.weiXinLogin = weiXinLogin;
    this.weiXinOkId = weiXinOkId;
    this.weixinImage = weixinImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TixianWeixinfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView rather than the inflater, so parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static TixianWeixinfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tixian_weixinfragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TixianWeixinfragmentLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    // Lookups run in the order weiXinLogin, weiXinOkId, weixinImage. For example, a layout lacking
    // the last two reports weiXinOkId.
    missingId: {
      id = R.id.weiXinLogin;
      LinearLayout weiXinLogin = rootView.findViewById(id);
      if (weiXinLogin == null) {
        break missingId;
      }

      id = R.id.weiXinOkId;
      TextView weiXinOkId = rootView.findViewById(id);
      if (weiXinOkId == null) {
        break missingId;
      }

      id = R.id.weixinImage;
      ImageView weixinImage = rootView.findViewById(id);
      if (weixinImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new TixianWeixinfragmentLayoutBinding((LinearLayout) rootView, weiXinLogin,
          weiXinOkId, weixinImage);
    }
    // The id is turned into its full resource name, so the exception message identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_searchresultproduct layout, binding a TagFlowLayout, an ImageView, a
 * RoundedImageView and three TextViews under a LinearLayout root. The inflate overloads build the
 * view tree and call bind, which checks all six ids and only then runs the private constructor.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemSearchresultproductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flow;

  @NonNull
  public final ImageView imShop;

  @NonNull
  public final RoundedImageView riIcon;

  @NonNull
  public final TextView tvNamg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalSales;

  /**
   * Field order here matches lookup order in bind: flow, imShop, riIcon, tvNamg, tvPrice,
   * tvTotalSales.
   */
  private ItemSearchresultproductBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flow, @NonNull ImageView imShop, @NonNull RoundedImageView riIcon,
      @NonNull TextView tvNamg, @NonNull TextView tvPrice, @NonNull TextView tvTotalSales) {
    this.rootView = rootView;
    this.flow = flow;
    this.imShop = imShop;
    this.riIcon = riIcon;
    this.tvNamg = tvNamg;
    this.tvPrice = tvPrice;
    this.tvTotalSales = tvTotalSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchresultproductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchresultproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, then added with addView. A
    // null parent with the flag set throws NullPointerException.
    View root = inflater.inflate(R.layout.item_searchresultproduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchresultproductBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup wins. If flow is present but imShop and tvPrice are both missing, id
    // ends as R.id.imShop and the later lookups never run.
    missingId: {
      TagFlowLayout flow = rootView.findViewById(R.id.flow);
      if (flow == null) {
        id = R.id.flow;
        break missingId;
      }
      ImageView imShop = rootView.findViewById(R.id.imShop);
      if (imShop == null) {
        id = R.id.imShop;
        break missingId;
      }
      RoundedImageView riIcon = rootView.findViewById(R.id.riIcon);
      if (riIcon == null) {
        id = R.id.riIcon;
        break missingId;
      }
      TextView tvNamg = rootView.findViewById(R.id.tvNamg);
      if (tvNamg == null) {
        id = R.id.tvNamg;
        break missingId;
      }
      TextView tvPrice = rootView.findViewById(R.id.tvPrice);
      if (tvPrice == null) {
        id = R.id.tvPrice;
        break missingId;
      }
      TextView tvTotalSales = rootView.findViewById(R.id.tvTotalSales);
      if (tvTotalSales == null) {
        id = R.id.tvTotalSales;
        break missingId;
      }
      // Reached only when all six children were found; the root cast requires a LinearLayout.
      return new ItemSearchresultproductBinding((LinearLayout) rootView, flow, imShop, riIcon,
          tvNamg, tvPrice, tvTotalSales);
    }
    // Resolving the id name needs the root's Resources, so the message shows the id's resource
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

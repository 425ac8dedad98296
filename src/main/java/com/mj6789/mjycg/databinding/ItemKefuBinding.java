/*
 * Binds the views of the item_kefu layout to typed final fields, so callers can use them without
 * doing their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each child by resource ID in a fixed order and throws on the first one it cannot find. A
 * binding object therefore exists only when all sixteen children were found. The root itself must
 * be a LinearLayout, because bind casts it without a check.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances are immutable holders: every view reference is fixed at construction and none is
 * looked up again afterwards.
 */
public final class ItemKefuBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is kept private and exposed only through getRoot, so
   * the ViewBinding contract returns the same instance every time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flow;

  @NonNull
  public final RoundedImageView imlefticon;

  @NonNull
  public final RoundedImageView imrighticon;

  @NonNull
  public final LinearLayout llCommodity;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RoundedImageView riIcon;

  @NonNull
  public final RoundedImageView riRightImage;

  @NonNull
  public final RoundedImageView rileftImage;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which passes in only non-null views already found
   * under rootView.
   */
  private ItemKefuBinding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout flow,
      @NonNull RoundedImageView imlefticon, @NonNull RoundedImageView imrighticon,
      @NonNull LinearLayout llCommodity, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull RoundedImageView riIcon, @NonNull RoundedImageView riRightImage,
      @NonNull RoundedImageView rileftImage, @NonNull TextView tvLeft, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvRight, @NonNull TextView tvRightName,
      @NonNull TextView tvSales, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flow = flow;
    this.imlefticon = imlefticon;
    this.imrighticon = imrighticon;
    this.llCommodity = llCommodity;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.riIcon = riIcon;
    this.riRightImage = riRightImage;
    this.rileftImage = rileftImage;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRight = tvRight;
    this.tvRightName = tvRightName;
    this.tvSales = tvSales;
    this.tvTime = tvTime;
  }

  /**
   * Returns the view to hand to a list adapter or to attach elsewhere. It is the same object bind
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. Use the
   * three-argument form when the view will live inside a known ViewGroup.
   */
  @NonNull
  public static ItemKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ItemKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout parameters that
    // suit parent while leaving the adding to the step below. The view returned is the layout's
    // own root, not parent.
    View root = inflater.inflate(R.layout.item_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child under rootView. The order of the lookups decides which ID is
   * reported when more than one view is missing.
   */
  @NonNull
  public static ItemKefuBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break the error message can name
    // exactly which view was absent.
    int id;
    // The labelled block is a single exit for every failed lookup: a break skips the return and
    // falls through to the throw below. For example, if tvPrice is absent, id still holds
    // R.id.tvPrice when control leaves the block.
    missingId: {
      id = R.id.flow;
      TagFlowLayout flow = rootView.findViewById(id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.imlefticon;
      RoundedImageView imlefticon = rootView.findViewById(id);
      if (imlefticon == null) {
        break missingId;
      }

      id = R.id.imrighticon;
      RoundedImageView imrighticon = rootView.findViewById(id);
      if (imrighticon == null) {
        break missingId;
      }

      id = R.id.llCommodity;
      LinearLayout llCommodity = rootView.findViewById(id);
      if (llCommodity == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      // The field llRight is backed by the resource ID ll_right, so any rename on either side must
      // keep this pairing.
      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.riIcon;
      RoundedImageView riIcon = rootView.findViewById(id);
      if (riIcon == null) {
        break missingId;
      }

      id = R.id.riRightImage;
      RoundedImageView riRightImage = rootView.findViewById(id);
      if (riRightImage == null) {
        break missingId;
      }

      id = R.id.rileftImage;
      RoundedImageView rileftImage = rootView.findViewById(id);
      if (rileftImage == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvRightName;
      TextView tvRightName = rootView.findViewById(id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tvSales;
      TextView tvSales = rootView.findViewById(id);
      if (tvSales == null) {
        break missingId;
      }

      // Likewise, the field tvTime is read from the ID tv_time rather than from a name matching
      // the field.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. If the root is not a LinearLayout, this
      // cast throws ClassCastException instead of the missing-view error.
      return new ItemKefuBinding((LinearLayout) rootView, flow, imlefticon, imrighticon,
          llCommodity, llLeft, llRight, riIcon, riRightImage, rileftImage, tvLeft, tvName, tvPrice,
          tvRight, tvRightName, tvSales, tvTime);
    }
    // Turns the int ID into its resource name, so the message reads as a layout ID and not a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects an OrderFra's view fields to views in an inflated layout and releases them later. The
 * constructor looks up each view by id in source and stores it, typed, on the target. unbind must
 * be called at most once; it clears the target's fields so the fragment no longer holds those
 * views.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mj6789.mjycg.R;

public class OrderFra_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private OrderFra target;

  public OrderFra_ViewBinding(OrderFra target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source or
    // the view found has another type.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.imgRiderDelivery = Utils.findRequiredViewAsType(source, R.id.img_rider_delivery, "field 'imgRiderDelivery'", ImageView.class);
    target.imKuaidi = Utils.findRequiredViewAsType(source, R.id.imKuaidi, "field 'imKuaidi'", ImageView.class);
    target.imShequ = Utils.findRequiredViewAsType(source, R.id.imShequ, "field 'imShequ'", ImageView.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tvCommunityName, "field 'tvCommunityName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tvDistrict, "field 'tvDistrict'", TextView.class);
    target.tvSettleDirection = Utils.findRequiredViewAsType(source, R.id.tvSettleDirection, "field 'tvSettleDirection'", TextView.class);
    target.imIcon = Utils.findRequiredViewAsType(source, R.id.imIcon, "field 'imIcon'", RoundedImageView.class);
    target.tvPaymentAcount = Utils.findRequiredViewAsType(source, R.id.tvPaymentAcount, "field 'tvPaymentAcount'", TextView.class);
    target.llSite = Utils.findRequiredViewAsType(source, R.id.llSite, "field 'llSite'", LinearLayout.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tvPayment, "field 'tvPayment'", TextView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFra target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeated call hits the check above.
    this.target = null;

    target.recycle = null;
    target.imgRiderDelivery = null;
    target.imKuaidi = null;
    target.imShequ = null;
    target.tvCommunityName = null;
    target.tvMobile = null;
    target.tvDistrict = null;
    target.tvSettleDirection = null;
    target.imIcon = null;
    target.tvPaymentAcount = null;
    target.llSite = null;
    target.tvPayment = null;
    target.tvNull = null;
  }
}

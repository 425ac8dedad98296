/*
 * Connects the fragment's bound fields and its onClick handler to the views of an inflated layout,
 * and undoes that on unbind. The constructor looks up each id in source, casts the view to the
 * field's type and stores it on the target. The four clickable views get listeners that forward to
 * target.onClick and are kept so unbind can detach them. unbind clears the target reference first,
 * then nulls each bound field and listener.
 */
package com.mj6789.mjycg.tuanfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mj6789.mjycg.R;

public class ShenQingTuanZhangFragment_ViewBinding implements Unbinder {
  private ShenQingTuanZhangFragment target;

  private View imageLogoClickView;

  private View tv1ClickView;

  private View llViewLocationClickView;

  private View okIDClickView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source or has the
   * wrong type, and the message names the field from the given description.
   */
  public ShenQingTuanZhangFragment_ViewBinding(final ShenQingTuanZhangFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageLogo, "field 'imageLogo' and method 'onClick'");
    target.imageLogo = Utils.castView(view, R.id.imageLogo, "field 'imageLogo'", ImageView.class);
    imageLogoClickView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself, so
    // a fast double tap on a button runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    target.edit3 = Utils.findRequiredViewAsType(source, R.id.edit3, "field 'edit3'", EditText.class);
    target.edit4 = Utils.findRequiredViewAsType(source, R.id.edit4, "field 'edit4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llViewLocation, "field 'llViewLocation' and method 'onClick'");
    target.llViewLocation = Utils.castView(view, R.id.llViewLocation, "field 'llViewLocation'", LinearLayout.class);
    llViewLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit5 = Utils.findRequiredViewAsType(source, R.id.edit5, "field 'edit5'", EditText.class);
    target.edit6 = Utils.findRequiredViewAsType(source, R.id.edit6, "field 'edit6'", EditText.class);
    target.edit7 = Utils.findRequiredViewAsType(source, R.id.edit7, "field 'edit7'", EditText.class);
    view = Utils.findRequiredView(source, R.id.okID, "field 'okID' and method 'onClick'");
    target.okID = Utils.castView(view, R.id.okID, "field 'okID'", TextView.class);
    okIDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShenQingTuanZhangFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its view is destroyed.
    target.imageLogo = null;
    target.edit1 = null;
    target.edit2 = null;
    target.edit3 = null;
    target.edit4 = null;
    target.tv1 = null;
    target.llViewLocation = null;
    target.edit5 = null;
    target.edit6 = null;
    target.edit7 = null;
    target.okID = null;
    target.rcvImg = null;

    // Detaching the listeners removes their hold on the fragment through target.
    imageLogoClickView.setOnClickListener(null);
    imageLogoClickView = null;
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    llViewLocationClickView.setOnClickListener(null);
    llViewLocationClickView = null;
    okIDClickView.setOnClickListener(null);
    okIDClickView = null;
  }
}

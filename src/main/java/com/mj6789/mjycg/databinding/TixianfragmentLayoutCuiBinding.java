/*
 * Binds a layout whose LinearLayout root contains two Buttons, an EditText, four TextViews and a
 * ViewPager, exposing each as a final field. inflate builds the views from the layout resource and
 * hands the root to bind, which must find all eight children by id before it constructs the
 * binding. Every field is final and set only in the private constructor, so no binding can exist
 * with a missing view. The first absent id stops construction with a NullPointerException that
 * names it.
 */
package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mj6789.mjycg.R;

public final class TixianfragmentLayoutCuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final TextView okID;

  @NonNull
  public final TextView quanBuTv;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvYuJiTime;

  @NonNull
  public final ViewPager viewPager;

  private TixianfragmentLayoutCuiBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull EditText edit1, @NonNull TextView okID,
      @NonNull TextView quanBuTv, @NonNull TextView tvAllMoney, @NonNull TextView tvYuJiTime,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.edit1 = edit1;
    this.okID = okID;
    this.quanBuTv = quanBuTv;
    this.tvAllMoney = tvAllMoney;
    this.tvYuJiTime = tvYuJiTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TixianfragmentLayoutCuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only shapes layout params. A true attachToParent
   * adds the root with addView, which requires a non-null parent.
   */
  @NonNull
  public static TixianfragmentLayoutCuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tixianfragment_layout_cui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TixianfragmentLayoutCuiBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    // The eight lookups run in field order from btn1 to viewPager, so when several ids are absent
    // only the earliest is reported. For example, btn2 is reported when both btn2 and okID are
    // missing.
    missingId: {
      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.edit1;
      EditText edit1 = rootView.findViewById(id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.okID;
      TextView okID = rootView.findViewById(id);
      if (okID == null) {
        break missingId;
      }

      id = R.id.quanBuTv;
      TextView quanBuTv = rootView.findViewById(id);
      if (quanBuTv == null) {
        break missingId;
      }

      id = R.id.tvAllMoney;
      TextView tvAllMoney = rootView.findViewById(id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tvYuJiTime;
      TextView tvYuJiTime = rootView.findViewById(id);
      if (tvYuJiTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The lookup result is cast to the variable's type when assigned, so a view with this id but
      // of another class fails with ClassCastException rather than at the null test.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout root.
      return new TixianfragmentLayoutCuiBinding((LinearLayout) rootView, btn1, btn2, edit1, okID,
          quanBuTv, tvAllMoney, tvYuJiTime, viewPager);
    }
    // Converts the numeric id into its package:type/entry name, so the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

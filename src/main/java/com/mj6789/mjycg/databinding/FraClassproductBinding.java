/*
 * Binds the fra_classproduct layout, whose LinearLayout root holds sixteen required views: image
 * views, linear layouts, text views, a RecyclerView, a SmartRefreshLayout from the scwang refresh
 * library, and one plain View. The inflate overloads build the view tree and always pass its root
 * to bind. bind runs one lookup per field in alphabetical order of field names and jumps to the
 * error path at the first null. So a binding exists only when every view is present, and it keeps
 * each one in a final public field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mj6789.mjycg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FraClassproductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imCut;

  @NonNull
  public final ImageView imGood;

  @NonNull
  public final ImageView imPrice;

  @NonNull
  public final ImageView imSales;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llGood;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSales;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Typed as the scwang SmartRefreshLayout, so the layout must declare that exact class or a
   * subclass under R.id.smart.
   */
  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTall;

  /**
   * Kept as a plain View, so any widget with this ID is accepted.
   */
  @NonNull
  public final View viewyinying;

  /**
   * Takes the root and the sixteen children in the same order bind finds them; from bind, each
   * argument is non-null.
   */
  private FraClassproductBinding(@NonNull LinearLayout rootView, @NonNull ImageView imCut,
      @NonNull ImageView imGood, @NonNull ImageView imPrice, @NonNull ImageView imSales,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llGood, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llSales, @NonNull LinearLayout llSort,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout smart, @NonNull TextView tvLow,
      @NonNull TextView tvNoData, @NonNull TextView tvTall, @NonNull View viewyinying) {
    this.rootView = rootView;
    this.imCut = imCut;
    this.imGood = imGood;
    this.imPrice = imPrice;
    this.imSales = imSales;
    this.ivNoData = ivNoData;
    this.llGood = llGood;
    this.llNoData = llNoData;
    this.llPrice = llPrice;
    this.llSales = llSales;
    this.llSort = llSort;
    this.recycle = recycle;
    this.smart = smart;
    this.tvLow = tvLow;
    this.tvNoData = tvNoData;
    this.tvTall = tvTall;
    this.viewyinying = viewyinying;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraClassproductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params are applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraClassproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root instead of the parent; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.fra_classproduct, parent, false);
    // Attaching happens only here, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraClassproductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: the first null ends the search, and
      // later views are not checked.
      id = R.id.imCut;
      ImageView imCut = rootView.findViewById(id);
      if (imCut == null) {
        break missingId;
      }

      id = R.id.imGood;
      ImageView imGood = rootView.findViewById(id);
      if (imGood == null) {
        break missingId;
      }

      id = R.id.imPrice;
      ImageView imPrice = rootView.findViewById(id);
      if (imPrice == null) {
        break missingId;
      }

      id = R.id.imSales;
      ImageView imSales = rootView.findViewById(id);
      if (imSales == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.llGood;
      LinearLayout llGood = rootView.findViewById(id);
      if (llGood == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llSales;
      LinearLayout llSales = rootView.findViewById(id);
      if (llSales == null) {
        break missingId;
      }

      id = R.id.llSort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.smart;
      // findViewById is generic, so the view found under R.id.smart must be a SmartRefreshLayout
      // or this assignment throws ClassCastException.
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = rootView.findViewById(id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTall;
      TextView tvTall = rootView.findViewById(id);
      if (tvTall == null) {
        break missingId;
      }

      id = R.id.viewyinying;
      // The last lookup; passing it means all sixteen views were found.
      View viewyinying = rootView.findViewById(id);
      if (viewyinying == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the inflated root to have that type; otherwise a
      // ClassCastException follows even though all children exist.
      return new FraClassproductBinding((LinearLayout) rootView, imCut, imGood, imPrice, imSales,
          ivNoData, llGood, llNoData, llPrice, llSales, llSort, recycle, smart, tvLow, tvNoData,
          tvTall, viewyinying);
    }
    // Only a break reaches this point, so id holds the first missing view in lookup order; if
    // llSort and tvTall are both absent, the message names llSort, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the root LinearLayout and nine required child views of one layout in a single object, so
 * callers reach them as final fields instead of repeated lookups. Callers get an instance from
 * either inflate overload, which inflates the layout resource and passes its root to bind. They
 * can also call bind directly on a view tree that was inflated elsewhere. bind looks up every
 * child by id and either builds the binding or throws, so a returned instance never holds a null
 * view.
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

public final class ShouyiinfofragmentLayoutCuiBinding implements ViewBinding {
  /**
   * Holds the exact view object that was handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView finishBack;

  @NonNull
  public final ImageView noData;

  @NonNull
  public final LinearLayout noDataLinView;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final TextView selectType;

  @NonNull
  public final TextView selectedUser;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ShouyiinfofragmentLayoutCuiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView finishBack, @NonNull ImageView noData,
      @NonNull LinearLayout noDataLinView, @NonNull TextView noDataText,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectTime,
      @NonNull TextView selectType, @NonNull TextView selectedUser,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.finishBack = finishBack;
    this.noData = noData;
    this.noDataLinView = noDataLinView;
    this.noDataText = noDataText;
    this.recyclerView = recyclerView;
    this.selectTime = selectTime;
    this.selectType = selectType;
    this.selectedUser = selectedUser;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout through a covariant override, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ShouyiinfofragmentLayoutCuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies the root's layout
   * params. When attachToParent is true the root is added with addView afterward, so parent must
   * be non-null in that case.
   */
  @NonNull
  public static ShouyiinfofragmentLayoutCuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shouyiinfofragment_layout_cui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShouyiinfofragmentLayoutCuiBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    // Checks run in field order, so if several ids are missing only the earliest is reported. For
    // example, a layout lacking both noData and recyclerView fails naming noData.
    missingId: {
      id = R.id.finishBack;
      ImageView finishBack = rootView.findViewById(id);
      if (finishBack == null) {
        break missingId;
      }

      id = R.id.noData;
      ImageView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.noDataLinView;
      LinearLayout noDataLinView = rootView.findViewById(id);
      if (noDataLinView == null) {
        break missingId;
      }

      id = R.id.noDataText;
      TextView noDataText = rootView.findViewById(id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectTime;
      TextView selectTime = rootView.findViewById(id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.selectType;
      TextView selectType = rootView.findViewById(id);
      if (selectType == null) {
        break missingId;
      }

      id = R.id.selectedUser;
      TextView selectedUser = rootView.findViewById(id);
      if (selectedUser == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ShouyiinfofragmentLayoutCuiBinding((LinearLayout) rootView, finishBack, noData,
          noDataLinView, noDataText, recyclerView, selectTime, selectType, selectedUser,
          smartRefreshLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

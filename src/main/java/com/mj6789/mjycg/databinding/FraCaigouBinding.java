/*
 * Collects the views of the fra_caigou layout into one object, so callers reach them as typed
 * fields instead of repeated lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind looks up six child views by ID, stops at the first one absent, and otherwise
 * builds the instance through the private constructor. Every field is final and set once, so a
 * binding keeps pointing at the views of the one root it was made from.
 */
package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mj6789.mjycg.R;

public final class FraCaigouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView RecyclerViewLeft;

  @NonNull
  public final RecyclerView RecyclerViewRight;

  @NonNull
  public final ImageView imShopCar;

  @NonNull
  public final LinearLayout llSeach;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvSearch;

  private FraCaigouBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RecyclerViewLeft, @NonNull RecyclerView RecyclerViewRight,
      @NonNull ImageView imShopCar, @NonNull LinearLayout llSeach, @NonNull TextView tvCartCount,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.RecyclerViewLeft = RecyclerViewLeft;
    this.RecyclerViewRight = RecyclerViewRight;
    this.imShopCar = imShopCar;
    this.llSeach = llSeach;
    this.tvCartCount = tvCartCount;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind checked and cast, so every child field was found by a lookup
    // starting from this view.
    return rootView;
  }

  @NonNull
  public static FraCaigouBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraCaigouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent instead of the new layout root, and bind must receive the root; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fra_caigou, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraCaigouBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in ASCII order of the field names, so the two uppercase RecyclerView fields
      // are checked before the lowercase ones.
      id = R.id.RecyclerViewLeft;
      RecyclerView RecyclerViewLeft = rootView.findViewById(id);
      if (RecyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.RecyclerViewRight;
      RecyclerView RecyclerViewRight = rootView.findViewById(id);
      if (RecyclerViewRight == null) {
        break missingId;
      }

      id = R.id.imShopCar;
      ImageView imShopCar = rootView.findViewById(id);
      if (imShopCar == null) {
        break missingId;
      }

      id = R.id.llSeach;
      LinearLayout llSeach = rootView.findViewById(id);
      if (llSeach == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root itself to be
      // a RelativeLayout.
      return new FraCaigouBinding((RelativeLayout) rootView, RecyclerViewLeft, RecyclerViewRight,
          imShopCar, llSeach, tvCartCount, tvSearch);
    }
    // Reached only through a break, so id names the first missing view in lookup order; if both
    // tvCartCount and tvSearch are absent, only tvCartCount is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

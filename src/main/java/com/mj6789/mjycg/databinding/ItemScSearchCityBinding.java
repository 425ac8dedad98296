/*
 * Inflates or wraps the item_sc_search_city layout and holds its LinearLayout root and a
 * ClearEditText named words. The two inflate overloads differ only in parent handling, and both
 * defer to bind for lookup and validation.
 */
package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.view.ClearEditText;

public final class ItemScSearchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText words;

  private ItemScSearchCityBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText words) {
    this.rootView = rootView;
    this.words = words;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sc_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScSearchCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If words is missing, its id is recorded and the break skips the constructor, ending in a
      // NullPointerException that carries the resource name.
      ClearEditText words = rootView.findViewById(R.id.words);
      if (words == null) {
        id = R.id.words;
        break missingId;
      }
      return new ItemScSearchCityBinding((LinearLayout) rootView, words);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_sc_locate_city layout and holds its LinearLayout root plus two
 * TextViews. The root is also exposed as llParent, so both fields point at one object, and only
 * character and tv_located_city are looked up and checked.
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

import com.mj6789.mjycg.R;

public final class ItemScLocateCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView character;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvLocatedCity;

  private ItemScLocateCityBinding(@NonNull LinearLayout rootView, @NonNull TextView character,
      @NonNull LinearLayout llParent, @NonNull TextView tvLocatedCity) {
    this.rootView = rootView;
    this.character = character;
    this.llParent = llParent;
    this.tvLocatedCity = tvLocatedCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScLocateCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScLocateCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. addView below attaches the root when asked, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.item_sc_locate_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScLocateCityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when both text views are absent the exception names
    // character, the first one tried.
    missingId: {
      TextView character = rootView.findViewById(R.id.character);
      if (character == null) {
        id = R.id.character;
        break missingId;
      }
      // The root view itself is the llParent layout.
      LinearLayout llParent = (LinearLayout) rootView;

      TextView tvLocatedCity = rootView.findViewById(R.id.tv_located_city);
      if (tvLocatedCity == null) {
        id = R.id.tv_located_city;
        break missingId;
      }
      // A root that is not a LinearLayout has already failed at the llParent cast above, so this
      // cast always succeeds here.
      return new ItemScLocateCityBinding((LinearLayout) rootView, character, llParent,
          tvLocatedCity);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

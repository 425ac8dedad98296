/*
 * Binds the item_kuaidicopnameadapter_layout layout, whose LinearLayout root holds one required
 * TextView, tv1Name. inflate builds the root and delegates to bind. bind throws with tv1Name's ID
 * when that view is absent, so a binding instance always holds both views.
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

public final class ItemKuaidicopnameadapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1Name;

  /**
   * Private, so bind is the only caller, and it passes tv1Name only after checking it is non-null.
   */
  private ItemKuaidicopnameadapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv1Name) {
    this.rootView = rootView;
    this.tv1Name = tv1Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets default layout parameters. List adapters usually need the
   * three-argument form instead.
   */
  @NonNull
  public static ItemKuaidicopnameadapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKuaidicopnameadapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The inflater only borrows layout parameters
    // from parent here, and the attach is done below.
    View root = inflater.inflate(R.layout.item_kuaidicopnameadapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKuaidicopnameadapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. If it fails, control jumps straight to the throw with id still set to
      // R.id.tv1Name.
      id = R.id.tv1Name;
      TextView tv1Name = rootView.findViewById(id);
      if (tv1Name == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemKuaidicopnameadapterLayoutBinding((LinearLayout) rootView, tv1Name);
    }
    // The message carries the resource name of the missing ID rather than its raw int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the address form layout: three EditText inputs, a TextView at edit3,
 * an ImageView and a TextView okID, all under a root LinearLayout. A caller builds it through one
 * of the inflate overloads or through bind on an already inflated view. Either way every view is
 * fetched once and kept in a final field. bind fails with a NullPointerException naming the first
 * view it cannot find.
 */
package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mj6789.mjycg.R;

public final class AddaddressfragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  /**
   * Declared as TextView, unlike its EditText neighbours, so only TextView methods are available
   * through this field.
   */
  @NonNull
  public final TextView edit3;

  @NonNull
  public final EditText edit4;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final TextView okID;

  private AddaddressfragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edit1,
      @NonNull EditText edit2, @NonNull TextView edit3, @NonNull EditText edit4,
      @NonNull ImageView imageState, @NonNull TextView okID) {
    this.rootView = rootView;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.imageState = imageState;
    this.okID = okID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddaddressfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddaddressfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addaddressfragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddaddressfragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null; if edit1 and edit2 are found
    // but edit3 is not, the error names edit3 and the later views are never searched.
    missingId: {
      id = R.id.edit1;
      EditText edit1 = rootView.findViewById(id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit2;
      EditText edit2 = rootView.findViewById(id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.edit3;
      TextView edit3 = rootView.findViewById(id);
      if (edit3 == null) {
        break missingId;
      }

      id = R.id.edit4;
      EditText edit4 = rootView.findViewById(id);
      if (edit4 == null) {
        break missingId;
      }

      id = R.id.imageState;
      ImageView imageState = rootView.findViewById(id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.okID;
      TextView okID = rootView.findViewById(id);
      if (okID == null) {
        break missingId;
      }

      return new AddaddressfragmentLayoutBinding((LinearLayout) rootView, edit1, edit2, edit3,
          edit4, imageState, okID);
    }
    // Reached only through a break, so id still holds the id of the missing view; getResourceName
    // turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

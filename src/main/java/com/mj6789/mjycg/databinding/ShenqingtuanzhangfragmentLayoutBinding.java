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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mj6789.mjycg.R;

public final class ShenqingtuanzhangfragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  @NonNull
  public final EditText edit3;

  @NonNull
  public final EditText edit4;

  @NonNull
  public final EditText edit5;

  @NonNull
  public final EditText edit6;

  @NonNull
  public final EditText edit7;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout llViewLocation;

  @NonNull
  public final TextView okID;

  @NonNull
  public final RecyclerView rcvImg;

  @NonNull
  public final TextView tv1;

  private ShenqingtuanzhangfragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText edit1, @NonNull EditText edit2, @NonNull EditText edit3,
      @NonNull EditText edit4, @NonNull EditText edit5, @NonNull EditText edit6,
      @NonNull EditText edit7, @NonNull ImageView imageLogo,
      @NonNull LinearLayout llViewLocation, @NonNull TextView okID,
      @NonNull RecyclerView rcvImg, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.edit5 = edit5;
    this.edit6 = edit6;
    this.edit7 = edit7;
    this.imageLogo = imageLogo;
    this.llViewLocation = llViewLocation;
    this.okID = okID;
    this.rcvImg = rcvImg;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShenqingtuanzhangfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is detached, and the caller decides where to
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShenqingtuanzhangfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, and attaching follows separately. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.shenqingtuanzhangfragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShenqingtuanzhangfragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the layout had edit1 to edit4 but no edit5, the fifth check breaks out here.
    // id still equals R.id.edit5, so the message names edit5. The later lookups are skipped.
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
      EditText edit3 = rootView.findViewById(id);
      if (edit3 == null) {
        break missingId;
      }

      id = R.id.edit4;
      EditText edit4 = rootView.findViewById(id);
      if (edit4 == null) {
        break missingId;
      }

      id = R.id.edit5;
      EditText edit5 = rootView.findViewById(id);
      if (edit5 == null) {
        break missingId;
      }

      id = R.id.edit6;
      EditText edit6 = rootView.findViewById(id);
      if (edit6 == null) {
        break missingId;
      }

      id = R.id.edit7;
      EditText edit7 = rootView.findViewById(id);
      if (edit7 == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.llViewLocation;
      LinearLayout llViewLocation = rootView.findViewById(id);
      if (llViewLocation == null) {
        break missingId;
      }

      id = R.id.okID;
      TextView okID = rootView.findViewById(id);
      if (okID == null) {
        break missingId;
      }

      // The layout id is rcv_img, while the field is named rcvImg.
      id = R.id.rcv_img;
      RecyclerView rcvImg = rootView.findViewById(id);
      if (rcvImg == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // Every lookup has passed at this point. The root is cast, so a root that is not a
      // NestedScrollView throws ClassCastException instead of the missing-view error.
      return new ShenqingtuanzhangfragmentLayoutBinding((NestedScrollView) rootView, edit1, edit2,
          edit3, edit4, edit5, edit6, edit7, imageLogo, llViewLocation, okID, rcvImg, tv1);
    }
    // Converts the recorded id into its resource name for the exception text. Only the first
    // missing view is reported, even if others are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

public final class ShenqingtuikuanfragmentCuiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final ImageView imageShou1;

  @NonNull
  public final ImageView imageShou2;

  @NonNull
  public final TextView okID;

  @NonNull
  public final RecyclerView rcvImg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView. Scrolling or other changes through setting act on the root scroll
   * container.
   */
  @NonNull
  public final NestedScrollView setting;

  @NonNull
  public final LinearLayout shouView1;

  @NonNull
  public final LinearLayout shouView2;

  @NonNull
  public final TextView tv1;

  private ShenqingtuikuanfragmentCuiBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText edit1, @NonNull ImageView imageShou1, @NonNull ImageView imageShou2,
      @NonNull TextView okID, @NonNull RecyclerView rcvImg, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView setting, @NonNull LinearLayout shouView1,
      @NonNull LinearLayout shouView2, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.edit1 = edit1;
    this.imageShou1 = imageShou1;
    this.imageShou2 = imageShou2;
    this.okID = okID;
    this.rcvImg = rcvImg;
    this.recyclerView = recyclerView;
    this.setting = setting;
    this.shouView1 = shouView1;
    this.shouView2 = shouView2;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShenqingtuikuanfragmentCuiBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShenqingtuikuanfragmentCuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; the optional addView below does the attaching and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.shenqingtuikuanfragment_cui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShenqingtuikuanfragmentCuiBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in order, and the first null jumps past the constructor call. id then
    // identifies the missing view, so the thrown message names the earliest one absent.
    missingId: {
      id = R.id.edit1;
      EditText edit1 = rootView.findViewById(id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.imageShou1;
      ImageView imageShou1 = rootView.findViewById(id);
      if (imageShou1 == null) {
        break missingId;
      }

      id = R.id.imageShou2;
      ImageView imageShou2 = rootView.findViewById(id);
      if (imageShou2 == null) {
        break missingId;
      }

      id = R.id.okID;
      TextView okID = rootView.findViewById(id);
      if (okID == null) {
        break missingId;
      }

      id = R.id.rcv_img;
      RecyclerView rcvImg = rootView.findViewById(id);
      if (rcvImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for. A root of another type throws
      // ClassCastException here, before shouView1 and later views are checked.
      NestedScrollView setting = (NestedScrollView) rootView;

      id = R.id.shouView1;
      LinearLayout shouView1 = rootView.findViewById(id);
      if (shouView1 == null) {
        break missingId;
      }

      id = R.id.shouView2;
      LinearLayout shouView2 = rootView.findViewById(id);
      if (shouView2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as setting, which is why both fields
      // refer to the same view.
      return new ShenqingtuikuanfragmentCuiBinding((NestedScrollView) rootView, edit1, imageShou1,
          imageShou2, okID, rcvImg, recyclerView, setting, shouView1, shouView2, tv1);
    }
    // The numeric id becomes a resource name here so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

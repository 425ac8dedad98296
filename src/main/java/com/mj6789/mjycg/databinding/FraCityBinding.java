/*
 * Binds the fra_city layout: a LinearLayout root with eight required descendants, including a
 * RecyclerView, the project's SideBar view and two RelativeLayouts. Inflation always goes through
 * bind, which looks each view up in field-name order. The first lookup that returns null aborts
 * the binding with the resource name of that ID. When all lookups succeed, the private constructor
 * stores them in final fields.
 */
package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.view.SideBar;

public final class FraCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.activity_main; the Java names of fields built from underscore IDs use camel
   * case, as with contactDialog, filterEdit and tvBack.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final RecyclerView citys;

  @NonNull
  public final TextView contactDialog;

  /**
   * Kept as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View fengexian;

  @NonNull
  public final TextView filterEdit;

  /**
   * Typed as the project's SideBar class rather than a framework widget.
   */
  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvBack;

  private FraCityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout activityMain,
      @NonNull RecyclerView citys, @NonNull TextView contactDialog, @NonNull View fengexian,
      @NonNull TextView filterEdit, @NonNull SideBar sidebar, @NonNull RelativeLayout top,
      @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.citys = citys;
    this.contactDialog = contactDialog;
    this.fengexian = fengexian;
    this.filterEdit = filterEdit;
    this.sidebar = sidebar;
    this.top = top;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root, which bind needs; the
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fra_city, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraCityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_main;
      RelativeLayout activityMain = rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.citys;
      RecyclerView citys = rootView.findViewById(id);
      if (citys == null) {
        break missingId;
      }

      id = R.id.contact_dialog;
      TextView contactDialog = rootView.findViewById(id);
      if (contactDialog == null) {
        break missingId;
      }

      id = R.id.fengexian;
      View fengexian = rootView.findViewById(id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.filter_edit;
      TextView filterEdit = rootView.findViewById(id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.sidebar;
      // findViewById is generic, so the view under R.id.sidebar must really be a SideBar or this
      // assignment throws ClassCastException.
      SideBar sidebar = rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new FraCityBinding((LinearLayout) rootView, activityMain, citys, contactDialog,
          fengexian, filterEdit, sidebar, top, tvBack);
    }
    // The throw is reached only by a break, with id still set to the lookup that failed; if tvBack
    // alone is absent, the message names tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

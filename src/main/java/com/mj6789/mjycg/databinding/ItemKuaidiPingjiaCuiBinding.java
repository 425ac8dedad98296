/*
 * Binds the item_kuaidi_pingjia_cui layout: a LinearLayout root holding an EditText, a
 * FeedBackGridView, an ImageView, a RecyclerView, a SimpleRatingBar from the simpleratingbar
 * library and three text views. inflate builds the root and passes it to bind. bind looks up each
 * child by ID and throws with the name of the first one it cannot find. llView is the root itself
 * rather than a looked-up child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.view.FeedBackGridView;

/**
 * Holds references only. The RecyclerView's adapter, the rating value and the EditText contents
 * are all left to whoever uses the binding.
 */
public final class ItemKuaidiPingjiaCuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final FeedBackGridView gvBannerImage;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RecyclerView rcvImg;

  @NonNull
  public final SimpleRatingBar simpleRatingBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Private, so bind is the only way to build one, and it guarantees that every view passed in is
   * non-null.
   */
  private ItemKuaidiPingjiaCuiBinding(@NonNull LinearLayout rootView, @NonNull EditText edit1,
      @NonNull FeedBackGridView gvBannerImage, @NonNull ImageView imageLogo,
      @NonNull LinearLayout llView, @NonNull RecyclerView rcvImg,
      @NonNull SimpleRatingBar simpleRatingBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.edit1 = edit1;
    this.gvBannerImage = gvBannerImage;
    this.imageLogo = imageLogo;
    this.llView = llView;
    this.rcvImg = rcvImg;
    this.simpleRatingBar = simpleRatingBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKuaidiPingjiaCuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKuaidiPingjiaCuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching happens afterwards and only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kuaidi_pingjia_cui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKuaidiPingjiaCuiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit1;
      EditText edit1 = rootView.findViewById(id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.gvBannerImage;
      FeedBackGridView gvBannerImage = rootView.findViewById(id);
      if (gvBannerImage == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      // There is no ID lookup here: the root is reused as llView, so llView == getRoot(). A root
      // of any other type fails this cast with ClassCastException.
      LinearLayout llView = (LinearLayout) rootView;

      // The field rcvImg is read from the resource ID rcv_img, so any rename must keep the two
      // matched.
      id = R.id.rcv_img;
      RecyclerView rcvImg = rootView.findViewById(id);
      if (rcvImg == null) {
        break missingId;
      }

      // The rating bar is a custom view from the simpleratingbar library. The layout must declare
      // it with that class for the returned reference to have this type.
      id = R.id.simpleRatingBar;
      SimpleRatingBar simpleRatingBar = rootView.findViewById(id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null.
      return new ItemKuaidiPingjiaCuiBinding((LinearLayout) rootView, edit1, gvBannerImage,
          imageLogo, llView, rcvImg, simpleRatingBar, tv1, tv2, tv3);
    }
    // id names the lookup that broke out of the block. For example, if edit1 exists but
    // gvBannerImage does not, the message carries R.id.gvBannerImage's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

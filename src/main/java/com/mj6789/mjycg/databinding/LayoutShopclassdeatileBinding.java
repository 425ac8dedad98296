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

public final class LayoutShopclassdeatileBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout because bind casts the root to that type before storing
     * it; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView ShopRecycle;

    @NonNull
    public final ImageView imHaoping;

    @NonNull
    public final ImageView imJuli;

    @NonNull
    public final ImageView imXiaoliang;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final LinearLayout llHaoping;

    @NonNull
    public final LinearLayout llJuli;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final LinearLayout llSort;

    @NonNull
    public final LinearLayout llXiaoliang;

    /**
     * Typed as SmartRefreshLayout, so the layout must use that class under this id or bind fails
     * at the assignment.
     */
    @NonNull
    public final SmartRefreshLayout smart;

    @NonNull
    public final TextView tvHaoping;

    @NonNull
    public final TextView tvJuli;

    @NonNull
    public final TextView tvLow;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTall;

    @NonNull
    public final TextView tvXiaoliang;

    /**
     * Declared as plain View, so any view class carrying this id is accepted without a type check.
     */
    @NonNull
    public final View viewyinying;

    /**
     * Only bind calls this, after all eighteen lookups have returned non-null views, so no field
     * can hold null.
     */
    private LayoutShopclassdeatileBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView ShopRecycle, @NonNull ImageView imHaoping,
            @NonNull ImageView imJuli, @NonNull ImageView imXiaoliang, @NonNull ImageView ivNoData,
            @NonNull LinearLayout llHaoping, @NonNull LinearLayout llJuli,
            @NonNull LinearLayout llNoData, @NonNull LinearLayout llSort,
            @NonNull LinearLayout llXiaoliang, @NonNull SmartRefreshLayout smart,
            @NonNull TextView tvHaoping, @NonNull TextView tvJuli, @NonNull TextView tvLow,
            @NonNull TextView tvNoData, @NonNull TextView tvTall, @NonNull TextView tvXiaoliang,
            @NonNull View viewyinying) {
        this.rootView = rootView;
        this.ShopRecycle = ShopRecycle;
        this.imHaoping = imHaoping;
        this.imJuli = imJuli;
        this.imXiaoliang = imXiaoliang;
        this.ivNoData = ivNoData;
        this.llHaoping = llHaoping;
        this.llJuli = llJuli;
        this.llNoData = llNoData;
        this.llSort = llSort;
        this.llXiaoliang = llXiaoliang;
        this.smart = smart;
        this.tvHaoping = tvHaoping;
        this.tvJuli = tvJuli;
        this.tvLow = tvLow;
        this.tvNoData = tvNoData;
        this.tvTall = tvTall;
        this.tvXiaoliang = tvXiaoliang;
        this.viewyinying = viewyinying;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind: the inflated layout root, not the parent
        // it may have been added to.
        return rootView;
    }

    @NonNull
    public static LayoutShopclassdeatileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no layout params until
        // a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShopclassdeatileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent shape the root's layout params
        // while inflate still returns the root itself, which bind needs; addView then does the
        // attaching. A null parent with attachToParent true fails there with NullPointerException.
        View root = inflater.inflate(R.layout.layout_shopclassdeatile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each typed local takes the result of the generic findViewById. A view found under the right
     * id but of another class therefore throws ClassCastException at that assignment rather than
     * the missing-view message. For example, if tvLow is absent, the thirteen lookups from
     * ShopRecycle to tvJuli succeed, id is left at the tvLow id, and the later lookups never run.
     */
    @NonNull
    public static LayoutShopclassdeatileBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.ShopRecycle;
            RecyclerView ShopRecycle = rootView.findViewById(id);
            if (ShopRecycle == null) {
                break missingId;
            }

            id = R.id.imHaoping;
            ImageView imHaoping = rootView.findViewById(id);
            if (imHaoping == null) {
                break missingId;
            }

            id = R.id.imJuli;
            ImageView imJuli = rootView.findViewById(id);
            if (imJuli == null) {
                break missingId;
            }

            id = R.id.imXiaoliang;
            ImageView imXiaoliang = rootView.findViewById(id);
            if (imXiaoliang == null) {
                break missingId;
            }

            id = R.id.ivNoData;
            ImageView ivNoData = rootView.findViewById(id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.llHaoping;
            LinearLayout llHaoping = rootView.findViewById(id);
            if (llHaoping == null) {
                break missingId;
            }

            id = R.id.llJuli;
            LinearLayout llJuli = rootView.findViewById(id);
            if (llJuli == null) {
                break missingId;
            }

            id = R.id.llNoData;
            LinearLayout llNoData = rootView.findViewById(id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.llSort;
            LinearLayout llSort = rootView.findViewById(id);
            if (llSort == null) {
                break missingId;
            }

            id = R.id.llXiaoliang;
            LinearLayout llXiaoliang = rootView.findViewById(id);
            if (llXiaoliang == null) {
                break missingId;
            }

            id = R.id.smart;
            SmartRefreshLayout smart = rootView.findViewById(id);
            if (smart == null) {
                break missingId;
            }

            id = R.id.tvHaoping;
            TextView tvHaoping = rootView.findViewById(id);
            if (tvHaoping == null) {
                break missingId;
            }

            id = R.id.tvJuli;
            TextView tvJuli = rootView.findViewById(id);
            if (tvJuli == null) {
                break missingId;
            }

            id = R.id.tvLow;
            TextView tvLow = rootView.findViewById(id);
            if (tvLow == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvTall;
            TextView tvTall = rootView.findViewById(id);
            if (tvTall == null) {
                break missingId;
            }

            id = R.id.tvXiaoliang;
            TextView tvXiaoliang = rootView.findViewById(id);
            if (tvXiaoliang == null) {
                break missingId;
            }

            id = R.id.viewyinying;
            View viewyinying = rootView.findViewById(id);
            if (viewyinying == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when every child
            // was found.
            return new LayoutShopclassdeatileBinding((LinearLayout) rootView, ShopRecycle, imHaoping,
                    imJuli, imXiaoliang, ivNoData, llHaoping, llJuli, llNoData, llSort, llXiaoliang,
                    smart, tvHaoping, tvJuli, tvLow, tvNoData, tvTall, tvXiaoliang, viewyinying);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the tvLow case
        // shows as an id/tvLow entry in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

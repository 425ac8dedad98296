/*
 * Wraps the view tree of layout_recyclerview in an object whose final fields point straight at its
 * children, so callers skip their own lookups. Both inflate overloads end in bind. bind finds the
 * seven child views by id in a fixed order, then either builds the instance or throws, naming the
 * first id it could not find. The constructor is private, so every instance comes from a bind in
 * which all lookups succeeded.
 */
package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mj6789.mjycg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutRecyclerviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout fr;

    @NonNull
    public final ImageView imShopCar;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final RecyclerView xRecyclerView;

    private LayoutRecyclerviewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fr,
            @NonNull ImageView imShopCar, @NonNull ImageView ivNoData,
            @NonNull LinearLayout llNoData, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvNoData, @NonNull RecyclerView xRecyclerView) {
        this.rootView = rootView;
        this.fr = fr;
        this.imShopCar = imShopCar;
        this.ivNoData = ivNoData;
        this.llNoData = llNoData;
        this.refreshLayout = refreshLayout;
        this.tvNoData = tvNoData;
        this.xRecyclerView = xRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root rather than the
        // parent, and the root is then added by hand. With attachToParent true the parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search rootView and its descendants. A view with the right id but another class
     * fails with ClassCastException at its assignment, not with the missing-view message. For
     * example, if refreshLayout is absent, four lookups succeed, id stays at the refreshLayout id,
     * and the message ends in its resource name.
     */
    @NonNull
    public static LayoutRecyclerviewBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.fr;
            FrameLayout fr = rootView.findViewById(id);
            if (fr == null) {
                break missingId;
            }

            id = R.id.imShopCar;
            ImageView imShopCar = rootView.findViewById(id);
            if (imShopCar == null) {
                break missingId;
            }

            id = R.id.ivNoData;
            ImageView ivNoData = rootView.findViewById(id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.llNoData;
            LinearLayout llNoData = rootView.findViewById(id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.xRecyclerView;
            RecyclerView xRecyclerView = rootView.findViewById(id);
            if (xRecyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, even when all seven
            // children exist.
            return new LayoutRecyclerviewBinding((RelativeLayout) rootView, fr, imShopCar, ivNoData,
                    llNoData, refreshLayout, tvNoData, xRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

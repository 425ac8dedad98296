package com.mj6789.mjycg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.ymex.widget.banner.Banner;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mj6789.mjycg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutShopdeatileBinding implements ViewBinding {
    /**
     * Kept private and typed as RelativeLayout because bind casts the root to that type; rlShop
     * and rlTitle are separate RelativeLayouts inside it, not the root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * RecyclerViewLeft and RecyclerViewRight keep capitalized names matching their ids, and both
     * are required, so a layout lacking either cannot be bound.
     */
    @NonNull
    public final RecyclerView RecyclerViewLeft;

    @NonNull
    public final RecyclerView RecyclerViewRight;

    /**
     * Banner comes from cn.ymex.widget.banner; the view under this id must be that class or bind
     * fails at the assignment.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView imCall;

    @NonNull
    public final ImageView imEnshrine;

    @NonNull
    public final ImageView imfinish;

    /**
     * ivNoData, llNoData and tvNoData share ids with fields in the other list bindings of this
     * package. Each binding searches only within its own root, so the same id in different layouts
     * does not clash.
     */
    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final LinearLayout llDeatils;

    @NonNull
    public final LinearLayout llEnshrine;

    @NonNull
    public final LinearLayout llEvaluate;

    @NonNull
    public final LinearLayout llList;

    @NonNull
    public final LinearLayout llNoData;

    /**
     * Looked up by the id navi_title, not naviTitle, so resources and error messages use the
     * underscored name.
     */
    @NonNull
    public final TextView naviTitle;

    /**
     * RoundedImageView, like rtLogo, so a plain ImageView under this id fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final RoundedImageView riBeijing;

    @NonNull
    public final RelativeLayout rlShop;

    /**
     * Looked up by the id rl_title; the field name drops the underscore.
     */
    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RoundedImageView rtLogo;

    /**
     * SmartRefreshLayout, the same type as the smart field of LayoutShopclassdeatileBinding; the
     * class under this id must match.
     */
    @NonNull
    public final SmartRefreshLayout smart;

    @NonNull
    public final TextView tvCartCount;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvCouponCount;

    @NonNull
    public final TextView tvCreateDate;

    @NonNull
    public final TextView tvDeatil;

    @NonNull
    public final TextView tvEvaluate;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNavigation;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvOpening;

    @NonNull
    public final TextView tvTotalSales;

    @NonNull
    public final TextView tvTotalView;

    /**
     * vwDeatil and vwEvaluate are typed as plain View, so any view class under their ids passes
     * bind without a type check.
     */
    @NonNull
    public final View vwDeatil;

    @NonNull
    public final View vwEvaluate;

    /**
     * The WebView is in the required set, so this binding cannot be built from a layout without
     * one under this id.
     */
    @NonNull
    public final WebView webView;

    /**
     * Private; arguments come in the same order they are looked up in bind. Many of them share a
     * type, such as the TextViews, so swapped positions would still compile but bind a field to
     * another field's view.
     */
    private LayoutShopdeatileBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView RecyclerViewLeft, @NonNull RecyclerView RecyclerViewRight,
            @NonNull Banner banner, @NonNull ImageView imCall, @NonNull ImageView imEnshrine,
            @NonNull ImageView imfinish, @NonNull ImageView ivNoData,
            @NonNull LinearLayout llDeatils, @NonNull LinearLayout llEnshrine,
            @NonNull LinearLayout llEvaluate, @NonNull LinearLayout llList,
            @NonNull LinearLayout llNoData, @NonNull TextView naviTitle,
            @NonNull RoundedImageView riBeijing, @NonNull RelativeLayout rlShop,
            @NonNull RelativeLayout rlTitle, @NonNull RoundedImageView rtLogo,
            @NonNull SmartRefreshLayout smart, @NonNull TextView tvCartCount,
            @NonNull TextView tvCollect, @NonNull TextView tvCouponCount,
            @NonNull TextView tvCreateDate, @NonNull TextView tvDeatil, @NonNull TextView tvEvaluate,
            @NonNull TextView tvIntro, @NonNull TextView tvLocation, @NonNull TextView tvName,
            @NonNull TextView tvNavigation, @NonNull TextView tvNoData,
            @NonNull TextView tvOpening, @NonNull TextView tvTotalSales,
            @NonNull TextView tvTotalView, @NonNull View vwDeatil, @NonNull View vwEvaluate,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.RecyclerViewLeft = RecyclerViewLeft;
        this.RecyclerViewRight = RecyclerViewRight;
        this.banner = banner;
        this.imCall = imCall;
        this.imEnshrine = imEnshrine;
        this.imfinish = imfinish;
        this.ivNoData = ivNoData;
        this.llDeatils = llDeatils;
        this.llEnshrine = llEnshrine;
        this.llEvaluate = llEvaluate;
        this.llList = llList;
        this.llNoData = llNoData;
        this.naviTitle = naviTitle;
        this.riBeijing = riBeijing;
        this.rlShop = rlShop;
        this.rlTitle = rlTitle;
        this.rtLogo = rtLogo;
        this.smart = smart;
        this.tvCartCount = tvCartCount;
        this.tvCollect = tvCollect;
        this.tvCouponCount = tvCouponCount;
        this.tvCreateDate = tvCreateDate;
        this.tvDeatil = tvDeatil;
        this.tvEvaluate = tvEvaluate;
        this.tvIntro = tvIntro;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvNavigation = tvNavigation;
        this.tvNoData = tvNoData;
        this.tvOpening = tvOpening;
        this.tvTotalSales = tvTotalSales;
        this.tvTotalView = tvTotalView;
        this.vwDeatil = vwDeatil;
        this.vwEvaluate = vwEvaluate;
        this.webView = webView;
    }

    /**
     * Returns the root given to bind, which is the layout's own RelativeLayout even when inflate
     * added it to a parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShopdeatileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes yield no layout params and the root is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShopdeatileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root for bind. When attachToParent
        // is true, addView attaches it afterwards, and a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_shopdeatile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches rootView and its descendants and assigns the generic findViewById
     * result to a typed local. A view under the right id but of another class therefore throws
     * ClassCastException there instead of reaching the missing-view message. The order of the
     * checks decides which id is reported: if both banner and webView are absent, only banner
     * appears, and webView is reported once banner is restored.
     */
    @NonNull
    public static LayoutShopdeatileBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.RecyclerViewLeft;
            RecyclerView RecyclerViewLeft = rootView.findViewById(id);
            if (RecyclerViewLeft == null) {
                break missingId;
            }

            id = R.id.RecyclerViewRight;
            RecyclerView RecyclerViewRight = rootView.findViewById(id);
            if (RecyclerViewRight == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.imCall;
            ImageView imCall = rootView.findViewById(id);
            if (imCall == null) {
                break missingId;
            }

            id = R.id.imEnshrine;
            ImageView imEnshrine = rootView.findViewById(id);
            if (imEnshrine == null) {
                break missingId;
            }

            id = R.id.imfinish;
            ImageView imfinish = rootView.findViewById(id);
            if (imfinish == null) {
                break missingId;
            }

            id = R.id.ivNoData;
            ImageView ivNoData = rootView.findViewById(id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.llDeatils;
            LinearLayout llDeatils = rootView.findViewById(id);
            if (llDeatils == null) {
                break missingId;
            }

            id = R.id.llEnshrine;
            LinearLayout llEnshrine = rootView.findViewById(id);
            if (llEnshrine == null) {
                break missingId;
            }

            id = R.id.llEvaluate;
            LinearLayout llEvaluate = rootView.findViewById(id);
            if (llEvaluate == null) {
                break missingId;
            }

            id = R.id.llList;
            LinearLayout llList = rootView.findViewById(id);
            if (llList == null) {
                break missingId;
            }

            id = R.id.llNoData;
            LinearLayout llNoData = rootView.findViewById(id);
            if (llNoData == null) {
                break missingId;
            }

            // The id here is navi_title; if it is missing, the message names navi_title.
            id = R.id.navi_title;
            TextView naviTitle = rootView.findViewById(id);
            if (naviTitle == null) {
                break missingId;
            }

            // A plain ImageView under riBeijing fails here at the assignment, not in the null
            // check below.
            id = R.id.riBeijing;
            RoundedImageView riBeijing = rootView.findViewById(id);
            if (riBeijing == null) {
                break missingId;
            }

            id = R.id.rlShop;
            RelativeLayout rlShop = rootView.findViewById(id);
            if (rlShop == null) {
                break missingId;
            }

            // Same split as navi_title: the id is rl_title, stored in rlTitle.
            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rtLogo;
            RoundedImageView rtLogo = rootView.findViewById(id);
            if (rtLogo == null) {
                break missingId;
            }

            id = R.id.smart;
            SmartRefreshLayout smart = rootView.findViewById(id);
            if (smart == null) {
                break missingId;
            }

            id = R.id.tvCartCount;
            TextView tvCartCount = rootView.findViewById(id);
            if (tvCartCount == null) {
                break missingId;
            }

            id = R.id.tvCollect;
            TextView tvCollect = rootView.findViewById(id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tvCouponCount;
            TextView tvCouponCount = rootView.findViewById(id);
            if (tvCouponCount == null) {
                break missingId;
            }

            id = R.id.tvCreateDate;
            TextView tvCreateDate = rootView.findViewById(id);
            if (tvCreateDate == null) {
                break missingId;
            }

            id = R.id.tvDeatil;
            TextView tvDeatil = rootView.findViewById(id);
            if (tvDeatil == null) {
                break missingId;
            }

            id = R.id.tvEvaluate;
            TextView tvEvaluate = rootView.findViewById(id);
            if (tvEvaluate == null) {
                break missingId;
            }

            id = R.id.tvIntro;
            TextView tvIntro = rootView.findViewById(id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNavigation;
            TextView tvNavigation = rootView.findViewById(id);
            if (tvNavigation == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvOpening;
            TextView tvOpening = rootView.findViewById(id);
            if (tvOpening == null) {
                break missingId;
            }

            id = R.id.tvTotalSales;
            TextView tvTotalSales = rootView.findViewById(id);
            if (tvTotalSales == null) {
                break missingId;
            }

            id = R.id.tvTotalView;
            TextView tvTotalView = rootView.findViewById(id);
            if (tvTotalView == null) {
                break missingId;
            }

            // vwDeatil and vwEvaluate only need to exist; View is the widest type, so no class
            // mismatch can occur at these two assignments.
            id = R.id.vwDeatil;
            View vwDeatil = rootView.findViewById(id);
            if (vwDeatil == null) {
                break missingId;
            }

            id = R.id.vwEvaluate;
            View vwEvaluate = rootView.findViewById(id);
            if (vwEvaluate == null) {
                break missingId;
            }

            // Last of thirty-five lookups; when only this view is absent, the thirty-four before
            // it all succeed and id is left at the webView id.
            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, even after all
            // thirty-five children were found.
            return new LayoutShopdeatileBinding((RelativeLayout) rootView, RecyclerViewLeft,
                    RecyclerViewRight, banner, imCall, imEnshrine, imfinish, ivNoData, llDeatils,
                    llEnshrine, llEvaluate, llList, llNoData, naviTitle, riBeijing, rlShop, rlTitle,
                    rtLogo, smart, tvCartCount, tvCollect, tvCouponCount, tvCreateDate, tvDeatil,
                    tvEvaluate, tvIntro, tvLocation, tvName, tvNavigation, tvNoData, tvOpening,
                    tvTotalSales, tvTotalView, vwDeatil, vwEvaluate, webView);
        }
        // Reached only by a break. getResourceName gives the id's package:type/entry name, for
        // example an id/navi_title entry when naviTitle's view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Sends one refundDetail request while the view is created, with the session member id and the
 * orderId argument, and fills six text fields and a photo row from the answer. The view is
 * returned at once, so the fields keep whatever the layout sets until the answer arrives, and keep
 * it for good on error.
 */
package com.mj6789.mjycg.zitifragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.adaptercui.KuaiDiOrderListAdapter;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * The refund of an order (arg "orderId"): its state, amount, reason, goods state, remarks, date and photos.
 */
public class TuiKuanDetailFragment extends TitleFragment {

    @Override
    public String getTitleName() {
        return "退款详情";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tuikuandetailfragment_layout, container, false);
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SPTool.getSessionValue("UID_SP"));
        // The fragment must be created with arguments that hold orderId.
        map.put("oid", getArguments().getString("orderId"));
        mOkHttpHelper.post_json(mContext, CuiUrl.refundDetail, map, new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean detail) {
                // The state line comes from the list adapter's label, so it reads the same as in
                // the order rows.
                text(R.id.tv1, KuaiDiOrderListAdapter.label("1", detail.orderStatus, detail.refund, detail.refundStatus, detail.received));
                text(R.id.tv2, "退款金额：¥" + detail.refundAmount);
                text(R.id.tv3, "退款原因：" + detail.refundReason);
                // Only "1" counts as received; null or any other value gives the other text.
                text(R.id.tv4, "货物状态：" + ("1".equals(detail.received) ? "已收到货" : "未收到货"));
                // TextUtils.isEmpty covers both null and empty remarks.
                text(R.id.tv5, "退款说明：" + (TextUtils.isEmpty(detail.refundRemarks) ? "无" : detail.refundRemarks));
                text(R.id.tv6, "申请时间：" + detail.refundDate);
                LinearLayout images = rootView.findViewById(R.id.llImages);
                // Each photo is a square a quarter of the screen wide: a 1080 px screen gives 270
                // px.
                int size = getResources().getDisplayMetrics().widthPixels / 4;
                // The split pattern is a regex, so the bar is escaped; String.valueOf turns a null
                // field into "null", which fails the http check and adds no photo.
                for (String url : TextUtils.split(String.valueOf(detail.refundImage), "\\|")) {
                    // This prefix also admits https addresses.
                    if (url.startsWith("http")) {
                        ImageView image = new ImageView(mContext);
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        images.addView(image, new LinearLayout.LayoutParams(size, size));
                        // Glide is bound to this fragment, so each load follows the fragment's
                        // lifecycle.
                        Glide.with(TuiKuanDetailFragment.this).load(url).into(image);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
        return rootView;
    }

    private void text(int id, String text) {
        ((TextView) rootView.findViewById(id)).setText(text);
    }
}

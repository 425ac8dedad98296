/*
 * Sends a shop-join application built from three text fields and the stored member id, then closes
 * the screen on success. The checks happen before any request: the first blank field stops the
 * submit with a prompt built from that field's hint.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Applies for a shop to join: shop name, contact and phone, all required.
 */
public class ShopEnterFra extends TitleFragment {
    /**
     * KEYS and FIELDS are parallel arrays: index i pairs a request key with its EditText. The two
     * must keep the same length and order, or a value is sent under the wrong key.
     */
    private static final String[] KEYS = {"shopName", "contact", "phone"};
    private static final int[] FIELDS = {R.id.etShopName, R.id.etContact, R.id.etPhone};

    @Override
    public String getTitleName() {
        return "商家入驻";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_shop_enter, container, false);
        rootView.findViewById(R.id.tvSubmit).setOnClickListener(v -> submit());
        return rootView;
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SharePrefUtil.getString(mContext, "", null));
        // Checks the fields in array order and stops at the first blank one. If shop name is
        // filled and contact is blank, only the contact prompt shows and nothing is sent.
        for (int i = 0; i < KEYS.length; i++) {
            EditText field = rootView.findViewById(FIELDS[i]);
            // Trimmed first, so input made only of spaces counts as blank, and the sent value
            // carries no outer spaces.
            String value = field.getText().toString().trim();
            if (value.isEmpty()) {
                ToastUtil.show("请输入" + field.getHint());
                return;
            }
            map.put(KEYS[i], value);
        }
        mOkHttpHelper.post_json(mContext, Url.shopEnter, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                ToastUtil.show("提交成功，请等待审核");
                // The screen closes only on success; on an error the fields keep what was typed so
                // it can be sent again.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}

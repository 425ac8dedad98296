/*
 * Serves two screens from one class, chosen by the boolean argument "add". In list mode it posts
 * the member id to addressList and fills a SiteAdapter from dataList. The right button "新增" opens
 * a second copy of this fragment in add mode with request code 1. That form validates its fields
 * and posts them to addAddress. On success it finishes with result code 1, and the list copy
 * reloads in onActivityResult. A tapped row returns its address to the caller only when this
 * activity was started for a result.
 */
package com.mj6789.mjycg.modeotherfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.actlink.NaviRightListener;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.databinding.AddaddressfragmentLayoutBinding;
import com.mj6789.mjycg.databinding.LayoutRecyclerviewBinding;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.ui.adapter.SiteAdapter;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.StringUtilCui;
import com.mj6789.mjycg.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * The member's addresses; "新增" opens this screen again with arg "add" as the add form. When opened for a
 * result, a tapped address is answered with result code 1 and "id", "name", "phone", "district", "location".
 */
public class MyAddressFragment extends TitleFragment implements NaviRightListener {
    /**
     * Backs the SiteAdapter. It is cleared and refilled in place so the adapter keeps the same
     * list instance.
     */
    private final List<DataListBean> addresses = new ArrayList<>();
    private LayoutRecyclerviewBinding listBinding;
    /**
     * Toggled between "0" and "1" by the check image and sent as "isDefault". New forms start as
     * not default.
     */
    private String isDefault = "0";

    /**
     * Returns false when there are no arguments, so a plain launch always shows the list.
     */
    private boolean addMode() {
        return getArguments() != null && getArguments().getBoolean("add");
    }

    @Override
    public String getTitleName() {
        return addMode() ? "新增地址" : "我的地址";
    }

    @Override
    public String rightText() {
        return addMode() ? "" : "新增";
    }

    @Override
    public void onRightClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("add", true);
        // Request code 1 comes back through onActivityResult, where only the result code is
        // checked.
        ActivitySwitcher.startFrgForResultBun(act, MyAddressFragment.class, 1, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (addMode()) {
            // The form has no right-hand action, so the button inherited from the list launch is
            // hidden.
            act.right.setVisibility(View.GONE);
            // listBinding stays null in this mode, and load is never called from here.
            rootView = form(AddaddressfragmentLayoutBinding.inflate(inflater, container, false));
            return rootView;
        }
        listBinding = LayoutRecyclerviewBinding.inflate(inflater, container, false);
        listBinding.refreshLayout.setEnableRefresh(false);
        listBinding.refreshLayout.setEnableLoadMore(false);
        listBinding.xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        listBinding.xRecyclerView.setAdapter(new SiteAdapter(addresses, position -> {
            // getCallingActivity is non-null only for activities started with
            // startActivityForResult. From a plain launch, tapping a row does nothing.
            if (act.getCallingActivity() != null) {
                act.setResult(1, SiteAdapter.result(addresses.get(position)));
                act.finishSelf();
            }
        }));
        load();
        rootView = listBinding.getRoot();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is what the add form sets after saving. Any other result, such as backing
        // out of the form, leaves the list as it is.
        if (resultCode == 1) {
            load();
        }
    }

    private void load() {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SharePrefUtil.getString(mContext, "", null));
        mOkHttpHelper.post_json(mContext, Url.addressList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Each call replaces the whole list, so repeated loads after adds never duplicate
                // rows.
                addresses.clear();
                addresses.addAll(resultBean.dataList);
                // The empty view follows the list size after every load, including when the last
                // address is gone.
                listBinding.llNoData.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
                listBinding.xRecyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /** The add form: the area comes from the device's location, each field is checked before saving. */
    private View form(AddaddressfragmentLayoutBinding binding) {
        binding.edit3.setOnClickListener(v -> {
            // Concatenates the stored city and district with no separator, for example "杭州市" and
            // "西湖区" give "杭州市西湖区". Either part may be missing and the other is still used.
            String area = SharePrefUtil.getString(mContext, "city", "") + SharePrefUtil.getString(mContext, "DISTRICT", "");
            if (area.isEmpty()) {
                ToastUtil.show("未获取到定位，请开启定位后重试");
            }
            // Runs even when the area is empty, which clears the field. The district check on save
            // then blocks submission.
            binding.edit3.setText(area);
        });
        binding.imageState.setOnClickListener(v -> {
            isDefault = isDefault.equals("1") ? "0" : "1";
            binding.imageState.setImageResource(isDefault.equals("1") ? R.mipmap.xuanze_se : R.mipmap.xuanze_hui);
        });
        binding.okID.setOnClickListener(v -> {
            String name = binding.edit1.getText().toString().trim();
            String phone = binding.edit2.getText().toString().trim();
            // Not trimmed, unlike the other fields, because the text comes only from the location
            // tap.
            String district = binding.edit3.getText().toString();
            String location = binding.edit4.getText().toString().trim();
            // Checks run in field order. Only the first failure is shown, and nothing is sent
            // until all four pass.
            if (name.isEmpty()) {
                ToastUtil.show("请输入收货人姓名");
            } else if (!StringUtilCui.isMobileNOCui(phone)) {
                ToastUtil.show("请输入正确的手机号码");
            } else if (district.isEmpty()) {
                ToastUtil.show("请选择所在地区");
            } else if (location.isEmpty()) {
                ToastUtil.show("请输入详细地址");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("mid", SharePrefUtil.getString(mContext, "", null));
                map.put("name", name);
                map.put("phone", phone);
                map.put("district", district);
                map.put("location", location);
                map.put("isDefault", isDefault);
                mOkHttpHelper.post_json(mContext, Url.addAddress, map, new SpotsCallBack<ResultBean>(mContext) {
                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        ToastUtil.show("保存成功");
                        // No data Intent is attached. The list screen only needs result code 1 to
                        // reload.
                        act.setResult(1);
                        act.finishSelf();
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                });
            }
        });
        return binding.getRoot();
    }
}

/*
 * Builds a withdrawal form. A two-page ViewPager switches the method, with the Alipay page at
 * position 0 and WeChat at position 1. Paging updates both the type sent and the two tab buttons'
 * colours. The "balance" argument is shown and can fill the amount field in one tap. The submit
 * posts amount, type and the Alipay page's fields to withdraw. On success it posts MessageEvent 1
 * and closes the activity.
 */
package com.mj6789.mjycg.modeotherfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.databinding.TixianWeixinfragmentLayoutBinding;
import com.mj6789.mjycg.databinding.TixianZhifubaofragmentLayoutBinding;
import com.mj6789.mjycg.databinding.TixianfragmentLayoutCuiBinding;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Withdraws part of the balance (arg "balance") to Alipay (page 1: account, name, phone) or WeChat
 * (page 2). The server refuses more than the balance; on success MessageEvent 1 reloads the balance.
 */
public class TiXianFragment extends TitleFragment {
    private TixianfragmentLayoutCuiBinding binding;
    /**
     * Kept because submit reads the account, name and phone fields from this page.
     */
    private TixianZhifubaofragmentLayoutBinding alipay;
    /**
     * "1" for the first page and "2" for the second. It starts at "1" because the pager opens at
     * position 0.
     */
    private String type = "1";

    @Override
    public String getTitleName() {
        return "提现";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TixianfragmentLayoutCuiBinding.inflate(inflater, container, false);
        // Inflated against the pager with attachToRoot false. The adapter adds the view itself
        // when the page is instantiated.
        alipay = TixianZhifubaofragmentLayoutBinding.inflate(inflater, binding.viewPager, false);
        // The two page views are created once and reused. instantiateItem re-adds the same
        // instance after destroyItem has removed it, so typed text is kept.
        View[] pages = {alipay.getRoot(), TixianWeixinfragmentLayoutBinding.inflate(inflater, binding.viewPager, false).getRoot()};
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position maps to type by adding one, so selecting the WeChat page (position
                // 1) gives "2".
                type = String.valueOf(position + 1);
                style(binding.btn1, position == 0);
                style(binding.btn2, position == 1);
            }
        });
        binding.btn1.setOnClickListener(v -> binding.viewPager.setCurrentItem(0));
        binding.btn2.setOnClickListener(v -> binding.viewPager.setCurrentItem(1));
        // Shown and copied as the raw string, with no parsing or formatting.
        String balance = getArguments().getString("balance");
        binding.tvAllMoney.setText(balance);
        // Fills the amount with the whole balance text. The user can still edit it before
        // submitting.
        binding.quanBuTv.setOnClickListener(v -> binding.edit1.setText(balance));
        binding.okID.setOnClickListener(v -> withdraw());
        rootView = binding.getRoot();
        return rootView;
    }

    private static void style(Button button, boolean selected) {
        button.setBackgroundColor(selected ? Color.parseColor("#FF5722") : Color.parseColor("#F2F2F2"));
        button.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
    }

    private void withdraw() {
        String money = binding.edit1.getText().toString().trim();
        // Only an empty amount is checked here. Any other value goes to the server as typed.
        if (money.isEmpty()) {
            ToastUtil.show("请输入提现金额");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mid", SPTool.getSessionValue("UID_SP"));
        params.put("money", money);
        params.put("type", type);
        // These three fields always come from the Alipay page, whichever page is selected.
        params.put("account", alipay.edit1.getText().toString().trim());
        params.put("name", alipay.edit2.getText().toString().trim());
        params.put("phone", alipay.edit3.getText().toString().trim());
        mOkHttpHelper.post_json(getContext(), CuiUrl.withdraw, params, new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean data) {
                ToastUtil.show("提现申请已提交");
                // Type 1 is the reload signal for the balance. All the other constructor arguments
                // are null.
                EventBus.getDefault().post(new MessageEvent(1, null, null, null, null, null, null, null, null, null, null, null, null));
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}

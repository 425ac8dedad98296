/*
 * Shows the user's earnings balance and opens the earnings, withdrawal and withdrawal-list
 * screens. The balance comes from a member-info request sent when the view is created. It is
 * requested again whenever an EventBus message of type 1 arrives while the view exists. The last
 * balance is kept in a field so the withdrawal screen gets it in its arguments. The EventBus
 * subscription runs from onCreateView to onDestroyView, so refresh events only arrive while the
 * view exists.
 */
package com.mj6789.mjycg.modeotherfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.ui.fragment.TitleFragment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyShouYiFragment extends TitleFragment {
    Unbinder unbinder;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.relView1)
    RelativeLayout relView1;
    @BindView(R.id.relView2)
    RelativeLayout relView2;
    @BindView(R.id.relView3)
    RelativeLayout relView3;
    /**
     * A single Bundle is reused for every withdrawal click, and putString replaces the "balance"
     * key each time.
     */
    private Bundle bundle;
    /**
     * Last balance received from the member-info request; it stays null until the first success,
     * so tapping relView2 before then passes a null balance.
     */
    private String balance;

    /**
     * POSTING delivers the event on whatever thread posted it; only message type 1 triggers a
     * refresh, and all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventmessage(MessageEvent messageEvent) {
        if (messageEvent.getMessageType() == 1) {
            getuserInfo();
        }
    }

    /**
     * Sends the session user id stored under "UID_SP" as "mid"; only onSuccess acts, so on failure
     * or error the previous balance stays on screen and in the field.
     */
    private void getuserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("mid", SPTool.getSessionValue("UID_SP"));
        mOkHttpHelper.post_json(getContext(), CuiUrl.memberInfo, params, new BaseCallback<CuiResultBean>() {


            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, CuiResultBean data) {
                balance = data.balance;
                tv1.setText(data.balance);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });

    }

    @Override
    public String getTitleName() {
        return "我的收益";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(container.getContext(), R.layout.myshouyifragment_layout, null);
        unbinder = ButterKnife.bind(this, view);
        barColor = R.color.mainQian;
        // EventBus.register throws if this subscriber is already registered, so the check keeps a
        // second registration from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        act.titleTv.setTextColor(getResources().getColor(R.color.white));
        act.navi_left.setImageResource(R.drawable.fanhuibaicui);
        act.setNaviColor(R.color.mainQian);
        bundle=new Bundle();

        getuserInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView, so refresh events stop once the view is
        // gone.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.relView1, R.id.relView2, R.id.relView3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relView1:
                ActivitySwitcher.startFragment(getActivity(), ShouYiInfoFragment.class);
                break;
            case R.id.relView2:
                // Passes the cached balance, possibly still null, under "balance" to the
                // withdrawal fragment.
                bundle.putString("balance",balance);
                ActivitySwitcher.startFragment(getActivity(), TiXianFragment.class,bundle);
                break;
            case R.id.relView3:
                ActivitySwitcher.startFragment(getActivity(), TiXianListFragment.class);
                break;

        }
    }
}

package com.mj6789.mjycg.ui.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.mj6789.mjycg.AppConsts;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.MessageWrap;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.bean.SendmessageBean;
import com.mj6789.mjycg.bean.SocketBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.ui.activity.MainActivity;
import com.mj6789.mjycg.ui.adapter.MessageListAdapter;
import com.mj6789.mjycg.ui.fragment.CachableFrg;
import com.mj6789.mjycg.ui.fragment.basices.ChatFra;
import com.mj6789.mjycg.ui.fragment.basices.MessageFra;
import com.mj6789.mjycg.ui.fragment.login.LoginFra;
import com.mj6789.mjycg.utils.GsonUtil;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.StringUtil;
import com.mj6789.mjycg.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the chat conversation list, which arrives as socket messages over EventBus, plus a header
 * with the newest system message fetched over HTTP.
 */
public class MessageListFra extends CachableFrg implements View.OnClickListener {

    private static final String TAG = "MessageListFra";
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.tvmessageType)
    TextView tvmessageType;
    @BindView(R.id.tvcreateDate)
    TextView tvcreateDate;
    @BindView(R.id.ll_system)
    LinearLayout llSystem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    Unbinder unbinder;
    /**
     * Pages are 1-based. totalPage is updated from command "20" replies and checked in onLoadMore.
     */
    private int page = 1;
    private int totalPage = 1;
    private List<DataListBean> listBeans = new ArrayList<>();

    private MessageListAdapter messageAdapter;

    @Override
    protected int rootLayout() {
        return R.layout.fra_message;
    }

    @Override
    protected void initView() {
        llSystem.setOnClickListener(this);
        messageList();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the reply arrives. Once it reaches totalPage, further
                // load-more gestures only show the no-more-data footer.
                if(page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    SendmessageBean mySendmessageBean = new SendmessageBean();
                    mySendmessageBean.type = "load";
                    mySendmessageBean.pageNo = String.valueOf(page).trim();
                    EventBus.getDefault().postSticky(mySendmessageBean);
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Goes back to page 1 and re-enables load-more, which an earlier call may have
                // switched off.
                page = 1;
                SendmessageBean mySendmessageBean = new SendmessageBean();
                mySendmessageBean.type = "load";
                mySendmessageBean.pageNo = String.valueOf(page).trim();
                EventBus.getDefault().postSticky(mySendmessageBean);
                refreshLayout.setNoMoreData(false);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        messageAdapter = new MessageListAdapter(getContext(), listBeans);
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int firstPosition) {
                String mid = SharePrefUtil.getString(getContext(), "", null);
                if (!StringUtil.isEmpty(mid)) {
                    // Set before ChatFra starts, so that value is already in place when the chat
                    // screen opens.
                    AppConsts.liaotianduifangtouxiang = listBeans.get(firstPosition).avatar;
                    Bundle bundle = new Bundle();
                    bundle.putString("fromUserId", listBeans.get(firstPosition).userId);
                    bundle.putString("nick", listBeans.get(firstPosition).nick);
                    bundle.putString("avatar", listBeans.get(firstPosition).avatar);
                    bundle.putString("selfAvatar", listBeans.get(firstPosition).selfAvatar);
                    ActivitySwitcher.startFragment(getActivity(), ChatFra.class, bundle);
                } else {
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                }
            }

            @Override
            public void OnDelateClickListener(int firstPosition) {
                // firstPosition must index listBeans. The local row is removed right after the
                // sticky DELATELIST event is posted, without waiting for any reply.
                String mid = SharePrefUtil.getString(getContext(), "", "");
                if (StringUtil.isEmpty(mid)) {
                    ToastUtil.show("请先登录");
                    ActivitySwitcher.startFragment(getActivity(), LoginFra.class);
                } else {
                    SendmessageBean mySendmessageBean = new SendmessageBean();
                    mySendmessageBean.type = "DELATELIST";
                    mySendmessageBean.fromUserId = listBeans.get(firstPosition).userId;
                    mySendmessageBean.userId = SharePrefUtil.getString(getContext(), "", null);
                    EventBus.getDefault().postSticky(mySendmessageBean);
                    // Removed only after userId has been read from the same position.
                    listBeans.remove(firstPosition);
                    messageAdapter.notifyDataSetChanged();
                }
            }
        });
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Sticky and on the main thread, so the latest MessageWrap is delivered even if it was posted
     * before registration. Command "20" carries a list page and "11" triggers a reload from page
     * 1, as onRefresh does. The unread counts are read for every command, so data and both count
     * strings must be present and numeric.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleData(MessageWrap messageWrap){
        SocketBean socketBean = GsonUtil.parseJsonWithGson(messageWrap.message, SocketBean.class);
        if(socketBean.command.equals("20")){
            AppConsts.liaotiantouxiang = socketBean.data.selfAvatar;
            if(!StringUtil.isEmpty(socketBean.data.totalPage)) {
                // An empty totalPage keeps the previous value.
                this.totalPage = Integer.parseInt(socketBean.data.totalPage);
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            if (page == 1){
                listBeans.clear();
                messageAdapter.notifyDataSetChanged();
            }
            if(socketBean.data.dataList != null) {
                listBeans.addAll(socketBean.data.dataList);
            }
            if (listBeans.size() == 0){
                llNoData.setVisibility(View.VISIBLE);
            }else {
                llNoData.setVisibility(View.GONE);
            }
            messageAdapter.notifyDataSetChanged();
        } else if (socketBean.command.equals("11")){
            page = 1;
            SendmessageBean mySendmessageBean = new SendmessageBean();
            mySendmessageBean.type = "load";
            mySendmessageBean.pageNo = String.valueOf(page).trim();
            EventBus.getDefault().postSticky(mySendmessageBean);
            refreshLayout.setNoMoreData(false);
        }
        // The host must be MainActivity. The badge shows the sum, for example "2" and "3" show
        // "5", and it is hidden only when both counts are "0".
        if(socketBean.data.unreadCount.equals("0") && socketBean.data.unreadMsgCount.equals("0")){
            ((MainActivity) getActivity()).tvUnreadCount.setVisibility(View.GONE);
        }else {
            ((MainActivity) getActivity()).tvUnreadCount.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).tvUnreadCount.setText(""+(Integer.parseInt(socketBean.data.unreadCount)+Integer.parseInt(socketBean.data.unreadMsgCount)));
        }
        if (socketBean.data.unreadMsgCount.equals("0")){
            tvCount.setVisibility(View.GONE);
        }else {
            // This badge counts only unreadMsgCount, unlike the activity badge above.
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(""+socketBean.data.unreadMsgCount);
        }
        // Stops the refresh and load-more animations for every command, including "11" and unknown
        // ones.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_system:{
                ActivitySwitcher.startFragment(getActivity(), MessageFra.class);
            }
            break;
        }
    }
    /**
     * Loads page `page` with 20 items, but only the first entry fills the header. Nothing is
     * requested while the stored id is empty.
     */
    private void messageList() {
        String id = SharePrefUtil.getString(getContext(), "", null);
        if (TextUtils.isEmpty(id)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mid", id);
        params.put("pageNo", ""+page);
        params.put("pageSize", "20");
        mOkHttpHelper.post_json(getContext(),Url.messageList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }
            @Override
            public void onFailure(Request request, Exception e) {

            }
            @Override
            public void onResponse(Response response) {
            }
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // dataList must be non-null here. An empty list shows the placeholder text.
                if (resultBean.dataList.size() == 0){
                    tvtitle.setText("");
                    tvcreateDate.setText("");
                    tvmessageType.setText("暂无消息");
                }else {
                    tvcreateDate.setText(resultBean.dataList.get(0).createDate);
                    tvtitle.setText(resultBean.dataList.get(0).title);
                    // "1" is labelled as a platform message, and any other value as a system
                    // message.
                    if (resultBean.dataList.get(0).messageType.equals("1")) {
                        tvmessageType.setText("平台消息");
                    }else {
                        tvmessageType.setText("系统消息");
                    }
                }
            }
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Requests page 1 again each time the fragment resumes, as onRefresh does. The sticky post
        // also reaches subscribers that register later.
        page = 1;
        SendmessageBean mySendmessageBean = new SendmessageBean();
        mySendmessageBean.type = "load";
        mySendmessageBean.pageNo = String.valueOf(page).trim();
        EventBus.getDefault().postSticky(mySendmessageBean);
        refreshLayout.setNoMoreData(false);
    }

}

/*
 * Shows the detail screen for one order, loaded from the server by the id passed in the fragment
 * arguments. getOrderDetail posts the member id and order id, copies the reply into the header,
 * amounts, dates, remarks and goods list, and then walks a nested decision on the refund,
 * received, refundStatus and orderStatus strings to decide which info sections, action buttons and
 * title-bar refund action are visible. Values from the reply, such as phone, orderNo, pickCode,
 * shopId, gid and realAmount, are kept in fields that the click handlers read later, so those
 * handlers see nulls or empty strings until the first load succeeds. One shared Bundle is reused
 * for every screen this fragment opens. A MessageEvent of type 2 reloads the detail, and deleting
 * the order or confirming receipt posts that same event.
 */
package com.mj6789.mjycg.zitifragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.hjq.permissions.XXPermissions;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.mj6789.mjycg.AppConsts;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.actlink.NaviRightListener;
import com.mj6789.mjycg.adaptercui.KuaiDiInfoDetailAdapter;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.OkHttpHelper;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.kuaidifragment.ChaKanWuLiuFragment;
import com.mj6789.mjycg.kuaidifragment.KuaiDiPingJiaFragment;
import com.mj6789.mjycg.kuaidifragment.ShenQingTuIKuanFragment;
import com.mj6789.mjycg.modeotherfragment.MyCommentListFragment;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.basices.ChatFra;
import com.mj6789.mjycg.ui.fragment.basices.CommodityFra;
import com.mj6789.mjycg.ui.fragment.basices.PaymentFra;
import com.mj6789.mjycg.utils.TellUtil;
import com.mj6789.mjycg.utils.ToastUtil;
import com.mj6789.mjycg.view.MyDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends TitleFragment and implements NaviRightListener, which supply the title text and the
 * right-hand title action wired to the refund-request screen. The fields act, mContext and
 * mOkHttpHelper used below are not declared here, so they are inherited from TitleFragment;
 * act.right is the title-bar view whose visibility the status logic switches on and off.
 */
public class MyZiTiOrderInfoDetailFragment extends TitleFragment implements NaviRightListener {
    @BindView(R.id.imageShopLogo)
    ImageView imageShopLogo;
    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * tv3 shows district, location and communityName, each separated by two spaces, in that order.
     */
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * tvCall does not dial; its click opens the chat screen with the shop fields and the first
     * goods id.
     */
    @BindView(R.id.tvCall)
    TextView tvCall;
    /**
     * tv4 shows the goods count, taken from goodsList.size() in the reply, for example "共3件商品" for
     * three entries.
     */
    @BindView(R.id.tv4)
    TextView tv4;
    /**
     * tv5 shows goodsAmount after a "¥" prefix. The value is inserted exactly as the server sends
     * it and is never parsed or formatted here.
     */
    @BindView(R.id.tv5)
    TextView tv5;
    /**
     * tv6 shows couponValue with a "- ¥ " prefix, so a couponValue of "5" is displayed as "- ¥ 5".
     */
    @BindView(R.id.tv6)
    TextView tv6;
    /**
     * tv8 shows amount with a "¥ " prefix. realAmount, which is a different reply field, is the
     * one passed on to the payment screen.
     */
    @BindView(R.id.tv8)
    TextView tv8;
    /**
     * tv9 shows orderNo. The same value is stored in the orderNo field for the copy button
     * tvFuZhi.
     */
    @BindView(R.id.tv9)
    TextView tv9;
    /**
     * tv10 shows placeDate exactly as the server sends it.
     */
    @BindView(R.id.tv10)
    TextView tv10;
    /**
     * tv13 and tv14 show sendDate and takeDate from the reply, unformatted.
     */
    @BindView(R.id.tv13)
    TextView tv13;
    @BindView(R.id.tv14)
    TextView tv14;
    /**
     * tv15 is written in exactly one branch, refund "0" with orderStatus "1", where it gets
     * goodsAmount. In every other state it keeps whatever text it already had.
     */
    @BindView(R.id.tv15)
    TextView tv15;
    /**
     * The goods list. Its layout manager and a new KuaiDiInfoDetailAdapter are set again on every
     * successful load, so a reload replaces the list instead of appending to it.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * From the comments in onClick: tvButton1 continues payment, tvButton2 deletes the order,
     * tvButton3 shows the pickup-code QR dialog, tvButton4 opens the review screen, tvButton5
     * confirms receipt, tvButton6 shows logistics, tvButton7 shows refund details, and tvButton8
     * opens the follow-up comment screen. Each status branch in getOrderDetail sets all eight of
     * them.
     */
    @BindView(R.id.tvButton1)
    TextView tvButton1;
    @BindView(R.id.tvButton2)
    TextView tvButton2;
    @BindView(R.id.tvButton3)
    TextView tvButton3;
    @BindView(R.id.tvButton4)
    TextView tvButton4;
    @BindView(R.id.tvButton5)
    TextView tvButton5;
    @BindView(R.id.tvButton6)
    TextView tvButton6;
    @BindView(R.id.tvButton7)
    TextView tvButton7;
    @BindView(R.id.tvButton8)
    TextView tvButton8;
    /**
     * Across all status branches, xinXiView1 and xinXiView2 are always given the same visibility.
     * xinXiView3 is visible only when the orderStatus that decides the layout is "9" or "10".
     */
    @BindView(R.id.xinXiView1)
    LinearLayout xinXiView1;
    @BindView(R.id.xinXiView2)
    LinearLayout xinXiView2;
    @BindView(R.id.xinXiView3)
    LinearLayout xinXiView3;
    /**
     * allButtonView is the container for the eight action buttons. It is hidden for refund "0"
     * with orderStatus "2" or "3", and for the nested abnormal-status case; in those states no
     * button is reachable even if its own visibility is VISIBLE.
     */
    @BindView(R.id.allButtonView)
    RelativeLayout allButtonView;
    /**
     * topYiChang is only written inside the refundStatus "7"/"10"/"13" sub-branches. Every other
     * state leaves it as the layout defined it, or as the last load that reached those
     * sub-branches left it.
     */
    @BindView(R.id.topYiChang)
    LinearLayout topYiChang;
    /**
     * tvFuZhi copies the stored orderNo to the clipboard. tvKuaiDi shows logisticsNo, and tvFuZhi2
     * copies that value.
     */
    @BindView(R.id.tvFuZhi)
    TextView tvFuZhi;
    @BindView(R.id.tvKuaiDi)
    TextView tvKuaiDi;
    /**
     * fuKuanView is made visible only for refund "0" with orderStatus "1" or "11", and hidden in
     * every other branch.
     */
    @BindView(R.id.fuKuanView)
    LinearLayout fuKuanView;
    /**
     * tv1 gets the full status line, for example "订单当前状态: 待支付". tv11 gets the same status without
     * that prefix.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv11)
    TextView tv11;
    /**
     * tvRemarks shows memberRemarks, or the placeholder "暂无留言" when that field is null or empty.
     */
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R.id.tvFuZhi2)
    TextView tvFuZhi2;
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView to release the bound
     * views.
     */
    Unbinder unbinder;

    /**
     * Created once per onCreateView and shared by every navigation from this screen. Keys are only
     * added or overwritten, never cleared, so later screens also receive keys left by earlier
     * taps. For example, "gid" from a goods tap stays in the bundle until the follow-up action
     * sets it to "". The bundle is null before onCreateView runs.
     */
    private Bundle bundle;
    /**
     * Read from the "orderId" argument in onCreateView and never reassigned. It is the oid for the
     * detail, delete and confirm-receipt requests, and the id handed to most screens opened from
     * here.
     */
    private String orderId;  //订单id
    /**
     * Taken from the reply's mobile field. It stays null until the first successful load;
     * callPhone returns early on null, and the tv2 handler also skips empty values.
     */
    private String phone;
    /**
     * Copied from the detail reply. orderNo feeds the tvFuZhi copy, logisticsNo feeds the tvFuZhi2
     * copy, and pickCode is encoded into the QR dialog together with orderId.
     */
    private String orderNo, logisticsNo, pickCode;

    /**
     * Shop values from the reply that the chat screen needs. shopLogo is written into a static
     * AppConsts field instead of the bundle.
     */
    private String shopId, shopLogo, shopName;
    /**
     * Passed as "realAmount" to the payment screen by the continue-payment button. It is a
     * separate reply field from the amount shown in tv8.
     */
    private String realAmount;

    /**
     * Supplies the title-bar right action text, "申请退款". Whether it can be seen is decided per
     * status by act.right.setVisibility in getOrderDetail.
     */
    @Override
    public String rightText() {
        return "申请退款";
    }

    /**
     * Adds orderId to the shared bundle and opens the refund-request screen. bundle must already
     * exist, which holds once onCreateView has run.
     */
    @Override
    public void onRightClicked(View v) {
        bundle.putString("orderId", orderId);
        ActivitySwitcher.startFragment(getActivity(), ShenQingTuIKuanFragment.class, bundle);
    }


    /**
     * Title bar text, "订单详情".
     */
    @Override
    public String getTitleName() {
        return "订单详情";
    }

    /**
     * POSTING mode runs this on the thread that posted the event, with no thread switch. Only type
     * 2 reloads the detail; other types are ignored. This fragment posts type 2 itself after
     * delete and after confirm receipt, and it receives its own events while registered. After
     * confirming receipt the detail is therefore requested once from here and once directly in
     * ShouHuoMethod.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.POSTING)
    public void getEventmessage(MessageEvent messageEvent) {
        if (messageEvent.getMessageType() == 2) {
            getOrderDetail(orderId);
        }
    }

    /**
     * Inflating with a null parent means the root element's layout_* attributes are not applied
     * against viewGroup. Binding must happen before getOrderDetail because the reply callback
     * writes into the bound views, and bundle must exist before any click or the right action can
     * use it. getArguments() must carry "orderId", because that value becomes the oid of every
     * request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = View.inflate(viewGroup.getContext(), R.layout.myzitiorderinfodetailfragment_layout, null);
        unbinder = ButterKnife.bind(this, view);

        orderId = getArguments().getString("orderId");

        // EventBus throws if the same subscriber is registered twice, so the isRegistered check
        // guards against a second registration when onCreateView runs again before onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        bundle = new Bundle();

        getOrderDetail(orderId);
        return view;
    }

    /**
     * Starts empty and takes the gid of the first goods item once a reply has a non-empty
     * goodsList. The chat screen receives it as "id". A later reply with an empty list leaves the
     * previous value in place.
     */
    private String gid = "";

    /**
     * Posts a JSON body with mid (the session value under "UID_SP") and oid to CuiUrl.orderDetail.
     * All screen content and the visibility of every status-dependent view are set inside
     * onSuccess; nothing is drawn before it. The empty onError leaves the screen as it was,
     * whether blank on first load or showing older data on reload.
     */
    private void getOrderDetail(String oid) {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SPTool.getSessionValue("UID_SP"));
        map.put("oid", oid);
        OkHttpHelper.getInstance().post_json(getContext(), CuiUrl.orderDetail, map, new SpotsCallBack<CuiResultBean>(getActivity()) {
                    @Override
                    public void onSuccess(Response response, CuiResultBean cuiResultBean) {
                        // Stored for tv2's dial action. The same mobile value is also shown in tv2
                        // after leaderName.
                        phone = cuiResultBean.mobile;
                        //头像
                        Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.imageerror).error(R.mipmap.imageerror)).load(cuiResultBean.headurl).into(imageShopLogo);
                        //联系方式
                        tv2.setText(cuiResultBean.leaderName + "  " + cuiResultBean.mobile);
                        //发货地址
                        tv3.setText(cuiResultBean.district + "  " + cuiResultBean.location + "  " + cuiResultBean.communityName);
                        //共计多少件商品
                        tv4.setText("共" + cuiResultBean.goodsList.size() + "件商品");
                        //商品总额
                        tv5.setText("商品总额： ¥" + cuiResultBean.goodsAmount);
                        //优惠劵
                        tv6.setText("- ¥ " + cuiResultBean.couponValue);
                        //实付
                        tv8.setText("¥ " + cuiResultBean.amount);
                        //订单编号
                        tv9.setText(cuiResultBean.orderNo);
                        // These three values are kept because the copy buttons and the pickup-code
                        // dialog read them later, outside this callback.
                        orderNo = cuiResultBean.orderNo;
                        logisticsNo = cuiResultBean.logisticsNo;
                        tvKuaiDi.setText(cuiResultBean.logisticsNo);
                        pickCode = cuiResultBean.pickCode;

                        // placeDate, sendDate and takeDate are shown exactly as received, with no
                        // date parsing.
                        tv10.setText(cuiResultBean.placeDate);
                        // TextUtils.isEmpty is true for both null and "", so either case shows the
                        // "暂无留言" placeholder instead of an empty line.
                        if(!TextUtils.isEmpty(cuiResultBean.memberRemarks)){
                            tvRemarks.setText(cuiResultBean.memberRemarks);
                        }else{
                            tvRemarks.setText("暂无留言");
                        }
                        // Stored only for the tvCall chat action; none of these three values is
                        // shown on this screen.
                        shopLogo = cuiResultBean.shopLogo;
                        shopId = cuiResultBean.shopId;
                        shopName = cuiResultBean.shopName;
                        tv13.setText(cuiResultBean.sendDate);
                        tv14.setText(cuiResultBean.takeDate);
                        // Stored only for the continue-payment button; it is not shown on this
                        // screen.
                        realAmount = cuiResultBean.realAmount;

                        // The size check avoids get(0) on an empty list. With two goods entries,
                        // only the first entry's gid reaches the chat screen.
                        if (cuiResultBean.goodsList.size() != 0) {
                            gid = cuiResultBean.goodsList.get(0).gid;  //只取一个商品的ID，跟商家交流
                        }

                        //商品列表
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // A new adapter is built from the reply list on each load. The item
                        // listener is set after setAdapter, so a tap is handled by whichever
                        // listener the current adapter holds.
                        KuaiDiInfoDetailAdapter adapter = new KuaiDiInfoDetailAdapter(getActivity(), cuiResultBean.goodsList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // The listener's gid parameter shadows the gid field, so the tapped item's
                        // own id is put into the shared bundle and the goods screen opens for that
                        // item. The gid field is not changed.
                        adapter.setOnItemClickListener(new KuaiDiInfoDetailAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(String gid) {
                                bundle.putString("gid", gid);
                                ActivitySwitcher.startFragment(getActivity(), CommodityFra.class, bundle);
                            }
                        });

                        // Layout decision tree. refund "0" is decided by orderStatus alone. refund
                        // "1" first branches on received ("0" uses refund wording, "1" uses return
                        // wording), then on refundStatus, and some refundStatus values branch
                        // again on orderStatus. A String switch compares with equals and throws
                        // NullPointerException on a null value. A value with no matching case
                        // changes nothing, so the views keep their previous visibility.
                        switch (cuiResultBean.refund) {
                            // Each case in this branch sets tv1, tv11, allButtonView, fuKuanView,
                            // all three info sections, all eight buttons and act.right. A reload
                            // after a status change therefore replaces the whole previous layout;
                            // topYiChang is the one view this branch does not touch.
                            case "0":
                                switch (cuiResultBean.orderStatus) {
                                    // Awaiting payment: the payment panel and continue-payment
                                    // button are shown, tv15 gets goodsAmount, and the title-bar
                                    // refund action is removed with GONE.
                                    case "1":
                                        tv15.setText(cuiResultBean.goodsAmount);
                                        tv1.setText("订单当前状态: 待支付");
                                        tv11.setText("待支付");
                                        allButtonView.setVisibility(View.VISIBLE);
                                        fuKuanView.setVisibility(View.VISIBLE);
                                        xinXiView1.setVisibility(View.GONE);
                                        xinXiView2.setVisibility(View.GONE);
                                        xinXiView3.setVisibility(View.GONE);

                                        tvButton1.setVisibility(View.VISIBLE);
                                        tvButton2.setVisibility(View.GONE);
                                        tvButton3.setVisibility(View.GONE);
                                        tvButton4.setVisibility(View.GONE);
                                        tvButton5.setVisibility(View.GONE);
                                        tvButton6.setVisibility(View.GONE);
                                        tvButton7.setVisibility(View.GONE);
                                        act.right.setVisibility(View.GONE);
                                        tvButton8.setVisibility(View.GONE);
                                        break;
                                    // Awaiting acceptance: the whole button container and every
                                    // button are hidden, and the refund action too, so this state
                                    // offers no actions at all.
                                    case "2":
                                        tv1.setText("订单当前状态: 待接单");
                                        tv11.setText("待接单");
                                        allButtonView.setVisibility(View.GONE);
                                        fuKuanView.setVisibility(View.GONE);
                                        xinXiView1.setVisibility(View.GONE);
                                        xinXiView2.setVisibility(View.GONE);
                                        xinXiView3.setVisibility(View.GONE);

                                        tvButton1.setVisibility(View.GONE);
                                        tvButton2.setVisibility(View.GONE);
                                        tvButton3.setVisibility(View.GONE);
                                        tvButton4.setVisibility(View.GONE);
                                        tvButton5.setVisibility(View.GONE);
                                        tvButton6.setVisibility(View.GONE);
                                        tvButton7.setVisibility(View.GONE);
                                        act.right.setVisibility(View.GONE);
                                        tvButton8.setVisibility(View.GONE);
                                        break;
                                    // Awaiting shipment: the button container stays hidden, and
                                    // the title-bar refund action is the only action shown.
                                    case "3":
                                        tv1.setText("订单当前状态: 待发货");
                                        tv11.setText("待发货");
                                        allButtonView.setVisibility(View.GONE);
                                        fuKuanView.setVisibility(View.GONE);
                                        xinXiView1.setVisibility(View.GONE);
                                        xinXiView2.setVisibility(View.GONE);
                                        xinXiView3.setVisibility(View.GONE);

                                        tvButton1.setVisibility(View.GONE);
                                        tvButton2.setVisibility(View.GONE);
                                        tvButton3.setVisibility(View.GONE);
                                        tvButton4.setVisibility(View.GONE);
                                        tvButton5.setVisibility(View.GONE);
                                        tvButton6.setVisibility(View.GONE);
                                        tvButton7.setVisibility(View.GONE);
                                        act.right.setVisibility(View.VISIBLE);
                                        tvButton8.setVisibility(View.GONE);
                                        break;
                                    // orderStatus "6" and "8" produce the same layout and the same
                                    // "待自提" label: the pickup code, confirm receipt and logistics
                                    // buttons, the first two info sections, and the refund action.
                                    // A change to one of these cases should be mirrored in the
                                    // other.
                                    case "6":
                                        tv1.setText("订单当前状态: 待自提");
                                        tv11.setText("待自提");
                                        allButtonView.setVisibility(View.VISIBLE);
                                        fuKuanView.setVisibility(View.GONE);
                                        xinXiView1.setVisibility(View.VISIBLE);
                                        xinXiView2.setVisibility(View.VISIBLE);
                                        xinXiView3.setVisibility(View.GONE);

                                        tvButton1.setVisibility(View.GONE);
                                        tvButton2.setVisibility(View.GONE);
                                        tvButton3.setVisibility(View.VISIBLE);
                                        tvButton4.setVisibility(View.GONE);
                                        tvButton5.setVisibility(View.VISIBLE);
                                        tvButton6.setVisibility(View.VISIBLE);
                                        tvButton7.setVisibility(View.GONE);
                                        act.right.setVisibility(View.VISIBLE);
                                        tvButton8.setVisibility(View.GONE);
                                        break;
                                    case "8":
                                        tv1.setText("订单当前状态: 待自提");
                                        tv11.setText("待自提");
                                        allButtonView.setVisibility(View.VISIBLE);
                                        fuKuanView.setVisibility(View.GONE);
                                        xinXiView1.setVisibility(View.VISIBLE);
                                        xinXiView2.setVisibility(View.VISIBLE);
                                        xinXiView3.setVisibility(View.GONE);

                                        tvButton1.setVisibility(View.GONE);
                                        tvButton2.setVisibility(View.GONE);
                                        tvButton3.setVisibility(View.VISIBLE);
                                        tvButton4.setVisibility(View.GONE);
                                        tvButton5.setVisibility(View.VISIBLE);
                                        tvButton6.setVisibility(View.VISIBLE);
                                        tvButton7.setVisibility(View.GONE);
                                        act.right.setVisibility(View.VISIBLE);
                                        tvButton8.setVisibility(View.GONE);
                                        break;
                                    // Leader awaiting receipt: only logistics and the refund
                                    // action are offered, and the pickup code is not available
                                    // yet.
                                    case "7":
                                        tv1.setText("订单当前状态: 团长待收货");
                                        tv11.setText("团长待收货");
                                        allButtonView.setVisibility(View.VISIBLE);
                                        fuKuanView.setVisibility(View.GONE);
                                        xinXiView1.setVisibility(View.VISIBLE);
                                        xinXiView2.setVisibility(View.VISIBLE);
                                        xinXiView3.setVisibility(View.GONE);

                                        tvButton1.setVisibility(View.GONE);
                                        tvButton2.setVisibility(View.GONE);
                                        tvButton3.setVisibility(View.GONE);
                                        tvButton4.setVisibility(View.GONE);
                                        tvButton5.setVisibility(View.GONE);
                                        tvButton6.setVisibility(View.VISIBLE);
                                        tvButton7.setVisibility(View.GONE);
                                        act.right.setVisibility(View.VISIBLE);
                                        tvButton8.setVisibility(View.GONE);
                                        break;
                                    // Completed: all three info sections are shown, review is the
                                    // only button, and the refund action is removed.
                                    case "9":
                                        tv1.setText("订单当前状态: 已完成");
                                        tv11.setText("已完成");
                                        allButtonView.setVisibility(View.VISIBLE);
                                        fuKuanView.setVisibility(View.GONE);
                                        xinXiView1.setVisibility(View.VISIBLE);
                                        xinXiView2.setVisibility(View.VISIBLE);
                                        xinXiView3.setVisibility(View.VISIBLE);

                                        tvButton1.setVisibility(View.GONE);
                                        tvButton2.setVisibility(View.GONE);
                                        tvButton3.setVisibility(View.GONE);
                                        tvButton4.setVisibility(View.VISIBLE);
                                        tvButton5.setVisibility(View.GONE);
                                        tvButton6.setVisibility(View.GONE);
                                        tvButton7.setVisibility(View.GONE);
                                        act.right.setVisibility(View.GONE);
                                        tvButton8.setVisibility(View.GONE);
                                        break;
                                    // Reviewed: follow-up comment is the only button, and the
                                    // refund action is removed.
                                    case "10":
                                        tv1.setText("订单当前状态: 已评价");
                                        tv11.setText("已评价");
                                        allButtonView.setVisibility(View.VISIBLE);
                                        fuKuanView.setVisibility(View.GONE);
                                        xinXiView1.setVisibility(View.VISIBLE);
                                        xinXiView2.setVisibility(View.VISIBLE);
                                        xinXiView3.setVisibility(View.VISIBLE);

                                        tvButton1.setVisibility(View.GONE);
                                        tvButton2.setVisibility(View.GONE);
                                        tvButton3.setVisibility(View.GONE);
                                        tvButton4.setVisibility(View.GONE);
                                        tvButton5.setVisibility(View.GONE);
                                        tvButton6.setVisibility(View.GONE);
                                        tvButton7.setVisibility(View.GONE);
                                        act.right.setVisibility(View.GONE);
                                        tvButton8.setVisibility(View.VISIBLE);
                                        break;
                                    // orderStatus "A" (refunding): only the refund-details button
                                    // is shown, and no info sections.
                                    case "A":
                                        tv1.setText("订单当前状态: 退款中");
                                        tv11.setText("退款中");
                                        allButtonView.setVisibility(View.VISIBLE);
                                        fuKuanView.setVisibility(View.GONE);
                                        xinXiView1.setVisibility(View.GONE);
                                        xinXiView2.setVisibility(View.GONE);
                                        xinXiView3.setVisibility(View.GONE);

                                        tvButton1.setVisibility(View.GONE);
                                        tvButton2.setVisibility(View.GONE);
                                        tvButton3.setVisibility(View.GONE);
                                        tvButton4.setVisibility(View.GONE);
                                        tvButton5.setVisibility(View.GONE);
                                        tvButton6.setVisibility(View.GONE);
                                        tvButton7.setVisibility(View.VISIBLE);
                                        act.right.setVisibility(View.GONE);
                                        tvButton8.setVisibility(View.GONE);
                                        break;
                                    // orderStatus "B" (refunded) offers delete and refund details.
                                    // Case "C" below shows the same buttons but also brings back
                                    // the title-bar refund action.
                                    case "B":
                                        tv1.setText("订单当前状态: 已退款");
                                        tv11.setText("已退款");
                                        allButtonView.setVisibility(View.VISIBLE);
                                        fuKuanView.setVisibility(View.GONE);
                                        xinXiView1.setVisibility(View.GONE);
                                        xinXiView2.setVisibility(View.GONE);
                                        xinXiView3.setVisibility(View.GONE);

                                        tvButton1.setVisibility(View.GONE);
                                        tvButton2.setVisibility(View.VISIBLE);
                                        tvButton3.setVisibility(View.GONE);
                                        tvButton4.setVisibility(View.GONE);
                                        tvButton5.setVisibility(View.GONE);
                                        tvButton6.setVisibility(View.GONE);
                                        tvButton7.setVisibility(View.VISIBLE);
                                        act.right.setVisibility(View.GONE);
                                        tvButton8.setVisibility(View.GONE);
                                        break;
                                    case "C":
                                        tv1.setText("订单当前状态: 商家已拒绝");
                                        tv11.setText("商家已拒绝");
                                        allButtonView.setVisibility(View.VISIBLE);
                                        fuKuanView.setVisibility(View.GONE);
                                        xinXiView1.setVisibility(View.GONE);
                                        xinXiView2.setVisibility(View.GONE);
                                        xinXiView3.setVisibility(View.GONE);

                                        tvButton1.setVisibility(View.GONE);
                                        tvButton2.setVisibility(View.VISIBLE);
                                        tvButton3.setVisibility(View.GONE);
                                        tvButton4.setVisibility(View.GONE);
                                        tvButton5.setVisibility(View.GONE);
                                        tvButton6.setVisibility(View.GONE);
                                        tvButton7.setVisibility(View.VISIBLE);
                                        act.right.setVisibility(View.VISIBLE);
                                        tvButton8.setVisibility(View.GONE);
                                        break;
                                    // Merchant rejected the order: delete is the only button, and
                                    // the payment panel is visible just as in the awaiting-payment
                                    // case.
                                    case "11":
                                        tv1.setText("订单当前状态: 商家拒单");
                                        tv11.setText("商家拒单");
                                        allButtonView.setVisibility(View.VISIBLE);
                                        fuKuanView.setVisibility(View.VISIBLE);
                                        xinXiView1.setVisibility(View.GONE);
                                        xinXiView2.setVisibility(View.GONE);
                                        xinXiView3.setVisibility(View.GONE);

                                        tvButton1.setVisibility(View.GONE);
                                        tvButton2.setVisibility(View.VISIBLE);
                                        tvButton3.setVisibility(View.GONE);
                                        tvButton4.setVisibility(View.GONE);
                                        tvButton5.setVisibility(View.GONE);
                                        tvButton6.setVisibility(View.GONE);
                                        tvButton7.setVisibility(View.GONE);
                                        act.right.setVisibility(View.GONE);
                                        tvButton8.setVisibility(View.GONE);
                                        break;
                                    // Cancelled: delete is the only button, and the payment panel
                                    // is hidden.
                                    case "12":
                                        tv1.setText("订单当前状态: 已取消");
                                        tv11.setText("已取消");
                                        allButtonView.setVisibility(View.VISIBLE);
                                        fuKuanView.setVisibility(View.GONE);
                                        xinXiView1.setVisibility(View.GONE);
                                        xinXiView2.setVisibility(View.GONE);
                                        xinXiView3.setVisibility(View.GONE);

                                        tvButton1.setVisibility(View.GONE);
                                        tvButton2.setVisibility(View.VISIBLE);
                                        tvButton3.setVisibility(View.GONE);
                                        tvButton4.setVisibility(View.GONE);
                                        tvButton5.setVisibility(View.GONE);
                                        tvButton6.setVisibility(View.GONE);
                                        tvButton7.setVisibility(View.GONE);
                                        act.right.setVisibility(View.GONE);
                                        tvButton8.setVisibility(View.GONE);
                                        break;
                                }
                                break;

                            // Refund branch. Unlike the refund "0" branch, its cases hide
                            // act.right with INVISIBLE, which keeps the title-bar space reserved,
                            // except where a nested orderStatus case shows it again. A received
                            // value other than "0" or "1" leaves the screen unchanged.
                            case "1":
                                switch (cuiResultBean.received) {
                                    case "0":
                                        switch (cuiResultBean.refundStatus) {
                                            // refundStatus "1" (refund processing): refund details
                                            // is the only action.
                                            case "1":
                                                tv1.setText("订单当前状态: 退款处理中");
                                                tv11.setText("退款处理中");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.GONE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            // refundStatus "2" shows "退款成功" with refund details
                                            // only. The "6", "11" and "12" cases show the same
                                            // label and also add delete; "9" matches this case.
                                            case "2":
                                                tv1.setText("订单当前状态: 退款成功");
                                                tv11.setText("退款成功");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.GONE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            // Merchant refused the refund: delete and refund
                                            // details are offered.
                                            case "3":
                                                tv1.setText("订单当前状态: 商家拒绝退款");
                                                tv11.setText("商家拒绝退款");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.VISIBLE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            // refundStatus "4" and "5" give the same "退款中" layout
                                            // with refund details only.
                                            case "4":
                                                tv1.setText("订单当前状态: 退款中");
                                                tv11.setText("退款中");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.GONE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            case "5":
                                                tv1.setText("订单当前状态: 退款中");
                                                tv11.setText("退款中");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.GONE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            // Refund succeeded, and delete is offered as well as
                                            // refund details.
                                            case "6":
                                                tv1.setText("订单当前状态: 退款成功");
                                                tv11.setText("退款成功");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.VISIBLE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            // For refundStatus "7", "10" and "13" the layout
                                            // follows orderStatus again, with refund details added
                                            // in every non-abnormal case. orderStatus "1", "2",
                                            // "6", "11" and "12" are shown as "此订单状态异常", with
                                            // topYiChang and the button container hidden. Note
                                            // that "6" lands here although it is a pickup state in
                                            // the refund "0" branch. An orderStatus not listed,
                                            // such as "A", leaves the screen unchanged.
                                            case "7":
                                            case "10":
                                            case "13":
                                                switch (cuiResultBean.orderStatus) {
                                                    case "1":
                                                    case "2":
                                                    case "6":
                                                    case "11":
                                                    case "12":
                                                        tv1.setText("此订单状态异常");
                                                        tv11.setText("此订单状态异常");
                                                        topYiChang.setVisibility(View.GONE);
                                                        act.right.setVisibility(View.INVISIBLE);
                                                        allButtonView.setVisibility(View.GONE);
                                                        fuKuanView.setVisibility(View.GONE);
                                                        xinXiView1.setVisibility(View.GONE);
                                                        xinXiView2.setVisibility(View.GONE);
                                                        xinXiView3.setVisibility(View.GONE);

                                                        tvButton1.setVisibility(View.GONE);
                                                        tvButton2.setVisibility(View.GONE);
                                                        tvButton3.setVisibility(View.GONE);
                                                        tvButton4.setVisibility(View.GONE);
                                                        tvButton5.setVisibility(View.GONE);
                                                        tvButton6.setVisibility(View.GONE);
                                                        tvButton7.setVisibility(View.GONE);
                                                        tvButton8.setVisibility(View.GONE);
                                                        break;
                                                    // Awaiting shipment with a refund record: refund
                                                    // details and the title-bar refund action, plus
                                                    // topYiChang.
                                                    case "3":
                                                        tv1.setText("订单当前状态: 待发货");
                                                        tv11.setText("待发货");
                                                        topYiChang.setVisibility(View.VISIBLE);
                                                        act.right.setVisibility(View.VISIBLE);
                                                        allButtonView.setVisibility(View.VISIBLE);
                                                        fuKuanView.setVisibility(View.GONE);
                                                        xinXiView1.setVisibility(View.GONE);
                                                        xinXiView2.setVisibility(View.GONE);
                                                        xinXiView3.setVisibility(View.GONE);

                                                        tvButton1.setVisibility(View.GONE);
                                                        tvButton2.setVisibility(View.GONE);
                                                        tvButton3.setVisibility(View.GONE);
                                                        tvButton4.setVisibility(View.GONE);
                                                        tvButton5.setVisibility(View.GONE);
                                                        tvButton6.setVisibility(View.GONE);
                                                        tvButton7.setVisibility(View.VISIBLE);
                                                        tvButton8.setVisibility(View.GONE);
                                                        break;
                                                    // Awaiting receipt: logistics and refund details are
                                                    // offered, along with the first two info sections.
                                                    case "7":
                                                        tv1.setText("订单当前状态: 待收货");
                                                        tv11.setText("待收货");
                                                        topYiChang.setVisibility(View.VISIBLE);
                                                        act.right.setVisibility(View.VISIBLE);
                                                        allButtonView.setVisibility(View.VISIBLE);
                                                        fuKuanView.setVisibility(View.GONE);
                                                        xinXiView1.setVisibility(View.VISIBLE);
                                                        xinXiView2.setVisibility(View.VISIBLE);
                                                        xinXiView3.setVisibility(View.GONE);

                                                        tvButton1.setVisibility(View.GONE);
                                                        tvButton2.setVisibility(View.GONE);
                                                        tvButton3.setVisibility(View.GONE);
                                                        tvButton4.setVisibility(View.GONE);
                                                        tvButton5.setVisibility(View.GONE);
                                                        tvButton6.setVisibility(View.VISIBLE);
                                                        tvButton7.setVisibility(View.VISIBLE);
                                                        tvButton8.setVisibility(View.GONE);
                                                        break;
                                                    // Awaiting pickup: pickup code, confirm receipt and
                                                    // refund details. Unlike refund "0" case "8",
                                                    // logistics is hidden here.
                                                    case "8":
                                                        tv1.setText("订单当前状态: 待提货");
                                                        tv11.setText("待提货");
                                                        topYiChang.setVisibility(View.VISIBLE);
                                                        act.right.setVisibility(View.VISIBLE);
                                                        allButtonView.setVisibility(View.VISIBLE);
                                                        fuKuanView.setVisibility(View.GONE);
                                                        xinXiView1.setVisibility(View.VISIBLE);
                                                        xinXiView2.setVisibility(View.VISIBLE);
                                                        xinXiView3.setVisibility(View.GONE);

                                                        tvButton1.setVisibility(View.GONE);
                                                        tvButton2.setVisibility(View.GONE);
                                                        tvButton3.setVisibility(View.VISIBLE);
                                                        tvButton4.setVisibility(View.GONE);
                                                        tvButton5.setVisibility(View.VISIBLE);
                                                        tvButton6.setVisibility(View.GONE);
                                                        tvButton7.setVisibility(View.VISIBLE);
                                                        tvButton8.setVisibility(View.GONE);
                                                        break;
                                                    // Completed: review and refund details are offered,
                                                    // and all three info sections are shown.
                                                    case "9":
                                                        tv1.setText("订单当前状态: 已完成");
                                                        tv11.setText("已完成");
                                                        topYiChang.setVisibility(View.VISIBLE);
                                                        act.right.setVisibility(View.VISIBLE);
                                                        allButtonView.setVisibility(View.VISIBLE);
                                                        fuKuanView.setVisibility(View.GONE);
                                                        xinXiView1.setVisibility(View.VISIBLE);
                                                        xinXiView2.setVisibility(View.VISIBLE);
                                                        xinXiView3.setVisibility(View.VISIBLE);

                                                        tvButton1.setVisibility(View.GONE);
                                                        tvButton2.setVisibility(View.GONE);
                                                        tvButton3.setVisibility(View.GONE);
                                                        tvButton4.setVisibility(View.VISIBLE);
                                                        tvButton5.setVisibility(View.GONE);
                                                        tvButton6.setVisibility(View.GONE);
                                                        tvButton7.setVisibility(View.VISIBLE);
                                                        tvButton8.setVisibility(View.GONE);
                                                        break;
                                                    // Reviewed: delete, refund details and follow-up
                                                    // comment are offered. The title-bar refund action
                                                    // stays visible, unlike refund "0" case "10".
                                                    case "10":
                                                        tv1.setText("订单当前状态: 已评价");
                                                        tv11.setText("已评价");
                                                        topYiChang.setVisibility(View.VISIBLE);
                                                        act.right.setVisibility(View.VISIBLE);
                                                        allButtonView.setVisibility(View.VISIBLE);
                                                        fuKuanView.setVisibility(View.GONE);
                                                        xinXiView1.setVisibility(View.VISIBLE);
                                                        xinXiView2.setVisibility(View.VISIBLE);
                                                        xinXiView3.setVisibility(View.VISIBLE);

                                                        tvButton1.setVisibility(View.GONE);
                                                        tvButton2.setVisibility(View.VISIBLE);
                                                        tvButton3.setVisibility(View.GONE);
                                                        tvButton4.setVisibility(View.GONE);
                                                        tvButton5.setVisibility(View.GONE);
                                                        tvButton6.setVisibility(View.GONE);
                                                        tvButton7.setVisibility(View.VISIBLE);
                                                        tvButton8.setVisibility(View.VISIBLE);
                                                        break;
                                                }
                                                break;
                                            // Customer service has intervened. The base
                                            // assignments hide tvButton6 first, and the switch
                                            // after them turns it back on for orderStatus "6" to
                                            // "10". This order matters: putting the inner switch
                                            // first would let the base assignments hide logistics
                                            // again. orderStatus values not listed keep it hidden.
                                            case "8":
                                                tv1.setText("订单当前状态: 客服已介入");
                                                tv11.setText("客服已介入");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.GONE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);

                                                switch (cuiResultBean.orderStatus){
                                                    case "1":
                                                    case "2":
                                                    case "3":
                                                    case "11":
                                                    case "12":
                                                        tvButton6.setVisibility(View.GONE);
                                                        break;
                                                    case "6":
                                                    case "7":
                                                    case "8":
                                                    case "9":
                                                    case "10":
                                                        tvButton6.setVisibility(View.VISIBLE);
                                                        break;
                                                }
                                                break;
                                            // Refund succeeded with refund details only. This is
                                            // the same as "2", while "11" and "12" below also
                                            // offer delete.
                                            case "9":
                                                tv1.setText("订单当前状态: 退款成功");
                                                tv11.setText("退款成功");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.GONE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            case "11":
                                                tv1.setText("订单当前状态: 退款成功");
                                                tv11.setText("退款成功");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.VISIBLE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            case "12":
                                                tv1.setText("订单当前状态: 退款成功");
                                                tv11.setText("退款成功");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.VISIBLE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                        }
                                        break;
                                    // Return branch (received "1"). Its refundStatus cases repeat
                                    // the structure of the received "0" branch with return
                                    // wording. The "7"/"10"/"13" and "8" sub-branches are
                                    // line-for-line the same as in the received "0" branch, so a
                                    // change to one should be mirrored in the other.
                                    case "1":
                                        switch (cuiResultBean.refundStatus) {
                                            // Return processing: refund details is the only
                                            // action.
                                            case "1":
                                                tv1.setText("订单当前状态: 退货处理中");
                                                tv11.setText("退货处理中");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.GONE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            // Return approved and the item still has to be sent
                                            // back: refund details is the only action.
                                            case "2":
                                                tv1.setText("订单当前状态: 同意退货待寄出");
                                                tv11.setText("同意退货待寄出");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.GONE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            // Merchant refused the return: delete and refund
                                            // details are offered.
                                            case "3":
                                                tv1.setText("订单当前状态: 商家已拒绝");
                                                tv11.setText("商家已拒绝");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.VISIBLE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            // Item sent back and awaiting signing: refund details
                                            // is the only action.
                                            case "4":
                                                tv1.setText("订单当前状态: 已退回，待签收");
                                                tv11.setText("已退回，待签收");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.GONE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            // Buyer has returned the item and is waiting for the
                                            // merchant to confirm receipt: refund details is the
                                            // only action.
                                            case "5":
                                                tv1.setText("订单当前状态: 买家已退货，请等待确认收货");
                                                tv11.setText("买家已退货，请等待确认收货");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.GONE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            // Return refund succeeded, and delete is offered as
                                            // well as refund details.
                                            case "6":
                                                tv1.setText("订单当前状态: 退款成功");
                                                tv11.setText("退款成功");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.VISIBLE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            // Same orderStatus table as the received "0" copy. The
                                            // abnormal statuses hide the button container and
                                            // topYiChang; the other statuses show topYiChang, the
                                            // refund action and refund details.
                                            case "7":
                                            case "10":
                                            case "13":
                                                switch (cuiResultBean.orderStatus) {
                                                    case "1":
                                                    case "2":
                                                    case "6":
                                                    case "11":
                                                    case "12":
                                                        tv1.setText("此订单状态异常");
                                                        tv11.setText("此订单状态异常");
                                                        topYiChang.setVisibility(View.GONE);
                                                        act.right.setVisibility(View.INVISIBLE);
                                                        allButtonView.setVisibility(View.GONE);
                                                        fuKuanView.setVisibility(View.GONE);
                                                        xinXiView1.setVisibility(View.GONE);
                                                        xinXiView2.setVisibility(View.GONE);
                                                        xinXiView3.setVisibility(View.GONE);

                                                        tvButton1.setVisibility(View.GONE);
                                                        tvButton2.setVisibility(View.GONE);
                                                        tvButton3.setVisibility(View.GONE);
                                                        tvButton4.setVisibility(View.GONE);
                                                        tvButton5.setVisibility(View.GONE);
                                                        tvButton6.setVisibility(View.GONE);
                                                        tvButton7.setVisibility(View.GONE);
                                                        tvButton8.setVisibility(View.GONE);
                                                        break;
                                                    case "3":
                                                        tv1.setText("订单当前状态: 待发货");
                                                        tv11.setText("待发货");
                                                        topYiChang.setVisibility(View.VISIBLE);
                                                        act.right.setVisibility(View.VISIBLE);
                                                        allButtonView.setVisibility(View.VISIBLE);
                                                        fuKuanView.setVisibility(View.GONE);
                                                        xinXiView1.setVisibility(View.GONE);
                                                        xinXiView2.setVisibility(View.GONE);
                                                        xinXiView3.setVisibility(View.GONE);

                                                        tvButton1.setVisibility(View.GONE);
                                                        tvButton2.setVisibility(View.GONE);
                                                        tvButton3.setVisibility(View.GONE);
                                                        tvButton4.setVisibility(View.GONE);
                                                        tvButton5.setVisibility(View.GONE);
                                                        tvButton6.setVisibility(View.GONE);
                                                        tvButton7.setVisibility(View.VISIBLE);
                                                        tvButton8.setVisibility(View.GONE);
                                                        break;
                                                    case "7":
                                                        tv1.setText("订单当前状态: 待收货");
                                                        tv11.setText("待收货");
                                                        topYiChang.setVisibility(View.VISIBLE);
                                                        act.right.setVisibility(View.VISIBLE);
                                                        allButtonView.setVisibility(View.VISIBLE);
                                                        fuKuanView.setVisibility(View.GONE);
                                                        xinXiView1.setVisibility(View.VISIBLE);
                                                        xinXiView2.setVisibility(View.VISIBLE);
                                                        xinXiView3.setVisibility(View.GONE);

                                                        tvButton1.setVisibility(View.GONE);
                                                        tvButton2.setVisibility(View.GONE);
                                                        tvButton3.setVisibility(View.GONE);
                                                        tvButton4.setVisibility(View.GONE);
                                                        tvButton5.setVisibility(View.GONE);
                                                        tvButton6.setVisibility(View.VISIBLE);
                                                        tvButton7.setVisibility(View.VISIBLE);
                                                        tvButton8.setVisibility(View.GONE);
                                                        break;
                                                    case "8":
                                                        tv1.setText("订单当前状态: 待提货");
                                                        tv11.setText("待提货");
                                                        topYiChang.setVisibility(View.VISIBLE);
                                                        act.right.setVisibility(View.VISIBLE);
                                                        allButtonView.setVisibility(View.VISIBLE);
                                                        fuKuanView.setVisibility(View.GONE);
                                                        xinXiView1.setVisibility(View.VISIBLE);
                                                        xinXiView2.setVisibility(View.VISIBLE);
                                                        xinXiView3.setVisibility(View.GONE);

                                                        tvButton1.setVisibility(View.GONE);
                                                        tvButton2.setVisibility(View.GONE);
                                                        tvButton3.setVisibility(View.VISIBLE);
                                                        tvButton4.setVisibility(View.GONE);
                                                        tvButton5.setVisibility(View.VISIBLE);
                                                        tvButton6.setVisibility(View.GONE);
                                                        tvButton7.setVisibility(View.VISIBLE);
                                                        tvButton8.setVisibility(View.GONE);
                                                        break;
                                                    case "9":
                                                        tv1.setText("订单当前状态: 已完成");
                                                        tv11.setText("已完成");
                                                        topYiChang.setVisibility(View.VISIBLE);
                                                        act.right.setVisibility(View.VISIBLE);
                                                        allButtonView.setVisibility(View.VISIBLE);
                                                        fuKuanView.setVisibility(View.GONE);
                                                        xinXiView1.setVisibility(View.VISIBLE);
                                                        xinXiView2.setVisibility(View.VISIBLE);
                                                        xinXiView3.setVisibility(View.VISIBLE);

                                                        tvButton1.setVisibility(View.GONE);
                                                        tvButton2.setVisibility(View.GONE);
                                                        tvButton3.setVisibility(View.GONE);
                                                        tvButton4.setVisibility(View.VISIBLE);
                                                        tvButton5.setVisibility(View.GONE);
                                                        tvButton6.setVisibility(View.GONE);
                                                        tvButton7.setVisibility(View.VISIBLE);
                                                        tvButton8.setVisibility(View.GONE);
                                                        break;
                                                    case "10":
                                                        tv1.setText("订单当前状态: 已评价");
                                                        tv11.setText("已评价");
                                                        topYiChang.setVisibility(View.VISIBLE);
                                                        act.right.setVisibility(View.VISIBLE);
                                                        allButtonView.setVisibility(View.VISIBLE);
                                                        fuKuanView.setVisibility(View.GONE);
                                                        xinXiView1.setVisibility(View.VISIBLE);
                                                        xinXiView2.setVisibility(View.VISIBLE);
                                                        xinXiView3.setVisibility(View.VISIBLE);

                                                        tvButton1.setVisibility(View.GONE);
                                                        tvButton2.setVisibility(View.VISIBLE);
                                                        tvButton3.setVisibility(View.GONE);
                                                        tvButton4.setVisibility(View.GONE);
                                                        tvButton5.setVisibility(View.GONE);
                                                        tvButton6.setVisibility(View.GONE);
                                                        tvButton7.setVisibility(View.VISIBLE);
                                                        tvButton8.setVisibility(View.VISIBLE);
                                                        break;
                                                }
                                                break;
                                            // Same pattern as the received "0" case "8": base
                                            // layout first, then logistics re-enabled for
                                            // orderStatus "6" to "10".
                                            case "8":
                                                tv1.setText("订单当前状态: 客服已介入");
                                                tv11.setText("客服已介入");
                                                act.right.setVisibility(View.INVISIBLE);//正在介入右上角隐藏
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.GONE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);

                                                switch (cuiResultBean.orderStatus){
                                                    case "1":
                                                    case "2":
                                                    case "3":
                                                    case "11":
                                                    case "12":
                                                        tvButton6.setVisibility(View.GONE);//客服已介入  查看物流
                                                        break;
                                                    case "6":
                                                    case "7":
                                                    case "8":
                                                    case "9":
                                                    case "10":
                                                        tvButton6.setVisibility(View.VISIBLE);
                                                        break;
                                                }
                                                break;
                                            // Refund succeeded with refund details only. "11" and
                                            // "12" below add delete.
                                            case "9":
                                                tv1.setText("订单当前状态: 退款成功");
                                                tv11.setText("退款成功");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.GONE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            case "11":
                                                tv1.setText("订单当前状态: 退款成功");
                                                tv11.setText("退款成功");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.VISIBLE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                            case "12":
                                                tv1.setText("订单当前状态: 退款成功");
                                                tv11.setText("退款成功");
                                                act.right.setVisibility(View.INVISIBLE);
                                                allButtonView.setVisibility(View.VISIBLE);
                                                fuKuanView.setVisibility(View.GONE);
                                                xinXiView1.setVisibility(View.GONE);
                                                xinXiView2.setVisibility(View.GONE);
                                                xinXiView3.setVisibility(View.GONE);

                                                tvButton1.setVisibility(View.GONE);
                                                tvButton2.setVisibility(View.VISIBLE);
                                                tvButton3.setVisibility(View.GONE);
                                                tvButton4.setVisibility(View.GONE);
                                                tvButton5.setVisibility(View.GONE);
                                                tvButton6.setVisibility(View.GONE);
                                                tvButton7.setVisibility(View.VISIBLE);
                                                tvButton8.setVisibility(View.GONE);
                                                break;
                                        }
                                        break;
                                }
                                break;
                        }
                    }

                    // Failures are ignored here. The screen keeps its current content and no
                    // status layout is applied.
                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
    }

    /**
     * Pairs with onCreateView. Each view lifetime registers once and unregisters here, so when the
     * fragment gets a new view later, it registers again without tripping the isRegistered guard.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the ButterKnife fields are null. Anything that runs later, such as a late
        // response or event, must not touch them: refresh events stop here, with the view that
        // onCreateView registered them for.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Dials the stored phone through TellUtil using the host activity. It is called from the
     * permission request callback, and directly on versions before API 23.
     */
    public void pmsCallPhoneSuccess() {
        //拨号
        TellUtil.tell(getActivity(), phone);
    }

    /**
     * Does nothing while phone is null, that is, before a detail reply has arrived. From API 23
     * onward CALL_PHONE is a runtime permission, so dialing goes through an XXPermissions request
     * and its callback. On older versions the manifest grant is enough and it dials directly.
     */
    private void callPhone() {
        if (phone != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                XXPermissions.with(this)
                        .permission(Manifest.permission.CALL_PHONE)//加权限
                        .request((granted, all) -> pmsCallPhoneSuccess());
            } else {
                pmsCallPhoneSuccess();
            }
        }
    }

    /**
     * ButterKnife routes taps on the listed ids here. Every branch reads fields filled by the last
     * successful detail load, and most write into the shared bundle before opening another screen.
     */
    @OnClick({R.id.tvCall, R.id.tv2, R.id.tvButton1, R.id.tvButton2, R.id.tvButton3, R.id.tvButton4, R.id.tvButton5, R.id.tvButton6, R.id.tvButton7, R.id.tvButton8, R.id.tvFuZhi,R.id.tvFuZhi2})
    public void onClick(View view) {
        switch (view.getId()) {
            // The toast is shown before the copy. The clip text is the stored orderNo, which is
            // null until the detail has loaded.
            case R.id.tvFuZhi:
                ToastUtil.show("复制成功");
                ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setPrimaryClip(ClipData.newPlainText("Label", orderNo));
                break;
            // Copies logisticsNo, the value shown in tvKuaiDi, using the same "Label" clip label
            // as the order number copy.
            case R.id.tvFuZhi2:
                ToastUtil.show("复制成功");
                ClipboardManager clip2 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clip2.setPrimaryClip(ClipData.newPlainText("Label", logisticsNo));
                break;
            // The shop logo goes into the static AppConsts field, not the bundle. The bundle
            // carries the shop id as "fromUserId", the shop name as "nick", the user's own session
            // icon as "avatar", an empty "selfAvatar", type "0", and the first goods gid as "id".
            case R.id.tvCall: //跟商家交流
                AppConsts.liaotianduifangtouxiang = shopLogo;
                bundle.putString("fromUserId", shopId);
                bundle.putString("nick", shopName);
                bundle.putString("avatar", SPTool.getSessionValue("user_icon"));
                bundle.putString("selfAvatar", "");
                bundle.putString("type", "0");
                bundle.putString("id",gid);
                ActivitySwitcher.startFragment(getActivity(), ChatFra.class, bundle);
                break;
            // This empty check runs before callPhone, which itself checks only for null, so an
            // empty phone string never starts a permission request or a dial.
            case R.id.tv2://打电话
                if (!TextUtils.isEmpty(phone)) {
                    callPhone();
                }
                break;
            // Opens payment with orderId under "id", the stored realAmount, and "ShequOrZiti" set
            // to "2".
            case R.id.tvButton1://继续付款
                bundle.putString("id", orderId);
                bundle.putString("realAmount", realAmount);
                bundle.putString("ShequOrZiti", "2");
                ActivitySwitcher.startFragment(getActivity(), PaymentFra.class, bundle);
                break;
            // StyledDialog is initialised with the inherited mContext before the alert is built.
            // The first button ("取消") does nothing; the second ("确定") sends the delete request.
            case R.id.tvButton2://删除订单
                StyledDialog.init(mContext);
                StyledDialog.buildIosAlert("", "\r是否删除订单?", new MyDialogListener() {
                    @Override
                    public void onFirst() {
                    }

                    @Override
                    public void onSecond() {
                        deleteOrderMethod(orderId);
                    }
                }).setBtnColor(R.color.color_333, R.color.mainColor, 0)
                        .setBtnText("取消", "确定")
                        .show();
                break;
            // Passes the stored pickCode and orderId. Before the detail has loaded, pickCode is
            // null and the QR content starts with "null".
            case R.id.tvButton3://弹出你的提货码
                tanTiHuoMaDialog(pickCode, orderId);
                break;
            // Opens the review screen for this order via the shared bundle.
            case R.id.tvButton4://评价
                bundle.putString("orderId", orderId);
                ActivitySwitcher.startFragment(getActivity(), KuaiDiPingJiaFragment.class, bundle);
                break;
            // Same two-button confirm dialog as delete. Only the second button ("确定") calls
            // ShouHuoMethod.
            case R.id.tvButton5://确认收货
                StyledDialog.init(mContext);
                StyledDialog.buildIosAlert("", "\r是否确认收货?", new MyDialogListener() {
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onSecond() {
                        ShouHuoMethod(orderId);
                    }
                }).setBtnColor(R.color.color_333, R.color.mainColor, 0)
                        .setBtnText("取消", "确定")
                        .show();
                break;
            // Opens the logistics screen for this order.
            case R.id.tvButton6://查看物流
                bundle.putString("orderId", orderId);
                ActivitySwitcher.startFragment(getActivity(), ChaKanWuLiuFragment.class, bundle);
                break;
            // TuiKuanDetailFragment is not imported, so it resolves to this same package.
            case R.id.tvButton7:   //查看退款详情
                bundle.putString("orderId", orderId);
                ActivitySwitcher.startFragment(getActivity(), TuiKuanDetailFragment.class, bundle);
                break;
            // gid is overwritten with "" so that a goods id left in the shared bundle by an
            // earlier item tap is not passed along. This call uses the inherited act instead of
            // getActivity().
            case R.id.tvButton8://追评
                bundle.putString("gid", "");
                bundle.putString("oid", orderId);
                ActivitySwitcher.startFragment(act, MyCommentListFragment.class, bundle);
                break;
        }
    }

    //删除订单  接口
    private void deleteOrderMethod(String oid) {
        // Sends the same {mid, oid} body as the detail request. On success it posts a type-2 event
        // so other screens can refresh, then closes the screen after 500 ms. That event also
        // reaches this fragment's own subscriber, which requests the detail of the deleted order
        // before the screen closes. A failure does nothing and the screen stays open.
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SPTool.getSessionValue("UID_SP"));
        map.put("oid", oid);
        OkHttpHelper.getInstance().post_json(getContext(), CuiUrl.deleteOrder, map, new SpotsCallBack<CuiResultBean>(getActivity()) {
                    @Override
                    public void onSuccess(Response response, CuiResultBean cuiResultBean) {
                        EventBus.getDefault().post(new MessageEvent(2, null, null, null, null, null, null, null, null, null, null, null, null));
                        // new Handler() binds to the Looper of the thread running onSuccess, and
                        // finishSelf runs on that thread after the 500 ms delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                act.finishSelf();
                            }
                        }, 500);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                }
        );
    }

    //确认收货  接口
    private void ShouHuoMethod(String oid) {
        // Uses the inherited mOkHttpHelper with a plain BaseCallback instead of SpotsCallBack, so
        // all five callbacks must be implemented; only onSuccess acts. On success it posts type 2,
        // which also reloads this screen through getEventmessage, and then requests the detail
        // again directly.
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SPTool.getSessionValue("UID_SP"));
        map.put("oid", oid);
        mOkHttpHelper.post_json(getContext(), CuiUrl.confirmOrder, map,
                new BaseCallback<CuiResultBean>() {
                    @Override
                    public void onBeforeRequest(Request request) {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                    }

                    @Override
                    public void onSuccess(Response response, CuiResultBean result) {
                        EventBus.getDefault().post(new MessageEvent(2, null, null, null, null, null, null, null, null, null, null, null, null));
                        getOrderDetail(orderId);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }

                    @Override
                    public void onResponse(Response response) {
                    }
                });
    }

    /**
     * Holds the most recently created pickup-code dialog. Each tap creates a new one, and the
     * close-button listener dismisses whichever dialog the field references when the tap happens.
     */
    private MyDialog mMyDialog;

    //弹框页面
    private void tanTiHuoMaDialog(final String pickCode, String orderId) {
        // The dialog layout is inflated with no parent. The dialog is shown first and its views
        // are filled afterwards, which is fine because the updates apply to views already on
        // screen. The QR content is pickCode, a comma, then orderId; for example, pickCode "8842"
        // and orderId "1001" encode "8842,1001". If Create2DCode returns null,
        // setImageBitmap(null) leaves the image empty while the text line is still set.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_goutong3, null);
        mMyDialog = new MyDialog(getActivity(), 0, 0, dialogView, R.style.DialogTheme2);
        mMyDialog.setCancelable(true);
        mMyDialog.show();

        final ImageView imageRcCode = dialogView.findViewById(R.id.imageRcCode);
        TextView tv1Code = dialogView.findViewById(R.id.tv1Code);

        imageRcCode.setImageBitmap(Create2DCode(pickCode + "," + orderId));
        tv1Code.setText("提货码: " + pickCode);

        // The close image dismisses the dialog. setCancelable(true) also lets the back key dismiss
        // it.
        dialogView.findViewById(R.id.guanImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
            }
        });
    }

    /**
     * 生成二维码Bitmap
     *
     * @param content url或者文字
     * @return 图片
     */
    public static Bitmap Create2DCode(String content) {
        //下面这里生成二维码的图片.
        Bitmap bitmap = null;
        // Requests a 500 by 500 QR code from ZXing. The bitmap is sized from the matrix's own
        // getWidth and getHeight instead of assuming 500. A WriterException is printed and null is
        // returned.
        try {
            int widthAndHeight = 500;

            BitMatrix encode = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight);

            int width = encode.getWidth();
            int height = encode.getHeight();
            // Java zero-fills the array, and 0 in ARGB is fully transparent, so only dark modules
            // are written, as opaque black 0xff000000. The result is a black code on a transparent
            // background. At 500 by 500 the array holds 250,000 ints.
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (encode.get(x, y)) {
                        // The row-major index is y * width + x. For a 500-wide matrix, the module
                        // at x = 3, y = 2 lands at index 2 * 500 + 3 = 1003.
                        pixels[y * width + x] = 0xff000000;
                    }
                }
            }

            // ARGB_8888 uses 4 bytes per pixel, so a 500 by 500 bitmap takes 1,000,000 bytes.
            // setPixels copies the array with a row stride equal to width, matching the index used
            // above.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}

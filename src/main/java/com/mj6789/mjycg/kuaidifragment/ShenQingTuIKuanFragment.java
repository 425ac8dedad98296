/*
 * Collects and submits a refund request for one order. On creation it loads the order's goods and
 * amount from the server and sets up a three-column image grid whose list always ends with a plus
 * placeholder. Picking, deleting or reordering images compresses and uploads the whole current
 * list, and the returned URLs are kept as one "|"-joined string. The user picks a reason from a
 * server-fed popup, marks whether the goods were received and types remarks. Submitting sends
 * these with the order amount, posts an EventBus event and closes the screen 500 ms later.
 */
package com.mj6789.mjycg.kuaidifragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hys.utils.AppUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.adaptercui.KuaiDiInfoDetailAdapter;
import com.mj6789.mjycg.adaptercui.MyCallBack;
import com.mj6789.mjycg.adaptercui.PostArticleImgAdapter;
import com.mj6789.mjycg.adaptercui.TuiKuanReasonListAdapter;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.OkHttpHelper;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.imageloader.ImageCropEngine;
import com.mj6789.mjycg.imageloader.ImagePicker;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.ListUtil;
import com.mj6789.mjycg.utils.OnRecyclerItemClickListener;
import com.mj6789.mjycg.utils.StringUtilCui;
import com.mj6789.mjycg.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

public class ShenQingTuIKuanFragment extends TitleFragment implements View.OnClickListener {
    private static final String TAG = "ShenQingTuIKuanFragment";
    Unbinder unbinder;
    private RecyclerView recyclerView;
    private RecyclerView rcvImg;
    private TextView tv1;
    private EditText edit1;
    private TextView okID;
    private String gid;
    public static final int IMAGE_SIZE = 6; // 需要选择的图片总数
    private static final int REQUEST_IMAGE = 2;

    private String html;
    private String beforehtml;

    /**
     * Placeholder entry kept as the last element of mBannerSelectPath so the adapter can draw an
     * add tile; it is built in onCreateView, so handleResult relies on onCreateView having run
     * first.
     */
    String plusPath;
    PostArticleImgAdapter postArticleImgAdapter;
    /**
     * Backing list shared by the image adapter and the drag callback: local paths of chosen images
     * in display order, followed by plusPath.
     */
    private ArrayList<String> mBannerSelectPath = new ArrayList<>();
    private ArrayList<String> imagelist = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Remaining picker capacity, recomputed as IMAGE_SIZE minus the number of real images (list
     * size minus the placeholder).
     */
    private int select_number = IMAGE_SIZE;

    private String goodsAmount;

    private String orderId;
    private String refundReason = "";

    private View popupView3;
    private PopupWindow popupWindow3;
    private TranslateAnimation animation3;

    private LinearLayout ll_ll;

    private String imageType;

    private ArrayList<String> mSelectPath = new ArrayList<>();
    private List<String> lable = new ArrayList<>();
    /**
     * Latest upload result, with server URLs joined by "|"; it stays null until an upload succeeds
     * and is sent as refundImage on submit.
     */
    private String faImageUrls;

    private String pinkage = "1";

    private String DeatileImage;
    private String goodsCategory3Id;
    private String imageList;
    private String goodsClassifyId;
    private String detail = "";

    private String carousel;
    private String video;
    /**
     * Holds the URLs from the most recent upload response; it is cleared and refilled on each
     * success, so it never mixes two uploads.
     */
    private ArrayList<String> returnImageList = new ArrayList<>();

    private ImageView imageShou1;
    private ImageView imageShou2;
    private boolean isShouHuo = true;
    /**
     * Sent as the received flag: "1" when the received option is chosen (the default), "0" for the
     * other option.
     */
    private String received = "1";

    @Override
    public String getTitleName() {
        return "申请退款";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void pmsExternalStorageSuccess() {
        // Opens the image-only picker with cameras hidden, allowing between one image and the
        // current select_number, and routes the selection to handleResult.
        ImagePicker.pick(requireActivity(), SelectMimeType.ofImage(), new ImageCropEngine(), (it) -> {
            it.setMaxSelectNum(select_number);
            it.setMinSelectNum(1);
            it.setImageSpanCount(3);
            it.isDisplayCamera(false);
            return null;
        }, (result) -> {
            handleResult(result);
            return null;
        });
    }

    private ItemTouchHelper itemTouchHelper;

    int mediaType;

    private void checkPmsExternalStorageDeatil() {
        // Same picker call and settings as pmsExternalStorageSuccess, so both branches of Onbig
        // behave identically.
        ImagePicker.pick(requireActivity(), SelectMimeType.ofImage(), new ImageCropEngine(), (it) -> {
            it.setMaxSelectNum(select_number);
            it.setMinSelectNum(1);
            it.setImageSpanCount(3);
            it.isDisplayCamera(false);
            return null;
        }, (result) -> {
            handleResult(result);
            return null;
        });
    }

    /**
     * Merges newly picked images into the grid. Both SDK branches below run the same steps. Only
     * the first picked file is checked for existence and only the first item's MIME type is
     * checked for video. If that item is a video, nothing is added.
     */
    private void handleResult(ArrayList<LocalMedia> result) {
        ArrayList<String> mlist = new ArrayList<>();
        selectList = result;
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            for (int i = 0; i < selectList.size(); i++) {
                mlist.add(selectList.get(i).getPath());
            }
            if (!mlist.isEmpty()) {
                File file = new File(mlist.get(0));
                if (file.exists()) {
                    mediaType = PictureMimeType.getMimeType(selectList.get(0).getMimeType());
                    if (mediaType != SelectMimeType.TYPE_VIDEO) {
                        // Drops the trailing placeholder so the new paths land before it and the
                        // upload below sees only real images; this assumes the placeholder is
                        // present.
                        mBannerSelectPath.remove(mBannerSelectPath.size() - 1);
                        mBannerSelectPath.addAll(mlist);
                        //http 上传图片
                        uploadImage(mBannerSelectPath);
                        mBannerSelectPath.add(plusPath);
                        Log.i(TAG, "onSuccess:------- " + mBannerSelectPath);
                        // Example: with two images already shown and three picked, the list
                        // becomes five paths plus the placeholder, size 6, so select_number = 6 -
                        // (6 - 1) = 1.
                        select_number = IMAGE_SIZE - (mBannerSelectPath.size() - 1);
                        postArticleImgAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            for (int i = 0; i < selectList.size(); i++) {
                mlist.add(selectList.get(i).getPath());
            }
            if (!mlist.isEmpty()) {
                File file = new File(mlist.get(0));
                if (file.exists()) {
                    mediaType = PictureMimeType.getMimeType(selectList.get(0).getMimeType());
                    if (mediaType != SelectMimeType.TYPE_VIDEO) {
                        mBannerSelectPath.remove(mBannerSelectPath.size() - 1);
                        mBannerSelectPath.addAll(mlist);
                        //http 上传图片
                        uploadImage(mBannerSelectPath);
                        mBannerSelectPath.add(plusPath);
                        Log.i(TAG, "onSuccess:------- " + mBannerSelectPath);
                        select_number = IMAGE_SIZE - (mBannerSelectPath.size() - 1);
                        postArticleImgAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Compresses the given local images with Luban and posts them as multipart "file" parts to the
     * upload endpoint. On success it replaces faImageUrls with the returned URLs. Callers that
     * pass mBannerSelectPath directly have already removed the placeholder; the others pass a copy
     * so the filter below does not change the displayed list.
     */
    private void uploadImage(List<String> lists) {
        for (int i = 0; i < lists.size(); i++) {
            // Filters out the placeholder entry, recognised by the plus-icon string prefix it was
            // built from.
            if (lists.get(i).contains(getString(R.string.glide_plus_icon_string))) {
                lists.remove(i);
            }
        }
        final List<String> mPaths = new ArrayList<>();
        final List<File> files = new ArrayList<>();
        mPaths.addAll(lists);
        try {
            // Luban.get() compresses synchronously and returns the compressed files; on
            // IOException, files stays empty and no "file" entry is put in the map.
            files.addAll(Luban.with(getContext())
                    .load(mPaths)
                    .get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        //上传文件
        Map<String, List<File>> maps = new HashMap<>();
        if (!ListUtil.isEmpty(files)) {
            maps.put("file", files);
        }
        mOkHttpHelper.post_file(mContext, CuiUrl.fileUpload, maps, new SpotsCallBack<CuiResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, CuiResultBean cuiResultBean) {
                String[] urls = cuiResultBean.urls;
                returnImageList.clear();
                // Rebuilds the URL list in response order, so the joined string follows the order
                // of the uploaded paths.
                for (int i = 0; i < urls.length; i++) {
                    returnImageList.add(urls[i]);
                }
                faImageUrls = StringUtilCui.listToString3(returnImageList, "|");
                Log.i(TAG, "onSuccess: 上传的图片路径是---" + faImageUrls);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built without attaching to the container; all child views below are
        // looked up on it directly.
        View mRootView = View.inflate(container.getContext(), R.layout.shenqingtuikuanfragment_cui, null);
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        rcvImg = mRootView.findViewById(R.id.rcv_img);
        tv1 = mRootView.findViewById(R.id.tv1);
        edit1 = mRootView.findViewById(R.id.edit1);
        okID = mRootView.findViewById(R.id.okID);
        LinearLayout sh1 = mRootView.findViewById(R.id.shouView1);
        LinearLayout sh2 = mRootView.findViewById(R.id.shouView2);
        imageShou1 = mRootView.findViewById(R.id.imageShou1);
        imageShou2 = mRootView.findViewById(R.id.imageShou2);

        tv1.setOnClickListener(this);
        okID.setOnClickListener(this);
        sh1.setOnClickListener(this);
        sh2.setOnClickListener(this);

        // The order id must be supplied in the arguments under "orderId"; it is reused for the
        // detail request and the refund submission.
        orderId = getArguments().getString("orderId");  //订单id
        // Starts the asynchronous detail request; goodsAmount stays null until it returns.
        getOrderDetail(orderId);

        postArticleImgAdapter = new PostArticleImgAdapter(mContext, mBannerSelectPath);         //首先初始化
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));  //设置管理器  三列显示
        rcvImg.setAdapter(postArticleImgAdapter);
        // 创建Callback
        MyCallBack myCallBack = new MyCallBack(postArticleImgAdapter, mBannerSelectPath, mBannerSelectPath);
        // 创建ItemTouchHelper
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        // 绑定到recyclerView
        itemTouchHelper.attachToRecyclerView(rcvImg);
        postArticleImgAdapter.setOnItemClickListener(new PostArticleImgAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int positiom) {
                // Removes the tapped image, recomputes capacity and re-uploads a copy of the
                // remaining list so faImageUrls drops the removed image.
                mBannerSelectPath.remove(positiom);
                postArticleImgAdapter.notifyDataSetChanged();
                select_number = IMAGE_SIZE - (mBannerSelectPath.size() - 1);
                uploadImage(new ArrayList<>(mBannerSelectPath));
                Log.i(TAG, "delImageAtPostion: " + imagelist);
                Log.i(TAG, "onClick: " + imagelist.size());
            }

            @Override
            public void Onbig(int position) {
                imageType = "1";    //区分加号按钮和其他图片
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {   //如果安卓版本不低于安卓6
                    checkPmsExternalStorageDeatil();
                } else {
                    pmsExternalStorageSuccess();
                }
            }
        });
        // 手指按压时的滑动监听操作
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            // Item的点击监听，省略
            // Item的长按监听。这里手动开启拖动功能
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // The last position is the placeholder tile, so it is kept out of dragging and
                // always stays at the end.
                if (vh.getLayoutPosition() != mBannerSelectPath.size() - 1) {
                    itemTouchHelper.startDrag(vh);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }
        });
        // 设置拖拽监听
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
            }

            @Override
            public void clearView() {
                // Runs when a drag settles; re-uploading in the new order makes the URL order
                // match the grid order.
                uploadImage(new ArrayList<>(mBannerSelectPath));
            }

            @Override
            public void dragState(boolean isStart) {
            }
        });
        plusPath = getString(R.string.glide_plus_icon_string) + AppUtils.getPackageInfo(mContext).packageName
                + "/mipmap/2131689578";
        // Added after the adapter is attached; the adapter holds the same list object, so the
        // placeholder appears as the first and only tile.
        mBannerSelectPath.add(plusPath);
        return mRootView;
    }

    /**
     * Fetches the order for the session user ("UID_SP") and order id. It keeps goodsAmount for the
     * refund amount and fills the upper list with the returned goods. Item clicks are wired but do
     * nothing.
     */
    private void getOrderDetail(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("mid", SPTool.getSessionValue("UID_SP"));
        params.put("oid", orderId);
        OkHttpHelper.getInstance().post_json(getContext(), CuiUrl.orderDetail, params,
                new SpotsCallBack<CuiResultBean>(getActivity()) {
                    @Override
                    public void onSuccess(Response response, CuiResultBean cuiResultBean) {
                        goodsAmount = cuiResultBean.goodsAmount;
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));  //设置管理器
                        KuaiDiInfoDetailAdapter adapter = new KuaiDiInfoDetailAdapter(getActivity(), cuiResultBean.goodsList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        adapter.setOnItemClickListener(new KuaiDiInfoDetailAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(String goodsId) {

                            }
                        });
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }
                });
    }

    //使得画面变暗
    private void lightoff() {
        // Dims the whole activity window to 30% alpha while the reason popup is open; lighton
        // restores full alpha.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
    }

    //使得画面恢复
    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv1:
                // The popup is shown before the window is dimmed; its dismiss listener undoes the
                // dimming.
                showRefundReasonPopup(tv1);
                lightoff();
                break;
            case R.id.shouView1:
                imageShou1.setImageResource(R.drawable.xuanze_se);
                imageShou2.setImageResource(R.drawable.xuanze_hui);
                // The two received options are exclusive: each tap swaps the two indicator images
                // and sets isShouHuo and received together.
                isShouHuo = true;
                received = "1";
                break;
            case R.id.shouView2:
                imageShou1.setImageResource(R.drawable.xuanze_hui);
                imageShou2.setImageResource(R.drawable.xuanze_se);
                isShouHuo = false;
                received = "0";
                break;
            case R.id.okID:
                // refundReason is set only by choosing an item in the reason popup, so submission
                // is blocked until one is picked.
                if (TextUtils.isEmpty(refundReason)) {
                    ToastUtil.show("退款原因不能为空");
                    return;
                }
                Log.e(TAG, "onClick:  http 退款原因" + refundReason + "----" + edit1.getText().toString().trim());
                // Sends the order amount loaded earlier, the trimmed remarks and whatever URLs the
                // last completed upload produced.
                applyRefundMethod(orderId, goodsAmount, refundReason, edit1.getText().toString().trim(), faImageUrls, received);
                break;
        }
    }

    //申请退款接口
    private void applyRefundMethod(String orderId, String goodsAmount, String refundReason, String refundRemarks, String faImageUrls, String received) {
        // The refund amount is always the full goodsAmount from the order detail; the user cannot
        // enter a partial amount.
        Map<String, Object> params = new HashMap<>();
        params.put("mid", SPTool.getSessionValue("UID_SP"));
        params.put("oid", orderId);
        params.put("refundAmount", goodsAmount);
        params.put("refundReason", refundReason);
        params.put("refundRemarks", refundRemarks);
        params.put("refundImage", faImageUrls);
        params.put("received", received);
        Log.e(TAG, "http     applyRefundMethod:received---- " + received);
        OkHttpHelper.getInstance().post_json(getContext(), CuiUrl.applyRefund, params,
                new SpotsCallBack<CuiResultBean>(getActivity()) {
                    @Override
                    public void onSuccess(Response response, CuiResultBean cuiResultBean) {
                        //申请退款成功之后发送事件
                        EventBus.getDefault().post(new MessageEvent(2, null, null, null, null, null, null, null, null, null, null, null, null));
                        // The short delay lets the event go out before the screen closes through
                        // act.finishSelf().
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
                });
    }

    /**
     * Builds the reason popup once and reuses it, so the reason list is requested only the first
     * time it opens. Later calls just re-show it. If it is already visible, it is dismissed first
     * so showAtLocation is not called on a showing window.
     */
    private void showRefundReasonPopup(TextView tv1) {
        if (popupWindow3 == null) {
            // 设置PopupWindow的View
            popupView3 = View.inflate(getActivity(), R.layout.pop_layout_dao_layout, null);
            RecyclerView recyclerView = popupView3.findViewById(R.id.recyclerView);
            popupWindow3 = new PopupWindow(popupView3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Covers every way the popup closes, including an outside touch and a reason being
            // picked, so the window brightness is always restored.
            popupWindow3.setOnDismissListener(new PopupWindow.OnDismissListener() {
                //添加pop窗口关闭事件
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            getRefundReasonList(recyclerView, tv1, popupWindow3);
            // 设置背景颜色，不能被点击的部分是PopupWindow，所以一定要给PopupWindow设置背景不然它会全屏
            popupWindow3.setBackgroundDrawable(new BitmapDrawable());
            popupWindow3.setFocusable(true); //获取焦点
            popupWindow3.setOutsideTouchable(true);// 点击外部隐藏
            // 从下向上滑入
            animation3 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0F,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0F,
                    TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0F);
            animation3.setInterpolator(new AccelerateInterpolator());
            animation3.setDuration(200);
            popupView3.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    popupWindow3.dismiss();
                    lighton();
                }
            });
            popupView3.findViewById(R.id.cancelImage).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    popupWindow3.dismiss();
                    lighton();
                }
            });
        }
        if (popupWindow3.isShowing()) {
            popupWindow3.dismiss();
            lighton();
        }
        // Anchors the popup to the activity's R.id.setting view, pinned to the bottom and centred
        // horizontally with no offset.
        popupWindow3.showAtLocation((View) getActivity().findViewById(R.id.setting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 菜单的动画效果
        popupView3.startAnimation(animation3);
    }

    /**
     * Requests the refund reasons for the session user and fills the popup's list. Picking a
     * reason writes it to tv1 and refundReason, then dismisses the popup, which restores
     * brightness through the dismiss listener. Every callback other than onSuccess does nothing,
     * so a failed request leaves the list empty.
     */
    private void getRefundReasonList(RecyclerView recyclerView, TextView tv1, PopupWindow popupWindow3) {
        Map<String, Object> params = new HashMap<>();
        params.put("mid", SPTool.getSessionValue("UID_SP"));
        mOkHttpHelper.post_json(getContext(), CuiUrl.refundReasonList, params,
                new BaseCallback<CuiResultBean>() {
                    @Override
                    public void onBeforeRequest(Request request) {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                    }

                    @Override
                    public void onSuccess(Response response, CuiResultBean cuiResultBean) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));  //设置管理器
                        TuiKuanReasonListAdapter adapter = new TuiKuanReasonListAdapter(getActivity(), cuiResultBean.dataList);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new TuiKuanReasonListAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClickListener(String reason) {
                                tv1.setText(reason);
                                refundReason = reason;
                                popupWindow3.dismiss();
                            }
                        });
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                    }

                    @Override
                    public void onResponse(Response response) {
                    }
                });
    }
}

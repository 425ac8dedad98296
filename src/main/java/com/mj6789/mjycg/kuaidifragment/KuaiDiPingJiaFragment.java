/*
 * Shows the goods of one order and collects a score, text and photos for each goods item, then
 * submits them together. onCreateView requests the order detail for the orderId argument. The
 * response fills allList for the adapter and adds to commentBeans one default entry per goods
 * item, at the same index. Adapter callbacks write score and text into commentBeans by position.
 * onAdd records the position and opens the image selector, and onActivityResult compresses the
 * picks and passes them to uploadImage, which stores the returned URLs on that entry. Pressing
 * okID posts all entries, sends an EventBus message and closes.
 */
package com.mj6789.mjycg.kuaidifragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.XXPermissions;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.adaptercui.KuaiDiPingJiaAdapter;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.CuiGoodsListBean;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.OkHttpHelper;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.basices.CommodityFra;
import com.mj6789.mjycg.utils.ListUtil;
import com.mj6789.mjycg.utils.StringUtilCui;
import com.mj6789.mjycg.view.ImageItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

/**
 * Acts as its own click listener for the submit view and as the adapter's AddImageListener, so
 * image add and remove requests from list rows arrive as onAdd and onRemove.
 */
public class KuaiDiPingJiaFragment extends TitleFragment implements View.OnClickListener, KuaiDiPingJiaAdapter.AddImageListener {


    private TextView tv1, tv2;
    private RecyclerView recyclerView;
    /**
     * allList and commentBeans run in parallel: index i of both refers to the same goods item,
     * which is what lets adapter positions index commentBeans.
     */
    private List<CuiGoodsListBean> allList;
    private String orderId;
    private KuaiDiPingJiaAdapter kuaiDiPingJiaAdapter;
    private Bundle bundle;
    private final static String TAG = "KuaiDiPingJiaFragment";
    private int select_number = 6;
    private static final int REQUEST_IMAGE = 2; //图片选择器的请求码
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private ArrayList<ImageItem> evaluateSelectPath = new ArrayList<>();

    ArrayList<String> YaSouList = new ArrayList<>();
    List<String> listUrl1 = new ArrayList<>();
    private List<OrderCommentBean> commentBeans;
    /**
     * The row that the pending image selection and upload belong to. It is read again when the
     * upload succeeds, so an onAdd in between sends the URLs to the newer row.
     */
    private int positon;
    private ArrayList<String> returnImageList = new ArrayList<>();
    private String faImageUrls;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = View.inflate(container.getContext(), R.layout.kuaidipingjiafragment_cui, null);

        initPhotoError();

        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        recyclerView = view.findViewById(R.id.recyclerView);
        TextView okID = view.findViewById(R.id.okID);
        bundle = new Bundle();

        okID.setOnClickListener(this);

        commentBeans = new ArrayList<>();

        // getArguments() must carry orderId; a fragment started without arguments throws
        // NullPointerException here.
        orderId = this.getArguments().getString("orderId");

        // The request is sent before allList and the adapter are created. Its onSuccess uses both,
        // so they must be set by the time the response is delivered.
        getOrderDetail(orderId);

        allList = new ArrayList<>();

        //RecycleView布局
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //设置适配器
        kuaiDiPingJiaAdapter = new KuaiDiPingJiaAdapter(mContext, allList, this);
        recyclerView.setAdapter(kuaiDiPingJiaAdapter);

        //中间接受数据传递
        kuaiDiPingJiaAdapter.setOnEvaluateListener(new KuaiDiPingJiaAdapter.EvaluateListener() {
            @Override
            public void onEvaluate(int position, String xingxing, String evalute) {
                //目标评分
                if (commentBeans != null) {
                    if (xingxing != null) {
                        // Only the first character of the rating string is kept, so "4.5" becomes
                        // "4". An empty string would throw StringIndexOutOfBoundsException.
                        commentBeans.get(position).setScore(xingxing.substring(0, 1));
                    }
                    if (evalute != null) {
                        commentBeans.get(position).setContent(evalute);
                    }
                }
            }
        });


        //跳转到下一个页面
        kuaiDiPingJiaAdapter.setOnItemClickListener(new KuaiDiPingJiaAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(String id) {
                // The same bundle instance is reused for every click, so gid is overwritten each
                // time before CommodityFra starts with it.
                bundle.putString("gid", id);
                ActivitySwitcher.startFragment(getActivity(), CommodityFra.class, bundle);
            }
        });

        return view;
    }


    private void getOrderDetail(String oid) {
        Map<String, Object> params = new HashMap<>();
        //获取会员id
        Object memberID = SPTool.getSessionValue("UID_SP");
        params.put("mid", memberID);
        params.put("oid", oid);
        OkHttpHelper.getInstance().post_json(getContext(), CuiUrl.orderDetail, params, new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean cuiResultBean) {
                tv1.setText("订单编号：" + cuiResultBean.orderNo);
                tv2.setText(cuiResultBean.placeDate);

                // Each goods item gets a comment entry preset to score 5 and the preset content
                // string, so goods the user never touches are still submitted with those values.
                for (int i = 0; i < cuiResultBean.goodsList.size(); i++) {
                    OrderCommentBean commetnbean = new OrderCommentBean();
                    commetnbean.setId(cuiResultBean.goodsList.get(i).id);
                    commetnbean.setScore("5");
                    commetnbean.setContent("此用户没有评价");
                    commentBeans.add(commetnbean);

                }

                //显示数据
                allList.clear();
                allList.addAll(cuiResultBean.goodsList);

                kuaiDiPingJiaAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void checkPmsExternalStorage() {
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .request((permissions, all) -> pmsExternalStorageSuccess());
    }

    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }


    public void pmsExternalStorageSuccess() {
        // Allows at most three images, shows no camera entry and preselects the current
        // mSelectPath. The result comes back with request code REQUEST_IMAGE, which
        // onActivityResult matches.
        MultiImageSelector.create(mContext)
                .showCamera(false) // 不显示相机
                .count(3) // 最大选择图片数量
                .multi()  // 多选模式
                .origin(mSelectPath)  //原始数据集
                .start(getActivity(), REQUEST_IMAGE);
    }

    @Override
    public void onAdd(int position, ArrayList<String> mSelectPath) {
        this.positon = position;
        this.mSelectPath = mSelectPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPmsExternalStorage();
        } else {
            pmsExternalStorageSuccess();
        }
    }

    /**
     * 图片删除
     */
    @Override
    public void onRemove(int positon, int childPosition) {
        // childPosition indexes the upLoadImages list of the entry at the positon parameter, not
        // the field, and must be in range.
        this.commentBeans.get(positon).upLoadImages.remove(childPosition);
    }

    @Override
    public void onClick(View v) {
        //提交 orderId
        if (v.getId() == R.id.okID) {
            addOrderComment(orderId, commentBeans);

        }
    }


    /**
     * 接收图片选择器返回的图片，显示、压缩并上传
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_IMAGE with RESULT_OK are handled, so a cancelled selection
        // leaves the row's earlier images and URLs in place.
        if (requestCode == REQUEST_IMAGE && (resultCode == Activity.RESULT_OK)) {
            if (resultCode == Activity.RESULT_OK) {
                //获取选择器返回的数据
                mSelectPath = data.getStringArrayListExtra("select_result");
                StringBuilder sb = new StringBuilder();
                Log.i(TAG, "onActivityResult: " + positon);
                evaluateSelectPath.clear();
                for (String p : mSelectPath) {
                    ImageItem item = new ImageItem();
                    item.setThumbnailPath(p);
                    sb.append(p).append("\n");
                    evaluateSelectPath.add(item);
                }
            }

            //本地图片显示
            kuaiDiPingJiaAdapter.setImageData(positon, evaluateSelectPath);
            //压缩图片
            try {
                if (mSelectPath.size() > 0) {
                    listUrl1.clear();
                }
                // Luban's get() compresses on the calling thread and returns the compressed files,
                // whose paths go into YaSouList. An empty result skips the upload.
                List<File> list = Luban.with(getActivity()).load(mSelectPath).get();
                YaSouList.clear();
                for (int i = 0; i < list.size(); i++) {
                    YaSouList.add(list.get(i).toString());
                }
                Log.i(TAG, "onActivityResult: " + "集合" + YaSouList.size());

                if (YaSouList.size() != 0) {
                    //上传给服务端
                    uploadImage(YaSouList);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 上传图片至服务器
     */
    private void uploadImage(List<String> path) {

        // Entries containing the glide_plus_icon_string text are removed from the caller's list
        // itself, not from a copy.
        for (int i = 0; i < path.size(); i++) {
            if (path.get(i).contains(getString(R.string.glide_plus_icon_string))) {
                path.remove(i);
            }
        }

        List<String> newPathList = new ArrayList<>();
        List<File> list = new ArrayList<>();

        newPathList.addAll(path);
        try {
            // The paths are compressed again here. On IOException the list stays empty, and the
            // request is still posted without a file part.
            list.addAll(Luban.with(getContext()).load(newPathList).get());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Map<String, List<File>> mapPic = new HashMap<>();
        if (!ListUtil.isEmpty(list)) {
            mapPic.put("file", list);
        }
        mOkHttpHelper.post_file(mContext, CuiUrl.fileUpload, mapPic, new SpotsCallBack<CuiResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, CuiResultBean cuiResultBean) {
                // The URLs from the response replace the upLoadImages of the row that positon
                // names at this moment.
                String[] urls = cuiResultBean.urls;
                returnImageList.clear();
                for (int i = 0; i < urls.length; i++) {
                    returnImageList.add(urls[i]);
                }

                faImageUrls = StringUtilCui.listToString3(returnImageList, "|");

                //上传后的图片地址存入当前评价项
                commentBeans.get(positon).upLoadImages.clear();
                commentBeans.get(positon).upLoadImages.addAll(returnImageList);

                Log.i(TAG, "onSuccess: 上传的图片路径是---" + faImageUrls);

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 提交用户评价
     */
    private void addOrderComment(String id, List<OrderCommentBean> comment) {
        //处理评价中图片的项目
        for (int i = 0; i < comment.size(); i++) {
            // Each entry's uploaded URLs are joined with the "|" separator into its image value.
            // This happens just before sending, so it reflects any removals made through onRemove.
            List<String> upLoadImages = comment.get(i).upLoadImages;
            comment.get(i).setImage(StringUtilCui.listToString3(upLoadImages, "|"));
        }

        Map<String, Object> params = new HashMap<>();
        //获取会员id
        Object memberID = SPTool.getSessionValue("UID_SP");

        params.put("mid", memberID);
        params.put("oid", id);
        // comments is the whole commentBeans list, so every goods item is sent, including
        // untouched ones with their defaults.
        params.put("comments", comment);

        OkHttpHelper.getInstance().post_json(getContext(), CuiUrl.orderComment, params, new SpotsCallBack<CuiResultBean>(getActivity()) {
            @Override
            public void onSuccess(Response response, CuiResultBean cuiResultBean) {
                //EventBus 发送消息
                EventBus.getDefault().post(new MessageEvent(2, null, null, null, null, null, null, null, null, null, null, null, null));
                // After MessageEvent code 2 is posted, act.finishSelf() runs 500 ms later on the
                // Handler created here.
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

    @Override
    public String getTitleName() {
        return "评价";
    }


}

/*
 * Runs a form for applying to be a group leader: the user fills text fields, picks a pickup
 * location on a map screen, and builds a grid of up to three photos. onCreateView binds the views,
 * requests platform info to show a header image, and sets up the photo grid over
 * mBannerSelectPath, whose last entry is the placeholder "add" cell appended there. Each pick,
 * delete or drag reorder in the grid sends the current photos through uploadImage, which stores
 * the returned URLs in faImageUrls. Submitting checks the fields in order and posts them, with
 * those URLs, through leaderApplyMethod.
 */
package com.mj6789.mjycg.tuanfragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hys.utils.AppUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.adaptercui.MyCallBack;
import com.mj6789.mjycg.adaptercui.PostArticleImgAdapter;
import com.mj6789.mjycg.biz.ActivitySwitcher;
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
import com.mj6789.mjycg.ui.fragment.basices.MapSelectedAddressFra;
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

public class ShenQingTuanZhangFragment extends TitleFragment {
    private static final String TAG = "ShenQingTuanZhangFragment";
    @BindView(R.id.imageLogo)
    ImageView imageLogo;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.edit3)
    EditText edit3;
    @BindView(R.id.edit4)
    EditText edit4;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.llViewLocation)
    LinearLayout llViewLocation;
    @BindView(R.id.edit5)
    EditText edit5;
    @BindView(R.id.edit6)
    EditText edit6;
    @BindView(R.id.edit7)
    EditText edit7;
    @BindView(R.id.okID)
    TextView okID;
    Unbinder unbinder;
    private LinearLayout ll_ll;

    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    PostArticleImgAdapter postArticleImgAdapter;
    private ItemTouchHelper itemTouchHelper;
    private String pinkage = "1";
    private String video;
    private String carousel;
    private String imageType;
    private String DeatileImage;
    private String goodsCategory3Id;
    private String goodsClassifyId;
    /**
     * Maximum number of photos in the grid, not counting the add cell; select_number is derived
     * from it.
     */
    public static final int IMAGE_SIZE = 3;
    private static final int REQUEST_IMAGE = 2;
    /**
     * Backing list of the photo grid: local paths of picked photos followed by plusPath as the
     * final entry. The adapter and MyCallBack hold this same list, so changes here appear in the
     * grid after notifyDataSetChanged.
     */
    private ArrayList<String> mBannerSelectPath = new ArrayList<>();
    private ArrayList<String> imagelist = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * How many more photos the picker may return; it starts at 3 for an empty grid and is
     * recomputed after each pick or delete.
     */
    private int select_number = 3;
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private List<String> lable = new ArrayList<>();
    /**
     * URLs returned by the last upload, joined with "|", or null when it failed. While this is
     * empty, submission is blocked.
     */
    private String faImageUrls;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 1) {
            if (data != null) {
                String poiName = data.getStringExtra("poiName");
                provinceMe = data.getStringExtra("province");
                cityMe = data.getStringExtra("city");
                townMe = data.getStringExtra("town");
                province_city_townMe = data.getStringExtra("province_city_town");
                String address = data.getStringExtra("address");
                tv1.setText(poiName);
                edit5.setText(address);
                lat = data.getStringExtra("lat");
                lng = data.getStringExtra("lng");
                Log.i(TAG, "onActivityResult: " + provinceMe + "--" + cityMe + "--" + townMe + "--" + province_city_townMe + "--" + lat + "--" + lng + address + "---" + poiName);
            }
        }
    }

    /**
     * MIME category of the first item in the last picker result.
     */
    int mediaType;

    /**
     * Opens the cropping image picker, limited to between one and select_number items, three per
     * row, with no camera tile. The result callback replaces the trailing add cell with the picked
     * paths, uploads the whole list, appends the add cell again and refreshes the grid.
     */
    public void pmsExternalStorageSuccess() {
        ImagePicker.pick(requireActivity(),SelectMimeType.ofImage(),new ImageCropEngine(),model -> {
            model.setMaxSelectNum(select_number)
                    .setMinSelectNum(1)
                    .setImageSpanCount(3)
                    .isDisplayCamera(false);
            return null;
        }, result -> {
            List<String> paths = new ArrayList<>();
            selectList = result;
            // Both branches build the same path list and handle it the same way.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                for (int i = 0; i < selectList.size(); i++) {
                    paths.add(selectList.get(i).getPath());
                }
                if (!paths.isEmpty()) {
                    // Only the first picked item is checked: if its file is missing or its type is
                    // video, nothing is added.
                    if (new File(paths.get(0)).exists()) {
                        mediaType = PictureMimeType.getMimeType(selectList.get(0).getMimeType());
                        if (mediaType != SelectMimeType.TYPE_VIDEO) {
                            // Removes plusPath so the picked paths go before it; this relies on
                            // the add cell being the last entry, which onCreateView sets up.
                            mBannerSelectPath.remove(mBannerSelectPath.size() - 1);
                            mBannerSelectPath.addAll(paths);
                            // The list itself is passed here, with the add cell already removed,
                            // so uploadImage sees only photo paths.
                            uploadImage(mBannerSelectPath);
                            mBannerSelectPath.add(plusPath);
                            Log.i(TAG, "onSuccess:------- " + mBannerSelectPath);
                            // Example: two photos plus the add cell give size 3, so 3 - (3 - 1) =
                            // 1 more photo may be picked.
                            select_number = IMAGE_SIZE - (mBannerSelectPath.size() - 1);
                            postArticleImgAdapter.notifyDataSetChanged();
                        }
                    }
                }

            } else {
                for (int i = 0; i < selectList.size(); i++) {
                    paths.add(selectList.get(i).getPath());
                }
                if (!paths.isEmpty()) {
                    if (new File(paths.get(0)).exists()) {
                         mediaType = PictureMimeType.getMimeType(selectList.get(0).getMimeType());
                        if (mediaType != SelectMimeType.TYPE_VIDEO) {
                            mBannerSelectPath.remove(mBannerSelectPath.size() - 1);
                            mBannerSelectPath.addAll(paths);
                            uploadImage(mBannerSelectPath);
                            mBannerSelectPath.add(plusPath);
                            Log.i(TAG, "onSuccess:------- " + mBannerSelectPath);
                            select_number = IMAGE_SIZE - (mBannerSelectPath.size() - 1);
                            postArticleImgAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }
            return null;
        });
    }
    /**
     * Only forwards to pmsExternalStorageSuccess; no permission is requested here.
     */
    private void checkPmsExternalStorageDeatil() {
        pmsExternalStorageSuccess();
    }

    /**
     * URLs from the last successful upload, cleared and rebuilt on each success.
     */
    private ArrayList<String> returnImageList = new ArrayList<>();
    /**
     * Compresses the given images with Luban, posts them as a "file" list to the upload endpoint
     * and, on success, joins the returned URLs with "|" into faImageUrls. It removes add-cell
     * entries from the list it receives, so callers that must keep the grid intact pass a copy.
     */
    private void uploadImage(List<String> path) {
        for (int i = 0; i < path.size(); i++) {
            // Drops entries whose path contains the plus-icon marker string, so the add cell is
            // never uploaded.
            if (path.get(i).contains(getString(R.string.glide_plus_icon_string))) {
                path.remove(i);
            }
        }
        List<String> realImageData = new ArrayList<>();
        List<File> realFileData = new ArrayList<>();
        realImageData.addAll(path);
        try {
            // Luban's get() compresses synchronously on the calling thread; on IOException the
            // trace is printed and realFileData stays empty.
            realFileData.addAll(Luban.with(getContext()).load(realImageData).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        //上传的集合
        Map<String, List<File>> files = new HashMap<>();
        // With no compressed files the map has no "file" entry, but the request is still sent.
        if (!ListUtil.isEmpty(realFileData)) {
            files.put("file", realFileData);
        }
        mOkHttpHelper.post_file(mContext, CuiUrl.fileUpload, files, new SpotsCallBack<CuiResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, CuiResultBean resultBean) {
                // URLs are copied in the order the server returns them; for example ["a", "b"]
                // becomes "a|b".
                String[] urls = resultBean.urls;
                returnImageList.clear();
                for (int i = 0; i < urls.length; i++) {
                    returnImageList.add(urls[i]);
                }
                faImageUrls = StringUtilCui.listToString3(returnImageList, "|");
                Log.i(TAG, "onSuccess: 上传的图片路径是---" + faImageUrls);
            }

            // On error the previous URLs no longer describe the grid, so submission is blocked
            // until an upload succeeds.
            @Override
            public void onError(Response response, int code, Exception e) {
                faImageUrls = null;
            }
        });

    }

    @Override
    public void onDestroyView() {
        // The unbind nulls every bound view and throws IllegalStateException if it is called a
        // second time.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context and no parent; ButterKnife then fills the bound
        // fields and the click handler, so views are usable only after the bind.
        View view = View.inflate(container.getContext(), R.layout.shenqingtuanzhangfragment_layout, null);
        unbinder = ButterKnife.bind(this, view);
        // Starts the header image request; the image loads when the response arrives.
        getPlatformInfo();

        // The adapter and MyCallBack share mBannerSelectPath itself rather than a copy, so edits
        // here and drag reorders act on one list.
        postArticleImgAdapter = new PostArticleImgAdapter(mContext, mBannerSelectPath);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(postArticleImgAdapter);
        MyCallBack myCallBack = new MyCallBack(postArticleImgAdapter, mBannerSelectPath, mBannerSelectPath);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        postArticleImgAdapter.setOnItemClickListener(new PostArticleImgAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int postion) {
                // Removes the tapped entry, recomputes the free picker slots, and re-uploads a
                // copy so that uploadImage's removal of the add cell leaves the displayed list
                // alone.
                mBannerSelectPath.remove(postion);
                postArticleImgAdapter.notifyDataSetChanged();
                select_number = IMAGE_SIZE-(mBannerSelectPath.size()-1);
                uploadImage(new ArrayList<>(mBannerSelectPath));
                Log.i(TAG, "delImageAtPostion: " + String.valueOf(imagelist));
                Log.i(TAG, "onClick: " + imagelist.size());
            }

            @Override
            public void Onbig(int positon) {
                // Marks the pick as type "1", then opens the picker; both SDK branches end in
                // pmsExternalStorageSuccess.
                imageType="1";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPmsExternalStorageDeatil();
                } else {
                    pmsExternalStorageSuccess();
                }
            }
        });

        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // the trailing "add" item cannot be dragged
                if (vh.getLayoutPosition() != mBannerSelectPath.size() - 1) {
                    itemTouchHelper.startDrag(vh);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }
        });

        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
            }

            @Override
            public void dragState(boolean isStart) {
            }

            @Override
            public void clearView() {
                // Runs when a drag ends: the photos are uploaded again in their new order, passed
                // as a copy so the add cell stays in the grid.
                uploadImage(new ArrayList<>(mBannerSelectPath));
            }
        });
        // Builds the add-cell path from the plus-icon marker and the app's package name;
        // uploadImage recognises it by the marker.
        plusPath = getString(R.string.glide_plus_icon_string) + AppUtils.getPackageInfo(mContext).packageName + "/mipmap/2131689578";
        // Appended after the adapter is attached, so the grid starts with only the add cell.
        mBannerSelectPath.add(plusPath);


        return view;
    }

    String plusPath;


    /**
     * Fetches platform info with an empty body and loads its leaderFormImage into imageLogo, with
     * imageerror shown while loading and on error. The other callbacks do nothing, so a failed
     * request leaves the layout's own image in place.
     */
    private void getPlatformInfo() {
        mOkHttpHelper.post_json(getContext(), CuiUrl.platformInfo, new HashMap<>(), new BaseCallback<CuiResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onSuccess(Response response, CuiResultBean resultBean) {
                Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.imageerror).error(R.mipmap.imageerror)).load(resultBean.leaderFormImage).into(imageLogo);

            }

            @Override
            public void onResponse(Response response) {
            }

        });
    }

    /**
     * Region parts from the map result; only province_city_townMe is submitted, as district.
     */
    private String provinceMe;
    private String cityMe;
    private String townMe;
    private String province_city_townMe;

    @OnClick({R.id.imageLogo, R.id.llViewLocation, R.id.okID, R.id.tv1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llViewLocation:
            case R.id.tv1:
                ActivitySwitcher.startFrgForResult(getActivity(), MapSelectedAddressFra.class, 101);
                break;
            case R.id.okID:
                // Checks run in this order and stop at the first failure with a toast: name, phone
                // present, phone format, community name, picked location (lat), detailed address,
                // uploaded photo URLs. edit3, edit6 and edit7 may be empty.
                if (TextUtils.isEmpty( edit1.getText().toString().trim())) {
                    ToastUtil.show("团长名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty( edit2.getText().toString().trim())) {
                    ToastUtil.show("手机号码不能为空");
                    return;
                }
                if (!StringUtilCui.isMobileNOCui(edit2.getText().toString().trim())){
                    ToastUtil.show("手机号码不正确");
                    return;
                }
                if (TextUtils.isEmpty( edit4.getText().toString().trim())) {
                    ToastUtil.show("社区名称不能为空");
                    return;
                }

                if (TextUtils.isEmpty(lat)) {
                    ToastUtil.show("提货位置不能为空");
                    return;
                }
                if (TextUtils.isEmpty(edit5.getText().toString().trim())) {
                    ToastUtil.show("详细位置不能为空");
                    return;
                }

                // Null after a failed upload and unset before any upload finishes, so the user
                // must wait for a successful upload before submitting.
                if (TextUtils.isEmpty(faImageUrls)) {
                    ToastUtil.show("请上传身份信息照片");
                    return;
                }
                // Argument order matters: edit7 is sent as remarks and edit6 as inviteCode.
                leaderApplyMethod(
                        edit1.getText().toString().trim(),
                        edit2.getText().toString().trim(),
                        edit3.getText().toString().trim(),
                        edit4.getText().toString().trim(),
                        province_city_townMe,
                        edit5.getText().toString().trim(),
                        lng,
                        lat,
                        edit7.getText().toString().trim(),
                        edit6.getText().toString().trim(),
                        faImageUrls
                );
                break;
        }

    }

    /**
     * Posts the application as JSON, with the member id from the session under "mid". On success
     * it posts a MessageEvent with code 1 and closes the host after 500 ms. On error it posts the
     * same event but leaves the screen open, so the form can be sent again.
     */
    private void leaderApplyMethod(String leaderName,
                                   String mobile,
                                   String weixin,
                                   String communityName,
                                   String district,
                                   String location,
                                   String lng,
                                   String lat,
                                   String remarks,
                                   String inviteCode,
                                   String idCards

    ) {
        Map<String, Object> params = new HashMap<>();
        params.put("mid", SPTool.getSessionValue("UID_SP"));
        params.put("leaderName", leaderName);
        params.put("mobile", mobile);
        params.put("weixin", weixin);
        params.put("communityName", communityName);
        params.put("district", district);
        params.put("location", location);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("remarks", remarks);
        params.put("inviteCode", inviteCode);
        params.put("idCards", idCards);

        OkHttpHelper
                .getInstance()
                .post_json(getContext(), CuiUrl.leaderApply, params, new SpotsCallBack<CuiResultBean>(getActivity()) {
                    @Override
                    public void onSuccess(Response response, CuiResultBean resultBean) {
                        EventBus.getDefault().post(new MessageEvent(1, null, null, null, null, null, null, null, null, null, null, null, null));
                        // A Handler built with no argument uses the calling thread's Looper, so
                        // the finish runs on that thread 500 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                act.finishSelf();
                            }
                        }, 500);

                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        EventBus.getDefault().post(new MessageEvent(1, null, null, null, null, null, null, null, null, null, null, null, null));
                    }
                });

    }


    @Override
    public String getTitleName() {
        return "申请成为团长";
    }
}

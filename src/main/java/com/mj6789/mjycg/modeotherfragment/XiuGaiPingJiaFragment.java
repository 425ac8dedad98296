/*
 * Shows a screen for editing the review of one ordered item. The item details come from the
 * fragment arguments, and the user can pick up to three images, drag to reorder them, set a star
 * score and type text. mBannerSelectPath is shared with the adapter and the drag callback, and it
 * always ends with a placeholder "add" path. Each pick, delete or finished drag calls uploadImage,
 * which compresses the real images, uploads them and keeps the returned URLs in faImageUrls. The
 * confirm button sends cid, score, faImageUrls and the text to the edit-comment endpoint, and on
 * success the host activity is closed.
 */
package com.mj6789.mjycg.modeotherfragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.XXPermissions;
import com.hys.utils.AppUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.adaptercui.MyCallBack;
import com.mj6789.mjycg.adaptercui.PostArticleImgAdapter;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.MessageEvent;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.OkHttpHelper;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.imageloader.ImageCropEngine;
import com.mj6789.mjycg.imageloader.ImagePicker;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.ListUtil;
import com.mj6789.mjycg.utils.OnRecyclerItemClickListener;
import com.mj6789.mjycg.utils.StringUtilCui;
import com.mj6789.mjycg.utils.ToastUtil;
import com.mj6789.mjycg.view.FeedBackGridView;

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

public class XiuGaiPingJiaFragment extends TitleFragment {
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.tv02)
    TextView tv02;
    @BindView(R.id.imageLogo)
    RoundedImageView imageLogo;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.okID)
    TextView okID;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.gvBannerImage)
    FeedBackGridView gvBannerImage;
    private String pinkage = "1";

    private static final String TAG = "XiuGaiPingJiaFragment";
    private String goodsClassifyId;
    private String goodsCategory3Id;
    private String carousel;
    private String video;
    private String DeatileImage;
    private LinearLayout ll_ll;
    private String orderId;
    String plusPath;
    private String cid;
    private String imageType;
    /**
     * Local image paths in display order, followed by plusPath as the last entry; the adapter and
     * MyCallBack hold this same list instance, so changing it changes what is shown.
     */
    private ArrayList<String> mBannerSelectPath = new ArrayList<>();
    private ArrayList<String> imagelist = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();
    int mediaType;
    public static final int IMAGE_SIZE = 6;
    /**
     * Number of images the picker may still return; it is recomputed as 3 minus the real images
     * after every change.
     */
    private int select_number = 3;
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private final static int REQUEST_IMAGE = 2;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    private List<String> lable = new ArrayList<>();
    @BindView(R.id.simpleRatingBar)
    SimpleRatingBar simpleRatingBar;
    /**
     * Stays null until an upload succeeds; its current value is sent as the images field on
     * submit.
     */
    private String faImageUrls;
    private ArrayList<String> returnImageList = new ArrayList<>();
    /**
     * Starts at "5" so a user who never touches the stars submits a full score.
     */
    private String score = "5";

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(container.getContext(), R.layout.xiugaipingjiafragment_layout, null);
        ButterKnife.bind(this, view);
        // The arguments must be set and hold these keys; orderId and cid are kept for later use,
        // and the rest is only displayed.
        orderId = getArguments().getString("orderId");
        cid = getArguments().getString("cid");
        String goodsImage = getArguments().getString("goodsImage");
        String goodsName = getArguments().getString("goodsName");
        String goodsPrice = getArguments().getString("goodsPrice");
        String goodsCount = getArguments().getString("goodsCount");
        String createDate = getArguments().getString("createDate");
        String goodsSkuSpecs = getArguments().getString("goodsSkuSpecs");
        String orderNo = getArguments().getString("orderNo");

        tv01.setText("订单编号: " + orderNo);
        tv02.setText(createDate);
        tv1.setText(goodsName);
        tv2.setText("¥: " + goodsPrice);
        tv3.setText("x" + goodsCount);
        // The same drawable serves as the placeholder and the error image, so a missing or failed
        // goodsImage shows it too.
        Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.imageerror).error(R.mipmap.imageerror)).load(goodsImage).into(imageLogo);

        postArticleImgAdapter = new PostArticleImgAdapter(mContext, mBannerSelectPath);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        rcvImg.setAdapter(postArticleImgAdapter);
        MyCallBack myCallBack = new MyCallBack(postArticleImgAdapter, mBannerSelectPath, mBannerSelectPath);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        postArticleImgAdapter.setOnItemClickListener(new PostArticleImgAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int positiom) {
                // Removes the tapped image from the shared list; positiom is its index in that
                // list.
                mBannerSelectPath.remove(positiom);

                postArticleImgAdapter.notifyDataSetChanged();

                // The list size includes the placeholder, so two images plus the placeholder give
                // size 3 and 3 - (3 - 1) = 1 slot left.
                select_number = 3 - (mBannerSelectPath.size() - 1);
                // A copy is passed because uploadImage strips the placeholder from the list it
                // receives; the displayed list keeps its "add" entry.
                uploadImage(new ArrayList<>(mBannerSelectPath));
                Log.i(TAG, "delImageAtPostion: " + String.valueOf(imagelist));
                Log.i(TAG, "onClick: " + imagelist.size());
            }

            @Override
            public void Onbig(int position) {
                // Both branches open the picker directly, since checkPmsExternalStorageDeatil only
                // calls pmsExternalStorageSuccess.
                imageType = "1";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPmsExternalStorageDeatil();
                } else {
                    pmsExternalStorageSuccess();
                }
            }
        });

        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // the last item is the "add" icon and cannot be dragged
                if ((vh.getLayoutPosition() != (mBannerSelectPath.size() - 1))) {
                    itemTouchHelper.startDrag(vh);

                }
            }
        });
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
            }

            @Override
            public void clearView() {
                // Uploads again once a drag ends, so the server URLs follow the new display order;
                // a copy is passed for the same reason as on delete.
                uploadImage(new ArrayList<>(mBannerSelectPath));
            }

            @Override
            public void dragState(boolean isStart) {
            }
        });

        // The placeholder path begins with the glide_plus_icon_string resource, and uploadImage
        // uses that prefix to recognise it and skip it.
        plusPath = getString(R.string.glide_plus_icon_string) + AppUtils.getPackageInfo(mContext).packageName + "/mipmap/" + R.mipmap.s_bianji;

        // Added after the adapter is bound, so the list starts out holding only the "add" entry.
        mBannerSelectPath.add(plusPath);

        simpleRatingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // The cast drops any fraction, so a rating of 3.5 is stored as "3".
                score = "" + (int) rating;

                Log.i(TAG, "onRatingChanged: " + score);
            }
        });


        return view;
    }



    /**
     * Opens the image picker, limited to the remaining slot count, and merges the chosen images
     * into the shared list before the placeholder.
     */
    public void pmsExternalStorageSuccess() {

        ImagePicker.pick(requireActivity(), SelectMimeType.ofImage(), new ImageCropEngine(), model -> {
            // Caps the selection at the slots still free, so the total stays at three real images
            // or fewer.
            model.setMaxSelectNum(select_number);
            model.setMinSelectNum(1);
            model.setImageSpanCount(3);
            model.isDisplayCamera(false);

            return null;
        }, result -> {
            List<String> list = new ArrayList<>();
            selectList = result;
            // Both branches run the same steps: collect paths, check the first file, then merge
            // and upload.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                for (int i = 0; i < selectList.size(); i++) {
                    list.add(selectList.get(i).getPath());
                }

                // Only the first selected path is checked for existence, and only the first item's
                // MIME type decides whether the batch is accepted.
                if (!list.isEmpty() && new File(list.get(0)).exists()) {
                    mediaType = PictureMimeType.getMimeType(selectList.get(0).getMimeType());

                    // 2 is the video media type
                    if (mediaType != SelectMimeType.TYPE_VIDEO) {

                        // The placeholder is taken off the end so the new paths are appended after
                        // the existing images; it is added back right after the upload call.
                        mBannerSelectPath.remove(mBannerSelectPath.size() - 1);

                        mBannerSelectPath.addAll(list);
                        // The list itself is passed here, since the placeholder is not in it at
                        // this moment.
                        uploadImage(mBannerSelectPath);
                        mBannerSelectPath.add(plusPath);
                        Log.i(TAG, "onSuccess:------- " + mBannerSelectPath);

                        // Example: picking two images into an empty list gives [a, b, plus], size
                        // 3, so one slot remains.
                        select_number = 3 - (mBannerSelectPath.size() - 1);
                        postArticleImgAdapter.notifyDataSetChanged();
                    }
                }

            } else {
                for (int i = 0; i < selectList.size(); i++) {
                    list.add(selectList.get(i).getPath());
                }

                if (!list.isEmpty() && new File(list.get(0)).exists()) {
                    mediaType = PictureMimeType.getMimeType(selectList.get(0).getMimeType());

                    // 2 is the video media type
                    if (mediaType != SelectMimeType.TYPE_VIDEO) {

                        mBannerSelectPath.remove(mBannerSelectPath.size() - 1);

                        mBannerSelectPath.addAll(list);
                        uploadImage(mBannerSelectPath);
                        mBannerSelectPath.add(plusPath);
                        Log.i(TAG, "onSuccess:------- " + mBannerSelectPath);

                        select_number = 3 - (mBannerSelectPath.size() - 1);
                        postArticleImgAdapter.notifyDataSetChanged();
                    }


                }

            }

            return null;
        });

    }

    /**
     * Requests storage and camera permission and then opens the picker, whatever the grant result.
     */
    private void checkPmsExternalStorage() {
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request((permissions, allGranted) -> pmsExternalStorageSuccess());
    }
    private void checkPmsExternalStorageDeatil() {
        pmsExternalStorageSuccess();
    }


    PostArticleImgAdapter postArticleImgAdapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Compresses the given paths with Luban on the calling thread and uploads them as one
     * multipart request; on success it replaces the stored URL list with the server's answer.
     */
    private void uploadImage(List<String> path) {
        for (int i = 0; i < path.size(); i++) {
            // Drops entries that carry the placeholder prefix, so only real image paths are
            // compressed.
            if (path.get(i).contains(getString(R.string.glide_plus_icon_string))) {
                path.remove(i);
            }
        }

        List<String> fileList = new ArrayList<>();
        List<File> compressedFiles = new ArrayList<>();
        fileList.addAll(path);
        try {
            // Luban compresses the files synchronously on the calling thread. If it throws, nothing
            // is uploaded and the earlier upload result stays.
            compressedFiles.addAll(Luban.with(getContext())
                    .load(fileList)                     //传人要压缩的图片
                    .get());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        Map<String, List<File>> fileMap = new HashMap<>();
        // The "file" part is added only when compression returned files; otherwise the request
        // goes out with an empty file map.
        if (!ListUtil.isEmpty(compressedFiles)) {
            fileMap.put("file", compressedFiles);
        }
        mOkHttpHelper.post_file(mContext, CuiUrl.fileUpload, fileMap, new SpotsCallBack<CuiResultBean>(mContext) {
            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onSuccess(Response response, CuiResultBean cuiResultBean) {

                String[] urls = cuiResultBean.urls;
                // Cleared first, so faImageUrls reflects only the latest upload and never mixes in
                // URLs from earlier ones.
                returnImageList.clear();
                for (int i = 0; i < urls.length; i++) {
                    returnImageList.add(urls[i]);
                }
                // Built from the returned URLs with "|" as the separator; this is the form sent as
                // images on submit.
                faImageUrls = StringUtilCui.listToString3(returnImageList, "|");
                Log.i(TAG, "onSuccess: 上传的图片路径是---" + faImageUrls);


            }

        });
    }

    @Override
    public String getTitleName() {
        return "评价";
    }


    @OnClick(R.id.okID)
    public void onViewClicked() {
        Log.i(TAG, "onViewClicked: "+score+"-----------"+faImageUrls);
        // Submits whatever faImageUrls holds at tap time, so an upload still in progress is not
        // waited for.
        editMyCommentMe(cid,score,faImageUrls,edit1.getText().toString().trim());

    }

    /**
     * Posts the edited review as JSON, with the member id read from the session under UID_SP.
     */
    private void editMyCommentMe(String cid,String score,String images,String content){
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SPTool.getSessionValue("UID_SP"));
        map.put("cid", cid);
        map.put("score", score);
        map.put("images", images);
        map.put("content", content);
        OkHttpHelper.getInstance().post_json(getContext(), CuiUrl.editMyComment, map, new SpotsCallBack<CuiResultBean>(getActivity()) {

            @Override
            public void onSuccess(Response response, CuiResultBean cuiResultBean) {

                // Event code 6 with every other field null lets EventBus subscribers react to the
                // edited review.
                EventBus.getDefault().post(new MessageEvent(6,null,null,null,null,null,null,null,null,null,null,null,null));

                // Finishing waits 500 ms after the event is posted; the Handler is bound to the
                // thread this callback runs on.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        act.finish();
                    }
                }, 500);


            }
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                // Only onFailure shows the failure toast; the onError override is empty, so that
                // path shows nothing.
                ToastUtil.show("修改失败");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }
}

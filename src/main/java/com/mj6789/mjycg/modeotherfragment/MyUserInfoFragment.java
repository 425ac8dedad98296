/*
 * Edits the user's profile: avatar, nickname and sex code. On creation it loads the member info
 * into the views and keeps the current avatar URL in logo and the sex code in sex. Picking an
 * image asks for storage and camera permissions on API 23+, opens a one-image picker, compresses
 * the image and uploads it. The returned URL then replaces logo and the shown avatar. The sex
 * chooser and the nickname field change only local state. Nothing is saved until okID sends
 * nickname, sex and logo in one update request, so an uploaded avatar is not stored on the profile
 * until then.
 */
package com.mj6789.mjycg.modeotherfragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.config.SelectMimeType;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.ClenBean;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.cuihttp.CuiResultBean;
import com.mj6789.mjycg.cuihttp.CuiUrl;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.SpotsCallBack;
import com.mj6789.mjycg.imageloader.ImageCropEngine;
import com.mj6789.mjycg.imageloader.ImagePicker;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.ListUtil;
import com.mj6789.mjycg.utils.ToastUtil;
import com.mj6789.mjycg.view.ImageItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import top.zibin.luban.Luban;

public class MyUserInfoFragment extends TitleFragment {
    Unbinder unbinder;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.llView1)
    RelativeLayout llView1;
    @BindView(R.id.llView3)
    RelativeLayout llView3;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.okID)
    TextView okID;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.im_nan)
    ImageView imNan;
    @BindView(R.id.im_nv)
    ImageView imNv;
    @BindView(R.id.llView4)
    RelativeLayout llView4;
    /**
     * Created in onCreateView and reused for every comment-list click.
     */
    private  Bundle bundle;

    @Override
    public String getTitleName() {
        return "我的资料";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private final static String TAG = "MyUserInfoFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(container.getContext(), R.layout.myuserinfofragment_layout, null);
        unbinder = ButterKnife.bind(this, view);

        // The request runs before bundle is created, but bundle is only read in click handling,
        // after onCreateView returns.
        getUserInfo();
        bundle=new Bundle();
        return view;
    }

    /**
     * Same member-info request as the earnings screen, keyed by the session id under "UID_SP";
     * failures are ignored and the views keep their layout defaults.
     */
    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("mid", SPTool.getSessionValue("UID_SP"));
        Log.e(TAG, "getUserInfo:  http 更新了个人中心");
        mOkHttpHelper.post_json(getContext(), CuiUrl.memberInfo, params, new BaseCallback<CuiResultBean>() {


            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, CuiResultBean data) {
                Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.imageerror)
                        .error(R.mipmap.imageerror)).load(data.headurl).into(circleImageView);
                edit1.setText(data.nickname);
                // Keeping the current URL and sex code lets updateUserInfo resend unchanged values
                // when the user edits only the nickname.
                logo = data.headurl;
                sex = data.sex;
                // Codes "1", "2" and "0" each set their own label; any other code leaves tv1
                // showing its previous text.
                switch (sex) {
                    case "1":
                        tv1.setText("男");
                        break;
                    case "2":
                        tv1.setText("女");
                        break;
                    case "0":
                        tv1.setText("未知");
                        break;
                }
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
     * Sex code shared by the load callback, the two chooser images and updateUserInfo; "1" for
     * im_nan and "2" for im_nv.
     */
    private String sex;

    @OnClick({R.id.llView1, R.id.llView3, R.id.tv1,R.id.llView4, R.id.okID, R.id.im_nan, R.id.im_nv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llView1:
                // From API 23 (M) camera and storage are runtime permissions and must be requested
                // first; on older versions they are granted at install, so the picker opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPmsExternalStorage();
                } else {
                    pmsExternalStorageSuccess();
                }
                break;
            // Swaps the sex label for the chooser row; updateUserInfo's success swaps them back.
            case R.id.tv1:
                tv1.setVisibility(View.GONE);
                llSex.setVisibility(View.VISIBLE);
                break;
            case R.id.llView4:
                bundle.putString("gid","");
                bundle.putString("oid","");
                ActivitySwitcher.startFragment(act, MyCommentListFragment.class,bundle);
                break;
            case R.id.okID:
                updateUserInfo();
                break;
            // The two chooser images act as a pair: the tapped one shows the selected image, the
            // other the grey one, and the code and label follow.
            case R.id.im_nan:
                imNan.setImageResource(R.mipmap.xuanze_se);
                imNv.setImageResource(R.mipmap.xuanze_hui);
                sex = "1";
                tv1.setText("男");
                break;
            case R.id.im_nv:
                imNan.setImageResource(R.mipmap.xuanze_hui);
                imNv.setImageResource(R.mipmap.xuanze_se);
                sex = "2";
                tv1.setText("女");
                break;
        }
    }

    /**
     * Sends the session user id, the current nickname text, the sex code and logo together; values
     * not changed here are the ones loaded by getUserInfo or set by the last upload.
     */
    private void updateUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPTool.getSessionValue("UID_SP"));
        map.put("nickname", edit1.getText().toString());
        map.put("sex", sex);
        map.put("headurl", logo);
        mOkHttpHelper.post_json2(mContext, "http://m.shop.example/mj-zuul/mj-user/api/updateInformation4Thirdparty", map, new SpotsCallBack<ClenBean>(mContext){
            @Override
            public void onSuccess(Response response, ClenBean data) {
                // Only a successful save hides the chooser again; on error the chooser stays open
                // with the unsaved choice.
                tv1.setVisibility(View.VISIBLE);
                llSex.setVisibility(View.GONE);
                ToastUtil.show("修改成功");
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * The callback opens the picker once the permission request completes.
     */
    private void checkPmsExternalStorage() {
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .request((permissions, allGranted) -> {
                    //用户已经同意该权限
                    pmsExternalStorageSuccess();
                });
    }

    /**
     * Paths of the images picked last; cleared on each picker result.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();

    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    private String logo;

    /**
     * Picker settings: at most one image, three grid columns, camera entry shown, crop engine
     * attached; the result callback then uploads each picked path.
     */
    public void pmsExternalStorageSuccess() {
        ImagePicker.pick(requireActivity(), SelectMimeType.ofImage(), new ImageCropEngine(), model -> {
            model.setMaxSelectNum(1);
            model.setImageSpanCount(3);
            model.isDisplayCamera(true);
            return null;
        }, result -> {
            // Clearing first means a new pick replaces, rather than extends, the previous
            // selection.
            mSelectPath.clear();
            for (int i = 0; i < result.size(); i++) {
                mSelectPath.add(result.get(i).getPath());
            }
            StringBuilder pathLines = new StringBuilder();
            imagsPath.clear();
            for (String s : mSelectPath) {
                ImageItem imageItem = new ImageItem();
                imageItem.setThumbnailPath(s);
                pathLines.append(s).append("\n");
                imagsPath.add(imageItem);
            }
            // With maxSelectNum set to 1 this normally sends one upload, so logo is set once.
            for (int i = 0; i < mSelectPath.size(); i++) {
                uploadImage(mSelectPath.get(i));
            }
            return null;
        });
    }

    /**
     * Compresses one image with Luban, then posts it as a multipart "file" entry; the response URL
     * becomes the pending avatar.
     */
    private void uploadImage(String path) {
        List<String> files = new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        files.add(path);

        try {
            // Luban's get() compresses the given paths and returns the output files.
            fileList.addAll(Luban.with(getContext())
                    .load(files)
                    .get());

        } catch (IOException e) {
            e.printStackTrace();
            // If compression throws, nothing is uploaded and logo and the avatar stay unchanged.
            return;
        }
        Map<String, List<File>> map = new HashMap<>();
        // An empty result leaves out the "file" entry, but the request is still sent.
        if (!ListUtil.isEmpty(fileList)) {
            map.put("file", fileList);
        }
        String url = "http://b.groupon.shop.example/tuangou/api/common/fileUpload";
        mOkHttpHelper.post_file(mContext, url, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean data) {
                // Only the first returned URL is used; a null list leaves the avatar unchanged.
                if (data.urls != null) {
                    logo = data.urls.get(0);
                    Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.mipmap.imageerror)
                            .error(R.mipmap.imageerror)).load(logo).into(circleImageView);

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

}

/*
 * Builds the order-confirmation screen: it reads either one goods item (gid, skuId, count) or a
 * set of cart ids from the fragment arguments, posts a settle request, and shows the returned shop
 * rows with their freight, coupons and remarks. The user switches between community pickup and
 * delivery, picks an address, pickup point or coupon on other screens, and those results arrive in
 * onActivityResult. The discount, freight and Total fields and the ShequOrZiti mode are shared by
 * the settle callbacks, the click handler and the result handler; each of them recomputes the
 * payable label from these. Tapping pay posts either a single-goods order or a multi-shop cart
 * order, depending on paymentType, then opens PaymentFra and finishes the activity.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mj6789.mjycg.AppConsts;
import com.mj6789.mjycg.R;
import com.mj6789.mjycg.bean.DataListBean;
import com.mj6789.mjycg.bean.ResultBean;
import com.mj6789.mjycg.biz.ActivitySwitcher;
import com.mj6789.mjycg.http.BaseCallback;
import com.mj6789.mjycg.http.Url;
import com.mj6789.mjycg.modeotherfragment.MyAddressFragment;
import com.mj6789.mjycg.ui.adapter.EnterOrderAdapter;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.ui.fragment.system.WebFra;
import com.mj6789.mjycg.utils.SharePrefUtil;
import com.mj6789.mjycg.utils.StringUtil;
import com.mj6789.mjycg.utils.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe: 订单
 */
public class OrderFra extends TitleFragment implements View.OnClickListener {
    /**
     * Kept so that onDestroyView can release the ButterKnife view bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.imKuaidi)
    ImageView imKuaidi;
    @BindView(R.id.img_rider_delivery)
    ImageView imgRiderDelivery;
    @BindView(R.id.tvPaymentAcount)
    TextView tvPaymentAcount;
    @BindView(R.id.tvSettleDirection)
    TextView tvSettleDirection;
    @BindView(R.id.tvNull)
    TextView tvNull;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.imShequ)
    ImageView imShequ;
    @BindView(R.id.tvPayment)
    TextView tvPayment;
    @BindView(R.id.llSite)
    LinearLayout llSite;
    @BindView(R.id.imIcon)
    RoundedImageView imIcon;
    @BindView(R.id.tvCommunityName)
    TextView tvCommunityName;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvDistrict)
    TextView tvDistrict;
    /**
     * Sums over the settled rows of couponValue, carriage and amount, each rounded to two places.
     * The payable label is Total - discount for pickup and Total + freight - discount for
     * delivery; with Total 30.00, freight 5.00 and discount 3.00 it shows ¥32.0 for delivery and
     * ¥27.0 for pickup (doubleValue drops the trailing zero).
     */
    private double discount, freight, Total;
    /**
     * The same list instance is handed to EnterOrderAdapter, so the callbacks clear and refill it
     * in place and call notifyDataSetChanged instead of replacing it.
     */
    private List<DataListBean> shopBeans;
    private EnterOrderAdapter enterOrderAdapter;
    /**
     * couponValue and discountId hold the last coupon chosen on SelectcouponsFra; discountId is
     * also set by goodsSettle and is what singlePlaceOrder sends as "coupon".
     */
    private String couponValue;
    private String discountId;
    /**
     * Holds whichever row remark was edited last; only singlePlaceOrder sends it, while placeOrder
     * takes each row's own memberRemarks.
     */
    private String memberRemarks;
    /**
     * Row index kept as a string and parsed back when the coupon result arrives.
     */
    private String couponPosition;
    /**
     * Id sent as "aid" when ordering; the mode buttons copy zitiid or dizhiid into it, and an
     * empty value stops the pay tap with a toast.
     */
    private String addressid;
    /**
     * name, phone, district, location and headurl describe the pickup point; onClick restores them
     * into the header when pickup is chosen again.
     */
    private String name;
    private String phone;
    private String district;
    private String location;
    /**
     * zitiid is the pickup-point id and dizhiid the delivery-address id, both kept so switching
     * modes can restore either one.
     */
    private String zitiid;
    private String dizhiid;
    private String headurl;
    /**
     * Copied from the arguments in initView; a non-empty gid selects the single-goods flow,
     * otherwise cartIds drives the cart flow.
     */
    private String gid;
    private String skuId;
    private String count;
    private String cartIds;
    /**
     * "1" means delivery (express or rider), "2" means community pickup; it decides whether
     * freight is added, which chooser llSite opens, and is sent as orderType and passed on to
     * PaymentFra.
     */
    private String ShequOrZiti = "1";
    /**
     * "0" for single goods and "1" for cart, set by computeGoodsSettle and read at pay time to
     * pick the order request.
     */
    private String paymentType;
    /**
     * Rebuilt on every pay tap with one map per shop row; only placeOrder sends it.
     */
    private List<Map<String, Object>> orders = new ArrayList<>();
    /**
     * Delivery-address fields kept apart from the pickup fields, so tapping the express or rider
     * button can put them back in the header.
     */
    private String addressphone, addresslocation, addressname, addressdistrict;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Runs after ButterKnife.bind, because initView attaches listeners to the bound views.
        initView();
        return rootView;
    }

    /**
     * Reads the order arguments, starts the settle request, wires the list and its row callbacks,
     * and registers this fragment as click listener for the six tappable views. requireArguments
     * throws if the fragment was started without a Bundle.
     */
    public void initView() {
        gid = requireArguments().getString("gid");
        skuId = requireArguments().getString("skuId");
        count = requireArguments().getString("count");
        cartIds = requireArguments().getString("cartIds");
        //确认订单
        computeGoodsSettle();
        // The settle request is already sent at this point. Its callback fills shopBeans and calls
        // enterOrderAdapter, so both must be assigned here before the response is handled.
        shopBeans = new ArrayList<>();
        // The adapter renders shopBeans and reports coupon taps, freight taps and remark edits
        // back through the listener below.
        enterOrderAdapter = new EnterOrderAdapter(getContext(), shopBeans);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(enterOrderAdapter);
        enterOrderAdapter.setOnItemClickListener(new EnterOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The shop id and amount go both into AppConsts and into the Bundle for
                // SelectcouponsFra. couponPosition keeps the row for the result of request 111.
                AppConsts.SID = shopBeans.get(position).shopId;
                AppConsts.amount = shopBeans.get(position).amount;
                // Stored before the coupon screen opens so the result for request 111 can find its
                // row.
                couponPosition = "" + position;
                Bundle bundle = new Bundle();
                bundle.putString("sid", shopBeans.get(position).shopId);
                bundle.putString("amount", shopBeans.get(position).amount);
                // Request code 111 is the one onActivityResult matches for the coupon result.
                ActivitySwitcher.startFrgForResultBun(act, SelectcouponsFra.class, 111, bundle);
            }

            @Override
            public void OnFreightClickListener(int position) {
                // Opens a fixed freight explanation page in WebFra; the row position is not used.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://api.example//tuangou/api/common/protocol/8");
                bundle.putString("title", "运费说明");
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
            }

            @Override
            public void onEvaluate(int position, String point, String content) {
                // Each remark edit is saved on its row, so placeOrder can send per-shop remarks,
                // and in the field for the single-goods order.
                memberRemarks = content;
                shopBeans.get(position).memberRemarks = memberRemarks;
            }
        });
        // Every one of these views is handled by the switch in onClick.
        imgRiderDelivery.setOnClickListener(this);
        imShequ.setOnClickListener(this);
        imKuaidi.setOnClickListener(this);
        llSite.setOnClickListener(this);
        tvPayment.setOnClickListener(this);
        tvNull.setOnClickListener(this);
    }

    /**
     * The choice of settle request and paymentType both hang on gid, so the pay tap later matches
     * the settle that filled the list: single goods post goodsSettle and later singlePlaceOrder,
     * carts post cartSettle and later placeOrder.
     */
    private void computeGoodsSettle() {
        if (!StringUtil.isEmpty(gid)) {
            goodsSettle();
            paymentType = "0";
        } else {
            cartSettle();
            paymentType = "1";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == 1) {    //选择优惠券
            if (data != null) {
                couponValue = data.getStringExtra("value");
                discountId = data.getStringExtra("id");
                // couponPosition is the row whose coupon button was tapped. OnItemClickListener must
                // have set it before this result arrives, or parseInt fails on null.
                shopBeans.get(Integer.parseInt(couponPosition)).couponValue = couponValue;
                shopBeans.get(Integer.parseInt(couponPosition)).couponId = discountId;
                // Refreshes the rows first so the chosen coupon shows, then the total discount is
                // summed again from scratch over all rows.
                enterOrderAdapter.notifyDataSetChanged();
                discount = 0.00;
                for (int i = 0; i < shopBeans.size(); i++) {
                    // Every row's couponValue must parse as a number. Summing anew means a
                    // replaced coupon replaces its old value instead of adding to it; rows holding
                    // "5" and "3.5" give a discount of 8.5.
                    discount = discount + Double.parseDouble(shopBeans.get(i).couponValue);
                }
                // new BigDecimal(double) keeps the exact binary value, and rounding to two places
                // with HALF_DOWN turns a sum such as 0.30000000000000004 into 0.30.
                discount = new BigDecimal(discount).setScale(2, RoundingMode.HALF_DOWN).doubleValue();
                // self-pickup orders carry no freight
                if (ShequOrZiti.equals("2")) {
                    BigDecimal bignum = new BigDecimal(discount);
                    BigDecimal Subtraction = new BigDecimal(Total).subtract(bignum);
                    // With Total 50 and discount 8.5 the pickup label reads ¥41.5; the delivery
                    // branch below adds freight, so freight 6 gives ¥47.5.
                    tvPaymentAcount.setText("¥" + Subtraction.setScale(2, RoundingMode.HALF_DOWN).doubleValue());
                } else {
                    BigDecimal bignum = new BigDecimal(discount);
                    BigDecimal bignum3 = new BigDecimal(freight);
                    BigDecimal Subtraction = new BigDecimal(Total).add(bignum3).subtract(bignum);
                    tvPaymentAcount.setText("¥" + Subtraction.setScale(2, RoundingMode.HALF_DOWN).doubleValue());
                }
            }
        }
        // Delivery-address result: the header shows the new receiver and addressid takes the new
        // id at once, whatever mode is selected.
        if (requestCode == 122 && resultCode == 1) {    //选择配送地址
            if (data != null) {
                tvNull.setVisibility(View.GONE);
                addressid = data.getStringExtra("id");
                addressname = data.getStringExtra("name");
                addressphone = data.getStringExtra("phone");
                addressdistrict = data.getStringExtra("district");
                addresslocation = data.getStringExtra("location");
                tvCommunityName.setText("收货人：" + addressname);
                tvMobile.setText(addressphone);
                tvDistrict.setText(addressdistrict + addresslocation);
                // Kept as dizhiid so a later switch back to express or rider restores this
                // address.
                dizhiid = addressid;
                // Delivery addresses have no picture, so the fixed location icon is loaded.
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.weizhi)
                                .placeholder(R.mipmap.weizhi))
                        .load(R.mipmap.weizhi)
                        .into(imIcon);
            }
        }
        // Pickup-point result: the fields are stored in the fragment and also saved to shared
        // preferences under the keys addressid, name, phone, district and location.
        if (requestCode == 133 && resultCode == 1) {    //选择自提点
            if (data != null) {
                tvNull.setVisibility(View.GONE);
                addressid = data.getStringExtra("id");
                name = data.getStringExtra("name");
                phone = data.getStringExtra("phone");
                district = data.getStringExtra("district");
                location = data.getStringExtra("location");
                SharePrefUtil.saveString(mContext, "addressid", addressid);
                SharePrefUtil.saveString(mContext, "name", name);
                SharePrefUtil.saveString(mContext, "phone", phone);
                SharePrefUtil.saveString(mContext, "district", district);
                SharePrefUtil.saveString(mContext, "location", location);
                // Kept as zitiid so a later switch to pickup restores this point.
                zitiid = addressid;
                tvCommunityName.setText("收货人：" + name);
                tvMobile.setText(phone);
                tvDistrict.setText(district + location);
                // Unlike a delivery address, a pickup point brings its own image URL, shown with
                // the location icon as placeholder and error image.
                headurl = data.getStringExtra("headurl");
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.weizhi)
                                .placeholder(R.mipmap.weizhi))
                        .load(headurl)
                        .into(imIcon);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Pickup mode: the saved pickup fields go back into the header, even if they are still
            // null.
            case R.id.imShequ://是否选中社区团购
                imShequ.setImageResource(R.mipmap.xuanze_se);
                imKuaidi.setImageResource(R.mipmap.xuanze_hui);
                imgRiderDelivery.setImageResource(R.mipmap.xuanze_hui);
                tvCommunityName.setText("收货人：" + name);
                tvMobile.setText(phone);
                tvDistrict.setText(district + location);
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.weizhi)
                                .placeholder(R.mipmap.weizhi))
                        .load(headurl)
                        .into(imIcon);
                // Each row's peisongfangshi is "0" for pickup and "1" for delivery, and the
                // adapter redraws every row from it.
                for (int i = 0; i < shopBeans.size(); i++) {
                    shopBeans.get(i).peisongfangshi = "0";
                }
                enterOrderAdapter.notifyDataSetChanged();
                // Pickup leaves freight out of the payable sum.
                BigDecimal bignum = new BigDecimal(discount);
                BigDecimal Subtraction = new BigDecimal(Total).subtract(bignum);
                tvPaymentAcount.setText("¥" + Subtraction.setScale(2, RoundingMode.HALF_DOWN).doubleValue());
                ShequOrZiti = "2";
                // With no pickup point known, tvNull is shown; tapping it opens the pickup
                // chooser.
                if (StringUtil.isEmpty(zitiid)) {
                    tvNull.setVisibility(View.VISIBLE);
                } else {
                    tvNull.setVisibility(View.GONE);
                }
                // Makes the pickup id the one the order will send as "aid".
                addressid = zitiid;
                break;
            // Express and rider share one branch and both set mode "1"; only the highlighted icon
            // differs, so the order request cannot tell them apart.
            case R.id.imKuaidi:
            case R.id.img_rider_delivery:
                if (view.getId() == R.id.imKuaidi) {
                    imShequ.setImageResource(R.mipmap.xuanze_hui);
                    imgRiderDelivery.setImageResource(R.mipmap.xuanze_hui);
                    imKuaidi.setImageResource(R.mipmap.xuanze_se);
                } else {
                    imShequ.setImageResource(R.mipmap.xuanze_hui);
                    imKuaidi.setImageResource(R.mipmap.xuanze_hui);
                    imgRiderDelivery.setImageResource(R.mipmap.xuanze_se);
                }
                // With no delivery address known, tvNull is shown; tapping it opens the address
                // list.
                if (StringUtil.isEmpty(dizhiid)) {
                    tvNull.setVisibility(View.VISIBLE);
                } else {
                    tvNull.setVisibility(View.GONE);
                }
                addressid = dizhiid;
                tvCommunityName.setText("收货人：" + addressname);
                tvMobile.setText(addressphone);
                tvDistrict.setText(addressdistrict + addresslocation);
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .error(R.mipmap.weizhi)
                                .placeholder(R.mipmap.weizhi))
                        .load(R.mipmap.weizhi)
                        .into(imIcon);
                // Marks all rows as delivery before refreshing them.
                for (int j = 0; j < shopBeans.size(); j++) {
                    shopBeans.get(j).peisongfangshi = "1";
                }
                enterOrderAdapter.notifyDataSetChanged();
                BigDecimal bignum3 = new BigDecimal(discount);
                BigDecimal bignum4 = new BigDecimal(freight);
                // Delivery adds freight before taking off the discount.
                BigDecimal Subtraction2 = new BigDecimal(Total).add(bignum4).subtract(bignum3);
                tvPaymentAcount.setText("¥" + Subtraction2.setScale(2, RoundingMode.HALF_DOWN).doubleValue());
                ShequOrZiti = "1";
                break;
            case R.id.tvNull:
            // Opens the pickup chooser (request 133) in pickup mode and the address list (request
            // 122) otherwise, matching the branches in onActivityResult.
            case R.id.llSite:
                //选择配送地址
                if (ShequOrZiti.equals("2")) {
                    ActivitySwitcher.startFrgForResult(act, ChoiceFra.class, 133);
                } else {
                    ActivitySwitcher.startFrgForResult(act, MyAddressFragment.class, 122);
                }
                break;
            case R.id.tvPayment:// 支付
                // Cleared first so repeated pay taps do not append the same shops again.
                orders.clear();
                for (int i = 0; i < shopBeans.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    // This local list shadows the cartIds field and holds the cart item ids of one
                    // shop row.
                    List<String> cartIds = new ArrayList<>();
                    map.put("shopId", shopBeans.get(i).shopId);
                    map.put("couponId", shopBeans.get(i).couponId);
                    for (int j = 0; j < shopBeans.get(i).cartList.size(); j++) {
                        cartIds.add(shopBeans.get(i).cartList.get(j).id);
                    }
                    map.put("cartIds", cartIds);
                    map.put("memberRemarks", shopBeans.get(i).memberRemarks);
                    orders.add(map);
                }
                // The address check runs after orders is built; returning here sends nothing, and
                // the next tap rebuilds orders anyway.
                if (StringUtil.isEmpty(addressid)) {
                    if (ShequOrZiti.equals("2")) {
                        ToastUtil.show("请选择自提点");
                    } else {
                        ToastUtil.show("请填写收货地址");
                    }
                    return;
                }
                // paymentType from computeGoodsSettle picks the request that matches how the list
                // was settled.
                if (paymentType.equals("0")) {
                    singlePlaceOrder();
                } else {
                    placeOrder();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the single goods item for settling. On success it sums freight, discount and Total,
     * stores both address ids and the pickup fields, preselects delivery when a default address
     * exists, shows the delivery total and refills the rows. The error and failure callbacks do
     * nothing, so the screen keeps its state.
     */
    private void goodsSettle() {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SharePrefUtil.getString(getContext(), "", null));
        map.put("gid", gid);
        map.put("skuId", skuId);
        map.put("count", count);
        mOkHttpHelper.post_json(getContext(), Url.goodsSettle, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                freight = 0.00;
                for (int i = 0; i < resultBean.dataList.size(); i++) {
                    freight = freight + Double.parseDouble(resultBean.dataList.get(i).carriage);
                    // After this loop discountId holds the couponId of the last row.
                    discountId = resultBean.dataList.get(i).couponId;
                }
                // Same two-place HALF_DOWN rounding as the discount and Total sums below.
                freight = new BigDecimal(freight).setScale(2, RoundingMode.HALF_DOWN).doubleValue();
                discount = 0.00;
                for (int i = 0; i < resultBean.dataList.size(); i++) {
                    discount = discount + Double.parseDouble(resultBean.dataList.get(i).couponValue);
                }
                discount = new BigDecimal(discount).setScale(2, RoundingMode.HALF_DOWN).doubleValue();

                Total = 0.00;
                for (int i = 0; i < resultBean.dataList.size(); i++) {
                    Total = Total + Double.parseDouble(resultBean.dataList.get(i).amount);
                }
                Total = new BigDecimal(Total).setScale(2, RoundingMode.HALF_DOWN).doubleValue();
                // shopBeans is cleared before the refill, so repeated settles never stack rows.
                shopBeans.clear();
                // Both ids, and the pickup point's fields, are kept even when empty, so the mode
                // buttons in onClick can restore either one as addressid.
                dizhiid = resultBean.address.id;
                zitiid = resultBean.community.id;
                name = resultBean.community.communityName;
                phone = resultBean.community.mobile;
                district = resultBean.community.district;
                location = resultBean.community.location;
                headurl = resultBean.community.headurl;
                // Only a default address preselects a mode here. Without one, ShequOrZiti and
                // addressid keep their previous values, initially "1" and null; the express total
                // is shown either way.
                if (resultBean.hasDefaultAddress.equals("1")) {
                    if (StringUtil.isEmpty(resultBean.address.name)) {
                        tvNull.setVisibility(View.VISIBLE);
                    } else {
                        tvNull.setVisibility(View.GONE);
                    }
                    imShequ.setImageResource(R.mipmap.xuanze_hui);
                    imKuaidi.setImageResource(R.mipmap.xuanze_se);
                    tvCommunityName.setText("收货人：" + resultBean.address.name);
                    addressname=resultBean.address.name;
                    tvMobile.setText(resultBean.address.phone);
                    addressphone=resultBean.address.phone;
                    tvDistrict.setText(resultBean.address.district + resultBean.address.location);
                    addressdistrict=resultBean.address.district;
                    addresslocation=resultBean.address.location;
                    // The rows are marked as delivery on the response list before being copied
                    // into shopBeans.
                    for (int j = 0; j < resultBean.dataList.size(); j++) {
                        resultBean.dataList.get(j).peisongfangshi = "1";
                    }
                    ShequOrZiti = "1";
                    addressid = resultBean.address.id;
                }
                // The delivery total (with freight) is shown whether or not a default address
                // preselected delivery.
                BigDecimal bignum = new BigDecimal(discount);
                BigDecimal bignum2 = new BigDecimal(freight);
                BigDecimal Subtraction = new BigDecimal(Total).add(bignum2).subtract(bignum);
                tvPaymentAcount.setText("¥" + Subtraction.setScale(2, RoundingMode.HALF_DOWN).doubleValue());
                // Added only after the sums and markers are set, so the refresh draws final
                // values.
                shopBeans.addAll(resultBean.dataList);
                enterOrderAdapter.notifyDataSetChanged();
                // Shows the settle note text sent by the server under the total.
                tvSettleDirection.setText(resultBean.settleDirection);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Posts the cart ids for settling and fills the same fields as goodsSettle, but chooses the
     * mode in order: both defaults give pickup, only a default address gives delivery, only a
     * default community gives pickup. With neither default, the mode, header, pickup fields and
     * payable label are left as they were.
     */
    private void cartSettle() {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SharePrefUtil.getString(getContext(), "", null));
        map.put("cartIds", cartIds);
        mOkHttpHelper.post_json(getContext(), Url.cartSettle, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                freight = 0.00;
                for (int i = 0; i < resultBean.dataList.size(); i++) {
                    freight = freight + Double.parseDouble(resultBean.dataList.get(i).carriage);
                }
                freight = new BigDecimal(freight).setScale(2, RoundingMode.HALF_DOWN).doubleValue();
                discount = 0.00;
                for (int i = 0; i < resultBean.dataList.size(); i++) {
                    discount = discount + Double.parseDouble(resultBean.dataList.get(i).couponValue);
                }
                discount = new BigDecimal(discount).setScale(2, RoundingMode.HALF_DOWN).doubleValue();

                Total = 0.00;
                for (int i = 0; i < resultBean.dataList.size(); i++) {
                    Total = Total + Double.parseDouble(resultBean.dataList.get(i).amount);
                }
                Total = new BigDecimal(Total).setScale(2, RoundingMode.HALF_DOWN).doubleValue();
                shopBeans.clear();
                // Both ids are stored before any branch, so the mode buttons can restore them
                // later.
                dizhiid = resultBean.address.id;
                zitiid = resultBean.community.id;
                // When both defaults exist pickup wins, and the address fields are still copied
                // below so a switch to delivery shows the default address.
                if (resultBean.hasDefaultAddress.equals("1") && resultBean.hasDefaultCommunity.equals("1")) {
                    if (StringUtil.isEmpty(resultBean.community.communityName)) {
                        tvNull.setVisibility(View.VISIBLE);
                    } else {
                        tvNull.setVisibility(View.GONE);
                    }
                    imShequ.setImageResource(R.mipmap.xuanze_se);
                    imKuaidi.setImageResource(R.mipmap.xuanze_hui);
                    tvCommunityName.setText("收货人：" + resultBean.community.communityName);
                    name = resultBean.community.communityName;
                    tvMobile.setText(resultBean.community.mobile);
                    phone = resultBean.community.mobile;
                    tvDistrict.setText(resultBean.community.district + resultBean.community.location);
                    district = resultBean.community.district;
                    location = resultBean.community.location;
                    Glide.with(mContext)
                            .applyDefaultRequestOptions(new RequestOptions()
                                    .error(R.mipmap.weizhi)
                                    .placeholder(R.mipmap.weizhi))
                            .load(resultBean.community.headurl)
                            .into(imIcon);
                    headurl = resultBean.community.headurl;
                    for (int j = 0; j < resultBean.dataList.size(); j++) {
                        resultBean.dataList.get(j).peisongfangshi = "0";
                    }
                    addressdistrict=resultBean.address.district;
                    addresslocation=resultBean.address.location;
                    addressphone=resultBean.address.phone;
                    addressname=resultBean.address.name;
                    // Pickup total without freight.
                    BigDecimal bignum = new BigDecimal(discount);
                    BigDecimal Subtraction = new BigDecimal(Total).subtract(bignum);
                    tvPaymentAcount.setText("¥" + Subtraction.setScale(2, RoundingMode.HALF_DOWN).doubleValue());
                    ShequOrZiti = "2";
                    addressid = resultBean.community.id;
                } else if (resultBean.hasDefaultAddress.equals("1")) {
                    if (StringUtil.isEmpty(resultBean.address.name)) {
                        tvNull.setVisibility(View.VISIBLE);
                    } else {
                        tvNull.setVisibility(View.GONE);
                    }
                    imShequ.setImageResource(R.mipmap.xuanze_hui);
                    imKuaidi.setImageResource(R.mipmap.xuanze_se);
                    tvCommunityName.setText("收货人：" + resultBean.address.name);
                    addressname=resultBean.address.name;
                    tvMobile.setText(resultBean.address.phone);
                    addressphone=resultBean.address.phone;
                    tvDistrict.setText(resultBean.address.district + resultBean.address.location);
                    addressdistrict=resultBean.address.district;
                    addresslocation=resultBean.address.location;
                    for (int j = 0; j < resultBean.dataList.size(); j++) {
                        resultBean.dataList.get(j).peisongfangshi = "1";
                    }
                    BigDecimal bignum = new BigDecimal(discount);
                    BigDecimal bignum2 = new BigDecimal(freight);
                    BigDecimal Subtraction = new BigDecimal(Total).add(bignum2).subtract(bignum);
                    tvPaymentAcount.setText("¥" + Subtraction.setScale(2, RoundingMode.HALF_DOWN).doubleValue());
                    ShequOrZiti = "1";
                    addressid = resultBean.address.id;
                } else if (resultBean.hasDefaultCommunity.equals("1")) {
                    if (StringUtil.isEmpty(resultBean.community.communityName)) {
                        tvNull.setVisibility(View.VISIBLE);
                    } else {
                        tvNull.setVisibility(View.GONE);
                    }
                    imShequ.setImageResource(R.mipmap.xuanze_se);
                    imKuaidi.setImageResource(R.mipmap.xuanze_hui);
                    tvCommunityName.setText("收货人：" + resultBean.community.communityName);
                    name = resultBean.community.communityName;
                    tvMobile.setText(resultBean.community.mobile);
                    phone = resultBean.community.mobile;
                    tvDistrict.setText(resultBean.community.district + resultBean.community.location);
                    district = resultBean.community.district;
                    location = resultBean.community.location;
                    Glide.with(mContext)
                            .applyDefaultRequestOptions(new RequestOptions()
                                    .error(R.mipmap.weizhi)
                                    .placeholder(R.mipmap.weizhi))
                            .load(resultBean.community.headurl)
                            .into(imIcon);
                    headurl = resultBean.community.headurl;
                    for (int j = 0; j < resultBean.dataList.size(); j++) {
                        resultBean.dataList.get(j).peisongfangshi = "0";
                    }
                    BigDecimal bignum = new BigDecimal(discount);
                    BigDecimal Subtraction = new BigDecimal(Total).subtract(bignum);
                    tvPaymentAcount.setText("¥" + Subtraction.setScale(2, RoundingMode.HALF_DOWN).doubleValue());
                    ShequOrZiti = "2";
                    addressid = resultBean.community.id;
                }
                // Rows are added after any branch has set peisongfangshi on them.
                shopBeans.addAll(resultBean.dataList);
                enterOrderAdapter.notifyDataSetChanged();
                tvSettleDirection.setText(resultBean.settleDirection);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Places the single-goods order with the current mode, coupon id, address id, goods and last
     * remark; on success it opens PaymentFra. Error and failure callbacks do nothing.
     */
    private void singlePlaceOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SharePrefUtil.getString(getContext(), "", null));
        map.put("orderType", ShequOrZiti);
        // discountId comes from the settle response or, if a coupon was picked later, from the
        // coupon result.
        map.put("coupon", discountId);
        map.put("aid", addressid);
        map.put("gid", gid);
        map.put("skuId", skuId);
        map.put("count", count);
        map.put("memberRemarks", memberRemarks);
        mOkHttpHelper.post_json(getContext(), Url.singlePlaceOrder, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // PaymentFra gets the new order id, the amount the server charged and the mode;
                // the activity is then finished so Back does not return to this confirmation.
                Bundle bundle = new Bundle();
                bundle.putString("id", resultBean.id);
                bundle.putString("realAmount", resultBean.realAmount);
                bundle.putString("ShequOrZiti", ShequOrZiti);
                ActivitySwitcher.startFragment(getActivity(), PaymentFra.class, bundle);
                act.finish();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Places the cart order with the current mode, address id and the per-shop orders list built
     * in onClick; on success it opens PaymentFra the same way as singlePlaceOrder.
     */
    private void placeOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("mid", SharePrefUtil.getString(getContext(), "", null));
        map.put("orderType", ShequOrZiti);
        map.put("aid", addressid);
        map.put("orders", orders);
        mOkHttpHelper.post_json(getContext(), Url.placeOrder, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                bundle.putString("id", resultBean.id);
                bundle.putString("realAmount", resultBean.realAmount);
                bundle.putString("ShequOrZiti", ShequOrZiti);
                ActivitySwitcher.startFragment(getActivity(), PaymentFra.class, bundle);
                act.finish();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public String getTitleName() {
        return "确认订单";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings after super.onDestroyView, since the bound views belong to the
        // destroyed layout.
        unbinder.unbind();
    }
}

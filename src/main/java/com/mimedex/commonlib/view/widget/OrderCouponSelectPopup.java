/*
 * Shows a bottom popup listing the signed-in user's usable coupons for one shop and sends the
 * user's choice to the rest of the app. The constructor builds the views and, when the user is
 * logged in, asks the presenter to load coupons. The presenter calls back onCouponsLoaded, which
 * appends a "no coupon" row, marks the current selection and fills the adapter. A tap posts an
 * EventBus Event named "select_coupon_info" carrying either the chosen CouponInfo or null for no
 * coupon, then dismisses. While the popup is shown, the host Activity window is dimmed to 0.6
 * alpha, and dismissal restores it to 1.
 */
package com.mimedex.commonlib.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.CouponAdapter;
import app.presenter.CouponPresenter;
import app.view.CouponView;

import butterknife.ButterKnife;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.CouponInfo;
import com.mimedex.commonlib.model.Event;
import com.mimedex.commonlib.model.params.CouponParams;
import com.mimedex.commonlib.util.ListViewUtil;
import com.mimedex.commonlib.util.PreferenceUtil;
import com.mimedex.commonlib.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 选择优惠券弹窗
 */
public class OrderCouponSelectPopup extends PopupWindow implements PopupWindow.OnDismissListener, CouponView {
    private TextView titleView;
    private ListView listView;
    private CouponAdapter adapter;
    private String title;
    private String shopId;              //显示该店铺的优惠券
    private String userNum = "";
    private CouponPresenter presenter = new CouponPresenter();
    CouponParams params = new CouponParams();
    /**
     * Starts empty for the adapter and is replaced by the loaded list in onCouponsLoaded.
     */
    List<CouponInfo> coupons = new ArrayList<>();
    /**
     * Coupon already applied to the order, matched by couponNum when the list loads, or null if
     * none is applied.
     */
    CouponInfo selectedCoupon;
    /**
     * Compared with each coupon's fullMoney threshold to decide whether it can be chosen.
     */
    double orderAmount;                  //订单金额


    private Context context;

    public OrderCouponSelectPopup(Context context, String title, String shopId, CouponInfo selectedCoupon, double orderAmount) {
        super(context);
        this.context = context;
        this.title = title;
        this.shopId = shopId;
        this.selectedCoupon = selectedCoupon;
        this.orderAmount = orderAmount;
        initView();
        requestCoupons();
        presenter.attachView(this);
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        setOutsideTouchable(false);
        setFocusable(true);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popupwindow_anim_style);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_select_coupon, null);
        titleView = ButterKnife.findById(contentView, R.id.tv_title);
        titleView.setText(title);
        listView = ButterKnife.findById(contentView, R.id.list);
        adapter = new CouponAdapter(context, R.layout.list_item_select_coupon, coupons);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //不使用优惠券
                if (adapter.getItem(position).couponName.equals(context.getResources().getString(R.string.nonuse_coupon))) {
                    EventBus.getDefault().post(new Event("select_coupon_info", null));
                    dismiss();
                } else {
                    //判断优惠券是否满足金额扣除
                    if (adapter.getItem(position).fullMoney <= orderAmount) {
                        EventBus.getDefault().post(new Event("select_coupon_info", adapter.getItem(position)));
                        dismiss();
                    } else
                        ToastUtil.showToast("满" + (int)(adapter.getItem(position).fullMoney) + "可用");

                }

            }
        });
        setContentView(contentView);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED); // 设置popWindow的软键盘获得
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setOnDismissListener(this);

    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        return PreferenceUtil.getBoolean("is_login", false);
    }

    /**
     * 请求优惠券
     */
    private void requestCoupons() {

        // When the user is not logged in, no request is made and the list stays empty.
        if (isLogin()) {
            userNum = App.getInstance().getUserNum();

            // The request is limited to status 1 coupons for this popup's shop.
            params.setStatus(1);
            params.setShopNum(shopId);


            Call<ResultBase<List<CouponInfo>>> call = App.getInstance().getService().listUserCoupons(userNum, params);
            presenter.loadCoupons(call);
        }


    }


    /**
     * 在屏幕底部展示窗口
     */
    public void displayAt(View parentView) {

        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // Dimming works by lowering the whole Activity window's alpha, which requires the context
        // to be an Activity; onDismiss sets it back to 1.
        this.setWindowAlpha(0.6f);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 设置窗口的透明度
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }


    @Override
    public void onDismiss() {
        this.setWindowAlpha(1f);
    }


    /**
     * 更新优惠券列表
     */
    public void updateCouponList(List<CouponInfo> list) {
        // Every loaded coupon whose couponNum equals the current one is flagged, which requires
        // selectedCoupon.couponNum to be non-null.
        if (selectedCoupon != null) {
            for (CouponInfo info : list) {
                if (selectedCoupon.couponNum.equals(info.couponNum)) {
                    info.isSelect = true;
                }
            }
        } else {
            //不使用优惠券
            list.get(list.size() - 1).isSelect = true;
        }
        adapter.updateCoupons(list);
        // The height is recalculated after the data changes, because the list's height is set from
        // the adapter's contents.
        ListViewUtil.setListViewHeight(listView, adapter, 6);

    }

    @Override
    public void onCouponsLoaded(ResultBase<List<CouponInfo>> response) {
        coupons = response.obj;

        //添加一条不使用优惠券的选项
        CouponInfo couponInfo = new CouponInfo();
        couponInfo.couponName = context.getResources().getString(R.string.nonuse_coupon);

        // Added last so that updateCouponList can find it at the end of the list.
        coupons.add(couponInfo);



        updateCouponList(coupons);
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Context getContext() {
        return null;
    }
}

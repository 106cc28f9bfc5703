/*
 * An abstract bottom popup shows a shop's coupons for the logged-in user. The constructor stores
 * the shop id, title and coupon type, then initView builds the list over an empty coupon list and
 * starts loadCoupons, and only after that attaches the presenter. The presenter calls back
 * onCouponList, which swaps in the server's list, resizes and refreshes the ListView, and then
 * notifies the subclass. updateUserCouponNum later patches entries in that same list and redraws.
 */
package com.mimedex.commonlib.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.CouponItemAdapter;
import app.presenter.CouponListPresenter;
import app.view.CouponListView;

import butterknife.ButterKnife;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.CouponInfo;
import com.mimedex.commonlib.util.ListViewUtil;
import com.mimedex.commonlib.util.PreferenceUtil;
import com.mimedex.commonlib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 优惠券选择pop框
 */
public abstract class CouponSelectPopup extends PopupWindow implements PopupWindow.OnDismissListener, CouponListView {

    /**
     * Abstract popup listing a shop's coupons, loaded through CouponListPresenter. The loaded list is
     * also handed to subclasses through onCouponsReady. The context must be an Activity.
     */
    private Context context;
    private String title;
    private TextView titleView;
    private ListView listView;
    private CouponItemAdapter adapter;
    private String shopId;
    /**
     * Passed through to CouponItemAdapter, which decides how it affects each row.
     */
    private int couponType;
    /**
     * Created with the field and attached in the constructor after initView has already called
     * loadCoupons.
     */
    private CouponListPresenter presenter = new CouponListPresenter();
    /**
     * Starts empty so the adapter has a non-null list before any result arrives; onCouponList
     * replaces this reference.
     */
    List<CouponInfo> coupons = new ArrayList<>();
    /**
     * Stays empty until loadCoupons runs with the login flag set.
     */
    String userId = "";
    public CouponSelectPopup(Context context, String title, String shopId,int couponType) {
        super(context);
        this.context = context;
        this.title = title;
        this.shopId = shopId;
        this.couponType = couponType;
        initView();
        presenter.attachView(this);
    }

    /**
     * 初始化View
     */
    private void initView() {
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.popupwindow_anim_style);

        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_coupon, null);
        titleView = ButterKnife.findById(view, R.id.tv_title);
        // The id spelling matches the layout resource.
        TextView finishView = ButterKnife.findById(view, R.id.tv_finsh);
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        titleView.setText(this.title);
        listView = ButterKnife.findById(view, R.id.list);
        // The adapter starts with the empty field list; showCoupons later calls setData with the
        // loaded one.
        adapter = new CouponItemAdapter(context, coupons, R.layout.list_item_shops_coupon,couponType);
        listView.setAdapter(adapter);
        this.setContentView(view);
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setOnDismissListener(this);
        // Loading starts while the popup is still being built, before the caller can show it.
        loadCoupons();
    }


    /**
     * 判断用户是否已经登录
     *
     * @return true为已经登录 false为未登录
     */
    public boolean isLoggedIn() {
        // Reads the "is_login" preference, defaulting to false when it is absent.
        return PreferenceUtil.getBoolean("is_login", false);
    }

    /**
     *获取优惠券列表
     */
    public void loadCoupons() {
        // When the user is not logged in, no request is made, the list stays empty and
        // onCouponsReady is never called.
        if (isLoggedIn()) {
            userId = App.getInstance().getUserNum();
            // The request is keyed by the user number from App and this popup's shopId.
            Call<ResultBase<List<CouponInfo>>> call = App.getInstance().getService().listCoupons(userId, shopId);
            presenter.loadCoupons(call);
        }
    }

    public void show(View view) {
        // Attached at the bottom of the anchor view's window with no offset.
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.6f);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 设置pop窗口透明度
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss() {
        // Restores full opacity for any kind of dismissal.
        setBackgroundAlpha(1.0f);
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onCouponList(ResultBase<List<CouponInfo>> couponList) {
        // couponList.obj becomes the working list, and updateUserCouponNum edits this same list
        // later.
        coupons = couponList.obj;
        showCoupons(coupons);
        // The adapter is refreshed before the subclass callback, so the list already shows the
        // coupons when onCouponsReady runs.
        onCouponsReady(coupons);
    }

    public void showCoupons(List<CouponInfo> couponList) {
        adapter.setData(couponList);
        // The height is recomputed after setData so it reflects the new item count; 4 is passed
        // through unchanged.
        ListViewUtil.setListViewHeight(listView, adapter, 4);
        adapter.notifyDataSetChanged();
    }

    public void updateUserCouponNum(String couponNum,String userCouponNum) {
        // Every entry whose couponNum matches is updated, not just the first. equals is called on
        // the argument, so a null couponNum throws.
        for (CouponInfo info: coupons){
            if (couponNum.equals(info.couponNum)){
                info.userCouponNum = userCouponNum;
            }
        }
        // Redraws through showCoupons, so the list height is recalculated as well.
        showCoupons(coupons);
    }

    /**
     * Called with the same list object the popup displays and later changes.
     */
    protected abstract void onCouponsReady(List<CouponInfo> coupons);

    @Override
    public Context getContext() {
        return null;
    }

}

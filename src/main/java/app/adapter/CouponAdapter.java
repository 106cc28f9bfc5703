/*
 * Lists coupons as single selectable text rows. Each row's selected state follows the coupon's
 * isSelect flag, and its text is either the no-coupon string or a savings summary. updateCoupons
 * swaps in a whole new list and redraws.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.model.CouponInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import recycleradapter.CommonRecyclerAdapter;
import recycleradapter.RecyclerViewHolder;

public class CouponAdapter extends CommonRecyclerAdapter<CouponInfo> {
    public CouponAdapter(Context context, int layoutId, List<CouponInfo> data) {
        super(context, layoutId, data);
    }

    @Override
    public void setupViewHolder(RecyclerViewHolder holder, View view) {
        super.setupViewHolder(holder, view);
        AutoUtils.auto(holder.getConvertView());
    }

    @Override
    public void convert(RecyclerViewHolder holder, CouponInfo entity, int position) {
        TextView tv_coupon_name = holder.getView(R.id.tv_coupon_name);
        // Selection is set in both branches, so a recycled row never keeps the previous coupon's
        // highlight.
        if(entity.isSelect){
            tv_coupon_name.setSelected(true);
        }else{
            tv_coupon_name.setSelected(false);
        }
        // A coupon whose name equals the localized no-coupon string is the opt-out row and shows
        // that string instead of amounts; a null name falls through to the amount text.
        if(entity.couponName!=null&&entity.couponName.equals(mContext.getResources().getString(R.string.nonuse_coupon))){
            tv_coupon_name.setText(R.string.nonuse_coupon);
        }else{
            tv_coupon_name.setText(formatCouponText(entity.lessMoney, entity.fullMoney));
        }

    }

    /**
     * 省5元：满28减5
     */
    private String formatCouponText(double lessMoney, double fullMoney) {
        // The int casts truncate instead of rounding: lessMoney 5.9 and fullMoney 28.0 give
        // 省5元：满28减5.
        return "省" + (int) lessMoney + "元" + "：满" + (int) fullMoney + "减" + (int) lessMoney;
    }


    /**
     * 更新优惠券的列表
     */
    public void updateCoupons(List<CouponInfo> data) {
        this.mItems = data;
        notifyDataSetChanged();
    }
}

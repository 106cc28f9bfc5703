/*
 * Binds coupon cards whose claim button posts an EventBus event. The scope passed at construction
 * picks the event name, so whichever screen subscribes to that name carries out the claim. A
 * coupon with a non-empty userCouponNum is shown as already claimed, with a gray, disabled button
 * and no listener set.
 */
package app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.model.CouponInfo;
import com.mimedex.commonlib.model.Event;
import com.mimedex.commonlib.util.ClickListener;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.imagepicker.base.CommonAdapter;
import com.mimedex.imagepicker.base.CommonViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import de.greenrobot.event.EventBus;

public class CouponItemAdapter extends CommonAdapter<CouponInfo> {
    public final static int SHOP_SCOPE = 1;
    public final static int GOODS_SCOPE = 2;
    /**
     * Any value other than SHOP_SCOPE, GOODS_SCOPE included, sends the goods event.
     */
    private int scope;

    public CouponItemAdapter(Context context, List<CouponInfo> list, int layoutId, int scope) {
        super(context, list, layoutId);
        this.scope = scope;
    }

    @Override
    public void convert(CommonViewHolder holder, CouponInfo coupon) {
        bindCoupon(holder, coupon);
    }

    public void bindCoupon(CommonViewHolder holder, final CouponInfo info) {
        // Rescales the row's sizes to the screen before its views are filled.
        AutoUtils.auto(holder.getConvertView());
        TextView tv_time = holder.getView(R.id.tv_date);
        tv_time.setText("使用期限" + formatPeriod(info.startTime, info.endTime));
        TextView tv_account = holder.getView(R.id.tv_account);
        String account = info.lessMoney + "元";
        SpannableString span = new SpannableString(account);
        //设置字体大小
        span.setSpan(new RelativeSizeSpan(0.7f), account.length() - 1, account.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_account.setText(span);

        TextView tv_limit = holder.getView(R.id.tv_limit);
        tv_limit.setText("订单满" + info.fullMoney + "元使用");

        TextView tv_receive = holder.getView(R.id.tv_receive);
        // A non-null, non-empty userCouponNum means the user already holds this coupon.
        if(info.userCouponNum != null && !"".equals(info.userCouponNum)){
            tv_receive.setText("已领取");
            tv_receive.setEnabled(false);
            tv_receive.setSelected(false);
            tv_receive.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.corner_rectangle_gray_boder_shape));
        }else{
            tv_receive.setText("领取");
            tv_receive.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.corner_rectangle_grange_boder_shape));
            tv_receive.setEnabled(true);
            tv_receive.setSelected(true);
            tv_receive.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (scope==SHOP_SCOPE){
                        // The whole CouponInfo travels in the event, so the receiver knows which
                        // coupon to claim.
                        EventBus.getDefault().post(new Event("shop_coupon_info", info));
                    }else{
                        EventBus.getDefault().post(new Event("goods_coupon_info", info));
                    }

                }
            });
        }
    }

    private String formatPeriod(String start, String end) {
        return FormatUtils.toDotDate(start) + "-" + FormatUtils.toDotDate(end);
    }
}

/*
 * Binds RecordInfo items to rows showing the consumed price and the waybill number of the linked
 * order. A fallback is shown when either value is missing.
 */
package logistics;

import android.content.Context;
import android.widget.TextView;

import com.mimedex.commonlib.model.RecordInfo;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.imagepicker.base.CommonAdapter;
import com.mimedex.imagepicker.base.CommonViewHolder;
import com.mimedex.yitiantongcheng.ytlogistics.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class RecordAdapter extends CommonAdapter {

    @Override
    public void convert(CommonViewHolder holder, Object entity) {
        // The base adapter passes a plain Object, so every item must be a RecordInfo or this cast
        // throws ClassCastException.
        final RecordInfo recordInfo = (RecordInfo) entity;

        bindRecord(holder, recordInfo);
    }

    public RecordAdapter(Context context, List items, int layoutId) {
        super(context, items, layoutId);
    }

    public void bindRecord(CommonViewHolder holder ,RecordInfo recordInfo) {
        AutoUtils.auto(holder.getConvertView());
        TextView tv_waybill_price = holder.getView(R.id.tv_waybill_price);
        // A null price shows ¥0.00 and avoids calling doubleValue on null. Any other value is
        // passed to formatTwoDecimals as a double.
        if (recordInfo.consumPrice==null){
            tv_waybill_price.setText(String.format("¥%s", "0.00"));
        }else {
            tv_waybill_price.setText(String.format("¥%s", FormatUtils.formatTwoDecimals(recordInfo.consumPrice.doubleValue())));
        }
        // 运单编号
        TextView tv_waywall_num = holder.getView(R.id.tv_waywall_num);
        // With no linked order only the label is written, so a recycled row never keeps the
        // previous item's number.
        if (recordInfo.orderExpress!=null) {
            tv_waywall_num.setText(String.format("运单编号：%s", recordInfo.orderExpress.orderExpressNum));
        }else {
            tv_waywall_num.setText("运单编号：");
        }
    }
}

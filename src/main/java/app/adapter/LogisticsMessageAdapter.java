/*
 * Shows logistics notification messages as recycler rows. convert formats each message's time,
 * loads its product photo with a default placeholder drawable, and puts a waybill-number label in
 * front of the tracking number. updateMessages replaces the backing list and refreshes every row.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.model.uimodel.UiLogisticsMessageInfo;
import com.mimedex.commonlib.util.CacheUtil;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.commonlib.util.ImageFileUtility;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import recycleradapter.CommonRecyclerAdapter;
import recycleradapter.RecyclerViewHolder;

public class LogisticsMessageAdapter extends CommonRecyclerAdapter<UiLogisticsMessageInfo> {
    public LogisticsMessageAdapter(Context context, int layoutId, List<UiLogisticsMessageInfo> data) {
        super(context, layoutId, data);
    }

    /**
     * 更新消息列表
     */
    public void updateMessages(List<UiLogisticsMessageInfo> data) {
        this.mItems = data;
        // Assigns the given list reference instead of copying it, so later changes to that list
        // appear on the next refresh.
        notifyDataSetChanged();
    }

    @Override
    public void setupViewHolder(RecyclerViewHolder holder, View view) {
        super.setupViewHolder(holder, view);
        AutoUtils.auto(holder.getConvertView());
    }

    @Override
    protected void convert(RecyclerViewHolder holder, UiLogisticsMessageInfo entity, int position) {
        // The time is reformatted to a short MM/dd HH:mm form with no year.
        holder.setText(R.id.tv_logistics_message_time, FormatUtils.reformatDateMinute("MM/dd HH:mm", entity.time));
        holder.setText(R.id.tv_order_state, entity.title);
        CacheUtil.loadImage(mContext, ImageFileUtility.getUserImageUrl(entity.mainPhoto),
                holder.getView(R.id.iv_main_photo),R.drawable.default_img);
        holder.setText(R.id.tv_logistics_message, entity.messageContent);
        // %s takes logisticsNum as it is; a null number prints as the text null.
        holder.setText(R.id.tv_logistics_num, String.format("运单编号：%s", entity.logisticsNum));
    }
}

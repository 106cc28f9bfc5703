/*
 * Lists logistics messages with a title, a creation date and an unread marker. convert shows the
 * status image only when the message's status equals LogisticsMsgInfo.UNREAD and sets it to GONE
 * otherwise, so read rows collapse that space and recycled rows never keep a stale marker.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.model.LogisticsMsgInfo;
import com.mimedex.commonlib.util.FormatUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import recycleradapter.CommonRecyclerAdapter;
import recycleradapter.RecyclerViewHolder;

/**
 * 消息列表item
 */
public class LogisticsMsgAdapter extends CommonRecyclerAdapter<LogisticsMsgInfo> {

    /**
     * Pattern for the creation date: year, month and day only, with the time of day dropped.
     */
    static final String DATE_FORMAT = "yyyy-MM-dd";

    public LogisticsMsgAdapter(Context context, int layoutId, List<LogisticsMsgInfo> data) {
        super(context, layoutId, data);
    }


    @Override
    public void setupViewHolder(RecyclerViewHolder holder, View view) {
        super.setupViewHolder(holder, view);
        AutoUtils.auto(holder.getConvertView());
    }

    @Override
    protected void convert(RecyclerViewHolder holder, LogisticsMsgInfo entity, int position) {
        holder.setText(R.id.tv_message, entity.title);
        holder.setText(R.id.tv_date, FormatUtils.reformatDateTime(DATE_FORMAT, entity.createTime));
        ImageView imgStatus = holder.getView(R.id.img_status);
        if(entity.status == LogisticsMsgInfo.UNREAD) {
            imgStatus.setVisibility(View.VISIBLE);
        } else {
            imgStatus.setVisibility(View.GONE);
        }
    }
}

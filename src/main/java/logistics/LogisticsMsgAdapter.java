/*
 * Binds logistics message items to list rows. Each row shows the title, the creation time as hour
 * and minute, the waybill number, and a tip icon that is hidden only when the status is 1.
 */
package logistics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimedex.commonlib.model.LogisticsMsgInfo;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.yitiantongcheng.ytlogistics.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import listadapter.BaseListAdapter;
import listadapter.ListViewHolder;

/**
 * 物流消息列表项适配器
 */
public class LogisticsMsgAdapter extends BaseListAdapter<LogisticsMsgInfo> {


	public LogisticsMsgAdapter(Context context, int layoutId, List<LogisticsMsgInfo> e) {
		super(context, layoutId, e);
	}

	/**
	 * Replaces the item list by reference and redraws, so the adapter then reads the caller's list
	 * directly.
	 */
	public void setData(List<LogisticsMsgInfo> e) {
		this.items = e;
		notifyDataSetChanged();
	}

	@Override
	public void onViewHolderCreated(ListViewHolder holder, View view) {
		super.onViewHolderCreated(holder, view);
		// Scales the row's views once, when its holder is created; convert does not scale them
		// again on rebinding.
		AutoUtils.auto(holder.getConvertView());
	}

	@Override
	protected void convert(ListViewHolder holder, LogisticsMsgInfo userInfo, int position) {
		ImageView iv_tip = holder.getView(R.id.iv_tip);
		// tv_info is looked up through the common library's resource ids, and the other views
		// through this module's ids.
		TextView tv_info = holder.getView(com.mimedex.commonlib.R.id.tv_info);
		TextView tv_time = holder.getView(R.id.tv_time);
		TextView tv_order_num = holder.getView(R.id.tv_order_num);

		tv_info.setText(userInfo.title);
		tv_time.setText(FormatUtils.toHourMinute(userInfo.createTime));
		// Any status other than 1, including unexpected values, shows the icon. Both branches set
		// visibility because a recycled row may carry the previous item's state.
		if (userInfo.status == 1){
			iv_tip.setVisibility(View.GONE);
		}else {
			iv_tip.setVisibility(View.VISIBLE);
		}
		tv_order_num.setText("运单编号：" + userInfo.orderExpressNum);
	}

}

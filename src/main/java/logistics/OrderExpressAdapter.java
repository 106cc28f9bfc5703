/*
 * Binds each OrderExpress to a list row showing its waybill number and freight price. Rows are
 * scaled once, when their holder is created.
 */
package logistics;

import android.content.Context;
import android.view.View;

import com.mimedex.commonlib.model.OrderExpress;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.yitiantongcheng.ytlogistics.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import listadapter.BaseListAdapter;
import listadapter.ListViewHolder;

public class OrderExpressAdapter extends BaseListAdapter<OrderExpress> {


	public OrderExpressAdapter(Context context, int layoutId, List<OrderExpress> e) {
		super(context, layoutId, e);
	}

	/**
	 * Swaps in the caller's list by reference and refreshes every row.
	 */
	public void setData(List<OrderExpress> e) {
		this.items = e;
		notifyDataSetChanged();
	}

	@Override
	public void onViewHolderCreated(ListViewHolder holder, View view) {
		super.onViewHolderCreated(holder, view);
		AutoUtils.auto(holder.getConvertView());
	}

	@Override
	protected void convert(ListViewHolder holder, OrderExpress userInfo, int position) {

		// 运单编号
		holder.setText(R.id.tv_waywall_num, "运单编号："+userInfo.orderExpressNum);
		// Freight goes through formatScaledTwoDecimals and is prefixed with the currency sign
		// followed by a space; the other adapters omit that space.
		holder.setText(R.id.tv_waybill_price, String.format("¥ %s", FormatUtils.formatScaledTwoDecimals(userInfo.freight)));
	}

}

/*
 * Binds delivery tasks to list rows showing freight, shop and recipient addresses, and two
 * distances. One runs from the current position to the pickup point, the other from the shop to
 * the recipient. A confirm button's label and two status icons follow the task's logisticsStatus.
 * The caller sets currentLatitude and currentLongitude and registers an OnConfirmListener. A tap
 * on the button hands that row's entity and position to the listener, which decides what
 * confirming does.
 */
package logistics;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mimedex.commonlib.common.CommonListAdapter;
import com.mimedex.commonlib.model.uimodel.OrderExpressUimodel;
import com.mimedex.commonlib.util.ClickListener;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.yitiantongcheng.ytlogistics.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import commonlist.CommonListHolder;
import listitem.ItemViewHolder;

public class OrderExpressUimodelAdapter extends CommonListAdapter<OrderExpressUimodel> {


    /**
     * Current position as strings, read on every bind. The value stays "0" until the caller
     * assigns one, and a change appears only after rows are rebound.
     */
    public String currentLatitude = "0";
    public String currentLongitude = "0";
    /**
     * Optional; button taps do nothing while it is null.
     */
    OnConfirmListener confirmListener;

    @Override
    public void onViewHolderCreated(CommonListHolder holder, View view) {
        super.onViewHolderCreated(holder, view);
        AutoUtils.auto(holder.getConvertView());
    }

    public OrderExpressUimodelAdapter(Context context, int layoutId, List<OrderExpressUimodel> datas) {
        super(context, layoutId, datas);
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void convert(final ItemViewHolder holder, final OrderExpressUimodel entity, final int position) {
        holder.setText(R.id.tv_freight, String.format("¥%s", FormatUtils.formatScaledTwoDecimals(entity.freight)));
        holder.setText(R.id.tv_shop_name, entity.shopName);
        holder.setText(R.id.tv_shop_address, entity.shopAddress);
        holder.setText(R.id.tv_recipient_address, entity.receivedAddress);
        Button btn_confirm = holder.getView(R.id.btn_confirm);


        //路线计算
        holder.setText(R.id.tv_fetch_distance,entity.calDistanceFromFetchAddress(currentLatitude,currentLongitude));
        holder.setText(R.id.tv_send_distance,entity.shopDistanceDistanceFromReciveAddress());
        // Each bind sets a new listener, which replaces the one left from the row's previous item.
        // The captured entity and position therefore always belong to the item now shown.
        btn_confirm.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm(entity, position);
                }
            }
        });

        ImageView imgStatusMe = holder.getView(R.id.img_status_me);
        ImageView imgStatusFetch = holder.getView(R.id.img_status_fetch);
        // Status 1 means awaiting pickup: icons unselected, both distances black, and the button
        // asks to confirm pickup. Status 2 means picked up: icons selected, the fetch distance
        // greyed, and the button asks to confirm delivery. Status 3 means delivered: icons
        // selected and the button shows delivered, with colours left unchanged. Any other value
        // leaves these views as they were.
        switch (entity.logisticsStatus) {
            case 1://待取货
                imgStatusMe.setSelected(false);
                imgStatusFetch.setSelected(false);
                holder.setTextColor(R.id.tv_fetch_distance, getColor(com.mimedex.commonlib.R.color.text_black));
                holder.setTextColor(R.id.tv_send_distance, getColor(com.mimedex.commonlib.R.color.text_black));
                btn_confirm.setText("确认取货");
                break;
            case 2: //已取货
                imgStatusMe.setSelected(true);
                imgStatusFetch.setSelected(true);
                holder.setTextColor(R.id.tv_fetch_distance, getColor(com.mimedex.commonlib.R.color.light_gray_bg));
                holder.setTextColor(R.id.tv_send_distance, getColor(com.mimedex.commonlib.R.color.text_black));
                btn_confirm.setText("确认送达");
                break;
            case 3: //已送达
                imgStatusMe.setSelected(true);
                imgStatusFetch.setSelected(true);
                btn_confirm.setText("已送达");
                break;
            default:
                break;
        }
    }

    /**
     * Resolves a colour resource id to its colour value through the adapter's context.
     */
    private int getColor(int color) {
        return context.getResources().getColor(color);
    }

    @Override
    public void setItems(List<OrderExpressUimodel> e) {
        // Swaps the backing list by reference without calling notifyDataSetChanged, so the caller
        // must trigger the refresh.
        this.datas = e;
    }

    /**
     * Callback for the confirm button; position is the row index at bind time.
     */
    public interface OnConfirmListener {
        void onConfirm(OrderExpressUimodel entity, int position);
    }
}

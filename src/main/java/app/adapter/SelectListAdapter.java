/*
 * Shows selectable name rows for SelectListImpl items. Each row's text is the item's name and its
 * selected state mirrors isSelect(), so the drawn state follows the data after updateItems
 * replaces the list and refreshes.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mimedex.commonlib.R;
import com.mimedex.imagepicker.bean.SelectListImpl;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import recycleradapter.CommonRecyclerAdapter;
import recycleradapter.RecyclerViewHolder;

public class SelectListAdapter extends CommonRecyclerAdapter<SelectListImpl> {
    public SelectListAdapter(Context context, int layoutId, List<SelectListImpl> data) {
        super(context, layoutId, data);
    }

    public void updateItems(List<SelectListImpl> data) {
        // Assigns the given list reference without copying it.
        this.mItems = data;
        notifyDataSetChanged();
    }

    @Override
    public void setupViewHolder(RecyclerViewHolder holder, View view) {
        super.setupViewHolder(holder, view);
        AutoUtils.auto(holder.getConvertView());
    }

    @Override
    protected void convert(RecyclerViewHolder holder, SelectListImpl entity, int position) {
        TextView tv_select = holder.getView(R.id.tv_select);
        tv_select.setText(entity.getName());
        // Selection is set on every bind, true or false, so recycled rows never keep an old
        // selection.
        tv_select.setSelected(entity.isSelect());
    }
}

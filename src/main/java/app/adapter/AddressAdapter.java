/*
 * Binds each address search result to a list row: setupViewHolder rescales the newly built row
 * view to the screen, and convert fills the row's name and detail text views from the entity at
 * that position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.model.uimodel.SearchAdressUiModel;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import recycleradapter.CommonRecyclerAdapter;
import recycleradapter.RecyclerViewHolder;

/**
 * Description：地址搜索列表adapter
 */
public class AddressAdapter extends CommonRecyclerAdapter<SearchAdressUiModel> {
    public AddressAdapter(Context context, int layoutId, List<SearchAdressUiModel> data) {
        super(context, layoutId, data);
    }

    @Override
    public void setupViewHolder(RecyclerViewHolder holder, View view) {
        super.setupViewHolder(holder, view);
        AutoUtils.auto(holder.getConvertView());
    }

    @Override
    protected void convert(RecyclerViewHolder holder, SearchAdressUiModel entity, int position) {
        // Both text views are set on every bind, so a reused row never shows the previous address.
        holder.setText(R.id.tv_address_name, entity.address);
        holder.setText(R.id.tv_address_detail, entity.addressDetail);
    }
}

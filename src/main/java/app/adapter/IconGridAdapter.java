/*
 * Adapter for a grid of icon tiles: each convert call rescales the item view and shows the
 * IconInfo's title text and its icon drawable resource.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.model.IconInfo;
import com.mimedex.imagepicker.base.CommonAdapter;
import com.mimedex.imagepicker.base.CommonViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class IconGridAdapter extends CommonAdapter<IconInfo> {

    public IconGridAdapter(Context context, int itemLayoutId, List<IconInfo> data) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, IconInfo item) {
        bindIconItem(holder, item);
    }

    public void bindIconItem(CommonViewHolder holder, IconInfo item) {
        AutoUtils.auto(holder.getConvertView());
        TextView title = holder.getView(R.id.tv_title);
        title.setText(item.title);
        ImageView icon = holder.getView(R.id.iv_icon);
        // item.icon is a drawable resource id, set directly on the ImageView.
        icon.setImageResource(item.icon);
    }
}

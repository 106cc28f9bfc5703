/*
 * Binds rows where the icon sits to the left of the title text, with a separate rule text. Each
 * convert call rescales the row, fills both texts and attaches the icon as a compound drawable.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.model.IconInfo;
import com.mimedex.imagepicker.base.CommonAdapter;
import com.mimedex.imagepicker.base.CommonViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class IconTitleAdapter extends CommonAdapter<IconInfo> {

    public IconTitleAdapter(Context context, List<IconInfo> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, IconInfo item) {
        bindTitleAndIcon(holder, item);
    }

    public void bindTitleAndIcon(CommonViewHolder holder, IconInfo item) {
        AutoUtils.auto(holder.getConvertView());
        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(item.title);

        TextView tv_rule = holder.getView(R.id.tv_rule);
        tv_rule.setText(item.rule);

        // Resolves item.icon, a drawable resource id, through the adapter's context.
        Drawable drawable = mContext.getResources().getDrawable(item.icon);
        //必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws with the bounds set above; null for the other three sides
        // leaves them empty.
        tv_title.setCompoundDrawables(drawable, null, null, null);
    }
}

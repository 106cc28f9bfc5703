package listitem;

import android.view.View;

import commonlist.CommonListHolder;

/**
 * The holder an ItemDelegate binds: the row holder DelegateListAdapter creates.
 */
public class ItemViewHolder extends CommonListHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}

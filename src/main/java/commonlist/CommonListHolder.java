package commonlist;

import android.view.View;
import android.widget.TextView;

import recycleradapter.RecyclerViewHolder;

/**
 * RecyclerView row holder of DelegateListAdapter and its subclasses; adds text colours to the
 * shared holder helpers.
 */
public class CommonListHolder extends RecyclerViewHolder {
    public CommonListHolder(View itemView) {
        super(itemView);
    }

    public void setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
    }
}

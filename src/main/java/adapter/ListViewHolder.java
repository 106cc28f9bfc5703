/*
 * Holds one row view for CommonListAdapter, which creates it in createViewHolder and casts to it
 * in convert.
 */
package adapter;

import android.view.View;

import recycleradapter.RecyclerViewHolder;

/**
 * Row holder of adapter.CommonListAdapter.
 */
public class ListViewHolder extends RecyclerViewHolder {
    public ListViewHolder(View itemView) {
        super(itemView);
    }
}

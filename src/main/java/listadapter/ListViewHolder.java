/*
 * Row holder type that BaseListAdapter creates and casts to; it adds nothing to
 * RecyclerViewHolder.
 */
package listadapter;

import android.view.View;

import recycleradapter.RecyclerViewHolder;

/**
 * Row holder of BaseListAdapter.
 */
public class ListViewHolder extends RecyclerViewHolder {
    public ListViewHolder(View itemView) {
        super(itemView);
    }
}

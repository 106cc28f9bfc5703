package listadapter;

import android.content.Context;
import android.view.View;

import recycleradapter.CommonRecyclerAdapter;
import recycleradapter.RecyclerViewHolder;

import java.util.List;

/**
 * ListView adapter with one row layout, holders of type ListViewHolder and its list in items.
 */
public abstract class BaseListAdapter<T> extends CommonRecyclerAdapter<T> {
    protected List<T> items;

    public BaseListAdapter(Context context, int layoutId, List<T> items) {
        super(context, layoutId, items);
        this.items = items;
    }

    @Override
    protected List<T> getList() {
        return items;
    }

    @Override
    protected RecyclerViewHolder createViewHolder(View view) {
        return new ListViewHolder(view);
    }

    @Override
    public final void setupViewHolder(RecyclerViewHolder holder, View view) {
        onViewHolderCreated((ListViewHolder) holder, view);
    }

    /**
     * Called once per new row view, before its first bind.
     */
    public void onViewHolderCreated(ListViewHolder holder, View view) {
    }

    @Override
    protected final void convert(RecyclerViewHolder holder, T item, int position) {
        convert((ListViewHolder) holder, item, position);
    }

    protected abstract void convert(ListViewHolder holder, T item, int position);
}

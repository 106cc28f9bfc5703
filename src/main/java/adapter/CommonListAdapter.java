package adapter;

import android.content.Context;
import android.view.View;

import recycleradapter.CommonRecyclerAdapter;
import recycleradapter.RecyclerViewHolder;

import java.util.List;

/**
 * ListView adapter with one row layout and its list in dataList. (The RecyclerView adapter of the
 * same name is com.mimedex.commonlib.common.CommonListAdapter.)
 */
public abstract class CommonListAdapter<T> extends CommonRecyclerAdapter<T> {
    protected List<T> dataList;

    public CommonListAdapter(Context context, int layoutId, List<T> dataList) {
        super(context, layoutId, dataList);
        this.dataList = dataList;
    }

    @Override
    protected List<T> getList() {
        return dataList;
    }

    @Override
    protected RecyclerViewHolder createViewHolder(View view) {
        return new ListViewHolder(view);
    }

    @Override
    protected final void convert(RecyclerViewHolder holder, T item, int position) {
        convert((ListViewHolder) holder, item, position);
    }

    protected abstract void convert(ListViewHolder holder, T item, int position);
}

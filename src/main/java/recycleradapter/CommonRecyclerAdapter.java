/*
 * Registers one delegate when constructed, and that delegate accepts every item and inflates the
 * given layout. MultiTypeRecyclerAdapter therefore always picks it, and every row is bound through
 * convert.
 */
package recycleradapter;

import android.content.Context;

import itemdelegate.ItemTypeDelegate;

import java.util.List;

/**
 * ListView/GridView adapter with one row layout for every item, bound through convert.
 */
public abstract class CommonRecyclerAdapter<T> extends MultiTypeRecyclerAdapter<T> {

    public CommonRecyclerAdapter(Context context, final int layoutId, List<T> items) {
        super(context, items);
        addDelegate(new ItemTypeDelegate<T>() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public boolean matches(T item, int position) {
                // This delegate is added first and accepts every item, so every position gets view
                // type 0 even if more delegates are added later.
                return true;
            }

            @Override
            public void bind(RecyclerViewHolder holder, T item, int position) {
                convert(holder, item, position);
            }
        });
    }

    protected abstract void convert(RecyclerViewHolder holder, T item, int position);
}

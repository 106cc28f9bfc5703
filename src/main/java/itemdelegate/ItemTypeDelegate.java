package itemdelegate;

import recycleradapter.RecyclerViewHolder;

/**
 * One row type of a MultiTypeRecyclerAdapter: its layout, which items it takes, and how it binds
 * one.
 */
public interface ItemTypeDelegate<T> {
    int getLayoutId();

    boolean matches(T item, int position);

    void bind(RecyclerViewHolder holder, T item, int position);
}

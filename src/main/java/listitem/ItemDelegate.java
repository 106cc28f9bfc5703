package listitem;

/**
 * One row type of a DelegateListAdapter: its layout, which items it takes, and how it binds one.
 */
public interface ItemDelegate<T> {
    int getLayoutId();

    boolean isForType(T item, int position);

    void bindView(ItemViewHolder holder, T t, int position);
}

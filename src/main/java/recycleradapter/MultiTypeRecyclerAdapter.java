package recycleradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import itemdelegate.ItemTypeDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter whose rows come from ItemTypeDelegates: each item is shown by the
 * first delegate, in the order added, whose matches() accepts it (by the first delegate when none
 * does). Delegates must all be added before the adapter is set on its list, which reads the
 * number of row types then. Row views are reused per delegate, with their holder in the view's
 * tag. The other single-layout list adapters are built on this one.
 */
public class MultiTypeRecyclerAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mItems;
    private final List<ItemTypeDelegate<T>> delegates = new ArrayList<ItemTypeDelegate<T>>();

    public MultiTypeRecyclerAdapter(Context context, List<T> items) {
        this.mContext = context;
        this.mItems = items;
    }

    public void addDelegate(ItemTypeDelegate<T> delegate) {
        delegates.add(delegate);
    }

    /**
     * The list shown. Subclasses that keep their list in a field of their own return it here.
     */
    protected List<T> getList() {
        return mItems;
    }

    @Override
    public int getCount() {
        List<T> list = getList();
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, delegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).matches(item, position)) {
                return i;
            }
        }
        // An item no delegate takes is shown by the first one.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemTypeDelegate<T> delegate = delegates.get(getItemViewType(position));
        RecyclerViewHolder holder;
        if (convertView == null) {
            View view = LayoutInflater.from(mContext).inflate(delegate.getLayoutId(), parent, false);
            holder = createViewHolder(view);
            view.setTag(holder);
            setupViewHolder(holder, view);
        } else {
            holder = (RecyclerViewHolder) convertView.getTag();
        }
        delegate.bind(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Subclasses with their own holder type create it here.
     */
    protected RecyclerViewHolder createViewHolder(View view) {
        return new RecyclerViewHolder(view);
    }

    /**
     * Called once per new row view, before its first bind.
     */
    public void setupViewHolder(RecyclerViewHolder holder, View view) {
    }
}

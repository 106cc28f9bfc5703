package listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import commonlist.CommonListHolder;

import listitem.ItemDelegate;
import listitem.ItemViewHolder;

import recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows come from ItemDelegates: each item is shown by the first
 * delegate, in the order added, whose isForType() accepts it (by the first delegate when none
 * does). The list shown is datas; row clicks go to the listener given to setOnItemClickListener.
 */
public class DelegateListAdapter<T> extends BaseRecyclerAdapter<ItemViewHolder> {
    protected List<T> datas;
    private final LayoutInflater inflater;
    private final List<ItemDelegate<T>> delegates = new ArrayList<ItemDelegate<T>>();

    public DelegateListAdapter(Context context, List<T> datas) {
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public void addItemDelegate(ItemDelegate<T> delegate) {
        delegates.add(delegate);
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * Replaces the list shown without notifying; the caller refreshes.
     */
    public void setItems(List<T> items) {
        this.datas = items;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = datas.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForType(item, position)) {
                return i;
            }
        }
        // An item no delegate takes is shown by the first one.
        return 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(delegates.get(viewType).getLayoutId(), parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        onViewHolderCreated(holder, view);
        bindItemClicks(holder);
        return holder;
    }

    /**
     * Called once per new row view, before its first bind.
     */
    public void onViewHolderCreated(CommonListHolder holder, View view) {
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).bindView(holder, datas.get(position), position);
    }
}

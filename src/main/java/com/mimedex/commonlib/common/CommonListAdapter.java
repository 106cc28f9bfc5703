/*
 * Adapts a list to a single row layout by registering one ItemDelegate that accepts every item, so
 * a subclass only implements convert to fill each row's ItemViewHolder.
 */
package com.mimedex.commonlib.common;

import android.content.Context;
import android.view.LayoutInflater;

import listadapter.DelegateListAdapter;

import listitem.ItemDelegate;
import listitem.ItemViewHolder;

import java.util.List;

/**
 * 用于简单的适配器,只适配一种ViewHolder,当ViewHolder间不需要Click事件传递
 */
public abstract class CommonListAdapter<T> extends DelegateListAdapter<T> {
    protected Context context;
    protected LayoutInflater inflater;
    protected int layoutId;

    public CommonListAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.datas = datas;
        // isForType returns true for every item, so each row uses layoutId and is bound through
        // convert with its item and position.
        this.addItemDelegate(new ItemDelegate<T>() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForType(T item, int position) {
                return true;
            }

            @Override
            public void bindView(ItemViewHolder holder, T t, int position) {
                convert(holder, t, position);
            }
        });

    }
    public void addData(List<T> newListData) {
        this.datas.addAll(newListData);
    }

    /**
     * Both data methods only change the list field: setData swaps the reference, addData appends
     * to it, and neither makes any refresh call itself.
     */
    public void setData(List<T> newListData) {
        this.datas = newListData;
    }


    protected abstract void convert(ItemViewHolder holder, T t, int position);
}

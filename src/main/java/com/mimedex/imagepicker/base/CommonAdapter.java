package com.mimedex.imagepicker.base;

import android.content.Context;
import android.view.View;

import recycleradapter.CommonRecyclerAdapter;
import recycleradapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter with one row layout and its list in mDatas. setData and addData do
 * not notify; the caller calls notifyDataSetChanged.
 */
public abstract class CommonAdapter<T> extends CommonRecyclerAdapter<T> {
    protected List<T> mDatas;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        super(context, layoutId, datas);
        this.mDatas = datas;
    }

    /**
     * Keeps the given list itself.
     */
    public void setData(List<T> datas) {
        this.mDatas = datas;
    }

    /**
     * Appends to the list shown; with no list yet, starts a new one.
     */
    public void addData(List<T> datas) {
        if (datas == null) {
            return;
        }
        if (mDatas == null) {
            mDatas = new ArrayList<T>();
        }
        mDatas.addAll(datas);
    }

    @Override
    protected List<T> getList() {
        return mDatas;
    }

    @Override
    protected RecyclerViewHolder createViewHolder(View view) {
        return new CommonViewHolder(view);
    }

    @Override
    protected final void convert(RecyclerViewHolder holder, T item, int position) {
        convert((CommonViewHolder) holder, item);
    }

    public abstract void convert(CommonViewHolder holder, T item);
}

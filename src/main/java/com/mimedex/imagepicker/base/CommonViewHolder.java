/*
 * Plain row holder that CommonAdapter creates for each row and passes to convert.
 */
package com.mimedex.imagepicker.base;

import android.view.View;

import recycleradapter.RecyclerViewHolder;

/**
 * Row holder of CommonAdapter.
 */
public class CommonViewHolder extends RecyclerViewHolder {
    public CommonViewHolder(View itemView) {
        super(itemView);
    }
}

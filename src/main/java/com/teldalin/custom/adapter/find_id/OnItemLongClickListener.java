package com.teldalin.custom.adapter.find_id;

import android.view.View;

/**
 * The adapter ignores the return value, and its row long-click handler always returns false.
 */
public interface OnItemLongClickListener<T> {
    /**
     * @param adapter  adapter
     * @param view     view
     * @param data     data
     * @param position position
     */
    boolean onItemLongClick(RVBaseAdapter<T> adapter, View view, T data, int position);
}

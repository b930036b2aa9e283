package com.teldalin.custom.adapter.find_id;

import android.view.View;

/**
 * Child-view clicks on the empty row deliver null data and position 0.
 */
public interface OnItemClickListener<T> {
    /**
     * @param adapter  adapter
     * @param view     view
     * @param data     data
     * @param position position
     */
    void onItemClick(RVBaseAdapter<T> adapter, View view, T data, int position);
}

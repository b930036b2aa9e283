package com.zaltabex.libbasecoreui.listener;

/**
 * A tap on a list item: the item and its position.
 */
public interface OnListClickListener<T> {
    void onItemClick(T data, int position);
}

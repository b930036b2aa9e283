package com.zaltabex.libbasecoreui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps for a horizontal list, in px: itemSpace between two items, edgeSpace before the first and
 * after the last.
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {
    private final int itemSpace;
    private final int edgeSpace;

    public CustomItemDecoration(Context context, float itemSpace, float edgeSpace) {
        this.itemSpace = (int) itemSpace;
        this.edgeSpace = (int) edgeSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int start = position == 0 ? edgeSpace : itemSpace;
        int end = position == state.getItemCount() - 1 ? edgeSpace : 0;
        outRect.set(start, 0, end, 0);
    }
}

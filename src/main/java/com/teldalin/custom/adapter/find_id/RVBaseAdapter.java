/*
 * Generic RecyclerView adapter base that keeps a list of items, shows one placeholder row when the
 * list is null or empty, and routes row clicks and long presses to the listeners set on it.
 * Subclasses supply the row layout through bindLayoutId and fill rows in the two convert methods:
 * one for data rows and one for the placeholder row. getItemCount, isEmptyPosition and
 * getItemViewType agree that an empty list means exactly one row, at position 0, of the empty
 * type. onCreateViewHolder and onBindViewHolder choose the layout and the convert method from
 * that, and each holder is given this adapter so its child-click handlers can reach the list and
 * the click listener.
 */
package com.teldalin.custom.adapter.find_id;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.moudle.custom.R;

import java.util.List;

public abstract class RVBaseAdapter<T> extends RecyclerView.Adapter<RVBaseViewHolder> {
    /**
     * Public so holders can read it directly. It is the caller's own list object as passed in, so
     * addData appends into that same list.
     */
    public List<T> mList;
    /**
     * -1 means nothing is selected; setCurrentPosition rebinds every row so convert can read the
     * new value.
     */
    public int currentPosition = -1;
    private OnItemClickListener<T> mOnItemClickListener;//item点击事件
    private OnItemLongClickListener<T> mOnItemLongClickListener;//item长按点击点击事件
    private FrameLayout mEmptyLayout;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_EMPTY = 2;
    private boolean mLastPage;
    /**
     * Layout inflated for the placeholder row; setNullLayoutId only affects placeholder holders
     * created after the change, and bindNullLayoutId can be overridden instead.
     */
    private int nullLayoutId = R.layout.adapter_null;
    /**
     * Static, so the 500 ms click guard is shared by every adapter instance rather than kept per
     * list.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 500;

    public RVBaseAdapter() {
    }

    public RVBaseAdapter(List<T> dataList) {
        mList = dataList;
    }

    /**
     * 刷新数据
     *
     * @param dataList 新的数据
     */
    public void refreshData(List<T> dataList) {
        mList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param dataList 需要添加的数据
     */
    public void addData(List<T> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        } else if (mList == null || mList.size() == 0) {
            refreshData(dataList);
            return;
        }
        mList.addAll(dataList);
        // Example: 10 existing items plus 5 new ones gives notifyItemRangeInserted(10, 5); the
        // start index is the old size.
        notifyItemRangeInserted(mList.size() - dataList.size(), dataList.size());
    }

    /**
     * 移除数据
     *
     * @param position 移除的位置
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * 设置选中位置
     *
     * @param currentPosition 设置选中位置
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    /**
     * 获取数据总数
     */
    public int getCount() {
        if (mList == null)
            return 0;
        else
            return mList.size();
    }

    public boolean isLastPage() {
        return mLastPage;
    }

    public void setLastPage(boolean lastPage) {
        mLastPage = lastPage;
    }

    /**
     * 布局总数
     */
    @Override
    public int getItemCount() {
        int count = mList != null ? mList.size() : 0;
        if (count > 0) {
            return count;
        }
        // A null or empty list still reports one row, the placeholder at position 0.
        return 1;
    }

    /**
     * 是否为空
     */
    public boolean isEmptyPosition(int position) {
        int count = mList != null ? mList.size() : 0;
        return position == 0 && count == 0;
    }

    /**
     * 是否显示nullview
     */
    public boolean isShowEmptyView() {
        return mList == null || mList.size() <= 0;
    }


    /**
     * 设置空布局ID
     */
    public void setNullLayoutId(int layoutId) {
        nullLayoutId = layoutId;
    }

    /**
     * 绑定空布局ID
     */
    protected int bindNullLayoutId() {
        return nullLayoutId;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取View
        RVBaseViewHolder holder;
        // getItemViewType returns TYPE_EMPTY only for position 0 of an empty list, so only that
        // case inflates the null layout.
        if (viewType == TYPE_EMPTY) {
            holder = new RVBaseViewHolder(getEmptyView(parent));
        } else {
            holder = new RVBaseViewHolder(getView(parent));
        }

        //返回ViewHolder
        holder.setAdapter(this);
        return holder;
    }

    public void setEmptyView(ViewGroup parent) {
        // Inflates the default adapter_null layout whatever nullLayoutId holds.
        View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_null, parent, false);
        setEmptyView(emptyView);
    }

    public void setEmptyView(int layoutResId, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        setEmptyView(view);
    }

    /**
     * Wraps the view in a FrameLayout made on the first call, sized from the view's own layout
     * params or match_parent both ways; later calls only swap the child. Once mEmptyLayout is
     * non-null, onBindViewHolder no longer attaches whole-row listeners.
     */
    public void setEmptyView(View emptyView) {
        boolean insert = false;
        int oldItemCount = getItemCount();
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
            insert = true;
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        if (insert && getItemCount() == 0) {
            if (getItemCount() > oldItemCount) {
                notifyItemInserted(0);
            } else {
                notifyDataSetChanged();
            }
        }
    }


    /**
     * 获取空布局
     */
    private View getEmptyView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(bindNullLayoutId(), parent, false);
    }

    /**
     * 获取Item布局
     */
    private View getView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(bindLayoutId(), parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyPosition(position) ? TYPE_EMPTY : TYPE_ITEM;
    }

    /**
     * ViewHolder绑定View控件
     */
    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        //绑定数据
        if (!isEmptyPosition(position)) {
            // The placeholder check comes first so mList.get is never called on an empty list. The
            // item is fetched by the bound position, while convert receives the holder's layout
            // position.
            convert(holder, mList, mList.get(position), holder.getLayoutPosition());
        } else {
            convert(holder);
        }

        //设置点击事件

        if (null == holder.getChildClickViewIds() || (holder.getChildClickViewIds().size() <= 0 && null == mEmptyLayout)) {
            // Reached only when the holder registered no child click ids and setEmptyView was
            // never called. The lambdas capture the bound position, which they keep until the row
            // is rebound.
            holder.getItemView().setOnClickListener(view -> {
                // Clicks on the placeholder row are dropped, so the click listener never receives
                // null data from here.
                if (mList != null && mList.size() > 0) {
                    dispatchItemClick(view, mList.get(position), position);
                }
            });
            holder.getItemView().setOnLongClickListener(view -> {
                if (null == mList || mList.isEmpty()) {
                    // With a null or empty list (the empty row), the listener gets null data and
                    // position 0.
                    dispatchItemLongClick(view, null, 0);
                } else {
                    dispatchItemLongClick(view, mList.get(position), position);
                }
                // The long-press listener's result is not passed on; returning false reports the
                // press as not consumed.
                return false;
            });
        }
    }


    private void dispatchItemClick(View view, T itemData, int position) {
        if (mOnItemClickListener != null) {
            // The guard runs only when a listener is set, so clicks without a listener do not move
            // lastClickTime.
            if (isFastClick()) {
                //防止快速点击
                return;
            }
            mOnItemClickListener.onItemClick(this, view, itemData, position);
        }
    }

    private boolean dispatchItemLongClick(View view, T itemData, int position) {
        if (null != mOnItemLongClickListener) {
            return mOnItemLongClickListener.onItemLongClick(this, view, itemData, position);
        }
        return false;
    }

    /**
     * 设置Item点击事件
     */
    public void setOnItemClick(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 设置Item长按点击事件
     */
    public void setOnItemLongClickListener(OnItemLongClickListener<T> longClickListener) {
        mOnItemLongClickListener = longClickListener;
    }

    /**
     * Child views registered through RVBaseViewHolder.addOnClickListener dispatch through this
     * same item click listener, without the fast-click guard.
     */
    public final OnItemClickListener<T> getOnItemChildClickListener() {
        return mOnItemClickListener;
    }

    private static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) <= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Example: clicks at 1000 ms and 1400 ms differ by 400 ≤ 500, so the second is ignored.
        // lastClickTime still moves to 1400, so a third click at 1800 is ignored too; a click
        // passes only if it comes more than 500 ms after the previous one.
        lastClickTime = curClickTime;
        return flag;
    }


    /**
     * 绑定布局ID
     */
    protected abstract int bindLayoutId();

    /**
     * 绑定ViewHolder
     */
    public abstract void convert(RVBaseViewHolder holder, List<T> data, T model, int position);


    /**
     * 空布局
     */
    public abstract void convert(RVBaseViewHolder holder);

}

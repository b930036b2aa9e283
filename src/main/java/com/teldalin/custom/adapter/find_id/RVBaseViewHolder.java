/*
 * Row holder that looks up child views by id, caches them, and offers chained setters for text,
 * colours, sizes, fonts, images and listeners, each returning the holder. Every lookup goes
 * through retrieveView, which asks the item view for each id and keeps the result in a
 * SparseArray. Glide handles the URL and resource image overloads, while plain ImageView setters
 * handle URI, bitmap and drawable. addOnClickListener records child ids and wires those views to
 * the owning adapter's item click listener. The adapter assigns itself through setAdapter when it
 * creates the holder, and a non-empty id set keeps it from attaching whole-row listeners.
 */
package com.teldalin.custom.adapter.find_id;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.moudle.custom.R;

import java.util.LinkedHashSet;

public class RVBaseViewHolder extends RecyclerView.ViewHolder {
    private View mItemView;
    /**
     * Maps view id to the found view. Null results are stored too, so a missing id is searched
     * again on each call.
     */
    private SparseArray<View> views;//存储view
    private RVBaseAdapter adapter;
    /**
     * Ids passed to addOnClickListener, kept in insertion order without duplicates; the adapter
     * reads this set to decide whether to set row listeners.
     */
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    public RVBaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
        mItemView = itemView;
    }

    protected RVBaseViewHolder setAdapter(RVBaseAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public View getItemView() {
        return mItemView;
    }

    private TextView getTextView(int viewId) {
        return retrieveView(viewId);
    }

    private ImageView getImageView(int viewId) {
        return retrieveView(viewId);
    }

    public View getView(int viewId) {
        return retrieveView(viewId);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V retrieveView(int viewId) {
        // The cast is unchecked: asking for a TextView or ImageView on an id of another view type
        // fails with ClassCastException where the result is used.
        View view = views.get(viewId);
        if (null == view) {
            view = mItemView.findViewById(viewId);
            views.put(viewId, view);
        }

        return (V) view;
    }

    //设置背景
    public RVBaseViewHolder setBackGround(int viewId, int backGroundId) {
        // Like most setters here, this has no null check, so viewId must exist in the item layout.
        getView(viewId).setBackgroundResource(backGroundId);
        return this;
    }

    //设置背景颜色

    public RVBaseViewHolder setBackColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public RVBaseViewHolder setElevation(int viewID, int valuePx) {
        // valuePx goes straight to View.setElevation, which takes pixels.
        getView(viewID).setElevation(valuePx);
        return this;
    }


    //设置文本
    public RVBaseViewHolder setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public RVBaseViewHolder setText(int viewId, int srcId) {
        // srcId is shown as its number, not resolved as a string resource: setText(id, 5) shows
        // "5".
        getTextView(viewId).setText(String.valueOf(srcId));
        return this;
    }


    //设置字体颜色
    public RVBaseViewHolder setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
        return this;
    }

    public RVBaseViewHolder setTextColor(int viewId, ColorStateList colorStateList) {
        getTextView(viewId).setTextColor(colorStateList);
        return this;
    }

    public RVBaseViewHolder setTextColor(int viewID, String colorStr) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot parse.
        getTextView(viewID).setTextColor(Color.parseColor(colorStr));
        return this;
    }

    //设置字体粗
    public RVBaseViewHolder setFakeBoldText(int viewID, boolean isBold) {
        // Fake bold thickens the strokes on the paint rather than switching to a bold typeface.
        getTextView(viewID).getPaint().setFakeBoldText(isBold);
        return this;
    }

    //设置字体大小
    public RVBaseViewHolder setSpTextSize(int viewId, float sp) {
        getTextView(viewId).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }


    public RVBaseViewHolder setPxTextSize(int viewId, float px) {
        getTextView(viewId).setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        return this;
    }

    public RVBaseViewHolder setDpTextSize(int viewId, float dp) {
        getTextView(viewId).setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        return this;
    }

    //设置自定义字体
    public RVBaseViewHolder setTextFont(int viewID, String fontName) {
        // fontName is a path inside the app's assets, and a new Typeface is created on every call.
        Typeface typeface = Typeface.createFromAsset(getTextView(viewID).getContext().getAssets(), fontName);
        getTextView(viewID).setTypeface(typeface);
        return this;
    }

    //获取Text
    public CharSequence getText(int viewId) {
        // Returns an empty string when the id is not found; the cast requires the view to be a
        // TextView.
        return getText((TextView) getView(viewId));
    }

    private CharSequence getText(TextView tv) {
        CharSequence charSequence = "";
        if (null != tv) {
            charSequence = tv.getText();
        }
        return charSequence;
    }

    //设置selected

    public RVBaseViewHolder setImageFromSelect(int viewId, boolean selected) {
        // Only toggles the selected state; a state-list drawable on the image decides what visibly
        // changes.
        getImageView(viewId).setSelected(selected);
        return this;
    }

    /**
     * loading and error are drawable resource ids, shown while the image loads and when the load
     * fails.
     */
    public RVBaseViewHolder setImageFromGlide(int viewId, String glideUrl, int loading, int error) {
        Glide.with(getImageView(viewId).getContext())
                .load(glideUrl)
                .placeholder(loading)
                .error(error)
                .fitCenter()
                .into(getImageView(viewId));
        return this;
    }

    /**
     * 设置图片
     *
     * @param key 设置图片
     */
    public RVBaseViewHolder setImageFromGlide(int viewId, String key) {
        // Same as the four-argument version, but with the module's ic_load and ic_error images.
        RequestBuilder requestBuilder = Glide.with(getImageView(viewId).getContext())
                .load(key)
                .placeholder(R.mipmap.ic_load)
                .error(R.mipmap.ic_error)
                .fitCenter();
        requestBuilder.into(getImageView(viewId));
        return this;
    }

    public RVBaseViewHolder setImageFromGlide(int viewId, String url, ViewGroup.LayoutParams layoutParams) {
        Glide.with(getImageView(viewId).getContext())
                .load(url)
                .placeholder(R.mipmap.ic_load)
                .error(R.mipmap.ic_error)
                .override(layoutParams.width, Integer.MAX_VALUE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .into(getImageView(viewId));
        return this;
    }

    public RVBaseViewHolder setImageFromImage(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
        return this;
    }

    public RVBaseViewHolder setImageRound(int viewId, int resId) {
        // CircleCrop turns the resource image into a circle.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(getImageView(viewId).getContext()).load(resId).apply(requestOptions).into(getImageView(viewId));
        return this;
    }

    public RVBaseViewHolder setImageFromImage(int viewId, String uriString) {
        Uri uri = Uri.parse(uriString);
        getImageView(viewId).setImageURI(uri);
        return this;
    }

    public RVBaseViewHolder setImageFromImage(int viewId, Bitmap bm) {
        getImageView(viewId).setImageBitmap(bm);
        return this;
    }

    public RVBaseViewHolder setImageFromImage(int viewId, Drawable drawable) {
        getImageView(viewId).setImageDrawable(drawable);
        return this;
    }

    public RVBaseViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        // A missing view is skipped here, unlike in most other setters.
        if (null != view) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public RVBaseViewHolder setOnItemClickListener(int viewId, View.OnClickListener listener) {
        // Replaces any click listener already on that view, including one set by
        // addOnClickListener.
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public RVBaseViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }


    //设置onTouch
    public RVBaseViewHolder setOnTouchClickListener(int viewId, View.OnTouchListener onTouchListener) {
        View view = getView(viewId);
        if (null != view) {
            view.setOnTouchListener(onTouchListener);
        }
        return this;
    }


    public RVBaseViewHolder addOnClickListener(final int... viewIds) {
        for (int viewId : viewIds) {
            // The set ignores duplicate ids, but the view's click listener is replaced on each
            // call.
            childClickViewIds.add(viewId);
            View view = getView(viewId);
            if (view != null) {
                // Forced clickable so that views not clickable by default still deliver clicks.
                if (!view.isClickable()) {
                    view.setClickable(true);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Child clicks and row clicks share the adapter's one item click listener;
                        // there is no fast-click guard on this path.
                        if (adapter.getOnItemChildClickListener() != null) {
                            int position = getAdapterPosition();
                            // NO_POSITION means the row was removed or adapter updates are
                            // pending, so the click is logged and dropped.
                            if (position == RecyclerView.NO_POSITION) {
                                LogUtils.e(RecyclerView.NO_POSITION);
                                return;
                            }
                            // For the placeholder row the listener gets null data and position 0.
                            if (adapter.isShowEmptyView()) {
                                adapter.getOnItemChildClickListener().onItemClick(adapter, view, null, 0);
                            } else {
                                adapter.getOnItemChildClickListener().onItemClick(adapter, view, adapter.mList.get(position), position);
                            }
                        }
                    }
                });
            }
        }
        return this;
    }

    /**
     * Returns the live set, so the adapter sees ids added on later binds.
     */
    public LinkedHashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

}

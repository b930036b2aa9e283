/*
 * Configures a RecyclerView for one of three video layouts: a vertical list, a two-column grid or
 * a horizontal strip. Each function builds its adapter over the caller's list, installs it, sets
 * the click listener and returns the adapter. Spacing values are given in dp and converted to
 * pixels with ConvertUtils. Decorations are added with addItemDecoration, not replaced, so calling
 * the grid or strip initializer twice on one view applies the spacing twice.
 */
package com.zenvatro.module_play_video.extension

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zaltabex.libbasecoreui.utils.CustomItemDecoration
import com.zaltabex.libbasecoreui.widget.GridSpacingItemDecoration
import com.zenvatro.module_play_video.adapter.VideoListAdapter
import com.zenvatro.module_play_video.adapter.VideoRecommendGridAdapter
import com.zenvatro.module_play_video.adapter.VideoSelectPositionAdapter

fun RecyclerView.initVideoListAdapter(
    list: MutableList<VideoInfoEntity>,
    onBaseItemClickListener: OnListClickListener<VideoInfoEntity>

): VideoListAdapter {
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    val videoListAdapter = VideoListAdapter(context, list)
    adapter = videoListAdapter
    videoListAdapter.setOnBaseItemClickListener(onBaseItemClickListener)
    return videoListAdapter
}

fun RecyclerView.initGridVideoListAdapter(
    list: MutableList<VideoInfoEntity>,
    onBaseItemClickListener: OnListClickListener<VideoInfoEntity>
): VideoRecommendGridAdapter {
    layoutManager = GridLayoutManager(context, 2)
    val adapter = VideoRecommendGridAdapter(context, list)
    // The span count of 2 must match the GridLayoutManager's 2 columns. The 10dp gap is converted
    // to pixels, and the true flag is passed straight through.
    addItemDecoration(GridSpacingItemDecoration(2, ConvertUtils.dp2px(10f), true))
    this.adapter = adapter
    adapter.setOnBaseItemClickListener(onBaseItemClickListener)
    return adapter
}

fun RecyclerView.initSelectVideoPositionAdapter(
    list: MutableList<VideoInfoEntity>,
    onBaseItemClickListener: OnListClickListener<VideoInfoEntity>
): VideoSelectPositionAdapter {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    // The 10dp and 16dp values become pixel floats, because CustomItemDecoration takes its two
    // sizes as Float.
    val customItemDecoration = CustomItemDecoration(
        context,
        ConvertUtils.dp2px(10f).toFloat(),
        ConvertUtils.dp2px(16f).toFloat()
    )
    val videoListAdapter = VideoSelectPositionAdapter(context, list)
    adapter = videoListAdapter
    addItemDecoration(customItemDecoration)
    videoListAdapter.setOnBaseItemClickListener(onBaseItemClickListener)
    return videoListAdapter
}

/*
 * Gives the shared video adapter the play_video_item_list row layout; binding, taps and the empty
 * row come from BaseVideoAdapter.
 */
package com.zenvatro.module_play_video.adapter

import android.content.Context
import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zenvatro.module_play_video.R

/**
 * Rows of a vertical list.
 */
class VideoListAdapter(context: Context, list: MutableList<VideoInfoEntity>) : BaseVideoAdapter(list) {
    override fun bindLayoutId(): Int = R.layout.play_video_item_list
}

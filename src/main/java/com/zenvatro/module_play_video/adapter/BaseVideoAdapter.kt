package com.zenvatro.module_play_video.adapter

import com.teldalin.custom.adapter.find_id.RVBaseAdapter
import com.teldalin.custom.adapter.find_id.RVBaseViewHolder
import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zenvatro.module_play_video.R

/**
 * What the video adapters share: one row per video showing its title in tv_video_title, the empty
 * row for an empty list, and an item tap handed to an OnListClickListener.
 */
abstract class BaseVideoAdapter(list: MutableList<VideoInfoEntity>) : RVBaseAdapter<VideoInfoEntity>(list) {

    fun setOnBaseItemClickListener(listener: OnListClickListener<VideoInfoEntity>) =
        setOnItemClick { _, _, data, position -> listener.onItemClick(data, position) }

    override fun convert(holder: RVBaseViewHolder) {
    }

    override fun convert(
        holder: RVBaseViewHolder,
        mList: MutableList<VideoInfoEntity>,
        t: VideoInfoEntity,
        position: Int
    ) {
        holder.setText(R.id.tv_video_title, t.title)
    }
}

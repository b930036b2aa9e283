/*
 * Binds AdvancedEntity items into the basis-video row layout. Each row shows field3 as the title
 * and WatchUtils.getThousandSee text as the watch count. The thumbnail comes from three bundled
 * images picked by row position.
 */
package com.zaltabex.home.adapter

import com.zaltabex.module_home.R
import com.zaltabex.two.entity.AdvancedEntity
import com.teldalin.custom.adapter.find_id.RVBaseAdapter
import com.teldalin.custom.adapter.find_id.RVBaseViewHolder
import com.teldalin.custom.utils.WatchUtils

class HomeHomeBasisVideoAdapter : RVBaseAdapter<AdvancedEntity>() {

    override fun bindLayoutId(): Int {
        return R.layout.adapter_home_home_basis_video
    }

    /**
     * Left empty; all binding happens in the four-argument overload.
     */
    override fun convert(holder: RVBaseViewHolder) {
    }

    override fun convert(
        holder: RVBaseViewHolder,
        mList: MutableList<AdvancedEntity>,
        t: AdvancedEntity,
        position: Int
    ) {
        holder.setImageFromImage(R.id.iv_home_adapter_basis_video_image, getImage(position))
            .setText(R.id.tv_home_adapter_basis_video_title, t.field3)
            .setText(R.id.tv_home_adapter_basis_video_watch, WatchUtils.getThousandSee())
    }

    /**
     * The image depends only on position, not on the item: 0, 3, 6 give video_1; 1, 4 give
     * video_2; 2, 5 give video_3.
     */
    private fun getImage(position: Int): Int {
        return when (position % 3) {
            0 -> R.mipmap.ic_home_video_1
            1 -> R.mipmap.ic_home_video_2
            else -> R.mipmap.ic_home_video_3
        }
    }
}

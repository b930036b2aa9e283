/*
 * Binds each AdvancedEntity to a video card row: the cover image comes from the row position, the
 * title from field3, and the watch-count text from WatchUtils. All binding happens in the overload
 * that receives the list, item and position; the holder-only overload does nothing.
 */
package com.zaltabex.two.adapter

import com.zaltabex.module_home.R
import com.zaltabex.two.entity.AdvancedEntity
import com.teldalin.custom.adapter.find_id.RVBaseAdapter
import com.teldalin.custom.adapter.find_id.RVBaseViewHolder
import com.teldalin.custom.utils.WatchUtils

class HomeTwoAdvanceVideoAdapter: RVBaseAdapter<AdvancedEntity>() {
    override fun bindLayoutId(): Int = R.layout.adapter_home_advanced_learning_video

    override fun convert(holder: RVBaseViewHolder) {
    }

    override fun convert(
        holder: RVBaseViewHolder,
        mList: MutableList<AdvancedEntity>,
        t: AdvancedEntity,
        position: Int
    ) {
        holder.setImageFromImage(R.id.iv_home_adapter_advanced_video_image,getImage(position))
        .setText(R.id.tv_home_adapter_advanced_video_title,t.field3)
        .setText(R.id.tv_home_adapter_advanced_video_watch,WatchUtils.getThousandSee())
    }

    // Cycles through the five cover images by item position
    private fun getImage(position:Int):Int{
        // For example, position 7 gives 7 % 5 = 2, which selects ic_home_video_3, so the covers
        // repeat every five rows whatever the item holds.
        return when(position%5){
            0->R.mipmap.ic_home_video_1
            1->R.mipmap.ic_home_video_2
            2->R.mipmap.ic_home_video_3
            3->R.mipmap.ic_home_video_4
            else->R.mipmap.ic_home_video_5
        }
    }
}

/*
 * Shows the learning-level categories from twoAdvancedClassify as image tiles, one per Pair,
 * binding only each pair's image resource and leaving its label string unused here.
 */
package com.zaltabex.two.adapter

import com.zaltabex.module_home.R
import com.zaltabex.two.data.twoAdvancedClassify
import com.teldalin.custom.adapter.find_id.RVBaseAdapter
import com.teldalin.custom.adapter.find_id.RVBaseViewHolder

class HomeTwoAdvancedClassifyAdapter:RVBaseAdapter<Pair<Int,String>>(twoAdvancedClassify) {
    override fun bindLayoutId(): Int = R.layout.adapter_home_two_advanced_learning_classify

    override fun convert(holder: RVBaseViewHolder) {
    }

    override fun convert(
        holder: RVBaseViewHolder,
        mList: MutableList<Pair<Int, String>>,
        t: Pair<Int, String>,
        position: Int
    ) {
        // t.first is a mipmap resource id, so the first row shows the junior icon.
        holder.setImageFromImage(R.id.iv_home_adapter_advanced_classify_image,t.first)
    }
}

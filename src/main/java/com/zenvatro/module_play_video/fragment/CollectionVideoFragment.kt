/*
 * Shows the user's collected videos in a two-column grid. initView builds the grid adapter over an
 * empty list and observes the model's collection LiveData. initData asks the model to load the
 * list, and the result reaches the adapter through that observer. The click listener passed in
 * ignores every click.
 */
package com.zenvatro.module_play_video.fragment

import android.view.View

import androidx.lifecycle.Observer

import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment
import com.zenvatro.module_play_video.adapter.VideoRecommendGridAdapter
import com.zenvatro.module_play_video.databinding.FragmentCollectionVideoLayoutBinding
import com.zenvatro.module_play_video.extension.initGridVideoListAdapter
import com.zenvatro.module_play_video.model.PlayVideoModel

class CollectionVideoFragment: BaseViewModelFragment<PlayVideoModel, FragmentCollectionVideoLayoutBinding>(){
    var videoListAdapter: VideoRecommendGridAdapter? = null
    override fun createViewModel(): PlayVideoModel {
        return PlayVideoModel()
    }

    override fun createViewBinding(): FragmentCollectionVideoLayoutBinding {
        return FragmentCollectionVideoLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View?) {
        // The grid starts empty and stays empty until the first LiveData emission.
        videoListAdapter=binding.rvVideoListView.initGridVideoListAdapter(ArrayList(),
            OnListClickListener<VideoInfoEntity> { _, _ -> })
        // Uses the fragment as lifecycle owner, so emissions are delivered only while it is
        // active. Each emitted list is passed to refreshData.
        model.collectionVideoListData.observe(this, Observer { videoInfoEntities: MutableList<VideoInfoEntity> ->
            if (videoListAdapter != null) {
                videoListAdapter?.refreshData(videoInfoEntities)
            }
        })
    }

    override fun initData() {
        model.loadCollectionList()
    }
}

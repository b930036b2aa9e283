/*
 * Lists the advanced videos of one category and opens a player for the tapped video. The category
 * arrives as the ARouter extra "ADVANCED_VIDEO_KEY" in videoType. initView hands the text of the
 * CAD.json asset and that category to AdvancedModel.getAdvanceVideo, and each value observed on
 * advanceVideo replaces the adapter's data. A tap sends the entry's field3 as the title and
 * oss_file as the url to the play route.
 */
package com.zaltabex.two.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.databinding.HomeActivityTwoAdvancedVideoBinding
import com.zaltabex.two.adapter.HomeTwoAdvanceVideoAdapter
import com.zaltabex.two.entity.AdvancedEntity
import com.zaltabex.two.model.AdvancedModel
import com.zaltabex.two.ustils.AssetsUtils
import com.teldalin.custom.adapter.find_id.OnItemClickListener
import com.teldalin.custom.adapter.find_id.RVBaseAdapter

/**
 * 进阶视频列表
 */
@Route(path = "/home/route/HOME_ADVANCED")
class HomeTwoAdvancedVideoActivity :
    BaseViewModelActivity2<AdvancedModel, HomeActivityTwoAdvancedVideoBinding>() {

    @JvmField
    @Autowired(name = "ADVANCED_VIDEO_KEY")
    var videoType = "初级课程"
    private val advanceVideoAdapter: HomeTwoAdvanceVideoAdapter by lazy {
        HomeTwoAdvanceVideoAdapter().apply {
            setOnItemClick(object : OnItemClickListener<AdvancedEntity> {
                override fun onItemClick(
                    adapter: RVBaseAdapter<AdvancedEntity>,
                    view: View,
                    model: AdvancedEntity,
                    position: Int
                ) {
                    // Taps that isFastClick flags are dropped, so a quick double tap does not open
                    // the player twice.
                    if (QuickClickUtils.isFastClick()) return
                    ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_URL_PLAY")
                        .withString("title", model.field3)
                        .withString("url", model.oss_file)
                        .navigation()
                }
            })
        }
    }

    override fun createViewModel(): AdvancedModel {
        return AdvancedModel()
    }

    override fun createViewBinding(): HomeActivityTwoAdvancedVideoBinding {
        return HomeActivityTwoAdvancedVideoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // videoType is read here, so it must already hold the injected value when initView runs.
        model.getAdvanceVideo(AssetsUtils.getJson(this, "CAD.json"), videoType)

        binding.rvHomeAdvancedLearningClassify.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = advanceVideoAdapter
        }


        model.advanceVideo.observe(this) {
            advanceVideoAdapter.refreshData(it)
        }

    }

}

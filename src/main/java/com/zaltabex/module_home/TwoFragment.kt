/*
 * Shows advanced-video categories as a two-column grid and opens the advanced video list for the
 * tapped category. Each item is a Pair whose second value is the category string sent through
 * ARouter; the first value is not read here. The adapter is created lazily on first use, which
 * happens in initView when it is attached to the RecyclerView.
 */
package com.zaltabex.module_home

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_home.databinding.FragmentTwoBinding
import com.zaltabex.two.adapter.HomeTwoAdvancedClassifyAdapter
import com.zaltabex.two.data.ADVANCED_VIDEO_KEY
import com.teldalin.custom.adapter.find_id.OnItemClickListener
import com.teldalin.custom.adapter.find_id.RVBaseAdapter

/**
 * 进阶视频
 */
@Route(path = "/home/route/HOME_TWO")
class TwoFragment  :
    BaseViewModelFragment2<BaseViewModel2, FragmentTwoBinding>() {

    /**
     * Built once per fragment instance with its click listener already set, so a recreated view
     * reuses the same adapter and listener.
     */
    private val advancedClassifyAdapter: HomeTwoAdvancedClassifyAdapter by lazy {
        HomeTwoAdvancedClassifyAdapter().apply {
            setOnItemClick(object : OnItemClickListener<Pair<Int, String>> {
                override fun onItemClick(
                    adapter: RVBaseAdapter<Pair<Int, String>>,
                    view: View,
                    model: Pair<Int, String>,
                    position: Int
                ) {
                    // The tapped item's category is passed as the ADVANCED_VIDEO_KEY extra.
                    ARouter.getInstance().build("/home/route/HOME_ADVANCED")
                        .withString(ADVANCED_VIDEO_KEY, model.second).navigation()
                }
            })
        }
    }

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentTwoBinding {
        return FragmentTwoBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View?) {
        binding.rvHomeTwoAdvancedLearningClassify.let {
            // Items fill two columns left to right, so the third item starts the second row.
            it.layoutManager = GridLayoutManager(requireActivity(), 2)
            it.adapter = advancedClassifyAdapter
        }
    }

    override fun initData() {

    }

}

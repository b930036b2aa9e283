/*
 * Shows the mine page: a tool list in rvMineTool and a banner ad in mainBanner. The banner is
 * loaded on each resume and destroyed with the view, both under the tag "mainBannerAdTag", so the
 * two calls stay paired only while that tag matches.
 */
package com.zaltabex.module_home

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.lib_ad.AdShowUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_home.databinding.FragmentMineBinding
import com.teldalin.model_adapter.initMineToolAdapter

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

@Route(path = "/home/route/HOME_MINE")
class MineFragment :
    BaseViewModelFragment2<BaseViewModel2, FragmentMineBinding>() {

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentMineBinding {
        return FragmentMineBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View?) {
        binding.rvMineTool.initMineToolAdapter(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen requests the banner again, with the
        // ad switch and the user's VIP flag read fresh each time.
        AdShowUtils.getInstance().loadBannerAd(
            true, SwitchKeyUtils.getAdStatus(), UserInfoUtils.getInstance().isVip,
            requireActivity(), "mainBannerAdTag", binding.mainBanner)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same tag as onResume, so this releases the banner loaded there.
        AdShowUtils.getInstance().destroyBanner("mainBannerAdTag")
    }

    override fun initData() {

    }
}

/*
 * Hosts the main screen: three routed fragments sit in a ViewPager2 that only a radio group
 * switches, and the pager and group are kept in step in both directions. Page indices 0, 1 and 2
 * come from the order in which the fragments are added, so the constants and the addFragment calls
 * must stay aligned. A full-screen interaction ad loads on each resume and is released under the
 * same tag on destroy.
 */
package com.zaltabex.module_host;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.cad.model.CadViewModel;
import com.zaltabex.lib_ad.AdShowUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2;
import com.zaltabex.module_host.databinding.ActivityMainBinding;
import com.teldalin.custom.adapter.MainTabAdapter;

import io.reactivex.disposables.Disposable;

@Route(path = "/route/common/MainActivity")
public class MainActivity extends BaseViewModelActivity2<CadViewModel, ActivityMainBinding> {

    private Disposable dispose;
    private static final int VP_PAGER_HOME = 0;
    private static final int VP_PAGER_TWO = 1;
    private static final int VP_PAGER_MINE = 2;
    private MainTabAdapter mainTabAdapter;
    private Fragment homeFragment, twoFragment, mineFragment;

    @Override
    protected CadViewModel createViewModel() {
        return new CadViewModel();
    }

    @Override
    protected ActivityMainBinding createViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initView() {
        MyStatusBarUtils.setStatusBar(MainActivity.this,"#00000000");
        checkAppUpdate();

        mainTabAdapter = new MainTabAdapter(this);
        homeFragment = (Fragment) ARouter.getInstance().build("/home/route/HOME_PAGE").navigation();
        twoFragment = (Fragment) ARouter.getInstance().build("/home/route/HOME_TWO").navigation();
        mineFragment = (Fragment) ARouter.getInstance().build("/home/route/HOME_MINE").navigation();

        // The adding order fixes page positions: home is 0, two is 1 and mine is 2, matching the
        // VP_PAGER constants.
        mainTabAdapter.addFragment(homeFragment);
        mainTabAdapter.addFragment(twoFragment);
        mainTabAdapter.addFragment(mineFragment);

        binding.vpMainViewPager.setAdapter(mainTabAdapter);
        // A tap on a radio button moves the pager; for example, checking rb_main_mine selects page
        // 2.
        binding.mainRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_main_home) {
                    binding.vpMainViewPager.setCurrentItem(VP_PAGER_HOME);
                } else if (checkedId == R.id.rb_main_mine) {
                    binding.vpMainViewPager.setCurrentItem(VP_PAGER_MINE);
                } else if (checkedId == R.id.rb_main_two) {
                    binding.vpMainViewPager.setCurrentItem(VP_PAGER_TWO);
                }
            }
        });
        // Swiping is off, so pages change only through the radio group or through setCurrentItem.
        binding.vpMainViewPager.setUserInputEnabled(false);
        // Keeps the radio group in step when the page changes. On a tap-driven change the button
        // is already checked, and setChecked on a checked button raises no new change event, so
        // the round trip stops.
        binding.vpMainViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position == VP_PAGER_HOME) {
                    binding.rbMainHome.setChecked(true);
                } else if (position == VP_PAGER_MINE) {
                    binding.rbMainMine.setChecked(true);
                } else if (position == VP_PAGER_TWO) {
                    binding.rbMainTwo.setChecked(true);
                }
            }
        });
        // With three pages, a limit of 2 keeps both other pages in range of whichever page is
        // shown, so pages stay attached once created.
        binding.vpMainViewPager.setOffscreenPageLimit(2);

    }

    /**
     * This shared key links the ad loaded in onResume to the one destroyed in onDestroy.
     */
    private final String NewInteractionAdTag = "NewInteractionAdTag";

    /**
     * Requests the interaction ad on every resume and passes the remote ad switch and the user's
     * VIP state with the request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //加载信息流插屏广告
        AdShowUtils.getInstance().loadNewInteractionAd(true, SwitchKeyUtils.getAdStatus(), UserInfoUtils.getInstance().isVip(), NewInteractionAdTag, this, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
        if (dispose != null) {
            dispose.dispose();
        }
        //销毁广告资源
        AdShowUtils.getInstance().destroyInteractionAd(NewInteractionAdTag);
    }
}

/*
 * Runs the startup flow: a privacy consent dialog when no consent flag is stored, then a remote
 * switch request, ad SDK setup from its values, and either a splash ad or a direct jump to the
 * main screen. Control passes by callback from showDialog to getSwitchKey, then to initAdSdk, and
 * then to loadAd or goMain. The splash path opens MainActivity by explicit intent and goMain
 * reaches it through its router path; both then finish this activity.
 */
package com.zaltabex.module_host;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.lib_ad.AdConfig;
import com.zaltabex.lib_ad.AdShowUtils;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogBuilder;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig;
import com.zaltabex.libbasecoreui.widget.PrivacyAgreementDialog;
import com.zaltabex.module_host.databinding.ActivityLauncherBinding;

public class LauncherActivity extends AppCompatActivity {


    private ActivityLauncherBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this instance is not the root of its task, it closes at once so that no second
        // startup sequence runs. This happens, for example, when the launcher icon is tapped while
        // the app's task already holds other screens.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        binding = ActivityLauncherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyStatusBarUtils.setStatusBar(LauncherActivity.this, "#00FFFFFF");
        showDialog();
    }

    private void showDialog() {
        // The stored flag defaults to false, so when no value has been saved the consent dialog is
        // shown.
        boolean isShow = MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), false);
        if (!isShow) {
            PrivacyAgreementDialog privacyAgreementDialog = PrivacyDialogBuilder.create(LauncherActivity.this)
                    .setDialogStyle(PrivacyDialogConfig.DIALOG_STYLE_WHITE_1)
                    .setCancelName("拒绝并退出")
                    .setConfirmName("阅读并同意")
                    .setDialogTitle("温馨提示")
                    .setReplayCompanyName(AppConfigInfo.APP_COMPANY)
                    .setReplayAppName(AppConfigInfo.APP_NAME)
                    .setCustomJump(false)
                    .setPrivacyDialogListener(new PrivacyDialogConfig.PrivacyDialogListener() {
                        @Override
                        public void cancel() {
                            finish();
                        }

                        @Override
                        public void confirm() {
                            // Third-party SDKs are initialised only after consent, and before the
                            // switch request runs.
                            BaseApplication.getApplication().initThirdSdk();
                            getSwitchKey();
                        }

                        @Override
                        public void clickAgreementText() {

                        }

                        @Override
                        public void clickPrivacyText() {

                        }
                    })
                    .build();
            // With cancel disabled, back presses and outside taps cannot dismiss the dialog, so
            // only its two buttons move the flow on.
            privacyAgreementDialog.setCancelable(false);
            privacyAgreementDialog.show();
        } else {
            getSwitchKey();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void goMain() {
        ARouter.getInstance().build("/route/common/MainActivity").navigation();
        finish();
    }

    /**
     * This override does not call super, so the back key does nothing while this screen is up.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Builds the ad configuration from the switch values that getSwitchKey fetches, so it must run
     * after that request succeeds; every placement uses the id at index 0.
     */
    private void initAdSdk() {
        AdConfig adConfig = new AdShowUtils.AdConfigBuilder()
                .setAdAppId(SwitchKeyUtils.getAdAppId())
                .setSplashId(SwitchKeyUtils.getSplashId())
                .setInteractionExpressId(SwitchKeyUtils.getInteractionId(0))
                .setBannerId(SwitchKeyUtils.getBannerId(0))
                .setFullScreenVideoId(SwitchKeyUtils.getFullScreenVideoId(0))
                .setRewardVideoId(SwitchKeyUtils.getRewardVideoId(0))
                .setInteractionNewExpressId(SwitchKeyUtils.getInteractionNewId(0))
                .setInformationFlowId(SwitchKeyUtils.getFlowId(0))
                .setEnablePopDialogWithAd(true)
                .setEnableSplashClickButton(true)
                .setEnableDownloadPopupDialog(true)
                .builder();

        AdShowUtils.getInstance().initAdConfig(getApplication(), false, adConfig);
        AdShowUtils.getInstance().setDownloadAndClickConfig(true);
        // Personalised ads follow the stored recommend_switch value, which counts as true when
        // nothing has been saved.
        AdShowUtils.getInstance().setPersonalAdsTypeConfig(MmkvUtils.get("recommend_switch", true));

    }

    private void getSwitchKey() {
        SwitchKeyUtils.getSwitchKey(new BaseCallBackListener<String>() {
            @Override
            public void onHandlerStart() {

            }

            @Override
            public void onSuccess(String object) {
                // The ad SDK is configured on every success, even when ads are off and the flow
                // goes straight to the main screen.
                initAdSdk();
                if (SwitchKeyUtils.getAdStatus()) {
                    loadAd();
                } else {
                    goMain();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // A failed switch request skips ad setup entirely and opens the main screen.
                goMain();
            }
        });
    }

    private void loadAd() {

        AdShowUtils.getInstance().loadSplashAd(this, binding.splashAdContainer, new AdShowUtils.SplashAdListener() {
            @Override
            public void jumpToMainScene() {
                //跳转开屏广告结束后进入的页面
                Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                // Finishing after the start keeps the launcher screen out of the back stack behind
                // MainActivity.
                startActivity(intent);
                finish();
            }

        });
    }
}

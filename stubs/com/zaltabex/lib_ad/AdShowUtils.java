package com.zaltabex.lib_ad;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * STAND-IN for the ad SDK wrapper (the real ad SDK is not available). It keeps the configuration
 * it is given but loads no ads: the splash goes straight on to jumpToMainScene, and banner and
 * interstitial requests leave their containers empty.
 */
public class AdShowUtils {
    private static final AdShowUtils INSTANCE = new AdShowUtils();
    private AdConfig adConfig;
    private boolean downloadAndClick;
    private boolean personalAds = true;

    public static AdShowUtils getInstance() {
        return INSTANCE;
    }

    public void initAdConfig(Application application, boolean debug, AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setDownloadAndClickConfig(boolean enable) {
        downloadAndClick = enable;
    }

    public void setPersonalAdsTypeConfig(boolean enable) {
        personalAds = enable;
    }

    /** No splash ad exists here, so the splash ends at once. */
    public void loadSplashAd(Activity activity, ViewGroup container, SplashAdListener listener) {
        container.removeAllViews();
        listener.jumpToMainScene();
    }

    /** No interstitial is shown; a given listener hears that the (absent) ad closed. */
    public void loadNewInteractionAd(boolean show, boolean adStatus, boolean vip, String tag, Activity activity,
                                     InteractionAdListener listener) {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    public void destroyInteractionAd(String tag) {
    }

    /** No banner is shown: the container stays empty. */
    public void loadBannerAd(boolean show, boolean adStatus, boolean vip, Activity activity, String tag,
                             FrameLayout container) {
        container.removeAllViews();
    }

    public void destroyBanner(String tag) {
    }

    public interface SplashAdListener {
        void jumpToMainScene();
    }

    public interface InteractionAdListener {
        void onAdClose();
    }

    public static class AdConfigBuilder {
        private final AdConfig config = new AdConfig();

        public AdConfigBuilder setAdAppId(String id) {
            config.adAppId = id;
            return this;
        }

        public AdConfigBuilder setSplashId(String id) {
            config.splashId = id;
            return this;
        }

        public AdConfigBuilder setInteractionExpressId(String id) {
            config.interactionExpressId = id;
            return this;
        }

        public AdConfigBuilder setBannerId(String id) {
            config.bannerId = id;
            return this;
        }

        public AdConfigBuilder setFullScreenVideoId(String id) {
            config.fullScreenVideoId = id;
            return this;
        }

        public AdConfigBuilder setRewardVideoId(String id) {
            config.rewardVideoId = id;
            return this;
        }

        public AdConfigBuilder setInteractionNewExpressId(String id) {
            config.interactionNewExpressId = id;
            return this;
        }

        public AdConfigBuilder setInformationFlowId(String id) {
            config.informationFlowId = id;
            return this;
        }

        public AdConfigBuilder setEnablePopDialogWithAd(boolean enable) {
            config.enablePopDialogWithAd = enable;
            return this;
        }

        public AdConfigBuilder setEnableSplashClickButton(boolean enable) {
            config.enableSplashClickButton = enable;
            return this;
        }

        public AdConfigBuilder setEnableDownloadPopupDialog(boolean enable) {
            config.enableDownloadPopupDialog = enable;
            return this;
        }

        public AdConfig builder() {
            return config;
        }
    }
}

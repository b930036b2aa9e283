package com.zaltabex.lib_ad;

/**
 * STAND-IN for the ad SDK wrapper's configuration (the real SDK is not available): holds the ids
 * and options set through AdShowUtils.AdConfigBuilder.
 */
public class AdConfig {
    String adAppId;
    String splashId;
    String interactionExpressId;
    String bannerId;
    String fullScreenVideoId;
    String rewardVideoId;
    String interactionNewExpressId;
    String informationFlowId;
    boolean enablePopDialogWithAd;
    boolean enableSplashClickButton;
    boolean enableDownloadPopupDialog;
}

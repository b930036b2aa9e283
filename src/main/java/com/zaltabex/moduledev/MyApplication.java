/*
 * Application subclass that, during the base class's normal SDK initialization, copies build-time
 * constants into the shared AppConfigInfo and PrivacyConstantsUtils holders, stores a JSON privacy
 * payload in MMKV, and then initializes the video-play module. The debug flag and channel it
 * reports to the base class come from the same BuildConfig constants.
 */
package com.zaltabex.moduledev;

import com.blankj.utilcode.util.GsonUtils;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvatro.module_play_video.PlayVideoModuleInitUtils;

public class MyApplication extends BaseApplication {
    @Override
    public void initNormalSdk() {
        // Base initialization runs first; the app-specific values are filled in only after it
        // returns.
        super.initNormalSdk();
        initAppInfo();
        initPrivacy();
        // The video module starts last, after the config and privacy values are already set.
        PlayVideoModuleInitUtils.INSTANCE.init(this);
    }

    @Override
    public void initThirdSdk() {
        super.initThirdSdk();
    }

    @Override
    public boolean appIsDebug() {
        return BuildConfig.DEBUG;
    }

    @Override
    public String getChannel() {
        return BuildConfig.FLAVOR;
    }

    /**
     * Overwrites static fields in AppConfigInfo, so any code reading them before this runs sees
     * their earlier values.
     */
    private void initAppInfo() {
        AppConfigInfo.APPLICATION_ID = BuildConfig.APPLICATION_ID;
        AppConfigInfo.APP_COMPANY = BuildConfig.COMPANY_NAME;
        AppConfigInfo.APP_DEBUG = BuildConfig.DEBUG;
        AppConfigInfo.APP_NAME = BuildConfig.APP_NAME;
        AppConfigInfo.CHANNEL = BuildConfig.FLAVOR;
        AppConfigInfo.VERSION_CODE = BuildConfig.VERSION_CODE;
        AppConfigInfo.ALI_LOGIN_KEY = BuildConfig.ALI_LOGIN_KEY;
        AppConfigInfo.WECHAT_APP_ID = BuildConfig.WX_APP_ID;
        AppConfigInfo.WECHAT_APP_SECRET = BuildConfig.WX_APP_SECRET;
        AppConfigInfo.BASE_DEBUG_URL = "https:///api/v1_test/";
        AppConfigInfo.BASE_RELEASE_URL = "https:///api/v1/";
        AppConfigInfo.HTTP_HOST = BuildConfig.HTTP_HOST;
        AppConfigInfo.isShowBuyAgreement = false;
        AppConfigInfo.isShowSubscribeAgreement = false;
        AppConfigInfo.SUBSCRIBE_AGREEMENT_URL = "";
        AppConfigInfo.PRIVACY_URL = BuildConfig.PRIVACY_URL;
    }


    private void initPrivacy() {
        PrivacyConstantsUtils.appName = BuildConfig.APP_NAME;
        PrivacyConstantsUtils.companyName = BuildConfig.COMPANY_NAME;
        PrivacyConstantsUtils.vipContent = BuildConfig.VIP_CONTENT;
        PrivacyConstantsUtils.vipDesc = BuildConfig.VIP_BUY_DESC;
        JsonObject object = new JsonObject();
        // Both JSON array strings are parsed and combined into one object,
        // {"permissionDescription":[seven strings],"policyList":[]}, then saved as a JSON string
        // under the WEB_PRIVACY_DATA key.
        object.add("permissionDescription", new JsonParser().parse(BuildConfig.PERMISSION_DATA));
        object.add("policyList", new JsonParser().parse(BuildConfig.SDK_DATA));
        MmkvUtils.save("WEB_PRIVACY_DATA", GsonUtils.toJson(object));
    }


}

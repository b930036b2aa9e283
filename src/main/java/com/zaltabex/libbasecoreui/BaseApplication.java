package com.zaltabex.libbasecoreui;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;
import com.liulishuo.filedownloader.FileDownloader;
import com.zaltabex.lib_update.AppStoreUpdate;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * Application base: sets up what every screen needs, then initNormalSdk(). Third-party SDKs wait
 * for the privacy consent: initThirdSdk() runs here only when consent was stored on an earlier start.
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        if (appIsDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        Utils.init(this);
        DialogX.init(this);
        FileDownloader.setup(this);
        initNormalSdk();
        if (MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), false)) {
            initThirdSdk();
        }
    }

    public void initNormalSdk() {
    }

    public void initThirdSdk() {
        AppStoreUpdate.init(this, getChannel());
    }

    public abstract boolean appIsDebug();

    public abstract String getChannel();
}

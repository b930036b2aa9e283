package com.zaltabex.lib_update;

import android.app.Activity;
import android.app.Application;

/**
 * STAND-IN for the app store's update SDK (not available). Like the real one it is initialised
 * only after the privacy consent (BaseApplication.initThirdSdk) and asked by checkAppUpdate();
 * it knows no store, so it always reports that there is no update.
 */
public final class AppStoreUpdate {
    private static Application initialisedFor;

    private AppStoreUpdate() {
    }

    public static void init(Application application, String channel) {
        initialisedFor = application;
    }

    /** Whether init ran for this application (i.e. the third-party SDKs were started). */
    public static boolean isInitialised(Application application) {
        return initialisedFor == application;
    }

    /**
     * Asks the store for a newer version; the store would show its own prompt.
     * Returns whether an update was found: never, here.
     */
    public static boolean checkUpdate(Activity activity) {
        return false;
    }
}

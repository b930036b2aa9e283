package com.zaltabex.libbasecoreui.baseswitch;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zaltabex.lib_data.entity.key.AdConfigEntity;
import com.zaltabex.lib_data.entity.key.OtherConfigEntity;
import com.zaltabex.lib_data.entity.key.PayAndMultiFunEntity;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.net.HttpUtils;

/**
 * Switch keys from the maker's server: GET HTTP_HOST/api/v1/switch/keys?app=..&channel=.. answers
 * {"adConfig":{AdConfigEntity},"otherConfig":{OtherConfigEntity},"payAndMultiFun":{PayAndMultiFunEntity}}.
 * The last good answer is kept in memory; until one arrives ads are off and every id is "".
 * Slot ids may list several ids separated by commas; the getters take the index.
 */
public class SwitchKeyUtils {

    /** The server's JSON answer. */
    static class SwitchKeys {
        AdConfigEntity adConfig;
        OtherConfigEntity otherConfig;
        PayAndMultiFunEntity payAndMultiFun;
    }

    private static AdConfigEntity adConfig = new AdConfigEntity();
    private static OtherConfigEntity otherConfig = new OtherConfigEntity();
    private static PayAndMultiFunEntity payAndMultiFun = new PayAndMultiFunEntity();

    /**
     * Fetches the keys off the main thread and answers on the main thread. With no server set it
     * fails at once. An answer whose ad switch for this channel is not a number fails too and keeps
     * the previous keys.
     */
    public static void getSwitchKey(BaseCallBackListener<String> listener) {
        listener.onHandlerStart();
        if (TextUtils.isEmpty(AppConfigInfo.HTTP_HOST)) {
            listener.onFailed("no server configured");
            return;
        }
        String url = AppConfigInfo.HTTP_HOST + "/api/v1/switch/keys?app=" + Uri.encode(AppConfigInfo.APPLICATION_ID)
                + "&channel=" + Uri.encode(AppConfigInfo.CHANNEL);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String json = HttpUtils.get(url);
                SwitchKeys keys = new Gson().fromJson(json, SwitchKeys.class);
                if (keys == null || keys.adConfig == null) {
                    throw new IllegalStateException("no adConfig in switch keys");
                }
                adStatusOf(keys.adConfig);
                main.post(() -> {
                    adConfig = keys.adConfig;
                    otherConfig = keys.otherConfig != null ? keys.otherConfig : new OtherConfigEntity();
                    payAndMultiFun = keys.payAndMultiFun != null ? keys.payAndMultiFun : new PayAndMultiFunEntity();
                    listener.onSuccess(json);
                });
            } catch (Exception e) {
                main.post(() -> listener.onFailed(String.valueOf(e.getMessage())));
            }
        }, "switch-keys").start();
    }

    /** Whether ads are switched on (value 1) for this app's channel. */
    public static boolean getAdStatus() {
        return adStatusOf(adConfig);
    }

    private static boolean adStatusOf(AdConfigEntity config) {
        switch (AppConfigInfo.CHANNEL) {
            case "oppo":
                return config.getOPPOAD() == 1;
            case "vivo":
                return config.getVIVOAD() == 1;
            case "huawei":
                return config.getHUAWEIAD() == 1;
            case "xiaomi":
                return config.getXIAOMIAD() == 1;
            case "yyb":
                return config.getYYBAD() == 1;
            default:
                return false;
        }
    }

    public static String getAdAppId() {
        return idAt(adConfig.getAPPID(), 0);
    }

    public static String getSplashId() {
        return idAt(adConfig.getOpenScreenId(), 0);
    }

    public static String getInteractionId(int index) {
        return idAt(adConfig.getOldInsertScreenId(), index);
    }

    public static String getBannerId(int index) {
        return idAt(adConfig.getBannerId(), index);
    }

    public static String getFullScreenVideoId(int index) {
        return idAt(adConfig.getFullScreenVideoId(), index);
    }

    public static String getRewardVideoId(int index) {
        return idAt(adConfig.getIncentiveVideoId(), index);
    }

    public static String getInteractionNewId(int index) {
        return idAt(adConfig.getNewInsertHalfScreenId(), index);
    }

    public static String getFlowId(int index) {
        return idAt(adConfig.getImformationID(), index);
    }

    /** The index-th of the comma-separated ids, "" when there is none. */
    private static String idAt(String ids, int index) {
        if (TextUtils.isEmpty(ids)) {
            return "";
        }
        String[] parts = ids.split(",");
        return index >= 0 && index < parts.length ? parts[index].trim() : "";
    }
}

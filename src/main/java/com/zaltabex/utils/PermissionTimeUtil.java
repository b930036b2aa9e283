/*
 * Throttles permission prompts by storing the time of the last request and allowing a new one only
 * after a set interval: one minute in debug builds and 24 hours (86,400,000 ms) otherwise.
 */
package com.zaltabex.utils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

public class PermissionTimeUtil {
    public static final String KEY_LAST_APPLY_PERMISSION_TIME = "permission_last_time";

    public static void savePermissionApplyTime() {
        MmkvUtils.save(KEY_LAST_APPLY_PERMISSION_TIME,System.currentTimeMillis());
    }

    public static boolean  checkIsShowApplyPermission(){
        // With no time ever saved the default is 0, so the elapsed time is huge and a request is
        // allowed.
        long lastTime = MmkvUtils.get(KEY_LAST_APPLY_PERMISSION_TIME,0L);
        long currentTimeMillis = System.currentTimeMillis();
        long minInterval =   AppUtils.isAppDebug() ? 1000*60 : 1000*60*60*24;
        LogUtils.d("当前权限间隔多少毫秒："+(currentTimeMillis-lastTime)+" 当前毫秒数："+currentTimeMillis+" 上次时间："+lastTime+"最小间隔："+minInterval+" 是否申请权限："+((currentTimeMillis-lastTime)>minInterval));
        // The comparison is strict: in a debug build, a check exactly 60,000 ms after saving
        // returns false, and one a millisecond later returns true.
        if((currentTimeMillis-lastTime)>minInterval){
            return true;
        }else{
            return false;
        }
    }



}

/*
 * Gates a feature behind Android runtime permissions through XXPermissions. Each applyPermission
 * overload first checks the permissions and calls isGranted at once when they are all held;
 * otherwise it shows a confirmation dialog. Only that dialog's confirm button starts the system
 * request, and its outcome is routed to one callback or, after a permanent denial with isJump set,
 * to a second dialog offering the app's permission settings page. grantedPermission is a plain
 * check with no dialog or callback. Every dialog is built on the passed Context, so it must be one
 * that can show an AppCompat AlertDialog.
 */
package com.teldalin.custom.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionDialog {

    /**
     * 检查当前是否有权限
     *
     * eg：PermissionDialog.grantedPermission(this, Permission.Group.STORAGE)
     * eg：PermissionDialog.grantedPermission(this, new String[]{Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE })
     */
    public static boolean grantedPermission(Context context, String[] permissions) {
        // Only checks, never prompts.
        return XXPermissions.isGranted(context, permissions);
    }

    /**
     * With no permission list given, the storage group is used, with the default prompt and isJump
     * true.
     */
    public static void applyPermission(Context context, permissionsCallBack callBack) {
        if (XXPermissions.isGranted(context, Permission.Group.STORAGE)) {
            callBack.isGranted();
        } else {
            showDialog(context, "", true, Permission.Group.STORAGE, callBack);
        }
    }

    /**
     * Uses the default prompt, and isJump is true.
     */
    public static void applyPermission(Context context, String[] permission, permissionsCallBack callBack) {
        if (XXPermissions.isGranted(context, permission)) {
            callBack.isGranted();
        } else {
            showDialog(context, "", true, permission, callBack);
        }
    }

    /**
     * A null or empty message falls back to the default prompt in showDialog; isJump is true.
     */
    public static void applyPermission(Context context, String message, String[] permission, permissionsCallBack callBack) {
        if (XXPermissions.isGranted(context, permission)) {
            callBack.isGranted();
        } else {
            showDialog(context, message, true, permission, callBack);
        }
    }

    /**
     * isJump decides what follows a permanent denial: true offers the settings page, false calls
     * neverGranted.
     */
    public static void applyPermission(Context context, String message, boolean isJump, String[] permission, permissionsCallBack callBack) {
        if (XXPermissions.isGranted(context, permission)) {
            callBack.isGranted();
        } else {
            showDialog(context, message, isJump, permission, callBack);
        }
    }

    private static void showDialog(Context context, String message, boolean isJump, String[] permissions, permissionsCallBack callBack) {
        // TextUtils.isEmpty treats null and "" alike, so either gives the built-in prompt.
        message = TextUtils.isEmpty(message) ? "此项功能需要授予权限，才能进行使用，是否进行授权" : message;
        new AlertDialog.Builder(context).setTitle("提示").setMessage(message)
                .setPositiveButton("授权", (dialog, which) -> {
                    // The system request starts only from this button, so the user sees the
                    // explanation before any system prompt.
                    XXPermissions.with(context).permission(permissions).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> list, boolean allGranted) {
                            // isGranted runs only when every requested permission is granted. A
                            // partial grant is a refusal, which the library reports to onDenied.
                            if (allGranted) {
                                callBack.isGranted();
                            }
                        }

                        @Override
                        public void onDenied(List<String> list, boolean neverAskAgain) {
                            // A permanent denial can no longer be asked for in-app, so it either
                            // goes to the settings dialog or reports neverGranted; any other
                            // refusal reports noGranted.
                            if (neverAskAgain) {
                                if (isJump) {
                                    jumpApply(context, list);
                                } else {
                                    callBack.neverGranted();
                                }
                            } else {
                                callBack.noGranted();
                            }
                        }
                    });
                }).setNegativeButton("取消", (dialog, which) -> {
                    // Cancelling before any system request still reports noGranted, so the caller
                    // always hears back from this dialog.
                    dialog.dismiss();
                    callBack.noGranted();
                }).create().show();
    }

    /**
     * Both buttons here end without a callback, so the caller is not told whether the user went to
     * settings.
     */
    private static void jumpApply(Context context, List<String> permissions) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage("权限被永久拒绝，是否跳转应用权限系统设置页面")
                .setPositiveButton("跳转", (dialog, which) ->
                        XXPermissions.startPermissionActivity(context, permissions)
                ).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show();
    }

    /**
     * One method runs per request, except after a permanent denial with isJump set, when none
     * runs. noGranted reports a refusal or a cancel, neverGranted a permanent denial.
     */
    public interface permissionsCallBack {
        public void isGranted();

        public void noGranted();

        public void neverGranted();
    }
}

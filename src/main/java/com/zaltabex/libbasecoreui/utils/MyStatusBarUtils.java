package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lays the screen out under the status bar (StatusBarHeightView keeps the room) and colours the bar.
 */
public class MyStatusBarUtils {

    /** Bar colour as "#AARRGGBB" or "#RRGGBB", with dark icons for light screens. */
    public static void setStatusBar(Activity activity, String color) {
        apply(activity, color, true);
    }

    /** Bar colour as for setStatusBar, with white icons for dark bars. */
    public static void setStatusBarWhite(Activity activity, String color) {
        apply(activity, color, false);
    }

    private static void apply(Activity activity, String color, boolean darkIcons) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(color));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}

package com.hjq.permissions;

import java.util.List;

/** Working replacement for XXPermissions' callback (not served here). */
public interface OnPermissionCallback {

    /** Called with the granted permissions; all is true when every permission asked for was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the refused permissions; never is true when the system will not ask again. */
    void onDenied(List<String> permissions, boolean never);
}

package com.hjq.permissions;

import android.Manifest;

/** Working replacement for XXPermissions' permission names (not served here): the group the app uses. */
public final class Permission {

    public static final class Group {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}

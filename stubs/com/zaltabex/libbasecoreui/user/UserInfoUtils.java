package com.zaltabex.libbasecoreui.user;

/**
 * STAND-IN for the maker's account/VIP state (no account or billing service is available): the
 * user is not VIP.
 */
public class UserInfoUtils {
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    public boolean isVip() {
        return false;
    }
}

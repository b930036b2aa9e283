package com.zaltabex.libbasecoreui.user;

/**
 * STAND-IN for the maker's account/VIP state (no account or billing service is available): the
 * user is not VIP. Only a test's own call to setVip may change that.
 */
public class UserInfoUtils {
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();
    private boolean vip;

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    public boolean isVip() {
        return vip;
    }

    /** For tests only. */
    public void setVip(boolean vip) {
        this.vip = vip;
    }
}

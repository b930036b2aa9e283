package com.zaltabex.libbasecoreui.utils;

/**
 * Names shown in the privacy and VIP texts, set by the Application at start.
 */
public class PrivacyConstantsUtils {
    public static String appName = "";
    public static String companyName = "";
    public static String vipContent = "";
    public static String vipDesc = "";
}

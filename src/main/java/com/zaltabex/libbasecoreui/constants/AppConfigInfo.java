package com.zaltabex.libbasecoreui.constants;

/**
 * App settings, filled by the Application at start.
 */
public class AppConfigInfo {
    public static String APPLICATION_ID = "";
    public static String APP_COMPANY = "";
    public static String APP_NAME = "";
    public static String CHANNEL = "";
    public static boolean APP_DEBUG;
    public static int VERSION_CODE;
    public static String ALI_LOGIN_KEY = "";
    public static String WECHAT_APP_ID = "";
    public static String WECHAT_APP_SECRET = "";
    public static String BASE_DEBUG_URL = "";
    public static String BASE_RELEASE_URL = "";
    /** Base URL of the maker's server (switch keys, feedback), e.g. http://host:port; "" = none. */
    public static String HTTP_HOST = "";
    public static boolean isShowBuyAgreement;
    public static boolean isShowSubscribeAgreement;
    public static String SUBSCRIBE_AGREEMENT_URL = "";
    public static String PRIVACY_URL = "";
}

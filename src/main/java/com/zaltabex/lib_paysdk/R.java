package com.zaltabex.lib_paysdk;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131231784;
        public static final int umeng_socialize_btn_bg = 2131231785;
        public static final int umeng_socialize_copy = 2131231786;
        public static final int umeng_socialize_copyurl = 2131231787;
        public static final int umeng_socialize_delete = 2131231788;
        public static final int umeng_socialize_edit_bg = 2131231789;
        public static final int umeng_socialize_fav = 2131231790;
        public static final int umeng_socialize_menu_default = 2131231791;
        public static final int umeng_socialize_more = 2131231792;
        public static final int umeng_socialize_share_music = 2131231793;
        public static final int umeng_socialize_share_video = 2131231794;
        public static final int umeng_socialize_share_web = 2131231795;
        public static final int umeng_socialize_wechat = 2131231796;
        public static final int umeng_socialize_wxcircle = 2131231797;

        private drawable() {}
    }

    public static final class id {
        public static final int progress_bar_parent = 2131296811;
        public static final int root = 2131296844;
        public static final int socialize_image_view = 2131296904;
        public static final int socialize_text_view = 2131296905;
        public static final int umeng_back = 2131297139;
        public static final int umeng_del = 2131297140;
        public static final int umeng_image_edge = 2131297141;
        public static final int umeng_share_btn = 2131297142;
        public static final int umeng_share_icon = 2131297143;
        public static final int umeng_socialize_follow = 2131297144;
        public static final int umeng_socialize_follow_check = 2131297145;
        public static final int umeng_socialize_share_bottom_area = 2131297146;
        public static final int umeng_socialize_share_edittext = 2131297147;
        public static final int umeng_socialize_share_titlebar = 2131297148;
        public static final int umeng_socialize_share_word_num = 2131297149;
        public static final int umeng_socialize_titlebar = 2131297150;
        public static final int umeng_title = 2131297151;
        public static final int umeng_web_title = 2131297152;
        public static final int webView = 2131297186;

        private id() {}
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131493194;
        public static final int umeng_socialize_oauth_dialog = 2131493228;
        public static final int umeng_socialize_share = 2131493229;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131820576;
        public static final int umeng_socialize_sharetodouban = 2131821151;
        public static final int umeng_socialize_sharetolinkin = 2131821152;
        public static final int umeng_socialize_sharetorenren = 2131821153;
        public static final int umeng_socialize_sharetosina = 2131821154;
        public static final int umeng_socialize_sharetotencent = 2131821155;
        public static final int umeng_socialize_sharetotwitter = 2131821156;

        private string() {}
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131886586;
        public static final int umeng_socialize_popup_dialog = 2131886852;

        private style() {}
    }
}

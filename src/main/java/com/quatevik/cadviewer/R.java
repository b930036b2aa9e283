package com.quatevik.cadviewer;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int viewmode_items = 0x7f03000e;
    }

    public static final class color {
        private color() {}

        public static final int counter_text_bg = 0x7f060042;
        public static final int counter_text_color = 0x7f060043;
        public static final int list_background = 0x7f060093;
        public static final int list_background_pressed = 0x7f060094;
        public static final int list_divider = 0x7f060095;
        public static final int list_item_title = 0x7f060096;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 0x7f070052;
        public static final int activity_vertical_margin = 0x7f070053;
        public static final int fab_margin = 0x7f0700d2;
        public static final int title_height = 0x7f0701e7;
    }

    public static final class drawable {
        private drawable() {}

        public static final int android_layersmgr_addlayer_dis = 0x7f080184;
        public static final int android_layersmgr_addlayer_down = 0x7f080185;
        public static final int android_layersmgr_addlayer_up = 0x7f080186;
        public static final int android_layersmgr_background_normal = 0x7f080187;
        public static final int android_layersmgr_background_pressed = 0x7f080188;
        public static final int android_layersmgr_background_selected = 0x7f080189;
        public static final int android_layersmgr_background_topbar = 0x7f08018a;
        public static final int android_layersmgr_bg = 0x7f08018b;
        public static final int android_layersmgr_color_overlay = 0x7f08018c;
        public static final int android_layersmgr_delete_down = 0x7f08018d;
        public static final int android_layersmgr_delete_up = 0x7f08018e;
        public static final int android_layersmgr_invert_down = 0x7f08018f;
        public static final int android_layersmgr_invert_up = 0x7f080190;
        public static final int android_layersmgr_isolate_down = 0x7f080191;
        public static final int android_layersmgr_isolate_up = 0x7f080192;
        public static final int android_layersmgr_locked_down = 0x7f080193;
        public static final int android_layersmgr_locked_up = 0x7f080194;
        public static final int android_layersmgr_rename_down = 0x7f080195;
        public static final int android_layersmgr_rename_up = 0x7f080196;
        public static final int android_layersmgr_setcurrent_off_down = 0x7f080197;
        public static final int android_layersmgr_setcurrent_off_up = 0x7f080198;
        public static final int android_layersmgr_setcurrent_on_down = 0x7f080199;
        public static final int android_layersmgr_setcurrent_on_up = 0x7f08019a;
        public static final int android_layersmgr_state_btn = 0x7f08019b;
        public static final int android_layersmgr_swipe_left_down = 0x7f08019c;
        public static final int android_layersmgr_swipe_left_up = 0x7f08019d;
        public static final int android_layersmgr_swipe_right_down = 0x7f08019e;
        public static final int android_layersmgr_swipe_right_up = 0x7f08019f;
        public static final int android_layersmgr_turnall_down = 0x7f0801a0;
        public static final int android_layersmgr_turnall_up = 0x7f0801a1;
        public static final int android_layersmgr_unlocked_down = 0x7f0801a2;
        public static final int android_layersmgr_unlocked_up = 0x7f0801a3;
        public static final int android_layersmgr_visibility_locked = 0x7f0801a4;
        public static final int android_layersmgr_visibility_off_down = 0x7f0801a5;
        public static final int android_layersmgr_visibility_off_up = 0x7f0801a6;
        public static final int android_layersmgr_visibility_on_down = 0x7f0801a7;
        public static final int android_layersmgr_visibility_on_up = 0x7f0801a8;
        public static final int counter_bg = 0x7f0802f4;
        public static final int editor_measure_area_disabled = 0x7f080325;
        public static final int editor_measure_area_down = 0x7f080326;
        public static final int editor_measure_area_up = 0x7f080327;
        public static final int ic_drawer = 0x7f080346;
        public static final int ic_launcher = 0x7f08034b;
        public static final int list_item_bg_normal = 0x7f08035c;
        public static final int list_item_bg_pressed = 0x7f08035d;
        public static final int list_selector = 0x7f08035e;
        public static final int mark_delete = 0x7f080365;
        public static final int mark_delete_disabled = 0x7f080366;
        public static final int mark_delete_selected = 0x7f080367;
        public static final int markup_marker = 0x7f080368;
        public static final int markup_marker_disabled = 0x7f080369;
        public static final int markup_marker_selected = 0x7f08036a;
        public static final int markup_text = 0x7f08036b;
        public static final int markup_text_disabled = 0x7f08036c;
        public static final int markup_text_selected = 0x7f08036d;
        public static final int title_back = 0x7f0803e6;
        public static final int toolbar_main_back = 0x7f0803e7;
        public static final int toolbar_main_back_selected = 0x7f0803e8;
        public static final int toolbar_main_back_unselected = 0x7f0803e9;
        public static final int toolbar_main_fullscreen = 0x7f0803ea;
        public static final int toolbar_main_fullscreen_disabled = 0x7f0803eb;
        public static final int toolbar_main_fullscreen_down = 0x7f0803ec;
        public static final int toolbar_main_fullscreen_up = 0x7f0803ed;
        public static final int toolbar_main_layers = 0x7f0803ee;
        public static final int toolbar_main_layers_disabled = 0x7f0803ef;
        public static final int toolbar_main_layers_down = 0x7f0803f0;
        public static final int toolbar_main_layers_up = 0x7f0803f1;
        public static final int toolbar_main_layout = 0x7f0803f2;
        public static final int toolbar_main_layout_disabled = 0x7f0803f3;
        public static final int toolbar_main_layout_down = 0x7f0803f4;
        public static final int toolbar_main_layout_up = 0x7f0803f5;
        public static final int toolbar_main_measure_area = 0x7f0803f6;
        public static final int toolbar_main_measure_disabled = 0x7f0803f7;
        public static final int toolbar_main_measure_down = 0x7f0803f8;
        public static final int toolbar_main_measure_len = 0x7f0803f9;
        public static final int toolbar_main_measure_up = 0x7f0803fa;
        public static final int toolbar_main_regen = 0x7f0803fb;
        public static final int toolbar_main_regen_disabled = 0x7f0803fc;
        public static final int toolbar_main_regen_down = 0x7f0803fd;
        public static final int toolbar_main_regen_up = 0x7f0803fe;
        public static final int toolbar_main_save = 0x7f0803ff;
        public static final int toolbar_main_sep = 0x7f080400;
        public static final int toolbar_main_top_line1 = 0x7f080401;
        public static final int toolbar_main_viewmode = 0x7f080402;
        public static final int toolbar_main_viewmode_disabled = 0x7f080403;
        public static final int toolbar_main_viewmode_down = 0x7f080404;
        public static final int toolbar_main_viewmode_up = 0x7f080405;
        public static final int toolbar_mark_del = 0x7f080406;
        public static final int toolbar_mark_pen = 0x7f080407;
        public static final int toolbar_mark_text = 0x7f080408;
        public static final int toolbar_sub_back = 0x7f080409;
        public static final int toolbar_sub_back_bg = 0x7f08040a;
        public static final int toolbar_sub_back_selected_down = 0x7f08040b;
        public static final int toolbar_sub_back_selected_up = 0x7f08040c;
        public static final int toolbar_sub_back_unselected_down = 0x7f08040d;
        public static final int toolbar_sub_back_unselected_up = 0x7f08040e;
        public static final int toolbar_sub_line = 0x7f08040f;
        public static final int toolbar_viewmode_back = 0x7f080410;
        public static final int toolbar_viewmode_back_selected = 0x7f080411;
        public static final int toolbar_viewmode_back_unselected = 0x7f080412;
        public static final int widget_prev_4x2 = 0x7f08043d;
        public static final int widget_save = 0x7f08043e;
    }

    public static final class id {
        private id() {}

        public static final int applicationToolbarButtonsLayout = 0x7f090057;
        public static final int back_Button = 0x7f090071;
        public static final int button = 0x7f09009e;
        public static final int button2 = 0x7f09009f;
        public static final int drawing_name = 0x7f0900f1;
        public static final int full_calArea = 0x7f09011b;
        public static final int full_calLength = 0x7f09011c;
        public static final int full_screenButton = 0x7f09011d;
        public static final int id_title = 0x7f090136;
        public static final int layerBackground = 0x7f090186;
        public static final int layerData = 0x7f090187;
        public static final int layerName = 0x7f090188;
        public static final int layerNameLbl = 0x7f090189;
        public static final int layerState = 0x7f09018a;
        public static final int lvLayers = 0x7f0901ab;
        public static final int mainLayersButton = 0x7f0901ae;
        public static final int mainLayoutButton = 0x7f0901af;
        public static final int mainRegenButton = 0x7f0901b0;
        public static final int mainToolbarFrame = 0x7f0901b1;
        public static final int mainToolbarScrollView = 0x7f0901b2;
        public static final int mainViewModeButton = 0x7f0901b3;
        public static final int markDelButton = 0x7f0901b8;
        public static final int markPenButton = 0x7f0901b9;
        public static final int markTextButton = 0x7f0901ba;
        public static final int newsfeed_mode_layout = 0x7f0901fe;
        public static final int relativeLayoutBottom = 0x7f09023b;
        public static final int relativeLayoutCenter = 0x7f09023c;
        public static final int relativeLayoutTop = 0x7f09023d;
        public static final int save_Button = 0x7f09025f;
        public static final int scrollView = 0x7f090268;
        public static final int teigha_view = 0x7f0902ca;
        public static final int textView = 0x7f0902d6;
        public static final int textView2 = 0x7f0902d7;
        public static final int toolbar_layers = 0x7f0902ec;
    }

    public static final class layout {
        private layout() {}

        public static final int dwg_cloud = 0x7f0c00c2;
        public static final int dwg_marker = 0x7f0c00c3;
        public static final int dwg_view = 0x7f0c00c4;
        public static final int test_view = 0x7f0c0157;
        public static final int toolbar_application = 0x7f0c015d;
        public static final int toolbar_application_buttons = 0x7f0c015e;
        public static final int toolbar_application_mark_buttons = 0x7f0c015f;
        public static final int toolbar_cloud_buttons = 0x7f0c0160;
        public static final int toolbar_layers = 0x7f0c0161;
        public static final int toolbar_layers_item = 0x7f0c0162;
        public static final int toolbar_main = 0x7f0c0163;
        public static final int toolbar_main_buttons = 0x7f0c0164;
        public static final int toolbar_mark_buttons = 0x7f0c0165;
    }

    public static final class string {
        private string() {}

        public static final int action_settings = 0x7f11001b;
        public static final int app_name = 0x7f110020;
        public static final int app_name_full = 0x7f110021;
        public static final int app_ver = 0x7f110022;
        public static final int ask_cancel = 0x7f110024;
        public static final int ask_notice = 0x7f110025;
        public static final int ask_ok = 0x7f110026;
        public static final int ask_sure = 0x7f110027;
        public static final int desc_list_item_icon = 0x7f11016e;
        public static final int mes_finding = 0x7f1101b1;
        public static final int mes_openerr = 0x7f1101b2;
        public static final int mes_opening = 0x7f1101b3;
        public static final int mes_saveok = 0x7f1101b4;
        public static final int mes_select = 0x7f1101b5;
        public static final int mes_waiting = 0x7f1101b6;
        public static final int nav_back = 0x7f1101df;
        public static final int nav_close = 0x7f1101e0;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 0x7f12000a;
        public static final int AppTheme = 0x7f12000b;
        public static final int MainToolbarButton = 0x7f1200fc;
        public static final int MainToolbarButtonLayout = 0x7f1200fd;
        public static final int MainToolbarSep = 0x7f1200fe;
        public static final int MainToolbarSpacer = 0x7f1200ff;
        public static final int SubToolbarButton = 0x7f120145;
        public static final int SubToolbarButtonLayout = 0x7f120146;
        public static final int SubToolbarSpacer = 0x7f120147;
        public static final int ViewModeToolbarButton = 0x7f12022e;
        public static final int layerName = 0x7f1202fd;
    }
}

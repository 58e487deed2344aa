package com.cyvofen.framework.push;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int MyDialogStyle = 2131624153;
        public static final int upsdkDlDialog = 2131624411;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131558438;
        public static final int hms_abort = 2131558654;
        public static final int hms_abort_message = 2131558655;
        public static final int hms_bindfaildlg_message = 2131558656;
        public static final int hms_bindfaildlg_title = 2131558657;
        public static final int hms_cancel = 2131558658;
        public static final int hms_check_failure = 2131558659;
        public static final int hms_check_no_update = 2131558660;
        public static final int hms_checking = 2131558661;
        public static final int hms_confirm = 2131558662;
        public static final int hms_download_failure = 2131558663;
        public static final int hms_download_no_space = 2131558664;
        public static final int hms_download_retry = 2131558665;
        public static final int hms_downloading = 2131558666;
        public static final int hms_downloading_loading = 2131558667;
        public static final int hms_downloading_new = 2131558668;
        public static final int hms_gamebox_name = 2131558669;
        public static final int hms_install = 2131558670;
        public static final int hms_install_message = 2131558671;
        public static final int hms_push_channel = 2131558672;
        public static final int hms_retry = 2131558673;
        public static final int hms_update = 2131558674;
        public static final int hms_update_message = 2131558675;
        public static final int hms_update_message_new = 2131558676;
        public static final int hms_update_title = 2131558677;
        public static final int upsdk_app_dl_installing = 2131559077;
        public static final int upsdk_app_download_info_new = 2131559078;
        public static final int upsdk_app_size = 2131559079;
        public static final int upsdk_app_version = 2131559080;
        public static final int upsdk_cancel = 2131559081;
        public static final int upsdk_checking_update_prompt = 2131559082;
        public static final int upsdk_choice_update = 2131559083;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131559084;
        public static final int upsdk_detail = 2131559085;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131559086;
        public static final int upsdk_install = 2131559087;
        public static final int upsdk_no_available_network_prompt_toast = 2131559088;
        public static final int upsdk_ota_app_name = 2131559089;
        public static final int upsdk_ota_cancel = 2131559090;
        public static final int upsdk_ota_force_cancel_new = 2131559091;
        public static final int upsdk_ota_notify_updatebtn = 2131559092;
        public static final int upsdk_ota_title = 2131559093;
        public static final int upsdk_storage_utils = 2131559094;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131559095;
        public static final int upsdk_third_app_dl_install_failed = 2131559096;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131559097;
        public static final int upsdk_update_check_no_new_version = 2131559098;
        public static final int upsdk_updating = 2131559099;

        private string() {
        }
    }

    public static final class raw {
        public static final int keep = 2131492872;

        private raw() {
        }
    }

    public static final class layout {
        public static final int getui_notification = 2131427594;
        public static final int hms_download_progress = 2131427596;
        public static final int hwpush_buttons_layout = 2131427597;
        public static final int hwpush_icons_layout = 2131427598;
        public static final int hwpush_layout2 = 2131427599;
        public static final int hwpush_layout4 = 2131427600;
        public static final int hwpush_layout7 = 2131427601;
        public static final int hwpush_layout8 = 2131427602;
        public static final int jpush_popwin_layout = 2131427611;
        public static final int jpush_webview_layout = 2131427612;
        public static final int push_expandable_big_image_notification = 2131427728;
        public static final int push_expandable_big_text_notification = 2131427729;
        public static final int push_notification = 2131427730;
        public static final int push_pure_pic_notification = 2131427731;
        public static final int upsdk_app_dl_progress_dialog = 2131427778;
        public static final int upsdk_ota_update_view = 2131427779;

        private layout() {
        }
    }

    public static final class id {
        public static final int action = 2131296275;
        public static final int actionbarLayoutId = 2131296298;
        public static final int allsize_textview = 2131296314;
        public static final int appsize_textview = 2131296320;
        public static final int big_pic = 2131296355;
        public static final int cancel_bg = 2131296439;
        public static final int cancel_imageview = 2131296440;
        public static final int content_layout = 2131296515;
        public static final int content_textview = 2131296516;
        public static final int divider = 2131296671;
        public static final int download_info_progress = 2131296683;
        public static final int fullWebView = 2131296775;
        public static final int getui_big_bigtext_defaultView = 2131296782;
        public static final int getui_big_bigview_defaultView = 2131296783;
        public static final int getui_big_defaultView = 2131296784;
        public static final int getui_big_default_Content = 2131296785;
        public static final int getui_big_imageView_headsup = 2131296786;
        public static final int getui_big_imageView_headsup2 = 2131296787;
        public static final int getui_big_notification = 2131296788;
        public static final int getui_big_notification_content = 2131296789;
        public static final int getui_big_notification_date = 2131296790;
        public static final int getui_big_notification_icon = 2131296791;
        public static final int getui_big_notification_icon2 = 2131296792;
        public static final int getui_big_notification_title = 2131296793;
        public static final int getui_big_notification_title_center = 2131296794;
        public static final int getui_big_text_headsup = 2131296795;
        public static final int getui_bigview_banner = 2131296796;
        public static final int getui_bigview_expanded = 2131296797;
        public static final int getui_headsup_banner = 2131296798;
        public static final int getui_icon_headsup = 2131296799;
        public static final int getui_message_headsup = 2131296800;
        public static final int getui_notification_L = 2131296801;
        public static final int getui_notification_L_context = 2131296802;
        public static final int getui_notification_L_icon = 2131296803;
        public static final int getui_notification_L_line1 = 2131296804;
        public static final int getui_notification_L_line2 = 2131296805;
        public static final int getui_notification_L_line3 = 2131296806;
        public static final int getui_notification_L_right_icon = 2131296807;
        public static final int getui_notification_L_time = 2131296808;
        public static final int getui_notification__style2_title = 2131296809;
        public static final int getui_notification_bg = 2131296810;
        public static final int getui_notification_date = 2131296811;
        public static final int getui_notification_download_L = 2131296812;
        public static final int getui_notification_download_content = 2131296813;
        public static final int getui_notification_download_content_L = 2131296814;
        public static final int getui_notification_download_info_L = 2131296815;
        public static final int getui_notification_download_progressBar_L = 2131296816;
        public static final int getui_notification_download_progressbar = 2131296817;
        public static final int getui_notification_download_title_L = 2131296818;
        public static final int getui_notification_headsup = 2131296819;
        public static final int getui_notification_icon = 2131296820;
        public static final int getui_notification_icon2 = 2131296821;
        public static final int getui_notification_l_layout = 2131296822;
        public static final int getui_notification_style1 = 2131296823;
        public static final int getui_notification_style1_content = 2131296824;
        public static final int getui_notification_style1_title = 2131296825;
        public static final int getui_notification_style2 = 2131296826;
        public static final int getui_notification_style3 = 2131296827;
        public static final int getui_notification_style3_content = 2131296828;
        public static final int getui_notification_style4 = 2131296829;
        public static final int getui_notification_title_L = 2131296830;
        public static final int getui_root_view = 2131296831;
        public static final int getui_time_headsup = 2131296832;
        public static final int getui_title_headsup = 2131296833;
        public static final int hms_message_text = 2131296864;
        public static final int hms_progress_bar = 2131296865;
        public static final int hms_progress_text = 2131296866;
        public static final int icon = 2131296872;
        public static final int imgRichpushBtnBack = 2131296895;
        public static final int imgView = 2131296896;
        public static final int line1 = 2131296943;
        public static final int line3 = 2131296944;
        public static final int linear_buttons = 2131296945;
        public static final int linear_icons = 2131296946;
        public static final int name_layout = 2131297056;
        public static final int name_textview = 2131297057;
        public static final int popLayoutId = 2131297280;
        public static final int pushPrograssBar = 2131297309;
        public static final int push_big_bigtext_defaultView = 2131297310;
        public static final int push_big_bigview_defaultView = 2131297311;
        public static final int push_big_defaultView = 2131297312;
        public static final int push_big_notification = 2131297313;
        public static final int push_big_notification_content = 2131297314;
        public static final int push_big_notification_date = 2131297315;
        public static final int push_big_notification_icon = 2131297316;
        public static final int push_big_notification_icon2 = 2131297317;
        public static final int push_big_notification_title = 2131297318;
        public static final int push_big_pic_default_Content = 2131297319;
        public static final int push_big_text_notification_area = 2131297320;
        public static final int push_notification_bg = 2131297321;
        public static final int push_notification_big_icon = 2131297322;
        public static final int push_notification_content = 2131297323;
        public static final int push_notification_content_one_line = 2131297324;
        public static final int push_notification_date = 2131297325;
        public static final int push_notification_dot = 2131297326;
        public static final int push_notification_layout_lefttop = 2131297327;
        public static final int push_notification_small_icon = 2131297328;
        public static final int push_notification_style_1 = 2131297329;
        public static final int push_notification_style_1_big_icon = 2131297330;
        public static final int push_notification_style_1_content = 2131297331;
        public static final int push_notification_style_1_date = 2131297332;
        public static final int push_notification_style_1_title = 2131297333;
        public static final int push_notification_style_default = 2131297334;
        public static final int push_notification_sub_title = 2131297335;
        public static final int push_notification_title = 2131297336;
        public static final int push_pure_bigview_banner = 2131297337;
        public static final int push_pure_bigview_expanded = 2131297338;
        public static final int push_root_view = 2131297339;
        public static final int right_btn = 2131297377;
        public static final int rlRichpushTitleBar = 2131297382;
        public static final int scroll_layout = 2131297407;
        public static final int size_layout = 2131297473;
        public static final int small_btn = 2131297477;
        public static final int smallicon = 2131297478;
        public static final int status_bar_latest_event_content = 2131297531;
        public static final int text = 2131297572;
        public static final int third_app_dl_progress_text = 2131297585;
        public static final int third_app_dl_progressbar = 2131297586;
        public static final int third_app_warn_text = 2131297587;
        public static final int title = 2131297594;
        public static final int tvRichpushTitle = 2131297645;
        public static final int version_layout = 2131297677;
        public static final int version_textview = 2131297678;
        public static final int wvPopwin = 2131297863;

        private id() {
        }
    }

    public static final class drawable {
        public static final int jpush_ic_richpush_actionbar_back = 2131231373;
        public static final int jpush_ic_richpush_actionbar_divider = 2131231374;
        public static final int jpush_richpush_btn_selector = 2131231375;
        public static final int jpush_richpush_progressbar = 2131231376;
        public static final int stat_sys_third_app_notify = 2131231587;
        public static final int upsdk_btn_emphasis_normal_layer = 2131231680;
        public static final int upsdk_cancel_bg = 2131231681;
        public static final int upsdk_cancel_normal = 2131231682;
        public static final int upsdk_cancel_pressed_bg = 2131231683;
        public static final int upsdk_third_download_bg = 2131231684;
        public static final int upsdk_update_all_button = 2131231685;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int emui_master_body_2 = 2131165390;
        public static final int emui_master_subtitle = 2131165391;
        public static final int margin_l = 2131165421;
        public static final int margin_m = 2131165422;
        public static final int margin_xs = 2131165423;

        private dimen() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131099828;
        public static final int emui_color_gray_10 = 2131099829;
        public static final int emui_color_gray_7 = 2131099830;
        public static final int upsdk_blue_text_007dff = 2131099920;
        public static final int upsdk_category_button_select_pressed = 2131099921;
        public static final int upsdk_white = 2131099922;

        private color() {
        }
    }
}

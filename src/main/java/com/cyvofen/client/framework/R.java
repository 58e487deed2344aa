package com.cyvofen.client.framework;

public final class R {
    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = {2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = {2130969093, 2130969101, 2130969102};
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131624247;
        public static final int TextAppearance_Compat_Notification_Info = 2131624248;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131624249;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624250;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624251;
        public static final int TextAppearance_Compat_Notification_Media = 2131624252;
        public static final int TextAppearance_Compat_Notification_Time = 2131624253;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131624254;
        public static final int TextAppearance_Compat_Notification_Title = 2131624255;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131624256;
        public static final int Widget_Compat_NotificationActionContainer = 2131624382;
        public static final int Widget_Compat_NotificationActionText = 2131624383;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131558438;
        public static final int status_bar_notification_info_overflow = 2131559051;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131427672;
        public static final int notification_action_tombstone = 2131427673;
        public static final int notification_media_action = 2131427674;
        public static final int notification_media_cancel_action = 2131427675;
        public static final int notification_template_big_media = 2131427676;
        public static final int notification_template_big_media_custom = 2131427677;
        public static final int notification_template_big_media_narrow = 2131427678;
        public static final int notification_template_big_media_narrow_custom = 2131427679;
        public static final int notification_template_custom_big = 2131427680;
        public static final int notification_template_icon_group = 2131427681;
        public static final int notification_template_lines_media = 2131427682;
        public static final int notification_template_media = 2131427683;
        public static final int notification_template_media_custom = 2131427684;
        public static final int notification_template_part_chronometer = 2131427685;
        public static final int notification_template_part_time = 2131427686;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cancel_button_image_alpha = 2131361798;
        public static final int status_bar_notification_info_maxnum = 2131361811;
    }

    public static final class id {
        private id() {
        }

        public static final int action0 = 2131296276;
        public static final int action_container = 2131296288;
        public static final int action_divider = 2131296290;
        public static final int action_image = 2131296291;
        public static final int action_text = 2131296297;
        public static final int actions = 2131296299;
        public static final int async = 2131296327;
        public static final int blocking = 2131296372;
        public static final int cancel_action = 2131296438;
        public static final int chronometer = 2131296466;
        public static final int end_padder = 2131296699;
        public static final int forever = 2131296760;
        public static final int icon = 2131296872;
        public static final int icon_group = 2131296876;
        public static final int info = 2131296904;
        public static final int italic = 2131296911;
        public static final int line1 = 2131296943;
        public static final int line3 = 2131296944;
        public static final int media_actions = 2131297012;
        public static final int normal = 2131297086;
        public static final int notification_background = 2131297092;
        public static final int notification_main_column = 2131297094;
        public static final int notification_main_column_container = 2131297095;
        public static final int right_icon = 2131297379;
        public static final int right_side = 2131297381;
        public static final int status_bar_latest_event_content = 2131297531;
        public static final int text = 2131297572;
        public static final int text2 = 2131297574;
        public static final int time = 2131297590;
        public static final int title = 2131297594;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131231433;
        public static final int notification_bg = 2131231435;
        public static final int notification_bg_low = 2131231436;
        public static final int notification_bg_low_normal = 2131231437;
        public static final int notification_bg_low_pressed = 2131231438;
        public static final int notification_bg_normal = 2131231439;
        public static final int notification_bg_normal_pressed = 2131231440;
        public static final int notification_icon_background = 2131231442;
        public static final int notification_template_icon_bg = 2131231444;
        public static final int notification_template_icon_low_bg = 2131231445;
        public static final int notification_tile_bg = 2131231446;
        public static final int notify_panel_notification_icon_bg = 2131231447;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131165327;
        public static final int compat_button_inset_vertical_material = 2131165328;
        public static final int compat_button_padding_horizontal_material = 2131165329;
        public static final int compat_button_padding_vertical_material = 2131165330;
        public static final int compat_control_corner_material = 2131165331;
        public static final int notification_action_icon_size = 2131165431;
        public static final int notification_action_text_size = 2131165432;
        public static final int notification_big_circle_margin = 2131165433;
        public static final int notification_content_margin_start = 2131165434;
        public static final int notification_large_icon_height = 2131165435;
        public static final int notification_large_icon_width = 2131165436;
        public static final int notification_main_column_padding_top = 2131165437;
        public static final int notification_media_narrow_margin = 2131165438;
        public static final int notification_right_icon_size = 2131165439;
        public static final int notification_right_side_padding_top = 2131165440;
        public static final int notification_small_icon_background_padding = 2131165441;
        public static final int notification_small_icon_size_as_large = 2131165442;
        public static final int notification_subtext_size = 2131165443;
        public static final int notification_top_pad = 2131165446;
        public static final int notification_top_pad_large_text = 2131165447;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131099880;
        public static final int notification_icon_bg_color = 2131099881;
        public static final int notification_material_background_media_default_color = 2131099882;
        public static final int primary_text_default_material_dark = 2131099887;
        public static final int ripple_material_light = 2131099892;
        public static final int secondary_text_default_material_dark = 2131099895;
        public static final int secondary_text_default_material_light = 2131099896;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130969093;
        public static final int fontProviderAuthority = 2130969095;
        public static final int fontProviderCerts = 2130969096;
        public static final int fontProviderFetchStrategy = 2130969097;
        public static final int fontProviderFetchTimeout = 2130969098;
        public static final int fontProviderPackage = 2130969099;
        public static final int fontProviderQuery = 2130969100;
        public static final int fontStyle = 2130969101;
        public static final int fontWeight = 2130969102;
    }
}

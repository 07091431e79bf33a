package androidx.viewpager;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int alpha = 2130968624;
        public static int font = 2130969113;
        public static int fontProviderAuthority = 2130969115;
        public static int fontProviderCerts = 2130969116;
        public static int fontProviderFetchStrategy = 2130969118;
        public static int fontProviderFetchTimeout = 2130969119;
        public static int fontProviderPackage = 2130969120;
        public static int fontProviderQuery = 2130969121;
        public static int fontStyle = 2130969123;
        public static int fontVariationSettings = 2130969124;
        public static int fontWeight = 2130969125;
        public static int ttcIndex = 2130970004;
    }

    public static final class color {
        private color() {
        }

        public static int notification_action_color_filter = 2131100495;
        public static int notification_icon_bg_color = 2131100496;
        public static int ripple_material_light = 2131100510;
        public static int secondary_text_default_material_light = 2131100515;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int compat_button_inset_horizontal_material = 2131165954;
        public static int compat_button_inset_vertical_material = 2131165955;
        public static int compat_button_padding_horizontal_material = 2131165956;
        public static int compat_button_padding_vertical_material = 2131165957;
        public static int compat_control_corner_material = 2131165958;
        public static int compat_notification_large_icon_max_height = 2131165959;
        public static int compat_notification_large_icon_max_width = 2131165960;
        public static int notification_action_icon_size = 2131166698;
        public static int notification_action_text_size = 2131166699;
        public static int notification_big_circle_margin = 2131166700;
        public static int notification_content_margin_start = 2131166701;
        public static int notification_large_icon_height = 2131166702;
        public static int notification_large_icon_width = 2131166703;
        public static int notification_main_column_padding_top = 2131166704;
        public static int notification_media_narrow_margin = 2131166705;
        public static int notification_right_icon_size = 2131166706;
        public static int notification_right_side_padding_top = 2131166707;
        public static int notification_small_icon_background_padding = 2131166708;
        public static int notification_small_icon_size_as_large = 2131166709;
        public static int notification_subtext_size = 2131166710;
        public static int notification_top_pad = 2131166711;
        public static int notification_top_pad_large_text = 2131166712;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int notification_action_background = 2131231274;
        public static int notification_bg = 2131231275;
        public static int notification_bg_low = 2131231276;
        public static int notification_bg_low_normal = 2131231277;
        public static int notification_bg_low_pressed = 2131231278;
        public static int notification_bg_normal = 2131231279;
        public static int notification_bg_normal_pressed = 2131231280;
        public static int notification_icon_background = 2131231281;
        public static int notification_template_icon_bg = 2131231283;
        public static int notification_template_icon_low_bg = 2131231284;
        public static int notification_tile_bg = 2131231285;
        public static int notify_panel_notification_icon_bg = 2131231286;
    }

    public static final class id {
        private id() {
        }

        public static int action_container = 2131361860;
        public static int action_divider = 2131361863;
        public static int action_image = 2131361864;
        public static int action_text = 2131361872;
        public static int actions = 2131361873;
        public static int async = 2131361904;
        public static int blocking = 2131361931;
        public static int chronometer = 2131362013;
        public static int forever = 2131362291;
        public static int icon = 2131362324;
        public static int icon_group = 2131362326;
        public static int info = 2131362370;
        public static int italic = 2131362375;
        public static int line1 = 2131362427;
        public static int line3 = 2131362428;
        public static int normal = 2131362551;
        public static int notification_background = 2131362553;
        public static int notification_main_column = 2131362555;
        public static int notification_main_column_container = 2131362556;
        public static int right_icon = 2131362678;
        public static int right_side = 2131362679;
        public static int tag_transition_group = 2131362803;
        public static int tag_unhandled_key_event_manager = 2131362804;
        public static int tag_unhandled_key_listeners = 2131362805;
        public static int text = 2131362810;
        public static int text2 = 2131362812;
        public static int time = 2131362920;
        public static int title = 2131362927;
    }

    public static final class integer {
        private integer() {
        }

        public static int status_bar_notification_info_maxnum = 2131427398;
    }

    public static final class layout {
        private layout() {
        }

        public static int notification_action = 2131558675;
        public static int notification_action_tombstone = 2131558676;
        public static int notification_template_custom_big = 2131558685;
        public static int notification_template_icon_group = 2131558686;
        public static int notification_template_part_chronometer = 2131558690;
        public static int notification_template_part_time = 2131558691;
    }

    public static final class string {
        private string() {
        }

        public static int status_bar_notification_info_overflow = 2131951943;
    }

    public static final class style {
        private style() {
        }

        public static int TextAppearance_Compat_Notification = 2132017668;
        public static int TextAppearance_Compat_Notification_Info = 2132017669;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017671;
        public static int TextAppearance_Compat_Notification_Time = 2132017674;
        public static int TextAppearance_Compat_Notification_Title = 2132017676;
        public static int Widget_Compat_NotificationActionContainer = 2132018041;
        public static int Widget_Compat_NotificationActionText = 2132018042;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968624, 2130969238};
        public static int[] FontFamily = {2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969113, 2130969123, 2130969124, 2130969125, 2130970004};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};
    }
}

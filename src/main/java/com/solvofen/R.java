package com.solvofen;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int animation_rotate_clockwise = 2130771980;
        public static final int cycler_7 = 2130771993;
        public static final int flip_image = 2130772003;
        public static final int fwd_translate = 2130772005;
        public static final int rwd_translate = 2130772043;
        public static final int shake_pswd = 2130772044;
        public static final int slide_down = 2130772047;
        public static final int slide_out_down = 2130772048;
        public static final int slide_up = 2130772049;
        public static final int slide_up_dialog = 2130772050;
        public static final int slide_up_feelers = 2130772051;
        public static final int slide_up_login = 2130772052;
    }

    public static final class animator {
        private animator() {}

        public static final int flip_imag = 2130837511;
    }

    public static final class array {
        private array() {}

        public static final int language_list = 2130903041;
        public static final int ratingssort = 2130903042;
    }

    public static final class attr {
        private attr() {}

        public static final int autoScroll = 2130968649;
        public static final int border_color = 2130968719;
        public static final int border_overlay = 2130968720;
        public static final int border_width = 2130968721;
        public static final int card_color = 2130968783;
        public static final int centercircle_diammterer = 2130968846;
        public static final int chat_line_color = 2130968848;
        public static final int check_out_items = 2130968853;
        public static final int check_out_title = 2130968854;
        public static final int checkout_purchase_video_amount_color = 2130968867;
        public static final int checkout_purchase_video_desc_color = 2130968868;
        public static final int checkout_purchase_video_title_color = 2130968869;
        public static final int checkout_purchase_view_count_text_color = 2130968870;
        public static final int colorClickableText = 2130968928;
        public static final int colorOnPrimary = 2130968940;
        public static final int colorOnSurface = 2130968949;
        public static final int color_text_publish = 2130968987;
        public static final int comment_color = 2130969002;
        public static final int comment_color_text = 2130969003;
        public static final int comment_name_text = 2130969004;
        public static final int comment_text = 2130969005;
        public static final int comment_tv_color = 2130969006;
        public static final int dampingRatio = 2130969072;
        public static final int date_color = 2130969073;
        public static final int detail_page_color = 2130969089;
        public static final int detail_page_desc_color = 2130969090;
        public static final int detail_page_related_color = 2130969091;
        public static final int disabledCards = 2130969102;
        public static final int dotsClickable = 2130969112;
        public static final int dotsColor = 2130969113;
        public static final int dotsCornerRadius = 2130969114;
        public static final int dotsElevation = 2130969115;
        public static final int dotsSize = 2130969116;
        public static final int dotsSpacing = 2130969117;
        public static final int dotsStrokeColor = 2130969118;
        public static final int dotsStrokeWidth = 2130969119;
        public static final int dotsWidthFactor = 2130969120;
        public static final int draw_anticlockwise = 2130969126;
        public static final int drawableGravity = 2130969129;
        public static final int edit_text_color = 2130969150;
        public static final int enable_touch = 2130969158;
        public static final int fill_color = 2130969222;
        public static final int home_background_color = 2130969309;
        public static final int home_title_color = 2130969310;
        public static final int home_toolbar_color = 2130969311;
        public static final int icon_color = 2130969324;
        public static final int isInfinite = 2130969347;
        public static final int itemAspectRatio = 2130969355;
        public static final int like_color = 2130969478;
        public static final int line_color_theme = 2130969482;
        public static final int menu_bg = 2130969599;
        public static final int menu_bg_top = 2130969600;
        public static final int menu_icon_color = 2130969601;
        public static final int menu_text_color = 2130969602;
        public static final int message_bg_color = 2130969603;
        public static final int message_icon_close_color = 2130969604;
        public static final int message_layout_background = 2130969605;
        public static final int message_name_color = 2130969606;
        public static final int message_text_color = 2130969607;
        public static final int message_time_color = 2130969608;
        public static final int plan_amount = 2130969734;
        public static final int plan_color = 2130969735;
        public static final int plan_date = 2130969736;
        public static final int progressMode = 2130969765;
        public static final int progress_color = 2130969766;
        public static final int progress_startAngle = 2130969767;
        public static final int reply_close = 2130969799;
        public static final int reply_color = 2130969800;
        public static final int reply_comment = 2130969801;
        public static final int sb_background = 2130969812;
        public static final int sb_border_width = 2130969813;
        public static final int sb_button_color = 2130969814;
        public static final int sb_checked = 2130969815;
        public static final int sb_checked_color = 2130969816;
        public static final int sb_checkedbutton_color = 2130969817;
        public static final int sb_checkline_color = 2130969818;
        public static final int sb_checkline_width = 2130969819;
        public static final int sb_effect_duration = 2130969820;
        public static final int sb_enable_effect = 2130969821;
        public static final int sb_shadow_color = 2130969822;
        public static final int sb_shadow_effect = 2130969823;
        public static final int sb_shadow_offset = 2130969824;
        public static final int sb_shadow_radius = 2130969825;
        public static final int sb_show_indicator = 2130969826;
        public static final int sb_uncheck_color = 2130969827;
        public static final int sb_uncheckbutton_color = 2130969828;
        public static final int sb_uncheckcircle_color = 2130969829;
        public static final int sb_uncheckcircle_radius = 2130969830;
        public static final int sb_uncheckcircle_width = 2130969831;
        public static final int scrollInterval = 2130969840;
        public static final int section_divider_color = 2130969850;
        public static final int selectedDotColor = 2130969857;
        public static final int selectedDotsSize = 2130969858;
        public static final int separator = 2130969861;
        public static final int settings_desc_color = 2130969863;
        public static final int showTrimExpandedText = 2130969908;
        public static final int stiffness = 2130969995;
        public static final int stuckShadowDrawable = 2130969999;
        public static final int stuckShadowHeight = 2130970000;
        public static final int subscribe_item_color = 2130970007;
        public static final int switch_color = 2130970031;
        public static final int thumbnail_color = 2130970151;
        public static final int toolbar_color = 2130970186;
        public static final int toolbar_text_color = 2130970187;
        public static final int transaction_color = 2130970211;
        public static final int trimCollapsedText = 2130970221;
        public static final int trimExpandedText = 2130970222;
        public static final int trimLength = 2130970223;
        public static final int trimLines = 2130970224;
        public static final int trimMode = 2130970225;
        public static final int typeface = 2130970227;
        public static final int view_count_bg_color = 2130970254;
        public static final int viewpagerAspectRatio = 2130970255;
        public static final int wrap_content = 2130970283;
    }
}

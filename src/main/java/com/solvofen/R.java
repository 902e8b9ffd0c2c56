package com.solvofen;

// Generated resource class R: nested resource-id classes for layouts, menus, mipmaps,
// plurals, raw files and strings.
/** Application resources. */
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

    // Dimension resource ids.
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070051;
        public static final int activity_vertical_margin = 0x7f070052;
        public static final int button_horizontal_margin = 0x7f070056;
        public static final int button_text_size = 0x7f070057;
        public static final int edit_text = 0x7f0700a7;
        public static final int field_width_standard = 0x7f0700d6;
        public static final int gd_size_0 = 0x7f0700d7;
        public static final int gd_size_0_5 = 0x7f0700d8;
        public static final int gd_size_1 = 0x7f0700d9;
        public static final int gd_size_10 = 0x7f0700da;
        public static final int gd_size_100 = 0x7f0700db;
        public static final int gd_size_104 = 0x7f0700dc;
        public static final int gd_size_105 = 0x7f0700dd;
        public static final int gd_size_107 = 0x7f0700de;
        public static final int gd_size_11 = 0x7f0700df;
        public static final int gd_size_110 = 0x7f0700e0;
        public static final int gd_size_115 = 0x7f0700e1;
        public static final int gd_size_116 = 0x7f0700e2;
        public static final int gd_size_118 = 0x7f0700e3;
        public static final int gd_size_12 = 0x7f0700e4;
        public static final int gd_size_120 = 0x7f0700e5;
        public static final int gd_size_125 = 0x7f0700e6;
        public static final int gd_size_129 = 0x7f0700e7;
        public static final int gd_size_13 = 0x7f0700e8;
        public static final int gd_size_130 = 0x7f0700e9;
        public static final int gd_size_135 = 0x7f0700ea;
        public static final int gd_size_139 = 0x7f0700eb;
        public static final int gd_size_14 = 0x7f0700ec;
        public static final int gd_size_140 = 0x7f0700ed;
        public static final int gd_size_142 = 0x7f0700ee;
        public static final int gd_size_144 = 0x7f0700ef;
        public static final int gd_size_145 = 0x7f0700f0;
        public static final int gd_size_147 = 0x7f0700f1;
        public static final int gd_size_148 = 0x7f0700f2;
        public static final int gd_size_15 = 0x7f0700f3;
        public static final int gd_size_150 = 0x7f0700f4;
        public static final int gd_size_154 = 0x7f0700f5;
        public static final int gd_size_155 = 0x7f0700f6;
        public static final int gd_size_156 = 0x7f0700f7;
        public static final int gd_size_158 = 0x7f0700f8;
        public static final int gd_size_159 = 0x7f0700f9;
        public static final int gd_size_16 = 0x7f0700fa;
        public static final int gd_size_160 = 0x7f0700fb;
        public static final int gd_size_162 = 0x7f0700fc;
        public static final int gd_size_163 = 0x7f0700fd;
        public static final int gd_size_164 = 0x7f0700fe;
        public static final int gd_size_168 = 0x7f0700ff;
        public static final int gd_size_17 = 0x7f070100;
        public static final int gd_size_170 = 0x7f070101;
        public static final int gd_size_174 = 0x7f070102;
        public static final int gd_size_177 = 0x7f070103;
        public static final int gd_size_18 = 0x7f070104;
        public static final int gd_size_180 = 0x7f070105;
        public static final int gd_size_184 = 0x7f070106;
        public static final int gd_size_19 = 0x7f070107;
        public static final int gd_size_190 = 0x7f070108;
        public static final int gd_size_193 = 0x7f070109;
        public static final int gd_size_195 = 0x7f07010a;
        public static final int gd_size_2 = 0x7f07010b;
        public static final int gd_size_20 = 0x7f07010c;
        public static final int gd_size_200 = 0x7f07010d;
        public static final int gd_size_21 = 0x7f07010e;
        public static final int gd_size_210 = 0x7f07010f;
        public static final int gd_size_212 = 0x7f070110;
        public static final int gd_size_22 = 0x7f070111;
        public static final int gd_size_220 = 0x7f070112;
        public static final int gd_size_225 = 0x7f070113;
        public static final int gd_size_226 = 0x7f070114;
        public static final int gd_size_23 = 0x7f070115;
        public static final int gd_size_230 = 0x7f070116;
        public static final int gd_size_24 = 0x7f070117;
        public static final int gd_size_240 = 0x7f070118;
        public static final int gd_size_244 = 0x7f070119;
        public static final int gd_size_25 = 0x7f07011a;
        public static final int gd_size_250 = 0x7f07011b;
        public static final int gd_size_26 = 0x7f07011c;
        public static final int gd_size_260 = 0x7f07011d;
        public static final int gd_size_269 = 0x7f07011e;
        public static final int gd_size_27 = 0x7f07011f;
        public static final int gd_size_270 = 0x7f070120;
        public static final int gd_size_28 = 0x7f070121;
        public static final int gd_size_280 = 0x7f070122;
        public static final int gd_size_29 = 0x7f070123;
        public static final int gd_size_290 = 0x7f070124;
        public static final int gd_size_3 = 0x7f070125;
        public static final int gd_size_30 = 0x7f070126;
        public static final int gd_size_300 = 0x7f070127;
        public static final int gd_size_31 = 0x7f070128;
        public static final int gd_size_312 = 0x7f070129;
        public static final int gd_size_316 = 0x7f07012a;
        public static final int gd_size_32 = 0x7f07012b;
        public static final int gd_size_320 = 0x7f07012c;
        public static final int gd_size_327 = 0x7f07012d;
        public static final int gd_size_33 = 0x7f07012e;
        public static final int gd_size_330 = 0x7f07012f;
        public static final int gd_size_34 = 0x7f070130;
        public static final int gd_size_340 = 0x7f070131;
        public static final int gd_size_35 = 0x7f070132;
        public static final int gd_size_350 = 0x7f070133;
        public static final int gd_size_36 = 0x7f070134;
        public static final int gd_size_37 = 0x7f070135;
        public static final int gd_size_370 = 0x7f070136;
        public static final int gd_size_38 = 0x7f070137;
        public static final int gd_size_4 = 0x7f070138;
        public static final int gd_size_40 = 0x7f070139;
        public static final int gd_size_400 = 0x7f07013a;
        public static final int gd_size_41 = 0x7f07013b;
        public static final int gd_size_42 = 0x7f07013c;
        public static final int gd_size_43 = 0x7f07013d;
        public static final int gd_size_44 = 0x7f07013e;
        public static final int gd_size_45 = 0x7f07013f;
        public static final int gd_size_452 = 0x7f070140;
        public static final int gd_size_46 = 0x7f070141;
        public static final int gd_size_47 = 0x7f070142;
        public static final int gd_size_48 = 0x7f070143;
        public static final int gd_size_5 = 0x7f070144;
        public static final int gd_size_50 = 0x7f070145;
        public static final int gd_size_500 = 0x7f070146;
        public static final int gd_size_51 = 0x7f070147;
        public static final int gd_size_52 = 0x7f070148;
        public static final int gd_size_53 = 0x7f070149;
        public static final int gd_size_54 = 0x7f07014a;
        public static final int gd_size_55 = 0x7f07014b;
        public static final int gd_size_56 = 0x7f07014c;
        public static final int gd_size_6 = 0x7f07014d;
        public static final int gd_size_60 = 0x7f07014e;
        public static final int gd_size_62 = 0x7f07014f;
        public static final int gd_size_64 = 0x7f070150;
        public static final int gd_size_65 = 0x7f070151;
        public static final int gd_size_650 = 0x7f070152;
        public static final int gd_size_66 = 0x7f070153;
        public static final int gd_size_68 = 0x7f070154;
        public static final int gd_size_69 = 0x7f070155;
        public static final int gd_size_7 = 0x7f070156;
        public static final int gd_size_70 = 0x7f070157;
        public static final int gd_size_72 = 0x7f070158;
        public static final int gd_size_73 = 0x7f070159;
        public static final int gd_size_74 = 0x7f07015a;
        public static final int gd_size_75 = 0x7f07015b;
        public static final int gd_size_76 = 0x7f07015c;
        public static final int gd_size_77 = 0x7f07015d;
        public static final int gd_size_78 = 0x7f07015e;
        public static final int gd_size_79 = 0x7f07015f;
        public static final int gd_size_8 = 0x7f070160;
        public static final int gd_size_80 = 0x7f070161;
        public static final int gd_size_800 = 0x7f070162;
        public static final int gd_size_81 = 0x7f070163;
        public static final int gd_size_84 = 0x7f070164;
        public static final int gd_size_85 = 0x7f070165;
        public static final int gd_size_88 = 0x7f070166;
        public static final int gd_size_89 = 0x7f070167;
        public static final int gd_size_9 = 0x7f070168;
        public static final int gd_size_90 = 0x7f070169;
        public static final int gd_size_92 = 0x7f07016a;
        public static final int gd_size_94 = 0x7f07016b;
        public static final int gd_size_95 = 0x7f07016c;
        public static final int gd_size_96 = 0x7f07016d;
        public static final int gd_size_97 = 0x7f07016e;
        public static final int gd_size_98 = 0x7f07016f;
        public static final int gd_size_99 = 0x7f070170;
        public static final int gd_size_n2 = 0x7f070171;
        public static final int gd_size_n3 = 0x7f070172;
        public static final int grid_layout_margin_watchlist = 0x7f070174;
        public static final int header_text_top = 0x7f070175;
        public static final int height_58 = 0x7f070176;
        public static final int height_80 = 0x7f070177;
        public static final int icon_bottom_margin = 0x7f07017f;
        public static final int icon_top_margin = 0x7f070180;
        public static final int item_size = 0x7f070181;
        public static final int margin_end_20 = 0x7f070309;
        public static final int margin_start_20 = 0x7f07030a;
        public static final int material_text_size = 0x7f07032b;
        public static final int padding_10 = 0x7f07040e;
        public static final int padding_bottom_20 = 0x7f07040f;
        public static final int padding_end_10 = 0x7f070410;
        public static final int padding_top_10 = 0x7f070411;
        public static final int padding_top_20 = 0x7f070412;
        public static final int text_enter_details = 0x7f07042a;
        public static final int text_size_10 = 0x7f07042b;
        public static final int text_size_11 = 0x7f07042c;
        public static final int text_size_12 = 0x7f07042d;
        public static final int text_size_13 = 0x7f07042e;
        public static final int text_size_14 = 0x7f07042f;
        public static final int text_size_15 = 0x7f070430;
        public static final int text_size_16 = 0x7f070431;
        public static final int text_size_17 = 0x7f070432;
        public static final int text_size_18 = 0x7f070433;
        public static final int text_size_19 = 0x7f070434;
        public static final int text_size_20 = 0x7f070435;
        public static final int text_size_21 = 0x7f070436;
        public static final int text_size_22 = 0x7f070437;
        public static final int text_size_23 = 0x7f070438;
        public static final int text_size_24 = 0x7f070439;
        public static final int text_size_25 = 0x7f07043a;
        public static final int text_size_26 = 0x7f07043b;
        public static final int text_size_27 = 0x7f07043c;
        public static final int text_size_28 = 0x7f07043d;
        public static final int text_size_29 = 0x7f07043e;
        public static final int text_size_30 = 0x7f07043f;
        public static final int text_size_31 = 0x7f070440;
        public static final int text_size_32 = 0x7f070441;
        public static final int text_size_33 = 0x7f070442;
        public static final int text_size_34 = 0x7f070443;
        public static final int text_size_35 = 0x7f070444;
        public static final int text_size_5 = 0x7f070445;
        public static final int text_size_6 = 0x7f070446;
        public static final int text_size_7 = 0x7f070447;
        public static final int text_size_8 = 0x7f070448;
        public static final int text_size_9 = 0x7f070449;
        public static final int text_size_small = 0x7f07044a;
        public static final int text_thirteen = 0x7f07044b;
        public static final int text_top = 0x7f07044c;
        public static final int text_twelve = 0x7f07044d;
        public static final int title_bottom_margin = 0x7f07044e;
        public static final int width_54 = 0x7f070457;
        public static final int width_91 = 0x7f070458;
        public static final int yt_ripple_cut_dimension = 0x7f070459;

        private dimen() {}
    }

    // Drawable resource ids.
    public static final class drawable {
        public static final int audio_bg = 0x7f0801cb;
        public static final int audio_card_bg = 0x7f0801cc;
        public static final int audio_gradient = 0x7f0801cd;
        public static final int audio_image_bg = 0x7f0801ce;
        public static final int audio_img_bg = 0x7f0801cf;
        public static final int audio_label_background = 0x7f0801d0;
        public static final int audio_play_bg = 0x7f0801d1;
        public static final int audio_play_icon = 0x7f0801d2;
        public static final int audio_playing = 0x7f0801d3;
        public static final int avd_anim = 0x7f0801d4;
        public static final int backgound_divider = 0x7f0801da;
        public static final int backgound_offdivider = 0x7f0801db;
        public static final int backgound_offreport = 0x7f0801dc;
        public static final int backgound_report = 0x7f0801dd;
        public static final int backgound_rounded_episode = 0x7f0801de;
        public static final int backgound_rounded_studio = 0x7f0801df;
        public static final int backgound_rounded_top = 0x7f0801e0;
        public static final int backgroud_episodecard = 0x7f0801e1;
        public static final int backgroud_episodecard_active = 0x7f0801e2;
        public static final int background_banner_grandient_micro_series = 0x7f0801e3;
        public static final int background_blue_gradient = 0x7f0801e4;
        public static final int background_border_error = 0x7f0801e5;
        public static final int background_border_focused = 0x7f0801e6;
        public static final int background_border_normal = 0x7f0801e7;
        public static final int background_bulk_gradient = 0x7f0801e8;
        public static final int background_coin_unlock = 0x7f0801e9;
        public static final int background_comment_box = 0x7f0801ea;
        public static final int background_continue_watching = 0x7f0801eb;
        public static final int background_episode = 0x7f0801ec;
        public static final int background_episode_detail = 0x7f0801ed;
        public static final int background_error_text = 0x7f0801ee;
        public static final int background_gradient = 0x7f0801ef;
        public static final int background_gray_gradient = 0x7f0801f0;
        public static final int background_home_page_login = 0x7f0801f1;
        public static final int background_live_text = 0x7f0801f2;
        public static final int background_micro_series = 0x7f0801f3;
        public static final int background_micro_series_restriction = 0x7f0801f4;
        public static final int background_offdownload_rounded_top = 0x7f0801f5;
        public static final int background_order_bg = 0x7f0801f6;
        public static final int background_order_details_gradient = 0x7f0801f7;
        public static final int background_payment_bottom_sheet = 0x7f0801f8;
        public static final int background_player_epsidoe = 0x7f0801f9;
        public static final int background_player_gray = 0x7f0801fa;
        public static final int background_premium = 0x7f0801fb;
        public static final int background_premium_selected = 0x7f0801fc;
        public static final int background_rating_rounded_top = 0x7f0801fd;
        public static final int background_round_border_r5 = 0x7f0801fe;
        public static final int background_round_gray = 0x7f0801ff;
        public static final int background_rounded_red = 0x7f080200;
        public static final int background_rounded_top_black = 0x7f080201;
        public static final int background_secondary = 0x7f080202;
        public static final int background_selector = 0x7f080203;
        public static final int background_shadow = 0x7f080204;
        public static final int background_shadow_top = 0x7f080205;
        public static final int background_speed = 0x7f080206;
        public static final int background_toolbar_gradient = 0x7f080207;
        public static final int background_transaction_history = 0x7f080208;
        public static final int background_transaction_history_list = 0x7f080209;
        public static final int background_upgrade_bg = 0x7f08020a;
        public static final int background_white_rounded = 0x7f08020b;
        public static final int background_yellow_color = 0x7f08020c;
        public static final int banner_angle = 0x7f08020d;
        public static final int banner_background_gradient = 0x7f08020e;
        public static final int banner_half_separator = 0x7f08020f;
        public static final int banner_top_bg = 0x7f080210;
        public static final int banner_top_gradient = 0x7f080211;
        public static final int baseline_arrow_drop_down_24 = 0x7f080212;
        public static final int bg_almost_there_label = 0x7f080218;
        public static final int bg_best_value = 0x7f080219;
        public static final int bg_coin_offer_label = 0x7f08021a;
        public static final int bg_coin_selected = 0x7f08021b;
        public static final int bg_coin_un_selected = 0x7f08021c;
        public static final int bg_coin_unselect = 0x7f08021d;
        public static final int bg_coupon_apply = 0x7f08021e;
        public static final int bg_coupon_color = 0x7f08021f;
        public static final int bg_coupon_curve_left = 0x7f080220;
        public static final int bg_coupon_curve_right = 0x7f080221;
        public static final int bg_dashed_stroke_history = 0x7f080222;
        public static final int bg_grid_micro_series = 0x7f080223;
        public static final int bg_line_dashed_stroke = 0x7f080224;
        public static final int bg_logout_user = 0x7f080225;
        public static final int bg_rectangle = 0x7f080227;
        public static final int bg_rectangle_bottom_radius = 0x7f080228;
        public static final int bg_rectangle_plan = 0x7f080229;
        public static final int bg_rectangle_top_radius = 0x7f08022a;
        public static final int bg_rectangle_without_left = 0x7f08022b;
        public static final int bg_restore_purchases_button = 0x7f08022c;
        public static final int bg_schedule_timer = 0x7f08022d;
        public static final int bg_sheet_handle = 0x7f08022e;
        public static final int bg_stroke_red = 0x7f08022f;
        public static final int bg_subscribe_card = 0x7f080230;
        public static final int bg_unlock_card = 0x7f080231;
        public static final int bg_watch_ad = 0x7f080232;
        public static final int bg_xyz = 0x7f080233;
        public static final int border_circle_email_friends = 0x7f08023b;
        public static final int border_circle_messanger = 0x7f08023c;
        public static final int border_circle_whatsapp = 0x7f08023d;
        public static final int border_edittext = 0x7f08023e;
        public static final int border_friends = 0x7f08023f;
        public static final int border_friends_facebook = 0x7f080240;
        public static final int border_friends_messenger = 0x7f080241;
        public static final int border_more_friends = 0x7f080242;
        public static final int border_my_friends = 0x7f080243;
        public static final int border_rectangle_top = 0x7f080244;
        public static final int border_rectangular = 0x7f080245;
        public static final int border_rectangular_snackbar = 0x7f080246;
        public static final int border_transaction_details = 0x7f080247;
        public static final int bottom_border_edit_text = 0x7f080248;
        public static final int bottom_gradient_state_checked = 0x7f080249;
        public static final int bottom_sheet_ad_background = 0x7f08024a;
        public static final int bottom_sheet_background = 0x7f08024b;
        public static final int bottom_sheet_background_black = 0x7f08024c;
        public static final int bottom_sheet_rounded_corner = 0x7f08024d;
        public static final int bottom_sheet_scroll_lie = 0x7f08024e;
        public static final int btn_background_blue_border = 0x7f080252;
        public static final int bulk_bg = 0x7f08025b;
        public static final int button_blue_background = 0x7f08025c;
        public static final int button_blue_border = 0x7f08025d;
        public static final int button_gradient_background = 0x7f08025e;
        public static final int button_invite = 0x7f08025f;
        public static final int button_normal_background = 0x7f080260;
        public static final int button_selector = 0x7f080261;
        public static final int button_text_selector = 0x7f080262;
        public static final int card_rounded_corner = 0x7f080267;
        public static final int channel_bg_card = 0x7f08026e;
        public static final int channel_card_bg = 0x7f08026f;
        public static final int circle_edit_profile = 0x7f080271;
        public static final int circleindicator_round = 0x7f080272;
        public static final int circular_view_1 = 0x7f080273;
        public static final int clock_stopwatch_icon = 0x7f080276;
        public static final int close_circle = 0x7f080277;
        public static final int coin_btn_background = 0x7f08027b;
        public static final int coin_collect_now = 0x7f08027c;
        public static final int coin_gif = 0x7f08027d;
        public static final int coin_list_background_selected = 0x7f08027e;
        public static final int coin_list_background_un_selected = 0x7f08027f;
        public static final int coin_play_background = 0x7f080280;
        public static final int coin_price_selected = 0x7f080281;
        public static final int coin_price_un_selected = 0x7f080282;
        public static final int coin_soon_background = 0x7f080283;
        public static final int coin_watchnow_button = 0x7f080284;
        public static final int coming_soon_background = 0x7f08029c;
        public static final int comment_background = 0x7f08029d;
        public static final int count_eye = 0x7f0802b4;
        public static final int country_code_24 = 0x7f0802b5;
        public static final int coupon_applied_backgound = 0x7f0802b6;
        public static final int coupon_bg = 0x7f0802b7;
        public static final int creditcard = 0x7f0802b9;
        public static final int crown_ic = 0x7f0802ba;
        public static final int crown_icon = 0x7f0802bb;
        public static final int current_plan = 0x7f0802bd;
        public static final int current_plan_background = 0x7f0802be;
        public static final int custom_btn_offline = 0x7f0802bf;
        public static final int custom_btn_radio = 0x7f0802c0;
        public static final int custom_cursor = 0x7f0802c1;
        public static final int custom_drawable = 0x7f0802c2;
        public static final int custom_maturity_checkbox = 0x7f0802c3;
        public static final int custom_offline_checkbox = 0x7f0802c4;
        public static final int custom_profile_drawable = 0x7f0802c5;
        public static final int custom_progress_bar = 0x7f0802c6;
        public static final int custom_rating_bar = 0x7f0802c7;
        public static final int custom_switch = 0x7f0802c8;
        public static final int custom_switch_selector = 0x7f0802c9;
        public static final int custom_switch_thumb = 0x7f0802ca;
        public static final int custom_switch_track = 0x7f0802cb;
        public static final int custom_toast_view = 0x7f0802cc;
        public static final int dash_line = 0x7f0802d2;
        public static final int dashboard_bottom_menu_selector = 0x7f0802d3;
        public static final int dashed_horizontal_line = 0x7f0802d4;
        public static final int dashed_stroke = 0x7f0802d5;
        public static final int dashed_stroke_blue = 0x7f0802d6;
        public static final int delete_account_bg = 0x7f0802d8;
        public static final int delete_ic = 0x7f0802d9;
        public static final int delete_icon = 0x7f0802da;
        public static final int delete_rect = 0x7f0802db;
        public static final int detail_page_top = 0x7f0802e1;
        public static final int dot_background = 0x7f0802e6;
        public static final int edit_profile_icon = 0x7f0802e9;
        public static final int empty_star = 0x7f0802ed;
        public static final int episode_bottom_bg = 0x7f0802ee;
        public static final int episode_ppv_bg = 0x7f0802ef;
        public static final int error_triangle = 0x7f0802f2;
        public static final int exo_controls_shuffle = 0x7f0802f5;
        public static final int exo_lock_selector = 0x7f080326;
        public static final int exo_styled_controls_pause = 0x7f080338;
        public static final int exo_styled_controls_play = 0x7f080339;
        public static final int feeler_anim = 0x7f08034a;
        public static final int feeler_duration_background = 0x7f08034b;
        public static final int feeler_gif = 0x7f08034c;
        public static final int five_star_progress_bar = 0x7f08034e;
        public static final int full_star = 0x7f08044b;
        public static final int grad = 0x7f08045c;
        public static final int help_icon = 0x7f080461;
        public static final int home_banner = 0x7f080464;
        public static final int home_page_banner_background = 0x7f080465;
        public static final int home_page_subscription_bg = 0x7f080466;
        public static final int home_search_rounded_border = 0x7f080467;
        public static final int ic__20x117 = 0x7f08046b;
        public static final int ic__52x200 = 0x7f08046c;
        public static final int ic_activate_tv = 0x7f08046d;
        public static final int ic_ad_free = 0x7f08046e;
        public static final int ic_add_24 = 0x7f08046f;
        public static final int ic_add_circle_outline = 0x7f080470;
        public static final int ic_add_photo_24 = 0x7f080471;
        public static final int ic_all_episodes = 0x7f080472;
        public static final int ic_all_promos_seek_thumb = 0x7f080473;
        public static final int ic_announce = 0x7f080474;
        public static final int ic_app_logo = 0x7f080475;
        public static final int ic_arrow_back = 0x7f080476;
        public static final int ic_arrow_back_24px = 0x7f080477;
        public static final int ic_arrow_back_24px_black_white = 0x7f080478;
        public static final int ic_arrow_down = 0x7f08047a;
        public static final int ic_arrow_down_episode = 0x7f08047c;
        public static final int ic_arrow_drop_down_black_24dp = 0x7f08047d;
        public static final int ic_arrow_drop_down_episode_24dp = 0x7f08047e;
        public static final int ic_arrow_right = 0x7f08047f;
        public static final int ic_arrow_up = 0x7f080480;
        public static final int ic_arrow_white = 0x7f080481;
        public static final int ic_audience_reaction_all = 0x7f080482;
        public static final int ic_audience_reaction_color = 0x7f080483;
        public static final int ic_audience_reaction_icon = 0x7f080484;
        public static final int ic_audio = 0x7f080485;
        public static final int ic_audio_bg = 0x7f080486;
        public static final int ic_audio_empty = 0x7f080487;
        public static final int ic_audio_favorite_selector = 0x7f080488;
        public static final int ic_audio_like = 0x7f080489;
        public static final int ic_audio_off = 0x7f08048a;
        public static final int ic_audio_on = 0x7f08048b;
        public static final int ic_audio_place_holder = 0x7f08048c;
        public static final int ic_audio_playing_state = 0x7f08048d;
        public static final int ic_audio_un_like = 0x7f08048e;
        public static final int ic_back = 0x7f08048f;
        public static final int ic_background_banner_bottom = 0x7f080490;
        public static final int ic_profile_background = 0x7f080648;
        public static final int ic_profile_feelers = 0x7f080649;
        public static final int ic_profile_pic_menu = 0x7f08064a;
        public static final int ic_promo = 0x7f08064b;
        public static final int ic_promo_added = 0x7f08064c;
        public static final int ic_promo_guds_visible = 0x7f08064d;
        public static final int ic_promo_menu = 0x7f08064e;
        public static final int ic_promo_pause = 0x7f08064f;
        public static final int ic_promo_play = 0x7f080650;
        public static final int ic_promo_play_arrow = 0x7f080651;
        public static final int ic_promo_play_circle = 0x7f080652;
        public static final int ic_promo_player_paly = 0x7f080653;
        public static final int ic_promo_player_pause = 0x7f080654;
        public static final int ic_promo_share = 0x7f080655;
        public static final int ic_promo_share_new = 0x7f080656;
        public static final int ic_promo_type_selector = 0x7f080657;
        public static final int ic_promo_unselected = 0x7f080658;
        public static final int ic_promo_whatsapp_share = 0x7f080659;
        public static final int ic_promos = 0x7f08065a;
        public static final int ic_promos_background_gradient = 0x7f08065b;
        public static final int ic_quality_settings = 0x7f08065c;
        public static final int ic_radio = 0x7f08065d;
        public static final int ic_radio_on = 0x7f08065e;
        public static final int ic_rate_this = 0x7f08065f;
        public static final int ic_rate_this_theme = 0x7f080660;
        public static final int ic_rating = 0x7f080661;
        public static final int ic_rating_bar_comments_drawable = 0x7f080662;
        public static final int ic_rating_bar_drawable = 0x7f080663;
        public static final int ic_rating_comments_like = 0x7f080664;
        public static final int ic_rating_comments_unlike = 0x7f080665;
        public static final int ic_rating_description_background = 0x7f080666;
        public static final int ic_rating_empty = 0x7f080667;
        public static final int ic_rating_micro_bar_drawable = 0x7f080668;
        public static final int ic_rating_secondary = 0x7f080669;
        public static final int ic_rating_this_empty = 0x7f08066a;
        public static final int ic_rating_this_fill = 0x7f08066b;
        public static final int ic_rating_this_secondary = 0x7f08066c;
        public static final int ic_razorpay_logo = 0x7f08066d;
        public static final int ic_reaction_group = 0x7f08066e;
        public static final int ic_reaction_lol = 0x7f08066f;
        public static final int ic_reaction_love = 0x7f080670;
        public static final int ic_reaction_super = 0x7f080671;
        public static final int ic_recomand = 0x7f080672;
        public static final int ic_rectangle_6842__1_ = 0x7f080673;
        public static final int ic_rectangle_shape = 0x7f080674;
        public static final int ic_rectangle_stroke = 0x7f080675;
        public static final int ic_rectangle_stroke_notification = 0x7f080676;
        public static final int ic_rectangle_stroke_schedule = 0x7f080677;
        public static final int ic_rectangle_stroke_studio = 0x7f080678;
        public static final int ic_rectangle_stroke_yellow = 0x7f080679;
        public static final int ic_repeat_all = 0x7f08067a;
        public static final int ic_repeat_off = 0x7f08067b;
        public static final int ic_repeat_one = 0x7f08067c;
        public static final int ic_request_micro_series = 0x7f08067d;
        public static final int ic_resized_lol = 0x7f08067e;
        public static final int ic_resized_luv = 0x7f08067f;
        public static final int ic_resized_nah = 0x7f080680;
        public static final int ic_resized_omg = 0x7f080681;
        public static final int ic_resized_thumb_lol = 0x7f080682;
        public static final int ic_resized_thumb_luv = 0x7f080683;
        public static final int ic_resized_thumb_nah = 0x7f080684;
        public static final int ic_resized_thumb_omg = 0x7f080685;
        public static final int ic_resized_thumb_wow = 0x7f080686;
        public static final int ic_resized_wow = 0x7f080687;
        public static final int ic_resume_offline = 0x7f080688;
        public static final int ic_rewind_animation_01 = 0x7f080689;
        public static final int ic_rewind_animation_02 = 0x7f08068a;
        public static final int ic_rewind_animation_03 = 0x7f08068b;
        public static final int ic_rewind_animation_04 = 0x7f08068c;
        public static final int ic_rewind_animation_05 = 0x7f08068d;
        public static final int ic_rewind_animation_06 = 0x7f08068e;
        public static final int ic_rewind_animation_07 = 0x7f08068f;
        public static final int ic_rewind_animation_08 = 0x7f080690;
        public static final int ic_rewind_animation_09 = 0x7f080691;
        public static final int ic_rewind_animation_10 = 0x7f080692;
        public static final int ic_rewind_animation_11 = 0x7f080693;
        public static final int ic_rewind_animation_12 = 0x7f080694;
        public static final int ic_rewind_animation_13 = 0x7f080695;
        public static final int ic_rewind_backward_active = 0x7f080696;
        public static final int ic_rewind_backward_in_active = 0x7f080697;
        public static final int ic_right_arrow_white = 0x7f080698;
        public static final int ic_rounded_corner = 0x7f080699;
        public static final int ic_rupee_indian = 0x7f08069a;
        public static final int ic_schedule_time = 0x7f08069b;
        public static final int ic_schedule_time_footer = 0x7f08069c;
        public static final int ic_scheduled_icon_footer = 0x7f08069d;
        public static final int ic_screen_limit = 0x7f08069e;
        public static final int ic_search = 0x7f08069f;
        public static final int ic_search_black = 0x7f0806a0;
        public static final int ic_search_circular_background = 0x7f0806a2;
        public static final int ic_search_empty = 0x7f0806a3;
        public static final int ic_search_selected = 0x7f0806a4;
        public static final int ic_search_shocial = 0x7f0806a5;
        public static final int ic_search_un_selected = 0x7f0806a6;
        public static final int ic_seek_thumb = 0x7f0806a7;
        public static final int ic_select_paytm_background = 0x7f0806a8;
        public static final int ic_select_paytm_selected = 0x7f0806a9;
        public static final int ic_select_plan_background = 0x7f0806aa;
        public static final int ic_select_plan_coin_background = 0x7f0806ab;
        public static final int ic_select_plan_selected_background = 0x7f0806ac;
        public static final int ic_select_profile = 0x7f0806ad;
        public static final int ic_selected_checked_box = 0x7f0806ae;
        public static final int ic_selected_plan_selected_background_coin = 0x7f0806af;
        public static final int ic_selected_tab = 0x7f0806b0;
        public static final int ic_selected_tab_rating = 0x7f0806b1;
        public static final int ic_selection_done = 0x7f0806b2;
        public static final int ic_setting_thumb = 0x7f0806b3;
        public static final int ic_setting_track = 0x7f0806b4;
        public static final int ic_setting_track_disabled = 0x7f0806b5;
        public static final int ic_settings = 0x7f0806b6;
        public static final int ic_settings_new = 0x7f0806b7;
        public static final int ic_shadow = 0x7f0806b8;
        public static final int ic_share = 0x7f0806b9;
        public static final int ic_share_1 = 0x7f0806ba;
        public static final int ic_share_audio = 0x7f0806bb;
        public static final int ic_share_black = 0x7f0806bc;
        public static final int ic_share_new = 0x7f0806bd;
        public static final int ic_share_promo_new = 0x7f0806be;
        public static final int ic_share_scheduled_timer = 0x7f0806bf;
        public static final int ic_share_theme = 0x7f0806c0;
        public static final int ic_share_website = 0x7f0806c1;
        public static final int ic_share_white = 0x7f0806c2;
        public static final int ic_sho_creator = 0x7f0806c3;
        public static final int ic_sho_series_downloads = 0x7f0806c4;
        public static final int ic_shocial_brand_logo = 0x7f0806c5;
        public static final int ic_social_audio = 0x7f0806c6;
        public static final int ic_social_background = 0x7f0806c7;
        public static final int ic_social_connect = 0x7f0806c8;
        public static final int ic_social_search = 0x7f0806c9;
        public static final int ic_social_selected = 0x7f0806ca;
        public static final int ic_social_un_selected = 0x7f0806cb;
        public static final int ic_sort = 0x7f0806cc;
        public static final int ic_sort_by_24px = 0x7f0806cd;
        public static final int ic_speed_minus = 0x7f0806ce;
        public static final int ic_speed_plus = 0x7f0806cf;
        public static final int ic_splash_icon = 0x7f0806d0;
        public static final int ic_standardcheckout_bg = 0x7f0806d1;
        public static final int ic_standardcheckout_tick = 0x7f0806d2;
        public static final int ic_studio_background = 0x7f0806d3;
        public static final int ic_studio_banner = 0x7f0806d4;
        public static final int ic_studio_dp = 0x7f0806d5;
        public static final int ic_studio_empty_view_large = 0x7f0806d6;
        public static final int ic_studio_explore = 0x7f0806d7;
        public static final int ic_studio_selected = 0x7f0806d8;
        public static final int ic_studio_shadow = 0x7f0806d9;
        public static final int ic_studio_un_selected = 0x7f0806da;
        public static final int ic_subcscribe = 0x7f0806db;
        public static final int ic_subsciption_dismiss = 0x7f0806dc;
        public static final int ic_subscribe_micro_series = 0x7f0806dd;
        public static final int ic_subscribe_selected = 0x7f0806de;
        public static final int ic_subscribe_un_selected = 0x7f0806df;
        public static final int ic_subscription_currency = 0x7f0806e0;
        public static final int ic_subscription_header = 0x7f0806e1;
        public static final int ic_subtitle_audio = 0x7f0806e2;
        public static final int ic_subtitles = 0x7f0806e3;
        public static final int ic_success = 0x7f0806e4;
        public static final int ic_success_24 = 0x7f0806e5;
        public static final int ic_sucess = 0x7f0806e6;
        public static final int ic_sucess_report = 0x7f0806e7;
        public static final int ic_suffle_off = 0x7f0806e8;
        public static final int ic_suffle_on = 0x7f0806e9;
        public static final int ic_support = 0x7f0806ea;
        public static final int ic_swipe_up_bar = 0x7f0806eb;
        public static final int ic_tab_background = 0x7f0806ec;
        public static final int ic_tab_corner_radius = 0x7f0806ed;
        public static final int ic_tab_selected = 0x7f0806ee;
        public static final int ic_tab_un_selected = 0x7f0806ef;
        public static final int ic_tablayout_fill = 0x7f0806f0;
        public static final int ic_tele = 0x7f0806f1;
        public static final int ic_theater_image = 0x7f0806f2;
        public static final int ic_thumb_feeler_lol = 0x7f0806f3;
        public static final int ic_thumb_feeler_luv = 0x7f0806f4;
        public static final int ic_thumb_feeler_nan = 0x7f0806f5;
        public static final int ic_thumb_feeler_omg = 0x7f0806f6;
        public static final int ic_thumb_feeler_wow = 0x7f0806f7;
        public static final int ic_thumb_up = 0x7f0806f8;
        public static final int ic_thumb_up_18px = 0x7f0806f9;
        public static final int ic_thumb_up_24px = 0x7f0806fa;
        public static final int ic_thumb_up_tile2_un_selected = 0x7f0806fb;
        public static final int ic_tick = 0x7f0806fc;
        public static final int ic_tick_blue = 0x7f0806fd;
        public static final int ic_tick_circle = 0x7f0806fe;
        public static final int ic_tick_detail_page = 0x7f0806ff;
        public static final int ic_tick_detail_page_footer = 0x7f080700;
        public static final int ic_tick_detail_page_size = 0x7f080701;
        public static final int ic_tick_download = 0x7f080702;
        public static final int ic_tick_downloads = 0x7f080703;
        public static final int ic_tick_grey_color = 0x7f080704;
        public static final int ic_tick_offline = 0x7f080705;
        public static final int ic_tick_white = 0x7f080706;
        public static final int ic_ticket = 0x7f080707;
        public static final int ic_toggle_down = 0x7f080708;
        public static final int ic_toggle_up = 0x7f080709;
        public static final int ic_top_shadow = 0x7f08070a;
        public static final int ic_top_shadow_footer = 0x7f08070b;
        public static final int ic_top_to_bottom = 0x7f08070c;
        public static final int ic_transaction_empty = 0x7f08070d;
        public static final int ic_transaction_failed = 0x7f08070e;
        public static final int ic_transaction_success = 0x7f08070f;
        public static final int ic_twitter = 0x7f080710;
        public static final int ic_un_favourite_player = 0x7f080711;
        public static final int ic_union_15 = 0x7f080712;
        public static final int ic_unlock_coin = 0x7f080713;
        public static final int ic_unread_notification = 0x7f080714;
        public static final int ic_unselected_rating_small = 0x7f080715;
        public static final int ic_unselected_tab_rating = 0x7f080716;
        public static final int ic_unseleted_tab = 0x7f080717;
        public static final int ic_users = 0x7f080718;
        public static final int ic_video_empty = 0x7f080719;
        public static final int ic_video_limit = 0x7f08071a;
        public static final int ic_video_play = 0x7f08071b;
        public static final int ic_video_quality = 0x7f08071c;
        public static final int ic_view_more = 0x7f08071d;
        public static final int ic_view_sho = 0x7f08071e;
        public static final int ic_views_count = 0x7f08071f;
        public static final int ic_views_promo = 0x7f080720;
        public static final int ic_views_promo_visible = 0x7f080721;
        public static final int ic_voice_search_close = 0x7f080722;
        public static final int ic_volume_off = 0x7f080723;
        public static final int ic_volume_on = 0x7f080724;
        public static final int ic_mivavik_logo_splash = 0x7f080725;
        public static final int ic_mivavik_logo_splash_white = 0x7f080726;
        public static final int ic_walkthrough_blue = 0x7f080727;
        public static final int ic_walkthrough_icon = 0x7f080728;
        public static final int ic_walkthrough_rectangle = 0x7f080729;
        public static final int ic_warning = 0x7f08072a;
        public static final int ic_warning_player = 0x7f08072b;
        public static final int ic_watch_ads = 0x7f08072c;
        public static final int ic_watch_later = 0x7f08072d;
        public static final int ic_watch_later_background = 0x7f08072e;
        public static final int ic_watch_later_background_footer = 0x7f08072f;
        public static final int ic_watch_later_off = 0x7f080730;
        public static final int ic_watch_later_player = 0x7f080731;
        public static final int ic_watch_later_private = 0x7f080732;
        public static final int ic_watch_later_sho = 0x7f080733;
        public static final int ic_watch_later_sho_size = 0x7f080734;
        public static final int ic_watch_later_white = 0x7f080735;
        public static final int ic_watch_list = 0x7f080736;
        public static final int ic_watch_now_background = 0x7f080737;
        public static final int ic_watch_promo = 0x7f080738;
        public static final int ic_water_later_background_live_streaming = 0x7f080739;
        public static final int ic_water_mark = 0x7f08073a;
        public static final int ic_watermark_gud = 0x7f08073b;
        public static final int ic_web_series = 0x7f08073c;
        public static final int ic_whatsapp = 0x7f08073d;
        public static final int ic_whatsapp_new = 0x7f08073e;
        public static final int ic_white_arrow_left = 0x7f08073f;
        public static final int ic_with_out_image = 0x7f080740;
        public static final int ic_wow = 0x7f080741;
        public static final int icon_coin = 0x7f080743;
        public static final int icon_dotview = 0x7f080744;
        public static final int icon_nav = 0x7f080745;
        public static final int icon_profile_add = 0x7f080746;
        public static final int icon_question = 0x7f080747;
        public static final int image_rounded_corner = 0x7f08074c;
        public static final int image_view_rounded_corner = 0x7f08074d;
        public static final int info_circle = 0x7f080750;
        public static final int internet = 0x7f080751;
        public static final int iv_promos_gradient = 0x7f080757;
        public static final int layout_background_cornor = 0x7f080768;
        public static final int layout_ratings_star_drop_down = 0x7f080769;
        public static final int line_stroke = 0x7f08076d;
        public static final int line_vertical = 0x7f08076e;
        public static final int live_background = 0x7f08076f;
        public static final int live_controller_bg = 0x7f080770;
        public static final int live_gradient = 0x7f080771;
        public static final int live_label_background = 0x7f080772;
        public static final int live_pic = 0x7f080773;
        public static final int lock_episode_background = 0x7f080775;
        public static final int login_eye = 0x7f080776;
        public static final int login_eye_2 = 0x7f080777;
        public static final int login_facebook_background = 0x7f080778;
        public static final int login_google_background = 0x7f080779;
        public static final int mastercard = 0x7f08078e;
        public static final int maturity_btn_selected = 0x7f080799;
        public static final int maturity_btn_un_selected = 0x7f08079a;
        public static final int micro_full_star = 0x7f0807aa;
        public static final int micro_option_bg = 0x7f0807ab;
        public static final int micro_series_label_background = 0x7f0807ac;
        public static final int micro_series_reaction_bg = 0x7f0807ad;
        public static final int microseries_bottom_bg = 0x7f0807ae;
        public static final int microseries_image_bg = 0x7f0807af;
        public static final int my_compound_button_color_selector = 0x7f0807f2;
        public static final int my_likes_radio_btn_background = 0x7f0807f3;
        public static final int navigation_text_color = 0x7f0807f7;
        public static final int notify_me_icon = 0x7f08080b;
        public static final int offline_checkbox = 0x7f080811;
        public static final int offline_img = 0x7f080812;
        public static final int option_bg = 0x7f080814;
        public static final int otp_bg_rounded = 0x7f080815;
        public static final int otp_vertcal_line = 0x7f080816;
        public static final int outer_img_bg = 0x7f080817;
        public static final int outer_layer_img = 0x7f080818;
        public static final int outer_profile_add = 0x7f080819;
        public static final int outer_profile_img = 0x7f08081a;
        public static final int overall_micro_star = 0x7f08081b;
        public static final int overall_un_fill_star = 0x7f08081c;
        public static final int pause = 0x7f08081e;
        public static final int payment_btn_background = 0x7f08081f;
        public static final int payment_card_type = 0x7f080820;
        public static final int payment_failure = 0x7f080821;
        public static final int payment_rectangular_border = 0x7f080822;
        public static final int payment_rounded_background = 0x7f080823;
        public static final int payment_success = 0x7f080824;
        public static final int paywall_button_background = 0x7f080825;
        public static final int pin_eye = 0x7f08082a;
        public static final int pin_eye_off = 0x7f08082b;
        public static final int play = 0x7f08082f;
        public static final int player_seek_bg = 0x7f080830;
        public static final int player_settings_background = 0x7f080831;
        public static final int poster1 = 0x7f080834;
        public static final int poster4 = 0x7f080835;
        public static final int premium_bg = 0x7f080838;
        public static final int profile_bg_add = 0x7f080839;
        public static final int profile_edit_add = 0x7f08083a;
        public static final int progresbar_four_star = 0x7f08083b;
        public static final int progresbar_rating_star = 0x7f08083c;
        public static final int progress = 0x7f08083d;
        public static final int progress_bar_background_theme = 0x7f08083e;
        public static final int progress_bar_horizontal = 0x7f08083f;
        public static final int progress_bar_horizontal_bottom = 0x7f080840;
        public static final int progress_one_bar = 0x7f080841;
        public static final int progress_three_bar = 0x7f080842;
        public static final int progress_two_bar = 0x7f080843;
        public static final int progressbar_background = 0x7f080844;
        public static final int promo_icon = 0x7f080845;
        public static final int promos_background = 0x7f080846;
        public static final int quality_icon = 0x7f08084c;
        public static final int rating_bar_empty = 0x7f08084d;
        public static final int rating_bar_fill = 0x7f08084e;
        public static final int rating_tab_selected_icon = 0x7f08084f;
        public static final int ratingbar_empty = 0x7f080850;
        public static final int ratingbar_fill = 0x7f080851;
        public static final int reaction_user_background = 0x7f080853;
        public static final int recommanded_plan = 0x7f080854;
        public static final int recommanded_plan_coin = 0x7f080855;
        public static final int red_cornor_bg = 0x7f080856;
        public static final int res_checked_checkbox_player = 0x7f080857;
        public static final int res_popup_dialog_background = 0x7f080858;
        public static final int res_ripple_effect = 0x7f080859;
        public static final int res_selector_track_dialog_background = 0x7f08085a;
        public static final int res_subscribe_button = 0x7f08085b;
        public static final int resume_cta_button_bg = 0x7f08085c;
        public static final int resume_cta_button_bg_footer = 0x7f08085d;
        public static final int right_arrow = 0x7f08085e;
        public static final int rounded_bg = 0x7f080860;
        public static final int rounded_corner_coin = 0x7f080861;
        public static final int sample_img = 0x7f08086f;
        public static final int schedule_background = 0x7f080872;
        public static final int screen_img = 0x7f080873;
        public static final int screen_limit_img = 0x7f080874;
        public static final int search_background = 0x7f080879;
        public static final int seasone_sp_bg = 0x7f08087a;
        public static final int secondary_progress = 0x7f08087b;
        public static final int select_plan_background = 0x7f08087c;
        public static final int series_label_background = 0x7f08087d;
        public static final int setting_bg = 0x7f08087e;
        public static final int setting_tick_resized = 0x7f08087f;
        public static final int settings_back_ic = 0x7f080880;
        public static final int sho_detail_reaction_background = 0x7f080883;
        public static final int sho_detail_skeleton_reaction_background = 0x7f080884;
        public static final int sho_label_background = 0x7f080885;
        public static final int sho_series_gif = 0x7f080886;
        public static final int show_password_selector = 0x7f080887;
        public static final int show_profile_bg = 0x7f080888;
        public static final int skeleton_circular_loading = 0x7f08088c;
        public static final int skeleton_drawable_loading = 0x7f08088d;
        public static final int skeleton_loading = 0x7f08088e;
        public static final int speed_control_bg = 0x7f080893;
        public static final int spinner_border = 0x7f080894;
        public static final int spinner_drop_down_background = 0x7f080895;
        public static final int splash_logo = 0x7f080896;
        public static final int splash_screen_launcher = 0x7f080897;
        public static final int spring_dot_background = 0x7f080898;
        public static final int spring_dot_stroke_background = 0x7f080899;
        public static final int studio_detail_gradient = 0x7f08089d;
        public static final int studio_gif = 0x7f08089e;
        public static final int studio_gradient = 0x7f08089f;
        public static final int studio_image_bg = 0x7f0808a0;
        public static final int studio_label_background = 0x7f0808a1;
        public static final int studio_rounded_corner = 0x7f0808a2;
        public static final int subscribe_bg = 0x7f0808a3;
        public static final int subscribe_btn_background = 0x7f0808a4;
        public static final int subscribe_txt = 0x7f0808a5;
        public static final int subscriber_background = 0x7f0808a6;
        public static final int subscriber_background_light = 0x7f0808a7;
        public static final int subtitle_icon = 0x7f0808a8;
        public static final int switch_bg = 0x7f0808aa;
        public static final int switch_grid_icon = 0x7f0808ab;
        public static final int switch_list_icon = 0x7f0808ac;
        public static final int switch_selected_icon = 0x7f0808ad;
        public static final int tab_background = 0x7f0808b1;
        public static final int tab_default_color = 0x7f0808b2;
        public static final int tab_rounded_corner = 0x7f0808b3;
        public static final int tab_rounded_corner_bakcground = 0x7f0808b4;
        public static final int tab_selected_color = 0x7f0808b5;
        public static final int tab_selector = 0x7f0808b6;
        public static final int test1 = 0x7f0808b9;
        public static final int test2 = 0x7f0808ba;
        public static final int text_selector = 0x7f0808bc;
        public static final int text_speed_selector = 0x7f0808bd;
        public static final int thumb_background_transparent = 0x7f0808c0;
        public static final int tick_unselect = 0x7f0808c1;
        public static final int tool_tip = 0x7f0808c8;
        public static final int trail_bg = 0x7f0808cc;
        public static final int transcation_failure = 0x7f0808cd;
        public static final int txt_selector_my_likes = 0x7f080929;
        public static final int un_fill_star = 0x7f08092d;
        public static final int upgrade_bg = 0x7f08092e;
        public static final int upgrade_section_bg = 0x7f08092f;
        public static final int upload_restriction_img = 0x7f080930;
        public static final int view_pager_background = 0x7f080939;
        public static final int voice_ic = 0x7f08093b;
        public static final int walkthrough_1 = 0x7f08093d;
        public static final int walkthrough_2 = 0x7f08093e;
        public static final int warning_ic = 0x7f08093f;
        public static final int watch_now_private = 0x7f080940;
        public static final int whats_icon = 0x7f080942;
        public static final int white_live = 0x7f080943;
        public static final int yt_forward_animation = 0x7f080948;
        public static final int yt_forward_ripple = 0x7f080949;
        public static final int yt_forward_view = 0x7f08094a;
        public static final int yt_rewind_animation = 0x7f08094b;
        public static final int yt_rewind_ripple = 0x7f08094c;
        public static final int yt_rewind_view = 0x7f08094d;

        private drawable() {}
    }

    public static final class font {
        private font() {}

        public static final int bungee_regular = 0x7f090000;
        public static final int ibm_bold = 0x7f090001;
        public static final int ibm_medium = 0x7f090002;
        public static final int ibm_regular = 0x7f090003;
        public static final int ibm_semibold = 0x7f090004;
        public static final int metropolis_bold = 0x7f090006;
        public static final int metropolis_light = 0x7f090007;
        public static final int metropolis_medium = 0x7f090008;
        public static final int metropolis_regular = 0x7f090009;
        public static final int poppins_bold = 0x7f09000a;
        public static final int poppins_light = 0x7f09000b;
        public static final int poppins_medium = 0x7f09000c;
        public static final int poppins_regular = 0x7f09000d;
        public static final int poppins_semi_bold = 0x7f09000e;
        public static final int rubik_bold = 0x7f090010;
        public static final int rubik_medium = 0x7f090011;
        public static final int rubik_semibold = 0x7f090012;
        public static final int sofia_pro_bold = 0x7f090013;
        public static final int sofia_pro_light = 0x7f090014;
        public static final int sofia_pro_medium = 0x7f090015;
        public static final int sofia_pro_regular = 0x7f090016;
        public static final int sofia_pro_semi_bold = 0x7f090017;
        public static final int sofia_pro_ultra_bold = 0x7f090018;
    }

    public static final class id {
        private id() {}
        public static final int SeriesName = 0x7f0a0048;
        public static final int access_validity = 0x7f0a0059;
        public static final int accessibilities = 0x7f0a005a;
        public static final int add_user_name = 0x7f0a0094;
        public static final int added_coin_after_payment = 0x7f0a0095;
        public static final int after_email_hideouts = 0x7f0a0098;
        public static final int all_selector = 0x7f0a009d;
        public static final int allow_permission = 0x7f0a009e;
        public static final int appCompatImageView2 = 0x7f0a00a9;
        public static final int app_bar_layout = 0x7f0a00aa;
        public static final int app_bar_layout_setting = 0x7f0a00ab;
        public static final int app_img = 0x7f0a00ac;
        public static final int app_logo = 0x7f0a00ad;
        public static final int app_logo_marker = 0x7f0a00ae;
        public static final int artist_name = 0x7f0a00b0;
        public static final int audience_header = 0x7f0a00b3;
        public static final int audience_rating_section = 0x7f0a00b4;
        public static final int audience_reaction = 0x7f0a00b5;
        public static final int audio_controller = 0x7f0a00b6;
        public static final int audio_favourite = 0x7f0a00b7;
        public static final int audio_frame_layout = 0x7f0a00b8;
        public static final int audio_section = 0x7f0a00b9;
        public static final int audio_selector = 0x7f0a00ba;
        public static final int audio_share = 0x7f0a00bb;
        public static final int audio_subtitle_parent = 0x7f0a00bc;
        public static final int audio_track = 0x7f0a00bd;
        public static final int back = 0x7f0a00c3;
        public static final int back_change_icon = 0x7f0a00c4;
        public static final int back_ground_shadow = 0x7f0a00c5;
        public static final int back_icon = 0x7f0a00c6;
        public static final int back_internet = 0x7f0a00c7;
        public static final int back_to_home = 0x7f0a00c8;
        public static final int back_watchlist = 0x7f0a00c9;
        public static final int background = 0x7f0a00ca;
        public static final int background_gray = 0x7f0a00cb;
        public static final int banner = 0x7f0a00cc;
        public static final int banner_parent = 0x7f0a00cd;
        public static final int banner_section = 0x7f0a00ce;
        public static final int banner_shocial = 0x7f0a00cf;
        public static final int banner_studio = 0x7f0a00d0;
        public static final int barrier2 = 0x7f0a00d2;
        public static final int billling_email = 0x7f0a00d7;
        public static final int blur_background = 0x7f0a00d9;
        public static final int bottomConstraintLayout = 0x7f0a00dd;
        public static final int bottomText = 0x7f0a00de;
        public static final int bottom_gradient = 0x7f0a00df;
        public static final int bottom_navigation_view = 0x7f0a00e0;
        public static final int bottom_player_section = 0x7f0a00e1;
        public static final int btn_allow_permission = 0x7f0a00ed;
        public static final int btn_cancel = 0x7f0a00ee;
        public static final int btn_continue_page = 0x7f0a00ef;
        public static final int btn_empty_all = 0x7f0a00f0;
        public static final int btn_invite_by_email = 0x7f0a00f1;
        public static final int btn_layout = 0x7f0a00f2;
        public static final int btn_login = 0x7f0a00f3;
        public static final int btn_offline_ok = 0x7f0a00f4;
        public static final int btn_ok = 0x7f0a00f5;
        public static final int btn_pay = 0x7f0a00f6;
        public static final int btn_plan = 0x7f0a00f7;
        public static final int btn_rate = 0x7f0a00f8;
        public static final int btn_rate_static = 0x7f0a00f9;
        public static final int btn_retry_api = 0x7f0a00fa;
        public static final int btn_shocial_sync = 0x7f0a00fb;
        public static final int btn_submit = 0x7f0a00fc;
        public static final int btn_subscription = 0x7f0a00fd;
        public static final int buffer_progress = 0x7f0a00fe;
        public static final int bulk_divider = 0x7f0a00ff;
        public static final int buttonPayPaytm = 0x7f0a0102;
        public static final int button_pay_upi = 0x7f0a0103;
        public static final int button_reset_login = 0x7f0a0104;
        public static final int button_sign_out = 0x7f0a0105;
        public static final int button_verify_otp = 0x7f0a0106;
        public static final int cancel = 0x7f0a010d;
        public static final int cancel_details = 0x7f0a0110;
        public static final int cancel_policy = 0x7f0a0111;
        public static final int cardView = 0x7f0a0112;
        public static final int cardView2 = 0x7f0a0113;
        public static final int cardView3 = 0x7f0a0114;
        public static final int cardView4 = 0x7f0a0115;
        public static final int cardView5 = 0x7f0a0116;
        public static final int cardView6 = 0x7f0a0117;
        public static final int cardView_loading = 0x7f0a0119;
        public static final int cardView_private = 0x7f0a011a;
        public static final int cardView_tab = 0x7f0a011b;
        public static final int card_number = 0x7f0a011c;
        public static final int card_profile = 0x7f0a011d;
        public static final int card_view = 0x7f0a011e;
        public static final int cardlayout = 0x7f0a011f;
        public static final int cast_section = 0x7f0a0121;
        public static final int caste_name = 0x7f0a0122;
        public static final int casting_section = 0x7f0a0123;
        public static final int cb_select_lang = 0x7f0a0124;
        public static final int cc_amount = 0x7f0a0125;
        public static final int cc_bottom = 0x7f0a0126;
        public static final int cc_controller_section = 0x7f0a0127;
        public static final int cc_heading = 0x7f0a0128;
        public static final int cc_pause_play = 0x7f0a0129;
        public static final int cc_player = 0x7f0a012a;
        public static final int cc_support_us = 0x7f0a012b;
        public static final int center_image = 0x7f0a0130;
        public static final int change_phone_text = 0x7f0a0135;
        public static final int change_text = 0x7f0a0136;
        public static final int channel_selector = 0x7f0a0137;
        public static final int checkedTextView = 0x7f0a013a;
        public static final int checkout_back = 0x7f0a013b;
        public static final int checkout_buy_button = 0x7f0a013c;
        public static final int checkout_close = 0x7f0a013d;
        public static final int checkout_close_icon = 0x7f0a013e;
        public static final int checkout_continue = 0x7f0a013f;
        public static final int checkout_details = 0x7f0a0140;
        public static final int checkout_movie_genre = 0x7f0a0141;
        public static final int checkout_movie_title = 0x7f0a0142;
        public static final int checkout_total_amount = 0x7f0a0143;
        public static final int child_parent_view = 0x7f0a0144;
        public static final int choose_email = 0x7f0a0145;
        public static final int choose_phone = 0x7f0a0146;
        public static final int cl1 = 0x7f0a0149;
        public static final int clAdContent = 0x7f0a014a;
        public static final int clBestValueContent = 0x7f0a014b;
        public static final int clBestValueContentMain = 0x7f0a014c;
        public static final int clCancel = 0x7f0a014d;
        public static final int clCoinContent = 0x7f0a014e;
        public static final int clContinueWatchContent = 0x7f0a014f;
        public static final int clDeviceLimit = 0x7f0a0150;
        public static final int clHdStream = 0x7f0a0151;
        public static final int clLiveStreamLimit = 0x7f0a0152;
        public static final int clNoAds = 0x7f0a0153;
        public static final int clOfflineLimit = 0x7f0a0154;
        public static final int clPayContent = 0x7f0a0155;
        public static final int clPaymentContent = 0x7f0a0156;
        public static final int clScreenLimit = 0x7f0a0157;
        public static final int clSubUnlockNow = 0x7f0a0158;
        public static final int clSubscribeCard = 0x7f0a0159;
        public static final int clSubscriptionContent = 0x7f0a015a;
        public static final int clTryAgainContent = 0x7f0a015b;
        public static final int clUnlockContent = 0x7f0a015c;
        public static final int clUnlockNow = 0x7f0a015d;
        public static final int clVideoLimit = 0x7f0a015e;
        public static final int clWatchAd = 0x7f0a015f;
        public static final int clWatchAdLimit = 0x7f0a0160;
        public static final int cl_audience_arting = 0x7f0a0161;
        public static final int cl_banner_empty_data = 0x7f0a0162;
        public static final int cl_casting_mini_view = 0x7f0a0163;
        public static final int cl_clap = 0x7f0a0164;
        public static final int cl_coin_section = 0x7f0a0165;
        public static final int cl_coupon_code = 0x7f0a0166;
        public static final int cl_coupon_text = 0x7f0a0167;
        public static final int cl_details_main = 0x7f0a0168;
        public static final int cl_details_shimmer = 0x7f0a0169;
        public static final int cl_failed_text = 0x7f0a016a;
        public static final int cl_favorite_section = 0x7f0a016b;
        public static final int cl_feelers_parent = 0x7f0a016c;
        public static final int cl_invite_by_email = 0x7f0a016d;
        public static final int cl_invite_more = 0x7f0a016e;
        public static final int cl_locked_layout = 0x7f0a016f;
        public static final int cl_main = 0x7f0a0170;
        public static final int cl_message = 0x7f0a0171;
        public static final int cl_notify_parent = 0x7f0a0172;
        public static final int cl_parent_coin_balance = 0x7f0a0173;
        public static final int cl_payment = 0x7f0a0174;
        public static final int cl_payment_failed = 0x7f0a0175;
        public static final int cl_payment_head = 0x7f0a0176;
        public static final int cl_payment_message = 0x7f0a0177;
        public static final int cl_payment_reward = 0x7f0a0178;
        public static final int cl_payment_round = 0x7f0a0179;
        public static final int cl_payment_section = 0x7f0a017a;
        public static final int cl_paytm = 0x7f0a017b;
        public static final int cl_profile = 0x7f0a017c;
        public static final int cl_promos_title_parent = 0x7f0a017d;
        public static final int cl_razorpay = 0x7f0a017e;
        public static final int cl_scheduled_on = 0x7f0a017f;
        public static final int cl_select_english = 0x7f0a0180;
        public static final int cl_select_lang = 0x7f0a0181;
        public static final int cl_select_portuguese = 0x7f0a0182;
        public static final int cl_shimmer_banner = 0x7f0a0183;
        public static final int cl_timer = 0x7f0a0184;
        public static final int cl_trans_failed = 0x7f0a0185;
        public static final int cl_trans_success = 0x7f0a0186;
        public static final int cl_tv_live = 0x7f0a0187;
        public static final int cl_watchlist = 0x7f0a0188;
        public static final int clear_button = 0x7f0a018a;
        public static final int coin_footer_section = 0x7f0a0190;
        public static final int coin_gif = 0x7f0a0191;
        public static final int coin_section = 0x7f0a0192;
        public static final int coin_section_empty = 0x7f0a0193;
        public static final int coin_section_footer = 0x7f0a0194;
        public static final int collapse_toolbar = 0x7f0a0196;
        public static final int collect_now = 0x7f0a0197;
        public static final int coming_soon = 0x7f0a01a2;
        public static final int comment_edt = 0x7f0a01a3;
        public static final int comment_info = 0x7f0a01a4;
        public static final int confirm_password = 0x7f0a01a7;
        public static final int cons_layout = 0x7f0a01a9;
        public static final int constraintLayout = 0x7f0a01ab;
        public static final int constraintLayout10 = 0x7f0a01ac;
        public static final int constraintLayout11 = 0x7f0a01ad;
        public static final int constraintLayout12 = 0x7f0a01ae;
        public static final int constraintLayout13 = 0x7f0a01af;
        public static final int constraintLayout14 = 0x7f0a01b0;
        public static final int constraintLayout15 = 0x7f0a01b1;
        public static final int constraintLayout16 = 0x7f0a01b2;
        public static final int constraintLayout17 = 0x7f0a01b3;
        public static final int constraintLayout18 = 0x7f0a01b4;
        public static final int constraintLayout19 = 0x7f0a01b5;
        public static final int constraintLayout2 = 0x7f0a01b6;
        public static final int constraintLayout20 = 0x7f0a01b7;
        public static final int constraintLayout4 = 0x7f0a01b8;
        public static final int constraintLayout5 = 0x7f0a01b9;
        public static final int constraintLayout6 = 0x7f0a01ba;
        public static final int constraintLayout7 = 0x7f0a01bb;
        public static final int constraintLayout8 = 0x7f0a01bc;
        public static final int constraintLayout9 = 0x7f0a01bd;
        public static final int contact_info = 0x7f0a01be;
        public static final int contact_info_email = 0x7f0a01bf;
        public static final int contact_name = 0x7f0a01c0;
        public static final int contact_num = 0x7f0a01c1;
        public static final int controller_group = 0x7f0a01c7;
        public static final int count_text = 0x7f0a01ca;
        public static final int count_type = 0x7f0a01cb;
        public static final int coupon_code_txt = 0x7f0a01ce;
        public static final int coupon_txt = 0x7f0a01cf;
        public static final int crown_badge = 0x7f0a01d1;
        public static final int crown_icon = 0x7f0a01d2;
        public static final int crown_img = 0x7f0a01d3;
        public static final int currentPlanCost = 0x7f0a01d4;
        public static final int currentPlanCostTxt = 0x7f0a01d5;
        public static final int currentPlanTitle = 0x7f0a01d6;
        public static final int currentPlanTxt = 0x7f0a01d7;
        public static final int current_episode_count = 0x7f0a01d9;
        public static final int custom_toast_message = 0x7f0a01e6;
        public static final int cv_coin = 0x7f0a01e8;
        public static final int cv_coin_image = 0x7f0a01e9;
        public static final int cv_count = 0x7f0a01ea;
        public static final int cv_drop_down = 0x7f0a01eb;
        public static final int cv_follow_studio = 0x7f0a01ec;
        public static final int cv_following_state = 0x7f0a01ed;
        public static final int cv_notify_header = 0x7f0a01ee;
        public static final int cv_parent = 0x7f0a01ef;
        public static final int cv_play_triler = 0x7f0a01f0;
        public static final int cv_poster_image = 0x7f0a01f1;
        public static final int cv_private_poster_image = 0x7f0a01f2;
        public static final int cv_private_studio_poster_image = 0x7f0a01f3;
        public static final int cv_private_watch_now = 0x7f0a01f4;
        public static final int cv_profile = 0x7f0a01f5;
        public static final int cv_profile_picture = 0x7f0a01f6;
        public static final int cv_promo = 0x7f0a01f7;
        public static final int cv_promo_parent = 0x7f0a01f8;
        public static final int cv_rating_movie_name = 0x7f0a01f9;
        public static final int cv_request_release = 0x7f0a01fa;
        public static final int cv_search = 0x7f0a01fb;
        public static final int cv_search_studio = 0x7f0a01fc;
        public static final int cv_share = 0x7f0a01fd;
        public static final int cv_share_header = 0x7f0a01fe;
        public static final int cv_share_header_footer = 0x7f0a01ff;
        public static final int cv_sho_image = 0x7f0a0200;
        public static final int cv_sho_series = 0x7f0a0201;
        public static final int cv_sms_invite = 0x7f0a0202;
        public static final int cv_studio_image = 0x7f0a0203;
        public static final int cv_toolbar_share = 0x7f0a0204;
        public static final int cv_toolbar_type = 0x7f0a0205;
        public static final int cv_trending_studios = 0x7f0a0206;
        public static final int cv_type = 0x7f0a0207;
        public static final int cv_type_downloads = 0x7f0a0208;
        public static final int cv_type_payment = 0x7f0a0209;
        public static final int cv_watch_free = 0x7f0a020a;
        public static final int cv_watch_later = 0x7f0a020b;
        public static final int cv_watch_later_footer = 0x7f0a020c;
        public static final int cv_watch_later_head = 0x7f0a020d;
        public static final int cv_watch_later_header = 0x7f0a020e;
        public static final int cvv = 0x7f0a020f;
        public static final int dashed_view = 0x7f0a0211;
        public static final int dashes = 0x7f0a0212;
        public static final int datePicker = 0x7f0a0214;
        public static final int days_layout = 0x7f0a0216;
        public static final int days_view = 0x7f0a0217;
        public static final int default_banner_viewpager = 0x7f0a021c;
        public static final int default_checkbox_viewgroup = 0x7f0a021d;
        public static final int default_image = 0x7f0a021e;
        public static final int delete_account_title = 0x7f0a021f;
        public static final int delete_button = 0x7f0a0220;
        public static final int delete_constarint = 0x7f0a0221;
        public static final int delete_notification = 0x7f0a0222;
        public static final int delete_profile = 0x7f0a0223;
        public static final int description = 0x7f0a0226;
        public static final int detail_layout = 0x7f0a022c;
        public static final int device_layout = 0x7f0a022d;
        public static final int device_limit = 0x7f0a022e;
        public static final int device_limit_count = 0x7f0a022f;
        public static final int device_limit_img = 0x7f0a0230;
        public static final int disable_pause_change = 0x7f0a0238;
        public static final int discountedPrice = 0x7f0a023a;
        public static final int divider = 0x7f0a023e;
        public static final int divider1 = 0x7f0a023f;
        public static final int divider2 = 0x7f0a0240;
        public static final int divider3 = 0x7f0a0241;
        public static final int divider_1 = 0x7f0a0242;
        public static final int divider_10 = 0x7f0a0243;
        public static final int divider_11 = 0x7f0a0244;
        public static final int divider_12 = 0x7f0a0245;
        public static final int divider_2 = 0x7f0a0246;
        public static final int divider_3 = 0x7f0a0247;
        public static final int divider_4 = 0x7f0a0248;
        public static final int divider_5 = 0x7f0a0249;
        public static final int divider_6 = 0x7f0a024a;
        public static final int divider_8 = 0x7f0a024b;
        public static final int divider_activate_tv = 0x7f0a024c;
        public static final int divider_channel = 0x7f0a024d;
        public static final int divider_coin_balance = 0x7f0a024e;
        public static final int divider_comments = 0x7f0a024f;
        public static final int divider_continue_watching = 0x7f0a0250;
        public static final int divider_detail = 0x7f0a0251;
        public static final int divider_detail_one = 0x7f0a0252;
        public static final int divider_detail_two = 0x7f0a0253;
        public static final int divider_eng = 0x7f0a0254;
        public static final int divider_follower = 0x7f0a0255;
        public static final int divider_footer = 0x7f0a0256;
        public static final int divider_footer_section = 0x7f0a0257;
        public static final int divider_friends = 0x7f0a0258;
        public static final int divider_friendsbase = 0x7f0a0259;
        public static final int divider_language = 0x7f0a025a;
        public static final int divider_live_streaming = 0x7f0a025b;
        public static final int divider_logout = 0x7f0a025c;
        public static final int divider_micro_series = 0x7f0a025d;
        public static final int divider_more = 0x7f0a025e;
        public static final int divider_more_likethis = 0x7f0a025f;
        public static final int divider_movies = 0x7f0a0260;
        public static final int divider_my_history = 0x7f0a0261;
        public static final int divider_my_likes = 0x7f0a0262;
        public static final int divider_myhistory = 0x7f0a0263;
        public static final int divider_offdownload = 0x7f0a0264;
        public static final int divider_password = 0x7f0a0265;
        public static final int divider_payment_history = 0x7f0a0266;
        public static final int divider_plan = 0x7f0a0267;
        public static final int divider_play = 0x7f0a0268;
        public static final int divider_portuguese = 0x7f0a0269;
        public static final int divider_premium = 0x7f0a026a;
        public static final int divider_preview = 0x7f0a026b;
        public static final int divider_privacy = 0x7f0a026c;
        public static final int divider_rate = 0x7f0a026d;
        public static final int divider_rate_us = 0x7f0a026e;
        public static final int divider_report = 0x7f0a026f;
        public static final int divider_section = 0x7f0a0270;
        public static final int divider_series = 0x7f0a0271;
        public static final int divider_setting = 0x7f0a0272;
        public static final int divider_settings = 0x7f0a0273;
        public static final int divider_sho = 0x7f0a0274;
        public static final int divider_title = 0x7f0a0275;
        public static final int divider_toolbar = 0x7f0a0276;
        public static final int divider_user_rating = 0x7f0a0277;
        public static final int divider_view = 0x7f0a0278;
        public static final int divider_watchlist = 0x7f0a0279;
        public static final int divider_web_series = 0x7f0a027a;
        public static final int dob_cancel = 0x7f0a027b;
        public static final int dob_ok = 0x7f0a027c;
        public static final int dot = 0x7f0a027f;
        public static final int dotIndicator = 0x7f0a0280;
        public static final int dotView = 0x7f0a0281;
        public static final int dot_indicator = 0x7f0a0282;
        public static final int doubleTapOverlay = 0x7f0a0283;
        public static final int down_arrow = 0x7f0a0284;
        public static final int download_episode = 0x7f0a0285;
        public static final int download_episode_icon = 0x7f0a0286;
        public static final int download_episode_icon_section = 0x7f0a0287;
        public static final int downloads_layout = 0x7f0a0288;
        public static final int downloads_progress_viewgroup = 0x7f0a0289;
        public static final int downloads_viewgroup = 0x7f0a028a;
        public static final int dragSeekBar = 0x7f0a0291;
        public static final int drawer_layout = 0x7f0a0294;
        public static final int dummy_text = 0x7f0a0297;
        public static final int dummy_view = 0x7f0a0298;
        public static final int dump_space = 0x7f0a0299;
        public static final int dump_space_home = 0x7f0a029a;
        public static final int dump_space_notify = 0x7f0a029b;
        public static final int dump_space_offdownload = 0x7f0a029c;
        public static final int dump_space_qualitydownload = 0x7f0a029d;
        public static final int dump_space_report = 0x7f0a029e;
        public static final int dumpspaceheader_notify = 0x7f0a029f;
        public static final int duration = 0x7f0a02a0;
        public static final int duration_promo = 0x7f0a02a1;
        public static final int duration_seriesplayer = 0x7f0a02a2;
        public static final int duration_thumb = 0x7f0a02a3;
        public static final int edit_age = 0x7f0a02aa;
        public static final int edit_clik = 0x7f0a02ab;
        public static final int edit_dob = 0x7f0a02ac;
        public static final int edit_email = 0x7f0a02ad;
        public static final int edit_firstname = 0x7f0a02ae;
        public static final int edit_gender = 0x7f0a02af;
        public static final int edit_image = 0x7f0a02b0;
        public static final int edit_mobile_no = 0x7f0a02b1;
        public static final int edit_name_layout = 0x7f0a02b2;
        public static final int edit_otp = 0x7f0a02b3;
        public static final int edit_phone_email = 0x7f0a02b4;
        public static final int edit_profile_image = 0x7f0a02b5;
        public static final int edit_select_picture = 0x7f0a02b7;
        public static final int edit_upload_profile = 0x7f0a02b9;
        public static final int edit_watchlist = 0x7f0a02ba;
        public static final int email_otp = 0x7f0a02bc;
        public static final int email_view = 0x7f0a02bd;
        public static final int empty = 0x7f0a02bf;
        public static final int empty_data = 0x7f0a02c0;
        public static final int empty_error_msg = 0x7f0a02c1;
        public static final int empty_feelers = 0x7f0a02c2;
        public static final int empty_following_friends = 0x7f0a02c3;
        public static final int empty_invites_friends = 0x7f0a02c4;
        public static final int empty_layout = 0x7f0a02c5;
        public static final int empty_layout_watchlist = 0x7f0a02c6;
        public static final int empty_rating = 0x7f0a02c7;
        public static final int empty_see_all = 0x7f0a02c8;
        public static final int empty_shocial = 0x7f0a02c9;
        public static final int empty_subscription = 0x7f0a02ca;
        public static final int empty_title = 0x7f0a02cb;
        public static final int empty_view = 0x7f0a02cc;
        public static final int end = 0x7f0a02ce;
        public static final int end_icon = 0x7f0a02d0;
        public static final int ep_back = 0x7f0a02d4;
        public static final int episodePosterImage = 0x7f0a02d5;
        public static final int episode_count = 0x7f0a02d6;
        public static final int episode_date = 0x7f0a02d7;
        public static final int episode_description = 0x7f0a02d8;
        public static final int episode_description_loading = 0x7f0a02d9;
        public static final int episode_duration = 0x7f0a02da;
        public static final int episode_layout = 0x7f0a02db;
        public static final int episode_loading = 0x7f0a02dc;
        public static final int episode_name = 0x7f0a02dd;
        public static final int episode_name_loading = 0x7f0a02de;
        public static final int episode_section = 0x7f0a02df;
        public static final int episode_seriesName = 0x7f0a02e0;
        public static final int episode_time_left = 0x7f0a02e1;
        public static final int episodedownloads_count = 0x7f0a02e2;
        public static final int error_message_switch = 0x7f0a02e7;
        public static final int error_view = 0x7f0a02e9;
        public static final int et_amount = 0x7f0a02eb;
        public static final int et_invite_by_email = 0x7f0a02ec;
        public static final int et_search = 0x7f0a02ed;
        public static final int et_studio_search = 0x7f0a02ee;
        public static final int exo_bullet = 0x7f0a02f6;
        public static final int exo_duration = 0x7f0a02fd;
        public static final int exo_fast_forward = 0x7f0a0301;
        public static final int exo_ffwd = 0x7f0a0302;
        public static final int exo_fullscreen_button = 0x7f0a0305;
        public static final int exo_fullscreen_icon = 0x7f0a0306;
        public static final int exo_live = 0x7f0a0309;
        public static final int exo_lock = 0x7f0a030a;
        public static final int exo_locked = 0x7f0a030b;
        public static final int exo_mute = 0x7f0a030f;
        public static final int exo_mute_icon = 0x7f0a0310;
        public static final int exo_next_episode = 0x7f0a0312;
        public static final int exo_play_pause = 0x7f0a0318;
        public static final int exo_position = 0x7f0a031a;
        public static final int exo_position_separator = 0x7f0a031b;
        public static final int exo_progress = 0x7f0a031d;
        public static final int exo_progress_bar = 0x7f0a031e;
        public static final int exo_rew = 0x7f0a0321;
        public static final int exo_rewind = 0x7f0a0323;
        public static final int exo_season = 0x7f0a0324;
        public static final int exo_settings = 0x7f0a0325;
        public static final int tv_static_content = 2131364414;
        public static final int tv_static_language = 2131364415;
        public static final int tv_status = 2131364416;
        public static final int tv_status_head = 2131364417;
        public static final int tv_stdio_name = 2131364418;
        public static final int tv_story_plot_summary = 2131364419;
        public static final int tv_studio_follower_count = 2131364420;
        public static final int tv_studio_highlight = 2131364421;
        public static final int tv_studio_info_description = 2131364422;
        public static final int tv_studio_name = 2131364423;
        public static final int tv_studio_title = 2131364424;
        public static final int tv_sub_activate_tv = 2131364425;
        public static final int tv_sub_channel = 2131364426;
        public static final int tv_sub_friends = 2131364427;
        public static final int tv_sub_language = 2131364428;
        public static final int tv_sub_live_streaming = 2131364429;
        public static final int tv_sub_logout = 2131364430;
        public static final int tv_sub_manage_device = 2131364431;
        public static final int tv_sub_more = 2131364432;
        public static final int tv_sub_movies = 2131364433;
        public static final int tv_sub_my_history = 2131364434;
        public static final int tv_sub_my_likes = 2131364435;
        public static final int tv_sub_password = 2131364436;
        public static final int tv_sub_privacy_policy = 2131364437;
        public static final int tv_sub_rate_us = 2131364438;
        public static final int tv_sub_settings = 2131364439;
        public static final int tv_sub_title_quality = 2131364440;
        public static final int tv_sub_transaction_history = 2131364441;
        public static final int tv_sub_web_series = 2131364442;
        public static final int tv_subdownloads_status = 2131364443;
        public static final int tv_subdownloads_status_value = 2131364444;
        public static final int tv_subdownloads_title = 2131364445;
        public static final int tv_subdownloads_title_amount = 2131364446;
        public static final int tv_subdownloads_title_status = 2131364447;
        public static final int tv_submit_rate = 2131364448;
        public static final int tv_submit_rate_static = 2131364449;
        public static final int tv_subscription_message = 2131364450;
        public static final int tv_subscripton_price = 2131364451;
        public static final int tv_support_us = 2131364452;
        public static final int tv_symbol = 2131364453;
        public static final int tv_terms_of_use = 2131364454;
        public static final int tv_three_star = 2131364455;
        public static final int tv_three_star_static = 2131364456;
        public static final int tv_time_duration = 2131364457;
        public static final int tv_time_remaining = 2131364458;
        public static final int tv_time_stamp = 2131364459;
        public static final int tv_title = 2131364460;
        public static final int tv_title_layout = 2131364461;
        public static final int tv_title_lead_star = 2131364462;
        public static final int tv_title_name = 2131364463;
        public static final int tv_title_parent = 2131364464;
        public static final int tv_toolbar_following = 2131364465;
        public static final int tv_toolbar_following_state = 2131364466;
        public static final int tv_total_audience_rating = 2131364467;
        public static final int tv_total_divider_rating = 2131364468;
        public static final int tv_total_five_star_rating = 2131364469;
        public static final int tv_total_four_star_rating = 2131364470;
        public static final int tv_total_one_star_rating = 2131364471;
        public static final int tv_total_rating = 2131364472;
        public static final int tv_total_three_star = 2131364473;
        public static final int tv_total_time = 2131364474;
        public static final int tv_total_two_star_rating = 2131364475;
        public static final int tv_track_name = 2131364476;
        public static final int tv_transaction_history = 2131364477;
        public static final int tv_transaction_id = 2131364478;
        public static final int tv_transaction_id_parent = 2131364479;
        public static final int tv_try_coupon = 2131364480;
        public static final int tv_try_new = 2131364481;
        public static final int tv_two_star_rating = 2131364482;
        public static final int tv_two_star_static = 2131364483;
        public static final int tv_type = 2131364484;
        public static final int tv_type_downloads = 2131364485;
        public static final int tv_uid = 2131364486;
        public static final int tv_unfollow_friend = 2131364487;
        public static final int tv_update_edit = 2131364488;
        public static final int tv_upgrade_user = 2131364489;
        public static final int tv_user_name = 2131364490;
        public static final int tv_user_rating = 2131364491;
        public static final int tv_user_rating_empty = 2131364492;
        public static final int tv_value = 2131364493;
        public static final int tv_video_name = 2131364494;
        public static final int tv_video_price = 2131364495;
        public static final int tv_video_price_footer = 2131364496;
        public static final int tv_video_quality = 2131364497;
        public static final int tv_video_timer = 2131364498;
        public static final int tv_views_count = 2131364499;
        public static final int tv_watch_later_title = 2131364500;
        public static final int tv_watch_promo = 2131364501;
        public static final int tv_web_series = 2131364502;
        public static final int tv_whatsapp = 2131364503;
        public static final int tv_wish_list_title = 2131364504;
        public static final int tv_with = 2131364505;
        public static final int tv_with_footer = 2131364506;
        public static final int tv_year = 2131364507;
        public static final int tv_year1 = 2131364508;
        public static final int tv_year2 = 2131364509;
        public static final int tv_your_rating = 2131364510;
        public static final int two_selector = 2131364511;
        public static final int two_star_rating = 2131364512;
        public static final int txt_activate_tv_description = 2131364513;
        public static final int txt_amount = 2131364514;
        public static final int txt_bonus = 2131364515;
        public static final int txt_bonus_reward = 2131364516;
        public static final int txt_coin = 2131364517;
        public static final int txt_coin_price = 2131364518;
        public static final int txt_coins = 2131364519;
        public static final int txt_coins_rewards = 2131364520;
        public static final int txt_congradulation = 2131364521;
        public static final int txt_debit_coin = 2131364522;
        public static final int txt_description = 2131364523;
        public static final int txt_episode_name = 2131364524;
        public static final int txt_episode_title = 2131364525;
        public static final int txt_having_text = 2131364526;
        public static final int txt_header = 2131364527;
        public static final int txt_most_recommended = 2131364528;
        public static final int txt_parent = 2131364529;
        public static final int txt_payment_status = 2131364530;
        public static final int txt_single_episode = 2131364531;
        public static final int txt_status_label = 2131364532;
        public static final int txt_title = 2131364533;
        public static final int txt_top_plan = 2131364534;
        public static final int txt_total_coin = 2131364535;
        public static final int txt_user_otp_id = 2131364536;
        public static final int txt_voice_1 = 2131364537;
        public static final int txt_voice_2 = 2131364538;
        public static final int un_selected_plan_highlght = 2131364539;
        public static final int up_next = 2131364546;
        public static final int upcoming_promo_layer = 2131364547;
        public static final int upgrade_layout = 2131364548;
        public static final int upi_secure = 2131364549;
        public static final int upi_text = 2131364550;
        public static final int upload_profile = 2131364551;
        public static final int user_dateofbirth = 2131364553;
        public static final int user_email = 2131364554;
        public static final int user_feedback = 2131364555;
        public static final int user_gender = 2131364556;
        public static final int user_mobile_number = 2131364557;
        public static final int user_name = 2131364558;
        public static final int user_new_email = 2131364559;
        public static final int user_new_phone = 2131364560;
        public static final int user_password = 2131364561;
        public static final int user_phone = 2131364562;
        public static final int user_phone_number = 2131364563;
        public static final int user_rating_parent = 2131364564;
        public static final int user_rating_section = 2131364565;
        public static final int user_signup_btn = 2131364566;
        public static final int v_new_signup = 2131364567;
        public static final int v_shimmer_skeleton = 2131364568;
        public static final int vi_audio_sub_title = 2131364570;
        public static final int vi_like = 2131364571;
        public static final int vi_mute_unmute = 2131364572;
        public static final int vi_my_list = 2131364573;
        public static final int vi_settings = 2131364574;
        public static final int vi_share = 2131364575;
        public static final int videoSeekBar = 2131364576;
        public static final int video_duration = 2131364578;
        public static final int video_info_section = 2131364579;
        public static final int video_player = 2131364580;
        public static final int video_quality = 2131364581;
        public static final int video_quality_count = 2131364582;
        public static final int video_quality_img = 2131364583;
        public static final int video_quality_layout = 2131364584;
        public static final int video_quality_title = 2131364585;
        public static final int video_selector = 2131364586;
        public static final int video_timer = 2131364587;
        public static final int view = 2131364588;
        public static final int view12 = 2131364589;
        public static final int view13 = 2131364590;
        public static final int view14 = 2131364591;
        public static final int view15 = 2131364592;
        public static final int view16 = 2131364593;
        public static final int view17 = 2131364594;
        public static final int view18 = 2131364595;
        public static final int view19 = 2131364596;
        public static final int view2 = 2131364597;
        public static final int view20 = 2131364598;
        public static final int view21 = 2131364599;
        public static final int view22 = 2131364600;
        public static final int view24 = 2131364601;
        public static final int view25 = 2131364602;
        public static final int view26 = 2131364603;
        public static final int view27 = 2131364604;
        public static final int view28 = 2131364605;
        public static final int view29 = 2131364606;
        public static final int view3 = 2131364607;
        public static final int view30 = 2131364608;
        public static final int view32 = 2131364609;
        public static final int view33 = 2131364610;
        public static final int view34 = 2131364611;
        public static final int view35 = 2131364612;
        public static final int view36 = 2131364613;
        public static final int view37 = 2131364614;
        public static final int view38 = 2131364615;
        public static final int view39 = 2131364616;
        public static final int view4 = 2131364617;
        public static final int view40 = 2131364618;
        public static final int view41 = 2131364619;
        public static final int view42 = 2131364620;
        public static final int view43 = 2131364621;
        public static final int view44 = 2131364622;
        public static final int view45 = 2131364623;
        public static final int view46 = 2131364624;
        public static final int view47 = 2131364625;
        public static final int view48 = 2131364626;
        public static final int view49 = 2131364627;
        public static final int view5 = 2131364628;
        public static final int view50 = 2131364629;
        public static final int view51 = 2131364630;
        public static final int view52 = 2131364631;
        public static final int view53 = 2131364632;
        public static final int view54 = 2131364633;
        public static final int view55 = 2131364634;
        public static final int view56 = 2131364635;
        public static final int view57 = 2131364636;
        public static final int view58 = 2131364637;
        public static final int view59 = 2131364638;
        public static final int view6 = 2131364639;
        public static final int view60 = 2131364640;
        public static final int view61 = 2131364641;
        public static final int view62 = 2131364642;
        public static final int view63 = 2131364643;
        public static final int view64 = 2131364644;
        public static final int view65 = 2131364645;
        public static final int view66 = 2131364646;
        public static final int view67 = 2131364647;
        public static final int view68 = 2131364648;
        public static final int view69 = 2131364649;
        public static final int view70 = 2131364650;
        public static final int view71 = 2131364651;
        public static final int view72 = 2131364652;
        public static final int view73 = 2131364653;
        public static final int view74 = 2131364654;
        public static final int view75 = 2131364655;
        public static final int view76 = 2131364656;
        public static final int view77 = 2131364657;
        public static final int view78 = 2131364658;
        public static final int view79 = 2131364659;
        public static final int view8 = 2131364660;
        public static final int view80 = 2131364661;
        public static final int view81 = 2131364662;
        public static final int view82 = 2131364663;
        public static final int view83 = 2131364664;
        public static final int view84 = 2131364665;
        public static final int view85 = 2131364666;
        public static final int view86 = 2131364667;
        public static final int view87 = 2131364668;
        public static final int view88 = 2131364669;
        public static final int view89 = 2131364670;
        public static final int view9 = 2131364671;
        public static final int view90 = 2131364672;
        public static final int view91 = 2131364673;
        public static final int view92 = 2131364674;
        public static final int view93 = 2131364675;
        public static final int view94 = 2131364676;
        public static final int viewDivider = 2131364677;
        public static final int viewHandle = 2131364678;
        public static final int viewPaymentDivider = 2131364679;
        public static final int viewSubsDivider = 2131364680;
        public static final int view_divider1 = 2131364681;
        public static final int view_divider2 = 2131364682;
        public static final int view_header = 2131364683;
        public static final int view_micro_series_gradient = 2131364684;
        public static final int view_more = 2131364685;
        public static final int view_pager_header = 2131364687;
        public static final int view_parent = 2131364688;
        public static final int view_parent_dob = 2131364689;
        public static final int view_parent_gender = 2131364690;
        public static final int view_parent_select_profile = 2131364691;
        public static final int view_section = 2131364692;
        public static final int view_seperator_0 = 2131364693;
        public static final int view_seperator_1 = 2131364694;
        public static final int view_seperator_2 = 2131364695;
        public static final int view_seperator_3 = 2131364696;
        public static final int view_seperator_4 = 2131364697;
        public static final int view_watchlater = 2131364704;
        public static final int voucherPlanCost = 2131364708;
        public static final int voucherPlanCostTxt = 2131364709;
        public static final int vp_following_friends = 2131364710;
        public static final int vp_payment_history = 2131364711;
        public static final int vp_shocial_details = 2131364712;
        public static final int vw_order = 2131364713;
        public static final int walkthrough_pager = 2131364714;
        public static final int watch_ads = 2131364715;
        public static final int watch_ads_img = 2131364716;
        public static final int watch_ads_layout = 2131364717;
        public static final int watch_duration_bar = 2131364718;
        public static final int watch_duration_bar_bottom = 2131364719;
        public static final int watch_duration_loading = 2131364720;
        public static final int watch_image = 2131364721;
        public static final int watch_movie_name = 2131364722;
        public static final int watched_time = 2131364723;
        public static final int watched_time_footer = 2131364724;
        public static final int watchnow_constraint = 2131364725;
        public static final int wave_image = 2131364726;
        public static final int web_view = 2131364727;
        public static final int webview_payment = 2131364728;
        public static final int wv_payment_checkout = 2131364741;
        public static final int wv_termsofservice = 2131364742;
        public static final int yearmonthtxt = 2131364745;
    }

    public static final class integer {
        private integer() {}
        public static final int dtp_yt_animation_duration = 2131427337;
    }

    public static final class layout {
        public static final int activity_audio_player = 2131558428;
        public static final int activity_basic_intro_coin = 2131558429;
        public static final int activity_card_details = 2131558430;
        public static final int activity_dashboard_base_view = 2131558431;
        public static final int activity_following_friends_base_view = 2131558432;
        public static final int activity_forget_password = 2131558433;
        public static final int activity_list_player = 2131558434;
        public static final int activity_live_streaming = 2131558435;
        public static final int activity_login_bottom = 2131558436;
        public static final int activity_login_option = 2131558437;
        public static final int activity_login_single_way = 2131558438;
        public static final int activity_main = 2131558439;
        public static final int activity_micro_series = 2131558440;
        public static final int activity_multi_profile = 2131558441;
        public static final int activity_new_signup = 2131558442;
        public static final int activity_order_details = 2131558443;
        public static final int activity_order_details_base_view = 2131558444;
        public static final int activity_otp = 2131558445;
        public static final int activity_payment = 2131558446;
        public static final int activity_payment_option = 2131558447;
        public static final int activity_payment_transparent = 2131558448;
        public static final int activity_phone_base_view = 2131558449;
        public static final int activity_player = 2131558450;
        public static final int activity_player_settings = 2131558451;
        public static final int activity_promo_player = 2131558452;
        public static final int activity_razor_pay_web_view = 2131558453;
        public static final int activity_reelies_darama = 2131558454;
        public static final int activity_reset_password = 2131558455;
        public static final int activity_search2 = 2131558456;
        public static final int activity_series_player = 2131558457;
        public static final int activity_sho_details_base_view = 2131558458;
        public static final int activity_sign_up_new_base_view = 2131558459;
        public static final int activity_snackbar = 2131558460;
        public static final int activity_splash = 2131558461;
        public static final int activity_standardcheckout = 2131558462;
        public static final int activity_walkthrough = 2131558463;
        public static final int activity_web_view = 2131558464;
        public static final int adapter_audio = 2131558465;
        public static final int adapter_audio_child = 2131558466;
        public static final int adapter_audio_track = 2131558467;
        public static final int adapter_bulk_row_management = 2131558468;
        public static final int adapter_bulk_row_management_micro_series = 2131558469;
        public static final int adapter_bulk_row_studio = 2131558470;
        public static final int adapter_coin_subscription = 2131558471;
        public static final int adapter_coin_subscription_new = 2131558472;
        public static final int adapter_coins = 2131558473;
        public static final int adapter_coins_new = 2131558474;
        public static final int adapter_common_see_all = 2131558475;
        public static final int adapter_common_see_all_micro = 2131558476;
        public static final int adapter_coupon_list = 2131558477;
        public static final int adapter_detail_page_micro_series = 2131558478;
        public static final int adapter_detail_page_promo = 2131558479;
        public static final int adapter_detail_page_promo_micro_series = 2131558480;
        public static final int adapter_detail_page_series = 2131558481;
        public static final int adapter_episode_list = 2131558482;
        public static final int adapter_exo_player_promo = 2131558483;
        public static final int adapter_follower_list = 2131558484;
        public static final int adapter_following_my_friends = 2131558485;
        public static final int adapter_friends_list_comments = 2131558486;
        public static final int adapter_friends_rating_list = 2131558487;
        public static final int adapter_grid_page_micro_series = 2131558488;
        public static final int adapter_home_continue_watching = 2131558489;
        public static final int adapter_home_continue_watching_micro_series = 2131558490;
        public static final int adapter_home_page_wish_list = 2131558491;
        public static final int adapter_invites = 2131558492;
        public static final int adapter_language_list = 2131558493;
        public static final int adapter_language_popup_item = 2131558494;
        public static final int adapter_lead_star = 2131558495;
        public static final int adapter_live_see_all = 2131558496;
        public static final int adapter_microseries_list_comments = 2131558497;
        public static final int adapter_more_like_this_live = 2131558498;
        public static final int adapter_my_history = 2131558499;
        public static final int adapter_my_like_micro_promo = 2131558500;
        public static final int adapter_notification = 2131558501;
        public static final int adapter_notification_settings = 2131558502;
        public static final int adapter_offline_download_micro_series = 2131558503;
        public static final int adapter_offlinee_download_series = 2131558504;
        public static final int adapter_payment_coins_history = 2131558505;
        public static final int adapter_payment_history = 2131558506;
        public static final int adapter_premium = 2131558507;
        public static final int adapter_profile_pic = 2131558508;
        public static final int adapter_quality_preset = 2131558509;
        public static final int adapter_report_studio = 2131558510;
        public static final int adapter_search = 2131558511;
        public static final int adapter_search_micro_series = 2131558512;
        public static final int adapter_search_trending = 2131558513;
        public static final int adapter_see_all_continue_watching = 2131558514;
        public static final int adapter_see_all_continue_watching_micro_series = 2131558515;
        public static final int adapter_shocial_known_studio = 2131558516;
        public static final int adapter_studio = 2131558517;
        public static final int adapter_studio_common_genre = 2131558518;
        public static final int adapter_studio_genre = 2131558519;
        public static final int adapter_studio_holder = 2131558520;
        public static final int adapter_studio_live = 2131558521;
        public static final int all_promos_exo_player_controller = 2131558522;
        public static final int audio_exo_playback_control_view_samp = 2131558523;
        public static final int base_view_coin = 2131558524;
        public static final int basic_coin_view = 2131558525;
        public static final int bottom_sheet_ad_failed = 2131558526;
        public static final int bottom_sheet_audio_player = 2131558527;
        public static final int bottom_sheet_audio_sub_title = 2131558528;
        public static final int bottom_sheet_coins = 2131558529;
        public static final int bottom_sheet_download_restriction = 2131558530;
        public static final int bottom_sheet_expenditure = 2131558531;
        public static final int bottom_sheet_guest_user_payment_info = 2131558532;
        public static final int bottom_sheet_lang_subtitle = 2131558533;
        public static final int bottom_sheet_multi_payment_options = 2131558534;
        public static final int bottom_sheet_order_details = 2131558535;
        public static final int bottom_sheet_out_of_coins = 2131558536;
        public static final int bottom_sheet_payment_error = 2131558537;
        public static final int bottom_sheet_preset = 2131558538;
        public static final int bottom_sheet_select_episode_dialog = 2131558539;
        public static final int bottom_sheet_settings = 2131558540;
        public static final int bottom_sheet_subscription = 2131558541;
        public static final int bottom_sheet_subscription_failed = 2131558542;
        public static final int bottom_sheet_support_us = 2131558543;
        public static final int bottom_sheet_vertical_audio_sub_title = 2131558544;
        public static final int checked_layout_player = 2131558547;
        public static final int common_toolbar = 2131558553;
        public static final int contacts_list_item = 2131558554;
        public static final int custom_playback_control = 2131558556;
        public static final int custom_spinner = 2131558557;
        public static final int custom_tab_view = 2131558558;
        public static final int custom_toast = 2131558559;
        public static final int date_picker_spinner_mode = 2131558560;
        public static final int dialog_language_popup = 2131558576;
        public static final int dialog_progress = 2131558577;
        public static final int dialog_progress_horizontal = 2131558578;
        public static final int dialog_progress_no_toolbar = 2131558579;
        public static final int dialog_progress_round = 2131558580;
        public static final int dob_bottom_sheet = 2131558581;
        public static final int dot_layout = 2131558582;
        public static final int dotview = 2131558583;
        public static final int dummy_layout = 2131558584;
        public static final int empty_coupon_list = 2131558585;
        public static final int empty_following_friends = 2131558586;
        public static final int empty_layout = 2131558587;
        public static final int empty_list_layout = 2131558588;
        public static final int empty_parent_layout = 2131558589;
        public static final int episode_player_series_details = 2131558590;
        public static final int exo_all_promos_list = 2131558591;
        public static final int exo_list_divider = 2131558593;
        public static final int exo_playback_control_view = 2131558594;
        public static final int exo_player_control_view = 2131558597;
        public static final int exo_player_view = 2131558598;
        public static final int exo_simple_player_view = 2131558600;
        public static final int exo_styled_player_control_view = 2131558601;
        public static final int exo_track_selection_dialog = 2131558605;
        public static final int feeler_container = 2131558608;
        public static final int flick_empty_view_child = 2131558609;
        public static final int flicks_empty_view = 2131558610;
        public static final int fragment_activate_tv = 2131558611;
        public static final int fragment_add_profile_view = 2131558612;
        public static final int fragment_app_settings = 2131558613;
        public static final int fragment_audio = 2131558614;
        public static final int fragment_audio_player = 2131558615;
        public static final int fragment_blank = 2131558616;
    public static final int fragment_bulk_purchase=0x7f0d00d9;

    public static final int fragment_bulk_purchase_see_all=0x7f0d00da;

    public static final int fragment_change_password=0x7f0d00db;

    public static final int fragment_coins=0x7f0d00dc;

    public static final int fragment_continue_watching_see_all=0x7f0d00dd;

    public static final int fragment_dashboard=0x7f0d00de;

    public static final int fragment_delete_account=0x7f0d00df;

    public static final int fragment_deletepause_bottom=0x7f0d00e0;

    public static final int fragment_detail_live_streaming=0x7f0d00e1;

    public static final int fragment_detail_page_base_view=0x7f0d00e2;

    public static final int fragment_downloads=0x7f0d00e3;

    public static final int fragment_edit_profile_view=0x7f0d00e4;

    public static final int fragment_episode_cards=0x7f0d00e5;

    public static final int fragment_feelers=0x7f0d00e6;

    public static final int fragment_friends_base_view=0x7f0d00e7;

    public static final int fragment_friends_rating=0x7f0d00e8;

    public static final int fragment_gudsho_url=0x7f0d00e9;

    public static final int fragment_home=0x7f0d00ea;

    public static final int fragment_home_promo=0x7f0d00eb;

    public static final int fragment_internet_connection=0x7f0d00ec;

    public static final int fragment_invite_friends=0x7f0d00ed;

    public static final int fragment_invites=0x7f0d00ee;

    public static final int fragment_language=0x7f0d00ef;

    public static final int fragment_live_see_all=0x7f0d00f0;

    public static final int fragment_live_streaming=0x7f0d00f1;

    public static final int fragment_login_new_bottom_sheet=0x7f0d00f2;

    public static final int fragment_logout_users=0x7f0d00f3;

    public static final int fragment_manage_device=0x7f0d00f4;

    public static final int fragment_manage_subscription=0x7f0d00f5;

    public static final int fragment_maturity_bottom_sheet=0x7f0d00f6;

    public static final int fragment_me=0x7f0d00f7;

    public static final int fragment_micro_promo=0x7f0d00f8;

    public static final int fragment_micro_promo_tab=0x7f0d00f9;

    public static final int fragment_micro_series_option=0x7f0d00fa;

    public static final int fragment_micro_series_player=0x7f0d00fb;

    public static final int fragment_microseries_detailpage=0x7f0d00fc;

    public static final int fragment_microseries_restriction=0x7f0d00fd;

    public static final int fragment_more=0x7f0d00fe;

    public static final int fragment_more_like_this=0x7f0d00ff;

    public static final int fragment_movies=0x7f0d0100;

    public static final int fragment_multiprofile_base_view=0x7f0d0101;

    public static final int fragment_my_friends=0x7f0d0102;

    public static final int fragment_my_gud_promos_base_view=0x7f0d0103;

    public static final int fragment_my_history=0x7f0d0104;

    public static final int fragment_my_likes=0x7f0d0105;

    public static final int fragment_my_likes_promo=0x7f0d0106;

    public static final int fragment_notification=0x7f0d0107;

    public static final int fragment_offline_download_series=0x7f0d0108;

    public static final int fragment_offline_message=0x7f0d0109;

    public static final int fragment_offlinedownload_bottom=0x7f0d010a;

    public static final int fragment_otp_bottom_sheet=0x7f0d010b;

    public static final int fragment_password_view=0x7f0d010c;

    public static final int fragment_payment=0x7f0d010d;

    public static final int fragment_payment_checkout=0x7f0d010e;

    public static final int fragment_payment_history=0x7f0d010f;

    public static final int fragment_payment_history_bottom_sheet=0x7f0d0110;

    public static final int fragment_payment_history_fragments=0x7f0d0111;

    public static final int fragment_paytm=0x7f0d0112;

    public static final int fragment_pin_bottom_sheet=0x7f0d0113;

    public static final int fragment_player_fragment=0x7f0d0114;

    public static final int fragment_premium=0x7f0d0115;

    public static final int fragment_privacy_and_policy=0x7f0d0116;

    public static final int fragment_private_screening_see_all=0x7f0d0117;

    public static final int fragment_profile_base_view=0x7f0d0118;

    public static final int fragment_profile_pic_view=0x7f0d0119;

    public static final int fragment_promo=0x7f0d011a;

    public static final int fragment_promo_exo_player=0x7f0d011b;

    public static final int fragment_promo_list=0x7f0d011c;

    public static final int fragment_promo_list_new=0x7f0d011d;

    public static final int fragment_promo_subtab=0x7f0d011e;

    public static final int fragment_promos=0x7f0d011f;

    public static final int fragment_rating_comments=0x7f0d0120;

    public static final int fragment_razorpay=0x7f0d0121;

    public static final int fragment_reels_player=0x7f0d0122;

    public static final int fragment_retrofit_failure=0x7f0d0123;

    public static final int fragment_sample=0x7f0d0124;

    public static final int fragment_screen_restriction=0x7f0d0125;

    public static final int fragment_screen_slide_page=0x7f0d0126;

    public static final int fragment_search=0x7f0d0127;

    public static final int fragment_season_list=0x7f0d0128;

    public static final int fragment_see_all=0x7f0d0129;

    public static final int fragment_select_plan=0x7f0d012a;

    public static final int fragment_sho=0x7f0d012b;

    public static final int fragment_sho_detail_about=0x7f0d012c;

    public static final int fragment_sho_series=0x7f0d012d;

    public static final int fragment_shocial=0x7f0d012e;

    public static final int fragment_speed_control=0x7f0d0130;

    public static final int fragment_streaming=0x7f0d0131;

    public static final int fragment_studio=0x7f0d0132;

    public static final int fragment_studio_detail_base_view=0x7f0d0133;

    public static final int fragment_studio_genre=0x7f0d0134;

    public static final int fragment_studios=0x7f0d0135;

    public static final int fragment_subscription_cancel=0x7f0d0136;

    public static final int fragment_terms_of_service=0x7f0d0137;

    public static final int fragment_transcation_bottom_sheet=0x7f0d0138;

    public static final int fragment_upi=0x7f0d0139;

    public static final int fragment_view_all_shocial=0x7f0d013a;

    public static final int fragment_watch_list_base_view=0x7f0d013b;

    public static final int fragment_wish_list=0x7f0d013c;

    public static final int gender_bottom_sheet=0x7f0d013d;

    public static final int holder_add_profile=0x7f0d013e;

    public static final int holder_bulk_purchase_see_all=0x7f0d013f;

    public static final int holder_bulk_type_one=0x7f0d0140;

    public static final int holder_channel_search=0x7f0d0141;

    public static final int holder_default_pic=0x7f0d0142;

    public static final int holder_downloads=0x7f0d0143;

    public static final int holder_episode_cards=0x7f0d0144;

    public static final int holder_feeler_selected_item_duration=0x7f0d0145;

    public static final int holder_feelers=0x7f0d0146;

    public static final int holder_flick_type_bulk=0x7f0d0147;

    public static final int holder_flick_type_six=0x7f0d0148;

    public static final int holder_flicks_type_five=0x7f0d0149;

    public static final int holder_flicks_type_four=0x7f0d014a;

    public static final int holder_flicks_type_one=0x7f0d014b;

    public static final int holder_flicks_type_three=0x7f0d014c;

    public static final int holder_horizontal_micro_series=0x7f0d014d;

    public static final int holder_live_see_all_type_one=0x7f0d014e;

    public static final int holder_live_type_one=0x7f0d014f;

    public static final int holder_maturiy_item=0x7f0d0150;

    public static final int holder_notification_tile_purchase=0x7f0d0151;

    public static final int holder_notification_tile_type_one=0x7f0d0152;

    public static final int holder_notification_tile_type_seventeen=0x7f0d0153;

    public static final int holder_notification_tile_type_two=0x7f0d0154;

    public static final int holder_offlinedownloads=0x7f0d0155;

    public static final int holder_payment_details_list=0x7f0d0156;

    public static final int holder_player_promo=0x7f0d0157;

    public static final int holder_player_settings=0x7f0d0158;

    public static final int holder_player_sub_settings=0x7f0d0159;

    public static final int holder_profile_recent=0x7f0d015a;

    public static final int holder_search_audio=0x7f0d015b;

    public static final int holder_select_plan_one=0x7f0d015c;

    public static final int holder_select_plan_two=0x7f0d015d;

    public static final int holder_shocial_live=0x7f0d015e;

    public static final int holder_shocial_type_eight=0x7f0d015f;

    public static final int holder_shocial_type_four_vertical=0x7f0d0160;

    public static final int holder_shocial_type_three_vertical=0x7f0d0161;

    public static final int holder_shocial_type_two_vertical=0x7f0d0162;

    public static final int holder_show_profile=0x7f0d0163;

    public static final int holder_single_item=0x7f0d0164;

    public static final int holder_social_type_five=0x7f0d0165;

    public static final int holder_social_type_one=0x7f0d0166;

    public static final int holder_social_type_three=0x7f0d0167;

    public static final int holder_social_type_two=0x7f0d0168;

    public static final int holder_tile_eight=0x7f0d0169;

    public static final int holder_tile_one=0x7f0d016a;

    public static final int holder_tile_two=0x7f0d016b;

    public static final int holder_top_pick_micro_series=0x7f0d016c;

    public static final int holder_under_construction=0x7f0d016d;

    public static final int home_page_banner=0x7f0d016e;

    public static final int home_page_micro_series_banner=0x7f0d016f;

    public static final int invite_friend_by=0x7f0d0173;

    public static final int item_player_seasons=0x7f0d0175;

    public static final int item_player_series=0x7f0d0176;

    public static final int item_video=0x7f0d0178;

    public static final int layout_add_rating=0x7f0d0179;

    public static final int layout_allow_permission=0x7f0d017a;

    public static final int layout_common_bottom_sheet=0x7f0d017d;

    public static final int layout_coupon_code=0x7f0d017f;

    public static final int layout_email_invite=0x7f0d0180;

    public static final int layout_empty_rating=0x7f0d0181;

    public static final int layout_empty_search=0x7f0d0182;

    public static final int layout_empty_view_friends=0x7f0d0183;

    public static final int layout_empty_view_rating_comments=0x7f0d0184;

    public static final int layout_friends_list_rating=0x7f0d0185;

    public static final int layout_friends_rating_review=0x7f0d0186;

    public static final int layout_friendsbottomsheet=0x7f0d0187;

    public static final int layout_invite_friends_email=0x7f0d0189;

    public static final int layout_micro_all_percentage=0x7f0d018b;

    public static final int layout_micro_rating=0x7f0d018c;

    public static final int layout_over_all_percentage=0x7f0d018d;

    public static final int layout_payment_checkout=0x7f0d018e;

    public static final int layout_payment_transaction=0x7f0d018f;

    public static final int layout_payment_webview=0x7f0d0190;

    public static final int layout_proceed_to_pay=0x7f0d0195;

    public static final int layout_remove_bottom_sheet=0x7f0d0197;

    public static final int layout_report_studio=0x7f0d0198;

    public static final int layout_simple_custom_snackbar=0x7f0d0199;

    public static final int layout_thank_you=0x7f0d019a;

    public static final int layout_toolbar=0x7f0d019b;

    public static final int layout_upgrade_to_pay=0x7f0d019c;

    public static final int layout_view=0x7f0d019d;

    public static final int list_banner=0x7f0d019e;

    public static final int list_filter_search_item=0x7f0d019f;

    public static final int live_streaming_exo_player_controller_view=0x7f0d01a0;

    public static final int login_bottom_sheet=0x7f0d01a1;

    public static final int logout_user_item=0x7f0d01a2;

    public static final int lottie_layout=0x7f0d01a3;

    public static final int manage_device_item=0x7f0d01a9;

    public static final int material_intro_card=0x7f0d01b1;

    public static final int micro_series_controller=0x7f0d01bf;

    public static final int my_following_studio_fragment=0x7f0d01e0;

    public static final int notification_full_player=0x7f0d01e3;

    public static final int notification_large=0x7f0d01e4;

    public static final int notification_popup_window=0x7f0d01e7;

    public static final int notification_small=0x7f0d01e8;

    public static final int notification_small_player=0x7f0d01e9;

    public static final int pager_item_slider=0x7f0d01f6;

    public static final int payment_checkout_bottom_sheet=0x7f0d01f7;

    public static final int player_promo_details=0x7f0d01f8;

    public static final int player_sho_series_details=0x7f0d01f9;

    public static final int progress_loader=0x7f0d020a;

    public static final int promos_paginate_skeleton_loader=0x7f0d020b;

    public static final int promos_shimmer_skeleton=0x7f0d020c;

    public static final int redeem_coin_dialog=0x7f0d020d;

    public static final int remove_dialog=0x7f0d020e;

    public static final int schedule_timer_view=0x7f0d0212;

    public static final int season_spinner_item=0x7f0d0213;

    public static final int selector_holder=0x7f0d0217;

    public static final int series_exo_playback_control_view_samp=0x7f0d0218;

    public static final int settings_dialogg=0x7f0d0219;

    public static final int sheet_select_profile_picture=0x7f0d021a;

    public static final int shimmer_follower=0x7f0d021b;

    public static final int shimmer_holder_flicks_type_three=0x7f0d021c;

    public static final int shimmer_holder_tile_type_five=0x7f0d021d;

    public static final int shimmer_holder_tile_type_four=0x7f0d021e;

    public static final int shimmer_list_image_tile=0x7f0d021f;

    public static final int shimmer_my_history=0x7f0d0220;

    public static final int shimmer_notification_type_one=0x7f0d0221;

    public static final int shimmer_notification_type_two=0x7f0d0222;

    public static final int shimmer_paginate_home=0x7f0d0223;

    public static final int shimmer_paginate_my_history=0x7f0d0224;

    public static final int shimmer_pagination_continue=0x7f0d0225;

    public static final int shimmer_show_profile=0x7f0d0226;

    public static final int shimmer_skeleton_flicks_type_two=0x7f0d0227;

    public static final int shimmer_skeleton_social=0x7f0d0228;

    public static final int shimmer_studios_list=0x7f0d0229;

    public static final int shimmer_tile_type1=0x7f0d022a;

    public static final int shimmmer_all_promos_pagination_loader=0x7f0d022b;

    public static final int sho_exo_playback_control_view=0x7f0d022c;

    public static final int sho_list_items=0x7f0d022d;

    public static final int skeleton_all_promos=0x7f0d022e;

    public static final int skeleton_banner=0x7f0d022f;

    public static final int skeleton_banner_placeholder=0x7f0d0230;

    public static final int skeleton_bulk_purchase=0x7f0d0231;

    public static final int skeleton_bulk_purchase_all=0x7f0d0232;

    public static final int skeleton_contactync_list=0x7f0d0233;

    public static final int skeleton_continue_watching=0x7f0d0234;

    public static final int skeleton_coupon_code=0x7f0d0235;

    public static final int skeleton_details_page_header=0x7f0d0236;

    public static final int skeleton_episode=0x7f0d0237;

    public static final int skeleton_friends_rating_list=0x7f0d0238;

    public static final int skeleton_grid_image_title=0x7f0d0239;

    public static final int skeleton_header_bottom=0x7f0d023a;

    public static final int skeleton_holder_flicks_type_three=0x7f0d023b;

    public static final int skeleton_holder_flicks_type_two=0x7f0d023c;

    public static final int skeleton_holder_type_studio=0x7f0d023d;

    public static final int skeleton_home_list=0x7f0d023e;

    public static final int skeleton_home_studios=0x7f0d023f;

    public static final int skeleton_list_image_tile=0x7f0d0240;

    public static final int skeleton_live=0x7f0d0241;

    public static final int skeleton_live_all=0x7f0d0242;

    public static final int skeleton_my_history=0x7f0d0243;

    public static final int skeleton_myfriends_list=0x7f0d0244;

    public static final int skeleton_paginate_home=0x7f0d0245;

    public static final int skeleton_paginate_watch_list=0x7f0d0246;

    public static final int skeleton_pagination_flicks_tile_type_one=0x7f0d0247;

    public static final int skeleton_pagination_my_following=0x7f0d0248;

    public static final int skeleton_pagination_payment_history=0x7f0d0249;

    public static final int skeleton_payment_history=0x7f0d024a;

    public static final int skeleton_ratings_layout=0x7f0d024b;

    public static final int skeleton_row_layout=0x7f0d024c;

    public static final int skeleton_see_all_continue_watching=0x7f0d024d;

    public static final int skeleton_shocial=0x7f0d024e;

    public static final int skeleton_show_profile=0x7f0d024f;

    public static final int skeleton_single_continue_watching=0x7f0d0250;

    public static final int skeleton_single_grid=0x7f0d0251;

    public static final int skeleton_single_grid_loader=0x7f0d0252;

    public static final int skeleton_single_multi_profile=0x7f0d0253;

    public static final int skeleton_single_paginate_studio=0x7f0d0254;

    public static final int skeleton_social_loader=0x7f0d0255;

    public static final int skeleton_streaming=0x7f0d0256;

    public static final int skeleton_studio_header=0x7f0d0257;

    public static final int skeleton_studios_all_genre=0x7f0d0258;

    public static final int skeleton_tile_type1=0x7f0d0259;

    public static final int skeleton_tile_type4=0x7f0d025a;

    public static final int skeleton_view_all_promos=0x7f0d025b;

    public static final int social_card_footer=0x7f0d025c;

    public static final int social_holder_header=0x7f0d025d;

    public static final int spring_dot_layout=0x7f0d025f;

    public static final int studio_banner=0x7f0d0260;

    public static final int tablayout_cardview=0x7f0d0262;

    public static final int toast_episode_unlocked=0x7f0d0263;

    public static final int toolbar=0x7f0d0264;

    public static final int track_selection_dialog=0x7f0d0265;

    public static final int transaction_expenditure_tab_adapter=0x7f0d0266;

    public static final int transaction_expenditure_tab_fragment=0x7f0d0267;

    public static final int transaction_history_tab_adapter=0x7f0d0268;

    public static final int transaction_history_tab_fragment=0x7f0d0269;

    public static final int view_snackbar=0x7f0d026a;

    public static final int yt_overlay=0x7f0d026c;

    private layout() {}
    }

  public static final class menu {
    public static final int dashboard_bottom_menu=0x7f0f0000;

    public static final int menu_notification_pop_up=0x7f0f0001;

    public static final int shocial_menu=0x7f0f0002;

    public static final int studio_detail_page_menu=0x7f0f0003;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f100000;

    public static final int ic_launcher_foreground=0x7f100001;

    public static final int ic_launcher_round=0x7f100002;

    private mipmap() {}
  }

  public static final class plurals {
    public static final int dtp_rf_seconds=0x7f110000;

    private plurals() {}
  }

  public static final class raw {
    public static final int donation_animation=0x7f120030;

    public static final int donation_channel=0x7f120031;

    public static final int eye_logo_al=0x7f120032;

    public static final int ic_anim_live=0x7f120035;

    public static final int ic_audio_loader=0x7f120036;

    public static final int ic_feelers_lol=0x7f120037;

    public static final int ic_feelers_luv=0x7f120038;

    public static final int ic_feelers_nah=0x7f120039;

    public static final int ic_feelers_omg=0x7f12003a;

    public static final int ic_feelers_wow=0x7f12003b;

    public static final int ic_gud_after=0x7f12003c;

    public static final int ic_gud_before=0x7f12003d;

    public static final int ic_live_anim=0x7f12003e;

    public static final int ic_order_failed=0x7f12003f;

    public static final int ic_order_success=0x7f120040;

    public static final int ic_search_listerning=0x7f120041;

    public static final int ic_series_like_animation=0x7f120042;

    public static final int ic_trail_success=0x7f120043;

    public static final int lotte_loader=0x7f120045;

    public static final int pay_success=0x7f120046;

    public static final int pin_success=0x7f120047;

    public static final int splash_logo=0x7f120049;

    public static final int mivavik_logo=0x7f12004a;

    public static final int whatsapp=0x7f12004b;

    private raw() {}
  }

  public static final class string {
    public static final int Rs=0x7f130000;

    public static final int _0_of_0_free_continues_left_today=0x7f130001;

    public static final int a_18=0x7f130002;

    public static final int about_audio_language=0x7f13001e;

    public static final int about_music_by=0x7f13001f;

    public static final int about_transaction=0x7f130020;

    public static final int account_deleted_all_platforms=0x7f130021;

    public static final int action_cancel=0x7f130022;

    public static final int action_delete=0x7f130023;

    public static final int action_remove=0x7f130024;

    public static final int action_sign_in=0x7f130025;

    public static final int action_sign_in_short=0x7f130026;

    public static final int activate_tv=0x7f130027;

    public static final int activate_tv_description=0x7f130028;

    public static final int ad_failed_to_load=0x7f130029;

    public static final int ad_tag_url=0x7f13002a;

    public static final int ad_unlock_is_not_available_for_this_series=0x7f13002b;

    public static final int add_amp_continue=0x7f13002c;

    public static final int add_email=0x7f13002d;

    public static final int add_label=0x7f13002e;

    public static final int add_more_gud_coins=0x7f13002f;

    public static final int add_profile_title=0x7f130030;

    public static final int added_episode_purchase_success=0x7f130031;

    public static final int added_new_donation=0x7f130032;

    public static final int added_new_donation_series=0x7f130033;

    public static final int added_new_live=0x7f130034;

    public static final int added_new_purchase=0x7f130035;

    public static final int added_new_purchase_donate=0x7f130036;

    public static final int added_new_purchase_subscription=0x7f130037;

    public static final int added_new_season_series=0x7f130038;

    public static final int added_new_series=0x7f130039;

    public static final int added_new_sho=0x7f13003a;

    public static final int added_to_watchlist=0x7f13003b;

    public static final int age_restriction_13=0x7f13003c;

    public static final int age_restriction_18=0x7f13003d;

    public static final int age_restriction_7=0x7f13003e;

    public static final int age_restriction_all=0x7f13003f;

    public static final int all_access_awaits=0x7f130040;

    public static final int all_ratings=0x7f130041;

    public static final int allow_permission=0x7f130042;

    public static final int amount=0x7f130043;

    public static final int amount_payable=0x7f130044;

    public static final int amount_to_watch_this_title=0x7f130045;

    public static final int and=0x7f130046;

    public static final int api_request_failure_message=0x7f13004a;

    public static final int api_token=0x7f13004b;

    public static final int app_account_settings=0x7f13004c;

    public static final int app_id=0x7f13004d;

    public static final int app_name=0x7f13004e;

    public static final int app_name_debug=0x7f13004f;

    public static final int app_name_qa=0x7f130050;

    public static final int app_name_staging=0x7f130051;

    public static final int app_name_uat=0x7f130052;

    public static final int app_settings=0x7f130053;

    public static final int app_version_label=0x7f130054;

    public static final int applied_coupon_code=0x7f130056;

    public static final int applied_coupon_code_text=0x7f130057;

    public static final int apply=0x7f130058;

    public static final int apply_coupon=0x7f130059;

    public static final int arabic=0x7f13005a;

    public static final int arabic_code=0x7f13005b;

    public static final int audience_rated=0x7f13005c;

    public static final int audience_rating_for=0x7f13005d;

    public static final int audio=0x7f13005e;

    public static final int audio_language=0x7f13005f;

    public static final int audio_setting=0x7f130060;

    public static final int audios=0x7f130061;

    public static final int audiosubtitle=0x7f130062;

    public static final int auth_failed=0x7f130063;

    public static final int auto=0x7f130064;

    public static final int auto_play=0x7f130065;

    public static final int autoplay_videos=0x7f130066;

    public static final int available_anytime_on_any_device=0x7f130067;

    public static final int available_offers=0x7f130068;

    public static final int available_plans=0x7f130069;

    public static final int back_home=0x7f13006b;

    public static final int back_to_home=0x7f13006c;

    public static final int be_first_one_to_rate_this=0x7f13006d;

    public static final int best_value=0x7f13006e;

    public static final int bitmap_images=0x7f13006f;

    public static final int bonus=0x7f130070;

    public static final int bonus_space=0x7f130071;

    public static final int bulk_purchase=0x7f130078;

    public static final int bulk_purchase_caps=0x7f130079;

    public static final int bullet=0x7f13007a;

    public static final int bullet_point=0x7f13007b;

    public static final int buy_coins=0x7f13007c;

    public static final int buy_coins_f=0x7f13007d;

    public static final int buy_subscribe=0x7f13007e;

    public static final int buy_subscription=0x7f13007f;

    public static final int by=0x7f130080;

    public static final int camera=0x7f130088;

    public static final int can_recommend=0x7f130089;

    public static final int cancel=0x7f13008a;

    public static final int cancel_anytime=0x7f13008b;

    public static final int cancel_subcribtion=0x7f13008c;

    public static final int card_details=0x7f13008d;

    public static final int card_expired=0x7f13008e;

    public static final int card_holder_name=0x7f13008f;

    public static final int card_holder_name_tv=0x7f130090;

    public static final int card_name_validation=0x7f130091;

    public static final int card_number=0x7f130092;
        public static final int under_construction = 2131953070;
        public static final int unfollow_this_studio = 2131953071;
        public static final int unfollow_this_studio_confirmation = 2131953072;
        public static final int unknown = 2131953073;
        public static final int unlimited = 2131953074;
        public static final int unlimited_access_period = 2131953075;
        public static final int unlimited_episodes_no_ads = 2131953076;
        public static final int unlock = 2131953077;
        public static final int unlock_episode_coin = 2131953078;
        public static final int unlock_is_taking_longer_than_usual = 2131953079;
        public static final int unlock_now = 2131953080;
        public static final int unlock_this_episode = 2131953081;
        public static final int up_next = 2131953082;
        public static final int upcoming = 2131953083;
        public static final int upcoming_live = 2131953084;
        public static final int upcoming_live_caps = 2131953085;
        public static final int upcoming_live_videos = 2131953086;
        public static final int upcoming_plan_btn = 2131953087;
        public static final int update = 2131953088;
        public static final int update_an_app_to_new_version = 2131953089;
        public static final int update_rating = 2131953090;
        public static final int upgrad_now = 2131953091;
        public static final int upgrade_info = 2131953092;
        public static final int upgrade_now = 2131953093;
        public static final int upgrade_plan = 2131953094;
        public static final int upgrade_your_plan = 2131953095;
        public static final int upi = 2131953096;
        public static final int upload_sub_txt = 2131953097;
        public static final int upload_txt = 2131953098;
        public static final int user1234 = 2131953099;
        public static final int user_block = 2131953100;
        public static final int user_friends = 2131953101;
        public static final int user_gender = 2131953102;
        public static final int user_photos = 2131953103;
        public static final int user_ratings = 2131953104;
        public static final int user_reviews_ratings = 2131953105;
        public static final int username_hint = 2131953106;
        public static final int verify_phone_auth = 2131953109;
        public static final int video = 2131953110;
        public static final int video_invite = 2131953111;
        public static final int video_quality = 2131953112;
        public static final int video_quality_upto = 2131953113;
        public static final int video_series_invite = 2131953114;
        public static final int video_settings = 2131953115;
        public static final int video_show_type_series = 2131953116;
        public static final int video_show_type_sho = 2131953117;
        public static final int video_show_type_studio = 2131953118;
        public static final int view_100_replies = 2131953119;
        public static final int view_more = 2131953120;
        public static final int view_or_edit_your_profile = 2131953121;
        public static final int view_studio = 2131953122;
        public static final int virtual_payment_address = 2131953123;
        public static final int voice_tap_to_try_again = 2131953124;
        public static final int voice_try_again = 2131953125;
        public static final int voucher_discount_label = 2131953126;
        public static final int vpn_plans_available = 2131953127;
        public static final int walk_through_1 = 2131953128;
        public static final int walk_through_2 = 2131953129;
        public static final int watch_a_short_ad_to_continue = 2131953131;
        public static final int watch_ad_continue_hint = 2131953132;
        public static final int watch_ad_free = 2131953133;
        public static final int watch_ad_remaining_today = 2131953134;
        public static final int watch_all_the_micro_series_here = 2131953135;
        public static final int watch_all_the_movies_here = 2131953136;
        public static final int watch_all_the_web_series_here = 2131953137;
        public static final int watch_history_cleared = 2131953138;
        public static final int watch_list = 2131953139;
        public static final int watch_live = 2131953140;
        public static final int watch_live_videos_here = 2131953141;
        public static final int watch_now = 2131953142;
        public static final int watch_now_without_ads = 2131953143;
        public static final int watch_promo = 2131953144;
        public static final int watch_promo_caps = 2131953145;
        public static final int watch_series = 2131953146;
        public static final int watch_sho = 2131953147;
        public static final int watch_time_has_expired = 2131953148;
        public static final int watch_time_validity = 2131953149;
        public static final int watch_time_validity_of = 2131953150;
        public static final int watch_what_you_love = 2131953151;
        public static final int watch_your_offline_videos = 2131953152;
        public static final int we_accept_gpay_phonepe_bhim = 2131953153;
        public static final int weak = 2131953154;
        public static final int webview_not_found = 2131953155;
        public static final int welcome = 2131953156;
        public static final int welcome_to_gudsho = 2131953157;
        public static final int whatsapp_have_not_been_installed = 2131953158;
        public static final int whatsapp_not_installed = 2131953159;
        public static final int will_be_soon = 2131953160;
        public static final int with_this_watch_film_multiple_times = 2131953161;
        public static final int writing_credits = 2131953162;
        public static final int yes_change = 2131953163;
        public static final int yes_delete = 2131953164;
        public static final int yes_delete_account = 2131953165;
        public static final int yes_follow = 2131953166;
        public static final int yes_logout = 2131953167;
        public static final int yes_remove = 2131953168;
        public static final int yes_unfollow = 2131953169;
        public static final int yet_upcoming = 2131953170;
        public static final int you_already_have_this_subscription = 2131953171;
        public static final int you_are_just = 2131953172;
        public static final int you_have_Added = 2131953173;
        public static final int you_have_been_invited_to_watch_this_private = 2131953174;
        public static final int you_have_rated_this = 2131953175;
        public static final int you_have_spent = 2131953176;
        public static final int you_may_know_this_studios = 2131953177;
        public static final int you_need_0_coins_to_unlock_this_episode = 2131953178;
        public static final int you_need_coins_to_unlock_this_episode = 2131953179;
        public static final int you_re_almost_there = 2131953180;
        public static final int you_re_currently_signing_in_using = 2131953181;
        public static final int you_re_out_of_coins = 2131953182;
        public static final int you_re_seconds_away_from_what_happens_next = 2131953183;
        public static final int your_email_id = 2131953184;
        public static final int your_friend_already_in_gudsho_you_want_to_follow = 2131953185;
        public static final int your_name = 2131953186;
        public static final int your_new_plan_will_activate_next = 2131953187;
        public static final int your_plan_allows_streaming_on = 2131953188;
        public static final int your_plan_will_expire_on = 2131953189;
        public static final int your_rating = 2131953190;
        public static final int zero_percent = 2131953191;

        private string() {
        }
  }

    public static final class style {
        public static final int AlertDialogStyle = 2132017154;
        public static final int AlertDialogTheme = 2132017155;
        public static final int AppBottomSheetDialogTheme = 2132017165;
        public static final int AppModalStyle = 2132017166;
        public static final int AppRoundedBottomSheetDialog = 2132017167;
        public static final int AppRoundedBottomSheetDialogThemeNoFloating = 2132017168;
        public static final int AppTheme = 2132017169;
        public static final int AppTheme_TransparentStatusBar = 2132017170;
        public static final int BottomDialogStyle = 2132017458;
        public static final int BottomSheetDialog = 2132017459;
        public static final int BottomSheetTheme = 2132017460;
        public static final int BulkSubTitleAppearance = 2132017461;
        public static final int BulkTitleAppearance = 2132017462;
        public static final int Button = 2132017463;
        public static final int Button_Primary = 2132017464;
        public static final int CheckBox = 2132017468;
        public static final int CircleImageViewStyle = 2132017470;
        public static final int CountryPickerDarkStyle = 2132017471;
        public static final int CustomBottomSheetStyle = 2132017474;
        public static final int CustomRatingBar = 2132017475;
        public static final int CustomTabText = 2132017476;
        public static final int DatePickerNegativeButtonStyle = 2132017477;
        public static final int DialogButtonStyle = 2132017479;
        public static final int DialogStyle = 2132017480;
        public static final int EditText = 2132017482;
        public static final int ExoMediaButton = 2132017489;
        public static final int ExoMediaButton_FastForward = 2132017490;
        public static final int ExoMediaButton_Next = 2132017491;
        public static final int ExoMediaButton_Pause = 2132017492;
        public static final int ExoMediaButton_Play = 2132017493;
        public static final int ExoMediaButton_Previous = 2132017494;
        public static final int ExoMediaButton_Rewind = 2132017495;
        public static final int ExoMediaButton_Shuffle = 2132017496;
        public static final int ExoMediaButton_VR = 2132017497;
        public static final int ExoMediaPause = 2132017498;
        public static final int ExoMediaPlay = 2132017499;
        public static final int FollowingFriendsTabLayoutTextAppearance = 2132017530;
        public static final int FontHeader1Bold = 2132017531;
        public static final int FontHeader2Bold = 2132017532;
        public static final int FontHeader3Bold = 2132017533;
        public static final int FontHeader3SemiBold = 2132017534;
        public static final int FontHeader4Bold = 2132017535;
        public static final int FontHeader4Medium = 2132017536;
        public static final int FontHeader4Regular = 2132017537;
        public static final int FontHeader4SemiBold = 2132017538;
        public static final int FontHeader5Bold = 2132017539;
        public static final int FontHeader5Light = 2132017540;
        public static final int FontHeader5Medium = 2132017541;
        public static final int FontHeader5Regular = 2132017542;
        public static final int FontHeader6Regular = 2132017543;
        public static final int FontHeader7Bold = 2132017544;
        public static final int FontIbm4Medium = 2132017545;
        public static final int FontbtsRegular = 2132017546;
        public static final int Fullscreen = 2132017547;
        public static final int Imageview_corner = 2132017548;
        public static final int Imageview_corner_audio = 2132017549;
        public static final int Imageview_corner_channel = 2132017550;
        public static final int Imageview_corner_coin_image = 2132017551;
        public static final int Imageview_corner_micro = 2132017552;
        public static final int LanguagePopupDialogStyle = 2132017553;
        public static final int MaterialEditText = 2132017574;
        public static final int Message_Center = 2132017575;
        public static final int MyBottomNavigationView = 2132017590;
        public static final int MyBottomNavigationView_TextAppearance = 2132017591;
        public static final int MyBottomNavigationView_TextAppearance_InActive = 2132017592;
        public static final int MyDatePicker = 2132017593;
        public static final int MyOfflineRadioButtonStyle = 2132017594;
        public static final int MyProgressBarRectangle = 2132017595;
        public static final int MyRadioButtonStyle = 2132017596;
        public static final int NegativeButtonDialogStyle = 2132017597;
        public static final int NumberPickerStyle = 2132017598;
        public static final int OfflineDownloadDialogStyle = 2132017599;
        public static final int PaymentCheckoutDialogStyle = 2132017602;
        public static final int PaymentModelDialog = 2132017603;
        public static final int PopUpMenu = 2132017618;
        public static final int PositiveButtonDialogStyle = 2132017619;
        public static final int PrimaryHeader1Bold = 2132017651;
        public static final int PrimaryHeader2Bold = 2132017652;
        public static final int PrimaryHeader3Bold = 2132017653;
        public static final int PrimaryHeader3SemiBold = 2132017654;
        public static final int PrimaryHeader4Bold = 2132017655;
        public static final int PrimaryHeader4Medium = 2132017656;
        public static final int PrimaryHeader4Regular = 2132017657;
        public static final int PrimaryHeader4SemiBold = 2132017658;
        public static final int PrimaryHeader5Bold = 2132017659;
        public static final int PrimaryHeader5Medium = 2132017660;
        public static final int PrimaryHeader5Regular = 2132017661;
        public static final int PrimaryHeader7Bold = 2132017662;
        public static final int PrimaryIbmr4Medium = 2132017663;
        public static final int PrimarybtsRegular = 2132017664;
        public static final int RadioButton = 2132017665;
        public static final int RatingDialogStyle = 2132017666;
        public static final int RatingTabLayoutTextAppearance = 2132017667;
        public static final int Rounded_Imageview_corner = 2132017668;
        public static final int SearchViewStyle = 2132017686;
        public static final int SecondaryHeader3Bold = 2132017687;
        public static final int SecondaryHeader4Regular = 2132017688;
        public static final int SecondaryHeader4SemiBold = 2132017689;
        public static final int SecondaryHeader6Regular = 2132017690;
        public static final int SeeAllTabLayoutStyle = 2132017691;
        public static final int Selector = 2132017692;
        public static final int ShapeAppearance_App_SmallComponent = 2132017693;
        public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Rounded = 2132017748;
        public static final int SpanTextAppearance = 2132017762;
        public static final int Speed_Selector = 2132017763;
        public static final int SwitchStyle = 2132017764;
        public static final int TabLayout = 2132017765;
        public static final int TabLayoutStyle = 2132017766;
        public static final int TabLayoutStyleFlicks = 2132017767;
        public static final int TabLayoutStyle_Studio = 2132017768;
        public static final int TabLayoutText = 2132017769;
        public static final int TabLayoutTextAppearance = 2132017770;
        public static final int TabLayoutTextAppearanceFlicks = 2132017771;
        public static final int TabLayoutTextAppearanceStudio = 2132017772;
        public static final int TextAppearance_App_Caption = 2132017773;
        public static final int TextAppearance_App_Subtitle1 = 2132017774;
        public static final int TextAppearance_App_TextInputLayout = 2132017775;
        public static final int TextAppearance_App_TextView = 2132017776;
        public static final int TextAppearance_App_TextViewLight = 2132017786;
        public static final int TextAppearance_App_TextView_Bold = 2132017777;
        public static final int TextAppearance_App_TextView_Regular = 2132017778;
        public static final int TextAppearance_App_TextView_Regular_Rating = 2132017779;
        public static final int TextAppearance_App_TextView_Regular_settings = 2132017781;
        public static final int TextAppearance_App_TextView_Regular_stroke = 2132017780;
        public static final int TextAppearance_App_TextView_SemiBold = 2132017782;
        public static final int TextAppearance_App_TextView_SemiBold_Submit = 2132017783;
        public static final int TextAppearance_App_TextView_UltraLight = 2132017784;
        public static final int TextAppearance_App_TextView_medium = 2132017785;
        public static final int TextAppearance_App_ibm_TextView_Bold = 2132017787;
        public static final int TextAppearance_AppTheme_TextInputLayout_HintTextAlt = 2132017836;

        public static final int TextAppearance_MaterialComponents_Button_Bold = 2132017898;
        public static final int TextAppearance_MaterialComponents_Button_SemiBold = 2132017899;
        public static final int TextAppearance_Tasker_Body = 2132017913;
        public static final int TextAppearance_Tasker_DialogContent = 2132017914;
        public static final int TextAppearance_Tasker_DialogTitle = 2132017915;

        public static final int TextHeader2 = 2132017919;
        public static final int TextHeader3 = 2132017920;
        public static final int TextHeader4 = 2132017921;
        public static final int TextHeader5 = 2132017922;
        public static final int TextHeader6 = 2132017923;
        public static final int TextHeader7 = 2132017924;
        public static final int TextInputEditText = 2132017925;
        public static final int TextInputEditTextHightLight = 2132017926;
        public static final int TextInputLayout = 2132017927;
        public static final int TextInputLayout_ErrorTextAppearance = 2132017928;
        public static final int TextLabel = 2132017929;
        public static final int TextViewStyle = 2132017931;
        public static final int ThemeOverlay_App_TextInputLayout = 2132018049;
        public static final int ThemeOverlay_AppTheme_TextInputEditText_Outlined = 2132018059;
        public static final int ThemeOverlay_FirebaseIcon = 2132018061;
        public static final int ThemeOverlay_MyDarkButton = 2132018166;
        public static final int ThemeOverlay_MyTextDetail = 2132018167;
        public static final int ThemeOverlay_MyTitleText = 2132018168;
        public static final int Theme_AppCompat_DayNight_NoActionBar_WindowOptOutEdgeToEdge = 2132017941;
        public static final int Theme_AppCompat_Translucent = 2132017957;
        public static final int Theme_AppCompat_Transparent_NoActionBar = 2132017958;
        public static final int Theme_AppSplash = 2132017959;
        public static final int Theme_SplashScreen = 2132018045;
        public static final int Theme_Transparent = 2132018048;
        public static final int TrackSelectionDialogThemeOverlay = 2132018169;
        public static final int TransparentFragmentTheme = 2132018170;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 2132018455;
        public static final int Widget_Tasker_TextView = 2132018559;
        public static final int bottomSheetStyleWrapper = 2132018560;
        public static final int circleImageView = 2132018561;
        public static final int corner_radius_micro_series = 2132018570;
        public static final int corner_radius_transaction_history = 2132018571;
        public static final int errorTextAppearence = 2132018572;
        public static final int followerStyle = 2132018573;
        public static final int mtil_login_mail = 2132018574;
        public static final int my_likes_selector = 2132018575;
        public static final int paymentStyle = 2132018576;
        public static final int ratingBar = 2132018577;
        public static final int shape = 2132018578;

        private style() {
        }
    }

    public static final class styleable {
        private styleable() {
        }

        /** Attributes of the {@code CircularBannerProgressBar} view. */
        public static final int[] CircularBannerProgressBar = {
                2130968719, 2130968720, 2130968721, 2130968846, 2130969126, 2130969158, 2130969222, 2130969766, 2130969767
        };
        public static final int CircularBannerProgressBar_border_color = 0;
        public static final int CircularBannerProgressBar_border_overlay = 1;
        public static final int CircularBannerProgressBar_border_width = 2;
        public static final int CircularBannerProgressBar_centercircle_diammterer = 3;
        public static final int CircularBannerProgressBar_draw_anticlockwise = 4;
        public static final int CircularBannerProgressBar_enable_touch = 5;
        public static final int CircularBannerProgressBar_fill_color = 6;
        public static final int CircularBannerProgressBar_progress_color = 7;
        public static final int CircularBannerProgressBar_progress_startAngle = 8;

        /** Attributes of the {@code DotsIndicator} view. */
        public static final int[] DotsIndicator = {
                2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969120, 2130969765, 2130969857
        };
        public static final int DotsIndicator_dotsClickable = 0;
        public static final int DotsIndicator_dotsColor = 1;
        public static final int DotsIndicator_dotsCornerRadius = 2;
        public static final int DotsIndicator_dotsElevation = 3;
        public static final int DotsIndicator_dotsSize = 4;
        public static final int DotsIndicator_dotsSpacing = 5;
        public static final int DotsIndicator_dotsWidthFactor = 6;
        public static final int DotsIndicator_progressMode = 7;
        public static final int DotsIndicator_selectedDotColor = 8;

        /** Attributes of the {@code EditCredit} view. */
        public static final int[] EditCredit = {2130969102, 2130969129, 2130969861};
        public static final int EditCredit_disabledCards = 0;
        public static final int EditCredit_drawableGravity = 1;
        public static final int EditCredit_separator = 2;

        /** Attributes of the {@code LoopingViewPager} view. */
        public static final int[] LoopingViewPager = {
                2130968649, 2130969347, 2130969355, 2130969840, 2130970255, 2130970283
        };
        public static final int LoopingViewPager_autoScroll = 0;
        public static final int LoopingViewPager_isInfinite = 1;
        public static final int LoopingViewPager_itemAspectRatio = 2;
        public static final int LoopingViewPager_scrollInterval = 3;
        public static final int LoopingViewPager_viewpagerAspectRatio = 4;
        public static final int LoopingViewPager_wrap_content = 5;

        /** Attributes of the {@code ReadMoreTextView} view. */
        public static final int[] ReadMoreTextView = {
                2130968928, 2130969908, 2130970221, 2130970222, 2130970223, 2130970224, 2130970225
        };
        public static final int ReadMoreTextView_colorClickableText = 0;
        public static final int ReadMoreTextView_showTrimExpandedText = 1;
        public static final int ReadMoreTextView_trimCollapsedText = 2;
        public static final int ReadMoreTextView_trimExpandedText = 3;
        public static final int ReadMoreTextView_trimLength = 4;
        public static final int ReadMoreTextView_trimLines = 5;
        public static final int ReadMoreTextView_trimMode = 6;

        /** Attributes of the {@code SpringDotsIndicator} view. */
        public static final int[] SpringDotsIndicator = {
                2130969072, 2130969112, 2130969113, 2130969114, 2130969116, 2130969117, 2130969118, 2130969119,
                2130969858, 2130969995
        };
        public static final int SpringDotsIndicator_dampingRatio = 0;
        public static final int SpringDotsIndicator_dotsClickable = 1;
        public static final int SpringDotsIndicator_dotsColor = 2;
        public static final int SpringDotsIndicator_dotsCornerRadius = 3;
        public static final int SpringDotsIndicator_dotsSize = 4;
        public static final int SpringDotsIndicator_dotsSpacing = 5;
        public static final int SpringDotsIndicator_dotsStrokeColor = 6;
        public static final int SpringDotsIndicator_dotsStrokeWidth = 7;
        public static final int SpringDotsIndicator_selectedDotsSize = 8;
        public static final int SpringDotsIndicator_stiffness = 9;

        /** Attributes of the {@code StickyScrollView} view. */
        public static final int[] StickyScrollView = {2130969999, 2130970000};
        public static final int StickyScrollView_stuckShadowDrawable = 0;
        public static final int StickyScrollView_stuckShadowHeight = 1;

        /** Attributes of the {@code SwitchButton} view. */
        public static final int[] SwitchButton = {
                2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819,
                2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827,
                2130969828, 2130969829, 2130969830, 2130969831
        };
        public static final int SwitchButton_sb_background = 0;
        public static final int SwitchButton_sb_border_width = 1;
        public static final int SwitchButton_sb_button_color = 2;
        public static final int SwitchButton_sb_checked = 3;
        public static final int SwitchButton_sb_checked_color = 4;
        public static final int SwitchButton_sb_checkedbutton_color = 5;
        public static final int SwitchButton_sb_checkline_color = 6;
        public static final int SwitchButton_sb_checkline_width = 7;
        public static final int SwitchButton_sb_effect_duration = 8;
        public static final int SwitchButton_sb_enable_effect = 9;
        public static final int SwitchButton_sb_shadow_color = 10;
        public static final int SwitchButton_sb_shadow_effect = 11;
        public static final int SwitchButton_sb_shadow_offset = 12;
        public static final int SwitchButton_sb_shadow_radius = 13;
        public static final int SwitchButton_sb_show_indicator = 14;
        public static final int SwitchButton_sb_uncheck_color = 15;
        public static final int SwitchButton_sb_uncheckbutton_color = 16;
        public static final int SwitchButton_sb_uncheckcircle_color = 17;
        public static final int SwitchButton_sb_uncheckcircle_radius = 18;
        public static final int SwitchButton_sb_uncheckcircle_width = 19;

        /** Attributes of the {@code TypefaceTextView} view. */
        public static final int[] TypefaceTextView = {2130970227};
        public static final int TypefaceTextView_typeface = 0;
    }

    public static final class xml {
        public static final int file_paths = 2132148228;
        public static final int network_security_config = 2132148232;

        private xml() {
        }
    }
}

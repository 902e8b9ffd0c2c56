package com.solvofen;

public final class R {

    public static final class string {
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

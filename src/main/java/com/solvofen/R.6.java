package com.solvofen;

// Generated resource class R: nested resource-id classes for layouts, menus, mipmaps,
// plurals, raw files and strings.
public final class R {
  public static final class layout {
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
  }
}

/*
 * Maps Android layout resource ids and root-view tag strings to data binding objects for 187
 * layouts. The lookup runs in four steps. First, a layout id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to get a dense internal id from 1 to 187. Next, getDataBinder divides
 * that range into blocks of 50 and hands the id to one of four private helpers. Each helper then
 * compares the view's tag with the tags of that layout's resource-folder variants to choose which
 * binding class to construct. InnerLayoutIdLookup runs the reverse path, from tag string back to
 * layout id, and InnerBrLookup turns binding ids into names. All tables are static, are filled
 * once in static initializers, and are only read by the methods here.
 */
package com.solvofen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.databinding.ActivityAudioPlayerBindingImpl;
import com.solvofen.databinding.ActivityBasicIntroCoinBindingImpl;
import com.solvofen.databinding.ActivityDashboardBaseViewBindingImpl;
import com.solvofen.databinding.ActivityFollowingFriendsBaseViewBindingImpl;
import com.solvofen.databinding.ActivityForgetPasswordBindingImpl;
import com.solvofen.databinding.ActivityListPlayerBindingImpl;
import com.solvofen.databinding.ActivityLiveStreamingBindingImpl;
import com.solvofen.databinding.ActivityLoginBottomBindingImpl;
import com.solvofen.databinding.ActivityLoginBottomBindingLandImpl;
import com.solvofen.databinding.ActivityLoginSingleWayBindingImpl;
import com.solvofen.databinding.ActivityMicroSeriesBindingImpl;
import com.solvofen.databinding.ActivityMultiProfileBindingImpl;
import com.solvofen.databinding.ActivityNewSignupBindingImpl;
import com.solvofen.databinding.ActivityOrderDetailsBaseViewBindingImpl;
import com.solvofen.databinding.ActivityOrderDetailsBindingImpl;
import com.solvofen.databinding.ActivityOrderDetailsBindingLandImpl;
import com.solvofen.databinding.ActivityOtpBindingImpl;
import com.solvofen.databinding.ActivityOtpBindingSw720dpImpl;
import com.solvofen.databinding.ActivityPaymentBindingImpl;
import com.solvofen.databinding.ActivityPaymentBindingLandImpl;
import com.solvofen.databinding.ActivityPaymentTransparentBindingImpl;
import com.solvofen.databinding.ActivityPhoneBaseViewBindingImpl;
import com.solvofen.databinding.ActivityPlayerBindingImpl;
import com.solvofen.databinding.ActivityPlayerSettingsBindingImpl;
import com.solvofen.databinding.ActivityPromoPlayerBindingImpl;
import com.solvofen.databinding.ActivityRazorPayWebViewBindingImpl;
import com.solvofen.databinding.ActivityReeliesDaramaBindingImpl;
import com.solvofen.databinding.ActivityResetPasswordBindingImpl;
import com.solvofen.databinding.ActivitySeriesPlayerBindingImpl;
import com.solvofen.databinding.ActivitySignUpNewBaseViewBindingImpl;
import com.solvofen.databinding.ActivityStandardcheckoutBindingImpl;
import com.solvofen.databinding.ActivityWalkthroughBindingImpl;
import com.solvofen.databinding.AdapterCoinSubscriptionBindingImpl;
import com.solvofen.databinding.AdapterCoinSubscriptionNewBindingArImpl;
import com.solvofen.databinding.AdapterCoinSubscriptionNewBindingImpl;
import com.solvofen.databinding.AdapterDetailPageMicroSeriesBindingImpl;
import com.solvofen.databinding.AdapterDetailPageSeriesBindingImpl;
import com.solvofen.databinding.AdapterOfflineDownloadMicroSeriesBindingImpl;
import com.solvofen.databinding.AdapterOfflineeDownloadSeriesBindingImpl;
import com.solvofen.databinding.AdapterStudioBindingImpl;
import com.solvofen.databinding.BaseViewCoinBindingImpl;
import com.solvofen.databinding.BottomSheetAdFailedBindingArImpl;
import com.solvofen.databinding.BottomSheetAdFailedBindingImpl;
import com.solvofen.databinding.BottomSheetAudioPlayerBindingImpl;
import com.solvofen.databinding.BottomSheetAudioSubTitleBindingImpl;
import com.solvofen.databinding.BottomSheetCoinsBindingImpl;
import com.solvofen.databinding.BottomSheetDownloadRestrictionBindingImpl;
import com.solvofen.databinding.BottomSheetExpenditureBindingImpl;
import com.solvofen.databinding.BottomSheetGuestUserPaymentInfoBindingImpl;
import com.solvofen.databinding.BottomSheetLangSubtitleBindingImpl;
import com.solvofen.databinding.BottomSheetMultiPaymentOptionsBindingArImpl;
import com.solvofen.databinding.BottomSheetMultiPaymentOptionsBindingImpl;
import com.solvofen.databinding.BottomSheetOrderDetailsBindingImpl;
import com.solvofen.databinding.BottomSheetOrderDetailsBindingLandImpl;
import com.solvofen.databinding.BottomSheetOutOfCoinsBindingArImpl;
import com.solvofen.databinding.BottomSheetOutOfCoinsBindingImpl;
import com.solvofen.databinding.BottomSheetPresetBindingImpl;
import com.solvofen.databinding.BottomSheetSelectEpisodeDialogBindingImpl;
import com.solvofen.databinding.BottomSheetSettingsBindingImpl;
import com.solvofen.databinding.BottomSheetSubscriptionBindingArImpl;
import com.solvofen.databinding.BottomSheetSubscriptionBindingImpl;
import com.solvofen.databinding.BottomSheetSubscriptionFailedBindingArImpl;
import com.solvofen.databinding.BottomSheetSubscriptionFailedBindingImpl;
import com.solvofen.databinding.BottomSheetSupportUsBindingImpl;
import com.solvofen.databinding.BottomSheetVerticalAudioSubTitleBindingImpl;
import com.solvofen.databinding.CommonToolbarBindingImpl;
import com.solvofen.databinding.DialogLanguagePopupBindingImpl;
import com.solvofen.databinding.DobBottomSheetBindingImpl;
import com.solvofen.databinding.EmptyCouponListBindingImpl;
import com.solvofen.databinding.EmptyListLayoutBindingImpl;
import com.solvofen.databinding.FragmentActivateTvBindingImpl;
import com.solvofen.databinding.FragmentAddProfileViewBindingImpl;
import com.solvofen.databinding.FragmentAppSettingsBindingImpl;
import com.solvofen.databinding.FragmentAudioBindingImpl;
import com.solvofen.databinding.FragmentAudioPlayerBindingImpl;
import com.solvofen.databinding.FragmentBulkPurchaseBindingImpl;
import com.solvofen.databinding.FragmentBulkPurchaseSeeAllBindingImpl;
import com.solvofen.databinding.FragmentChangePasswordBindingImpl;
import com.solvofen.databinding.FragmentCoinsBindingImpl;
import com.solvofen.databinding.FragmentContinueWatchingSeeAllBindingImpl;
import com.solvofen.databinding.FragmentDashboardBindingImpl;
import com.solvofen.databinding.FragmentDeleteAccountBindingImpl;
import com.solvofen.databinding.FragmentDeletepauseBottomBindingImpl;
import com.solvofen.databinding.FragmentDetailLiveStreamingBindingImpl;
import com.solvofen.databinding.FragmentDetailPageBaseViewBindingImpl;
import com.solvofen.databinding.FragmentDownloadsBindingImpl;
import com.solvofen.databinding.FragmentEditProfileViewBindingImpl;
import com.solvofen.databinding.FragmentEpisodeCardsBindingImpl;
import com.solvofen.databinding.FragmentFeelersBindingImpl;
import com.solvofen.databinding.FragmentFriendsBaseViewBindingImpl;
import com.solvofen.databinding.FragmentFriendsRatingBindingImpl;
import com.solvofen.databinding.FragmentGudshoUrlBindingImpl;
import com.solvofen.databinding.FragmentHomeBindingImpl;
import com.solvofen.databinding.FragmentHomePromoBindingImpl;
import com.solvofen.databinding.FragmentInternetConnectionBindingImpl;
import com.solvofen.databinding.FragmentInviteFriendsBindingImpl;
import com.solvofen.databinding.FragmentInvitesBindingImpl;
import com.solvofen.databinding.FragmentLanguageBindingImpl;
import com.solvofen.databinding.FragmentLiveSeeAllBindingImpl;
import com.solvofen.databinding.FragmentLiveStreamingBindingImpl;
import com.solvofen.databinding.FragmentLoginNewBottomSheetBindingImpl;
import com.solvofen.databinding.FragmentLoginNewBottomSheetBindingLandImpl;
import com.solvofen.databinding.FragmentLogoutUsersBindingImpl;
import com.solvofen.databinding.FragmentManageDeviceBindingImpl;
import com.solvofen.databinding.FragmentManageSubscriptionBindingImpl;
import com.solvofen.databinding.FragmentMaturityBottomSheetBindingImpl;
import com.solvofen.databinding.FragmentMeBindingImpl;
import com.solvofen.databinding.FragmentMicroPromoBindingImpl;
import com.solvofen.databinding.FragmentMicroPromoTabBindingImpl;
import com.solvofen.databinding.FragmentMicroSeriesOptionBindingImpl;
import com.solvofen.databinding.FragmentMicroSeriesPlayerBindingImpl;
import com.solvofen.databinding.FragmentMicroseriesDetailpageBindingImpl;
import com.solvofen.databinding.FragmentMicroseriesRestrictionBindingArImpl;
import com.solvofen.databinding.FragmentMicroseriesRestrictionBindingImpl;
import com.solvofen.databinding.FragmentMoreBindingImpl;
import com.solvofen.databinding.FragmentMoreLikeThisBindingImpl;
import com.solvofen.databinding.FragmentMoviesBindingImpl;
import com.solvofen.databinding.FragmentMultiprofileBaseViewBindingImpl;
import com.solvofen.databinding.FragmentMyFriendsBindingImpl;
import com.solvofen.databinding.FragmentMyGudPromosBaseViewBindingImpl;
import com.solvofen.databinding.FragmentMyHistoryBindingImpl;
import com.solvofen.databinding.FragmentMyLikesBindingImpl;
import com.solvofen.databinding.FragmentMyLikesPromoBindingImpl;
import com.solvofen.databinding.FragmentNotificationBindingImpl;
import com.solvofen.databinding.FragmentOfflineDownloadSeriesBindingImpl;
import com.solvofen.databinding.FragmentOfflinedownloadBottomBindingImpl;
import com.solvofen.databinding.FragmentOtpBottomSheetBindingImpl;
import com.solvofen.databinding.FragmentPasswordViewBindingImpl;
import com.solvofen.databinding.FragmentPaymentBindingImpl;
import com.solvofen.databinding.FragmentPaymentCheckoutBindingImpl;
import com.solvofen.databinding.FragmentPaymentHistoryBindingImpl;
import com.solvofen.databinding.FragmentPaymentHistoryBottomSheetBindingImpl;
import com.solvofen.databinding.FragmentPaymentHistoryFragmentsBindingImpl;
import com.solvofen.databinding.FragmentPaytmBindingImpl;
import com.solvofen.databinding.FragmentPinBottomSheetBindingImpl;
import com.solvofen.databinding.FragmentPlayerFragmentBindingImpl;
import com.solvofen.databinding.FragmentPremiumBindingImpl;
import com.solvofen.databinding.FragmentPrivacyAndPolicyBindingImpl;
import com.solvofen.databinding.FragmentPrivateScreeningSeeAllBindingImpl;
import com.solvofen.databinding.FragmentProfileBaseViewBindingImpl;
import com.solvofen.databinding.FragmentProfilePicViewBindingImpl;
import com.solvofen.databinding.FragmentPromoBindingImpl;
import com.solvofen.databinding.FragmentPromoExoPlayerBindingImpl;
import com.solvofen.databinding.FragmentPromoListBindingImpl;
import com.solvofen.databinding.FragmentPromoSubtabBindingImpl;
import com.solvofen.databinding.FragmentPromosBindingImpl;
import com.solvofen.databinding.FragmentRatingCommentsBindingImpl;
import com.solvofen.databinding.FragmentRazorpayBindingImpl;
import com.solvofen.databinding.FragmentReelsPlayerBindingImpl;
import com.solvofen.databinding.FragmentRetrofitFailureBindingImpl;
import com.solvofen.databinding.FragmentSampleBindingImpl;
import com.solvofen.databinding.FragmentScreenRestrictionBindingImpl;
import com.solvofen.databinding.FragmentSearchBindingImpl;
import com.solvofen.databinding.FragmentSeasonListBindingImpl;
import com.solvofen.databinding.FragmentSeeAllBindingImpl;
import com.solvofen.databinding.FragmentSelectPlanBindingImpl;
import com.solvofen.databinding.FragmentShoDetailAboutBindingImpl;
import com.solvofen.databinding.FragmentShocialBindingArImpl;
import com.solvofen.databinding.FragmentShocialBindingImpl;
import com.solvofen.databinding.FragmentSpeedControlBindingImpl;
import com.solvofen.databinding.FragmentStreamingBindingImpl;
import com.solvofen.databinding.FragmentStudioDetailBaseViewBindingImpl;
import com.solvofen.databinding.FragmentStudioDetailBaseViewBindingSw400dpImpl;
import com.solvofen.databinding.FragmentStudioDetailBaseViewBindingSw600dpImpl;
import com.solvofen.databinding.FragmentStudioGenreBindingImpl;
import com.solvofen.databinding.FragmentStudiosBindingImpl;
import com.solvofen.databinding.FragmentSubscriptionCancelBindingImpl;
import com.solvofen.databinding.FragmentTermsOfServiceBindingImpl;
import com.solvofen.databinding.FragmentTranscationBottomSheetBindingImpl;
import com.solvofen.databinding.FragmentTranscationBottomSheetBindingLandImpl;
import com.solvofen.databinding.FragmentUpiBindingImpl;
import com.solvofen.databinding.FragmentViewAllShocialBindingImpl;
import com.solvofen.databinding.FragmentWatchListBaseViewBindingImpl;
import com.solvofen.databinding.FragmentWishListBindingImpl;
import com.solvofen.databinding.GenderBottomSheetBindingImpl;
import com.solvofen.databinding.HomePageBannerBindingImpl;
import com.solvofen.databinding.HomePageMicroSeriesBannerBindingImpl;
import com.solvofen.databinding.LayoutAddRatingBindingImpl;
import com.solvofen.databinding.LayoutCommonBottomSheetBindingImpl;
import com.solvofen.databinding.LayoutCouponCodeBindingImpl;
import com.solvofen.databinding.LayoutEmailInviteBindingImpl;
import com.solvofen.databinding.LayoutFriendsListRatingBindingImpl;
import com.solvofen.databinding.LayoutFriendsRatingReviewBindingImpl;
import com.solvofen.databinding.LayoutFriendsbottomsheetBindingImpl;
import com.solvofen.databinding.LayoutMicroAllPercentageBindingImpl;
import com.solvofen.databinding.LayoutMicroRatingBindingImpl;
import com.solvofen.databinding.LayoutOverAllPercentageBindingImpl;
import com.solvofen.databinding.LayoutPaymentCheckoutBindingImpl;
import com.solvofen.databinding.LayoutPaymentCheckoutBindingLandImpl;
import com.solvofen.databinding.LayoutPaymentTransactionBindingImpl;
import com.solvofen.databinding.LayoutPaymentWebviewBindingImpl;
import com.solvofen.databinding.LayoutProceedToPayBindingImpl;
import com.solvofen.databinding.LayoutProceedToPayBindingLandImpl;
import com.solvofen.databinding.LayoutRemoveBottomSheetBindingImpl;
import com.solvofen.databinding.LayoutReportStudioBindingImpl;
import com.solvofen.databinding.LayoutThankYouBindingImpl;
import com.solvofen.databinding.LayoutUpgradeToPayBindingImpl;
import com.solvofen.databinding.LoginBottomSheetBindingImpl;
import com.solvofen.databinding.MyFollowingStudioFragmentBindingImpl;
import com.solvofen.databinding.RedeemCoinDialogBindingImpl;
import com.solvofen.databinding.RemoveDialogBindingImpl;
import com.solvofen.databinding.SheetSelectProfilePictureBindingImpl;
import com.solvofen.databinding.StudioBannerBindingImpl;
import com.solvofen.databinding.ToastEpisodeUnlockedBindingArImpl;
import com.solvofen.databinding.ToastEpisodeUnlockedBindingImpl;
import com.solvofen.databinding.TransactionExpenditureTabFragmentBindingImpl;
import com.solvofen.databinding.TransactionHistoryTabFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data binding runtime's per-module queries. It creates a binding for a view, resolves
 * a tag to a layout id, names a binding id, and lists further mappers. Adding a layout touches
 * four places, and they must agree. Those places are a constant with the next free id, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case inside the helper whose block holds that id, and one
 * InnerLayoutIdLookup key per folder variant. If any one of them is missing, the layout silently
 * yields null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this mapper". Starting at 1 also lets (id - 1) / 50 pick a helper. For
   * id 1 this gives (1 - 1) / 50 = 0, so this layout is handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYAUDIOPLAYER = 1;

  /**
   * Ids rise by one per layout with no gaps, from 1 to 187. Only a few pairs are declared out of
   * numeric order, and the switch statements do not depend on declaration order.
   */
  private static final int LAYOUT_ACTIVITYBASICINTROCOIN = 2;

  private static final int LAYOUT_ACTIVITYDASHBOARDBASEVIEW = 3;

  private static final int LAYOUT_ACTIVITYFOLLOWINGFRIENDSBASEVIEW = 4;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYLISTPLAYER = 6;

  /**
   * Like every constant here, this is private to the class. It is only meaningful as a key into
   * the helper switches and as a value in INTERNAL_LAYOUT_ID_LOOKUP, never as an Android resource
   * id.
   */
  private static final int LAYOUT_ACTIVITYLIVESTREAMING = 7;

  /**
   * This layout has two folder variants, a default and a landscape one. Both share this single
   * internal id; the tag check inside the case, not a separate constant, decides which binding
   * class is built.
   */
  private static final int LAYOUT_ACTIVITYLOGINBOTTOM = 8;

  private static final int LAYOUT_ACTIVITYLOGINSINGLEWAY = 9;

  private static final int LAYOUT_ACTIVITYMICROSERIES = 10;

  private static final int LAYOUT_ACTIVITYMULTIPROFILE = 11;

  private static final int LAYOUT_ACTIVITYNEWSIGNUP = 12;

  /**
   * This is a shared internal id for the default and landscape variants of the order-details
   * activity layout.
   */
  private static final int LAYOUT_ACTIVITYORDERDETAILS = 13;

  private static final int LAYOUT_ACTIVITYORDERDETAILSBASEVIEW = 14;

  /**
   * This is a shared internal id for the default layout and the layout-sw720dp variant. The helper
   * tells them apart only by the tag's folder prefix.
   */
  private static final int LAYOUT_ACTIVITYOTP = 15;

  /**
   * This is a shared internal id for the default and landscape payment activity layouts.
   */
  private static final int LAYOUT_ACTIVITYPAYMENT = 16;

  private static final int LAYOUT_ACTIVITYPAYMENTTRANSPARENT = 17;

  private static final int LAYOUT_ACTIVITYPHONEBASEVIEW = 18;

  private static final int LAYOUT_ACTIVITYPLAYER = 19;

  private static final int LAYOUT_ACTIVITYPLAYERSETTINGS = 20;

  private static final int LAYOUT_ACTIVITYPROMOPLAYER = 21;

  private static final int LAYOUT_ACTIVITYRAZORPAYWEBVIEW = 22;

  private static final int LAYOUT_ACTIVITYREELIESDARAMA = 23;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 24;

  private static final int LAYOUT_ACTIVITYSERIESPLAYER = 25;

  private static final int LAYOUT_ACTIVITYSIGNUPNEWBASEVIEW = 26;

  private static final int LAYOUT_ACTIVITYSTANDARDCHECKOUT = 27;

  private static final int LAYOUT_ACTIVITYWALKTHROUGH = 28;

  private static final int LAYOUT_ADAPTERCOINSUBSCRIPTION = 29;

  /**
   * Id 30 covers both the default layout and its layout-ar variant; the helper builds a different
   * class for each tag.
   */
  private static final int LAYOUT_ADAPTERCOINSUBSCRIPTIONNEW = 30;

  private static final int LAYOUT_ADAPTERDETAILPAGEMICROSERIES = 31;

  private static final int LAYOUT_ADAPTERDETAILPAGESERIES = 32;

  private static final int LAYOUT_ADAPTEROFFLINEDOWNLOADMICROSERIES = 33;

  private static final int LAYOUT_ADAPTEROFFLINEEDOWNLOADSERIES = 34;

  private static final int LAYOUT_ADAPTERSTUDIO = 35;

  private static final int LAYOUT_BASEVIEWCOIN = 36;

  /**
   * Id 37 is shared by the layout-ar and default variants of this bottom sheet.
   */
  private static final int LAYOUT_BOTTOMSHEETADFAILED = 37;

  private static final int LAYOUT_BOTTOMSHEETAUDIOPLAYER = 38;

  private static final int LAYOUT_BOTTOMSHEETAUDIOSUBTITLE = 39;

  private static final int LAYOUT_BOTTOMSHEETCOINS = 40;

  private static final int LAYOUT_BOTTOMSHEETDOWNLOADRESTRICTION = 41;

  private static final int LAYOUT_BOTTOMSHEETEXPENDITURE = 42;

  private static final int LAYOUT_BOTTOMSHEETGUESTUSERPAYMENTINFO = 43;

  private static final int LAYOUT_BOTTOMSHEETLANGSUBTITLE = 44;

  /**
   * Id 45 is shared by the default and layout-ar variants.
   */
  private static final int LAYOUT_BOTTOMSHEETMULTIPAYMENTOPTIONS = 45;

  /**
   * Id 46 is shared by the landscape and default variants.
   */
  private static final int LAYOUT_BOTTOMSHEETORDERDETAILS = 46;

  /**
   * Id 47 is shared by the default and layout-ar variants.
   */
  private static final int LAYOUT_BOTTOMSHEETOUTOFCOINS = 47;

  private static final int LAYOUT_BOTTOMSHEETPRESET = 48;

  private static final int LAYOUT_BOTTOMSHEETSELECTEPISODEDIALOG = 49;

  /**
   * This is the last id of the first block: (50 - 1) / 50 = 49 / 50 = 0 in integer division. So id
   * 50 still goes to internalGetViewDataBinding0, which is why its case is the final one in that
   * helper.
   */
  private static final int LAYOUT_BOTTOMSHEETSETTINGS = 50;

  /**
   * This is the first id of the second block: (51 - 1) / 50 = 1. It therefore goes to
   * internalGetViewDataBinding1, and its case must live there, not in helper 0. The layout has
   * default and layout-ar variants.
   */
  private static final int LAYOUT_BOTTOMSHEETSUBSCRIPTION = 51;

  /**
   * Id 52 is shared by the layout-ar and default variants. It is the second case in helper 1.
   */
  private static final int LAYOUT_BOTTOMSHEETSUBSCRIPTIONFAILED = 52;

  private static final int LAYOUT_BOTTOMSHEETSUPPORTUS = 53;

  private static final int LAYOUT_BOTTOMSHEETVERTICALAUDIOSUBTITLE = 54;

  private static final int LAYOUT_COMMONTOOLBAR = 55;

  private static final int LAYOUT_DIALOGLANGUAGEPOPUP = 56;

  private static final int LAYOUT_DOBBOTTOMSHEET = 57;

  private static final int LAYOUT_EMPTYCOUPONLIST = 58;

  private static final int LAYOUT_EMPTYLISTLAYOUT = 59;

  private static final int LAYOUT_FRAGMENTACTIVATETV = 60;

  private static final int LAYOUT_FRAGMENTADDPROFILEVIEW = 61;

  private static final int LAYOUT_FRAGMENTAPPSETTINGS = 62;

  private static final int LAYOUT_FRAGMENTAUDIO = 63;

  private static final int LAYOUT_FRAGMENTAUDIOPLAYER = 64;

  private static final int LAYOUT_FRAGMENTBULKPURCHASE = 65;

  private static final int LAYOUT_FRAGMENTBULKPURCHASESEEALL = 66;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 67;

  private static final int LAYOUT_FRAGMENTCOINS = 68;

  private static final int LAYOUT_FRAGMENTCONTINUEWATCHINGSEEALL = 69;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 70;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 71;

  private static final int LAYOUT_FRAGMENTDELETEPAUSEBOTTOM = 72;

  private static final int LAYOUT_FRAGMENTDETAILLIVESTREAMING = 73;

  private static final int LAYOUT_FRAGMENTDETAILPAGEBASEVIEW = 74;

  private static final int LAYOUT_FRAGMENTDOWNLOADS = 75;

  private static final int LAYOUT_FRAGMENTEDITPROFILEVIEW = 76;

  private static final int LAYOUT_FRAGMENTEPISODECARDS = 77;

  private static final int LAYOUT_FRAGMENTFEELERS = 78;

  private static final int LAYOUT_FRAGMENTFRIENDSBASEVIEW = 79;

  private static final int LAYOUT_FRAGMENTFRIENDSRATING = 80;

  private static final int LAYOUT_FRAGMENTGUDSHOURL = 81;

  private static final int LAYOUT_FRAGMENTHOME = 82;

  private static final int LAYOUT_FRAGMENTHOMEPROMO = 83;

  private static final int LAYOUT_FRAGMENTINTERNETCONNECTION = 84;

  private static final int LAYOUT_FRAGMENTINVITEFRIENDS = 85;

  private static final int LAYOUT_FRAGMENTINVITES = 86;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 87;

  private static final int LAYOUT_FRAGMENTLIVESEEALL = 88;

  private static final int LAYOUT_FRAGMENTLIVESTREAMING = 89;

  /**
   * Id 90 is shared by the default and landscape variants. It is handled in helper 1, since 89 /
   * 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTLOGINNEWBOTTOMSHEET = 90;

  private static final int LAYOUT_FRAGMENTLOGOUTUSERS = 91;

  private static final int LAYOUT_FRAGMENTMANAGEDEVICE = 92;

  private static final int LAYOUT_FRAGMENTMANAGESUBSCRIPTION = 93;

  private static final int LAYOUT_FRAGMENTMATURITYBOTTOMSHEET = 94;

  private static final int LAYOUT_FRAGMENTME = 95;

  private static final int LAYOUT_FRAGMENTMICROPROMO = 96;

  private static final int LAYOUT_FRAGMENTMICROPROMOTAB = 97;

  /**
   * The value 100 is declared before 98 and 99, so declared order is not numeric order. The value
   * is what routes the id: (100 - 1) / 50 = 1 puts it in helper 1, as the last id of that block.
   * Moving its case to helper 2 would make this layout return null.
   */
  private static final int LAYOUT_FRAGMENTMICROSERIESDETAILPAGE = 100;

  /**
   * Id 98 gives (98 - 1) / 50 = 1, so it belongs to helper 1. Its case appears there before the
   * case for 100.
   */
  private static final int LAYOUT_FRAGMENTMICROSERIESOPTION = 98;

  /**
   * Id 99 gives (99 - 1) / 50 = 1, so its case is in helper 1.
   */
  private static final int LAYOUT_FRAGMENTMICROSERIESPLAYER = 99;

  /**
   * This is the first id of the third block: (101 - 1) / 50 = 2, so internalGetViewDataBinding2
   * handles it. Default and layout-ar tags share this id.
   */
  private static final int LAYOUT_FRAGMENTMICROSERIESRESTRICTION = 101;

  private static final int LAYOUT_FRAGMENTMORE = 102;

  private static final int LAYOUT_FRAGMENTMORELIKETHIS = 103;

  private static final int LAYOUT_FRAGMENTMOVIES = 104;

  private static final int LAYOUT_FRAGMENTMULTIPROFILEBASEVIEW = 105;

  private static final int LAYOUT_FRAGMENTMYFRIENDS = 106;

  private static final int LAYOUT_FRAGMENTMYGUDPROMOSBASEVIEW = 107;

  private static final int LAYOUT_FRAGMENTMYHISTORY = 108;

  private static final int LAYOUT_FRAGMENTMYLIKES = 109;

  private static final int LAYOUT_FRAGMENTMYLIKESPROMO = 110;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 111;

  /**
   * The value 113 is declared ahead of 112. Both fall in block 2, because 112 / 50 = 2 and 111 /
   * 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTOFFLINEDOWNLOADBOTTOM = 113;

  /**
   * Id 112 pairs with 113 above. Each name has one distinct value, so swapping the two numbers
   * would be harmless only if the lookup puts and cases moved with them.
   */
  private static final int LAYOUT_FRAGMENTOFFLINEDOWNLOADSERIES = 112;

  private static final int LAYOUT_FRAGMENTOTPBOTTOMSHEET = 114;

  private static final int LAYOUT_FRAGMENTPASSWORDVIEW = 115;

  private static final int LAYOUT_FRAGMENTPAYMENT = 116;

  private static final int LAYOUT_FRAGMENTPAYMENTCHECKOUT = 117;

  private static final int LAYOUT_FRAGMENTPAYMENTHISTORY = 118;

  private static final int LAYOUT_FRAGMENTPAYMENTHISTORYBOTTOMSHEET = 119;

  private static final int LAYOUT_FRAGMENTPAYMENTHISTORYFRAGMENTS = 120;

  private static final int LAYOUT_FRAGMENTPAYTM = 121;

  private static final int LAYOUT_FRAGMENTPINBOTTOMSHEET = 122;

  private static final int LAYOUT_FRAGMENTPLAYERFRAGMENT = 123;

  private static final int LAYOUT_FRAGMENTPREMIUM = 124;

  private static final int LAYOUT_FRAGMENTPRIVACYANDPOLICY = 125;

  private static final int LAYOUT_FRAGMENTPRIVATESCREENINGSEEALL = 126;

  private static final int LAYOUT_FRAGMENTPROFILEBASEVIEW = 127;

  private static final int LAYOUT_FRAGMENTPROFILEPICVIEW = 128;

  private static final int LAYOUT_FRAGMENTPROMO = 129;

  private static final int LAYOUT_FRAGMENTPROMOEXOPLAYER = 130;

  private static final int LAYOUT_FRAGMENTPROMOLIST = 131;

  /**
   * The value 133 is declared ahead of 132. Both route to helper 2, since 132 / 50 = 2 and 131 /
   * 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTPROMOS = 133;

  private static final int LAYOUT_FRAGMENTPROMOSUBTAB = 132;

  private static final int LAYOUT_FRAGMENTRATINGCOMMENTS = 134;

  private static final int LAYOUT_FRAGMENTRAZORPAY = 135;

  private static final int LAYOUT_FRAGMENTREELSPLAYER = 136;

  private static final int LAYOUT_FRAGMENTRETROFITFAILURE = 137;

  private static final int LAYOUT_FRAGMENTSAMPLE = 138;

  private static final int LAYOUT_FRAGMENTSCREENRESTRICTION = 139;

  private static final int LAYOUT_FRAGMENTSEARCH = 140;

  private static final int LAYOUT_FRAGMENTSEASONLIST = 141;

  private static final int LAYOUT_FRAGMENTSEEALL = 142;

  private static final int LAYOUT_FRAGMENTSELECTPLAN = 143;

  /**
   * The value 145 is declared before 144. It covers both the default and layout-ar tags of one
   * layout, and (145 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTSHOCIAL = 145;

  private static final int LAYOUT_FRAGMENTSHODETAILABOUT = 144;

  /**
   * This layout has only a landscape tag registered, so its internal id is reached only through a
   * layout-land tag.
   */
  private static final int LAYOUT_FRAGMENTSPEEDCONTROL = 146;

  private static final int LAYOUT_FRAGMENTSTREAMING = 147;

  /**
   * Id 148 is shared by three tags: the default layout and its layout-sw400dp and layout-sw600dp
   * variants.
   */
  private static final int LAYOUT_FRAGMENTSTUDIODETAILBASEVIEW = 148;

  private static final int LAYOUT_FRAGMENTSTUDIOGENRE = 149;

  /**
   * This is the last id of the third block: (150 - 1) / 50 = 149 / 50 = 2. It is still handled by
   * helper 2.
   */
  private static final int LAYOUT_FRAGMENTSTUDIOS = 150;

  /**
   * This is the first id of the fourth block: (151 - 1) / 50 = 3, so internalGetViewDataBinding3
   * owns it.
   */
  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONCANCEL = 151;

  private static final int LAYOUT_FRAGMENTTERMSOFSERVICE = 152;

  /**
   * Id 153 is shared by the default and landscape tags.
   */
  private static final int LAYOUT_FRAGMENTTRANSCATIONBOTTOMSHEET = 153;

  private static final int LAYOUT_FRAGMENTUPI = 154;

  private static final int LAYOUT_FRAGMENTVIEWALLSHOCIAL = 155;

  private static final int LAYOUT_FRAGMENTWATCHLISTBASEVIEW = 156;

  private static final int LAYOUT_FRAGMENTWISHLIST = 157;

  private static final int LAYOUT_GENDERBOTTOMSHEET = 158;

  private static final int LAYOUT_HOMEPAGEBANNER = 159;

  private static final int LAYOUT_HOMEPAGEMICROSERIESBANNER = 160;

  private static final int LAYOUT_LAYOUTADDRATING = 161;

  private static final int LAYOUT_LAYOUTCOMMONBOTTOMSHEET = 162;

  private static final int LAYOUT_LAYOUTCOUPONCODE = 163;

  private static final int LAYOUT_LAYOUTEMAILINVITE = 164;

  /**
   * The value 167 is declared before 165 and 166. All three fall in block 3, since 164 / 50, 165 /
   * 50 and 166 / 50 all equal 3.
   */
  private static final int LAYOUT_LAYOUTFRIENDSBOTTOMSHEET = 167;

  private static final int LAYOUT_LAYOUTFRIENDSLISTRATING = 165;

  private static final int LAYOUT_LAYOUTFRIENDSRATINGREVIEW = 166;

  private static final int LAYOUT_LAYOUTMICROALLPERCENTAGE = 168;

  private static final int LAYOUT_LAYOUTMICRORATING = 169;

  private static final int LAYOUT_LAYOUTOVERALLPERCENTAGE = 170;

  /**
   * Id 171 is shared by the default and landscape tags.
   */
  private static final int LAYOUT_LAYOUTPAYMENTCHECKOUT = 171;

  private static final int LAYOUT_LAYOUTPAYMENTTRANSACTION = 172;

  private static final int LAYOUT_LAYOUTPAYMENTWEBVIEW = 173;

  /**
   * Id 174 is shared by the default and landscape tags.
   */
  private static final int LAYOUT_LAYOUTPROCEEDTOPAY = 174;

  private static final int LAYOUT_LAYOUTREMOVEBOTTOMSHEET = 175;

  private static final int LAYOUT_LAYOUTREPORTSTUDIO = 176;

  private static final int LAYOUT_LAYOUTTHANKYOU = 177;

  private static final int LAYOUT_LAYOUTUPGRADETOPAY = 178;

  private static final int LAYOUT_LOGINBOTTOMSHEET = 179;

  private static final int LAYOUT_MYFOLLOWINGSTUDIOFRAGMENT = 180;

  private static final int LAYOUT_REDEEMCOINDIALOG = 181;

  private static final int LAYOUT_REMOVEDIALOG = 182;

  private static final int LAYOUT_SHEETSELECTPROFILEPICTURE = 183;

  private static final int LAYOUT_STUDIOBANNER = 184;

  /**
   * Id 185 is shared by the layout-ar and default tags.
   */
  private static final int LAYOUT_TOASTEPISODEUNLOCKED = 185;

  private static final int LAYOUT_TRANSACTIONEXPENDITURETABFRAGMENT = 186;

  /**
   * This is the highest id: (187 - 1) / 50 = 3. Ids up to 200 would still route to helper 3. Id
   * 201 would give a block index of 4, which the dispatch switch does not handle, so getDataBinder
   * would return null.
   */
  private static final int LAYOUT_TRANSACTIONHISTORYTABFRAGMENT = 187;

  /**
   * Keys are R.layout resource ids and values are the dense internal ids above. The initial
   * capacity of 187 equals the number of puts below, one per layout. Folder variants are not
   * separate keys here, because they share one resource id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(187);

  static {
    // Each put pairs one layout resource id with its internal constant. If the same key were put
    // twice, SparseIntArray keeps the later value, so every layout must appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_player, LAYOUT_ACTIVITYAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basic_intro_coin, LAYOUT_ACTIVITYBASICINTROCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard_base_view, LAYOUT_ACTIVITYDASHBOARDBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_following_friends_base_view, LAYOUT_ACTIVITYFOLLOWINGFRIENDSBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_player, LAYOUT_ACTIVITYLISTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_streaming, LAYOUT_ACTIVITYLIVESTREAMING);
    // One put per layout covers both folder variants here. A device picks a variant at inflation
    // time, but the resource id stays the same, so the view's tag is what records the variant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_bottom, LAYOUT_ACTIVITYLOGINBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_single_way, LAYOUT_ACTIVITYLOGINSINGLEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_micro_series, LAYOUT_ACTIVITYMICROSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_profile, LAYOUT_ACTIVITYMULTIPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_signup, LAYOUT_ACTIVITYNEWSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details_base_view, LAYOUT_ACTIVITYORDERDETAILSBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_transparent, LAYOUT_ACTIVITYPAYMENTTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_base_view, LAYOUT_ACTIVITYPHONEBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_settings, LAYOUT_ACTIVITYPLAYERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promo_player, LAYOUT_ACTIVITYPROMOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_razor_pay_web_view, LAYOUT_ACTIVITYRAZORPAYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reelies_darama, LAYOUT_ACTIVITYREELIESDARAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_series_player, LAYOUT_ACTIVITYSERIESPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_new_base_view, LAYOUT_ACTIVITYSIGNUPNEWBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_standardcheckout, LAYOUT_ACTIVITYSTANDARDCHECKOUT);
    // Up to here the values run 1 through 28 in the same order as the puts. The mapping, not the
    // order of these calls, is what matters to lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walkthrough, LAYOUT_ACTIVITYWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_coin_subscription, LAYOUT_ADAPTERCOINSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_coin_subscription_new, LAYOUT_ADAPTERCOINSUBSCRIPTIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_detail_page_micro_series, LAYOUT_ADAPTERDETAILPAGEMICROSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_detail_page_series, LAYOUT_ADAPTERDETAILPAGESERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_offline_download_micro_series, LAYOUT_ADAPTEROFFLINEDOWNLOADMICROSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_offlinee_download_series, LAYOUT_ADAPTEROFFLINEEDOWNLOADSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_studio, LAYOUT_ADAPTERSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_view_coin, LAYOUT_BASEVIEWCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_ad_failed, LAYOUT_BOTTOMSHEETADFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_audio_player, LAYOUT_BOTTOMSHEETAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_audio_sub_title, LAYOUT_BOTTOMSHEETAUDIOSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_coins, LAYOUT_BOTTOMSHEETCOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_download_restriction, LAYOUT_BOTTOMSHEETDOWNLOADRESTRICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_expenditure, LAYOUT_BOTTOMSHEETEXPENDITURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_guest_user_payment_info, LAYOUT_BOTTOMSHEETGUESTUSERPAYMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_lang_subtitle, LAYOUT_BOTTOMSHEETLANGSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_multi_payment_options, LAYOUT_BOTTOMSHEETMULTIPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_order_details, LAYOUT_BOTTOMSHEETORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_out_of_coins, LAYOUT_BOTTOMSHEETOUTOFCOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_preset, LAYOUT_BOTTOMSHEETPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_episode_dialog, LAYOUT_BOTTOMSHEETSELECTEPISODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_settings, LAYOUT_BOTTOMSHEETSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_subscription, LAYOUT_BOTTOMSHEETSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_subscription_failed, LAYOUT_BOTTOMSHEETSUBSCRIPTIONFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_support_us, LAYOUT_BOTTOMSHEETSUPPORTUS);
    // Value 54 falls in block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_vertical_audio_sub_title, LAYOUT_BOTTOMSHEETVERTICALAUDIOSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_toolbar, LAYOUT_COMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_language_popup, LAYOUT_DIALOGLANGUAGEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dob_bottom_sheet, LAYOUT_DOBBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_coupon_list, LAYOUT_EMPTYCOUPONLIST);
    // Value 59 falls in block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_list_layout, LAYOUT_EMPTYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_tv, LAYOUT_FRAGMENTACTIVATETV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_profile_view, LAYOUT_FRAGMENTADDPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_settings, LAYOUT_FRAGMENTAPPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio, LAYOUT_FRAGMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_player, LAYOUT_FRAGMENTAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bulk_purchase, LAYOUT_FRAGMENTBULKPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bulk_purchase_see_all, LAYOUT_FRAGMENTBULKPURCHASESEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coins, LAYOUT_FRAGMENTCOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_continue_watching_see_all, LAYOUT_FRAGMENTCONTINUEWATCHINGSEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deletepause_bottom, LAYOUT_FRAGMENTDELETEPAUSEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_live_streaming, LAYOUT_FRAGMENTDETAILLIVESTREAMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_page_base_view, LAYOUT_FRAGMENTDETAILPAGEBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloads, LAYOUT_FRAGMENTDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile_view, LAYOUT_FRAGMENTEDITPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_episode_cards, LAYOUT_FRAGMENTEPISODECARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feelers, LAYOUT_FRAGMENTFEELERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends_base_view, LAYOUT_FRAGMENTFRIENDSBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends_rating, LAYOUT_FRAGMENTFRIENDSRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gudsho_url, LAYOUT_FRAGMENTGUDSHOURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_promo, LAYOUT_FRAGMENTHOMEPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_internet_connection, LAYOUT_FRAGMENTINTERNETCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_friends, LAYOUT_FRAGMENTINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invites, LAYOUT_FRAGMENTINVITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_see_all, LAYOUT_FRAGMENTLIVESEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_streaming, LAYOUT_FRAGMENTLIVESTREAMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_new_bottom_sheet, LAYOUT_FRAGMENTLOGINNEWBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout_users, LAYOUT_FRAGMENTLOGOUTUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_device, LAYOUT_FRAGMENTMANAGEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_subscription, LAYOUT_FRAGMENTMANAGESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maturity_bottom_sheet, LAYOUT_FRAGMENTMATURITYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_micro_promo, LAYOUT_FRAGMENTMICROPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_micro_promo_tab, LAYOUT_FRAGMENTMICROPROMOTAB);
    // The puts for ids 98, 99, 100 and 101 follow resource-name order, not numeric order. The next
    // three lines map 99, 100 and 101, and each ends up in the helper given by (id - 1) / 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_micro_series_option, LAYOUT_FRAGMENTMICROSERIESOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_micro_series_player, LAYOUT_FRAGMENTMICROSERIESPLAYER);
    // This line maps the layout to 100, the highest id routed to helper 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_microseries_detailpage, LAYOUT_FRAGMENTMICROSERIESDETAILPAGE);
    // This line maps the layout to 101, the lowest id routed to helper 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_microseries_restriction, LAYOUT_FRAGMENTMICROSERIESRESTRICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_like_this, LAYOUT_FRAGMENTMORELIKETHIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movies, LAYOUT_FRAGMENTMOVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiprofile_base_view, LAYOUT_FRAGMENTMULTIPROFILEBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_friends, LAYOUT_FRAGMENTMYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_gud_promos_base_view, LAYOUT_FRAGMENTMYGUDPROMOSBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_history, LAYOUT_FRAGMENTMYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_likes, LAYOUT_FRAGMENTMYLIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_likes_promo, LAYOUT_FRAGMENTMYLIKESPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    // This line maps the layout to 112, and the next line maps to 113. Both are handled by helper
    // 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_download_series, LAYOUT_FRAGMENTOFFLINEDOWNLOADSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offlinedownload_bottom, LAYOUT_FRAGMENTOFFLINEDOWNLOADBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_bottom_sheet, LAYOUT_FRAGMENTOTPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_view, LAYOUT_FRAGMENTPASSWORDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_checkout, LAYOUT_FRAGMENTPAYMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_history, LAYOUT_FRAGMENTPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_history_bottom_sheet, LAYOUT_FRAGMENTPAYMENTHISTORYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_history_fragments, LAYOUT_FRAGMENTPAYMENTHISTORYFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paytm, LAYOUT_FRAGMENTPAYTM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_bottom_sheet, LAYOUT_FRAGMENTPINBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_fragment, LAYOUT_FRAGMENTPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_and_policy, LAYOUT_FRAGMENTPRIVACYANDPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_private_screening_see_all, LAYOUT_FRAGMENTPRIVATESCREENINGSEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_base_view, LAYOUT_FRAGMENTPROFILEBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_pic_view, LAYOUT_FRAGMENTPROFILEPICVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo, LAYOUT_FRAGMENTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo_exo_player, LAYOUT_FRAGMENTPROMOEXOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo_list, LAYOUT_FRAGMENTPROMOLIST);
    // This line maps the layout to 132, and the next line maps to 133.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo_subtab, LAYOUT_FRAGMENTPROMOSUBTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promos, LAYOUT_FRAGMENTPROMOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating_comments, LAYOUT_FRAGMENTRATINGCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_razorpay, LAYOUT_FRAGMENTRAZORPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reels_player, LAYOUT_FRAGMENTREELSPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retrofit_failure, LAYOUT_FRAGMENTRETROFITFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sample, LAYOUT_FRAGMENTSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_restriction, LAYOUT_FRAGMENTSCREENRESTRICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_season_list, LAYOUT_FRAGMENTSEASONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_see_all, LAYOUT_FRAGMENTSEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_plan, LAYOUT_FRAGMENTSELECTPLAN);
    // This line maps the layout to 144, and the next line maps to 145.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sho_detail_about, LAYOUT_FRAGMENTSHODETAILABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shocial, LAYOUT_FRAGMENTSHOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed_control, LAYOUT_FRAGMENTSPEEDCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streaming, LAYOUT_FRAGMENTSTREAMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_studio_detail_base_view, LAYOUT_FRAGMENTSTUDIODETAILBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_studio_genre, LAYOUT_FRAGMENTSTUDIOGENRE);
    // This line maps the layout to 150, the final id of helper 2's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_studios, LAYOUT_FRAGMENTSTUDIOS);
    // This line maps the layout to 151, the first id of helper 3's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_cancel, LAYOUT_FRAGMENTSUBSCRIPTIONCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_of_service, LAYOUT_FRAGMENTTERMSOFSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transcation_bottom_sheet, LAYOUT_FRAGMENTTRANSCATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upi, LAYOUT_FRAGMENTUPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_all_shocial, LAYOUT_FRAGMENTVIEWALLSHOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watch_list_base_view, LAYOUT_FRAGMENTWATCHLISTBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wish_list, LAYOUT_FRAGMENTWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gender_bottom_sheet, LAYOUT_GENDERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_banner, LAYOUT_HOMEPAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_micro_series_banner, LAYOUT_HOMEPAGEMICROSERIESBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_rating, LAYOUT_LAYOUTADDRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_bottom_sheet, LAYOUT_LAYOUTCOMMONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_code, LAYOUT_LAYOUTCOUPONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_email_invite, LAYOUT_LAYOUTEMAILINVITE);
    // This line maps the layout to 165. The put for 167 comes two lines later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_friends_list_rating, LAYOUT_LAYOUTFRIENDSLISTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_friends_rating_review, LAYOUT_LAYOUTFRIENDSRATINGREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_friendsbottomsheet, LAYOUT_LAYOUTFRIENDSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_micro_all_percentage, LAYOUT_LAYOUTMICROALLPERCENTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_micro_rating, LAYOUT_LAYOUTMICRORATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_over_all_percentage, LAYOUT_LAYOUTOVERALLPERCENTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_checkout, LAYOUT_LAYOUTPAYMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_transaction, LAYOUT_LAYOUTPAYMENTTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_webview, LAYOUT_LAYOUTPAYMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_proceed_to_pay, LAYOUT_LAYOUTPROCEEDTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remove_bottom_sheet, LAYOUT_LAYOUTREMOVEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_studio, LAYOUT_LAYOUTREPORTSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_thank_you, LAYOUT_LAYOUTTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upgrade_to_pay, LAYOUT_LAYOUTUPGRADETOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_bottom_sheet, LAYOUT_LOGINBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_following_studio_fragment, LAYOUT_MYFOLLOWINGSTUDIOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redeem_coin_dialog, LAYOUT_REDEEMCOINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remove_dialog, LAYOUT_REMOVEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_select_profile_picture, LAYOUT_SHEETSELECTPROFILEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.studio_banner, LAYOUT_STUDIOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_episode_unlocked, LAYOUT_TOASTEPISODEUNLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_expenditure_tab_fragment, LAYOUT_TRANSACTIONEXPENDITURETABFRAGMENT);
    // This is the last put, mapping the layout to 187. After this block the array holds 187
    // entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_history_tab_fragment, LAYOUT_TRANSACTIONHISTORYTABFRAGMENT);
  }

  /**
   * Builds a binding for a single root view. The layout id is first translated to an internal id,
   * then routed by block to one helper. That helper compares the view's tag with the known
   * folder-variant tags to choose a binding class. An unknown layout gives null. A known layout
   * whose view has no tag throws RuntimeException. A known layout whose tag matches no variant
   * throws IllegalArgumentException from the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get(key) returns 0 when the key is absent. A layout id this mapper never
    // registered, such as one from another module, therefore yields 0 here and ends at the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every registered value is between 1 and 187, so this test is true exactly for layouts listed
    // in the static block.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours. So a call for an unrelated
      // layout returns null even when that view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag stops the call here, before any helper runs. This is why the helpers can
        // concatenate the tag into their messages knowing it is non-null.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal ids; ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples: internal id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, id 150 gives
      // 149 / 50 = 2, and id 187 gives 186 / 50 = 3. An index above 3 matches no case, so control
      // falls to return null.
      switch(methodIndex) {
        case 0: {
          // This covers internal ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // This covers internal ids 51 to 100.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // This covers internal ids 101 to 150.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // This covers internal ids 151 to 187.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached when the layout is unknown, or when the block index has no case here.
    return null;
  }

    /**
     * Handles internal ids 1 to 50. Each case compares the tag with the exact string for each
     * folder variant of one layout and constructs the matching binding class, creating a new
     * object on every call. A tag that matches none of the variants throws
     * IllegalArgumentException naming the layout. An id without a case here returns null.
     */
    private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
          // Tags have the form "<folder>/<layout name>_0". Only the exact default-folder string
          // below is accepted for this layout.
          case  LAYOUT_ACTIVITYAUDIOPLAYER: {
            // The call runs equals on the literal, not on the tag. A tag that is not a String just
            // compares false and reaches the throw, rather than causing a cast failure.
            if ("layout/activity_audio_player_0".equals(tag)) {
              return new ActivityAudioPlayerBindingImpl(component, view);
            }
            // The tag is non-null here because getDataBinder rejects null first. The message
            // therefore shows the tag's own toString value.
            throw new IllegalArgumentException("The tag for activity_audio_player is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBASICINTROCOIN: {
            if ("layout/activity_basic_intro_coin_0".equals(tag)) {
              return new ActivityBasicIntroCoinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_basic_intro_coin is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDASHBOARDBASEVIEW: {
            if ("layout/activity_dashboard_base_view_0".equals(tag)) {
              return new ActivityDashboardBaseViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_dashboard_base_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFOLLOWINGFRIENDSBASEVIEW: {
            if ("layout/activity_following_friends_base_view_0".equals(tag)) {
              return new ActivityFollowingFriendsBaseViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_following_friends_base_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFORGETPASSWORD: {
            if ("layout/activity_forget_password_0".equals(tag)) {
              return new ActivityForgetPasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLISTPLAYER: {
            if ("layout/activity_list_player_0".equals(tag)) {
              return new ActivityListPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_list_player is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLIVESTREAMING: {
            if ("layout/activity_live_streaming_0".equals(tag)) {
              return new ActivityLiveStreamingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_live_streaming is invalid. Received: " + tag);
          }
          // This is the first case with two variants. The default tag builds
          // ActivityLoginBottomBindingImpl, and the layout-land tag two checks below builds the
          // Land class.
          case  LAYOUT_ACTIVITYLOGINBOTTOM: {
            if ("layout/activity_login_bottom_0".equals(tag)) {
              return new ActivityLoginBottomBindingImpl(component, view);
            }
            // This check is reached only when the default string did not match. The two strings
            // differ, so the order of these checks never changes which class is built.
            if ("layout-land/activity_login_bottom_0".equals(tag)) {
              return new ActivityLoginBottomBindingLandImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_bottom is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGINSINGLEWAY: {
            if ("layout/activity_login_single_way_0".equals(tag)) {
              return new ActivityLoginSingleWayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_single_way is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMICROSERIES: {
            if ("layout/activity_micro_series_0".equals(tag)) {
              return new ActivityMicroSeriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_micro_series is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMULTIPROFILE: {
            if ("layout/activity_multi_profile_0".equals(tag)) {
              return new ActivityMultiProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_multi_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNEWSIGNUP: {
            if ("layout/activity_new_signup_0".equals(tag)) {
              return new ActivityNewSignupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_signup is invalid. Received: " + tag);
          }
          // The landscape tag is tested before the default one here, unlike the previous
          // two-variant case. Since at most one string can match, the result is the same either
          // way.
          case  LAYOUT_ACTIVITYORDERDETAILS: {
            if ("layout-land/activity_order_details_0".equals(tag)) {
              return new ActivityOrderDetailsBindingLandImpl(component, view);
            }
            if ("layout/activity_order_details_0".equals(tag)) {
              return new ActivityOrderDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYORDERDETAILSBASEVIEW: {
            if ("layout/activity_order_details_base_view_0".equals(tag)) {
              return new ActivityOrderDetailsBaseViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_order_details_base_view is invalid. Received: " + tag);
          }
          // This layout has a smallest-width variant: "layout-sw720dp/activity_otp_0" builds the
          // Sw720dp class, and "layout/activity_otp_0" builds the plain one.
          case  LAYOUT_ACTIVITYOTP: {
            if ("layout-sw720dp/activity_otp_0".equals(tag)) {
              return new ActivityOtpBindingSw720dpImpl(component, view);
            }
            if ("layout/activity_otp_0".equals(tag)) {
              return new ActivityOtpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
          }
          // A tag of "layout-land/activity_payment_0" falls past the first check and builds
          // ActivityPaymentBindingLandImpl.
          case  LAYOUT_ACTIVITYPAYMENT: {
            if ("layout/activity_payment_0".equals(tag)) {
              return new ActivityPaymentBindingImpl(component, view);
            }
            if ("layout-land/activity_payment_0".equals(tag)) {
              return new ActivityPaymentBindingLandImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPAYMENTTRANSPARENT: {
            if ("layout/activity_payment_transparent_0".equals(tag)) {
              return new ActivityPaymentTransparentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_payment_transparent is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPHONEBASEVIEW: {
            if ("layout/activity_phone_base_view_0".equals(tag)) {
              return new ActivityPhoneBaseViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_phone_base_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPLAYER: {
            if ("layout/activity_player_0".equals(tag)) {
              return new ActivityPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPLAYERSETTINGS: {
            if ("layout/activity_player_settings_0".equals(tag)) {
              return new ActivityPlayerSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_player_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPROMOPLAYER: {
            if ("layout/activity_promo_player_0".equals(tag)) {
              return new ActivityPromoPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_promo_player is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRAZORPAYWEBVIEW: {
            if ("layout/activity_razor_pay_web_view_0".equals(tag)) {
              return new ActivityRazorPayWebViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_razor_pay_web_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREELIESDARAMA: {
            if ("layout/activity_reelies_darama_0".equals(tag)) {
              return new ActivityReeliesDaramaBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_reelies_darama is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRESETPASSWORD: {
            if ("layout/activity_reset_password_0".equals(tag)) {
              return new ActivityResetPasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSERIESPLAYER: {
            if ("layout/activity_series_player_0".equals(tag)) {
              return new ActivitySeriesPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_series_player is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSIGNUPNEWBASEVIEW: {
            if ("layout/activity_sign_up_new_base_view_0".equals(tag)) {
              return new ActivitySignUpNewBaseViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_sign_up_new_base_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSTANDARDCHECKOUT: {
            if ("layout/activity_standardcheckout_0".equals(tag)) {
              return new ActivityStandardcheckoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_standardcheckout is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWALKTHROUGH: {
            if ("layout/activity_walkthrough_0".equals(tag)) {
              return new ActivityWalkthroughBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_walkthrough is invalid. Received: " + tag);
          }
          // Id 29 has one variant. A tag such as "layout-land/adapter_coin_subscription_0" has no
          // matching check, so it throws.
          case  LAYOUT_ADAPTERCOINSUBSCRIPTION: {
            if ("layout/adapter_coin_subscription_0".equals(tag)) {
              return new AdapterCoinSubscriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_coin_subscription is invalid. Received: " + tag);
          }
          // The layout-ar tag builds the Ar class, and the plain "layout/" tag builds the default
          // class. Both come from internal id 30.
          case  LAYOUT_ADAPTERCOINSUBSCRIPTIONNEW: {
            if ("layout-ar/adapter_coin_subscription_new_0".equals(tag)) {
              return new AdapterCoinSubscriptionNewBindingArImpl(component, view);
            }
            if ("layout/adapter_coin_subscription_new_0".equals(tag)) {
              return new AdapterCoinSubscriptionNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_coin_subscription_new is invalid. Received: " + tag);
          }
          case  LAYOUT_ADAPTERDETAILPAGEMICROSERIES: {
            if ("layout/adapter_detail_page_micro_series_0".equals(tag)) {
              return new AdapterDetailPageMicroSeriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_detail_page_micro_series is invalid. Received: " + tag);
          }
          case  LAYOUT_ADAPTERDETAILPAGESERIES: {
            if ("layout/adapter_detail_page_series_0".equals(tag)) {
              return new AdapterDetailPageSeriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_detail_page_series is invalid. Received: " + tag);
          }
          case  LAYOUT_ADAPTEROFFLINEDOWNLOADMICROSERIES: {
            if ("layout/adapter_offline_download_micro_series_0".equals(tag)) {
              return new AdapterOfflineDownloadMicroSeriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_offline_download_micro_series is invalid. Received: " + tag);
          }
          case  LAYOUT_ADAPTEROFFLINEEDOWNLOADSERIES: {
            if ("layout/adapter_offlinee_download_series_0".equals(tag)) {
              return new AdapterOfflineeDownloadSeriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_offlinee_download_series is invalid. Received: " + tag);
          }
          case  LAYOUT_ADAPTERSTUDIO: {
            if ("layout/adapter_studio_0".equals(tag)) {
              return new AdapterStudioBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_studio is invalid. Received: " + tag);
          }
          // Id 36 has a single variant.
          case  LAYOUT_BASEVIEWCOIN: {
            if ("layout/base_view_coin_0".equals(tag)) {
              return new BaseViewCoinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for base_view_coin is invalid. Received: " + tag);
          }
          // Id 37 selects between the layout-ar and default bindings, with the Arabic-folder check
          // first.
          case  LAYOUT_BOTTOMSHEETADFAILED: {
            if ("layout-ar/bottom_sheet_ad_failed_0".equals(tag)) {
              return new BottomSheetAdFailedBindingArImpl(component, view);
            }
            if ("layout/bottom_sheet_ad_failed_0".equals(tag)) {
              return new BottomSheetAdFailedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_ad_failed is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETAUDIOPLAYER: {
            if ("layout/bottom_sheet_audio_player_0".equals(tag)) {
              return new BottomSheetAudioPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_audio_player is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETAUDIOSUBTITLE: {
            if ("layout/bottom_sheet_audio_sub_title_0".equals(tag)) {
              return new BottomSheetAudioSubTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_audio_sub_title is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETCOINS: {
            if ("layout/bottom_sheet_coins_0".equals(tag)) {
              return new BottomSheetCoinsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_coins is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETDOWNLOADRESTRICTION: {
            if ("layout/bottom_sheet_download_restriction_0".equals(tag)) {
              return new BottomSheetDownloadRestrictionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_download_restriction is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETEXPENDITURE: {
            if ("layout/bottom_sheet_expenditure_0".equals(tag)) {
              return new BottomSheetExpenditureBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_expenditure is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETGUESTUSERPAYMENTINFO: {
            if ("layout/bottom_sheet_guest_user_payment_info_0".equals(tag)) {
              return new BottomSheetGuestUserPaymentInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_guest_user_payment_info is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETLANGSUBTITLE: {
            if ("layout/bottom_sheet_lang_subtitle_0".equals(tag)) {
              return new BottomSheetLangSubtitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_lang_subtitle is invalid. Received: " + tag);
          }
          // For id 45 the default tag is tested first and the layout-ar tag second.
          case  LAYOUT_BOTTOMSHEETMULTIPAYMENTOPTIONS: {
            if ("layout/bottom_sheet_multi_payment_options_0".equals(tag)) {
              return new BottomSheetMultiPaymentOptionsBindingImpl(component, view);
            }
            if ("layout-ar/bottom_sheet_multi_payment_options_0".equals(tag)) {
              return new BottomSheetMultiPaymentOptionsBindingArImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_multi_payment_options is invalid. Received: " + tag);
          }
          // Id 46 selects between a landscape and a default binding.
          case  LAYOUT_BOTTOMSHEETORDERDETAILS: {
            if ("layout-land/bottom_sheet_order_details_0".equals(tag)) {
              return new BottomSheetOrderDetailsBindingLandImpl(component, view);
            }
            if ("layout/bottom_sheet_order_details_0".equals(tag)) {
              return new BottomSheetOrderDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_order_details is invalid. Received: " + tag);
          }
          // Id 47 tests the default tag first, then the layout-ar tag.
          case  LAYOUT_BOTTOMSHEETOUTOFCOINS: {
            if ("layout/bottom_sheet_out_of_coins_0".equals(tag)) {
              return new BottomSheetOutOfCoinsBindingImpl(component, view);
            }
            if ("layout-ar/bottom_sheet_out_of_coins_0".equals(tag)) {
              return new BottomSheetOutOfCoinsBindingArImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_out_of_coins is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETPRESET: {
            if ("layout/bottom_sheet_preset_0".equals(tag)) {
              return new BottomSheetPresetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_preset is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETSELECTEPISODEDIALOG: {
            if ("layout/bottom_sheet_select_episode_dialog_0".equals(tag)) {
              return new BottomSheetSelectEpisodeDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_select_episode_dialog is invalid. Received: " + tag);
          }
          // Id 50 is the last id in this helper's block. Its case must stay here, because 49 / 50
          // = 0 routes it to helper 0 only.
          case  LAYOUT_BOTTOMSHEETSETTINGS: {
            if ("layout/bottom_sheet_settings_0".equals(tag)) {
              return new BottomSheetSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_settings is invalid. Received: " + tag);
          }
        }
        // This is reached only when internalId has no case above. Given the block routing, that
        // happens only if an id in 1 to 50 was left without a case.
        return null;
    }

    /**
     * Handles internal ids 51 to 100, case by case, using the same tag-matching rule as the first
     * helper. It returns a new binding, throws IllegalArgumentException on an unmatched tag, and
     * returns null for an id with no case.
     */
    private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
          // This is the first id of block 1, id 51, with layout-ar and default variants.
          case  LAYOUT_BOTTOMSHEETSUBSCRIPTION: {
            if ("layout-ar/bottom_sheet_subscription_0".equals(tag)) {
              return new BottomSheetSubscriptionBindingArImpl(component, view);
            }
            if ("layout/bottom_sheet_subscription_0".equals(tag)) {
              return new BottomSheetSubscriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_subscription is invalid. Received: " + tag);
          }
          // For id 52 the layout-ar tag is checked first, then the default tag.
          case  LAYOUT_BOTTOMSHEETSUBSCRIPTIONFAILED: {
            if ("layout-ar/bottom_sheet_subscription_failed_0".equals(tag)) {
              return new BottomSheetSubscriptionFailedBindingArImpl(component, view);
            }
            if ("layout/bottom_sheet_subscription_failed_0".equals(tag)) {
              return new BottomSheetSubscriptionFailedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_subscription_failed is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETSUPPORTUS: {
            if ("layout/bottom_sheet_support_us_0".equals(tag)) {
              return new BottomSheetSupportUsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_support_us is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETVERTICALAUDIOSUBTITLE: {
            if ("layout/bottom_sheet_vertical_audio_sub_title_0".equals(tag)) {
              return new BottomSheetVerticalAudioSubTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_vertical_audio_sub_title is invalid. Received: " + tag);
          }
          // Id 55 accepts only the default-folder tag.
          case  LAYOUT_COMMONTOOLBAR: {
            if ("layout/common_toolbar_0".equals(tag)) {
              return new CommonToolbarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGLANGUAGEPOPUP: {
            if ("layout/dialog_language_popup_0".equals(tag)) {
              return new DialogLanguagePopupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_language_popup is invalid. Received: " + tag);
          }
          case  LAYOUT_DOBBOTTOMSHEET: {
            if ("layout/dob_bottom_sheet_0".equals(tag)) {
              return new DobBottomSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dob_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_EMPTYCOUPONLIST: {
            if ("layout/empty_coupon_list_0".equals(tag)) {
              return new EmptyCouponListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for empty_coupon_list is invalid. Received: " + tag);
          }
          // Id 59 also has one accepted tag; any other string ends in the throw below it.
          case  LAYOUT_EMPTYLISTLAYOUT: {
            if ("layout/empty_list_layout_0".equals(tag)) {
              return new EmptyListLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for empty_list_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTACTIVATETV: {
            if ("layout/fragment_activate_tv_0".equals(tag)) {
              return new FragmentActivateTvBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_activate_tv is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADDPROFILEVIEW: {
            if ("layout/fragment_add_profile_view_0".equals(tag)) {
              return new FragmentAddProfileViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_profile_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAPPSETTINGS: {
            if ("layout/fragment_app_settings_0".equals(tag)) {
              return new FragmentAppSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_app_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAUDIO: {
            if ("layout/fragment_audio_0".equals(tag)) {
              return new FragmentAudioBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAUDIOPLAYER: {
            if ("layout/fragment_audio_player_0".equals(tag)) {
              return new FragmentAudioPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_audio_player is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBULKPURCHASE: {
            if ("layout/fragment_bulk_purchase_0".equals(tag)) {
              return new FragmentBulkPurchaseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bulk_purchase is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBULKPURCHASESEEALL: {
            if ("layout/fragment_bulk_purchase_see_all_0".equals(tag)) {
              return new FragmentBulkPurchaseSeeAllBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bulk_purchase_see_all is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
            if ("layout/fragment_change_password_0".equals(tag)) {
              return new FragmentChangePasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOINS: {
            if ("layout/fragment_coins_0".equals(tag)) {
              return new FragmentCoinsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_coins is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCONTINUEWATCHINGSEEALL: {
            if ("layout/fragment_continue_watching_see_all_0".equals(tag)) {
              return new FragmentContinueWatchingSeeAllBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_continue_watching_see_all is invalid. Received: " + tag);
          }
          // Id 70 has a single accepted tag.
          case  LAYOUT_FRAGMENTDASHBOARD: {
            if ("layout/fragment_dashboard_0".equals(tag)) {
              return new FragmentDashboardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDELETEACCOUNT: {
            if ("layout/fragment_delete_account_0".equals(tag)) {
              return new FragmentDeleteAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDELETEPAUSEBOTTOM: {
            if ("layout/fragment_deletepause_bottom_0".equals(tag)) {
              return new FragmentDeletepauseBottomBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_deletepause_bottom is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDETAILLIVESTREAMING: {
            if ("layout/fragment_detail_live_streaming_0".equals(tag)) {
              return new FragmentDetailLiveStreamingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_detail_live_streaming is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDETAILPAGEBASEVIEW: {
            if ("layout/fragment_detail_page_base_view_0".equals(tag)) {
              return new FragmentDetailPageBaseViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_detail_page_base_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDOWNLOADS: {
            if ("layout/fragment_downloads_0".equals(tag)) {
              return new FragmentDownloadsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_downloads is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITPROFILEVIEW: {
            if ("layout/fragment_edit_profile_view_0".equals(tag)) {
              return new FragmentEditProfileViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_profile_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEPISODECARDS: {
            if ("layout/fragment_episode_cards_0".equals(tag)) {
              return new FragmentEpisodeCardsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_episode_cards is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFEELERS: {
            if ("layout/fragment_feelers_0".equals(tag)) {
              return new FragmentFeelersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_feelers is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRIENDSBASEVIEW: {
            if ("layout/fragment_friends_base_view_0".equals(tag)) {
              return new FragmentFriendsBaseViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_friends_base_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRIENDSRATING: {
            if ("layout/fragment_friends_rating_0".equals(tag)) {
              return new FragmentFriendsRatingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_friends_rating is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGUDSHOURL: {
            if ("layout/fragment_gudsho_url_0".equals(tag)) {
              return new FragmentGudshoUrlBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_gudsho_url is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new FragmentHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOMEPROMO: {
            if ("layout/fragment_home_promo_0".equals(tag)) {
              return new FragmentHomePromoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_promo is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINTERNETCONNECTION: {
            if ("layout/fragment_internet_connection_0".equals(tag)) {
              return new FragmentInternetConnectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_internet_connection is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINVITEFRIENDS: {
            if ("layout/fragment_invite_friends_0".equals(tag)) {
              return new FragmentInviteFriendsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_invite_friends is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINVITES: {
            if ("layout/fragment_invites_0".equals(tag)) {
              return new FragmentInvitesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_invites is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLANGUAGE: {
            if ("layout/fragment_language_0".equals(tag)) {
              return new FragmentLanguageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLIVESEEALL: {
            if ("layout/fragment_live_see_all_0".equals(tag)) {
              return new FragmentLiveSeeAllBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_live_see_all is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLIVESTREAMING: {
            if ("layout/fragment_live_streaming_0".equals(tag)) {
              return new FragmentLiveStreamingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_live_streaming is invalid. Received: " + tag);
          }
          // Id 90 accepts the default tag and the landscape tag, each building its own class.
          case  LAYOUT_FRAGMENTLOGINNEWBOTTOMSHEET: {
            if ("layout/fragment_login_new_bottom_sheet_0".equals(tag)) {
              return new FragmentLoginNewBottomSheetBindingImpl(component, view);
            }
            // This matches only when the view was inflated from the landscape folder variant,
            // whose tag carries the layout-land prefix.
            if ("layout-land/fragment_login_new_bottom_sheet_0".equals(tag)) {
              return new FragmentLoginNewBottomSheetBindingLandImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login_new_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGOUTUSERS: {
            if ("layout/fragment_logout_users_0".equals(tag)) {
              return new FragmentLogoutUsersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_logout_users is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMANAGEDEVICE: {
            if ("layout/fragment_manage_device_0".equals(tag)) {
              return new FragmentManageDeviceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_manage_device is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMANAGESUBSCRIPTION: {
            if ("layout/fragment_manage_subscription_0".equals(tag)) {
              return new FragmentManageSubscriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_manage_subscription is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMATURITYBOTTOMSHEET: {
            if ("layout/fragment_maturity_bottom_sheet_0".equals(tag)) {
              return new FragmentMaturityBottomSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_maturity_bottom_sheet is invalid. Received: " + tag);
          }
          // Id 95 has a single accepted tag.
          case  LAYOUT_FRAGMENTME: {
            if ("layout/fragment_me_0".equals(tag)) {
              return new FragmentMeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMICROPROMO: {
            if ("layout/fragment_micro_promo_0".equals(tag)) {
              return new FragmentMicroPromoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_micro_promo is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMICROPROMOTAB: {
            if ("layout/fragment_micro_promo_tab_0".equals(tag)) {
              return new FragmentMicroPromoTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_micro_promo_tab is invalid. Received: " + tag);
          }
          // Cases 98, 99 and 100 follow in that order here, although 100 was declared first among
          // the constants. A switch matches on value, so the order of cases has no effect.
          case  LAYOUT_FRAGMENTMICROSERIESOPTION: {
            if ("layout/fragment_micro_series_option_0".equals(tag)) {
              return new FragmentMicroSeriesOptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_micro_series_option is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMICROSERIESPLAYER: {
            if ("layout/fragment_micro_series_player_0".equals(tag)) {
              return new FragmentMicroSeriesPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_micro_series_player is invalid. Received: " + tag);
          }
          // Id 100 is the last id of block 1, since 99 / 50 = 1. Its case must stay in this
          // helper.
          case  LAYOUT_FRAGMENTMICROSERIESDETAILPAGE: {
            if ("layout/fragment_microseries_detailpage_0".equals(tag)) {
              return new FragmentMicroseriesDetailpageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_microseries_detailpage is invalid. Received: " + tag);
          }
        }
        // This is reached only for an id in 51 to 100 that has no case above.
        return null;
    }

    /**
     * Handles internal ids 101 to 150. Its rules match the other helpers: an exact tag match
     * builds the class, a known id with an unmatched tag throws, and an id with no case returns
     * null.
     */
    private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
          // Id 101 opens block 2, because 100 / 50 = 2. The default tag is checked before the
          // layout-ar tag.
          case  LAYOUT_FRAGMENTMICROSERIESRESTRICTION: {
            if ("layout/fragment_microseries_restriction_0".equals(tag)) {
              return new FragmentMicroseriesRestrictionBindingImpl(component, view);
            }
            if ("layout-ar/fragment_microseries_restriction_0".equals(tag)) {
              return new FragmentMicroseriesRestrictionBindingArImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_microseries_restriction is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMORE: {
            if ("layout/fragment_more_0".equals(tag)) {
              return new FragmentMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMORELIKETHIS: {
            if ("layout/fragment_more_like_this_0".equals(tag)) {
              return new FragmentMoreLikeThisBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_more_like_this is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMOVIES: {
            if ("layout/fragment_movies_0".equals(tag)) {
              return new FragmentMoviesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_movies is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMULTIPROFILEBASEVIEW: {
            if ("layout/fragment_multiprofile_base_view_0".equals(tag)) {
              return new FragmentMultiprofileBaseViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_multiprofile_base_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYFRIENDS: {
            if ("layout/fragment_my_friends_0".equals(tag)) {
              return new FragmentMyFriendsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_friends is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYGUDPROMOSBASEVIEW: {
            if ("layout/fragment_my_gud_promos_base_view_0".equals(tag)) {
              return new FragmentMyGudPromosBaseViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_gud_promos_base_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYHISTORY: {
            if ("layout/fragment_my_history_0".equals(tag)) {
              return new FragmentMyHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_history is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYLIKES: {
            if ("layout/fragment_my_likes_0".equals(tag)) {
              return new FragmentMyLikesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_likes is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYLIKESPROMO: {
            if ("layout/fragment_my_likes_promo_0".equals(tag)) {
              return new FragmentMyLikesPromoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_likes_promo is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNOTIFICATION: {
            if ("layout/fragment_notification_0".equals(tag)) {
              return new FragmentNotificationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
          }
          // Id 112 comes before 113 here, matching numeric order, although 113 was declared first.
          case  LAYOUT_FRAGMENTOFFLINEDOWNLOADSERIES: {
            if ("layout/fragment_offline_download_series_0".equals(tag)) {
              return new FragmentOfflineDownloadSeriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_offline_download_series is invalid. Received: " + tag);
          }
          // Id 113 has a single accepted tag.
          case  LAYOUT_FRAGMENTOFFLINEDOWNLOADBOTTOM: {
            if ("layout/fragment_offlinedownload_bottom_0".equals(tag)) {
              return new FragmentOfflinedownloadBottomBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_offlinedownload_bottom is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTOTPBOTTOMSHEET: {
            if ("layout/fragment_otp_bottom_sheet_0".equals(tag)) {
              return new FragmentOtpBottomSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_otp_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPASSWORDVIEW: {
            if ("layout/fragment_password_view_0".equals(tag)) {
              return new FragmentPasswordViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_password_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPAYMENT: {
            if ("layout/fragment_payment_0".equals(tag)) {
              return new FragmentPaymentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPAYMENTCHECKOUT: {
            if ("layout/fragment_payment_checkout_0".equals(tag)) {
              return new FragmentPaymentCheckoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_payment_checkout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPAYMENTHISTORY: {
            if ("layout/fragment_payment_history_0".equals(tag)) {
              return new FragmentPaymentHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_payment_history is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPAYMENTHISTORYBOTTOMSHEET: {
            if ("layout/fragment_payment_history_bottom_sheet_0".equals(tag)) {
              return new FragmentPaymentHistoryBottomSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_payment_history_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPAYMENTHISTORYFRAGMENTS: {
            if ("layout/fragment_payment_history_fragments_0".equals(tag)) {
              return new FragmentPaymentHistoryFragmentsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_payment_history_fragments is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPAYTM: {
            if ("layout/fragment_paytm_0".equals(tag)) {
              return new FragmentPaytmBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_paytm is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPINBOTTOMSHEET: {
            if ("layout/fragment_pin_bottom_sheet_0".equals(tag)) {
              return new FragmentPinBottomSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pin_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPLAYERFRAGMENT: {
            if ("layout/fragment_player_fragment_0".equals(tag)) {
              return new FragmentPlayerFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_player_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPREMIUM: {
            if ("layout/fragment_premium_0".equals(tag)) {
              return new FragmentPremiumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPRIVACYANDPOLICY: {
            if ("layout/fragment_privacy_and_policy_0".equals(tag)) {
              return new FragmentPrivacyAndPolicyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_privacy_and_policy is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPRIVATESCREENINGSEEALL: {
            if ("layout/fragment_private_screening_see_all_0".equals(tag)) {
              return new FragmentPrivateScreeningSeeAllBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_private_screening_see_all is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROFILEBASEVIEW: {
            if ("layout/fragment_profile_base_view_0".equals(tag)) {
              return new FragmentProfileBaseViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_base_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROFILEPICVIEW: {
            if ("layout/fragment_profile_pic_view_0".equals(tag)) {
              return new FragmentProfilePicViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_pic_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROMO: {
            if ("layout/fragment_promo_0".equals(tag)) {
              return new FragmentPromoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_promo is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROMOEXOPLAYER: {
            if ("layout/fragment_promo_exo_player_0".equals(tag)) {
              return new FragmentPromoExoPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_promo_exo_player is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROMOLIST: {
            if ("layout/fragment_promo_list_0".equals(tag)) {
              return new FragmentPromoListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_promo_list is invalid. Received: " + tag);
          }
          // Id 132 is listed before 133, in numeric order, although 133 was declared first.
          case  LAYOUT_FRAGMENTPROMOSUBTAB: {
            if ("layout/fragment_promo_subtab_0".equals(tag)) {
              return new FragmentPromoSubtabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_promo_subtab is invalid. Received: " + tag);
          }
          // Id 133 has a single accepted tag.
          case  LAYOUT_FRAGMENTPROMOS: {
            if ("layout/fragment_promos_0".equals(tag)) {
              return new FragmentPromosBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_promos is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRATINGCOMMENTS: {
            if ("layout/fragment_rating_comments_0".equals(tag)) {
              return new FragmentRatingCommentsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_rating_comments is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRAZORPAY: {
            if ("layout/fragment_razorpay_0".equals(tag)) {
              return new FragmentRazorpayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_razorpay is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREELSPLAYER: {
            if ("layout/fragment_reels_player_0".equals(tag)) {
              return new FragmentReelsPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reels_player is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRETROFITFAILURE: {
            if ("layout/fragment_retrofit_failure_0".equals(tag)) {
              return new FragmentRetrofitFailureBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_retrofit_failure is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSAMPLE: {
            if ("layout/fragment_sample_0".equals(tag)) {
              return new FragmentSampleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sample is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSCREENRESTRICTION: {
            if ("layout/fragment_screen_restriction_0".equals(tag)) {
              return new FragmentScreenRestrictionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_screen_restriction is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSEARCH: {
            if ("layout/fragment_search_0".equals(tag)) {
              return new FragmentSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSEASONLIST: {
            if ("layout/fragment_season_list_0".equals(tag)) {
              return new FragmentSeasonListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_season_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSEEALL: {
            if ("layout/fragment_see_all_0".equals(tag)) {
              return new FragmentSeeAllBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_see_all is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSELECTPLAN: {
            if ("layout/fragment_select_plan_0".equals(tag)) {
              return new FragmentSelectPlanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_plan is invalid. Received: " + tag);
          }
          // Id 144 is handled here, and id 145, declared before it, follows next.
          case  LAYOUT_FRAGMENTSHODETAILABOUT: {
            if ("layout/fragment_sho_detail_about_0".equals(tag)) {
              return new FragmentShoDetailAboutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sho_detail_about is invalid. Received: " + tag);
          }
          // Id 145 has default and layout-ar variants; the default tag is tested first.
          case  LAYOUT_FRAGMENTSHOCIAL: {
            if ("layout/fragment_shocial_0".equals(tag)) {
              return new FragmentShocialBindingImpl(component, view);
            }
            if ("layout-ar/fragment_shocial_0".equals(tag)) {
              return new FragmentShocialBindingArImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_shocial is invalid. Received: " + tag);
          }
          // Only the layout-land tag is matched for this layout, because no default-folder tag is
          // registered for it. "layout/fragment_speed_control_0" would therefore reach the throw.
          case  LAYOUT_FRAGMENTSPEEDCONTROL: {
            if ("layout-land/fragment_speed_control_0".equals(tag)) {
              return new FragmentSpeedControlBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_speed_control is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTREAMING: {
            if ("layout/fragment_streaming_0".equals(tag)) {
              return new FragmentStreamingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_streaming is invalid. Received: " + tag);
          }
          // This is the only case with three variants. The default tag, "layout-sw400dp/...", and
          // "layout-sw600dp/..." each build a different class, all under id 148.
          case  LAYOUT_FRAGMENTSTUDIODETAILBASEVIEW: {
            if ("layout/fragment_studio_detail_base_view_0".equals(tag)) {
              return new FragmentStudioDetailBaseViewBindingImpl(component, view);
            }
            // This check runs only after the default string failed. A sw600dp tag skips it and
            // matches the next check.
            if ("layout-sw400dp/fragment_studio_detail_base_view_0".equals(tag)) {
              return new FragmentStudioDetailBaseViewBindingSw400dpImpl(component, view);
            }
            if ("layout-sw600dp/fragment_studio_detail_base_view_0".equals(tag)) {
              return new FragmentStudioDetailBaseViewBindingSw600dpImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_studio_detail_base_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTUDIOGENRE: {
            if ("layout/fragment_studio_genre_0".equals(tag)) {
              return new FragmentStudioGenreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_studio_genre is invalid. Received: " + tag);
          }
          // Id 150 is the last id of block 2, since 149 / 50 = 2.
          case  LAYOUT_FRAGMENTSTUDIOS: {
            if ("layout/fragment_studios_0".equals(tag)) {
              return new FragmentStudiosBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_studios is invalid. Received: " + tag);
          }
        }
        // This is reached only for an id in 101 to 150 that has no case above.
        return null;
    }

    /**
     * Handles internal ids 151 to 187, the final partial block of 37 ids. It uses the same rule:
     * build on an exact tag match, throw on a mismatch, and return null when no case exists.
     */
    private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
          // Id 151 opens block 3, because 150 / 50 = 3.
          case  LAYOUT_FRAGMENTSUBSCRIPTIONCANCEL: {
            if ("layout/fragment_subscription_cancel_0".equals(tag)) {
              return new FragmentSubscriptionCancelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_subscription_cancel is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTERMSOFSERVICE: {
            if ("layout/fragment_terms_of_service_0".equals(tag)) {
              return new FragmentTermsOfServiceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_terms_of_service is invalid. Received: " + tag);
          }
          // Id 153 accepts the default tag and a landscape tag.
          case  LAYOUT_FRAGMENTTRANSCATIONBOTTOMSHEET: {
            if ("layout/fragment_transcation_bottom_sheet_0".equals(tag)) {
              return new FragmentTranscationBottomSheetBindingImpl(component, view);
            }
            // This matches the landscape variant and builds
            // FragmentTranscationBottomSheetBindingLandImpl instead of the default class.
            if ("layout-land/fragment_transcation_bottom_sheet_0".equals(tag)) {
              return new FragmentTranscationBottomSheetBindingLandImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_transcation_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUPI: {
            if ("layout/fragment_upi_0".equals(tag)) {
              return new FragmentUpiBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_upi is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVIEWALLSHOCIAL: {
            if ("layout/fragment_view_all_shocial_0".equals(tag)) {
              return new FragmentViewAllShocialBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_view_all_shocial is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWATCHLISTBASEVIEW: {
            if ("layout/fragment_watch_list_base_view_0".equals(tag)) {
              return new FragmentWatchListBaseViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_watch_list_base_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWISHLIST: {
            if ("layout/fragment_wish_list_0".equals(tag)) {
              return new FragmentWishListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_wish_list is invalid. Received: " + tag);
          }
          case  LAYOUT_GENDERBOTTOMSHEET: {
            if ("layout/gender_bottom_sheet_0".equals(tag)) {
              return new GenderBottomSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gender_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPAGEBANNER: {
            if ("layout/home_page_banner_0".equals(tag)) {
              return new HomePageBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPAGEMICROSERIESBANNER: {
            if ("layout/home_page_micro_series_banner_0".equals(tag)) {
              return new HomePageMicroSeriesBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_micro_series_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTADDRATING: {
            if ("layout/layout_add_rating_0".equals(tag)) {
              return new LayoutAddRatingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_add_rating is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCOMMONBOTTOMSHEET: {
            if ("layout/layout_common_bottom_sheet_0".equals(tag)) {
              return new LayoutCommonBottomSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_common_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCOUPONCODE: {
            if ("layout/layout_coupon_code_0".equals(tag)) {
              return new LayoutCouponCodeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_coupon_code is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTEMAILINVITE: {
            if ("layout/layout_email_invite_0".equals(tag)) {
              return new LayoutEmailInviteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_email_invite is invalid. Received: " + tag);
          }
          // Cases 165 and 166 come before 167 here, in numeric order, although 167 was declared
          // before them.
          case  LAYOUT_LAYOUTFRIENDSLISTRATING: {
            if ("layout/layout_friends_list_rating_0".equals(tag)) {
              return new LayoutFriendsListRatingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_friends_list_rating is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFRIENDSRATINGREVIEW: {
            if ("layout/layout_friends_rating_review_0".equals(tag)) {
              return new LayoutFriendsRatingReviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_friends_rating_review is invalid. Received: " + tag);
          }
          // Id 167 has a single accepted tag.
          case  LAYOUT_LAYOUTFRIENDSBOTTOMSHEET: {
            if ("layout/layout_friendsbottomsheet_0".equals(tag)) {
              return new LayoutFriendsbottomsheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_friendsbottomsheet is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMICROALLPERCENTAGE: {
            if ("layout/layout_micro_all_percentage_0".equals(tag)) {
              return new LayoutMicroAllPercentageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_micro_all_percentage is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMICRORATING: {
            if ("layout/layout_micro_rating_0".equals(tag)) {
              return new LayoutMicroRatingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_micro_rating is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTOVERALLPERCENTAGE: {
            if ("layout/layout_over_all_percentage_0".equals(tag)) {
              return new LayoutOverAllPercentageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_over_all_percentage is invalid. Received: " + tag);
          }
          // Id 171 accepts the default tag first and the landscape tag second.
          case  LAYOUT_LAYOUTPAYMENTCHECKOUT: {
            if ("layout/layout_payment_checkout_0".equals(tag)) {
              return new LayoutPaymentCheckoutBindingImpl(component, view);
            }
            if ("layout-land/layout_payment_checkout_0".equals(tag)) {
              return new LayoutPaymentCheckoutBindingLandImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_payment_checkout is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPAYMENTTRANSACTION: {
            if ("layout/layout_payment_transaction_0".equals(tag)) {
              return new LayoutPaymentTransactionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_payment_transaction is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPAYMENTWEBVIEW: {
            if ("layout/layout_payment_webview_0".equals(tag)) {
              return new LayoutPaymentWebviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_payment_webview is invalid. Received: " + tag);
          }
          // Id 174 accepts the default and landscape tags, building two different classes.
          case  LAYOUT_LAYOUTPROCEEDTOPAY: {
            if ("layout/layout_proceed_to_pay_0".equals(tag)) {
              return new LayoutProceedToPayBindingImpl(component, view);
            }
            if ("layout-land/layout_proceed_to_pay_0".equals(tag)) {
              return new LayoutProceedToPayBindingLandImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_proceed_to_pay is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTREMOVEBOTTOMSHEET: {
            if ("layout/layout_remove_bottom_sheet_0".equals(tag)) {
              return new LayoutRemoveBottomSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_remove_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTREPORTSTUDIO: {
            if ("layout/layout_report_studio_0".equals(tag)) {
              return new LayoutReportStudioBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_report_studio is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTHANKYOU: {
            if ("layout/layout_thank_you_0".equals(tag)) {
              return new LayoutThankYouBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_thank_you is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTUPGRADETOPAY: {
            if ("layout/layout_upgrade_to_pay_0".equals(tag)) {
              return new LayoutUpgradeToPayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_upgrade_to_pay is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINBOTTOMSHEET: {
            if ("layout/login_bottom_sheet_0".equals(tag)) {
              return new LoginBottomSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_MYFOLLOWINGSTUDIOFRAGMENT: {
            if ("layout/my_following_studio_fragment_0".equals(tag)) {
              return new MyFollowingStudioFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_following_studio_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_REDEEMCOINDIALOG: {
            if ("layout/redeem_coin_dialog_0".equals(tag)) {
              return new RedeemCoinDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for redeem_coin_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_REMOVEDIALOG: {
            if ("layout/remove_dialog_0".equals(tag)) {
              return new RemoveDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for remove_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_SHEETSELECTPROFILEPICTURE: {
            if ("layout/sheet_select_profile_picture_0".equals(tag)) {
              return new SheetSelectProfilePictureBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for sheet_select_profile_picture is invalid. Received: " + tag);
          }
          case  LAYOUT_STUDIOBANNER: {
            if ("layout/studio_banner_0".equals(tag)) {
              return new StudioBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for studio_banner is invalid. Received: " + tag);
          }
          // Id 185 tests the layout-ar tag first, then the default tag.
          case  LAYOUT_TOASTEPISODEUNLOCKED: {
            if ("layout-ar/toast_episode_unlocked_0".equals(tag)) {
              return new ToastEpisodeUnlockedBindingArImpl(component, view);
            }
            if ("layout/toast_episode_unlocked_0".equals(tag)) {
              return new ToastEpisodeUnlockedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for toast_episode_unlocked is invalid. Received: " + tag);
          }
          case  LAYOUT_TRANSACTIONEXPENDITURETABFRAGMENT: {
            if ("layout/transaction_expenditure_tab_fragment_0".equals(tag)) {
              return new TransactionExpenditureTabFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for transaction_expenditure_tab_fragment is invalid. Received: " + tag);
          }
          // Id 187 is the highest internal id and the last case. A new layout would take id 188
          // and, because 187 / 50 = 3, its case would belong in this helper.
          case  LAYOUT_TRANSACTIONHISTORYTABFRAGMENT: {
            if ("layout/transaction_history_tab_fragment_0".equals(tag)) {
              return new TransactionHistoryTabFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for transaction_history_tab_fragment is invalid. Received: " + tag);
          }
        }
        // This is reached only for an id in 151 to 200 with no case above, since every such id
        // routes here.
        return null;
    }

  /**
   * This is the multi-view form of getDataBinder, for a binding built over several root views. It
   * only reads the first view's tag. The layout lookup and null-tag rules match the single-view
   * form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as the single-view form. An unregistered layout gives 0 and
    // ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. The other views' tags are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout with an untagged first view throws here, just as in the single-view
        // form.
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so for every registered layout with a tagged first view,
      // control passes through to return null.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id through InnerLayoutIdLookup. Every folder
   * variant of a layout maps to the same resource id. Unknown tags and null both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. For example, "layout/fragment_speed_control_0"
    // has no entry because only the layout-land key exists for that layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a null Integer would throw. A hit such
    // as "layout-land/activity_payment_0" returns R.layout.activity_payment, the same value the
    // default tag gives.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding id in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. Only id 0 is stored, so 0 gives "_all" and
    // every other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers for the data binding runtime to consult alongside this one. This lets
   * layouts and binding ids handled by the base-adapters library resolve as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper instance and a new list are created on each call. Nothing is
    // cached in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from binding id to name read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * This is public, static and final. The capacity of 1 matches the one entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry. Any other id passed to convertBrIdToString has no name.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor blocks instances. The class only exists to group the static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-string to layout-resource-id table read by getLayoutId. It is the reverse of the
   * tag checks in the four helpers.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 207 equals the entries below. That is one key per layout, 187 in all, plus
     * 20 extra variant keys: 8 layout-land, 9 layout-ar, 1 sw720dp, 1 sw400dp and 1 sw600dp. Keys
     * must match the helper tag strings exactly, or getLayoutId and getDataBinder disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(207);

    static {
      // Each key is a full tag string with folder prefix and "_0" suffix. Each value is the
      // layout's R.layout id, not the internal id from INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_audio_player_0", com.solvofen.R.layout.activity_audio_player);
      sKeys.put("layout/activity_basic_intro_coin_0", com.solvofen.R.layout.activity_basic_intro_coin);
      sKeys.put("layout/activity_dashboard_base_view_0", com.solvofen.R.layout.activity_dashboard_base_view);
      sKeys.put("layout/activity_following_friends_base_view_0", com.solvofen.R.layout.activity_following_friends_base_view);
      sKeys.put("layout/activity_forget_password_0", com.solvofen.R.layout.activity_forget_password);
      sKeys.put("layout/activity_list_player_0", com.solvofen.R.layout.activity_list_player);
      sKeys.put("layout/activity_live_streaming_0", com.solvofen.R.layout.activity_live_streaming);
      // The default and landscape keys, on this line and the next, both map to
      // R.layout.activity_login_bottom. A single resource id thus serves both tags.
      sKeys.put("layout/activity_login_bottom_0", com.solvofen.R.layout.activity_login_bottom);
      sKeys.put("layout-land/activity_login_bottom_0", com.solvofen.R.layout.activity_login_bottom);
      sKeys.put("layout/activity_login_single_way_0", com.solvofen.R.layout.activity_login_single_way);
      sKeys.put("layout/activity_micro_series_0", com.solvofen.R.layout.activity_micro_series);
      sKeys.put("layout/activity_multi_profile_0", com.solvofen.R.layout.activity_multi_profile);
      sKeys.put("layout/activity_new_signup_0", com.solvofen.R.layout.activity_new_signup);
      // The landscape key comes first here, matching the order of the checks in the helper. In a
      // HashMap, put order has no effect on lookups.
      sKeys.put("layout-land/activity_order_details_0", com.solvofen.R.layout.activity_order_details);
      sKeys.put("layout/activity_order_details_0", com.solvofen.R.layout.activity_order_details);
      sKeys.put("layout/activity_order_details_base_view_0", com.solvofen.R.layout.activity_order_details_base_view);
      // The sw720dp key maps to the same resource id as the plain key on the next line.
      sKeys.put("layout-sw720dp/activity_otp_0", com.solvofen.R.layout.activity_otp);
      sKeys.put("layout/activity_otp_0", com.solvofen.R.layout.activity_otp);
      sKeys.put("layout/activity_payment_0", com.solvofen.R.layout.activity_payment);
      sKeys.put("layout-land/activity_payment_0", com.solvofen.R.layout.activity_payment);
      sKeys.put("layout/activity_payment_transparent_0", com.solvofen.R.layout.activity_payment_transparent);
      sKeys.put("layout/activity_phone_base_view_0", com.solvofen.R.layout.activity_phone_base_view);
      sKeys.put("layout/activity_player_0", com.solvofen.R.layout.activity_player);
      sKeys.put("layout/activity_player_settings_0", com.solvofen.R.layout.activity_player_settings);
      sKeys.put("layout/activity_promo_player_0", com.solvofen.R.layout.activity_promo_player);
      sKeys.put("layout/activity_razor_pay_web_view_0", com.solvofen.R.layout.activity_razor_pay_web_view);
      sKeys.put("layout/activity_reelies_darama_0", com.solvofen.R.layout.activity_reelies_darama);
      sKeys.put("layout/activity_reset_password_0", com.solvofen.R.layout.activity_reset_password);
      sKeys.put("layout/activity_series_player_0", com.solvofen.R.layout.activity_series_player);
      sKeys.put("layout/activity_sign_up_new_base_view_0", com.solvofen.R.layout.activity_sign_up_new_base_view);
      sKeys.put("layout/activity_standardcheckout_0", com.solvofen.R.layout.activity_standardcheckout);
      sKeys.put("layout/activity_walkthrough_0", com.solvofen.R.layout.activity_walkthrough);
      sKeys.put("layout/adapter_coin_subscription_0", com.solvofen.R.layout.adapter_coin_subscription);
      // The layout-ar key and the default key on the next line both resolve to
      // R.layout.adapter_coin_subscription_new.
      sKeys.put("layout-ar/adapter_coin_subscription_new_0", com.solvofen.R.layout.adapter_coin_subscription_new);
      sKeys.put("layout/adapter_coin_subscription_new_0", com.solvofen.R.layout.adapter_coin_subscription_new);
      sKeys.put("layout/adapter_detail_page_micro_series_0", com.solvofen.R.layout.adapter_detail_page_micro_series);
      sKeys.put("layout/adapter_detail_page_series_0", com.solvofen.R.layout.adapter_detail_page_series);
      sKeys.put("layout/adapter_offline_download_micro_series_0", com.solvofen.R.layout.adapter_offline_download_micro_series);
      sKeys.put("layout/adapter_offlinee_download_series_0", com.solvofen.R.layout.adapter_offlinee_download_series);
      sKeys.put("layout/adapter_studio_0", com.solvofen.R.layout.adapter_studio);
      sKeys.put("layout/base_view_coin_0", com.solvofen.R.layout.base_view_coin);
      // The Arabic-folder and default keys for the ad-failed sheet share one value.
      sKeys.put("layout-ar/bottom_sheet_ad_failed_0", com.solvofen.R.layout.bottom_sheet_ad_failed);
      sKeys.put("layout/bottom_sheet_ad_failed_0", com.solvofen.R.layout.bottom_sheet_ad_failed);
      sKeys.put("layout/bottom_sheet_audio_player_0", com.solvofen.R.layout.bottom_sheet_audio_player);
      sKeys.put("layout/bottom_sheet_audio_sub_title_0", com.solvofen.R.layout.bottom_sheet_audio_sub_title);
      sKeys.put("layout/bottom_sheet_coins_0", com.solvofen.R.layout.bottom_sheet_coins);
      sKeys.put("layout/bottom_sheet_download_restriction_0", com.solvofen.R.layout.bottom_sheet_download_restriction);
      sKeys.put("layout/bottom_sheet_expenditure_0", com.solvofen.R.layout.bottom_sheet_expenditure);
      sKeys.put("layout/bottom_sheet_guest_user_payment_info_0", com.solvofen.R.layout.bottom_sheet_guest_user_payment_info);
      sKeys.put("layout/bottom_sheet_lang_subtitle_0", com.solvofen.R.layout.bottom_sheet_lang_subtitle);
      sKeys.put("layout/bottom_sheet_multi_payment_options_0", com.solvofen.R.layout.bottom_sheet_multi_payment_options);
      sKeys.put("layout-ar/bottom_sheet_multi_payment_options_0", com.solvofen.R.layout.bottom_sheet_multi_payment_options);
      sKeys.put("layout-land/bottom_sheet_order_details_0", com.solvofen.R.layout.bottom_sheet_order_details);
      sKeys.put("layout/bottom_sheet_order_details_0", com.solvofen.R.layout.bottom_sheet_order_details);
      sKeys.put("layout/bottom_sheet_out_of_coins_0", com.solvofen.R.layout.bottom_sheet_out_of_coins);
      sKeys.put("layout-ar/bottom_sheet_out_of_coins_0", com.solvofen.R.layout.bottom_sheet_out_of_coins);
      sKeys.put("layout/bottom_sheet_preset_0", com.solvofen.R.layout.bottom_sheet_preset);
      sKeys.put("layout/bottom_sheet_select_episode_dialog_0", com.solvofen.R.layout.bottom_sheet_select_episode_dialog);
      sKeys.put("layout/bottom_sheet_settings_0", com.solvofen.R.layout.bottom_sheet_settings);
      // This is the first of two layout-ar and default pairs for the subscription sheets.
      sKeys.put("layout-ar/bottom_sheet_subscription_0", com.solvofen.R.layout.bottom_sheet_subscription);
      sKeys.put("layout/bottom_sheet_subscription_0", com.solvofen.R.layout.bottom_sheet_subscription);
      sKeys.put("layout-ar/bottom_sheet_subscription_failed_0", com.solvofen.R.layout.bottom_sheet_subscription_failed);
      sKeys.put("layout/bottom_sheet_subscription_failed_0", com.solvofen.R.layout.bottom_sheet_subscription_failed);
      sKeys.put("layout/bottom_sheet_support_us_0", com.solvofen.R.layout.bottom_sheet_support_us);
      sKeys.put("layout/bottom_sheet_vertical_audio_sub_title_0", com.solvofen.R.layout.bottom_sheet_vertical_audio_sub_title);
      sKeys.put("layout/common_toolbar_0", com.solvofen.R.layout.common_toolbar);
      sKeys.put("layout/dialog_language_popup_0", com.solvofen.R.layout.dialog_language_popup);
      sKeys.put("layout/dob_bottom_sheet_0", com.solvofen.R.layout.dob_bottom_sheet);
      sKeys.put("layout/empty_coupon_list_0", com.solvofen.R.layout.empty_coupon_list);
      sKeys.put("layout/empty_list_layout_0", com.solvofen.R.layout.empty_list_layout);
      sKeys.put("layout/fragment_activate_tv_0", com.solvofen.R.layout.fragment_activate_tv);
      sKeys.put("layout/fragment_add_profile_view_0", com.solvofen.R.layout.fragment_add_profile_view);
      sKeys.put("layout/fragment_app_settings_0", com.solvofen.R.layout.fragment_app_settings);
      sKeys.put("layout/fragment_audio_0", com.solvofen.R.layout.fragment_audio);
      sKeys.put("layout/fragment_audio_player_0", com.solvofen.R.layout.fragment_audio_player);
      sKeys.put("layout/fragment_bulk_purchase_0", com.solvofen.R.layout.fragment_bulk_purchase);
      sKeys.put("layout/fragment_bulk_purchase_see_all_0", com.solvofen.R.layout.fragment_bulk_purchase_see_all);
      sKeys.put("layout/fragment_change_password_0", com.solvofen.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_coins_0", com.solvofen.R.layout.fragment_coins);
      sKeys.put("layout/fragment_continue_watching_see_all_0", com.solvofen.R.layout.fragment_continue_watching_see_all);
      sKeys.put("layout/fragment_dashboard_0", com.solvofen.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_delete_account_0", com.solvofen.R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_deletepause_bottom_0", com.solvofen.R.layout.fragment_deletepause_bottom);
      sKeys.put("layout/fragment_detail_live_streaming_0", com.solvofen.R.layout.fragment_detail_live_streaming);
      sKeys.put("layout/fragment_detail_page_base_view_0", com.solvofen.R.layout.fragment_detail_page_base_view);
      sKeys.put("layout/fragment_downloads_0", com.solvofen.R.layout.fragment_downloads);
      sKeys.put("layout/fragment_edit_profile_view_0", com.solvofen.R.layout.fragment_edit_profile_view);
      sKeys.put("layout/fragment_episode_cards_0", com.solvofen.R.layout.fragment_episode_cards);
      sKeys.put("layout/fragment_feelers_0", com.solvofen.R.layout.fragment_feelers);
      sKeys.put("layout/fragment_friends_base_view_0", com.solvofen.R.layout.fragment_friends_base_view);
      sKeys.put("layout/fragment_friends_rating_0", com.solvofen.R.layout.fragment_friends_rating);
      sKeys.put("layout/fragment_gudsho_url_0", com.solvofen.R.layout.fragment_gudsho_url);
      sKeys.put("layout/fragment_home_0", com.solvofen.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_promo_0", com.solvofen.R.layout.fragment_home_promo);
      sKeys.put("layout/fragment_internet_connection_0", com.solvofen.R.layout.fragment_internet_connection);
      sKeys.put("layout/fragment_invite_friends_0", com.solvofen.R.layout.fragment_invite_friends);
      sKeys.put("layout/fragment_invites_0", com.solvofen.R.layout.fragment_invites);
      sKeys.put("layout/fragment_language_0", com.solvofen.R.layout.fragment_language);
      sKeys.put("layout/fragment_live_see_all_0", com.solvofen.R.layout.fragment_live_see_all);
      sKeys.put("layout/fragment_live_streaming_0", com.solvofen.R.layout.fragment_live_streaming);
      sKeys.put("layout/fragment_login_new_bottom_sheet_0", com.solvofen.R.layout.fragment_login_new_bottom_sheet);
      // The landscape key shares the resource id of the default key above it.
      sKeys.put("layout-land/fragment_login_new_bottom_sheet_0", com.solvofen.R.layout.fragment_login_new_bottom_sheet);
      sKeys.put("layout/fragment_logout_users_0", com.solvofen.R.layout.fragment_logout_users);
      sKeys.put("layout/fragment_manage_device_0", com.solvofen.R.layout.fragment_manage_device);
      sKeys.put("layout/fragment_manage_subscription_0", com.solvofen.R.layout.fragment_manage_subscription);
      sKeys.put("layout/fragment_maturity_bottom_sheet_0", com.solvofen.R.layout.fragment_maturity_bottom_sheet);
      sKeys.put("layout/fragment_me_0", com.solvofen.R.layout.fragment_me);
      sKeys.put("layout/fragment_micro_promo_0", com.solvofen.R.layout.fragment_micro_promo);
      sKeys.put("layout/fragment_micro_promo_tab_0", com.solvofen.R.layout.fragment_micro_promo_tab);
      sKeys.put("layout/fragment_micro_series_option_0", com.solvofen.R.layout.fragment_micro_series_option);
      sKeys.put("layout/fragment_micro_series_player_0", com.solvofen.R.layout.fragment_micro_series_player);
      sKeys.put("layout/fragment_microseries_detailpage_0", com.solvofen.R.layout.fragment_microseries_detailpage);
      // The default key and the layout-ar key on the next line resolve to the same layout.
      sKeys.put("layout/fragment_microseries_restriction_0", com.solvofen.R.layout.fragment_microseries_restriction);
      sKeys.put("layout-ar/fragment_microseries_restriction_0", com.solvofen.R.layout.fragment_microseries_restriction);
      sKeys.put("layout/fragment_more_0", com.solvofen.R.layout.fragment_more);
      sKeys.put("layout/fragment_more_like_this_0", com.solvofen.R.layout.fragment_more_like_this);
      sKeys.put("layout/fragment_movies_0", com.solvofen.R.layout.fragment_movies);
      sKeys.put("layout/fragment_multiprofile_base_view_0", com.solvofen.R.layout.fragment_multiprofile_base_view);
      sKeys.put("layout/fragment_my_friends_0", com.solvofen.R.layout.fragment_my_friends);
      sKeys.put("layout/fragment_my_gud_promos_base_view_0", com.solvofen.R.layout.fragment_my_gud_promos_base_view);
      sKeys.put("layout/fragment_my_history_0", com.solvofen.R.layout.fragment_my_history);
      sKeys.put("layout/fragment_my_likes_0", com.solvofen.R.layout.fragment_my_likes);
      sKeys.put("layout/fragment_my_likes_promo_0", com.solvofen.R.layout.fragment_my_likes_promo);
      sKeys.put("layout/fragment_notification_0", com.solvofen.R.layout.fragment_notification);
      sKeys.put("layout/fragment_offline_download_series_0", com.solvofen.R.layout.fragment_offline_download_series);
      sKeys.put("layout/fragment_offlinedownload_bottom_0", com.solvofen.R.layout.fragment_offlinedownload_bottom);
      sKeys.put("layout/fragment_otp_bottom_sheet_0", com.solvofen.R.layout.fragment_otp_bottom_sheet);
      sKeys.put("layout/fragment_password_view_0", com.solvofen.R.layout.fragment_password_view);
      sKeys.put("layout/fragment_payment_0", com.solvofen.R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_checkout_0", com.solvofen.R.layout.fragment_payment_checkout);
      sKeys.put("layout/fragment_payment_history_0", com.solvofen.R.layout.fragment_payment_history);
      sKeys.put("layout/fragment_payment_history_bottom_sheet_0", com.solvofen.R.layout.fragment_payment_history_bottom_sheet);
      sKeys.put("layout/fragment_payment_history_fragments_0", com.solvofen.R.layout.fragment_payment_history_fragments);
      sKeys.put("layout/fragment_paytm_0", com.solvofen.R.layout.fragment_paytm);
      sKeys.put("layout/fragment_pin_bottom_sheet_0", com.solvofen.R.layout.fragment_pin_bottom_sheet);
      sKeys.put("layout/fragment_player_fragment_0", com.solvofen.R.layout.fragment_player_fragment);
      sKeys.put("layout/fragment_premium_0", com.solvofen.R.layout.fragment_premium);
      sKeys.put("layout/fragment_privacy_and_policy_0", com.solvofen.R.layout.fragment_privacy_and_policy);
      sKeys.put("layout/fragment_private_screening_see_all_0", com.solvofen.R.layout.fragment_private_screening_see_all);
      sKeys.put("layout/fragment_profile_base_view_0", com.solvofen.R.layout.fragment_profile_base_view);
      sKeys.put("layout/fragment_profile_pic_view_0", com.solvofen.R.layout.fragment_profile_pic_view);
      sKeys.put("layout/fragment_promo_0", com.solvofen.R.layout.fragment_promo);
      sKeys.put("layout/fragment_promo_exo_player_0", com.solvofen.R.layout.fragment_promo_exo_player);
      sKeys.put("layout/fragment_promo_list_0", com.solvofen.R.layout.fragment_promo_list);
      sKeys.put("layout/fragment_promo_subtab_0", com.solvofen.R.layout.fragment_promo_subtab);
      sKeys.put("layout/fragment_promos_0", com.solvofen.R.layout.fragment_promos);
      sKeys.put("layout/fragment_rating_comments_0", com.solvofen.R.layout.fragment_rating_comments);
      sKeys.put("layout/fragment_razorpay_0", com.solvofen.R.layout.fragment_razorpay);
      sKeys.put("layout/fragment_reels_player_0", com.solvofen.R.layout.fragment_reels_player);
      sKeys.put("layout/fragment_retrofit_failure_0", com.solvofen.R.layout.fragment_retrofit_failure);
      sKeys.put("layout/fragment_sample_0", com.solvofen.R.layout.fragment_sample);
      sKeys.put("layout/fragment_screen_restriction_0", com.solvofen.R.layout.fragment_screen_restriction);
      sKeys.put("layout/fragment_search_0", com.solvofen.R.layout.fragment_search);
      sKeys.put("layout/fragment_season_list_0", com.solvofen.R.layout.fragment_season_list);
      sKeys.put("layout/fragment_see_all_0", com.solvofen.R.layout.fragment_see_all);
      sKeys.put("layout/fragment_select_plan_0", com.solvofen.R.layout.fragment_select_plan);
      sKeys.put("layout/fragment_sho_detail_about_0", com.solvofen.R.layout.fragment_sho_detail_about);
      sKeys.put("layout/fragment_shocial_0", com.solvofen.R.layout.fragment_shocial);
      // This layout-ar key duplicates the value of the default key above it.
      sKeys.put("layout-ar/fragment_shocial_0", com.solvofen.R.layout.fragment_shocial);
      // This is the only key for R.layout.fragment_speed_control. getLayoutId therefore returns
      // that id only for the layout-land tag.
      sKeys.put("layout-land/fragment_speed_control_0", com.solvofen.R.layout.fragment_speed_control);
      sKeys.put("layout/fragment_streaming_0", com.solvofen.R.layout.fragment_streaming);
      // This is the first of three keys for one layout: default, sw400dp and sw600dp all resolve
      // to R.layout.fragment_studio_detail_base_view.
      sKeys.put("layout/fragment_studio_detail_base_view_0", com.solvofen.R.layout.fragment_studio_detail_base_view);
      sKeys.put("layout-sw400dp/fragment_studio_detail_base_view_0", com.solvofen.R.layout.fragment_studio_detail_base_view);
      sKeys.put("layout-sw600dp/fragment_studio_detail_base_view_0", com.solvofen.R.layout.fragment_studio_detail_base_view);
      sKeys.put("layout/fragment_studio_genre_0", com.solvofen.R.layout.fragment_studio_genre);
      sKeys.put("layout/fragment_studios_0", com.solvofen.R.layout.fragment_studios);
      sKeys.put("layout/fragment_subscription_cancel_0", com.solvofen.R.layout.fragment_subscription_cancel);
      sKeys.put("layout/fragment_terms_of_service_0", com.solvofen.R.layout.fragment_terms_of_service);
      sKeys.put("layout/fragment_transcation_bottom_sheet_0", com.solvofen.R.layout.fragment_transcation_bottom_sheet);
      // The landscape key maps to the same resource as the default key before it.
      sKeys.put("layout-land/fragment_transcation_bottom_sheet_0", com.solvofen.R.layout.fragment_transcation_bottom_sheet);
      sKeys.put("layout/fragment_upi_0", com.solvofen.R.layout.fragment_upi);
      sKeys.put("layout/fragment_view_all_shocial_0", com.solvofen.R.layout.fragment_view_all_shocial);
      sKeys.put("layout/fragment_watch_list_base_view_0", com.solvofen.R.layout.fragment_watch_list_base_view);
      sKeys.put("layout/fragment_wish_list_0", com.solvofen.R.layout.fragment_wish_list);
      sKeys.put("layout/gender_bottom_sheet_0", com.solvofen.R.layout.gender_bottom_sheet);
      sKeys.put("layout/home_page_banner_0", com.solvofen.R.layout.home_page_banner);
      sKeys.put("layout/home_page_micro_series_banner_0", com.solvofen.R.layout.home_page_micro_series_banner);
      sKeys.put("layout/layout_add_rating_0", com.solvofen.R.layout.layout_add_rating);
      sKeys.put("layout/layout_common_bottom_sheet_0", com.solvofen.R.layout.layout_common_bottom_sheet);
      sKeys.put("layout/layout_coupon_code_0", com.solvofen.R.layout.layout_coupon_code);
      sKeys.put("layout/layout_email_invite_0", com.solvofen.R.layout.layout_email_invite);
      sKeys.put("layout/layout_friends_list_rating_0", com.solvofen.R.layout.layout_friends_list_rating);
      sKeys.put("layout/layout_friends_rating_review_0", com.solvofen.R.layout.layout_friends_rating_review);
      sKeys.put("layout/layout_friendsbottomsheet_0", com.solvofen.R.layout.layout_friendsbottomsheet);
      sKeys.put("layout/layout_micro_all_percentage_0", com.solvofen.R.layout.layout_micro_all_percentage);
      sKeys.put("layout/layout_micro_rating_0", com.solvofen.R.layout.layout_micro_rating);
      sKeys.put("layout/layout_over_all_percentage_0", com.solvofen.R.layout.layout_over_all_percentage);
      sKeys.put("layout/layout_payment_checkout_0", com.solvofen.R.layout.layout_payment_checkout);
      // This landscape key shares its value with the default checkout key on the line above.
      sKeys.put("layout-land/layout_payment_checkout_0", com.solvofen.R.layout.layout_payment_checkout);
      sKeys.put("layout/layout_payment_transaction_0", com.solvofen.R.layout.layout_payment_transaction);
      sKeys.put("layout/layout_payment_webview_0", com.solvofen.R.layout.layout_payment_webview);
      sKeys.put("layout/layout_proceed_to_pay_0", com.solvofen.R.layout.layout_proceed_to_pay);
      // This landscape key shares its value with the default key above it.
      sKeys.put("layout-land/layout_proceed_to_pay_0", com.solvofen.R.layout.layout_proceed_to_pay);
      sKeys.put("layout/layout_remove_bottom_sheet_0", com.solvofen.R.layout.layout_remove_bottom_sheet);
      sKeys.put("layout/layout_report_studio_0", com.solvofen.R.layout.layout_report_studio);
      sKeys.put("layout/layout_thank_you_0", com.solvofen.R.layout.layout_thank_you);
      sKeys.put("layout/layout_upgrade_to_pay_0", com.solvofen.R.layout.layout_upgrade_to_pay);
      sKeys.put("layout/login_bottom_sheet_0", com.solvofen.R.layout.login_bottom_sheet);
      sKeys.put("layout/my_following_studio_fragment_0", com.solvofen.R.layout.my_following_studio_fragment);
      sKeys.put("layout/redeem_coin_dialog_0", com.solvofen.R.layout.redeem_coin_dialog);
      sKeys.put("layout/remove_dialog_0", com.solvofen.R.layout.remove_dialog);
      sKeys.put("layout/sheet_select_profile_picture_0", com.solvofen.R.layout.sheet_select_profile_picture);
      sKeys.put("layout/studio_banner_0", com.solvofen.R.layout.studio_banner);
      // The layout-ar key and the default key on the next line map to
      // R.layout.toast_episode_unlocked.
      sKeys.put("layout-ar/toast_episode_unlocked_0", com.solvofen.R.layout.toast_episode_unlocked);
      sKeys.put("layout/toast_episode_unlocked_0", com.solvofen.R.layout.toast_episode_unlocked);
      sKeys.put("layout/transaction_expenditure_tab_fragment_0", com.solvofen.R.layout.transaction_expenditure_tab_fragment);
      // This is the last entry. After this block the map holds 207 keys.
      sKeys.put("layout/transaction_history_tab_fragment_0", com.solvofen.R.layout.transaction_history_tab_fragment);
    }

    /**
     * The private constructor blocks instances. Only the static map is used.
     */
    private InnerLayoutIdLookup() {}
  }
}

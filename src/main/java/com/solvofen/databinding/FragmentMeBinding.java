/*
 * Holds typed, final references to the views of the R.layout.fragment_me layout, so calling code
 * can reach each view through a field instead of looking it up by id. Instances come from the
 * static inflate and bind methods, which hand the fragment_me layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Each overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin, so
 * both paths end in the same superclass call. Every field is set once in the constructor and never
 * reassigned, so one instance stays tied to one inflated view tree.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * The class is abstract, so any instance is a concrete subclass that passes every view, already
 * located, into the constructor below; the warning suppression applies to the whole class body.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Exposed as AppCompatButton rather than plain Button, so click listeners and AppCompat button
   * methods can be used on it without a cast.
   */
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final ConstraintLayout cardProfile;

  @NonNull
  public final LinearLayout crownBadge;

  @NonNull
  public final ImageView crownIcon;

  @NonNull
  public final ConstraintLayout cvCoin;

  /**
   * cvProfile is the only CardView here, while cardProfile and cvCoin are ConstraintLayout; the
   * names share a prefix but not a type, so check the declared type before calling layout-specific
   * methods.
   */
  @NonNull
  public final CardView cvProfile;

  /**
   * divider2 through dividerWebSeries are declared as plain View, so only View methods such as
   * setVisibility are reachable on them without a cast.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View dividerActivateTv;

  @NonNull
  public final View dividerChannel;

  @NonNull
  public final View dividerFriends;

  @NonNull
  public final View dividerLanguage;

  @NonNull
  public final View dividerLiveStreaming;

  @NonNull
  public final View dividerLogout;

  @NonNull
  public final View dividerMicroSeries;

  @NonNull
  public final View dividerMore;

  @NonNull
  public final View dividerMovies;

  @NonNull
  public final View dividerMyHistory;

  @NonNull
  public final View dividerMyLikes;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final View dividerPrivacy;

  @NonNull
  public final View dividerRateUs;

  @NonNull
  public final View dividerSettings;

  @NonNull
  public final View dividerWebSeries;

  /**
   * The icon fields from ivActivateTv to ivWebSeries are ImageView, with the single exception of
   * ivProfileImage further down.
   */
  @NonNull
  public final ImageView ivActivateTv;

  @NonNull
  public final ImageView ivChangePassword;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final ImageView ivFriends;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLiveStreaming;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivManageDevice;

  @NonNull
  public final ImageView ivMicroSeries;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMovies;

  @NonNull
  public final ImageView ivPaymentHistory;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  /**
   * Unlike the other iv fields, this one is an AppCompatImageView, so AppCompat image methods are
   * available on it directly; code written against ImageView still works because
   * AppCompatImageView extends it.
   */
  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final ImageView ivRateUs;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivWatchHistory;

  @NonNull
  public final ImageView ivWebSeries;

  /**
   * Declared as plain View, not a layout or text type, so only View methods apply to it without a
   * cast.
   */
  @NonNull
  public final View manageDeviceSettings;

  @NonNull
  public final LinearLayout multiProfileView;

  @NonNull
  public final ConstraintLayout navLayout;

  @NonNull
  public final LinearLayout profileView;

  /**
   * Every rl field from here to rlWebSeriesSection is a RelativeLayout; they are the row
   * containers whose visibility or click handling code can set as a whole unit.
   */
  @NonNull
  public final RelativeLayout rlActivateTv;

  @NonNull
  public final RelativeLayout rlCategorySection;

  @NonNull
  public final RelativeLayout rlChannelSection;

  @NonNull
  public final RelativeLayout rlFriendsSection;

  @NonNull
  public final RelativeLayout rlHeaderProfile;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlLiveStreaming;

  @NonNull
  public final RelativeLayout rlLogoutSection;

  @NonNull
  public final RelativeLayout rlManageDevice;

  @NonNull
  public final RelativeLayout rlMicroSeriesSection;

  @NonNull
  public final RelativeLayout rlMoreSection;

  @NonNull
  public final RelativeLayout rlMyHistorySection;

  @NonNull
  public final RelativeLayout rlMyLikeSection;

  @NonNull
  public final RelativeLayout rlPasswordSection;

  @NonNull
  public final RelativeLayout rlPaymentHistorySection;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlPromoSection;

  @NonNull
  public final RelativeLayout rlRateUs;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlWebSeriesSection;

  /**
   * Typed as NestedScrollView, so scroll-position calls such as scrollTo or smoothScrollTo can be
   * made on it without a cast.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * Most tv fields from here on are MaterialTextView; the exceptions are tvBalanceCoin and
   * tvCoinBalance, which are plain TextView, and tvIcon, which is an ImageView.
   */
  @NonNull
  public final MaterialTextView tvActivateTv;

  @NonNull
  public final MaterialTextView tvAppVersion;

  /**
   * A plain TextView, so MaterialTextView-only methods are not available here even though
   * neighbouring text fields offer them.
   */
  @NonNull
  public final TextView tvBalanceCoin;

  @NonNull
  public final MaterialTextView tvChangePassword;

  @NonNull
  public final MaterialTextView tvChannel;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final MaterialTextView tvFollowingStudio;

  @NonNull
  public final MaterialTextView tvFriends;

  @NonNull
  public final MaterialTextView tvGuestUser;

  @NonNull
  public final MaterialTextView tvHeaderCategory;

  @NonNull
  public final MaterialTextView tvHeaderMyUpdate;

  /**
   * Despite sharing the tv prefix with the text fields, this is an ImageView, so setText and other
   * TextView methods do not apply to it.
   */
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final MaterialTextView tvLanguage;

  @NonNull
  public final MaterialTextView tvLiveStreaming;

  @NonNull
  public final MaterialTextView tvLogout;

  @NonNull
  public final MaterialTextView tvManageDevice;

  @NonNull
  public final MaterialTextView tvMicroSeries;

  @NonNull
  public final MaterialTextView tvMicroWebSeries;

  @NonNull
  public final MaterialTextView tvMore;

  @NonNull
  public final MaterialTextView tvMovies;

  @NonNull
  public final MaterialTextView tvMyHistory;

  @NonNull
  public final MaterialTextView tvMyLikes;

  @NonNull
  public final MaterialTextView tvMyWatchList;

  @NonNull
  public final MaterialTextView tvOthers;

  @NonNull
  public final MaterialTextView tvPrivacyPolicy;

  @NonNull
  public final MaterialTextView tvPromo;

  @NonNull
  public final MaterialTextView tvRateUs;

  @NonNull
  public final MaterialTextView tvSettings;

  @NonNull
  public final MaterialTextView tvSocialConnect;

  @NonNull
  public final MaterialTextView tvSubActivateTv;

  @NonNull
  public final MaterialTextView tvSubChannel;

  @NonNull
  public final MaterialTextView tvSubFriends;

  @NonNull
  public final MaterialTextView tvSubLanguage;

  @NonNull
  public final MaterialTextView tvSubLiveStreaming;

  @NonNull
  public final MaterialTextView tvSubLogout;

  @NonNull
  public final MaterialTextView tvSubManageDevice;

  @NonNull
  public final MaterialTextView tvSubMore;

  @NonNull
  public final MaterialTextView tvSubMovies;

  @NonNull
  public final MaterialTextView tvSubMyHistory;

  @NonNull
  public final MaterialTextView tvSubMyLikes;

  @NonNull
  public final MaterialTextView tvSubPassword;

  @NonNull
  public final MaterialTextView tvSubPrivacyPolicy;

  @NonNull
  public final MaterialTextView tvSubRateUs;

  @NonNull
  public final MaterialTextView tvSubSettings;

  @NonNull
  public final MaterialTextView tvSubTransactionHistory;

  @NonNull
  public final MaterialTextView tvSubWebSeries;

  @NonNull
  public final MaterialTextView tvTransactionHistory;

  @NonNull
  public final MaterialTextView tvUid;

  @NonNull
  public final MaterialTextView tvUpdateEdit;

  @NonNull
  public final MaterialTextView tvUpgradeUser;

  @NonNull
  public final MaterialTextView tvUserName;

  @NonNull
  public final MaterialTextView tvWebSeries;

  @NonNull
  public final LinearLayout upgradeLayout;

  /**
   * The parameter list follows the same alphabetical order as the fields. Because most arguments
   * share a handful of types such as View, ImageView and MaterialTextView, swapping two same-typed
   * arguments would still compile and silently bind a field to the wrong view, so any added field
   * needs its parameter placed with care.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatButton btnLogin, ConstraintLayout cardProfile,
      LinearLayout crownBadge, ImageView crownIcon, ConstraintLayout cvCoin, CardView cvProfile,
      View divider2, View divider3, View divider4, View dividerActivateTv, View dividerChannel,
      View dividerFriends, View dividerLanguage, View dividerLiveStreaming, View dividerLogout,
      View dividerMicroSeries, View dividerMore, View dividerMovies, View dividerMyHistory,
      View dividerMyLikes, View dividerPassword, View dividerPrivacy, View dividerRateUs,
      View dividerSettings, View dividerWebSeries, ImageView ivActivateTv,
      ImageView ivChangePassword, ImageView ivChannel, ImageView ivEditProfile, ImageView ivFriends,
      ImageView ivLanguage, ImageView ivLike, ImageView ivLiveStreaming, ImageView ivLogout,
      ImageView ivManageDevice, ImageView ivMicroSeries, ImageView ivMore, ImageView ivMovies,
      ImageView ivPaymentHistory, ImageView ivPrivacyPolicy, AppCompatImageView ivProfileImage,
      ImageView ivRateUs, ImageView ivSettings, ImageView ivWatchHistory, ImageView ivWebSeries,
      View manageDeviceSettings, LinearLayout multiProfileView, ConstraintLayout navLayout,
      LinearLayout profileView, RelativeLayout rlActivateTv, RelativeLayout rlCategorySection,
      RelativeLayout rlChannelSection, RelativeLayout rlFriendsSection,
      RelativeLayout rlHeaderProfile, RelativeLayout rlLanguage, RelativeLayout rlLiveStreaming,
      RelativeLayout rlLogoutSection, RelativeLayout rlManageDevice,
      RelativeLayout rlMicroSeriesSection, RelativeLayout rlMoreSection,
      RelativeLayout rlMyHistorySection, RelativeLayout rlMyLikeSection,
      RelativeLayout rlPasswordSection, RelativeLayout rlPaymentHistorySection,
      RelativeLayout rlPrivacyPolicy, RelativeLayout rlPromoSection, RelativeLayout rlRateUs,
      RelativeLayout rlSettings, RelativeLayout rlWebSeriesSection, NestedScrollView scroll,
      MaterialTextView tvActivateTv, MaterialTextView tvAppVersion, TextView tvBalanceCoin,
      MaterialTextView tvChangePassword, MaterialTextView tvChannel, TextView tvCoinBalance,
      MaterialTextView tvFollowingStudio, MaterialTextView tvFriends, MaterialTextView tvGuestUser,
      MaterialTextView tvHeaderCategory, MaterialTextView tvHeaderMyUpdate, ImageView tvIcon,
      MaterialTextView tvLanguage, MaterialTextView tvLiveStreaming, MaterialTextView tvLogout,
      MaterialTextView tvManageDevice, MaterialTextView tvMicroSeries,
      MaterialTextView tvMicroWebSeries, MaterialTextView tvMore, MaterialTextView tvMovies,
      MaterialTextView tvMyHistory, MaterialTextView tvMyLikes, MaterialTextView tvMyWatchList,
      MaterialTextView tvOthers, MaterialTextView tvPrivacyPolicy, MaterialTextView tvPromo,
      MaterialTextView tvRateUs, MaterialTextView tvSettings, MaterialTextView tvSocialConnect,
      MaterialTextView tvSubActivateTv, MaterialTextView tvSubChannel,
      MaterialTextView tvSubFriends, MaterialTextView tvSubLanguage,
      MaterialTextView tvSubLiveStreaming, MaterialTextView tvSubLogout,
      MaterialTextView tvSubManageDevice, MaterialTextView tvSubMore, MaterialTextView tvSubMovies,
      MaterialTextView tvSubMyHistory, MaterialTextView tvSubMyLikes,
      MaterialTextView tvSubPassword, MaterialTextView tvSubPrivacyPolicy,
      MaterialTextView tvSubRateUs, MaterialTextView tvSubSettings,
      MaterialTextView tvSubTransactionHistory, MaterialTextView tvSubWebSeries,
      MaterialTextView tvTransactionHistory, MaterialTextView tvUid,
      MaterialTextView tvUpdateEdit, MaterialTextView tvUpgradeUser,
      MaterialTextView tvUserName, MaterialTextView tvWebSeries, LinearLayout upgradeLayout) {
    // Java requires the superclass constructor to run before any field assignment; the binding
    // component, the root view and the local field count go to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once from the parameter of the same name; leaving one
    // out would fail to compile, which keeps fields and parameters in step.
    this.appBarLayout = appBarLayout;
    this.btnLogin = btnLogin;
    this.cardProfile = cardProfile;
    this.crownBadge = crownBadge;
    this.crownIcon = crownIcon;
    this.cvCoin = cvCoin;
    this.cvProfile = cvProfile;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.dividerActivateTv = dividerActivateTv;
    this.dividerChannel = dividerChannel;
    this.dividerFriends = dividerFriends;
    this.dividerLanguage = dividerLanguage;
    this.dividerLiveStreaming = dividerLiveStreaming;
    this.dividerLogout = dividerLogout;
    this.dividerMicroSeries = dividerMicroSeries;
    this.dividerMore = dividerMore;
    this.dividerMovies = dividerMovies;
    this.dividerMyHistory = dividerMyHistory;
    this.dividerMyLikes = dividerMyLikes;
    this.dividerPassword = dividerPassword;
    this.dividerPrivacy = dividerPrivacy;
    this.dividerRateUs = dividerRateUs;
    this.dividerSettings = dividerSettings;
    this.dividerWebSeries = dividerWebSeries;
    this.ivActivateTv = ivActivateTv;
    this.ivChangePassword = ivChangePassword;
    this.ivChannel = ivChannel;
    this.ivEditProfile = ivEditProfile;
    this.ivFriends = ivFriends;
    this.ivLanguage = ivLanguage;
    this.ivLike = ivLike;
    this.ivLiveStreaming = ivLiveStreaming;
    this.ivLogout = ivLogout;
    this.ivManageDevice = ivManageDevice;
    this.ivMicroSeries = ivMicroSeries;
    this.ivMore = ivMore;
    this.ivMovies = ivMovies;
    this.ivPaymentHistory = ivPaymentHistory;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivProfileImage = ivProfileImage;
    this.ivRateUs = ivRateUs;
    this.ivSettings = ivSettings;
    this.ivWatchHistory = ivWatchHistory;
    this.ivWebSeries = ivWebSeries;
    this.manageDeviceSettings = manageDeviceSettings;
    this.multiProfileView = multiProfileView;
    this.navLayout = navLayout;
    this.profileView = profileView;
    this.rlActivateTv = rlActivateTv;
    this.rlCategorySection = rlCategorySection;
    this.rlChannelSection = rlChannelSection;
    this.rlFriendsSection = rlFriendsSection;
    this.rlHeaderProfile = rlHeaderProfile;
    this.rlLanguage = rlLanguage;
    this.rlLiveStreaming = rlLiveStreaming;
    this.rlLogoutSection = rlLogoutSection;
    this.rlManageDevice = rlManageDevice;
    this.rlMicroSeriesSection = rlMicroSeriesSection;
    this.rlMoreSection = rlMoreSection;
    this.rlMyHistorySection = rlMyHistorySection;
    this.rlMyLikeSection = rlMyLikeSection;
    this.rlPasswordSection = rlPasswordSection;
    this.rlPaymentHistorySection = rlPaymentHistorySection;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlPromoSection = rlPromoSection;
    this.rlRateUs = rlRateUs;
    this.rlSettings = rlSettings;
    this.rlWebSeriesSection = rlWebSeriesSection;
    this.scroll = scroll;
    this.tvActivateTv = tvActivateTv;
    this.tvAppVersion = tvAppVersion;
    this.tvBalanceCoin = tvBalanceCoin;
    this.tvChangePassword = tvChangePassword;
    this.tvChannel = tvChannel;
    this.tvCoinBalance = tvCoinBalance;
    this.tvFollowingStudio = tvFollowingStudio;
    this.tvFriends = tvFriends;
    this.tvGuestUser = tvGuestUser;
    this.tvHeaderCategory = tvHeaderCategory;
    this.tvHeaderMyUpdate = tvHeaderMyUpdate;
    this.tvIcon = tvIcon;
    this.tvLanguage = tvLanguage;
    this.tvLiveStreaming = tvLiveStreaming;
    this.tvLogout = tvLogout;
    this.tvManageDevice = tvManageDevice;
    this.tvMicroSeries = tvMicroSeries;
    this.tvMicroWebSeries = tvMicroWebSeries;
    this.tvMore = tvMore;
    this.tvMovies = tvMovies;
    this.tvMyHistory = tvMyHistory;
    this.tvMyLikes = tvMyLikes;
    this.tvMyWatchList = tvMyWatchList;
    this.tvOthers = tvOthers;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPromo = tvPromo;
    this.tvRateUs = tvRateUs;
    this.tvSettings = tvSettings;
    this.tvSocialConnect = tvSocialConnect;
    this.tvSubActivateTv = tvSubActivateTv;
    this.tvSubChannel = tvSubChannel;
    this.tvSubFriends = tvSubFriends;
    this.tvSubLanguage = tvSubLanguage;
    this.tvSubLiveStreaming = tvSubLiveStreaming;
    this.tvSubLogout = tvSubLogout;
    this.tvSubManageDevice = tvSubManageDevice;
    this.tvSubMore = tvSubMore;
    this.tvSubMovies = tvSubMovies;
    this.tvSubMyHistory = tvSubMyHistory;
    this.tvSubMyLikes = tvSubMyLikes;
    this.tvSubPassword = tvSubPassword;
    this.tvSubPrivacyPolicy = tvSubPrivacyPolicy;
    this.tvSubRateUs = tvSubRateUs;
    this.tvSubSettings = tvSubSettings;
    this.tvSubTransactionHistory = tvSubTransactionHistory;
    this.tvSubWebSeries = tvSubWebSeries;
    this.tvTransactionHistory = tvTransactionHistory;
    this.tvUid = tvUid;
    this.tvUpdateEdit = tvUpdateEdit;
    this.tvUpgradeUser = tvUpgradeUser;
    this.tvUserName = tvUserName;
    this.tvWebSeries = tvWebSeries;
    this.upgradeLayout = upgradeLayout;
  }

  /**
   * The attachToRoot flag and root are passed through unchanged; with the usual LayoutInflater
   * meaning, true adds the inflated tree to root, while false uses root only for layout parameters
   * and leaves attaching to the caller.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Filling in the default component here means this overload and the deprecated four-argument
    // one always reach inflateInternal the same way, differing only in which component is
    // supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it lets a caller supply its own binding component instead of the default
   * one, and the component is forwarded as given, including null.
   */
  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to R.layout.fragment_me, so this method always inflates that layout
    // no matter which inflater is passed; the explicit type argument makes the result come back
    // typed as FragmentMeBinding.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * Convenience form for callers with no parent view at hand; it takes the default component and
   * reaches the two-argument overload below.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegating rather than calling inflateInternal directly keeps the null-root, no-attach
    // choice in a single place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; like its four-argument sibling, it accepts a caller-supplied component and
   * passes it through unchanged.
   */
  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent with attachToRoot false means the returned binding's root view is
    // not placed in any view group, so the caller must add it somewhere, for example by returning
    // getRoot() from a fragment's view creation.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * Builds a binding around a view tree that already exists instead of inflating a new one, using
   * the default component; view is expected to be the root of an inflated fragment_me layout.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    // Routes through the deprecated two-argument bind so that the default-component path and the
    // explicit-component path share one call into ViewDataBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component argument is forwarded as given to the superclass bind
   * together with the fixed fragment_me layout id.
   */
  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding, so the result is cast to FragmentMeBinding;
    // the cast depends on the layout id passed here being fragment_me, which makes the returned
    // binding one for this layout.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}

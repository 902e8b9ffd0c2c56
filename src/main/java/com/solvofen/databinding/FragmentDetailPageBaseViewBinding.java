/*
 * Holds typed references to the views of the fragment_detail_page_base_view layout, obtained
 * either by inflating that layout or by binding a root view that was already inflated from it. The
 * four inflate overloads all end in the data binding library's inflateInternal, and the two bind
 * overloads end in the base class bind, so every entry point resolves the same layout resource.
 * The class is abstract, so the instance returned is a concrete subclass, and the constructor
 * copies each view into a public final field. Callers read those fields after inflate or bind
 * returns, for example to set text or visibility.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.shodetailpage.view.CustomShapeImageView;
import com.mivavik.views.GradientTextView;
import com.mivavik.views.playercustomview.CustomPlayerView;

/**
 * Abstract, so it is never constructed directly. Callers compile against the field names and types
 * fixed here, while the object they receive from inflate or bind is a concrete subclass. Extending
 * ViewDataBinding brings in the library's root view access, lifecycle owner support and
 * pending-binding calls such as executePendingBindings.
 */
public abstract class FragmentDetailPageBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout audienceHeader;

  @NonNull
  public final LinearLayout audienceRatingSection;

  @NonNull
  public final ConstraintLayout audienceReaction;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout castingSection;

  @NonNull
  public final ConstraintLayout ccSupportUs;

  @NonNull
  public final ConstraintLayout clDetailsMain;

  @NonNull
  public final ConstraintLayout clDetailsShimmer;

  @NonNull
  public final MaterialTextView clMessage;

  @NonNull
  public final ConstraintLayout clPaymentMessage;

  @NonNull
  public final ConstraintLayout clScheduledOn;

  @NonNull
  public final LinearLayout coinFooterSection;

  @NonNull
  public final LinearLayout coinSection;

  @NonNull
  public final LinearLayout coinSectionFooter;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * This is a ConstraintLayout Group, not a card. It draws nothing itself, and setting its
   * visibility applies that visibility to every view it references. A member view hidden or shown
   * on its own can therefore be overridden the next time the group's visibility is applied.
   */
  @NonNull
  public final Group cvNotifyHeader;

  /**
   * Typed only as View, unlike cvShareHeaderFooter below, which is a CardView. Only the View API
   * is available here without a cast.
   */
  @NonNull
  public final View cvShareHeader;

  @NonNull
  public final CardView cvShareHeaderFooter;

  @NonNull
  public final CardView cvStudioImage;

  @NonNull
  public final CardView cvToolbarType;

  @NonNull
  public final CardView cvType;

  /**
   * A RelativeLayout rather than a card. Its header counterpart cvWatchLaterHeader is a Group, so
   * the header and footer versions are shown and hidden through different mechanisms: a container
   * versus a visibility group.
   */
  @NonNull
  public final RelativeLayout cvWatchLaterFooter;

  @NonNull
  public final Group cvWatchLaterHeader;

  @NonNull
  public final LinearLayout daysLayout;

  @NonNull
  public final View daysView;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final View dividerDetail;

  @NonNull
  public final View dividerDetailOne;

  @NonNull
  public final View dividerDetailTwo;

  @NonNull
  public final View dividerFooter;

  @NonNull
  public final View dividerFooterSection;

  @NonNull
  public final View dividerSection;

  @NonNull
  public final View dividerToolbar;

  @NonNull
  public final View dividerUserRating;

  /**
   * A visibility Group, as is downloadsViewgroup below. Each lets a caller switch a whole set of
   * views with one visibility call. The member views are listed in the layout, not in this class.
   */
  @NonNull
  public final Group downloadsProgressViewgroup;

  @NonNull
  public final Group downloadsViewgroup;

  @NonNull
  public final TextView emptyRating;

  /**
   * Holds the binding object of an included layout, not a View. Views inside that include are
   * reached through this object's own fields rather than through fields of this class.
   */
  @NonNull
  public final EmptyListLayoutBinding errorView;

  @NonNull
  public final TextView footerSchedule;

  @NonNull
  public final ImageView gradient;

  /**
   * A Group whose members are defined in the layout. Toggling it affects all of them together, so
   * the affected views cannot be read from this class alone.
   */
  @NonNull
  public final Group group;

  /**
   * Despite its name this is a Barrier, not a guideline. It places itself at the outermost edge of
   * the views it references and moves when they change size, whereas guidelineSchedule below is a
   * Guideline at a position set in the layout.
   */
  @NonNull
  public final Barrier guideline;

  @NonNull
  public final Guideline guidelineSchedule;

  @NonNull
  public final ConstraintLayout headerSection;

  @NonNull
  public final LinearLayout hoursLayout;

  @NonNull
  public final View hoursViews;

  /**
   * A CoordinatorLayout. Behaviours between its direct children, such as app bar scrolling, are
   * handled by this view and its children's layout behaviours; this binding only holds the
   * reference.
   */
  @NonNull
  public final CoordinatorLayout htabMaincontent;

  @NonNull
  public final RelativeLayout iconParent;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout infoSection;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCasting;

  /**
   * A CircularProgressIndicator, not an ImageView. It takes progress values or indeterminate mode
   * rather than drawables.
   */
  @NonNull
  public final CircularProgressIndicator ivChangeDownloadsIcon;

  @NonNull
  public final ImageView ivDownloadsInnerIcon;

  /**
   * A project view type used for ivImageOne, ivImageTwo and ivImageThree. Any shape drawing is
   * done inside that class; this binding only keeps the reference.
   */
  @NonNull
  public final CustomShapeImageView ivImageOne;

  @NonNull
  public final CustomShapeImageView ivImageThree;

  @NonNull
  public final CustomShapeImageView ivImageTwo;

  @NonNull
  public final ImageView ivMovieTitleImage;

  @NonNull
  public final ImageView ivNotify;

  /**
   * A Lottie animation view. Playback is driven through the library's calls such as playAnimation
   * and cancelAnimation. ivPlayingLiveToolBar below is a separate instance, so starting one does
   * not start the other.
   */
  @NonNull
  public final LottieAnimationView ivPlayingLive;

  @NonNull
  public final LottieAnimationView ivPlayingLiveToolBar;

  @NonNull
  public final ImageView ivPosterImage;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareFooter;

  @NonNull
  public final ImageView ivShoDownloads;

  @NonNull
  public final ImageView ivStudioImage;

  @NonNull
  public final ImageView ivStudioPicture;

  /**
   * A MaterialTextView despite the image-style prefix, and the same holds for ivType below. Both
   * are updated with setText, not with an image.
   */
  @NonNull
  public final MaterialTextView ivToolbarType;

  @NonNull
  public final MaterialTextView ivType;

  @NonNull
  public final ImageView ivVolumeControl;

  @NonNull
  public final ImageView ivWatchLater;

  @NonNull
  public final ImageView ivWatchLaterFooter;

  @NonNull
  public final LottieAnimationView lavDonate;

  @NonNull
  public final LinearLayout llBackHome;

  @NonNull
  public final LinearLayout llPaySection;

  @NonNull
  public final ConstraintLayout maturityRestriction;

  @NonNull
  public final LinearLayout minuteLayout;

  @NonNull
  public final View minuteView;

  @NonNull
  public final ConstraintLayout moviePrice;

  @NonNull
  public final ConstraintLayout moviePriceCoin;

  @NonNull
  public final ConstraintLayout moviePriceCoinFooter;

  @NonNull
  public final ConstraintLayout moviePriceFooter;

  @NonNull
  public final TextView movieTextCoinFooter;

  @NonNull
  public final MaterialTextView movieTitleName;

  @NonNull
  public final RelativeLayout nameSection;

  @NonNull
  public final ImageView notesTitle;

  /**
   * The classic androidx ViewPager, so it takes a PagerAdapter, not the RecyclerView adapter used
   * by ViewPager2.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * Holds a ConstraintLayout from inside the layout. It is not the ViewGroup passed as root to
   * inflate, and not the view's Android parent.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RelativeLayout parentRating;

  @NonNull
  public final ConstraintLayout paymentNote;

  @NonNull
  public final RelativeLayout paymentSection;

  @NonNull
  public final ConstraintLayout playerView;

  @NonNull
  public final TextView privateMessage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CustomPlayerView promoPlayer;

  @NonNull
  public final LinearLayout ratingSectionAvailable;

  @NonNull
  public final LinearLayout ratingSectionEmpty;

  @NonNull
  public final LinearLayout reactionHeader;

  @NonNull
  public final LinearLayout restrictLayout;

  @NonNull
  public final RelativeLayout rlImageOne;

  @NonNull
  public final RelativeLayout rlImageThree;

  @NonNull
  public final RelativeLayout rlImageTwo;

  @NonNull
  public final RelativeLayout rlTabBackground;

  @NonNull
  public final RelativeLayout rlViewpager;

  @NonNull
  public final RelativeLayout rvFooterPay;

  @NonNull
  public final RelativeLayout rvHeaderPay;

  @NonNull
  public final LinearLayout scheduleComingLay;

  @NonNull
  public final ConstraintLayout scheduleLayout;

  @NonNull
  public final ConstraintLayout scheduleOnFooter;

  @NonNull
  public final ConstraintLayout scheduleSection;

  @NonNull
  public final LinearLayout secondsLayout;

  @NonNull
  public final ImageView shadow1;

  @NonNull
  public final ImageView sharePromo;

  /**
   * A TabLayout. Nothing in this class links it to pager, so any pairing of tabs with pages has to
   * be set up by the code that uses the binding.
   */
  @NonNull
  public final TabLayout shoDetailTab;

  /**
   * A ShimmerFrameLayout, whose effect runs through the view's startShimmer and stopShimmer calls.
   * This binding never starts or stops it.
   */
  @NonNull
  public final ShimmerFrameLayout slDetailsHeader;

  /**
   * Typed only as View, so calls on it are limited to the View API unless it is cast.
   */
  @NonNull
  public final View slPromo;

  @NonNull
  public final RelativeLayout studioSection;

  @NonNull
  public final LinearLayout subscriberSection;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialCardView toolbarIcon;

  @NonNull
  public final MaterialTextView toolbarMovieTitleName;

  @NonNull
  public final MaterialTextView toolbarStudioName;

  @NonNull
  public final MaterialTextView toolbarStudioPresent;

  @NonNull
  public final MaterialTextView toolbarTvShoSeriesDetails;

  @NonNull
  public final MaterialTextView tvAudienceDivideRating;

  @NonNull
  public final MaterialTextView tvAudienceDivideRating5;

  @NonNull
  public final MaterialTextView tvAudienceRating;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvCastStatus;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCoinCountFooter;

  /**
   * A RelativeLayout container rather than a text view, so setText is not available on it even
   * though its prefix suggests text.
   */
  @NonNull
  public final RelativeLayout tvCoinFooter;

  /**
   * GradientTextView is a project TextView type. tvHours, tvMinutes and tvSeconds use the same
   * type, so anything that works on one of these four works on all of them.
   */
  @NonNull
  public final GradientTextView tvDays;

  @NonNull
  public final TextView tvEpisodeDetails;

  @NonNull
  public final TextView tvEpisodeDetailsFooter;

  @NonNull
  public final TextView tvFeelerUser;

  @NonNull
  public final TextView tvGeoRestrictionText;

  @NonNull
  public final GradientTextView tvHours;

  @NonNull
  public final TextView tvIvShareTitle;

  @NonNull
  public final GradientTextView tvMinutes;

  @NonNull
  public final TextView tvMovieInfo;

  @NonNull
  public final TextView tvNotifyTitle;

  @NonNull
  public final TextView tvScheduleCountFooter;

  @NonNull
  public final TextView tvScheduleOn;

  @NonNull
  public final TextView tvScheduleOnDate;

  @NonNull
  public final TextView tvScheduleOnFooter;

  @NonNull
  public final TextView tvScheduledOn;

  @NonNull
  public final GradientTextView tvSeconds;

  @NonNull
  public final TextView tvShoDownloadsTitle;

  @NonNull
  public final MaterialTextView tvShoSeriesDetails;

  @NonNull
  public final MaterialTextView tvStdioName;

  @NonNull
  public final TextView tvSubscriptionMessage;

  @NonNull
  public final MaterialTextView tvTotalAudienceRating;

  @NonNull
  public final MaterialTextView tvUserRating;

  /**
   * A LinearLayout rather than a text view. It is shown or hidden as a container.
   */
  @NonNull
  public final LinearLayout tvUserRatingEmpty;

  @NonNull
  public final MaterialTextView tvVideoPrice;

  @NonNull
  public final MaterialTextView tvVideoPriceFooter;

  @NonNull
  public final TextView tvWatchLaterTitle;

  @NonNull
  public final TextView tvWith;

  @NonNull
  public final TextView tvWithFooter;

  @NonNull
  public final MaterialTextView tvYourRating;

  @NonNull
  public final LinearLayout userRatingParent;

  @NonNull
  public final LinearLayout userRatingSection;

  /**
   * A ProgressBar, as is watchDurationBarBottom below. The value shown comes from progress set
   * against max, and this binding sets neither.
   */
  @NonNull
  public final ProgressBar watchDurationBar;

  @NonNull
  public final ProgressBar watchDurationBarBottom;

  @NonNull
  public final TextView watchedTime;

  @NonNull
  public final TextView watchedTimeFooter;

  /**
   * Called only by a concrete subclass. The first three arguments go to ViewDataBinding, and the
   * views must arrive in exactly this parameter order. Many parameters share a type, so a swapped
   * pair of ImageViews or TextViews would still compile and would silently store the wrong view in
   * each field.
   */
  public FragmentDetailPageBaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout audienceHeader, LinearLayout audienceRatingSection,
      ConstraintLayout audienceReaction, ImageView back, ConstraintLayout castingSection,
      ConstraintLayout ccSupportUs, ConstraintLayout clDetailsMain, ConstraintLayout clDetailsShimmer,
      MaterialTextView clMessage, ConstraintLayout clPaymentMessage, ConstraintLayout clScheduledOn,
      LinearLayout coinFooterSection, LinearLayout coinSection, LinearLayout coinSectionFooter,
      CollapsingToolbarLayout collapseToolbar, Group cvNotifyHeader, View cvShareHeader, CardView cvShareHeaderFooter,
      CardView cvStudioImage, CardView cvToolbarType, CardView cvType, RelativeLayout cvWatchLaterFooter,
      Group cvWatchLaterHeader, LinearLayout daysLayout, View daysView, ConstraintLayout detailLayout,
      View dividerDetail, View dividerDetailOne, View dividerDetailTwo, View dividerFooter, View dividerFooterSection,
      View dividerSection, View dividerToolbar, View dividerUserRating, Group downloadsProgressViewgroup,
      Group downloadsViewgroup, TextView emptyRating, EmptyListLayoutBinding errorView, TextView footerSchedule,
      ImageView gradient, Group group, Barrier guideline, Guideline guidelineSchedule, ConstraintLayout headerSection,
      LinearLayout hoursLayout, View hoursViews, CoordinatorLayout htabMaincontent, RelativeLayout iconParent,
      ImageView imageView1, LinearLayout infoSection, ImageView ivBackground, ImageView ivCasting,
      CircularProgressIndicator ivChangeDownloadsIcon, ImageView ivDownloadsInnerIcon,
      CustomShapeImageView ivImageOne, CustomShapeImageView ivImageThree, CustomShapeImageView ivImageTwo,
      ImageView ivMovieTitleImage, ImageView ivNotify, LottieAnimationView ivPlayingLive,
      LottieAnimationView ivPlayingLiveToolBar, ImageView ivPosterImage, ImageView ivSchedule, ImageView ivShare,
      ImageView ivShareFooter, ImageView ivShoDownloads, ImageView ivStudioImage, ImageView ivStudioPicture,
      MaterialTextView ivToolbarType, MaterialTextView ivType, ImageView ivVolumeControl, ImageView ivWatchLater,
      ImageView ivWatchLaterFooter, LottieAnimationView lavDonate, LinearLayout llBackHome, LinearLayout llPaySection,
      ConstraintLayout maturityRestriction, LinearLayout minuteLayout, View minuteView, ConstraintLayout moviePrice,
      ConstraintLayout moviePriceCoin, ConstraintLayout moviePriceCoinFooter, ConstraintLayout moviePriceFooter,
      TextView movieTextCoinFooter, MaterialTextView movieTitleName, RelativeLayout nameSection, ImageView notesTitle,
      ViewPager pager, ConstraintLayout parent, RelativeLayout parentRating, ConstraintLayout paymentNote,
      RelativeLayout paymentSection, ConstraintLayout playerView, TextView privateMessage, ProgressBar progress,
      CustomPlayerView promoPlayer, LinearLayout ratingSectionAvailable, LinearLayout ratingSectionEmpty,
      LinearLayout reactionHeader, LinearLayout restrictLayout, RelativeLayout rlImageOne, RelativeLayout rlImageThree,
      RelativeLayout rlImageTwo, RelativeLayout rlTabBackground, RelativeLayout rlViewpager,
      RelativeLayout rvFooterPay, RelativeLayout rvHeaderPay, LinearLayout scheduleComingLay,
      ConstraintLayout scheduleLayout, ConstraintLayout scheduleOnFooter, ConstraintLayout scheduleSection,
      LinearLayout secondsLayout, ImageView shadow1, ImageView sharePromo, TabLayout shoDetailTab,
      ShimmerFrameLayout slDetailsHeader, View slPromo, RelativeLayout studioSection, LinearLayout subscriberSection,
      TextView textView2, Toolbar toolbar, MaterialCardView toolbarIcon, MaterialTextView toolbarMovieTitleName,
      MaterialTextView toolbarStudioName, MaterialTextView toolbarStudioPresent,
      MaterialTextView toolbarTvShoSeriesDetails, MaterialTextView tvAudienceDivideRating,
      MaterialTextView tvAudienceDivideRating5, MaterialTextView tvAudienceRating, TextView tvBackHome,
      TextView tvCastStatus, TextView tvCoinCount, TextView tvCoinCountFooter, RelativeLayout tvCoinFooter,
      GradientTextView tvDays, TextView tvEpisodeDetails, TextView tvEpisodeDetailsFooter, TextView tvFeelerUser,
      TextView tvGeoRestrictionText, GradientTextView tvHours, TextView tvIvShareTitle, GradientTextView tvMinutes,
      TextView tvMovieInfo, TextView tvNotifyTitle, TextView tvScheduleCountFooter, TextView tvScheduleOn,
      TextView tvScheduleOnDate, TextView tvScheduleOnFooter, TextView tvScheduledOn, GradientTextView tvSeconds,
      TextView tvShoDownloadsTitle, MaterialTextView tvShoSeriesDetails, MaterialTextView tvStdioName,
      TextView tvSubscriptionMessage, MaterialTextView tvTotalAudienceRating, MaterialTextView tvUserRating,
      LinearLayout tvUserRatingEmpty, MaterialTextView tvVideoPrice, MaterialTextView tvVideoPriceFooter,
      TextView tvWatchLaterTitle, TextView tvWith, TextView tvWithFooter, MaterialTextView tvYourRating,
      LinearLayout userRatingParent, LinearLayout userRatingSection, ProgressBar watchDurationBar,
      ProgressBar watchDurationBarBottom, TextView watchedTime, TextView watchedTimeFooter) {
    // Gives the base class the binding component, the root view and the number of observable
    // variables it must track for change notifications. Java requires this call before any field
    // is written.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and is written once here with no null check. The @NonNull annotations
    // therefore hold only if the caller passes real views for every argument.
    this.appBarLayout = appBarLayout;
    this.audienceHeader = audienceHeader;
    this.audienceRatingSection = audienceRatingSection;
    this.audienceReaction = audienceReaction;
    this.back = back;
    this.castingSection = castingSection;
    this.ccSupportUs = ccSupportUs;
    this.clDetailsMain = clDetailsMain;
    this.clDetailsShimmer = clDetailsShimmer;
    this.clMessage = clMessage;
    this.clPaymentMessage = clPaymentMessage;
    this.clScheduledOn = clScheduledOn;
    this.coinFooterSection = coinFooterSection;
    this.coinSection = coinSection;
    this.coinSectionFooter = coinSectionFooter;
    this.collapseToolbar = collapseToolbar;
    this.cvNotifyHeader = cvNotifyHeader;
    this.cvShareHeader = cvShareHeader;
    this.cvShareHeaderFooter = cvShareHeaderFooter;
    this.cvStudioImage = cvStudioImage;
    this.cvToolbarType = cvToolbarType;
    this.cvType = cvType;
    this.cvWatchLaterFooter = cvWatchLaterFooter;
    this.cvWatchLaterHeader = cvWatchLaterHeader;
    this.daysLayout = daysLayout;
    this.daysView = daysView;
    this.detailLayout = detailLayout;
    this.dividerDetail = dividerDetail;
    this.dividerDetailOne = dividerDetailOne;
    this.dividerDetailTwo = dividerDetailTwo;
    this.dividerFooter = dividerFooter;
    this.dividerFooterSection = dividerFooterSection;
    this.dividerSection = dividerSection;
    this.dividerToolbar = dividerToolbar;
    this.dividerUserRating = dividerUserRating;
    this.downloadsProgressViewgroup = downloadsProgressViewgroup;
    this.downloadsViewgroup = downloadsViewgroup;
    this.emptyRating = emptyRating;
    // Stores the included layout's binding object unchanged, matching its field type rather than
    // View.
    this.errorView = errorView;
    this.footerSchedule = footerSchedule;
    this.gradient = gradient;
    this.group = group;
    this.guideline = guideline;
    this.guidelineSchedule = guidelineSchedule;
    this.headerSection = headerSection;
    this.hoursLayout = hoursLayout;
    this.hoursViews = hoursViews;
    this.htabMaincontent = htabMaincontent;
    this.iconParent = iconParent;
    this.imageView1 = imageView1;
    this.infoSection = infoSection;
    this.ivBackground = ivBackground;
    this.ivCasting = ivCasting;
    this.ivChangeDownloadsIcon = ivChangeDownloadsIcon;
    this.ivDownloadsInnerIcon = ivDownloadsInnerIcon;
    this.ivImageOne = ivImageOne;
    this.ivImageThree = ivImageThree;
    this.ivImageTwo = ivImageTwo;
    this.ivMovieTitleImage = ivMovieTitleImage;
    this.ivNotify = ivNotify;
    this.ivPlayingLive = ivPlayingLive;
    this.ivPlayingLiveToolBar = ivPlayingLiveToolBar;
    this.ivPosterImage = ivPosterImage;
    this.ivSchedule = ivSchedule;
    this.ivShare = ivShare;
    this.ivShareFooter = ivShareFooter;
    this.ivShoDownloads = ivShoDownloads;
    this.ivStudioImage = ivStudioImage;
    this.ivStudioPicture = ivStudioPicture;
    this.ivToolbarType = ivToolbarType;
    this.ivType = ivType;
    this.ivVolumeControl = ivVolumeControl;
    this.ivWatchLater = ivWatchLater;
    this.ivWatchLaterFooter = ivWatchLaterFooter;
    this.lavDonate = lavDonate;
    this.llBackHome = llBackHome;
    this.llPaySection = llPaySection;
    this.maturityRestriction = maturityRestriction;
    this.minuteLayout = minuteLayout;
    this.minuteView = minuteView;
    this.moviePrice = moviePrice;
    this.moviePriceCoin = moviePriceCoin;
    this.moviePriceCoinFooter = moviePriceCoinFooter;
    this.moviePriceFooter = moviePriceFooter;
    this.movieTextCoinFooter = movieTextCoinFooter;
    this.movieTitleName = movieTitleName;
    this.nameSection = nameSection;
    this.notesTitle = notesTitle;
    this.pager = pager;
    this.parent = parent;
    this.parentRating = parentRating;
    this.paymentNote = paymentNote;
    this.paymentSection = paymentSection;
    this.playerView = playerView;
    this.privateMessage = privateMessage;
    this.progress = progress;
    this.promoPlayer = promoPlayer;
    this.ratingSectionAvailable = ratingSectionAvailable;
    this.ratingSectionEmpty = ratingSectionEmpty;
    this.reactionHeader = reactionHeader;
    this.restrictLayout = restrictLayout;
    this.rlImageOne = rlImageOne;
    this.rlImageThree = rlImageThree;
    this.rlImageTwo = rlImageTwo;
    this.rlTabBackground = rlTabBackground;
    this.rlViewpager = rlViewpager;
    this.rvFooterPay = rvFooterPay;
    this.rvHeaderPay = rvHeaderPay;
    this.scheduleComingLay = scheduleComingLay;
    this.scheduleLayout = scheduleLayout;
    this.scheduleOnFooter = scheduleOnFooter;
    this.scheduleSection = scheduleSection;
    this.secondsLayout = secondsLayout;
    this.shadow1 = shadow1;
    this.sharePromo = sharePromo;
    this.shoDetailTab = shoDetailTab;
    this.slDetailsHeader = slDetailsHeader;
    this.slPromo = slPromo;
    this.studioSection = studioSection;
    this.subscriberSection = subscriberSection;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
    this.toolbarMovieTitleName = toolbarMovieTitleName;
    this.toolbarStudioName = toolbarStudioName;
    this.toolbarStudioPresent = toolbarStudioPresent;
    this.toolbarTvShoSeriesDetails = toolbarTvShoSeriesDetails;
    this.tvAudienceDivideRating = tvAudienceDivideRating;
    this.tvAudienceDivideRating5 = tvAudienceDivideRating5;
    this.tvAudienceRating = tvAudienceRating;
    this.tvBackHome = tvBackHome;
    this.tvCastStatus = tvCastStatus;
    this.tvCoinCount = tvCoinCount;
    this.tvCoinCountFooter = tvCoinCountFooter;
    this.tvCoinFooter = tvCoinFooter;
    this.tvDays = tvDays;
    this.tvEpisodeDetails = tvEpisodeDetails;
    this.tvEpisodeDetailsFooter = tvEpisodeDetailsFooter;
    this.tvFeelerUser = tvFeelerUser;
    this.tvGeoRestrictionText = tvGeoRestrictionText;
    this.tvHours = tvHours;
    this.tvIvShareTitle = tvIvShareTitle;
    this.tvMinutes = tvMinutes;
    this.tvMovieInfo = tvMovieInfo;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvScheduleCountFooter = tvScheduleCountFooter;
    this.tvScheduleOn = tvScheduleOn;
    this.tvScheduleOnDate = tvScheduleOnDate;
    this.tvScheduleOnFooter = tvScheduleOnFooter;
    this.tvScheduledOn = tvScheduledOn;
    this.tvSeconds = tvSeconds;
    this.tvShoDownloadsTitle = tvShoDownloadsTitle;
    this.tvShoSeriesDetails = tvShoSeriesDetails;
    this.tvStdioName = tvStdioName;
    this.tvSubscriptionMessage = tvSubscriptionMessage;
    this.tvTotalAudienceRating = tvTotalAudienceRating;
    this.tvUserRating = tvUserRating;
    this.tvUserRatingEmpty = tvUserRatingEmpty;
    this.tvVideoPrice = tvVideoPrice;
    this.tvVideoPriceFooter = tvVideoPriceFooter;
    this.tvWatchLaterTitle = tvWatchLaterTitle;
    this.tvWith = tvWith;
    this.tvWithFooter = tvWithFooter;
    this.tvYourRating = tvYourRating;
    this.userRatingParent = userRatingParent;
    this.userRatingSection = userRatingSection;
    this.watchDurationBar = watchDurationBar;
    this.watchDurationBarBottom = watchDurationBarBottom;
    this.watchedTime = watchedTime;
    this.watchedTimeFooter = watchedTimeFooter;
  }

  /**
   * Inflates with DataBindingUtil's default component, which is whatever was last set through
   * setDefaultComponent. root may be null. When attachToParent is true the inflated view is added
   * to root; when it is false, a non-null root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDetailPageBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates to the four-argument form, so this overload and that one share one inflation path.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component. The component object is handed
   * unchanged to inflateInternal, which inflates the layout and returns the binding for its root.
   */
  @Deprecated
  @NonNull
  public static FragmentDetailPageBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument fixes the return type, so no cast is needed here, unlike in the
    // component form of bind below.
    return ViewDataBinding.<FragmentDetailPageBaseViewBinding>inflateInternal(inflater, R.layout.fragment_detail_page_base_view, root, attachToParent, component);
  }

  /**
   * Inflates without a parent. The root view is neither attached nor given parent layout
   * parameters, so the caller must add it to a container or set it as content before it appears.
   */
  @NonNull
  public static FragmentDetailPageBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument inflate, but uses a caller-supplied binding component instead of the
   * default one.
   */
  @Deprecated
  @NonNull
  public static FragmentDetailPageBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, which is why the one-argument overload
    // returns a detached root.
    return ViewDataBinding.<FragmentDetailPageBaseViewBinding>inflateInternal(inflater, R.layout.fragment_detail_page_base_view, null, false, component);
  }

  public static FragmentDetailPageBaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant of bind that takes an explicit binding component instead of the default
   * one.
   */
  @Deprecated
  public static FragmentDetailPageBaseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, so the result is cast. If the library returned a
    // binding of another class, this cast would throw ClassCastException at runtime.
    return (FragmentDetailPageBaseViewBinding)bind(component, view, R.layout.fragment_detail_page_base_view);
  }
}

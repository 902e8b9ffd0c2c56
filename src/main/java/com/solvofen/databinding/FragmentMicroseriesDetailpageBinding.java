/*
 * Holds typed references to the views of the fragment_microseries_detailpage layout, so calling
 * code can reach each view without a findViewById lookup. Instances come from the static inflate
 * and bind factories, which pass the layout id to the data binding library; the library builds or
 * walks the view tree and hands the found views to the constructor, which stores each one in a
 * final, non-null field. The inflate overloads create a new view tree, while bind wraps a tree
 * already inflated from this layout. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.views.GradientTextView;

/**
 * Being abstract, it cannot be created with new; callers get an instance only through the static
 * factories at the end, which ask the data binding library for the binding tied to this layout id.
 */
public abstract class FragmentMicroseriesDetailpageBinding extends ViewDataBinding {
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
  public final ConstraintLayout bannerSection;

  @NonNull
  public final ImageView bottomGradient;

  @NonNull
  public final ConstraintLayout castingSection;

  @NonNull
  public final ConstraintLayout ccSupportUs;

  @NonNull
  public final ConstraintLayout clDetailsMain;

  @NonNull
  public final ConstraintLayout clDetailsShimmer;

  @NonNull
  public final ConstraintLayout clScheduledOn;

  @NonNull
  public final LinearLayout coinSection;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final LinearLayout cvWatchLaterHeader;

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
  public final ConstraintLayout downloadsLayout;

  /**
   * A ConstraintLayout Group: setting its visibility or elevation applies to every view it
   * references, so toggling this one field shows or hides several views at once;
   * downloadsViewgroup below works the same way.
   */
  @NonNull
  public final Group downloadsProgressViewgroup;

  @NonNull
  public final Group downloadsViewgroup;

  /**
   * Typed as EmptyListLayoutBinding rather than a View, so code that reaches views inside this
   * part of the screen goes through that object's own members instead of a view field here.
   */
  @NonNull
  public final EmptyListLayoutBinding errorView;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final LinearLayout gridViewButton;

  @NonNull
  public final ImageView gridViewImg;

  /**
   * Despite its name this is a Barrier, not a Guideline: its position follows the far edge of the
   * views it references, so it moves when those views change size or visibility rather than
   * sitting at a fixed offset.
   */
  @NonNull
  public final Barrier guideline;

  @NonNull
  public final LinearLayout hoursLayout;

  @NonNull
  public final View hoursViews;

  /**
   * A CoordinatorLayout, the parent type that lets AppBarLayout and CollapsingToolbarLayout react
   * to scrolling of a sibling view.
   */
  @NonNull
  public final CoordinatorLayout htabMaincontent;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout infoSection;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCasting;

  /**
   * A CircularProgressIndicator despite the iv prefix, so it takes progress values and show or
   * hide calls, not image drawables or setImageResource.
   */
  @NonNull
  public final CircularProgressIndicator ivChangeDownloadsIcon;

  @NonNull
  public final ImageView ivDownloadsInnerIcon;

  @NonNull
  public final ShapeableImageView ivMovieImage;

  @NonNull
  public final ImageView ivMovieTitleImage;

  @NonNull
  public final ImageView ivPosterImage;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivShoDownloads;

  @NonNull
  public final ImageView ivWatchLater;

  /**
   * A Lottie view; its animation is driven through calls such as playAnimation and setAnimation,
   * not by setting an image.
   */
  @NonNull
  public final LottieAnimationView lavDonate;

  @NonNull
  public final LinearLayout listViewButton;

  @NonNull
  public final ImageView listViewImg;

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
  public final MaterialTextView movieTitleName;

  @NonNull
  public final RelativeLayout nameSection;

  /**
   * The classic androidx ViewPager, which needs a PagerAdapter; a RecyclerView adapter of the kind
   * ViewPager2 uses will not fit it.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RelativeLayout paymentSection;

  @NonNull
  public final ConstraintLayout playerView;

  @NonNull
  public final TextView privateMessage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView rateNow;

  @NonNull
  public final LinearLayout restrictLayout;

  @NonNull
  public final RelativeLayout rlTabBackground;

  @NonNull
  public final RelativeLayout rlViewpager;

  @NonNull
  public final RelativeLayout rvHeaderPay;

  @NonNull
  public final ConstraintLayout scheduleLayout;

  @NonNull
  public final LinearLayout secondsLayout;

  @NonNull
  public final ImageView sharePromo;

  @NonNull
  public final LinearLayout sharePromoLayout;

  /**
   * A Shimmer container: the shimmer effect runs only between startShimmer and stopShimmer calls,
   * so code that shows real content over it should stop it as well.
   */
  @NonNull
  public final ShimmerFrameLayout slDetailsHeader;

  @NonNull
  public final View slPromo;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RelativeLayout toggleGroup;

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

  /**
   * Typed as GradientTextView, like tvHours, tvMinutes and tvSeconds below, so code can call that
   * class's own members on these four fields without a cast.
   */
  @NonNull
  public final GradientTextView tvDays;

  @NonNull
  public final TextView tvEpisodeDetails;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvGeoRestrictionText;

  @NonNull
  public final GradientTextView tvHours;

  @NonNull
  public final GradientTextView tvMinutes;

  @NonNull
  public final TextView tvMovieInfo;

  @NonNull
  public final TextView tvScheduleOn;

  @NonNull
  public final TextView tvScheduledOn;

  @NonNull
  public final GradientTextView tvSeconds;

  @NonNull
  public final MaterialTextView tvShoSeriesDetails;

  @NonNull
  public final MaterialTextView tvTotalAudienceRating;

  @NonNull
  public final MaterialTextView tvUserRating;

  /**
   * A LinearLayout despite the tv prefix, so TextView methods such as setText are not available on
   * it; change the text of its child views instead.
   */
  @NonNull
  public final LinearLayout tvUserRatingEmpty;

  @NonNull
  public final MaterialTextView tvVideoPrice;

  @NonNull
  public final TextView tvWith;

  @NonNull
  public final LinearLayout userRatingParent;

  @NonNull
  public final LinearLayout userRatingSection;

  @NonNull
  public final ConstraintLayout videoInfoSection;

  /**
   * A ProgressBar, so reported progress is clamped to the bar's min and max range; a value outside
   * it shows as empty or full.
   */
  @NonNull
  public final ProgressBar watchDurationBar;

  @NonNull
  public final TextView watchedTime;

  public FragmentMicroseriesDetailpageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout audienceHeader,
      LinearLayout audienceRatingSection, ConstraintLayout audienceReaction, ImageView back,
      ConstraintLayout bannerSection, ImageView bottomGradient, ConstraintLayout castingSection,
      ConstraintLayout ccSupportUs, ConstraintLayout clDetailsMain,
      ConstraintLayout clDetailsShimmer, ConstraintLayout clScheduledOn, LinearLayout coinSection,
      CollapsingToolbarLayout collapseToolbar, LinearLayout cvWatchLaterHeader,
      LinearLayout daysLayout, View daysView, ConstraintLayout detailLayout, View dividerDetail,
      View dividerDetailOne, ConstraintLayout downloadsLayout, Group downloadsProgressViewgroup,
      Group downloadsViewgroup, EmptyListLayoutBinding errorView, ImageView gradient,
      LinearLayout gridViewButton, ImageView gridViewImg, Barrier guideline,
      LinearLayout hoursLayout, View hoursViews, CoordinatorLayout htabMaincontent,
      ImageView imageView1, LinearLayout infoSection, ImageView ivBackground,
      ImageView ivCasting, CircularProgressIndicator ivChangeDownloadsIcon,
      ImageView ivDownloadsInnerIcon, ShapeableImageView ivMovieImage,
      ImageView ivMovieTitleImage, ImageView ivPosterImage, ImageView ivSchedule,
      ImageView ivShoDownloads, ImageView ivWatchLater, LottieAnimationView lavDonate,
      LinearLayout listViewButton, ImageView listViewImg, LinearLayout llBackHome,
      LinearLayout llPaySection, ConstraintLayout maturityRestriction, LinearLayout minuteLayout,
      View minuteView, ConstraintLayout moviePrice, ConstraintLayout moviePriceCoin,
      MaterialTextView movieTitleName, RelativeLayout nameSection, ViewPager pager,
      ConstraintLayout parent, RelativeLayout paymentSection, ConstraintLayout playerView,
      TextView privateMessage, ProgressBar progress, MaterialTextView rateNow,
      LinearLayout restrictLayout, RelativeLayout rlTabBackground, RelativeLayout rlViewpager,
      RelativeLayout rvHeaderPay, ConstraintLayout scheduleLayout, LinearLayout secondsLayout,
      ImageView sharePromo, LinearLayout sharePromoLayout, ShimmerFrameLayout slDetailsHeader,
      View slPromo, TextView textView2, RelativeLayout toggleGroup,
      MaterialTextView tvAudienceDivideRating, MaterialTextView tvAudienceDivideRating5,
      MaterialTextView tvAudienceRating, TextView tvBackHome, TextView tvCastStatus,
      TextView tvCoinCount, GradientTextView tvDays, TextView tvEpisodeDetails,
      TextView tvEpisodeName, TextView tvGeoRestrictionText, GradientTextView tvHours,
      GradientTextView tvMinutes, TextView tvMovieInfo, TextView tvScheduleOn,
      TextView tvScheduledOn, GradientTextView tvSeconds, MaterialTextView tvShoSeriesDetails,
      MaterialTextView tvTotalAudienceRating, MaterialTextView tvUserRating,
      LinearLayout tvUserRatingEmpty, MaterialTextView tvVideoPrice, TextView tvWith,
      LinearLayout userRatingParent, LinearLayout userRatingSection,
      ConstraintLayout videoInfoSection, ProgressBar watchDurationBar, TextView watchedTime) {
    // The super call must come before the field stores; _localFieldCount tells ViewDataBinding how
    // many observable local fields to track for change notifications, and _root becomes the view
    // returned by getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.audienceHeader = audienceHeader;
    this.audienceRatingSection = audienceRatingSection;
    this.audienceReaction = audienceReaction;
    this.back = back;
    this.bannerSection = bannerSection;
    this.bottomGradient = bottomGradient;
    this.castingSection = castingSection;
    this.ccSupportUs = ccSupportUs;
    this.clDetailsMain = clDetailsMain;
    this.clDetailsShimmer = clDetailsShimmer;
    this.clScheduledOn = clScheduledOn;
    this.coinSection = coinSection;
    this.collapseToolbar = collapseToolbar;
    this.cvWatchLaterHeader = cvWatchLaterHeader;
    this.daysLayout = daysLayout;
    this.daysView = daysView;
    this.detailLayout = detailLayout;
    this.dividerDetail = dividerDetail;
    this.dividerDetailOne = dividerDetailOne;
    this.downloadsLayout = downloadsLayout;
    this.downloadsProgressViewgroup = downloadsProgressViewgroup;
    this.downloadsViewgroup = downloadsViewgroup;
    this.errorView = errorView;
    this.gradient = gradient;
    this.gridViewButton = gridViewButton;
    this.gridViewImg = gridViewImg;
    this.guideline = guideline;
    this.hoursLayout = hoursLayout;
    this.hoursViews = hoursViews;
    this.htabMaincontent = htabMaincontent;
    this.imageView1 = imageView1;
    this.infoSection = infoSection;
    this.ivBackground = ivBackground;
    this.ivCasting = ivCasting;
    this.ivChangeDownloadsIcon = ivChangeDownloadsIcon;
    this.ivDownloadsInnerIcon = ivDownloadsInnerIcon;
    this.ivMovieImage = ivMovieImage;
    this.ivMovieTitleImage = ivMovieTitleImage;
    this.ivPosterImage = ivPosterImage;
    this.ivSchedule = ivSchedule;
    this.ivShoDownloads = ivShoDownloads;
    this.ivWatchLater = ivWatchLater;
    this.lavDonate = lavDonate;
    this.listViewButton = listViewButton;
    this.listViewImg = listViewImg;
    this.llBackHome = llBackHome;
    this.llPaySection = llPaySection;
    this.maturityRestriction = maturityRestriction;
    this.minuteLayout = minuteLayout;
    this.minuteView = minuteView;
    this.moviePrice = moviePrice;
    this.moviePriceCoin = moviePriceCoin;
    this.movieTitleName = movieTitleName;
    this.nameSection = nameSection;
    this.pager = pager;
    this.parent = parent;
    this.paymentSection = paymentSection;
    this.playerView = playerView;
    this.privateMessage = privateMessage;
    this.progress = progress;
    this.rateNow = rateNow;
    this.restrictLayout = restrictLayout;
    this.rlTabBackground = rlTabBackground;
    this.rlViewpager = rlViewpager;
    this.rvHeaderPay = rvHeaderPay;
    this.scheduleLayout = scheduleLayout;
    this.secondsLayout = secondsLayout;
    this.sharePromo = sharePromo;
    this.sharePromoLayout = sharePromoLayout;
    this.slDetailsHeader = slDetailsHeader;
    this.slPromo = slPromo;
    this.textView2 = textView2;
    this.toggleGroup = toggleGroup;
    this.tvAudienceDivideRating = tvAudienceDivideRating;
    this.tvAudienceDivideRating5 = tvAudienceDivideRating5;
    this.tvAudienceRating = tvAudienceRating;
    this.tvBackHome = tvBackHome;
    this.tvCastStatus = tvCastStatus;
    this.tvCoinCount = tvCoinCount;
    this.tvDays = tvDays;
    this.tvEpisodeDetails = tvEpisodeDetails;
    this.tvEpisodeName = tvEpisodeName;
    this.tvGeoRestrictionText = tvGeoRestrictionText;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvMovieInfo = tvMovieInfo;
    this.tvScheduleOn = tvScheduleOn;
    this.tvScheduledOn = tvScheduledOn;
    this.tvSeconds = tvSeconds;
    this.tvShoSeriesDetails = tvShoSeriesDetails;
    this.tvTotalAudienceRating = tvTotalAudienceRating;
    this.tvUserRating = tvUserRating;
    this.tvUserRatingEmpty = tvUserRatingEmpty;
    this.tvVideoPrice = tvVideoPrice;
    this.tvWith = tvWith;
    this.userRatingParent = userRatingParent;
    this.userRatingSection = userRatingSection;
    this.videoInfoSection = videoInfoSection;
    this.watchDurationBar = watchDurationBar;
    this.watchedTime = watchedTime;
  }

  /**
   * With attachToRoot true, the new tree is added to root at once. With false, root only supplies
   * layout parameters for the XML root element, and the caller adds getRoot() to a parent itself.
   * A null root with false behaves like the single-argument overload.
   */
  @NonNull
  public static FragmentMicroseriesDetailpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless
    // DataBindingUtil.setDefaultComponent was called earlier, so binding adapters that need a
    // component only work after that call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component per inflation; the component reaches
   * the binding adapters used by this layout's expressions in place of the default.
   */
  @Deprecated
  @NonNull
  public static FragmentMicroseriesDetailpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through the data binding library and returns the
    // binding typed by the explicit type argument, so no cast is needed here, unlike in bind
    // below.
    return ViewDataBinding.<FragmentMicroseriesDetailpageBinding>inflateInternal(inflater, R.layout.fragment_microseries_detailpage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root take effect only once the
   * caller adds the view to a parent with suitable layout parameters.
   */
  @NonNull
  public static FragmentMicroseriesDetailpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload below with the default component, the same way the
    // three-argument inflate does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMicroseriesDetailpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the new tree is never attached anywhere; getRoot() on the
    // result must be added to a parent by the caller.
    return ViewDataBinding.<FragmentMicroseriesDetailpageBinding>inflateInternal(inflater, R.layout.fragment_microseries_detailpage, null, false, component);
  }

  /**
   * For a view already inflated from fragment_microseries_detailpage, for example a view handed
   * back to a fragment after onCreateView; unlike inflate it builds no new views and only wraps
   * the existing tree.
   */
  public static FragmentMicroseriesDetailpageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMicroseriesDetailpageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type; passing the
    // layout id lets the library pick the binding for this layout, so a view inflated from a
    // different layout does not produce this class.
    return (FragmentMicroseriesDetailpageBinding)bind(component, view, R.layout.fragment_microseries_detailpage);
  }
}

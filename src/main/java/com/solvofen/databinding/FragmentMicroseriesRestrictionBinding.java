/*
 * Declares typed, non-null references to the views of the restriction layout, plus the static
 * entry points that build them. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_microseries_restriction. The two-argument forms use no parent and no
 * attaching; the others use the caller's parent and attach flag. bind wraps a view tree already
 * inflated from that layout. The constructor only stores views handed in by a concrete subclass,
 * and the class holds no variables or binding logic of its own.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.views.GradientTextView;

/**
 * Abstract, so callers get instances from the static inflate and bind methods rather than by
 * constructing one.
 */
public abstract class FragmentMicroseriesRestrictionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ccSupportUs;

  @NonNull
  public final ConstraintLayout checkoutDetails;

  /**
   * Declared as a MaterialTextView, not a layout container, despite the prefix; go by the type.
   */
  @NonNull
  public final MaterialTextView clMessage;

  @NonNull
  public final ConstraintLayout clPayment;

  @NonNull
  public final ConstraintLayout clPaymentMessage;

  @NonNull
  public final ConstraintLayout clScheduledOn;

  @NonNull
  public final LinearLayout coinSection;

  @NonNull
  public final LinearLayout cvWatchLaterHeader;

  @NonNull
  public final LinearLayout daysLayout;

  @NonNull
  public final View daysView;

  @NonNull
  public final View dividerDetail;

  @NonNull
  public final View dividerDetailOne;

  /**
   * Declared as a Barrier, so it follows the edges of its referenced views rather than sitting at
   * a fixed position.
   */
  @NonNull
  public final Barrier guideline;

  @NonNull
  public final LinearLayout hoursLayout;

  @NonNull
  public final View hoursViews;

  @NonNull
  public final ImageView icMinimize;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout infoSectionPayment;

  @NonNull
  public final ShapeableImageView ivImageProfile;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivWatchLater;

  @NonNull
  public final LottieAnimationView lavDonate;

  @NonNull
  public final LinearLayout llPaySection;

  @NonNull
  public final LinearLayout minuteLayout;

  @NonNull
  public final View minuteView;

  @NonNull
  public final ConstraintLayout moviePrice;

  @NonNull
  public final ConstraintLayout moviePriceCoin;

  @NonNull
  public final ImageView notesTitle;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final MaterialTextView paymentMovieGenre;

  @NonNull
  public final MaterialTextView paymentMovieTitle;

  @NonNull
  public final ConstraintLayout paymentNote;

  @NonNull
  public final RelativeLayout paymentSection;

  @NonNull
  public final TextView privateMessage;

  @NonNull
  public final ProgressBar progress;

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

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCoinCount;

  /**
   * tvDays, tvHours, tvMinutes and tvSeconds are the only fields typed as GradientTextView. Code
   * that sets their text must use that type's API rather than assume a plain TextView.
   */
  @NonNull
  public final GradientTextView tvDays;

  @NonNull
  public final TextView tvEpisodeDetails;

  @NonNull
  public final GradientTextView tvHours;

  @NonNull
  public final GradientTextView tvMinutes;

  @NonNull
  public final TextView tvScheduleOn;

  @NonNull
  public final TextView tvScheduledOn;

  @NonNull
  public final GradientTextView tvSeconds;

  @NonNull
  public final MaterialTextView tvVideoPrice;

  @NonNull
  public final TextView tvWith;

  @NonNull
  public final ProgressBar watchDurationBar;

  @NonNull
  public final TextView watchedTime;

  /**
   * Takes every view already cast to its declared type and stores it unchanged. _localFieldCount
   * sizes the base class's table of observed fields, so a subclass passes the number of
   * observables its layout watches.
   */
  public FragmentMicroseriesRestrictionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ccSupportUs, ConstraintLayout checkoutDetails,
      MaterialTextView clMessage, ConstraintLayout clPayment, ConstraintLayout clPaymentMessage,
      ConstraintLayout clScheduledOn, LinearLayout coinSection, LinearLayout cvWatchLaterHeader,
      LinearLayout daysLayout, View daysView, View dividerDetail, View dividerDetailOne,
      Barrier guideline, LinearLayout hoursLayout, View hoursViews, ImageView icMinimize,
      ImageView imageView1, LinearLayout infoSectionPayment, ShapeableImageView ivImageProfile,
      ImageView ivSchedule, ImageView ivWatchLater, LottieAnimationView lavDonate,
      LinearLayout llPaySection, LinearLayout minuteLayout, View minuteView,
      ConstraintLayout moviePrice, ConstraintLayout moviePriceCoin, ImageView notesTitle,
      ConstraintLayout parent, MaterialTextView paymentMovieGenre, MaterialTextView paymentMovieTitle,
      ConstraintLayout paymentNote, RelativeLayout paymentSection, TextView privateMessage,
      ProgressBar progress, RelativeLayout rvHeaderPay, ConstraintLayout scheduleLayout,
      LinearLayout secondsLayout, ImageView sharePromo, LinearLayout sharePromoLayout,
      TextView textView2, TextView tvCoinCount, GradientTextView tvDays, TextView tvEpisodeDetails,
      GradientTextView tvHours, GradientTextView tvMinutes, TextView tvScheduleOn,
      TextView tvScheduledOn, GradientTextView tvSeconds, MaterialTextView tvVideoPrice,
      TextView tvWith, ProgressBar watchDurationBar, TextView watchedTime) {
    // Java requires the base class to receive root and component before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ccSupportUs = ccSupportUs;
    this.checkoutDetails = checkoutDetails;
    this.clMessage = clMessage;
    this.clPayment = clPayment;
    this.clPaymentMessage = clPaymentMessage;
    this.clScheduledOn = clScheduledOn;
    this.coinSection = coinSection;
    this.cvWatchLaterHeader = cvWatchLaterHeader;
    this.daysLayout = daysLayout;
    this.daysView = daysView;
    this.dividerDetail = dividerDetail;
    this.dividerDetailOne = dividerDetailOne;
    this.guideline = guideline;
    this.hoursLayout = hoursLayout;
    this.hoursViews = hoursViews;
    this.icMinimize = icMinimize;
    this.imageView1 = imageView1;
    this.infoSectionPayment = infoSectionPayment;
    this.ivImageProfile = ivImageProfile;
    this.ivSchedule = ivSchedule;
    this.ivWatchLater = ivWatchLater;
    this.lavDonate = lavDonate;
    this.llPaySection = llPaySection;
    this.minuteLayout = minuteLayout;
    this.minuteView = minuteView;
    this.moviePrice = moviePrice;
    this.moviePriceCoin = moviePriceCoin;
    this.notesTitle = notesTitle;
    this.parent = parent;
    this.paymentMovieGenre = paymentMovieGenre;
    this.paymentMovieTitle = paymentMovieTitle;
    this.paymentNote = paymentNote;
    this.paymentSection = paymentSection;
    this.privateMessage = privateMessage;
    this.progress = progress;
    this.rvHeaderPay = rvHeaderPay;
    this.scheduleLayout = scheduleLayout;
    this.secondsLayout = secondsLayout;
    this.sharePromo = sharePromo;
    this.sharePromoLayout = sharePromoLayout;
    this.textView2 = textView2;
    this.tvCoinCount = tvCoinCount;
    this.tvDays = tvDays;
    this.tvEpisodeDetails = tvEpisodeDetails;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvScheduleOn = tvScheduleOn;
    this.tvScheduledOn = tvScheduledOn;
    this.tvSeconds = tvSeconds;
    this.tvVideoPrice = tvVideoPrice;
    this.tvWith = tvWith;
    this.watchDurationBar = watchDurationBar;
    this.watchedTime = watchedTime;
  }

  @NonNull
  public static FragmentMicroseriesRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMicroseriesRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The returned root is detached, and layout_
    // attributes on the root element are not turned into layout params.
    return ViewDataBinding.<FragmentMicroseriesRestrictionBinding>inflateInternal(inflater, R.layout.fragment_microseries_restriction, null, false, component);
  }

  /**
   * The caller supplies the parent. With attachToRoot true the inflated tree is added to root;
   * with false, root is used only to build layout params.
   */
  @NonNull
  public static FragmentMicroseriesRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMicroseriesRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit binding component; the non-deprecated forms pass
    // the default one instead.
    return ViewDataBinding.<FragmentMicroseriesRestrictionBinding>inflateInternal(inflater, R.layout.fragment_microseries_restriction, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from fragment_microseries_restriction rather than inflating a
   * new one, using the default component.
   */
  public static FragmentMicroseriesRestrictionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMicroseriesRestrictionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id selecting a binding of this type for the given view.
    return (FragmentMicroseriesRestrictionBinding)bind(component, view, R.layout.fragment_microseries_restriction);
  }
}

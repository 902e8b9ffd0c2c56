/*
 * Declares the typed view references for fragment_detail_live_streaming and the static factories
 * that inflate or bind that layout. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_detail_live_streaming. The framework returns the
 * concrete subclass, whose constructor fills these final fields once, in argument order. The
 * non-deprecated overloads only supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, so all inflation runs through the same path.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Binding for fragment_detail_live_streaming: poster, schedule timer, watch buttons,
 * details and the more-live list. emptyView is the included empty_list_layout binding.
 */
public abstract class FragmentDetailLiveStreamingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cvShare;

  @NonNull
  public final CardView cvWatchFree;

  @NonNull
  public final CardView cvWatchLater;

  /**
   * Unlike the other fields this is a child binding, not a View. Its views are reached through its
   * own fields and its root through getRoot().
   */
  @NonNull
  public final EmptyListLayoutBinding emptyView;

  @NonNull
  public final ImageView ivPosterImage;

  @NonNull
  public final ImageView ivWatchLater;

  @NonNull
  public final LinearLayout layoutSheduleTimer;

  @NonNull
  public final RecyclerView rvLiveMore;

  @NonNull
  public final RecyclerView rvShoSeriesBasicDetails;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final TextView tvAbout;

  /**
   * Typed as MaterialTextView, so a plain TextView with this id would fail the cast where the
   * subclass builds this binding.
   */
  @NonNull
  public final MaterialTextView tvFollowingState;

  @NonNull
  public final TextView tvInfoDescription;

  @NonNull
  public final TextView tvMovieInfo;

  @NonNull
  public final TextView tvScheduleOn;

  @NonNull
  public final TextView tvStoryPlotSummary;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Arguments are assigned in the same order in which the subclass casts its binding slots. Adding
   * or reordering a view means changing both this parameter list and that cast list together.
   * _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected FragmentDetailLiveStreamingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, CardView cvShare, CardView cvWatchFree, CardView cvWatchLater, EmptyListLayoutBinding emptyView, ImageView ivPosterImage, ImageView ivWatchLater, LinearLayout layoutSheduleTimer, RecyclerView rvLiveMore, RecyclerView rvShoSeriesBasicDetails, ShimmerFrameLayout shimmerBanner, TextView tvAbout, MaterialTextView tvFollowingState, TextView tvInfoDescription, TextView tvMovieInfo, TextView tvScheduleOn, TextView tvStoryPlotSummary, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cvShare = cvShare;
    this.cvWatchFree = cvWatchFree;
    this.cvWatchLater = cvWatchLater;
    this.emptyView = emptyView;
    this.ivPosterImage = ivPosterImage;
    this.ivWatchLater = ivWatchLater;
    this.layoutSheduleTimer = layoutSheduleTimer;
    this.rvLiveMore = rvLiveMore;
    this.rvShoSeriesBasicDetails = rvShoSeriesBasicDetails;
    this.shimmerBanner = shimmerBanner;
    this.tvAbout = tvAbout;
    this.tvFollowingState = tvFollowingState;
    this.tvInfoDescription = tvInfoDescription;
    this.tvMovieInfo = tvMovieInfo;
    this.tvScheduleOn = tvScheduleOn;
    this.tvStoryPlotSummary = tvStoryPlotSummary;
    this.tvTitleName = tvTitleName;
  }

  @NonNull
  public static FragmentDetailLiveStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDetailLiveStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Resolves the binding for the layout id through the framework's generated mapper, so this
    // method never names the concrete subclass directly.
    return ViewDataBinding.<FragmentDetailLiveStreamingBinding>inflateInternal(inflater, R.layout.fragment_detail_live_streaming, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailLiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDetailLiveStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The inflated views therefore get no parent
    // layout parameters and stay detached until the caller adds getRoot() somewhere.
    return ViewDataBinding.<FragmentDetailLiveStreamingBinding>inflateInternal(inflater, R.layout.fragment_detail_live_streaming, null, false, component);
  }

  public static FragmentDetailLiveStreamingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDetailLiveStreamingBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for an already inflated view. The cast assumes the view is the root of this layout, and
    // the framework maps the whole tree starting at that view.
    return (FragmentDetailLiveStreamingBinding)bind(component, view, R.layout.fragment_detail_live_streaming);
  }
}

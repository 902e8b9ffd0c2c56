/*
 * Holds typed references to the sixteen views of layout_micro_all_percentage. Callers use them to
 * fill the rating summary, the per-star bars and labels, and the comments list with its shimmer
 * placeholder, without findViewById. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads wrap a view that is already inflated. A subclass
 * passes every view to the protected constructor, which keeps them in final fields.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Binding for layout_micro_all_percentage: the audience rating summary, one bar per star
 * count, and the reviews list.
 */
public abstract class LayoutMicroAllPercentageBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBackPress;

  /**
   * ProgressBar clamps setProgress to its range. For example, with a max of 100, setProgress(250)
   * shows a full bar, so callers set the max before the progress when counts can exceed it.
   */
  @NonNull
  public final ProgressBar progressFiveStart;

  @NonNull
  public final ProgressBar progressFourStar;

  @NonNull
  public final ProgressBar progressOneStar;

  @NonNull
  public final ProgressBar progressThreeStar;

  @NonNull
  public final ProgressBar progressTwoStar;

  /**
   * setRating takes stars as a float. For example, 3.5 fills three and a half stars only if the
   * bar's step size allows halves; otherwise the value is rounded to the nearest step.
   */
  @NonNull
  public final RatingBar rating;

  @NonNull
  public final RecyclerView rvCommentsList;

  /**
   * The shimmer animates only between startShimmer and stopShimmer calls made on this layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerComments;

  @NonNull
  public final MaterialTextView tvFiveStarRating;

  @NonNull
  public final MaterialTextView tvFourStarRating;

  @NonNull
  public final MaterialTextView tvOneStar;

  @NonNull
  public final MaterialTextView tvThreeStar;

  @NonNull
  public final MaterialTextView tvTotalAudienceRating;

  @NonNull
  public final MaterialTextView tvTwoStarRating;

  /**
   * Stores each view in parameter order. Swapping two arguments of the same type, such as two
   * ProgressBars, would still compile but bind the wrong view to the field.
   */
  protected LayoutMicroAllPercentageBinding(Object _bindingComponent, View _root, int _localFieldCount, View emptyView, ImageView ivBackPress, ProgressBar progressFiveStart, ProgressBar progressFourStar, ProgressBar progressOneStar, ProgressBar progressThreeStar, ProgressBar progressTwoStar, RatingBar rating, RecyclerView rvCommentsList, ShimmerFrameLayout shimmerComments, MaterialTextView tvFiveStarRating, MaterialTextView tvFourStarRating, MaterialTextView tvOneStar, MaterialTextView tvThreeStar, MaterialTextView tvTotalAudienceRating, MaterialTextView tvTwoStarRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.progressFiveStart = progressFiveStart;
    this.progressFourStar = progressFourStar;
    this.progressOneStar = progressOneStar;
    this.progressThreeStar = progressThreeStar;
    this.progressTwoStar = progressTwoStar;
    this.rating = rating;
    this.rvCommentsList = rvCommentsList;
    this.shimmerComments = shimmerComments;
    this.tvFiveStarRating = tvFiveStarRating;
    this.tvFourStarRating = tvFourStarRating;
    this.tvOneStar = tvOneStar;
    this.tvThreeStar = tvThreeStar;
    this.tvTotalAudienceRating = tvTotalAudienceRating;
    this.tvTwoStarRating = tvTwoStarRating;
  }

  @NonNull
  public static LayoutMicroAllPercentageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutMicroAllPercentageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params. With attachToRoot true, the inflated view is also added to
    // root.
    return ViewDataBinding.<LayoutMicroAllPercentageBinding>inflateInternal(inflater, R.layout.layout_micro_all_percentage, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMicroAllPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutMicroAllPercentageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's layout params apply only once the caller adds the
    // view with its own.
    return ViewDataBinding.<LayoutMicroAllPercentageBinding>inflateInternal(inflater, R.layout.layout_micro_all_percentage, null, false, component);
  }

  public static LayoutMicroAllPercentageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutMicroAllPercentageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_micro_all_percentage.
    return (LayoutMicroAllPercentageBinding)bind(component, view, R.layout.layout_micro_all_percentage);
  }
}

/*
 * Declares typed view handles for the micro-series home banner layout and the static ways to get
 * them. The inflate overloads build a new tree from R.layout.home_page_micro_series_banner, and
 * bind wraps a tree that already exists. The four-argument inflate and the two-argument bind do
 * the work through ViewDataBinding. The other overloads only add DataBindingUtil's default
 * component or a null parent. The concrete subclass fills every field once, in its constructor.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class HomePageMicroSeriesBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerParent;

  @NonNull
  public final ConstraintLayout cvPlayTriler;

  @NonNull
  public final ImageView ivMovieTitleImage;

  @NonNull
  public final ImageView ivStudioImage;

  @NonNull
  public final MaterialTextView movieTitleName;

  @NonNull
  public final RelativeLayout nameSection;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ConstraintLayout rlMovieTitleImage;

  @NonNull
  public final MaterialTextView tvStdioName;

  /**
   * Arguments are taken by position and stored unchanged in final fields, so callers must pass
   * views in exactly this order. _localFieldCount is the number of observable fields the subclass
   * watches, and the subclass passes 0.
   */
  public HomePageMicroSeriesBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bannerParent, ConstraintLayout cvPlayTriler, ImageView ivMovieTitleImage,
      ImageView ivStudioImage, MaterialTextView movieTitleName, RelativeLayout nameSection,
      ImageView posterImage, ConstraintLayout rlMovieTitleImage, MaterialTextView tvStdioName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerParent = bannerParent;
    this.cvPlayTriler = cvPlayTriler;
    this.ivMovieTitleImage = ivMovieTitleImage;
    this.ivStudioImage = ivStudioImage;
    this.movieTitleName = movieTitleName;
    this.nameSection = nameSection;
    this.posterImage = posterImage;
    this.rlMovieTitleImage = rlMovieTitleImage;
    this.tvStdioName = tvStdioName;
  }

  @NonNull
  public static HomePageMicroSeriesBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null, and attachToRoot decides whether the new root view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageMicroSeriesBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageMicroSeriesBannerBinding>inflateInternal(inflater, R.layout.home_page_micro_series_banner, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageMicroSeriesBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageMicroSeriesBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<HomePageMicroSeriesBannerBinding>inflateInternal(inflater, R.layout.home_page_micro_series_banner, null, false, component);
  }

  public static HomePageMicroSeriesBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageMicroSeriesBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view tree coming from this layout, because the layout id passed here
    // picks which binding class is built.
    return (HomePageMicroSeriesBannerBinding)bind(component, view, R.layout.home_page_micro_series_banner);
  }
}

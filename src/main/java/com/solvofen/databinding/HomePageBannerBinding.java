/*
 * Holds typed references to the six views of the home_page_banner layout and offers every way to
 * create them. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * id, and both bind overloads wrap a view that is already inflated. Either way, a subclass fills
 * the final fields through the protected constructor, so callers reach the banner's views without
 * findViewById.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Binding for home_page_banner: one banner page with its poster and title image or name.
 */
public abstract class HomePageBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerParent;

  @NonNull
  public final ImageView ivMovieTitleImage;

  @NonNull
  public final ImageView movieTitleImage;

  @NonNull
  public final MaterialTextView movieTitleName;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ConstraintLayout rlMovieTitleImage;

  /**
   * Stores each view exactly as passed. The local field count goes to ViewDataBinding, which sizes
   * its set of observed fields from it.
   */
  protected HomePageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bannerParent, ImageView ivMovieTitleImage, ImageView movieTitleImage, MaterialTextView movieTitleName, ImageView posterImage, ConstraintLayout rlMovieTitleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerParent = bannerParent;
    this.ivMovieTitleImage = ivMovieTitleImage;
    this.movieTitleImage = movieTitleImage;
    this.movieTitleName = movieTitleName;
    this.posterImage = posterImage;
    this.rlMovieTitleImage = rlMovieTitleImage;
  }

  @NonNull
  public static HomePageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component held by DataBindingUtil, which is null unless one was set,
    // and forwards it unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HomePageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params to the inflated view. With attachToRoot true, the
    // view is also added to root, as LayoutInflater does.
    return ViewDataBinding.<HomePageBannerBinding>inflateInternal(inflater, R.layout.home_page_banner, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HomePageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes with nothing to resolve against, so the
    // caller must set layout params when adding the view.
    return ViewDataBinding.<HomePageBannerBinding>inflateInternal(inflater, R.layout.home_page_banner, null, false, component);
  }

  public static HomePageBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HomePageBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from home_page_banner, so that the binding found for
    // this layout id is a HomePageBannerBinding.
    return (HomePageBannerBinding)bind(component, view, R.layout.home_page_banner);
  }
}

/*
 * Wraps the fragment_more_like_this layout in an abstract binding with final references to seven
 * views, among them the grid RecyclerView and the ShimmerFrameLayout. The static inflate overloads
 * all reach ViewDataBinding.inflateInternal with R.layout.fragment_more_like_this, while the bind
 * overloads attach to a view that was already inflated, passing the same layout id to the
 * inherited bind. The overloads that take no component substitute
 * DataBindingUtil.getDefaultComponent(). Callers receive whatever concrete subclass those library
 * calls produce, because this type cannot be constructed directly.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class FragmentMoreLikeThisBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View dividerMoreLikethis;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvGridView;

  @NonNull
  public final ShimmerFrameLayout seeAllShimmer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then assigns each view
   * exactly once into a final field that never changes afterwards.
   */
  public FragmentMoreLikeThisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View dividerMoreLikethis, ImageView ivBackPress,
      RecyclerView rvGridView, ShimmerFrameLayout seeAllShimmer, Toolbar toolbar,
      MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dividerMoreLikethis = dividerMoreLikethis;
    this.ivBackPress = ivBackPress;
    this.rvGridView = rvGridView;
    this.seeAllShimmer = seeAllShimmer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentMoreLikeThisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreLikeThisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root also gives the inflated root view its layout parameters, even when attachToRoot is
    // false.
    return ViewDataBinding.<FragmentMoreLikeThisBinding>inflateInternal(inflater, R.layout.fragment_more_like_this, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreLikeThisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreLikeThisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreLikeThisBinding>inflateInternal(inflater, R.layout.fragment_more_like_this, null, false, component);
  }

  public static FragmentMoreLikeThisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreLikeThisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id given here, which selects the binding built for
    // fragment_more_like_this.
    return (FragmentMoreLikeThisBinding)bind(component, view, R.layout.fragment_more_like_this);
  }
}

/*
 * Declares the typed view handles of the live "see all" screen and the static entry points that
 * produce them. Each inflate overload either supplies DataBindingUtil's default component and
 * delegates, or passes the layout id to inflateInternal, so all four inflate paths end in that one
 * call. The two bind overloads do the same for a view that is already inflated. The constructor
 * only stores the views found by FragmentLiveSeeAllBindingImpl, which does the mapping.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Binding for fragment_live_see_all. emptyView is the included empty_list_layout binding.
 */
public abstract class FragmentLiveSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final EmptyListLayoutBinding emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final LottieAnimationView ivPlayingLive;

  @NonNull
  public final RecyclerView rvStreaming;

  @NonNull
  public final ShimmerFrameLayout shimmerLive;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field listeners by
   * it. The subclass passes 1 so that the included emptyView can be watched.
   */
  protected FragmentLiveSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyListLayoutBinding emptyView, ImageView ivBackPress, LottieAnimationView ivPlayingLive, RecyclerView rvStreaming, ShimmerFrameLayout shimmerLive, MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.ivPlayingLive = ivPlayingLive;
    this.rvStreaming = rvStreaming;
    this.shimmerLive = shimmerLive;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentLiveSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveSeeAllBinding>inflateInternal(inflater, R.layout.fragment_live_see_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the returned root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentLiveSeeAllBinding>inflateInternal(inflater, R.layout.fragment_live_see_all, null, false, component);
  }

  public static FragmentLiveSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLiveSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_live_see_all layout, since the cast assumes the
    // binding found for that layout is of this type.
    return (FragmentLiveSeeAllBinding)bind(component, view, R.layout.fragment_live_see_all);
  }
}

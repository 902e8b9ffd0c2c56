/*
 * Holds the views of fragment_private_screening_see_all as final fields, and offers static inflate
 * and bind helpers. One of those fields, emptySeeAll, is a binding for an included layout rather
 * than a view. The helpers without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those go through
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_private_screening_see_all.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Binding for fragment_private_screening_see_all. emptySeeAll is the included
 * empty_list_layout binding.
 */
public abstract class FragmentPrivateScreeningSeeAllBinding extends ViewDataBinding {
  /**
   * This is a child binding, not a View: its views are reached through it or its getRoot(), and
   * FragmentPrivateScreeningSeeAllBindingImpl drives its rebinds and lifecycle owner.
   */
  @NonNull
  public final EmptyListLayoutBinding emptySeeAll;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvSeeAll;

  @NonNull
  public final ShimmerFrameLayout shimmerSeeAllContinueWatching;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Stores each argument in the field of the same name; the subclass supplies the included binding
   * from slot 1 and the four views from slots 2 to 5.
   */
  protected FragmentPrivateScreeningSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyListLayoutBinding emptySeeAll, ImageView ivBackPress, RecyclerView rvSeeAll, ShimmerFrameLayout shimmerSeeAllContinueWatching, MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptySeeAll = emptySeeAll;
    this.ivBackPress = ivBackPress;
    this.rvSeeAll = rvSeeAll;
    this.shimmerSeeAllContinueWatching = shimmerSeeAllContinueWatching;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentPrivateScreeningSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives layout params, and attachToRoot true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPrivateScreeningSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivateScreeningSeeAllBinding>inflateInternal(inflater, R.layout.fragment_private_screening_see_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivateScreeningSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPrivateScreeningSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<FragmentPrivateScreeningSeeAllBinding>inflateInternal(inflater, R.layout.fragment_private_screening_see_all, null, false, component);
  }

  public static FragmentPrivateScreeningSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPrivateScreeningSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of a tree inflated from this layout.
    return (FragmentPrivateScreeningSeeAllBinding)bind(component, view, R.layout.fragment_private_screening_see_all);
  }
}

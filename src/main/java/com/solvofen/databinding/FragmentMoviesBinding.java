/*
 * Declares the typed holder for the views of the fragment_movies layout. Each public final field
 * is set once by the constructor: a view, or for emptyView the binding of an included layout. The
 * inflate overloads build the tree from R.layout.fragment_movies through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones. The concrete subclass finds the views in the hierarchy and hands them to this constructor.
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

public abstract class FragmentMoviesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View dividerMovies;

  /**
   * A binding of an included layout rather than a view, so the included layout's views are reached
   * through this object.
   */
  @NonNull
  public final EmptyListLayoutBinding emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvMovies;

  @NonNull
  public final ShimmerFrameLayout shimmerHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * _localFieldCount goes straight to the superclass; the shown subclass passes 1, for the
   * included emptyView it observes.
   */
  public FragmentMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View dividerMovies, EmptyListLayoutBinding emptyView,
      ImageView ivBackPress, RecyclerView rvMovies, ShimmerFrameLayout shimmerHistory,
      Toolbar toolbar, MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dividerMovies = dividerMovies;
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.rvMovies = rvMovies;
    this.shimmerHistory = shimmerHistory;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated tree is
   * also added to root.
   */
  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoviesBinding>inflateInternal(inflater, R.layout.fragment_movies, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  @Deprecated
  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoviesBinding>inflateInternal(inflater, R.layout.fragment_movies, null, false, component);
  }

  public static FragmentMoviesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on bind returning the binding class registered for R.layout.fragment_movies.
   */
  @Deprecated
  public static FragmentMoviesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMoviesBinding)bind(component, view, R.layout.fragment_movies);
  }
}

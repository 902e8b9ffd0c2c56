/*
 * Holds typed references to six views of the studio-genre screen layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component parameter forwards to its component-taking counterpart with
 * DataBindingUtil's default component. Those counterparts call ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_studio_genre. The abstract class only stores the views; a concrete
 * subclass resolves them and runs the binding pass.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solvofen.R;

public abstract class FragmentStudioGenreBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView emptyView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvStudioGenre;

  @NonNull
  public final RecyclerView rvStudioGenreAll;

  @NonNull
  public final ShimmerFrameLayout shimmerAllStudio;

  @NonNull
  public final ShimmerFrameLayout shimmerGenre;

  /**
   * Stores views that a subclass has already resolved into final fields. The local field count
   * goes straight to ViewDataBinding, which sizes its observer tracking from it; zero means no
   * observed objects.
   */
  public FragmentStudioGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView emptyView, RelativeLayout rlParent, RecyclerView rvStudioGenre,
      RecyclerView rvStudioGenreAll, ShimmerFrameLayout shimmerAllStudio,
      ShimmerFrameLayout shimmerGenre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rlParent = rlParent;
    this.rvStudioGenre = rvStudioGenre;
    this.rvStudioGenreAll = rvStudioGenreAll;
    this.shimmerAllStudio = shimmerAllStudio;
    this.shimmerGenre = shimmerGenre;
  }

  @NonNull
  public static FragmentStudioGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is allowed here, since the overload it calls accepts a nullable
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentStudioGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Given a root, the inflater can use its layout params. With attachToRoot true, the inflated
    // tree is also added to root, following LayoutInflater rules.
    return ViewDataBinding.<FragmentStudioGenreBinding>inflateInternal(inflater, R.layout.fragment_studio_genre, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudioGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentStudioGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentStudioGenreBinding>inflateInternal(inflater, R.layout.fragment_studio_genre, null, false, component);
  }

  public static FragmentStudioGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStudioGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for the view, so the
    // view must come from R.layout.fragment_studio_genre for this cast to hold.
    return (FragmentStudioGenreBinding)bind(component, view, R.layout.fragment_studio_genre);
  }
}

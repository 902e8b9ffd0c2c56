/*
 * Gives typed, non-null access to two views of the fragment_view_all_shocial layout, a
 * RecyclerView and a ShimmerFrameLayout, once that layout is inflated or bound. All static
 * factories pass the same layout id to ViewDataBinding. The overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent() before delegating to the deprecated ones.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solvofen.R;

public abstract class FragmentViewAllShocialBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGridView;

  @NonNull
  public final ShimmerFrameLayout seeAllShimmer;

  /**
   * A subclass supplies both views in this order after mapping them from the inflated tree;
   * _localFieldCount goes to the superclass unchanged.
   */
  public FragmentViewAllShocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGridView, ShimmerFrameLayout seeAllShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGridView = rvGridView;
    this.seeAllShimmer = seeAllShimmer;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and does not receive the view.
   */
  @NonNull
  public static FragmentViewAllShocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewAllShocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewAllShocialBinding>inflateInternal(inflater, R.layout.fragment_view_all_shocial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewAllShocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewAllShocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached root view.
    return ViewDataBinding.<FragmentViewAllShocialBinding>inflateInternal(inflater, R.layout.fragment_view_all_shocial, null, false, component);
  }

  public static FragmentViewAllShocialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result to this type, so the view must come from fragment_view_all_shocial.
   */
  @Deprecated
  public static FragmentViewAllShocialBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentViewAllShocialBinding)bind(component, view, R.layout.fragment_view_all_shocial);
  }
}

/*
 * Declares the typed fields and factory methods for the watch-list base layout: an edit ImageView,
 * the binding of an included layout, and two RecyclerViews. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_watch_list_base_view, and each bind overload ends in
 * ViewDataBinding.bind with the same id, so the binding object comes from the data binding
 * library. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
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

import com.solvofen.R;

/**
 * Binding for fragment_watch_list_base_view. emptyLayoutWatchlist is the included
 * empty_list_layout binding; shimmerWatchlist is a list of placeholder tiles.
 */
public abstract class FragmentWatchListBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editWatchlist;

  /**
   * Holds a whole binding, not a view, so callers reach the included layout's views through it.
   */
  @NonNull
  public final EmptyListLayoutBinding emptyLayoutWatchlist;

  @NonNull
  public final RecyclerView rvWatchList;

  @NonNull
  public final RecyclerView shimmerWatchlist;

  /**
   * _localFieldCount tells ViewDataBinding how many observed local fields to track. The four view
   * arguments arrive already cast by the subclass.
   */
  protected FragmentWatchListBaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView editWatchlist, EmptyListLayoutBinding emptyLayoutWatchlist, RecyclerView rvWatchList, RecyclerView shimmerWatchlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editWatchlist = editWatchlist;
    this.emptyLayoutWatchlist = emptyLayoutWatchlist;
    this.rvWatchList = rvWatchList;
    this.shimmerWatchlist = shimmerWatchlist;
  }

  @NonNull
  public static FragmentWatchListBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWatchListBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchListBaseViewBinding>inflateInternal(inflater, R.layout.fragment_watch_list_base_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWatchListBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWatchListBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy, so the caller has to add
    // the root view itself.
    return ViewDataBinding.<FragmentWatchListBaseViewBinding>inflateInternal(inflater, R.layout.fragment_watch_list_base_view, null, false, component);
  }

  public static FragmentWatchListBaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWatchListBaseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (FragmentWatchListBaseViewBinding)bind(component, view, R.layout.fragment_watch_list_base_view);
  }
}

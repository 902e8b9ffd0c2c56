/*
 * Holds typed references to sixteen parts of the studios screen layout: app bar, toolbar rows,
 * search row, list, a shimmer view and an included empty-list binding. It also offers static
 * factories that inflate the layout or bind to an existing view. Overloads without a component
 * forward to their component-taking counterparts with DataBindingUtil's default component, and
 * those call ViewDataBinding.inflateInternal or bind with R.layout.fragment_studios. Fields are
 * set only in the constructor, which a concrete subclass calls after resolving each view.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class FragmentStudiosBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as plain View, so reaching anything beyond View methods needs a cast.
   */
  @NonNull
  public final View dividerMore;

  /**
   * Unlike the other fields, this is a nested binding for an included layout rather than a view;
   * its view is reached through emptyView.getRoot().
   */
  @NonNull
  public final EmptyListLayoutBinding emptyView;

  @NonNull
  public final AppCompatEditText etStudioSearch;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivBackPress1;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlSearchLayout;

  @NonNull
  public final ConstraintLayout rlToolBarLayout;

  @NonNull
  public final RelativeLayout rlToolBarLayout1;

  @NonNull
  public final RecyclerView rvStudio;

  /**
   * Also a plain View even though it holds the shimmer effect, so shimmer controls need a cast.
   */
  @NonNull
  public final View shimmerHomeStudios;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Takes every resolved part from the subclass in a fixed order. Swapping two arguments of the
   * same type, such as the five ImageViews, would compile but bind the wrong views.
   */
  public FragmentStudiosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View dividerMore, EmptyListLayoutBinding emptyView,
      AppCompatEditText etStudioSearch, ImageView ivBackPress, ImageView ivBackPress1,
      ImageView ivClearText, ImageView ivCloseSearch, ImageView ivSearch,
      RelativeLayout rlSearchLayout, ConstraintLayout rlToolBarLayout,
      RelativeLayout rlToolBarLayout1, RecyclerView rvStudio, View shimmerHomeStudios,
      Toolbar toolbar, MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dividerMore = dividerMore;
    this.emptyView = emptyView;
    this.etStudioSearch = etStudioSearch;
    this.ivBackPress = ivBackPress;
    this.ivBackPress1 = ivBackPress1;
    this.ivClearText = ivClearText;
    this.ivCloseSearch = ivCloseSearch;
    this.ivSearch = ivSearch;
    this.rlSearchLayout = rlSearchLayout;
    this.rlToolBarLayout = rlToolBarLayout;
    this.rlToolBarLayout1 = rlToolBarLayout1;
    this.rvStudio = rvStudio;
    this.shimmerHomeStudios = shimmerHomeStudios;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentStudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; the overload it forwards to accepts a nullable component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentStudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentStudiosBinding>inflateInternal(inflater, R.layout.fragment_studios, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentStudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<FragmentStudiosBinding>inflateInternal(inflater, R.layout.fragment_studios, null, false, component);
  }

  public static FragmentStudiosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStudiosBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, so the view must come from
    // R.layout.fragment_studios.
    return (FragmentStudiosBinding)bind(component, view, R.layout.fragment_studios);
  }
}

/*
 * Holds final references to the views of the fragment_my_likes layout, among them a radio group
 * with three buttons and a FrameLayout, plus the included empty-list binding. The static inflate
 * overloads create the views from that layout, and the static bind methods wrap an existing tree.
 * Either way, a concrete subclass resolves the views and passes them to the constructor. The three
 * RadioButton parameters share a type, so the order microSeries, promos, series in the constructor
 * decides which button each field holds.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentMyLikesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View dividerMyLikes;

  @NonNull
  public final EmptyListLayoutBinding emptyView;

  @NonNull
  public final FrameLayout flMyLikes;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RadioButton microSeries;

  @NonNull
  public final RadioButton promos;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton series;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Stores each argument in its final field. _localFieldCount is passed up so the base class can
   * size its change-listener slots.
   */
  public FragmentMyLikesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View dividerMyLikes, EmptyListLayoutBinding emptyView,
      FrameLayout flMyLikes, ImageView ivBackPress, RadioButton microSeries, RadioButton promos,
      RadioGroup radioGroup, RadioButton series, Toolbar toolbar, MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dividerMyLikes = dividerMyLikes;
    this.emptyView = emptyView;
    this.flMyLikes = flMyLikes;
    this.ivBackPress = ivBackPress;
    this.microSeries = microSeries;
    this.promos = promos;
    this.radioGroup = radioGroup;
    this.series = series;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentMyLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component instead of the default. Both component-taking overloads are
    // deprecated; the others fill component from DataBindingUtil's default.
    return ViewDataBinding.<FragmentMyLikesBinding>inflateInternal(inflater, com.solvofen.R.layout.fragment_my_likes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyLikesBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view tree, because the two-argument variant inflates with a null parent
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyLikesBinding>inflateInternal(inflater, com.solvofen.R.layout.fragment_my_likes, null, false, component);
  }

  public static FragmentMyLikesBinding bind(@NonNull View view) {
    // The view passed should be the root of a fragment_my_likes tree, because the binding found
    // for it is cast to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyLikesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyLikesBinding)bind(component, view, com.solvofen.R.layout.fragment_my_likes);
  }
}

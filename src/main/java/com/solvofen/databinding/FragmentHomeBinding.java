/*
 * Exposes the id-carrying views of fragment_home as final typed fields, so a fragment can reach
 * them without findViewById. These are the app bar, search card, search icon, tab strip, pager,
 * toolbar container, the coordinator layout and the empty view. The fields are set once in the
 * constructor from views the subclass pulls out of the inflated tree, and they never change
 * afterwards. The inflate and bind overloads fill in the default binding component when none is
 * given, delegate to ViewDataBinding with R.layout.fragment_home, and cast the result to this
 * type.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solvofen.R;

/**
 * Binding for fragment_home: the collapsing app bar with the search card, the tab strip and
 * the pager, and the empty view shown in their place.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as a plain View, so only View methods, such as setting visibility, are reachable through
   * this field.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final TabLayout flicksTabLayout;

  @NonNull
  public final CoordinatorLayout htabMaincontent;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CardView searchTagFlicks;

  @NonNull
  public final ConstraintLayout toolbarParent;

  /**
   * Each view argument is stored exactly as given. The subclass passes the views by position, so
   * the parameter order must match the order in which it casts its bindings array.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, View emptyView, TabLayout flicksTabLayout, CoordinatorLayout htabMaincontent, ImageView ivSearch, ViewPager pager, CardView searchTagFlicks, ConstraintLayout toolbarParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.flicksTabLayout = flicksTabLayout;
    this.htabMaincontent = htabMaincontent;
    this.ivSearch = ivSearch;
    this.pager = pager;
    this.searchTagFlicks = searchTagFlicks;
    this.toolbarParent = toolbarParent;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home and adds the inflated root to root only when
    // attachToRoot is true. When root is not null, it also uses root for the layout params, then
    // returns the bound object.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an inflated fragment_home, because the layout id picks which
    // binding the library builds.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

/*
 * Holds typed references to the views of the fragment_see_all layout: an app bar with a toolbar, a
 * title and a back image, a tab strip over a ViewPager, and a divider. Static factories either
 * inflate that layout or bind a view that already holds it. Each overload without a component
 * argument fetches DataBindingUtil's default component and forwards to the overload that takes
 * one, which passes R.layout.fragment_see_all to ViewDataBinding. The class is abstract, so every
 * instance comes from a subclass that resolves the views and passes them to the constructor.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class FragmentSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RelativeLayout rlTabBackground;

  @NonNull
  public final TabLayout shocialTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final ViewPager vpShocialDetails;

  /**
   * Only stores the view references it is given. _localFieldCount goes to ViewDataBinding, which
   * uses it to size its tracking of observable fields.
   */
  public FragmentSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View divider2, ImageView ivBackPress,
      RelativeLayout rlTabBackground, TabLayout shocialTab, Toolbar toolbar,
      MaterialTextView toolbarTitle, ViewPager vpShocialDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.divider2 = divider2;
    this.ivBackPress = ivBackPress;
    this.rlTabBackground = rlTabBackground;
    this.shocialTab = shocialTab;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vpShocialDetails = vpShocialDetails;
  }

  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. When attachToRoot is true the inflated view is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllBinding>inflateInternal(inflater, R.layout.fragment_see_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent-derived layout parameters and is not
    // attached anywhere; the caller must add it.
    return ViewDataBinding.<FragmentSeeAllBinding>inflateInternal(inflater, R.layout.fragment_see_all, null, false, component);
  }

  public static FragmentSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_see_all inflation. The binding itself
    // comes from ViewDataBinding's static bind.
    return (FragmentSeeAllBinding)bind(component, view, R.layout.fragment_see_all);
  }
}

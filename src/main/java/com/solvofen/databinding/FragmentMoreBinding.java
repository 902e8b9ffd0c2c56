/*
 * Holds final references to seven views of the fragment_more layout and offers static factories
 * that build the binding either by inflating that layout or by attaching to a view already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_more, and both bind overloads end in the inherited bind with the same layout
 * id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * class is abstract, so callers receive whatever concrete binding those library calls return.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class FragmentMoreBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View dividerMore;

  @NonNull
  public final FrameLayout flStudioDetailGenre;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView studioDetailTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Forwards the component, root and local field count to ViewDataBinding and stores each view
   * once; the fields are final, so a binding never switches to other views.
   */
  public FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View dividerMore, FrameLayout flStudioDetailGenre,
      ImageView ivBackPress, RecyclerView studioDetailTab, Toolbar toolbar,
      MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dividerMore = dividerMore;
    this.flStudioDetailGenre = flStudioDetailGenre;
    this.ivBackPress = ivBackPress;
    this.studioDetailTab = studioDetailTab;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root also supplies layout parameters for the inflated root view, even when attachToRoot is
    // false.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.fragment_more makes the lookup build this layout's binding, which the cast
    // relies on.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}

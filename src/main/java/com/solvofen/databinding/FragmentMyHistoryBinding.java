/*
 * Exposes nine final references for the fragment_my_history layout and supplies the static
 * factories that create or attach the binding. inflate builds the views from the layout resource,
 * and bind wraps a tree built elsewhere. In both paths a concrete subclass finds the views and
 * hands them to the constructor. Two references share the MaterialTextView type and two share
 * View, so argument order alone keeps toolbarTitle apart from tvDeleteAll and dividerMyhistory
 * apart from shimmerHistory.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentMyHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View dividerMyhistory;

  @NonNull
  public final EmptyListLayoutBinding emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvMyHistory;

  @NonNull
  public final View shimmerHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final MaterialTextView tvDeleteAll;

  /**
   * Each field is assigned once here and never reassigned. Arguments must arrive in declaration
   * order, because same-typed views would otherwise land in the wrong fields without any compile
   * error.
   */
  public FragmentMyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View dividerMyhistory, EmptyListLayoutBinding emptyView,
      ImageView ivBackPress, RecyclerView rvMyHistory, View shimmerHistory, Toolbar toolbar,
      MaterialTextView toolbarTitle, MaterialTextView tvDeleteAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dividerMyhistory = dividerMyhistory;
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.rvMyHistory = rvMyHistory;
    this.shimmerHistory = shimmerHistory;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDeleteAll = tvDeleteAll;
  }

  @NonNull
  public static FragmentMyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. With attachToRoot false, root is used
    // only to supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyHistoryBinding>inflateInternal(inflater, com.solvofen.R.layout.fragment_my_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false, so the result is not added to any
    // ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyHistoryBinding>inflateInternal(inflater, com.solvofen.R.layout.fragment_my_history, null, false, component);
  }

  public static FragmentMyHistoryBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_my_history, since the lookup result is cast to this
    // class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyHistoryBinding)bind(component, view, com.solvofen.R.layout.fragment_my_history);
  }
}

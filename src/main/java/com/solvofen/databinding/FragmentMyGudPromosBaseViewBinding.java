/*
 * Holds final references to the views of the fragment_my_gud_promos_base_view layout and offers
 * static ways to create them. The inflate overloads build the views from that layout resource, and
 * bind wraps a view tree that already exists. In both paths a concrete subclass finds each view
 * and passes it to the constructor, which keeps it for the life of the binding. emptyView is
 * itself a binding for an included layout, not a plain view.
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

public abstract class FragmentMyGudPromosBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EmptyListLayoutBinding emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvPromo;

  @NonNull
  public final View shimmer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * The views arrive already located in the tree. _localFieldCount tells the base class how many
   * observable slots to reserve for change tracking.
   */
  public FragmentMyGudPromosBaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, EmptyListLayoutBinding emptyView,
      ImageView ivBackPress, RecyclerView rvPromo, View shimmer, Toolbar toolbar,
      MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.rvPromo = rvPromo;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentMyGudPromosBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. When attachToRoot is true the new views are
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyGudPromosBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyGudPromosBaseViewBinding>inflateInternal(inflater, com.solvofen.R.layout.fragment_my_gud_promos_base_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyGudPromosBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout parameters taken
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyGudPromosBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyGudPromosBaseViewBinding>inflateInternal(inflater, com.solvofen.R.layout.fragment_my_gud_promos_base_view, null, false, component);
  }

  public static FragmentMyGudPromosBaseViewBinding bind(@NonNull View view) {
    // The view should be the root of this layout, because the result is cast to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyGudPromosBaseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMyGudPromosBaseViewBinding)bind(component, view, com.solvofen.R.layout.fragment_my_gud_promos_base_view);
  }
}

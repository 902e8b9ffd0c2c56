/*
 * Declares the typed view fields of the notification screen binding and the static factories that
 * create it. Each inflate overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls inflateInternal
 * with R.layout.fragment_notification. bind casts the binding that ViewDataBinding.bind builds for
 * a view that is already inflated. Every field is final and is set once in the protected
 * constructor, which a subclass calls after mapping the views.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Binding for fragment_notification. emptyView is the included empty_list_layout binding.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final EmptyListLayoutBinding emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ShimmerFrameLayout notificationShimmer;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final MaterialTextView tvNotificationDeleteAll;

  /**
   * _localFieldCount sets the size of the base class's table of observed fields, and the subclass
   * shown passes 1 for the included layout. The arguments are positional, so their order must
   * match the mapped slots.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyListLayoutBinding emptyView, ImageView ivBackPress, ShimmerFrameLayout notificationShimmer, RecyclerView rvNotification, MaterialTextView tvNotificationDeleteAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.notificationShimmer = notificationShimmer;
    this.rvNotification = rvNotification;
    this.tvNotificationDeleteAll = tvNotificationDeleteAll;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned root view is not
    // yet added to it.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no parent layout params until
    // it is added to a container.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    // Takes the default component. The view is expected to be the root of an inflated
    // fragment_notification.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class returns this layout's binding type for that view and layout
    // id.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}

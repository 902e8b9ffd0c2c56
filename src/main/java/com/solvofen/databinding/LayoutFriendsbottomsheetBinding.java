/*
 * Exposes the RecyclerView of layout_friendsbottomsheet as a final field and offers the ways to
 * create the binding. Every inflate overload reaches ViewDataBinding.inflateInternal with this
 * layout id, and bind wraps a view that is already inflated. A subclass finds the RecyclerView and
 * hands it to the protected constructor.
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

import com.solvofen.R;

/**
 * Binding for layout_friendsbottomsheet: the followers list of a studio.
 */
public abstract class LayoutFriendsbottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFollowerslist;

  /**
   * Keeps the RecyclerView as passed. The superclass receives the local field count.
   */
  protected LayoutFriendsbottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFollowerslist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFollowerslist = rvFollowerslist;
  }

  @NonNull
  public static LayoutFriendsbottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutFriendsbottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends layout params. With attachToRoot true, the view is also added to it.
    return ViewDataBinding.<LayoutFriendsbottomsheetBinding>inflateInternal(inflater, R.layout.layout_friendsbottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFriendsbottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutFriendsbottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the root's layout params are not resolved until the caller adds the view
    // with its own params.
    return ViewDataBinding.<LayoutFriendsbottomsheetBinding>inflateInternal(inflater, R.layout.layout_friendsbottomsheet, null, false, component);
  }

  public static LayoutFriendsbottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutFriendsbottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from layout_friendsbottomsheet; any other view fails the
    // cast.
    return (LayoutFriendsbottomsheetBinding)bind(component, view, R.layout.layout_friendsbottomsheet);
  }
}

/*
 * Gives activity_following_friends_base_view a binding type with no view fields, only static
 * factories. All of them end in the ViewDataBinding base with this layout id. Each non-deprecated
 * overload fills in DataBindingUtil's default component and calls its deprecated twin.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Binding for R.layout.activity_following_friends_base_view. No code reads a view of this layout through it, so it holds none.
 */
public abstract class ActivityFollowingFriendsBaseViewBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass builds it. The local field count it forwards sizes the base's
   * observed-field table.
   */
  protected ActivityFollowingFriendsBaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFollowingFriendsBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowingFriendsBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // params.
    return ViewDataBinding.<ActivityFollowingFriendsBaseViewBinding>inflateInternal(inflater, R.layout.activity_following_friends_base_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowingFriendsBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowingFriendsBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root itself.
    return ViewDataBinding.<ActivityFollowingFriendsBaseViewBinding>inflateInternal(inflater, R.layout.activity_following_friends_base_view, null, false, component);
  }

  public static ActivityFollowingFriendsBaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowingFriendsBaseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout. The base bind finds or makes the binding by layout id,
    // and the cast narrows it.
    return (ActivityFollowingFriendsBaseViewBinding)bind(component, view, R.layout.activity_following_friends_base_view);
  }
}

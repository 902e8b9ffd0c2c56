/*
 * Provides the ways to create a binding for layout_friends_list_rating without exposing any view
 * fields. The inflate overloads pick the default or a given component and end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads attach to a view that is
 * already inflated. The protected constructor hands its arguments straight to ViewDataBinding.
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
 * Binding for R.layout.layout_friends_list_rating. No code reads a view of this layout through it, so it holds none.
 */
public abstract class LayoutFriendsListRatingBinding extends ViewDataBinding {
  protected LayoutFriendsListRatingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFriendsListRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFriendsListRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the new view to root. Otherwise root only
    // lends its layout params.
    return ViewDataBinding.<LayoutFriendsListRatingBinding>inflateInternal(inflater, R.layout.layout_friends_list_rating, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFriendsListRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFriendsListRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until the caller
    // adds the view with its own params.
    return ViewDataBinding.<LayoutFriendsListRatingBinding>inflateInternal(inflater, R.layout.layout_friends_list_rating, null, false, component);
  }

  public static LayoutFriendsListRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFriendsListRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_friends_list_rating.
    return (LayoutFriendsListRatingBinding)bind(component, view, R.layout.layout_friends_list_rating);
  }
}

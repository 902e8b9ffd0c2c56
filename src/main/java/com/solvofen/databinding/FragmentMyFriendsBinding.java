/*
 * Declares the typed holder for the fragment_my_friends layout: a placeholder view, a list, a
 * shimmer container and two text views. The constructor stores each view once, in field order. The
 * inflate overloads build the tree from R.layout.fragment_my_friends using
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree that already exists. Variants
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class FragmentMyFriendsBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers can toggle its visibility but need a cast for anything
   * narrower.
   */
  @NonNull
  public final View emptyFollowingFriends;

  @NonNull
  public final RecyclerView rvMyfriends;

  @NonNull
  public final ShimmerFrameLayout shimmerMyfriends;

  @NonNull
  public final MaterialTextView tvMyFriendsCount;

  @NonNull
  public final MaterialTextView tvSortByMyfriend;

  /**
   * The shown subclass passes 0 for _localFieldCount, since this layout contains no observed
   * included binding.
   */
  public FragmentMyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyFollowingFriends, RecyclerView rvMyfriends, ShimmerFrameLayout shimmerMyfriends,
      MaterialTextView tvMyFriendsCount, MaterialTextView tvSortByMyfriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyFollowingFriends = emptyFollowingFriends;
    this.rvMyfriends = rvMyfriends;
    this.shimmerMyfriends = shimmerMyfriends;
    this.tvMyFriendsCount = tvMyFriendsCount;
    this.tvSortByMyfriend = tvSortByMyfriend;
  }

  /**
   * root supplies layout parameters; the tree is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation always uses R.layout.fragment_my_friends, whatever component is passed.
   */
  @Deprecated
  @NonNull
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyFriendsBinding>inflateInternal(inflater, R.layout.fragment_my_friends, root, attachToRoot, component);
  }

  /**
   * The result has no parent; the caller places getRoot() where it is needed.
   */
  @NonNull
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyFriendsBinding>inflateInternal(inflater, R.layout.fragment_my_friends, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_my_friends instead of inflating a new one.
   */
  public static FragmentMyFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on bind resolving the view's layout to R.layout.fragment_my_friends.
   */
  @Deprecated
  public static FragmentMyFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyFriendsBinding)bind(component, view, R.layout.fragment_my_friends);
  }
}

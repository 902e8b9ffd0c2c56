/*
 * Holds typed references to the views of the fragment_friends_base_view layout, obtained by
 * inflating that layout or by binding an existing root through the static overloads. Every
 * overload ends in a ViewDataBinding helper called with R.layout.fragment_friends_base_view, which
 * hands the located views to a concrete subclass through the constructor. The views then stay
 * fixed in public final fields. The overloads without a component argument fill in
 * DataBindingUtil's default component before delegating. Every field here, including
 * emptyFollowingFriends, is a View type, so there is no nested binding to keep in step.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentFriendsBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final View dividerFriendsbase;

  /**
   * Typed as a plain View, not a binding, so none of its content is reachable through this class.
   */
  @NonNull
  public final View emptyFollowingFriends;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final AppCompatImageView ivContactSync;

  @NonNull
  public final AppCompatImageView ivFacebookSync;

  @NonNull
  public final AppCompatImageView ivInvite;

  @NonNull
  public final AppCompatImageView ivSyncContactSuccess;

  @NonNull
  public final AppCompatImageView ivSyncFacebookSuccess;

  @NonNull
  public final AppCompatImageView ivSyncTwitterSuccess;

  @NonNull
  public final AppCompatImageView ivTwitterSync;

  @NonNull
  public final MaterialTextView materialTextView4;

  @NonNull
  public final RecyclerView rvMyfriends;

  @NonNull
  public final RecyclerView rvShocialFriends;

  @NonNull
  public final ShimmerFrameLayout shimmerMyfriends;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final MaterialTextView tvFiendsHeader;

  @NonNull
  public final MaterialTextView tvMessanger;

  @NonNull
  public final MaterialTextView tvMyFriendsCount;

  @NonNull
  public final View viewParent;

  /**
   * Positional arguments map to fields of the same name. With seven AppCompatImageView and five
   * MaterialTextView parameters, a subclass that swaps two of one type still compiles but wires
   * the wrong views. _localFieldCount is handed to ViewDataBinding to size its table of observed
   * fields.
   */
  public FragmentFriendsBaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout constraintLayout12,
      View dividerFriendsbase, View emptyFollowingFriends, ImageView ivBackPress,
      AppCompatImageView ivContactSync, AppCompatImageView ivFacebookSync,
      AppCompatImageView ivInvite, AppCompatImageView ivSyncContactSuccess,
      AppCompatImageView ivSyncFacebookSuccess, AppCompatImageView ivSyncTwitterSuccess,
      AppCompatImageView ivTwitterSync, MaterialTextView materialTextView4, RecyclerView rvMyfriends,
      RecyclerView rvShocialFriends, ShimmerFrameLayout shimmerMyfriends, Toolbar toolbar,
      MaterialTextView toolbarTitle, MaterialTextView tvFiendsHeader, MaterialTextView tvMessanger,
      MaterialTextView tvMyFriendsCount, View viewParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.constraintLayout12 = constraintLayout12;
    this.dividerFriendsbase = dividerFriendsbase;
    this.emptyFollowingFriends = emptyFollowingFriends;
    this.ivBackPress = ivBackPress;
    this.ivContactSync = ivContactSync;
    this.ivFacebookSync = ivFacebookSync;
    this.ivInvite = ivInvite;
    this.ivSyncContactSuccess = ivSyncContactSuccess;
    this.ivSyncFacebookSuccess = ivSyncFacebookSuccess;
    this.ivSyncTwitterSuccess = ivSyncTwitterSuccess;
    this.ivTwitterSync = ivTwitterSync;
    this.materialTextView4 = materialTextView4;
    this.rvMyfriends = rvMyfriends;
    this.rvShocialFriends = rvShocialFriends;
    this.shimmerMyfriends = shimmerMyfriends;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvFiendsHeader = tvFiendsHeader;
    this.tvMessanger = tvMessanger;
    this.tvMyFriendsCount = tvMyFriendsCount;
    this.viewParent = viewParent;
  }

  @NonNull
  public static FragmentFriendsBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, null until the app sets one, and delegates to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFriendsBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root; with
    // true, the new view is also added to root.
    return ViewDataBinding.<FragmentFriendsBaseViewBinding>inflateInternal(inflater, com.solvofen.R.layout.fragment_friends_base_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendsBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFriendsBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout attributes on the layout's root element are not applied and
    // the returned view is left unattached for the caller to place.
    return ViewDataBinding.<FragmentFriendsBaseViewBinding>inflateInternal(inflater, com.solvofen.R.layout.fragment_friends_base_view, null, false, component);
  }

  public static FragmentFriendsBaseViewBinding bind(@NonNull View view) {
    // view should be the root of an inflated fragment_friends_base_view, since the lookup below is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFriendsBaseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper is typed as ViewDataBinding, so its result is cast down to this class.
    return (FragmentFriendsBaseViewBinding)bind(component, view, com.solvofen.R.layout.fragment_friends_base_view);
  }
}

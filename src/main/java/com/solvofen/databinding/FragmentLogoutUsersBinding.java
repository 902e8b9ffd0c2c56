/*
 * Holds typed references to the twelve views of the fragment_logout_users layout, among them a
 * RecyclerView and the signoutContinue RelativeLayout. It exposes the same kind of inflate and
 * bind entry points as the login binding. The overloads that take no component use
 * DataBindingUtil's default component, and all of them resolve against
 * R.layout.fragment_logout_users. The constructor stores each view in a public final field, so the
 * references stay fixed for the life of the binding.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class FragmentLogoutUsersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final MaterialTextView changePhoneText;

  @NonNull
  public final MaterialTextView changeText;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final LinearLayout llCurrentPhoneNumber;

  @NonNull
  public final LinearLayout loginRestrictionText;

  @NonNull
  public final TextView logoutAllDevicesText;

  @NonNull
  public final MaterialTextView logoutHeaderText;

  @NonNull
  public final MaterialTextView logoutUserDescriptionText;

  @NonNull
  public final CoordinatorLayout parentLogin;

  @NonNull
  public final RecyclerView rvLoggedInUsers;

  @NonNull
  public final RelativeLayout signoutContinue;

  /**
   * The argument order must match the fields exactly. Several parameters are MaterialTextView, so
   * swapping, say, changeText and changePhoneText would still compile but would bind the wrong
   * view.
   */
  public FragmentLogoutUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView2, MaterialTextView changePhoneText,
      MaterialTextView changeText, ImageView iconClose, LinearLayout llCurrentPhoneNumber,
      LinearLayout loginRestrictionText, TextView logoutAllDevicesText,
      MaterialTextView logoutHeaderText, MaterialTextView logoutUserDescriptionText,
      CoordinatorLayout parentLogin, RecyclerView rvLoggedInUsers, RelativeLayout signoutContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.changePhoneText = changePhoneText;
    this.changeText = changeText;
    this.iconClose = iconClose;
    this.llCurrentPhoneNumber = llCurrentPhoneNumber;
    this.loginRestrictionText = loginRestrictionText;
    this.logoutAllDevicesText = logoutAllDevicesText;
    this.logoutHeaderText = logoutHeaderText;
    this.logoutUserDescriptionText = logoutUserDescriptionText;
    this.parentLogin = parentLogin;
    this.rvLoggedInUsers = rvLoggedInUsers;
    this.signoutContinue = signoutContinue;
  }

  /**
   * Uses the default component. When attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  public static FragmentLogoutUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogoutUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_logout_users, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogoutUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must add the returned binding's
   * root view to a hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static FragmentLogoutUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_logout_users, null, false, component);
  }

  public static FragmentLogoutUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoutUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects what ViewDataBinding.bind builds. The cast to this type requires a
    // view inflated from fragment_logout_users.
    return (FragmentLogoutUsersBinding)bind(component, view, R.layout.fragment_logout_users);
  }
}

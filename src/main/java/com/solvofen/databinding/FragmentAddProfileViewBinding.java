/*
 * Declares typed references to each view of the fragment_add_profile_view layout, including a
 * profile image area, a name field, a SwitchButton with its pin row, and a confirm row with a
 * price label. The inflate overloads create a fresh view tree from that layout, while the bind
 * overloads wrap a tree the caller already has. All of them funnel into ViewDataBinding with
 * R.layout.fragment_add_profile_view. A concrete subclass fills the fields once in its
 * constructor, and none of them is reassigned afterwards.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.views.customview.SwitchButton;

/**
 * Callers reach this type only through inflate or bind. A concrete subclass supplies each view to
 * the constructor.
 */
public abstract class FragmentAddProfileViewBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText addUserName;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final View divider5;

  @NonNull
  public final View dividerMovies;

  @NonNull
  public final LinearLayout editNameLayout;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final ConstraintLayout pinLayer;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView selectPicture;

  /**
   * Declared with its concrete SwitchButton type, so code using the pin toggle can call that
   * class's own methods without a cast.
   */
  @NonNull
  public final SwitchButton swAddPin;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final MaterialTextView tvPinSetting;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout uploadProfile;

  /**
   * Parameters run in alphabetical field-name order: addUserName first, uploadProfile last. A
   * subclass that maps layout slots to arguments must respect this order, or views land in the
   * wrong fields and the casts fail at runtime.
   */
  public FragmentAddProfileViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText addUserName, AppBarLayout appBarLayout,
      ImageView background, ConstraintLayout clProfile, View divider5, View dividerMovies,
      LinearLayout editNameLayout, ImageView ivBackPress, LinearLayout llConfirm,
      ConstraintLayout pinLayer, ImageView profileImage, ImageView selectPicture, SwitchButton swAddPin,
      Toolbar toolbar, MaterialTextView toolbarTitle, MaterialTextView tvPinSetting, TextView tvPrice,
      LinearLayout uploadProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addUserName = addUserName;
    this.appBarLayout = appBarLayout;
    this.background = background;
    this.clProfile = clProfile;
    this.divider5 = divider5;
    this.dividerMovies = dividerMovies;
    this.editNameLayout = editNameLayout;
    this.ivBackPress = ivBackPress;
    this.llConfirm = llConfirm;
    this.pinLayer = pinLayer;
    this.profileImage = profileImage;
    this.selectPicture = selectPicture;
    this.swAddPin = swAddPin;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvPinSetting = tvPinSetting;
    this.tvPrice = tvPrice;
    this.uploadProfile = uploadProfile;
  }

  @NonNull
  public static FragmentAddProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless the app registered one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAddProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together here: the layout is inflated under root (attached or
    // not per attachToRoot), and the resulting binding already holds every view.
    return ViewDataBinding.<FragmentAddProfileViewBinding>inflateInternal(inflater, R.layout.fragment_add_profile_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent yields a detached tree, which suits callers that attach the root
    // view themselves, for example a fragment returning getRoot from onCreateView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAddProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the top view gets no layout parameters from a
    // parent at this point.
    return ViewDataBinding.<FragmentAddProfileViewBinding>inflateInternal(inflater, R.layout.fragment_add_profile_view, null, false, component);
  }

  public static FragmentAddProfileViewBinding bind(@NonNull View view) {
    // Intended for a view tree already inflated from fragment_add_profile_view; the layout id
    // passed on picks the binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAddProfileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Funnels into ViewDataBinding.bind with the fixed layout id, so both bind overloads produce
    // the same binding type.
    return (FragmentAddProfileViewBinding)bind(component, view, R.layout.fragment_add_profile_view);
  }
}

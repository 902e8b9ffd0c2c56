/*
 * Holds typed references to every view of the fragment_app_settings screen. The screen has a
 * toolbar, five SwitchButton toggles, plain ImageViews for the subscription and delete rows,
 * RelativeLayout row containers, and dividers between sections. Static inflate overloads create
 * the tree from that layout, and bind overloads wrap an existing one. All of them pass
 * R.layout.fragment_app_settings to ViewDataBinding, which selects the concrete class that fills
 * these fields. The fields are final and are set once in the constructor, so the view references
 * never change for the life of the binding.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.views.customview.SwitchButton;

/**
 * Abstract, so instances come only from the inflate and bind factories, backed by a concrete
 * subclass.
 */
public abstract class FragmentAppSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayoutSetting;

  @NonNull
  public final TextView deleteAccountTitle;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * Only dividers 3, 5, 6, 8, 10, 11 and 12 exist as fields, because only views with those ids
   * appear in the layout's mapping.
   */
  @NonNull
  public final View divider8;

  @NonNull
  public final View dividerSetting;

  @NonNull
  public final ImageView ivSettingBackPress;

  /**
   * The row containers are separate fields from the switches they hold, so a click target and its
   * toggle can be handled independently.
   */
  @NonNull
  public final RelativeLayout rlAutoplaySection;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final RelativeLayout rlEmailNotification;

  @NonNull
  public final RelativeLayout rlInapp;

  @NonNull
  public final RelativeLayout rlManageSubscription;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlSms;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final SwitchButton swAutoplay;

  /**
   * Typed ImageView despite its sw prefix. SwitchButton methods do not apply here, and casting it
   * would fail at runtime.
   */
  @NonNull
  public final ImageView swDelete;

  @NonNull
  public final SwitchButton swEmail;

  @NonNull
  public final SwitchButton swInapp;

  @NonNull
  public final SwitchButton swPush;

  @NonNull
  public final SwitchButton swSms;

  /**
   * Also an ImageView rather than a SwitchButton, like swDelete.
   */
  @NonNull
  public final ImageView swSubscription;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarSettingTitle;

  @NonNull
  public final MaterialTextView tvAccountSetting;

  @NonNull
  public final MaterialTextView tvHeaderVideo;

  @NonNull
  public final MaterialTextView tvNotificationSetting;

  /**
   * Parameters are in lexicographic field-name order, so divider10, divider11 and divider12 come
   * before divider3: character '1' sorts before '3'. Anything that calls this must follow that
   * order exactly. A view passed one position off lands in the wrong field, or throws
   * ClassCastException where the parameter types differ.
   */
  public FragmentAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayoutSetting, TextView deleteAccountTitle, View divider10, View divider11,
      View divider12, View divider3, View divider5, View divider6, View divider8,
      View dividerSetting, ImageView ivSettingBackPress, RelativeLayout rlAutoplaySection,
      RelativeLayout rlDeleteAccount, RelativeLayout rlEmailNotification, RelativeLayout rlInapp,
      RelativeLayout rlManageSubscription, RelativeLayout rlPrivacyPolicy, RelativeLayout rlSms,
      TextView subscriptionTitle, SwitchButton swAutoplay, ImageView swDelete, SwitchButton swEmail,
      SwitchButton swInapp, SwitchButton swPush, SwitchButton swSms, ImageView swSubscription,
      Toolbar toolbar, MaterialTextView toolbarSettingTitle, MaterialTextView tvAccountSetting,
      MaterialTextView tvHeaderVideo, MaterialTextView tvNotificationSetting) {
    // The component, the root view and the field count go to ViewDataBinding before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutSetting = appBarLayoutSetting;
    this.deleteAccountTitle = deleteAccountTitle;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider3 = divider3;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider8 = divider8;
    this.dividerSetting = dividerSetting;
    this.ivSettingBackPress = ivSettingBackPress;
    this.rlAutoplaySection = rlAutoplaySection;
    this.rlDeleteAccount = rlDeleteAccount;
    this.rlEmailNotification = rlEmailNotification;
    this.rlInapp = rlInapp;
    this.rlManageSubscription = rlManageSubscription;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlSms = rlSms;
    this.subscriptionTitle = subscriptionTitle;
    this.swAutoplay = swAutoplay;
    this.swDelete = swDelete;
    this.swEmail = swEmail;
    this.swInapp = swInapp;
    this.swPush = swPush;
    this.swSms = swSms;
    this.swSubscription = swSubscription;
    this.toolbar = toolbar;
    this.toolbarSettingTitle = toolbarSettingTitle;
    this.tvAccountSetting = tvAccountSetting;
    this.tvHeaderVideo = tvHeaderVideo;
    this.tvNotificationSetting = tvNotificationSetting;
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout parameters for the top
    // ConstraintLayout without adding it as a child.
    return ViewDataBinding.<FragmentAppSettingsBinding>inflateInternal(inflater, R.layout.fragment_app_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent, for callers that add the root view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent is consulted at all, so the root's layout_ attributes
    // stay unresolved until the view is placed in a container.
    return ViewDataBinding.<FragmentAppSettingsBinding>inflateInternal(inflater, R.layout.fragment_app_settings, null, false, component);
  }

  public static FragmentAppSettingsBinding bind(@NonNull View view) {
    // The view has to come from fragment_app_settings, because that layout id is what selects this
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAppSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Both bind overloads end here with the same fixed layout id.
    return (FragmentAppSettingsBinding)bind(component, view, R.layout.fragment_app_settings);
  }
}

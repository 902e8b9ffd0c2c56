/*
 * Declares typed handles for the subscription screen's eight views (two buttons, two images and
 * four text views) and static factories that produce a binding for fragment_manage_subscription.
 * The public inflate and bind overloads add DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass this layout id to inflateInternal or to the inherited bind. The
 * constructor just stores the views supplied by FragmentManageSubscriptionBindingImpl.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Binding for fragment_manage_subscription: the current plan (crown, name, end date or free-plan
 * text, renewal note) with the plan and cancel buttons.
 */
public abstract class FragmentManageSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPlan;

  @NonNull
  public final ImageView crownImg;

  @NonNull
  public final MaterialTextView freeplandescribn;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final MaterialTextView planExpireNote;

  @NonNull
  public final MaterialTextView planTitle;

  @NonNull
  public final MaterialTextView planexpirdt;

  /**
   * Parameter order matters here: FragmentManageSubscriptionBindingImpl passes slots 1 to 8 in
   * this order, so adding a view means changing both lists in step.
   */
  protected FragmentManageSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnPlan, ImageView crownImg, MaterialTextView freeplandescribn, ImageView ivBackPress, MaterialTextView planExpireNote, MaterialTextView planTitle, MaterialTextView planexpirdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPlan = btnPlan;
    this.crownImg = crownImg;
    this.freeplandescribn = freeplandescribn;
    this.ivBackPress = ivBackPress;
    this.planExpireNote = planExpireNote;
    this.planTitle = planTitle;
    this.planexpirdt = planexpirdt;
  }

  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_manage_subscription and returns its binding, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentManageSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_manage_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from one.
    return ViewDataBinding.<FragmentManageSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_manage_subscription, null, false, component);
  }

  public static FragmentManageSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentManageSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a root view of this layout and casts it to this type.
    return (FragmentManageSubscriptionBinding)bind(component, view, R.layout.fragment_manage_subscription);
  }
}

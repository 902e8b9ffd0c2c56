/*
 * Holds typed references to twelve views of the subscription-cancel layout and offers static
 * factories to inflate it or bind to an existing view. Overloads without a component forward to
 * their component-taking counterparts with DataBindingUtil's default component. Those counterparts
 * call ViewDataBinding.inflateInternal or bind with R.layout.fragment_subscription_cancel. The
 * constructor is the only place the fields are set, and a concrete subclass calls it after
 * resolving each view.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public abstract class FragmentSubscriptionCancelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ConstraintLayout cancelDetails;

  @NonNull
  public final LinearLayout cancelPolicy;

  /**
   * A plain EditText; any comment text must be read from it directly, since no expression in this
   * binding writes or reads it.
   */
  @NonNull
  public final EditText commentEdt;

  @NonNull
  public final LinearLayout commentInfo;

  @NonNull
  public final TextView headerTitle;

  /**
   * An AppCompatButton despite the ll prefix that the neighbouring LinearLayout fields use.
   */
  @NonNull
  public final AppCompatButton llBuy;

  @NonNull
  public final LinearLayout llDeleteLayout;

  @NonNull
  public final LinearLayout planInfo;

  @NonNull
  public final TextView planNote;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View subscriptionDivider;

  @NonNull
  public final TextView titleTxt;

  /**
   * Takes the twelve views in a fixed order. Several share a type, such as four LinearLayouts and
   * three TextViews, so a swapped argument would compile but bind the wrong view.
   */
  public FragmentSubscriptionCancelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnOk, ConstraintLayout cancelDetails,
      LinearLayout cancelPolicy, EditText commentEdt, LinearLayout commentInfo,
      TextView headerTitle, AppCompatButton llBuy, LinearLayout llDeleteLayout,
      LinearLayout planInfo, TextView planNote, View subscriptionDivider, TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.cancelDetails = cancelDetails;
    this.cancelPolicy = cancelPolicy;
    this.commentEdt = commentEdt;
    this.commentInfo = commentInfo;
    this.headerTitle = headerTitle;
    this.llBuy = llBuy;
    this.llDeleteLayout = llDeleteLayout;
    this.planInfo = planInfo;
    this.planNote = planNote;
    this.subscriptionDivider = subscriptionDivider;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static FragmentSubscriptionCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; the overload it calls accepts a nullable component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSubscriptionCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentSubscriptionCancelBinding>inflateInternal(inflater, R.layout.fragment_subscription_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSubscriptionCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentSubscriptionCancelBinding>inflateInternal(inflater, R.layout.fragment_subscription_cancel, null, false, component);
  }

  public static FragmentSubscriptionCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSubscriptionCancelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is built, so the view must come from
    // R.layout.fragment_subscription_cancel.
    return (FragmentSubscriptionCancelBinding)bind(component, view, R.layout.fragment_subscription_cancel);
  }
}

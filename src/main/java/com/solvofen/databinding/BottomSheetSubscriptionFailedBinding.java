/*
 * Declares typed handles for the views of the subscription-failed bottom sheet, plus static
 * methods that create a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, both with
 * R.layout.bottom_sheet_subscription_failed. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. A subclass sets every view field
 * once in the constructor, so callers use the fields directly after creation.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class BottomSheetSubscriptionFailedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSubscriptionContent;

  @NonNull
  public final ConstraintLayout clTryAgainContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvSubHeader;

  @NonNull
  public final MaterialTextView tvTryAgain;

  @NonNull
  public final View viewHandle;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the shown
   * subclasses pass 0. Views must arrive in this declared order, because subclasses cast their
   * array slots in exactly this sequence.
   */
  public BottomSheetSubscriptionFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSubscriptionContent,
      ConstraintLayout clTryAgainContent, ImageView ivBack, ImageView ivClose,
      ImageView ivStatusIcon, TextView tvHeader, TextView tvQuery, TextView tvSubHeader,
      MaterialTextView tvTryAgain, View viewHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSubscriptionContent = clSubscriptionContent;
    this.clTryAgainContent = clTryAgainContent;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivStatusIcon = ivStatusIcon;
    this.tvHeader = tvHeader;
    this.tvQuery = tvQuery;
    this.tvSubHeader = tvSubHeader;
    this.tvTryAgain = tvTryAgain;
    this.viewHandle = viewHandle;
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static BottomSheetSubscriptionFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSubscriptionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied and the
    // caller must add the root view to a container itself.
    return ViewDataBinding.<BottomSheetSubscriptionFailedBinding>inflateInternal(inflater, R.layout.bottom_sheet_subscription_failed, null, false, component);
  }

  /**
   * With a non-null root the inflated view gets layout params from it; attachToRoot then decides
   * whether the view is also added to root.
   */
  @NonNull
  public static BottomSheetSubscriptionFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSubscriptionFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing the caller's component lets its adapters apply; the non-deprecated overload always
    // supplies the default one.
    return ViewDataBinding.<BottomSheetSubscriptionFailedBinding>inflateInternal(inflater, R.layout.bottom_sheet_subscription_failed, root, attachToRoot, component);
  }

  /**
   * Creates a binding for a view already inflated from this layout instead of inflating a new one.
   */
  public static BottomSheetSubscriptionFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSubscriptionFailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this layout's
    // type.
    return (BottomSheetSubscriptionFailedBinding)bind(component, view, R.layout.bottom_sheet_subscription_failed);
  }
}

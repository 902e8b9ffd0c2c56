/*
 * Gives typed access to the views of the activity_standardcheckout layout: each view the layout
 * identifies is held in a final, non-null field that the constructor sets once. A caller gets an
 * instance either by inflating the layout through an inflate overload, all of which end in
 * ViewDataBinding.inflateInternal with R.layout.activity_standardcheckout, or by wrapping an
 * already inflated root with bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts. The concrete
 * subclass in the document finds the views and passes them up in constructor order.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class ActivityStandardcheckoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkoutBack;

  @NonNull
  public final FrameLayout clPaymentHead;

  @NonNull
  public final FrameLayout clPaytm;

  @NonNull
  public final FrameLayout clRazorpay;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so those views are shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupStandard;

  @NonNull
  public final MaterialTextView payTotalAmount;

  @NonNull
  public final AppCompatButton paymentPayNow;

  @NonNull
  public final ImageView paytmImageView;

  @NonNull
  public final ImageView razorpayImageView;

  @NonNull
  public final ImageView selectedPaytmHighlght;

  @NonNull
  public final ImageView selectedRazorpayHighlght;

  /**
   * Typed only as View, so nothing beyond the base View API is reachable through this field.
   */
  @NonNull
  public final View view15;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0. The views arrive by position and several share a type (five ImageViews, three
   * FrameLayouts), so reordering these parameters still compiles but silently puts the wrong view
   * in a field.
   */
  public ActivityStandardcheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkoutBack, FrameLayout clPaymentHead, FrameLayout clPaytm, FrameLayout clRazorpay,
      Group groupStandard, MaterialTextView payTotalAmount, AppCompatButton paymentPayNow,
      ImageView paytmImageView, ImageView razorpayImageView, ImageView selectedPaytmHighlght,
      ImageView selectedRazorpayHighlght, View view15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutBack = checkoutBack;
    this.clPaymentHead = clPaymentHead;
    this.clPaytm = clPaytm;
    this.clRazorpay = clRazorpay;
    this.groupStandard = groupStandard;
    this.payTotalAmount = payTotalAmount;
    this.paymentPayNow = paymentPayNow;
    this.paytmImageView = paytmImageView;
    this.razorpayImageView = razorpayImageView;
    this.selectedPaytmHighlght = selectedPaytmHighlght;
    this.selectedRazorpayHighlght = selectedRazorpayHighlght;
    this.view15 = view15;
  }

  @NonNull
  public static ActivityStandardcheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStandardcheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStandardcheckoutBinding>inflateInternal(inflater, R.layout.activity_standardcheckout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStandardcheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStandardcheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it or set it as content.
    return ViewDataBinding.<ActivityStandardcheckoutBinding>inflateInternal(inflater, R.layout.activity_standardcheckout, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated activity_standardcheckout layout.
   */
  public static ActivityStandardcheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStandardcheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStandardcheckoutBinding)bind(component, view, R.layout.activity_standardcheckout);
  }
}

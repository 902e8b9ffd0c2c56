/*
 * Holds typed references to the views of the proceed-to-pay layout and offers static ways to get
 * such a holder, either by inflating R.layout.layout_proceed_to_pay or by binding a view tree
 * already inflated from it. The class is abstract; LayoutProceedToPayBindingImpl and
 * LayoutProceedToPayBindingLandImpl find the views and pass them to the constructor, which sets
 * every final field once. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which hand the
 * layout id to ViewDataBinding's inflateInternal or bind.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class LayoutProceedToPayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout checkoutDetails;

  @NonNull
  public final MaterialTextView clMessage;

  @NonNull
  public final ConstraintLayout clPayment;

  @NonNull
  public final ConstraintLayout clPaymentMessage;

  @NonNull
  public final TextView couponCodeTxt;

  @NonNull
  public final ImageView icMinimize;

  @NonNull
  public final LinearLayout infoSectionPayment;

  @NonNull
  public final ShapeableImageView ivImageProfile;

  /**
   * Nullable because LayoutProceedToPayBindingImpl passes null here; only
   * LayoutProceedToPayBindingLandImpl supplies a view, so callers must check before use.
   */
  @Nullable
  public final ImageView ivMoreOption;

  @NonNull
  public final MaterialTextView ivTypePayment;

  /**
   * Nullable for the opposite reason to ivMoreOption: LayoutProceedToPayBindingLandImpl passes
   * null, while LayoutProceedToPayBindingImpl supplies the view.
   */
  @Nullable
  public final ConstraintLayout notesLayout;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final MaterialTextView paymentMovieGenre;

  @NonNull
  public final MaterialTextView paymentMovieTitle;

  @NonNull
  public final AppCompatButton paymentPayNow;

  @NonNull
  public final LinearLayout priceLyr;

  @NonNull
  public final AppCompatButton priceSection;

  @NonNull
  public final LinearLayout priceSubscriptionLyrt;

  @NonNull
  public final AppCompatButton subscriberSection;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; both subclasses
   * pass 0. The view arguments arrive in this parameter order, which subclasses must match when
   * they cast their lookup array.
   */
  public LayoutProceedToPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout checkoutDetails, MaterialTextView clMessage, ConstraintLayout clPayment,
      ConstraintLayout clPaymentMessage, TextView couponCodeTxt, ImageView icMinimize,
      LinearLayout infoSectionPayment, ShapeableImageView ivImageProfile, ImageView ivMoreOption,
      MaterialTextView ivTypePayment, ConstraintLayout notesLayout, TextView notesTitle,
      MaterialTextView paymentMovieGenre, MaterialTextView paymentMovieTitle,
      AppCompatButton paymentPayNow, LinearLayout priceLyr, AppCompatButton priceSection,
      LinearLayout priceSubscriptionLyrt, AppCompatButton subscriberSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutDetails = checkoutDetails;
    this.clMessage = clMessage;
    this.clPayment = clPayment;
    this.clPaymentMessage = clPaymentMessage;
    this.couponCodeTxt = couponCodeTxt;
    this.icMinimize = icMinimize;
    this.infoSectionPayment = infoSectionPayment;
    this.ivImageProfile = ivImageProfile;
    this.ivMoreOption = ivMoreOption;
    this.ivTypePayment = ivTypePayment;
    this.notesLayout = notesLayout;
    this.notesTitle = notesTitle;
    this.paymentMovieGenre = paymentMovieGenre;
    this.paymentMovieTitle = paymentMovieTitle;
    this.paymentPayNow = paymentPayNow;
    this.priceLyr = priceLyr;
    this.priceSection = priceSection;
    this.priceSubscriptionLyrt = priceSubscriptionLyrt;
    this.subscriberSection = subscriberSection;
  }

  @NonNull
  public static LayoutProceedToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component first; the component parameter of the target overload is
    // @Nullable, so an unset default is still accepted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutProceedToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_proceed_to_pay into root, attaching it only when
    // attachToRoot is true, and the type argument casts the result to this binding.
    return ViewDataBinding.<LayoutProceedToPayBinding>inflateInternal(inflater, R.layout.layout_proceed_to_pay, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProceedToPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent argument, so the delegate inflates detached from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutProceedToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null root and false mean the view is not added anywhere; the caller must attach
    // binding.getRoot() itself.
    return ViewDataBinding.<LayoutProceedToPayBinding>inflateInternal(inflater, R.layout.layout_proceed_to_pay, null, false, component);
  }

  public static LayoutProceedToPayBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutProceedToPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind check and map the given view; the cast assumes the
    // returned binding belongs to this layout.
    return (LayoutProceedToPayBinding)bind(component, view, R.layout.layout_proceed_to_pay);
  }
}

/*
 * Holds final, non-null references to the identified views of the
 * bottom_sheet_multi_payment_options layout: eleven ConstraintLayout containers, eleven
 * ImageViews, a NestedScrollView, a PaywallAdLoadingView, eighteen text views (one a
 * MaterialTextView) and three plain Views. The class is abstract, so a subclass finds the views
 * and hands them to the constructor in its fixed parameter order. Callers then reach the views
 * only through these fields. Static inflate and bind overloads create a binding for this layout id
 * or attach one to an existing view, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.views.customview.PaywallAdLoadingView;

public abstract class BottomSheetMultiPaymentOptionsBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned only in the constructor, so a binding keeps pointing at the
   * same view objects for its whole life.
   */
  @NonNull
  public final ConstraintLayout clBestValueContent;

  @NonNull
  public final ConstraintLayout clBestValueContentMain;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clContinueWatchContent;

  @NonNull
  public final ConstraintLayout clHdStream;

  @NonNull
  public final ConstraintLayout clNoAds;

  @NonNull
  public final ConstraintLayout clPaymentContent;

  @NonNull
  public final ConstraintLayout clSubUnlockNow;

  @NonNull
  public final ConstraintLayout clSubscribeCard;

  @NonNull
  public final ConstraintLayout clUnlockNow;

  @NonNull
  public final ConstraintLayout clWatchAd;

  @NonNull
  public final ImageView icCancel;

  @NonNull
  public final ImageView icHdStream;

  @NonNull
  public final ImageView icNoAds;

  @NonNull
  public final ImageView icSubscribe;

  @NonNull
  public final ImageView icWatchAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContinueWatch;

  @NonNull
  public final ImageView ivPaymentLoader;

  @NonNull
  public final ImageView ivSubcscriptionUnlockLoader;

  @NonNull
  public final ImageView ivUnlockCoin;

  @NonNull
  public final ImageView ivUnlockLoader;

  @NonNull
  public final NestedScrollView nsvPaymentContent;

  /**
   * Typed as the custom view class, so whatever a subclass passes here must be an instance of
   * PaywallAdLoadingView.
   */
  @NonNull
  public final PaywallAdLoadingView paywallAdLoadingView;

  @NonNull
  public final TextView tvAlmostThere;

  @NonNull
  public final TextView tvBackToMainMenu;

  @NonNull
  public final TextView tvBestValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCoinUnlockCount;

  /**
   * Unlike the other text fields this one is typed MaterialTextView, so the view under this id
   * must be a MaterialTextView or a subclass of it, and callers can use its extra methods
   * directly.
   */
  @NonNull
  public final MaterialTextView tvContinueWatch;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNoAds;

  @NonNull
  public final TextView tvSubHeader;

  @NonNull
  public final TextView tvSubscribeSubtitle;

  @NonNull
  public final TextView tvSubscribeTitle;

  @NonNull
  public final TextView tvUnlockEpisode;

  @NonNull
  public final TextView tvUnlockSubtitle;

  @NonNull
  public final TextView tvUnlockTitle;

  @NonNull
  public final TextView tvWatchAdSubtitle;

  @NonNull
  public final TextView tvWatchAdTitle;

  @NonNull
  public final View viewHandle;

  @NonNull
  public final View viewPaymentDivider;

  @NonNull
  public final View viewSubsDivider;

  /**
   * Takes the views by position in the same order as the fields. Many neighbouring parameters
   * share a type, so swapping two of them still compiles but wires fields to the wrong views.
   */
  public BottomSheetMultiPaymentOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBestValueContent,
      ConstraintLayout clBestValueContentMain, ConstraintLayout clCancel,
      ConstraintLayout clContinueWatchContent, ConstraintLayout clHdStream,
      ConstraintLayout clNoAds, ConstraintLayout clPaymentContent,
      ConstraintLayout clSubUnlockNow, ConstraintLayout clSubscribeCard,
      ConstraintLayout clUnlockNow, ConstraintLayout clWatchAd, ImageView icCancel,
      ImageView icHdStream, ImageView icNoAds, ImageView icSubscribe, ImageView icWatchAd,
      ImageView ivClose, ImageView ivContinueWatch, ImageView ivPaymentLoader,
      ImageView ivSubcscriptionUnlockLoader, ImageView ivUnlockCoin, ImageView ivUnlockLoader,
      NestedScrollView nsvPaymentContent, PaywallAdLoadingView paywallAdLoadingView,
      TextView tvAlmostThere, TextView tvBackToMainMenu, TextView tvBestValue, TextView tvCancel,
      TextView tvCoinCount, TextView tvCoinUnlockCount, MaterialTextView tvContinueWatch,
      TextView tvFeatures, TextView tvHeader, TextView tvNoAds, TextView tvSubHeader,
      TextView tvSubscribeSubtitle, TextView tvSubscribeTitle, TextView tvUnlockEpisode,
      TextView tvUnlockSubtitle, TextView tvUnlockTitle, TextView tvWatchAdSubtitle,
      TextView tvWatchAdTitle, View viewHandle, View viewPaymentDivider, View viewSubsDivider) {
    // The base class keeps the root view, which getRoot() later returns, together with the
    // component and the observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBestValueContent = clBestValueContent;
    this.clBestValueContentMain = clBestValueContentMain;
    this.clCancel = clCancel;
    this.clContinueWatchContent = clContinueWatchContent;
    this.clHdStream = clHdStream;
    this.clNoAds = clNoAds;
    this.clPaymentContent = clPaymentContent;
    this.clSubUnlockNow = clSubUnlockNow;
    this.clSubscribeCard = clSubscribeCard;
    this.clUnlockNow = clUnlockNow;
    this.clWatchAd = clWatchAd;
    this.icCancel = icCancel;
    this.icHdStream = icHdStream;
    this.icNoAds = icNoAds;
    this.icSubscribe = icSubscribe;
    this.icWatchAd = icWatchAd;
    this.ivClose = ivClose;
    this.ivContinueWatch = ivContinueWatch;
    this.ivPaymentLoader = ivPaymentLoader;
    this.ivSubcscriptionUnlockLoader = ivSubcscriptionUnlockLoader;
    this.ivUnlockCoin = ivUnlockCoin;
    this.ivUnlockLoader = ivUnlockLoader;
    this.nsvPaymentContent = nsvPaymentContent;
    this.paywallAdLoadingView = paywallAdLoadingView;
    this.tvAlmostThere = tvAlmostThere;
    this.tvBackToMainMenu = tvBackToMainMenu;
    this.tvBestValue = tvBestValue;
    this.tvCancel = tvCancel;
    this.tvCoinCount = tvCoinCount;
    this.tvCoinUnlockCount = tvCoinUnlockCount;
    this.tvContinueWatch = tvContinueWatch;
    this.tvFeatures = tvFeatures;
    this.tvHeader = tvHeader;
    this.tvNoAds = tvNoAds;
    this.tvSubHeader = tvSubHeader;
    this.tvSubscribeSubtitle = tvSubscribeSubtitle;
    this.tvSubscribeTitle = tvSubscribeTitle;
    this.tvUnlockEpisode = tvUnlockEpisode;
    this.tvUnlockSubtitle = tvUnlockSubtitle;
    this.tvUnlockTitle = tvUnlockTitle;
    this.tvWatchAdSubtitle = tvWatchAdSubtitle;
    this.tvWatchAdTitle = tvWatchAdTitle;
    this.viewHandle = viewHandle;
    this.viewPaymentDivider = viewPaymentDivider;
    this.viewSubsDivider = viewSubsDivider;
  }

  @NonNull
  public static BottomSheetMultiPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetMultiPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding the library maps to it;
    // attachToRoot decides whether root becomes the parent or only provides layout parameters.
    return ViewDataBinding.<BottomSheetMultiPaymentOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_multi_payment_options, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMultiPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload below, which inflates without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetMultiPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater cannot turn the root element's layout_ attributes into
    // layout parameters, so the container the caller later adds the view to decides them.
    return ViewDataBinding.<BottomSheetMultiPaymentOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_multi_payment_options, null, false, component);
  }

  public static BottomSheetMultiPaymentOptionsBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated instead of creating a new one; the view is
    // expected to come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetMultiPaymentOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library choose the matching binding class for the view; the
    // cast narrows the base type it returns.
    return (BottomSheetMultiPaymentOptionsBinding)bind(component, view, R.layout.bottom_sheet_multi_payment_options);
  }
}

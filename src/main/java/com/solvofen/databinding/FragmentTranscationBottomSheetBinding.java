/*
 * Gives typed, non-null access to the thirteen id-bearing views of the
 * fragment_transcation_bottom_sheet layout: two status animations, a failure view, status and
 * transaction-id texts, a failure panel and four order buttons. Subclasses fill the final fields
 * once, from the constructor. The static inflate and bind overloads all resolve to that single
 * layout id through ViewDataBinding. Two concrete subclasses in this package extend it with
 * identical view mappings, so callers should rely on the fields declared here rather than on a
 * specific subclass.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class FragmentTranscationBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTransFailed;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final LottieAnimationView ivTrailStatusSuccess;

  /**
   * Declared as plain View, so callers get only View methods here without a cast, unlike the two
   * LottieAnimationView status fields.
   */
  @NonNull
  public final View ivTransStatusFailure;

  @NonNull
  public final LottieAnimationView ivTransStatusSuccess;

  @NonNull
  public final AppCompatButton orderCancel;

  @NonNull
  public final AppCompatButton orderChangeMethod;

  @NonNull
  public final AppCompatButton orderPlayNow;

  @NonNull
  public final AppCompatButton orderTryAgain;

  @NonNull
  public final RelativeLayout successStatus;

  @NonNull
  public final MaterialTextView transFailedText;

  @NonNull
  public final MaterialTextView transactionId;

  @NonNull
  public final MaterialTextView transctionStatus;

  /**
   * Arguments must come in exactly this order. Several share a type (four AppCompatButton, three
   * MaterialTextView, two ConstraintLayout, two LottieAnimationView), so a swapped pair would
   * still compile but bind the wrong views.
   */
  public FragmentTranscationBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTransFailed, ConstraintLayout constraintLayout15,
      LottieAnimationView ivTrailStatusSuccess, View ivTransStatusFailure,
      LottieAnimationView ivTransStatusSuccess, AppCompatButton orderCancel,
      AppCompatButton orderChangeMethod, AppCompatButton orderPlayNow, AppCompatButton orderTryAgain,
      RelativeLayout successStatus, MaterialTextView transFailedText,
      MaterialTextView transactionId, MaterialTextView transctionStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTransFailed = clTransFailed;
    this.constraintLayout15 = constraintLayout15;
    this.ivTrailStatusSuccess = ivTrailStatusSuccess;
    this.ivTransStatusFailure = ivTransStatusFailure;
    this.ivTransStatusSuccess = ivTransStatusSuccess;
    this.orderCancel = orderCancel;
    this.orderChangeMethod = orderChangeMethod;
    this.orderPlayNow = orderPlayNow;
    this.orderTryAgain = orderTryAgain;
    this.successStatus = successStatus;
    this.transFailedText = transFailedText;
    this.transactionId = transactionId;
    this.transctionStatus = transctionStatus;
  }

  /**
   * Same as the four-argument overload with the default component. attachToRoot false leaves the
   * view outside root, which then only supplies layout parameters.
   */
  @NonNull
  public static FragmentTranscationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTranscationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTranscationBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_transcation_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTranscationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTranscationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root has no parent and no parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentTranscationBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_transcation_bottom_sheet, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_transcation_bottom_sheet instead of inflating
   * again.
   */
  public static FragmentTranscationBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranscationBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTranscationBottomSheetBinding)bind(component, view, R.layout.fragment_transcation_bottom_sheet);
  }
}

/*
 * Gives typed access to five views of the bottom_sheet_ad_failed layout: a ConstraintLayout, an
 * ImageView and three TextViews. Instances come from inflate, which creates the view tree, or from
 * bind, which wraps an existing root. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that carry the
 * layout id.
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

import com.solvofen.R;

/**
 * Subclassed by BottomSheetAdFailedBindingImpl and BottomSheetAdFailedBindingArImpl, which both
 * fill these fields from the same five ids.
 */
public abstract class BottomSheetAdFailedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTryAgainContent;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final TextView tvAdHeader;

  @NonNull
  public final TextView tvSubHeader;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * The fields are final and assigned once here in the given order, and nothing checks them for
   * null.
   */
  protected BottomSheetAdFailedBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTryAgainContent, ImageView ivAdClose, TextView tvAdHeader, TextView tvSubHeader, TextView tvTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTryAgainContent = clTryAgainContent;
    this.ivAdClose = ivAdClose;
    this.tvAdHeader = tvAdHeader;
    this.tvSubHeader = tvSubHeader;
    this.tvTryAgain = tvTryAgain;
  }

  @NonNull
  public static BottomSheetAdFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetAdFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, while false only uses root for layout
    // params.
    return ViewDataBinding.<BottomSheetAdFailedBinding>inflateInternal(inflater, R.layout.bottom_sheet_ad_failed, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAdFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetAdFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root stays detached until the caller adds it.
    return ViewDataBinding.<BottomSheetAdFailedBinding>inflateInternal(inflater, R.layout.bottom_sheet_ad_failed, null, false, component);
  }

  public static BottomSheetAdFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetAdFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, so the view must be the root of a
    // bottom_sheet_ad_failed tree.
    return (BottomSheetAdFailedBinding)bind(component, view, R.layout.bottom_sheet_ad_failed);
  }
}

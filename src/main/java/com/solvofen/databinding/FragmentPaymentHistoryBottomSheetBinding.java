/*
 * Exposes the views of the payment history bottom sheet and the static factories for that layout.
 * There are eight view fields: two image views, a shapeable poster image, a RecyclerView and four
 * text views. The fields are final and set once by the protected constructor from views a subclass
 * has already found, so they stay the same for the life of the binding. Each inflate overload
 * reaches inflateInternal with R.layout.fragment_payment_history_bottom_sheet, and bind attaches
 * to an existing root. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import com.solvofen.R;

public abstract class FragmentPaymentHistoryBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoinImages;

  @NonNull
  public final ImageView ivSubscriptionImage;

  /**
   * A Material ShapeableImageView rather than a plain ImageView, so its shape can be set on it
   * directly.
   */
  @NonNull
  public final ShapeableImageView posterImage;

  /**
   * This binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvPaymentDetails;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the casts in FragmentPaymentHistoryBottomSheetBindingImpl, which
   * passes the views from slots 1 to 8 in this order. A swap would assign a view to the wrong
   * field.
   */
  protected FragmentPaymentHistoryBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCoinImages, ImageView ivSubscriptionImage, ShapeableImageView posterImage, RecyclerView rvPaymentDetails, TextView tvDateTime, TextView tvPrice, TextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoinImages = ivCoinImages;
    this.ivSubscriptionImage = ivSubscriptionImage;
    this.posterImage = posterImage;
    this.rvPaymentDetails = rvPaymentDetails;
    this.tvDateTime = tvDateTime;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentPaymentHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPaymentHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters. With true, the inflated
    // root is also added to the parent.
    return ViewDataBinding.<FragmentPaymentHistoryBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_payment_history_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPaymentHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout parameters are not applied until it is added
    // to a container.
    return ViewDataBinding.<FragmentPaymentHistoryBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_payment_history_bottom_sheet, null, false, component);
  }

  public static FragmentPaymentHistoryBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPaymentHistoryBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already on this layout root, or creates one for
    // fragment_payment_history_bottom_sheet.
    return (FragmentPaymentHistoryBottomSheetBinding)bind(component, view, R.layout.fragment_payment_history_bottom_sheet);
  }
}

/*
 * Wraps the thirteen id-carrying views of bottom_sheet_guest_user_payment_info and provides static
 * inflate and bind factories for that layout. Among those views are two Material text input
 * layouts, two text input fields, a country selection row and a submit button. New view trees come
 * from ViewDataBinding.inflateInternal, and existing ones go through the inherited bind helper;
 * each is passed the layout id and a binding component. Overloads without a component argument use
 * DataBindingUtil's default, while the deprecated ones accept a component. The fields are final
 * and assigned only in the constructor.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvofen.R;

public abstract class BottomSheetGuestUserPaymentInfoBinding extends ViewDataBinding {
  @NonNull
  public final View icLine;

  @NonNull
  public final ImageView ivFlagIcon;

  @NonNull
  public final ImageView ivTelevision;

  @NonNull
  public final ConstraintLayout loginEditSection;

  @NonNull
  public final TextInputLayout mtilLoginEmail;

  @NonNull
  public final TextInputLayout mtilLoginPhone;

  @NonNull
  public final ConstraintLayout selectCountry;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextInputEditText userEmail;

  @NonNull
  public final TextInputEditText userPhone;

  /**
   * The parameters follow field order, and several share a type: two ImageViews, two
   * ConstraintLayouts, two TextInputLayouts, three TextViews and two TextInputEditTexts. A
   * reordered call therefore still compiles but binds the wrong views.
   */
  public BottomSheetGuestUserPaymentInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View icLine, ImageView ivFlagIcon, ImageView ivTelevision,
      ConstraintLayout loginEditSection, TextInputLayout mtilLoginEmail,
      TextInputLayout mtilLoginPhone, ConstraintLayout selectCountry, AppCompatButton submit,
      TextView tvCountryCode, TextView txtDescription, TextView txtTitle,
      TextInputEditText userEmail, TextInputEditText userPhone) {
    // _localFieldCount passes straight to the runtime unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.icLine = icLine;
    this.ivFlagIcon = ivFlagIcon;
    this.ivTelevision = ivTelevision;
    this.loginEditSection = loginEditSection;
    this.mtilLoginEmail = mtilLoginEmail;
    this.mtilLoginPhone = mtilLoginPhone;
    this.selectCountry = selectCountry;
    this.submit = submit;
    this.tvCountryCode = tvCountryCode;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.userEmail = userEmail;
    this.userPhone = userPhone;
  }

  @NonNull
  public static BottomSheetGuestUserPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so most callers need only the inflater, parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetGuestUserPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetGuestUserPaymentInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_guest_user_payment_info, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetGuestUserPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the detached form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetGuestUserPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot return an unattached tree, so the caller must place the
    // root view of the returned binding itself.
    return ViewDataBinding.<BottomSheetGuestUserPaymentInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_guest_user_payment_info, null, false, component);
  }

  public static BottomSheetGuestUserPaymentInfoBinding bind(@NonNull View view) {
    // Use this for a tree already inflated from this layout; no views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetGuestUserPaymentInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding built for the view, and the cast narrows the general
    // return type.
    return (BottomSheetGuestUserPaymentInfoBinding)bind(component, view, R.layout.bottom_sheet_guest_user_payment_info);
  }
}

/*
 * Holds typed references to six views of the fragment_razorpay layout: two TextViews, two
 * ImageViews, a RelativeLayout and a ConstraintLayout. Its static factories inflate that layout or
 * bind a view already inflated from it. All paths reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_razorpay. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() into the four-argument forms.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public abstract class FragmentRazorpayBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonPayPaytm;

  @NonNull
  public final ImageView paytmImageView;

  @NonNull
  public final RelativeLayout paytmPay;

  /**
   * The field name is kept exactly as written, and it must match the view id the binding was built
   * from.
   */
  @NonNull
  public final ImageView selectedPaytmHighlght;

  @NonNull
  public final ConstraintLayout tvPaytmCard;

  @NonNull
  public final TextView tvPaytmNotes;

  /**
   * Two pairs of parameters share a type: paytmImageView and selectedPaytmHighlght, and
   * buttonPayPaytm and tvPaytmNotes. Swapping either pair still compiles but stores the wrong
   * view, so the parameter order must match the caller's argument order.
   */
  public FragmentRazorpayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonPayPaytm, ImageView paytmImageView, RelativeLayout paytmPay,
      ImageView selectedPaytmHighlght, ConstraintLayout tvPaytmCard, TextView tvPaytmNotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPayPaytm = buttonPayPaytm;
    this.paytmImageView = paytmImageView;
    this.paytmPay = paytmPay;
    this.selectedPaytmHighlght = selectedPaytmHighlght;
    this.tvPaytmCard = tvPaytmCard;
    this.tvPaytmNotes = tvPaytmNotes;
  }

  @NonNull
  public static FragmentRazorpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root. The root ViewGroup still
    // supplies the layout params either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRazorpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id straight through, so any binding object returned has been built for
    // fragment_razorpay views.
    return ViewDataBinding.<FragmentRazorpayBinding>inflateInternal(inflater, R.layout.fragment_razorpay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRazorpayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRazorpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRazorpayBinding>inflateInternal(inflater, R.layout.fragment_razorpay, null, false, component);
  }

  /**
   * The view passed in must be the root of a fragment_razorpay inflation for the lookup to
   * succeed.
   */
  public static FragmentRazorpayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRazorpayBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit cast relies on bind returning the binding built for fragment_razorpay.
    return (FragmentRazorpayBinding)bind(component, view, R.layout.fragment_razorpay);
  }
}

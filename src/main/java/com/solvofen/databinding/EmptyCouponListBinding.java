/*
 * Gives typed access to the empty_coupon_list layout: a button, an image and two text views.
 * Static factories either inflate this layout or wrap a view already inflated from it. Overloads
 * without a component fill in DataBindingUtil's default component and hand off to the overload
 * that takes one. That overload passes the layout id to ViewDataBinding.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * EmptyListLayoutBinding has the same four fields but is tied to empty_list_layout; a view
 * inflated from one layout must be bound with that layout's class.
 */
public abstract class EmptyCouponListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnEmptyAll;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final MaterialTextView tvEmptyText;

  @NonNull
  public final MaterialTextView tvEmptyTitle;

  /**
   * Keeps the four views a subclass passes in; the other arguments go to ViewDataBinding
   * unchanged.
   */
  public EmptyCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnEmptyAll, ImageView ivEmpty, MaterialTextView tvEmptyText,
      MaterialTextView tvEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmptyAll = btnEmptyAll;
    this.ivEmpty = ivEmpty;
    this.tvEmptyText = tvEmptyText;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @NonNull
  public static EmptyCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<EmptyCouponListBinding>inflateInternal(inflater, R.layout.empty_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<EmptyCouponListBinding>inflateInternal(inflater, R.layout.empty_coupon_list, null, false, component);
  }

  public static EmptyCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout id to ViewDataBinding.bind, then casts the result.
    return (EmptyCouponListBinding)bind(component, view, R.layout.empty_coupon_list);
  }
}

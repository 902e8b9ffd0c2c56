/*
 * Holds typed references to the two buttons and two text views of the remove bottom sheet layout
 * and offers static ways to obtain them. A view tree can be inflated from
 * R.layout.layout_remove_bottom_sheet or an existing one can be bound; the overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which
 * call into ViewDataBinding. The fields are final and set once by the constructor, which a
 * concrete subclass calls with the views it found.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class LayoutRemoveBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final MaterialTextView materialTextView1;

  @NonNull
  public final MaterialTextView materialTextView2;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observed fields; the
   * four views are stored unchanged.
   */
  public LayoutRemoveBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnOk,
      MaterialTextView materialTextView1, MaterialTextView materialTextView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.materialTextView1 = materialTextView1;
    this.materialTextView2 = materialTextView2;
  }

  @NonNull
  public static LayoutRemoveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gets the default component and forwards; the target accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutRemoveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_remove_bottom_sheet under root, attaching only when attachToRoot is true,
    // and casts via the type argument.
    return ViewDataBinding.<LayoutRemoveBottomSheetBinding>inflateInternal(inflater, R.layout.layout_remove_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRemoveBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutRemoveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated view is left detached for the caller to add.
    return ViewDataBinding.<LayoutRemoveBottomSheetBinding>inflateInternal(inflater, R.layout.layout_remove_bottom_sheet, null, false, component);
  }

  public static LayoutRemoveBottomSheetBinding bind(@NonNull View view) {
    // Binds an existing view tree rather than inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutRemoveBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind map the given view, and the cast assumes the binding
    // it returns is for this layout.
    return (LayoutRemoveBottomSheetBinding)bind(component, view, R.layout.layout_remove_bottom_sheet);
  }
}

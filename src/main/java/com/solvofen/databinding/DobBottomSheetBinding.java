/*
 * Gives typed access to the dob_bottom_sheet layout: a DatePicker, cancel and OK buttons, and the
 * ConstraintLayout that holds them. Static factories either inflate this layout or wrap a view
 * already inflated from it. Overloads without a component fill in DataBindingUtil's default
 * component and hand off to the overload that takes one, which passes the layout id to
 * ViewDataBinding.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public abstract class DobBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final AppCompatButton dobCancel;

  @NonNull
  public final AppCompatButton dobOk;

  /**
   * In DobBottomSheetBindingImpl this is the layout's root view, not a child.
   */
  @NonNull
  public final ConstraintLayout viewParentDob;

  /**
   * Stores the four views a subclass has found; the first three arguments go to ViewDataBinding
   * unchanged.
   */
  public DobBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, AppCompatButton dobCancel, AppCompatButton dobOk,
      ConstraintLayout viewParentDob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.dobCancel = dobCancel;
    this.dobOk = dobOk;
    this.viewParentDob = viewParentDob;
  }

  @NonNull
  public static DobBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DobBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DobBottomSheetBinding>inflateInternal(inflater, R.layout.dob_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DobBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DobBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<DobBottomSheetBinding>inflateInternal(inflater, R.layout.dob_bottom_sheet, null, false, component);
  }

  public static DobBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DobBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from dob_bottom_sheet.
    return (DobBottomSheetBinding)bind(component, view, R.layout.dob_bottom_sheet);
  }
}

/*
 * Gives typed access to the four views of the common bottom-sheet layout: two buttons, a text view
 * and a plain view. Static inflate and bind factories serve R.layout.layout_common_bottom_sheet.
 * The factories without a component pass DataBindingUtil's default one to the deprecated
 * overloads, which call ViewDataBinding's inflateInternal or bind with the layout id.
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

public abstract class LayoutCommonBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final View lineView;

  @NonNull
  public final MaterialTextView materialTextView2;

  /**
   * Views are taken by position and kept in final fields, so the subclass that calls this must
   * keep the order btnCancel, btnOk, lineView, materialTextView2.
   */
  public LayoutCommonBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnOk, View lineView,
      MaterialTextView materialTextView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.lineView = lineView;
    this.materialTextView2 = materialTextView2;
  }

  @NonNull
  public static LayoutCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonBottomSheetBinding>inflateInternal(inflater, R.layout.layout_common_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller adds the returned root view to a
    // container.
    return ViewDataBinding.<LayoutCommonBottomSheetBinding>inflateInternal(inflater, R.layout.layout_common_bottom_sheet, null, false, component);
  }

  public static LayoutCommonBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout, since the layout id decides which
    // binding class is built.
    return (LayoutCommonBottomSheetBinding)bind(component, view, R.layout.layout_common_bottom_sheet);
  }
}

/*
 * Exposes the gender sheet's views as final fields and builds the binding from a LayoutInflater or
 * an existing view. Inflate overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated Object-component versions,
 * which call inflateInternal with R.layout.gender_bottom_sheet. The bind overloads do the same
 * through ViewDataBinding.bind. The subclass constructor casts the mapped views and passes them to
 * the protected constructor here.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Binding for gender_bottom_sheet: the three gender choices with cancel and OK.
 */
public abstract class GenderBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView genderCancel;

  @NonNull
  public final RadioButton genderFemale;

  @NonNull
  public final RadioButton genderMale;

  @NonNull
  public final MaterialTextView genderOk;

  @NonNull
  public final RadioButton genderOthers;

  /**
   * The view parameters are stored as given, in a fixed order the subclass must follow: cancel,
   * female, male, OK, others.
   */
  protected GenderBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView genderCancel, RadioButton genderFemale, RadioButton genderMale, MaterialTextView genderOk, RadioButton genderOthers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderCancel = genderCancel;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.genderOk = genderOk;
    this.genderOthers = genderOthers;
  }

  @NonNull
  public static GenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenderBottomSheetBinding>inflateInternal(inflater, R.layout.gender_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static GenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result has no parent layout parameters until it is added to
    // a view group.
    return ViewDataBinding.<GenderBottomSheetBinding>inflateInternal(inflater, R.layout.gender_bottom_sheet, null, false, component);
  }

  public static GenderBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GenderBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the gender_bottom_sheet binding tied to view and casts it to this type.
    return (GenderBottomSheetBinding)bind(component, view, R.layout.gender_bottom_sheet);
  }
}

/*
 * Exposes the profile-picture sheet's five id-tagged views as public final fields and gives typed
 * inflate and bind entry points for sheet_select_profile_picture. The protected constructor takes
 * the views in a fixed order: materialTextView28, then camera, delete and gallery, then the
 * ConstraintLayout. It stores each one, so a subclass must pass them in that order. The overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * Object-typed overloads. Those end in ViewDataBinding.inflateInternal or bind with this layout
 * id.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Binding for sheet_select_profile_picture: the picture source sheet (gallery, camera, remove).
 */
public abstract class SheetSelectProfilePictureBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView materialTextView28;

  @NonNull
  public final MaterialTextView selectCamera;

  @NonNull
  public final MaterialTextView selectDelete;

  @NonNull
  public final MaterialTextView selectGallery;

  @NonNull
  public final ConstraintLayout viewParentSelectProfile;

  /**
   * _localFieldCount is how many observable fields the superclass tracks;
   * SheetSelectProfilePictureBindingImpl passes 0 because it observes none.
   */
  protected SheetSelectProfilePictureBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView materialTextView28, MaterialTextView selectCamera, MaterialTextView selectDelete, MaterialTextView selectGallery, ConstraintLayout viewParentSelectProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.materialTextView28 = materialTextView28;
    this.selectCamera = selectCamera;
    this.selectDelete = selectDelete;
    this.selectGallery = selectGallery;
    this.viewParentSelectProfile = viewParentSelectProfile;
  }

  @NonNull
  public static SheetSelectProfilePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds app-wide, possibly null; it is
    // forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SheetSelectProfilePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A root with attachToRoot false only lends layout params; with true, the inflated sheet is
    // added to it.
    return ViewDataBinding.<SheetSelectProfilePictureBinding>inflateInternal(inflater, R.layout.sheet_select_profile_picture, root, attachToRoot, component);
  }

  @NonNull
  public static SheetSelectProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SheetSelectProfilePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The sheet is inflated with no parent and left detached, so no parent layout params apply to
    // its root.
    return ViewDataBinding.<SheetSelectProfilePictureBinding>inflateInternal(inflater, R.layout.sheet_select_profile_picture, null, false, component);
  }

  public static SheetSelectProfilePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SheetSelectProfilePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding the superclass bind builds, and the cast assumes the
    // view came from sheet_select_profile_picture.
    return (SheetSelectProfilePictureBinding)bind(component, view, R.layout.sheet_select_profile_picture);
  }
}

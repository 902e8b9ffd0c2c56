/*
 * Holds typed references to the four id-carrying views of fragment_home_promo: the back-press
 * image, the toolbar title text, a radio group and a radio button. A caller gets an instance from
 * an inflate overload, or from bind on an existing root. Each path fills in the default binding
 * component when none is passed and ends in ViewDataBinding with R.layout.fragment_home_promo. The
 * fields are assigned once in the constructor and are final.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Binding for fragment_home_promo: the toolbar and the radio group that picks the promo list.
 */
public abstract class FragmentHomePromoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RadioButton promos;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * The arguments are stored in the order received. The subclass passes them in the order of its
   * casts, so adding a view means changing both constructors.
   */
  protected FragmentHomePromoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBackPress, RadioButton promos, RadioGroup radioGroup, MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackPress = ivBackPress;
    this.promos = promos;
    this.radioGroup = radioGroup;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentHomePromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null when the app has not set one, and passes it on
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomePromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is not null, it supplies the layout params for the inflated root. attachToRoot
    // decides whether the inflated root is also added to root.
    return ViewDataBinding.<FragmentHomePromoBinding>inflateInternal(inflater, R.layout.fragment_home_promo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomePromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomePromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must attach
    // it.
    return ViewDataBinding.<FragmentHomePromoBinding>inflateInternal(inflater, R.layout.fragment_home_promo, null, false, component);
  }

  public static FragmentHomePromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomePromoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_home_promo, since the layout id selects the
    // binding to build.
    return (FragmentHomePromoBinding)bind(component, view, R.layout.fragment_home_promo);
  }
}

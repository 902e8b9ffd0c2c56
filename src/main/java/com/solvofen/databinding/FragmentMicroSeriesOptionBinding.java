/*
 * Exposes five typed views of fragment_micro_series_option — a divider typed as View, three
 * LinearLayouts and a TextView — together with static inflate and bind factories. All four inflate
 * overloads reach ViewDataBinding.inflateInternal with that layout id. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). A subclass supplies each view in
 * parameter order, choosing the matching slot of its bindings array for each one.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Holds the id-bearing views of fragment_micro_series_option. The fields are set once in the constructor and
 * are never null afterwards.
 */
public abstract class FragmentMicroSeriesOptionBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so code that needs a specific widget class has to cast it.
   */
  @NonNull
  public final View qualityDivider;

  @NonNull
  public final LinearLayout qualityLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout subTitleLayout;

  @NonNull
  public final TextView subtitleTxt;

  /**
   * Argument order matters here: qualityLayout, shareLayout and subTitleLayout share one type, so
   * swapping them still compiles but binds the wrong views.
   */
  public FragmentMicroSeriesOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View qualityDivider,
      LinearLayout qualityLayout,
      LinearLayout shareLayout,
      LinearLayout subTitleLayout,
      TextView subtitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qualityDivider = qualityDivider;
    this.qualityLayout = qualityLayout;
    this.shareLayout = shareLayout;
    this.subTitleLayout = subTitleLayout;
    this.subtitleTxt = subtitleTxt;
  }

  @NonNull
  public static FragmentMicroSeriesOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component read at call time; that component may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMicroSeriesOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<FragmentMicroSeriesOptionBinding>inflateInternal(inflater, R.layout.fragment_micro_series_option, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMicroSeriesOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument form below, which inflates without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMicroSeriesOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout attributes produce no LayoutParams until the view is
    // added somewhere.
    return ViewDataBinding.<FragmentMicroSeriesOptionBinding>inflateInternal(inflater, R.layout.fragment_micro_series_option, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_micro_series_option layout.
   */
  public static FragmentMicroSeriesOptionBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMicroSeriesOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to the view, or creates one; the cast relies on the
    // layout id given here.
    return (FragmentMicroSeriesOptionBinding)bind(component, view, R.layout.fragment_micro_series_option);
  }
}

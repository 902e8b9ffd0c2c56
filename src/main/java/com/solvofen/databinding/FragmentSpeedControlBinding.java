/*
 * Holds typed references to the views of the speed-control layout and offers static factories that
 * produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_speed_control, and each bind overload ends in ViewDataBinding.bind with the
 * same id. Overloads without a component fill in DataBindingUtil.getDefaultComponent(). The fields
 * are final and are set once by the constructor, which a subclass calls after it has located the
 * views.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;
import com.mivavik.reeliesdrama.utils.AdMarkerSeekBar;

/**
 * Binding class for layout {@code fragment_speed_control.xml}.
 */
@SuppressWarnings("unused")
public abstract class FragmentSpeedControlBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton fiveSelector;

  @NonNull
  public final RadioButton fourSelector;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RadioButton normalSelector;

  @NonNull
  public final RadioButton oneSelector;

  @NonNull
  public final LinearLayout progressHolder;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final HorizontalScrollView selectorLayout;

  @NonNull
  public final RadioButton sixSelector;

  @NonNull
  public final RelativeLayout speedControlView;

  @NonNull
  public final ConstraintLayout speedDetails;

  @NonNull
  public final ImageView speedMinusBtn;

  @NonNull
  public final ImageView speedMinusPlus;

  /**
   * Typed as AdMarkerSeekBar, so the matching view in the layout must be that class or a subclass,
   * or the cast in the implementation fails when it is built.
   */
  @NonNull
  public final AdMarkerSeekBar speedSeekBar;

  @NonNull
  public final RadioButton twoSelector;

  /**
   * Parameters follow the field names in alphabetical order, not layout order, so a subclass must
   * pass each view into its matching position. The fields are final and never reassigned.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public FragmentSpeedControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton fiveSelector, RadioButton fourSelector, TextView headerTitle,
      RadioButton normalSelector, RadioButton oneSelector, LinearLayout progressHolder,
      RadioGroup radioGroup, HorizontalScrollView selectorLayout, RadioButton sixSelector,
      RelativeLayout speedControlView, ConstraintLayout speedDetails, ImageView speedMinusBtn,
      ImageView speedMinusPlus, AdMarkerSeekBar speedSeekBar, RadioButton twoSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiveSelector = fiveSelector;
    this.fourSelector = fourSelector;
    this.headerTitle = headerTitle;
    this.normalSelector = normalSelector;
    this.oneSelector = oneSelector;
    this.progressHolder = progressHolder;
    this.radioGroup = radioGroup;
    this.selectorLayout = selectorLayout;
    this.sixSelector = sixSelector;
    this.speedControlView = speedControlView;
    this.speedDetails = speedDetails;
    this.speedMinusBtn = speedMinusBtn;
    this.speedMinusPlus = speedMinusPlus;
    this.speedSeekBar = speedSeekBar;
    this.twoSelector = twoSelector;
  }

  /**
   * Inflates with the default component. A null root means no parent supplies layout parameters,
   * and attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static FragmentSpeedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to build for fragment_speed_control.
    return ViewDataBinding.<FragmentSpeedControlBinding>inflateInternal(inflater, R.layout.fragment_speed_control, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the overload below passes a null parent and false for attaching, so the
   * caller must add the root view itself.
   */
  @NonNull
  public static FragmentSpeedControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSpeedControlBinding>inflateInternal(inflater, R.layout.fragment_speed_control, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component; the view is expected to be the
   * root of fragment_speed_control.
   */
  public static FragmentSpeedControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because the lookup is keyed by this class's own layout id.
    return (FragmentSpeedControlBinding)bind(component, view, R.layout.fragment_speed_control);
  }
}

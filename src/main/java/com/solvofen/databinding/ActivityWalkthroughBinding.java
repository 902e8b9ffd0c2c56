/*
 * Gives typed access to the views of the activity_walkthrough layout, each held in a final,
 * non-null field that the constructor sets once. Callers get an instance by inflating that layout
 * through an inflate overload, all of which end in ViewDataBinding.inflateInternal with
 * R.layout.activity_walkthrough, or by wrapping an already inflated root with bind. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to their
 * deprecated counterparts.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityWalkthroughBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  /**
   * Nothing in this class links these dots to walkthroughPager; the two are only held side by
   * side.
   */
  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final MaterialTextView textDescription;

  @NonNull
  public final MaterialTextView textDescription2;

  /**
   * An androidx ViewPager, which shows pages only once a PagerAdapter has been set on it.
   */
  @NonNull
  public final ViewPager walkthroughPager;

  /**
   * Views arrive by position and several share a type (three ImageViews, two MaterialTextViews),
   * so reordering parameters still compiles but swaps fields; the subclass's argument order must
   * follow this list.
   */
  public ActivityWalkthroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView6, ImageView imageView7, ImageView imageView8, DotsIndicator indicator,
      AppCompatButton loginButton, MaterialTextView textDescription,
      MaterialTextView textDescription2, ViewPager walkthroughPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.indicator = indicator;
    this.loginButton = loginButton;
    this.textDescription = textDescription;
    this.textDescription2 = textDescription2;
    this.walkthroughPager = walkthroughPager;
  }

  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalkthroughBinding>inflateInternal(inflater, R.layout.activity_walkthrough, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent container: the returned root is detached and must be added or set as content by
    // the caller.
    return ViewDataBinding.<ActivityWalkthroughBinding>inflateInternal(inflater, R.layout.activity_walkthrough, null, false, component);
  }

  /**
   * view should be the root of an already inflated activity_walkthrough layout.
   */
  public static ActivityWalkthroughBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalkthroughBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalkthroughBinding)bind(component, view, R.layout.activity_walkthrough);
  }
}

/*
 * Gives typed access to the single ViewPager2 of R.layout.fragment_micro_promo_tab, and provides
 * static ways to create or look up an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() at call time, so a default component must already be set
 * if it is to apply. A subclass calls the constructor with the pager it has already found.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solvofen.R;

/**
 * Binding for fragment_micro_promo_tab: one vertical pager of promo reels.
 */
public abstract class FragmentMicroPromoTabBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so the pager reference can't be swapped for the life of
   * the binding.
   */
  @NonNull
  public final ViewPager2 microPromoViewPager;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass shown
   * passes 0.
   */
  protected FragmentMicroPromoTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 microPromoViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.microPromoViewPager = microPromoViewPager;
  }

  @NonNull
  public static FragmentMicroPromoTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is read when this is called, so a later setDefaultComponent affects
    // only later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMicroPromoTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters for the new view.
    return ViewDataBinding.<FragmentMicroPromoTabBinding>inflateInternal(inflater, R.layout.fragment_micro_promo_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMicroPromoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMicroPromoTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes get no LayoutParams until the
    // caller adds the view to a container.
    return ViewDataBinding.<FragmentMicroPromoTabBinding>inflateInternal(inflater, R.layout.fragment_micro_promo_tab, null, false, component);
  }

  public static FragmentMicroPromoTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMicroPromoTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_micro_promo_tab; the call returns the
    // binding already on that view or makes one.
    return (FragmentMicroPromoTabBinding)bind(component, view, R.layout.fragment_micro_promo_tab);
  }
}

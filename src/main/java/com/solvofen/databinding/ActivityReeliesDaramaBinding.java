/*
 * Gives typed access to a progress bar, a frame layout and a ViewPager2 from the
 * activity_reelies_darama layout. Callers get an instance from inflate, which creates the views,
 * or from bind, which wraps an already inflated root. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that hold the layout
 * id.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Holds the id-bearing views of activity_reelies_darama. The fields are set once in the constructor and
 * are never null afterwards.
 */
public abstract class ActivityReeliesDaramaBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bufferProgress;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewPager2 reelsFragmentViewPager;

  /**
   * Arguments are stored without checks, so the non-null promise depends on the caller passing
   * real views in this order. _localFieldCount goes to ViewDataBinding to size its tracking of
   * observed fields.
   */
  public ActivityReeliesDaramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bufferProgress,
      FrameLayout frameLayout,
      ViewPager2 reelsFragmentViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bufferProgress = bufferProgress;
    this.frameLayout = frameLayout;
    this.reelsFragmentViewPager = reelsFragmentViewPager;
  }

  @NonNull
  public static ActivityReeliesDaramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReeliesDaramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the library creates for it.
    // With attachToRoot true, the new view is also added to root.
    return ViewDataBinding.<ActivityReeliesDaramaBinding>inflateInternal(inflater, R.layout.activity_reelies_darama, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReeliesDaramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReeliesDaramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached, for the caller to
    // add.
    return ViewDataBinding.<ActivityReeliesDaramaBinding>inflateInternal(inflater, R.layout.activity_reelies_darama, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_reelies_darama layout.
   */
  public static ActivityReeliesDaramaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReeliesDaramaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReeliesDaramaBinding)bind(component, view, R.layout.activity_reelies_darama);
  }
}

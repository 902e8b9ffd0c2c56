/*
 * Gives typed inflate and bind entry points for the toast_episode_unlocked layout. Every path ends
 * in ViewDataBinding.inflateInternal or bind with that layout id, and the result is cast to
 * ToastEpisodeUnlockedBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it as an Object. The
 * class declares no view fields; its constructor forwards the component, root and local field
 * count to the superclass.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public abstract class ToastEpisodeUnlockedBinding extends ViewDataBinding {
  protected ToastEpisodeUnlockedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ToastEpisodeUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params and the toast view
    // stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ToastEpisodeUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToastEpisodeUnlockedBinding>inflateInternal(inflater, R.layout.toast_episode_unlocked, root, attachToRoot, component);
  }

  @NonNull
  public static ToastEpisodeUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ToastEpisodeUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view comes back detached and takes no layout params from a
    // parent.
    return ViewDataBinding.<ToastEpisodeUnlockedBinding>inflateInternal(inflater, R.layout.toast_episode_unlocked, null, false, component);
  }

  public static ToastEpisodeUnlockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ToastEpisodeUnlockedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the superclass bind creates; the cast assumes the view
    // was inflated from toast_episode_unlocked.
    return (ToastEpisodeUnlockedBinding)bind(component, view, R.layout.toast_episode_unlocked);
  }
}

/*
 * Exposes the single LinearLayout root of activity_player_settings. It is obtained either by
 * inflating that layout through the static inflate methods or by wrapping an existing tree with
 * bind. Every path ends in the base class, keyed on this layout's resource ID.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public abstract class ActivityPlayerSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * With no other views bound, the constructor only passes the base-class arguments through and
   * keeps the root.
   */
  public ActivityPlayerSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static ActivityPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under the optional parent with the default binding component, attaching only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerSettingsBinding>inflateInternal(inflater, R.layout.activity_player_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root itself.
   */
  @NonNull
  public static ActivityPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerSettingsBinding>inflateInternal(inflater, R.layout.activity_player_settings, null, false, component);
  }

  public static ActivityPlayerSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_player_settings tree, since the cast assumes a
   * binding for that layout.
   */
  @Deprecated
  public static ActivityPlayerSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayerSettingsBinding)bind(component, view, R.layout.activity_player_settings);
  }
}

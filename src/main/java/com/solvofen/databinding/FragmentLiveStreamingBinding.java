/*
 * Holds the four view handles of the live streaming screen, including the nested empty-list
 * binding, and the static factories that create a binding for the fragment_live_streaming layout.
 * The overloads without a component fetch DataBindingUtil's default and forward it. As a result,
 * every inflate ends in inflateInternal and every bind ends in the inherited bind with the layout
 * id.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solvofen.R;

/**
 * Binding for fragment_live_streaming. emptyView is the included empty_list_layout binding.
 */
public abstract class FragmentLiveStreamingBinding extends ViewDataBinding {
  @NonNull
  public final EmptyListLayoutBinding emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvStreaming;

  @NonNull
  public final ShimmerFrameLayout shimmerLive;

  /**
   * The fields are final and set once here. FragmentLiveStreamingBindingImpl passes 1 as
   * _localFieldCount and takes each view from the slot array that mapBindings filled.
   */
  protected FragmentLiveStreamingBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyListLayoutBinding emptyView, ImageView ivBackPress, RecyclerView rvStreaming, ShimmerFrameLayout shimmerLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.rvStreaming = rvStreaming;
    this.shimmerLive = shimmerLive;
  }

  @NonNull
  public static FragmentLiveStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the type
    // parameter only fixes the return type.
    return ViewDataBinding.<FragmentLiveStreamingBinding>inflateInternal(inflater, R.layout.fragment_live_streaming, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveStreamingBinding>inflateInternal(inflater, R.layout.fragment_live_streaming, null, false, component);
  }

  /**
   * Meant for the root view of an already inflated fragment_live_streaming layout. The default
   * component is whichever one was set on DataBindingUtil, if any.
   */
  public static FragmentLiveStreamingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLiveStreamingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveStreamingBinding)bind(component, view, R.layout.fragment_live_streaming);
  }
}

/*
 * Holds the three views of the streaming layout, emptyData, rvStreaming and shimmered, and
 * provides factories that inflate or bind fragment_streaming. Inflate overloads lead into
 * ViewDataBinding.inflateInternal and bind overloads into ViewDataBinding.bind. When no component
 * is given, DataBindingUtil.getDefaultComponent() is filled in. The constructor only stores
 * references that a subclass has already found.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solvofen.R;

/**
 * Binding class for layout {@code fragment_streaming.xml}.
 */
@SuppressWarnings("unused")
public abstract class FragmentStreamingBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View emptyData;

  @NonNull
  public final RecyclerView rvStreaming;

  @NonNull
  public final ShimmerFrameLayout shimmered;

  public FragmentStreamingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyData, RecyclerView rvStreaming, ShimmerFrameLayout shimmered) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyData = emptyData;
    this.rvStreaming = rvStreaming;
    this.shimmered = shimmered;
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot decides whether the result is
   * added to it.
   */
  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStreamingBinding>inflateInternal(inflater, R.layout.fragment_streaming, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller places the root view.
   */
  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStreamingBinding>inflateInternal(inflater, R.layout.fragment_streaming, null, false, component);
  }

  /**
   * Expects the root view of fragment_streaming and uses the default component.
   */
  public static FragmentStreamingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStreamingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because the lookup is keyed by this class's layout id.
    return (FragmentStreamingBinding)bind(component, view, R.layout.fragment_streaming);
  }
}

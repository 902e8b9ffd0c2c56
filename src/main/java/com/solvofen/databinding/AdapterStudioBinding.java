/*
 * Declares the seven view references of the adapter_studio layout and the static ways to obtain a
 * binding for it. A subclass hands the views to the constructor, which stores them in final public
 * fields. The component-free inflate and bind overloads add DataBindingUtil's default component
 * and forward to overloads that pass R.layout.adapter_studio to the library.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class AdapterStudioBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final CardView cvFollowStudio;

  @NonNull
  public final ShapeableImageView ivBackground;

  /**
   * Although its name starts with iv, this field is a TextView.
   */
  @NonNull
  public final TextView ivStudioFollowerCount;

  @NonNull
  public final ImageView ivStudioImage;

  @NonNull
  public final MaterialTextView tvFollowingInfo;

  @NonNull
  public final TextView tvStudioName;

  /**
   * The views are taken in field-name order, and AdapterStudioBindingImpl supplies 0 for
   * _localFieldCount.
   */
  public AdapterStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardView, CardView cvFollowStudio, ShapeableImageView ivBackground,
      TextView ivStudioFollowerCount, ImageView ivStudioImage, MaterialTextView tvFollowingInfo,
      TextView tvStudioName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cvFollowStudio = cvFollowStudio;
    this.ivBackground = ivBackground;
    this.ivStudioFollowerCount = ivStudioFollowerCount;
    this.ivStudioImage = ivStudioImage;
    this.tvFollowingInfo = tvFollowingInfo;
    this.tvStudioName = tvStudioName;
  }

  @NonNull
  public static AdapterStudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the component overload inflates with null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This adds only the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view joins root. With false, a non-null root only provides
    // layout parameters.
    return ViewDataBinding.<AdapterStudioBinding>inflateInternal(inflater, R.layout.adapter_studio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view without parent layout
    // parameters.
    return ViewDataBinding.<AdapterStudioBinding>inflateInternal(inflater, R.layout.adapter_studio, null, false, component);
  }

  public static AdapterStudioBinding bind(@NonNull View view) {
    // This falls through to the component overload with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding made for adapter_studio.
    return (AdapterStudioBinding)bind(component, view, R.layout.adapter_studio);
  }
}

/*
 * Declares the view fields of the rating layout and the static calls that produce a binding for
 * it. Each inflate or bind overload without a component fetches DataBindingUtil's default
 * component and forwards to its deprecated twin. That twin asks ViewDataBinding to inflate or bind
 * R.layout.layout_micro_rating. The concrete subclass built there fills the seven final fields
 * through the protected constructor.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Binding for layout_micro_rating: the star bar, the optional feedback box and the rate
 * button.
 */
public abstract class LayoutMicroRatingBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnRate;

  /**
   * This field is null when the inflated tree has no view with this id, so check it before use.
   * The same holds for parentComments and userFeedback.
   */
  @Nullable
  public final ImageView ivEditComments;

  @NonNull
  public final ImageView ivRatingClose;

  @Nullable
  public final ConstraintLayout parentComments;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView tvSubmitRate;

  @Nullable
  public final AppCompatEditText userFeedback;

  /**
   * The view parameters are stored exactly as given. A subclass such as
   * LayoutMicroRatingBindingImpl must therefore pass them in this order, or the fields will hold
   * the wrong views.
   */
  protected LayoutMicroRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView btnRate, ImageView ivEditComments, ImageView ivRatingClose, ConstraintLayout parentComments, RatingBar rating, TextView tvSubmitRate, AppCompatEditText userFeedback) {
    // _localFieldCount sizes the superclass's table of observed fields; the shown subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRate = btnRate;
    this.ivEditComments = ivEditComments;
    this.ivRatingClose = ivRatingClose;
    this.parentComments = parentComments;
    this.rating = rating;
    this.tvSubmitRate = tvSubmitRate;
    this.userFeedback = userFeedback;
  }

  @NonNull
  public static LayoutMicroRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout parameters. When it is true, the
    // new view is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutMicroRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMicroRatingBinding>inflateInternal(inflater, R.layout.layout_micro_rating, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMicroRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout attributes are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutMicroRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutMicroRatingBinding>inflateInternal(inflater, R.layout.layout_micro_rating, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The view should be the root of this layout, because the
   * deprecated overload casts the result to this type.
   */
  public static LayoutMicroRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutMicroRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for this view belongs to layout_micro_rating; any
    // other binding type throws ClassCastException.
    return (LayoutMicroRatingBinding)bind(component, view, R.layout.layout_micro_rating);
  }
}

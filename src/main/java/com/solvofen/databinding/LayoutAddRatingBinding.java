/*
 * Holds typed references to the views of the add-rating layout: a rating bar, an editable text
 * field, several text views, close, edit and title icons, and two card views with their labels.
 * Static factories either inflate R.layout.layout_add_rating or attach to an existing view tree.
 * Each factory ends in ViewDataBinding's inflateInternal or bind with that layout id, and the
 * overloads without a component use DataBindingUtil's default one. Fields are final and assigned
 * once in the constructor, so a binding always refers to the views of one inflation.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solvofen.R;

public abstract class LayoutAddRatingBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnRate;

  @NonNull
  public final CardView btnRateStatic;

  @NonNull
  public final MaterialCardView cvParent;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerComments;

  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView ivEditComments;

  @NonNull
  public final ImageView ivRatingClose;

  @NonNull
  public final ImageView ivTitleImage;

  @NonNull
  public final RelativeLayout mtilComments;

  @NonNull
  public final ConstraintLayout parentComments;

  /**
   * A standard RatingBar, whose current value comes from getRating as a float.
   */
  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvDummyHeader;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final TextView tvRatingAction;

  @NonNull
  public final TextView tvSubmitRate;

  @NonNull
  public final TextView tvSubmitRateStatic;

  /**
   * An editable text field, where getText returns an Editable holding whatever the user typed,
   * possibly empty.
   */
  @NonNull
  public final AppCompatEditText userFeedback;

  /**
   * Takes twenty view arguments by position and stores them as given. The subclass must pass them
   * in exactly this order, so reordering the parameters means reordering its casts too.
   */
  public LayoutAddRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnRate, CardView btnRateStatic, MaterialCardView cvParent, View dividerComments,
      View dummyView, ImageView ivEditComments, ImageView ivRatingClose, ImageView ivTitleImage,
      RelativeLayout mtilComments, ConstraintLayout parentComments, RatingBar rating, TextView textView,
      TextView textView5, TextView textView6, TextView tvDummyHeader, TextView tvMovieName,
      TextView tvRatingAction, TextView tvSubmitRate, TextView tvSubmitRateStatic,
      AppCompatEditText userFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRate = btnRate;
    this.btnRateStatic = btnRateStatic;
    this.cvParent = cvParent;
    this.dividerComments = dividerComments;
    this.dummyView = dummyView;
    this.ivEditComments = ivEditComments;
    this.ivRatingClose = ivRatingClose;
    this.ivTitleImage = ivTitleImage;
    this.mtilComments = mtilComments;
    this.parentComments = parentComments;
    this.rating = rating;
    this.textView = textView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvDummyHeader = tvDummyHeader;
    this.tvMovieName = tvMovieName;
    this.tvRatingAction = tvRatingAction;
    this.tvSubmitRate = tvSubmitRate;
    this.tvSubmitRateStatic = tvSubmitRateStatic;
    this.userFeedback = userFeedback;
  }

  @NonNull
  public static LayoutAddRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, and root and attachToRoot go straight through to
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddRatingBinding>inflateInternal(inflater, R.layout.layout_add_rating, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet in any
    // container.
    return ViewDataBinding.<LayoutAddRatingBinding>inflateInternal(inflater, R.layout.layout_add_rating, null, false, component);
  }

  public static LayoutAddRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is built for this layout id, so the view must come from this layout.
    return (LayoutAddRatingBinding)bind(component, view, R.layout.layout_add_rating);
  }
}

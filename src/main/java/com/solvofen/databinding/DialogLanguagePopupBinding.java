/*
 * Gives typed access to the views of the dialog_language_popup layout: a title, a divider, a
 * progress bar, a RecyclerView for the language list, and a text view for when there are no
 * languages. Static factories either inflate the layout or wrap a view already inflated from it.
 * Overloads without a component fill in DataBindingUtil's default component and hand off to the
 * overload that takes one.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class DialogLanguagePopupBinding extends ViewDataBinding {
  /**
   * Typed as a plain View because the binding only needs the base type for this divider.
   */
  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLanguageList;

  @NonNull
  public final MaterialTextView tvDialogTitle;

  @NonNull
  public final MaterialTextView tvNoLanguages;

  /**
   * Stores the five views a subclass has found; the first three arguments go to ViewDataBinding
   * unchanged.
   */
  public DialogLanguagePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerTitle, ProgressBar progressBar, RecyclerView rvLanguageList,
      MaterialTextView tvDialogTitle, MaterialTextView tvNoLanguages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerTitle = dividerTitle;
    this.progressBar = progressBar;
    this.rvLanguageList = rvLanguageList;
    this.tvDialogTitle = tvDialogTitle;
    this.tvNoLanguages = tvNoLanguages;
  }

  @NonNull
  public static DialogLanguagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLanguagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout id, root and attachToRoot to ViewDataBinding.inflateInternal and returns
    // its result typed as this binding.
    return ViewDataBinding.<DialogLanguagePopupBinding>inflateInternal(inflater, R.layout.dialog_language_popup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLanguagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLanguagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach; the caller must add the returned root to a container itself.
    return ViewDataBinding.<DialogLanguagePopupBinding>inflateInternal(inflater, R.layout.dialog_language_popup, null, false, component);
  }

  public static DialogLanguagePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLanguagePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout id to ViewDataBinding.bind and casts the result.
    return (DialogLanguagePopupBinding)bind(component, view, R.layout.dialog_language_popup);
  }
}

/*
 * Describes a sign-up form as one object with a typed reference to each of its views: a scrolling
 * area, a back button, name, email and phone input fields, a country picker row with a flag and a
 * code, and a submit button. The static inflate and bind overloads create this object from the
 * layout resource or attach it to an existing view tree. The data binding library returns the
 * concrete subclass, which passes every view to the constructor. Fields are final, so the same
 * view objects stay in place for the life of the binding.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Abstract, so instances come only from the factories below, which return the subclass that
 * resolves each view.
 */
public abstract class ActivitySignUpNewBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appCompatImageView2;

  @NonNull
  public final ImageView ivFlagIcon;

  @NonNull
  public final MaterialTextView materialTextView29;

  @NonNull
  public final TextInputLayout mtilUserFirstName;

  @NonNull
  public final TextInputLayout mtrlUserEmail;

  @NonNull
  public final TextInputLayout mtrlUserPhone;

  @NonNull
  public final TextInputEditText newUserName;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ConstraintLayout selectCountry;

  @NonNull
  public final ImageView signupBackButton;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final ConstraintLayout txtParent;

  @NonNull
  public final TextInputEditText userNewEmail;

  @NonNull
  public final TextInputEditText userNewPhone;

  @NonNull
  public final AppCompatButton userSignupBtn;

  /**
   * Stores each view argument in the field of the same name; callers must keep this exact
   * parameter order because several arguments share a type, such as three TextInputLayout values.
   */
  public ActivitySignUpNewBaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appCompatImageView2, ImageView ivFlagIcon,
      MaterialTextView materialTextView29, TextInputLayout mtilUserFirstName,
      TextInputLayout mtrlUserEmail, TextInputLayout mtrlUserPhone, TextInputEditText newUserName,
      ScrollView scrollView2, ConstraintLayout selectCountry, ImageView signupBackButton,
      TextView tvCountryCode, ConstraintLayout txtParent, TextInputEditText userNewEmail,
      TextInputEditText userNewPhone, AppCompatButton userSignupBtn) {
    // Sets up the base class first, keeping the root view and component that the later binding
    // calls use.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.ivFlagIcon = ivFlagIcon;
    this.materialTextView29 = materialTextView29;
    this.mtilUserFirstName = mtilUserFirstName;
    this.mtrlUserEmail = mtrlUserEmail;
    this.mtrlUserPhone = mtrlUserPhone;
    this.newUserName = newUserName;
    this.scrollView2 = scrollView2;
    this.selectCountry = selectCountry;
    this.signupBackButton = signupBackButton;
    this.tvCountryCode = tvCountryCode;
    this.txtParent = txtParent;
    this.userNewEmail = userNewEmail;
    this.userNewPhone = userNewPhone;
    this.userSignupBtn = userSignupBtn;
  }

  @NonNull
  public static ActivitySignUpNewBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that never set one still get a binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignUpNewBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false keeps it detached and uses root only for
    // layout parameters when root is not null.
    return ViewDataBinding.<ActivitySignUpNewBaseViewBinding>inflateInternal(inflater, R.layout.activity_sign_up_new_base_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpNewBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned tree is detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignUpNewBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean nothing is attached here.
    return ViewDataBinding.<ActivitySignUpNewBaseViewBinding>inflateInternal(inflater, R.layout.activity_sign_up_new_base_view, null, false, component);
  }

  public static ActivitySignUpNewBaseViewBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout rather than creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpNewBaseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general binding that the base class looks up by layout id to this type.
    return (ActivitySignUpNewBaseViewBinding)bind(component, view, R.layout.activity_sign_up_new_base_view);
  }
}

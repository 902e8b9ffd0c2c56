/*
 * Holds one typed, final reference for each view of the fragment_profile_base_view layout that
 * callers need, so they reach each widget through a field instead of looking it up by id. The
 * static inflate and bind methods are the only ways in: each hands the layout resource to
 * ViewDataBinding, which builds the concrete subclass and passes the located views into the
 * constructor. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one. Every field is set once in the constructor
 * and cannot change afterwards.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Abstract because the subclass FragmentProfileBaseViewBindingImpl finds the views and implements
 * the rebind methods, while this class only stores the views and exposes the entry points.
 */
public abstract class FragmentProfileBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final AppCompatButton deleteProfile;

  @NonNull
  public final TextInputEditText editAge;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editFirstname;

  @NonNull
  public final TextInputEditText editGender;

  @NonNull
  public final TextInputEditText editMobileNo;

  @NonNull
  public final MaterialTextView expiryDate;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivFlagIcon;

  @NonNull
  public final TextInputLayout mtilEditAge;

  @NonNull
  public final TextInputLayout mtilEditEmail;

  @NonNull
  public final TextInputLayout mtilEditGender;

  @NonNull
  public final TextInputLayout mtilEditMobileNumber;

  @NonNull
  public final TextInputLayout mtilName;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final AppCompatButton saveProfile;

  /**
   * In FragmentProfileBaseViewBindingImpl this is slot 0 of the bindings array, which is the root
   * view of the layout.
   */
  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final ConstraintLayout selectCountry;

  @NonNull
  public final ImageView selectPicture;

  @NonNull
  public final ConstraintLayout suscriptionSection;

  @NonNull
  public final MaterialTextView titleName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final MaterialTextView tvCurrentPlan;

  /**
   * Typed as an ImageView, so only image and view methods are available on it, not text setters.
   */
  @NonNull
  public final ImageView tvEditDob;

  @NonNull
  public final MaterialTextView tvEditGender;

  @NonNull
  public final MaterialTextView tvExpiryDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final MaterialTextView userMobileNumber;

  @NonNull
  public final MaterialTextView userName;

  @NonNull
  public final View view17;

  /**
   * Receives every view already found and cast by the subclass, in exactly this parameter order.
   * Several parameters share a type, for example five TextInputEditText in a row, so a swapped
   * argument still compiles but binds the wrong widget. _localFieldCount goes unchanged to
   * ViewDataBinding, and FragmentProfileBaseViewBindingImpl passes 0.
   */
  public FragmentProfileBaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ConstraintLayout clProfile, ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout8, AppCompatButton deleteProfile,
      TextInputEditText editAge, TextInputEditText editEmail, TextInputEditText editFirstname,
      TextInputEditText editGender, TextInputEditText editMobileNo, MaterialTextView expiryDate,
      ImageView ivBackPress, ImageView ivFlagIcon, TextInputLayout mtilEditAge,
      TextInputLayout mtilEditEmail, TextInputLayout mtilEditGender,
      TextInputLayout mtilEditMobileNumber, TextInputLayout mtilName, ImageView profileImage,
      AppCompatButton saveProfile, ScrollView scrollView3, ConstraintLayout selectCountry,
      ImageView selectPicture, ConstraintLayout suscriptionSection, MaterialTextView titleName,
      Toolbar toolbar, MaterialTextView toolbarTitle, TextView tvCountryCode,
      MaterialTextView tvCurrentPlan, ImageView tvEditDob, MaterialTextView tvEditGender,
      MaterialTextView tvExpiryDate, TextView tvPrice, MaterialTextView userMobileNumber,
      MaterialTextView userName, View view17) {
    // Java requires the super call first, so the base binding records the component and root
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.clProfile = clProfile;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout8 = constraintLayout8;
    this.deleteProfile = deleteProfile;
    this.editAge = editAge;
    this.editEmail = editEmail;
    this.editFirstname = editFirstname;
    this.editGender = editGender;
    this.editMobileNo = editMobileNo;
    this.expiryDate = expiryDate;
    this.ivBackPress = ivBackPress;
    this.ivFlagIcon = ivFlagIcon;
    this.mtilEditAge = mtilEditAge;
    this.mtilEditEmail = mtilEditEmail;
    this.mtilEditGender = mtilEditGender;
    this.mtilEditMobileNumber = mtilEditMobileNumber;
    this.mtilName = mtilName;
    this.profileImage = profileImage;
    this.saveProfile = saveProfile;
    this.scrollView3 = scrollView3;
    this.selectCountry = selectCountry;
    this.selectPicture = selectPicture;
    this.suscriptionSection = suscriptionSection;
    this.titleName = titleName;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCountryCode = tvCountryCode;
    this.tvCurrentPlan = tvCurrentPlan;
    this.tvEditDob = tvEditDob;
    this.tvEditGender = tvEditGender;
    this.tvExpiryDate = tvExpiryDate;
    this.tvPrice = tvPrice;
    this.userMobileNumber = userMobileNumber;
    this.userName = userName;
    this.view17 = view17;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With a null root no parent layout
   * params are applied. The default component is looked up here on each call.
   */
  @NonNull
  public static FragmentProfileBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_profile_base_view and returns the binding that
    // was created for it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentProfileBaseViewBinding>inflateInternal(inflater, R.layout.fragment_profile_base_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view to a container
   * itself.
   */
  @NonNull
  public static FragmentProfileBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the view is never attached here, whatever container the caller
    // later uses.
    return ViewDataBinding.<FragmentProfileBaseViewBinding>inflateInternal(inflater, R.layout.fragment_profile_base_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new tree. The
   * view passed must be the layout's root.
   */
  public static FragmentProfileBaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBaseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind method is checked against this layout id, and the cast is needed because it
    // returns a general ViewDataBinding.
    return (FragmentProfileBaseViewBinding)bind(component, view, R.layout.fragment_profile_base_view);
  }
}

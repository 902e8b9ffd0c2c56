package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.views.customview.SwitchButton;

/**
 * Holds one final reference per view with an id in R.layout.fragment_edit_profile_view. There are
 * no included layouts and no variables.
 */
public abstract class FragmentEditProfileViewBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ConstraintLayout clProfile;

    /**
     * Field divider5 maps to id divider_5.
     */
    @NonNull
    public final View divider5;

    @NonNull
    public final View dividerMovies;

    @NonNull
    public final View dividerPlay;

    @NonNull
    public final View dividerPreview;

    @NonNull
    public final View dividerRate;

    @NonNull
    public final LinearLayout editNameLayout;

    @NonNull
    public final ImageView editProfileImage;

    @NonNull
    public final ImageView editSelectPicture;

    @NonNull
    public final LinearLayout editUploadProfile;

    @NonNull
    public final ImageView ivBackPress;

    @NonNull
    public final LinearLayout llConfirm;

    @NonNull
    public final TextView maturityTxt;

    @NonNull
    public final ConstraintLayout pinLayer;

    @NonNull
    public final ConstraintLayout playLayer;

    @NonNull
    public final ConstraintLayout previewLayer;

    @NonNull
    public final ConstraintLayout ratingLayer;

    /**
     * swPin, swPlay and swPreview must stay SwitchButton in the layout, or the cast in the Impl
     * constructor throws ClassCastException at inflation.
     */
    @NonNull
    public final SwitchButton swPin;

    @NonNull
    public final SwitchButton swPlay;

    @NonNull
    public final SwitchButton swPreview;

    /**
     * Unlike the other sw fields, swRate is a plain ImageView, so SwitchButton calls on it do not
     * compile.
     */
    @NonNull
    public final ImageView swRate;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MaterialTextView toolbarTitle;

    @NonNull
    public final MaterialTextView tvPinSetting;

    @NonNull
    public final MaterialTextView tvPlaySetting;

    @NonNull
    public final MaterialTextView tvPreviewSetting;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final MaterialTextView tvRatingSetting;

    @NonNull
    public final TextView tvRemove;

    /**
     * userName is a TextInputEditText, so its text is read as an Editable and may be empty but not
     * null.
     */
    @NonNull
    public final TextInputEditText userName;

    /**
     * The argument order must match the casts in the Impl constructor. Neighbours of the same
     * type, such as the five View dividers or the four ConstraintLayout layers, could be swapped
     * without a compile error.
     */
    public FragmentEditProfileViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, ImageView background,
        ConstraintLayout clProfile, View divider5, View dividerMovies, View dividerPlay,
        View dividerPreview, View dividerRate, LinearLayout editNameLayout,
        ImageView editProfileImage, ImageView editSelectPicture, LinearLayout editUploadProfile,
        ImageView ivBackPress, LinearLayout llConfirm, TextView maturityTxt,
        ConstraintLayout pinLayer, ConstraintLayout playLayer, ConstraintLayout previewLayer,
        ConstraintLayout ratingLayer, SwitchButton swPin, SwitchButton swPlay,
        SwitchButton swPreview, ImageView swRate, Toolbar toolbar, MaterialTextView toolbarTitle,
        MaterialTextView tvPinSetting, MaterialTextView tvPlaySetting,
        MaterialTextView tvPreviewSetting, TextView tvPrice, MaterialTextView tvRatingSetting,
        TextView tvRemove, TextInputEditText userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.background = background;
        this.clProfile = clProfile;
        this.divider5 = divider5;
        this.dividerMovies = dividerMovies;
        this.dividerPlay = dividerPlay;
        this.dividerPreview = dividerPreview;
        this.dividerRate = dividerRate;
        this.editNameLayout = editNameLayout;
        this.editProfileImage = editProfileImage;
        this.editSelectPicture = editSelectPicture;
        this.editUploadProfile = editUploadProfile;
        this.ivBackPress = ivBackPress;
        this.llConfirm = llConfirm;
        this.maturityTxt = maturityTxt;
        this.pinLayer = pinLayer;
        this.playLayer = playLayer;
        this.previewLayer = previewLayer;
        this.ratingLayer = ratingLayer;
        this.swPin = swPin;
        this.swPlay = swPlay;
        this.swPreview = swPreview;
        this.swRate = swRate;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvPinSetting = tvPinSetting;
        this.tvPlaySetting = tvPlaySetting;
        this.tvPreviewSetting = tvPreviewSetting;
        this.tvPrice = tvPrice;
        this.tvRatingSetting = tvRatingSetting;
        this.tvRemove = tvRemove;
        this.userName = userName;
    }

    @NonNull
    public static FragmentEditProfileViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so both forms inflate the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding framework.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The root of the inflated hierarchy.
     * @param attachToRoot true to attach and inflate the View to the root ViewGroup.
     * @param component The DataBindingComponent to use with this binding.
     * @return The inflated binding.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentEditProfileViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root. With false, root only supplies layout
        // params.
        return ViewDataBinding.<FragmentEditProfileViewBinding>inflateInternal(inflater, R.layout.fragment_edit_profile_view, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEditProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding framework.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param component The DataBindingComponent to use with this binding.
     * @return The inflated binding.
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentEditProfileViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view has no layout params until it is added.
        return ViewDataBinding.<FragmentEditProfileViewBinding>inflateInternal(inflater, R.layout.fragment_edit_profile_view, null, false, component);
    }

    public static FragmentEditProfileViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding framework.
     *
     * @param view The view for which the binding is inflated.
     * @param component The DataBindingComponent to use with this binding.
     * @return The inflated binding.
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentEditProfileViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of R.layout.fragment_edit_profile_view, since the binding is
        // looked up by that layout id.
        return (FragmentEditProfileViewBinding)bind(component, view, R.layout.fragment_edit_profile_view);
    }
}

package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.solvofen.R;

/**
 * Holds one final reference to each view with an id in R.layout.fragment_offlinedownload_bottom,
 * the download quality picker.
 */
public abstract class FragmentOfflinedownloadBottomBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout defaultCheckboxViewgroup;

    @NonNull
    public final MaterialButton offdownloadButton;

    @Nullable
    public final CheckBox offdownloadChoosedefault;

    @NonNull
    public final RecyclerView rvOfflinedownloads;

    public FragmentOfflinedownloadBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout defaultCheckboxViewgroup, MaterialButton offdownloadButton,
        CheckBox offdownloadChoosedefault, RecyclerView rvOfflinedownloads) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultCheckboxViewgroup = defaultCheckboxViewgroup;
        this.offdownloadButton = offdownloadButton;
        this.offdownloadChoosedefault = offdownloadChoosedefault;
        this.rvOfflinedownloads = rvOfflinedownloads;
    }

    @NonNull
    public static FragmentOfflinedownloadBottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static FragmentOfflinedownloadBottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOfflinedownloadBottomBinding>inflateInternal(inflater, R.layout.fragment_offlinedownload_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOfflinedownloadBottomBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentOfflinedownloadBottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentOfflinedownloadBottomBinding>inflateInternal(inflater, R.layout.fragment_offlinedownload_bottom, null, false, component);
    }

    public static FragmentOfflinedownloadBottomBinding bind(@NonNull View view) {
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
    public static FragmentOfflinedownloadBottomBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOfflinedownloadBottomBinding)bind(component, view, R.layout.fragment_offlinedownload_bottom);
    }
}

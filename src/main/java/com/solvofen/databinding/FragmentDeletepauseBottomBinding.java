package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.solvofen.R;

/**
 * Holds one final reference to each view with an id in R.layout.fragment_deletepause_bottom: the
 * pause/delete rows (select_quality) and the delete confirmation (select_cancel_delete).
 */
public abstract class FragmentDeletepauseBottomBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout disablePauseChange;

    @NonNull
    public final MaterialButton offdownloadCancelButton;

    @NonNull
    public final MaterialButton offdownloadDeleteButton;

    @NonNull
    public final TextView offdownloadTitle;

    @NonNull
    public final LinearLayout selectCancelDelete;

    @NonNull
    public final TextView selectDeleteDownload;

    @NonNull
    public final LinearLayout selectQuality;

    @NonNull
    public final TextView tvOffdownloadPause;

    public FragmentDeletepauseBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout disablePauseChange, MaterialButton offdownloadCancelButton,
        MaterialButton offdownloadDeleteButton, TextView offdownloadTitle,
        LinearLayout selectCancelDelete, TextView selectDeleteDownload, LinearLayout selectQuality,
        TextView tvOffdownloadPause) {
        super(_bindingComponent, _root, _localFieldCount);
        this.disablePauseChange = disablePauseChange;
        this.offdownloadCancelButton = offdownloadCancelButton;
        this.offdownloadDeleteButton = offdownloadDeleteButton;
        this.offdownloadTitle = offdownloadTitle;
        this.selectCancelDelete = selectCancelDelete;
        this.selectDeleteDownload = selectDeleteDownload;
        this.selectQuality = selectQuality;
        this.tvOffdownloadPause = tvOffdownloadPause;
    }

    @NonNull
    public static FragmentDeletepauseBottomBinding inflate(@NonNull LayoutInflater inflater,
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
    public static FragmentDeletepauseBottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeletepauseBottomBinding>inflateInternal(inflater, R.layout.fragment_deletepause_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDeletepauseBottomBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentDeletepauseBottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentDeletepauseBottomBinding>inflateInternal(inflater, R.layout.fragment_deletepause_bottom, null, false, component);
    }

    public static FragmentDeletepauseBottomBinding bind(@NonNull View view) {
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
    public static FragmentDeletepauseBottomBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDeletepauseBottomBinding)bind(component, view, R.layout.fragment_deletepause_bottom);
    }
}

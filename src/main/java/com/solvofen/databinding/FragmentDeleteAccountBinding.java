/*
 * Declares the abstract binding for the delete-account layout. It holds twelve final fields for
 * the app bar, toolbar, header, buttons, text views and an included empty-list binding. Static
 * factories either inflate R.layout.fragment_delete_account or bind an existing view. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads, which go into ViewDataBinding to return the concrete binding.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatButton btnOk;
    /**
     * This is a nested binding object, not a View, so its views are reached through its own
     * fields.
     */
    @NonNull
    public final EmptyListLayoutBinding emptyView;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final ImageView ivBackPress;
    @NonNull
    public final AppCompatButton llBuy;
    @NonNull
    public final LinearLayout llDeleteLayout;
    @NonNull
    public final TextView noteTitle;
    @NonNull
    public final TextView titleTxt;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialTextView toolbarTitle;
    @NonNull
    public final View viewHeader;

    /**
     * The view arguments are positional, so callers must pass them in exactly this order.
     * _localFieldCount sizes the base class's table of observed fields.
     */
    public FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, AppCompatButton btnOk, EmptyListLayoutBinding emptyView,
        TextView headerTitle, ImageView ivBackPress, AppCompatButton llBuy,
        LinearLayout llDeleteLayout, TextView noteTitle, TextView titleTxt, Toolbar toolbar,
        MaterialTextView toolbarTitle, View viewHeader) {
        // The base class is set up first, and then each argument is stored once into its final
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnOk = btnOk;
        this.emptyView = emptyView;
        this.headerTitle = headerTitle;
        this.ivBackPress = ivBackPress;
        this.llBuy = llBuy;
        this.llDeleteLayout = llDeleteLayout;
        this.noteTitle = noteTitle;
        this.titleTxt = titleTxt;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewHeader = viewHeader;
    }

    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding built for it, cast to
        // this type.
        return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, null, false, component);
    }

    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root as well as returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, root, attachToRoot, component);
    }

    public static FragmentDeleteAccountBinding bind(@NonNull View view) {
        // Use this for a view that was inflated elsewhere, for example by a fragment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static FragmentDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_delete_account. The base bind
        // resolves the binding by that layout id and the view's tag.
        return (FragmentDeleteAccountBinding)bind(component, view, R.layout.fragment_delete_account);
    }
}

package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Holds one final reference to each view with an id in R.layout.fragment_downloads. The fields are
 * set once in the constructor and never reassigned.
 */
public abstract class FragmentDownloadsBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * This is the binding of the included empty_list_layout rather than a plain View, so its child
     * views are reached through that binding's own fields.
     */
    @NonNull
    public final EmptyListLayoutBinding emptyView;

    @NonNull
    public final ImageView ivBackPress;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ShimmerFrameLayout offlineShimmer;

    @NonNull
    public final RecyclerView rvDownloads;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MaterialTextView toolbarDelete;

    @NonNull
    public final MaterialTextView toolbarTitle;

    @NonNull
    public final MaterialTextView tvDownloadsSelect;

    @NonNull
    public final View viewHeader;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The Impl passes 1,
     * for emptyView.
     */
    public FragmentDownloadsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, EmptyListLayoutBinding emptyView,
        ImageView ivBackPress, ImageView ivDelete, ShimmerFrameLayout offlineShimmer,
        RecyclerView rvDownloads, Toolbar toolbar, MaterialTextView toolbarDelete,
        MaterialTextView toolbarTitle, MaterialTextView tvDownloadsSelect, View viewHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.emptyView = emptyView;
        this.ivBackPress = ivBackPress;
        this.ivDelete = ivDelete;
        this.offlineShimmer = offlineShimmer;
        this.rvDownloads = rvDownloads;
        this.toolbar = toolbar;
        this.toolbarDelete = toolbarDelete;
        this.toolbarTitle = toolbarTitle;
        this.tvDownloadsSelect = tvDownloadsSelect;
        this.viewHeader = viewHeader;
    }

    @NonNull
    public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so the short and long forms inflate the same way.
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
    public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout params and may be null.
        return ViewDataBinding.<FragmentDownloadsBinding>inflateInternal(inflater, R.layout.fragment_downloads, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the returned root view has no layout params until it is
        // added to a container.
        return ViewDataBinding.<FragmentDownloadsBinding>inflateInternal(inflater, R.layout.fragment_downloads, null, false, component);
    }

    public static FragmentDownloadsBinding bind(@NonNull View view) {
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
    public static FragmentDownloadsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of R.layout.fragment_downloads, because the binding
        // is looked up by that layout id before the cast.
        return (FragmentDownloadsBinding)bind(component, view, R.layout.fragment_downloads);
    }
}

/*
 * Declares the abstract binding for the dashboard layout, with 28 public final view references and
 * static factories. The factories either inflate R.layout.fragment_dashboard or bind a view that
 * is already inflated. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and calls its deprecated overload, which goes into
 * ViewDataBinding to build the concrete binding. That binding's constructor passes the mapped
 * views back here in a fixed parameter order.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.demono.AutoScrollViewPager;
import com.solvofen.R;
import com.mivavik.viewpagerdotsindicator.DotsIndicator;

/**
 * Callers reach views directly through these fields. Each field is assigned once in the
 * constructor and can't be reassigned.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView appLogo;
    @NonNull
    public final ConstraintLayout bannerParent;
    @NonNull
    public final AutoScrollViewPager bannerShocial;
    @NonNull
    public final ConstraintLayout clBannerEmptyData;
    /**
     * Typed as a plain View, so only generic View methods apply without a cast.
     */
    @NonNull
    public final View dumpSpaceHome;
    /**
     * In the subclass this RelativeLayout is also the parent that hosts the included empty-list
     * layout.
     */
    @NonNull
    public final RelativeLayout emptyShocial;
    /**
     * The indicator view type comes from an imported view-pager dots library.
     */
    @NonNull
    public final DotsIndicator indicatorBanner;
    @NonNull
    public final ConstraintLayout inviteHome;
    @NonNull
    public final ImageView inviteHomeClose;
    @NonNull
    public final ImageView inviteHomeImg;
    @NonNull
    public final TextView inviteHomeTxt;
    @NonNull
    public final ImageView ivBatchIcon;
    @NonNull
    public final ImageView ivLanguageSettings;
    @NonNull
    public final ImageView ivNotification;
    @NonNull
    public final RelativeLayout ivNotificationBell;
    @NonNull
    public final LinearLayout lyHome;
    @NonNull
    public final NestedScrollView parent;
    @NonNull
    public final ConstraintLayout profileButton;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final RelativeLayout profileSection;
    @NonNull
    public final RecyclerView rvContinous;
    @NonNull
    public final RecyclerView rvShocial;
    @NonNull
    public final RecyclerView rvSpecialScreen;
    @NonNull
    public final RecyclerView rvWatchList;
    @NonNull
    public final CardView searchTagFlicks;
    @NonNull
    public final ShimmerFrameLayout shimmerBanner;
    @NonNull
    public final ShimmerFrameLayout shocialShimmer;
    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount sizes the base class's table of observed fields, and the dashboard subclass
     * passes 0. The view arguments are positional, so callers must pass them in exactly this
     * order, or a view of a matching type lands in the wrong field.
     */
    public FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView appLogo, ConstraintLayout bannerParent, AutoScrollViewPager bannerShocial,
        ConstraintLayout clBannerEmptyData, View dumpSpaceHome, RelativeLayout emptyShocial,
        DotsIndicator indicatorBanner, ConstraintLayout inviteHome, ImageView inviteHomeClose,
        ImageView inviteHomeImg, TextView inviteHomeTxt, ImageView ivBatchIcon,
        ImageView ivLanguageSettings, ImageView ivNotification, RelativeLayout ivNotificationBell,
        LinearLayout lyHome, NestedScrollView parent, ConstraintLayout profileButton,
        ImageView profileImage, RelativeLayout profileSection, RecyclerView rvContinous,
        RecyclerView rvShocial, RecyclerView rvSpecialScreen, RecyclerView rvWatchList,
        CardView searchTagFlicks, ShimmerFrameLayout shimmerBanner,
        ShimmerFrameLayout shocialShimmer, Toolbar toolbar) {
        // The base constructor has to run before the fields are set, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.appLogo = appLogo;
        this.bannerParent = bannerParent;
        this.bannerShocial = bannerShocial;
        this.clBannerEmptyData = clBannerEmptyData;
        this.dumpSpaceHome = dumpSpaceHome;
        this.emptyShocial = emptyShocial;
        this.indicatorBanner = indicatorBanner;
        this.inviteHome = inviteHome;
        this.inviteHomeClose = inviteHomeClose;
        this.inviteHomeImg = inviteHomeImg;
        this.inviteHomeTxt = inviteHomeTxt;
        this.ivBatchIcon = ivBatchIcon;
        this.ivLanguageSettings = ivLanguageSettings;
        this.ivNotification = ivNotification;
        this.ivNotificationBell = ivNotificationBell;
        this.lyHome = lyHome;
        this.parent = parent;
        this.profileButton = profileButton;
        this.profileImage = profileImage;
        this.profileSection = profileSection;
        this.rvContinous = rvContinous;
        this.rvShocial = rvShocial;
        this.rvSpecialScreen = rvSpecialScreen;
        this.rvWatchList = rvWatchList;
        this.searchTagFlicks = searchTagFlicks;
        this.shimmerBanner = shimmerBanner;
        this.shocialShimmer = shocialShimmer;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding built for it, cast to
        // this type.
        return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root as well as returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same path as the two-argument form, but the caller supplies the parent, the attach
        // choice and the component.
        return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
    }

    public static FragmentDashboardBinding bind(@NonNull View view) {
        // Use this when the view came from somewhere other than these inflate methods, for example
        // a fragment that has already inflated it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_dashboard. The base bind resolves
        // the binding by that layout id and the view's tag.
        return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
    }
}

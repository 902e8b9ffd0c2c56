/*
 * Maps a laid-out view tree whose root is a ConstraintLayout onto the typed view fields of
 * FragmentShoDetailAboutBinding, with no variables or observable fields bound. The static id table
 * tells mapBindings which array slot each view lands in, and the private constructor casts those
 * slots into the superclass fields before marking the binding dirty. The dirty flag is the only
 * mutable state: invalidateAll sets it and asks for a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without writing to any view. All three take the instance lock around
 * the flag.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentShoDetailAboutBindingImpl extends FragmentShoDetailAboutBinding  {

    /**
     * There are no included layouts here, so null goes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Each id is keyed to its slot in the bindings array, and slot 0 is left for the root, so
        // the 21 ids fill slots 1 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back_press, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.header_story_plot_summary, 5);
        sViewsWithIds.put(R.id.tv_story_plot_summary, 6);
        sViewsWithIds.put(R.id.divider_1, 7);
        sViewsWithIds.put(R.id.tv_title_lead_star, 8);
        sViewsWithIds.put(R.id.rv_lead_stars, 9);
        sViewsWithIds.put(R.id.divider_3, 10);
        sViewsWithIds.put(R.id.header_sho_makers, 11);
        sViewsWithIds.put(R.id.rv_sho_makers, 12);
        sViewsWithIds.put(R.id.divider_2, 13);
        sViewsWithIds.put(R.id.header_sho_detail, 14);
        sViewsWithIds.put(R.id.rv_sho_series_basic_details, 15);
        sViewsWithIds.put(R.id.divider_4, 16);
        sViewsWithIds.put(R.id.ll_related_this_parent, 17);
        sViewsWithIds.put(R.id.title_header, 18);
        sViewsWithIds.put(R.id.tv_title, 19);
        sViewsWithIds.put(R.id.ic_more, 20);
        sViewsWithIds.put(R.id.rv_related_sho, 21);
    }

    /**
     * Maps the tree into 22 slots (root at 0 plus the 21 ids) before delegating, because
     * super(...) must receive the views as arguments.
     */
    public FragmentShoDetailAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentShoDetailAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so none is watched. The casts are
        // positional: each slot must match the superclass parameter in the same place, so
        // divider_1's slot 7 is the first View after the AppBarLayout from slot 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        // Slot 0 is the root found by mapBindings, and clearing its tag drops the marker that
        // lookup relied on.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later lookup from that view returns this object.
        setRootTag(root);
        // Sets one dirty bit so a first pass is scheduled even though there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the clear in executeBindings on another thread.
        synchronized(this) {
                // Replaces the all-ones start value with bit 0, the only bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones field initializer before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, since this class has no variable
        // fields to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered there is nothing to react to, so no field change
        // requests a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view property is set in this method.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

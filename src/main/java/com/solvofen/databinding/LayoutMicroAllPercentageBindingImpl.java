/*
 * Connects a view tree inflated from the all-percentage layout to the sixteen view fields of
 * LayoutMicroAllPercentageBinding. The static block gives each view id an array slot, mapBindings
 * fills a seventeen-slot array from the tree, and the private constructor casts slots 1 to 16 to
 * the superclass in that order. Nothing is data-bound, so the dirty flag only records that a
 * rebind was requested, and executeBindings just clears it.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class LayoutMicroAllPercentageBindingImpl extends LayoutMicroAllPercentageBinding {

    /**
     * Both tables are built once per class. sIncludes stays null because no binding layout is
     * included, and sViewsWithIds tells mapBindings which slot each id's view goes into.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the cast order in the private constructor. For example,
        // R.id.empty_view goes to slot 1, which is cast to View and passed as the first view
        // argument, and R.id.rv_comments_list goes to slot 9, which becomes the RecyclerView
        // argument.
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.iv_back_press, 2);
        sViewsWithIds.put(R.id.progress_five_start, 3);
        sViewsWithIds.put(R.id.progress_four_star, 4);
        sViewsWithIds.put(R.id.progress_one_star, 5);
        sViewsWithIds.put(R.id.progress_three_star, 6);
        sViewsWithIds.put(R.id.progress_two_star, 7);
        sViewsWithIds.put(R.id.rating, 8);
        sViewsWithIds.put(R.id.rv_comments_list, 9);
        sViewsWithIds.put(R.id.shimmer_comments, 10);
        sViewsWithIds.put(R.id.tv_five_star_rating, 11);
        sViewsWithIds.put(R.id.tv_four_star_rating, 12);
        sViewsWithIds.put(R.id.tv_one_star, 13);
        sViewsWithIds.put(R.id.tv_three_star, 14);
        sViewsWithIds.put(R.id.tv_total_audience_rating, 15);
        sViewsWithIds.put(R.id.tv_two_star_rating, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMicroAllPercentageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is slot 0 for the root plus the sixteen mapped ids. A slot number above 16
        // in the static block would not fit in this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutMicroAllPercentageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its widget type, so a view whose XML class differs makes this throw
        // ClassCastException. A mapped id that is absent from the inflated tree leaves its slot
        // null.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RatingBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            );
        // Slot 0 is the root. Its layout tag is cleared, and setRootTag then stores this binding
        // on the root so the binding can be found from the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, because invalidateAll
        // leaves 0x1 set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Connects the micro-series banner views to the binding fields, and there are no data expressions
 * to evaluate. A static id-to-slot table drives mapBindings over the inflated tree. The private
 * constructor casts each slot to its view type and passes the views to the parent in the parent's
 * parameter order. The root view is itself the banner ConstraintLayout, held as bannerParent from
 * slot 0.
 */
package com.solvofen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

public class HomePageMicroSeriesBannerBindingImpl extends HomePageMicroSeriesBannerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array, not the parent's parameter order. For
        // example, cv_play_triler takes slot 8, and the constructor passes that slot second, as
        // cvPlayTriler.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 1);
        sViewsWithIds.put(R.id.iv_studio_image, 2);
        sViewsWithIds.put(R.id.tv_stdio_name, 3);
        sViewsWithIds.put(R.id.name_section, 4);
        sViewsWithIds.put(R.id.movie_title_name, 5);
        sViewsWithIds.put(R.id.rl_movie_title_image, 6);
        sViewsWithIds.put(R.id.iv_movie_title_image, 7);
        sViewsWithIds.put(R.id.cv_play_triler, 8);
    }

    public HomePageMicroSeriesBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomePageMicroSeriesBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Here bannerParent is the root, so its tag is cleared directly; there is no separate root
        // field.
        this.bannerParent.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing. Every call returns true, whatever the id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

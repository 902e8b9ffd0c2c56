/*
 * Wires the add-rating layout's twenty-one views to binding fields. The layout has no data
 * expressions, so nothing is computed on rebind. A static table maps twenty view ids to array
 * slots, and mapBindings fills a 21-slot array from the inflated tree. The private constructor
 * casts each slot and passes the views to the parent in the parent's parameter order, keeping the
 * ConstraintLayout root from slot 0 itself. One dirty flag records only whether a rebind is
 * pending.
 */
package com.solvofen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

public class LayoutAddRatingBindingImpl extends LayoutAddRatingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of this table, not the parent's parameter order. For example,
        // btn_rate is slot 15, yet btnRate is the parent's first argument, so both places must
        // change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_rating_close, 1);
        sViewsWithIds.put(R.id.dummy_view, 2);
        sViewsWithIds.put(R.id.tv_dummy_header, 3);
        sViewsWithIds.put(R.id.tv_movie_name, 4);
        sViewsWithIds.put(R.id.tv_rating_action, 5);
        sViewsWithIds.put(R.id.rating, 6);
        sViewsWithIds.put(R.id.parent_comments, 7);
        sViewsWithIds.put(R.id.divider_comments, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.textView6, 11);
        sViewsWithIds.put(R.id.mtil_comments, 12);
        sViewsWithIds.put(R.id.user_feedback, 13);
        sViewsWithIds.put(R.id.iv_edit_comments, 14);
        sViewsWithIds.put(R.id.btn_rate, 15);
        sViewsWithIds.put(R.id.tv_submit_rate, 16);
        sViewsWithIds.put(R.id.btn_rate_static, 17);
        sViewsWithIds.put(R.id.tv_submit_rate_static, 18);
        sViewsWithIds.put(R.id.cv_parent, 19);
        sViewsWithIds.put(R.id.iv_title_image, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutAddRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root's slot 0 plus the twenty ids above; an id missing from the table reaches
        // no field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutAddRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            , (ImageView) bindings[14]
            , (ImageView) bindings[1]
            , (ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RatingBar) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag that the mapping step read. setRootTag then stores this binding on
        // the root, so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
        // The local field count is 0, so nothing is observed and no field change ever marks the
        // binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the same bottom sheet as FragmentTranscationBottomSheetBindingImpl, with an
 * identical id-to-slot table, constructor casts and rebind logic. It finds the thirteen views by
 * id and hands them to FragmentTranscationBottomSheetBinding. It keeps only a dirty flag:
 * invalidateAll sets it to 1 and schedules a rebind, and executeBindings resets it to 0 without
 * writing to any view.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentTranscationBottomSheetBindingLandImpl extends FragmentTranscationBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 13 hold the mapped views and slot 0 holds the root. An index changed
        // here must also change in the constructor's casts, or a view lands in the wrong field or
        // fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.success_status, 1);
        sViewsWithIds.put(R.id.iv_trans_status_success, 2);
        sViewsWithIds.put(R.id.iv_trans_status_failure, 3);
        sViewsWithIds.put(R.id.iv_trail_status_success, 4);
        sViewsWithIds.put(R.id.transction_status, 5);
        sViewsWithIds.put(R.id.constraintLayout15, 6);
        sViewsWithIds.put(R.id.transaction_id, 7);
        sViewsWithIds.put(R.id.cl_trans_failed, 8);
        sViewsWithIds.put(R.id.trans_failed_text, 9);
        sViewsWithIds.put(R.id.order_try_again, 10);
        sViewsWithIds.put(R.id.order_play_now, 11);
        sViewsWithIds.put(R.id.order_cancel, 12);
        sViewsWithIds.put(R.id.order_change_method, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public FragmentTranscationBottomSheetBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-element array, one slot per registered id plus the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTranscationBottomSheetBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.order_change_method is registered at 13, and bindings[13] is passed as
        // the seventh view argument, which the base constructor stores in orderChangeMethod.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.view.View) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared after mapping, then setRootTag stores this binding on
        // the root view so it can be found again from that view.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so
        // hasPendingBindings reports true in between.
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
        // Reports success for any variable id while storing nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

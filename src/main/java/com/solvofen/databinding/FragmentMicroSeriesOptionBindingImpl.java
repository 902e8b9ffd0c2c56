/*
 * Binds fragment_micro_series_option, whose root is a LinearLayout, by mapping six slots in one
 * pass and passing slots 1 to 5 to the superclass as typed views. After construction, mDirtyFlags
 * drives everything. The constructor's invalidateAll sets it to 1 and requests a rebind.
 * executeBindings sets it to 0, and hasPendingBindings reports whether it is still nonzero. All
 * reads and writes of the flag happen under the instance lock.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Binding class for layout {@code fragment_micro_series_option.xml}. It has no expressions, so a rebind only clears
 * its flags.
 */
@SuppressWarnings("unused")
public class FragmentMicroSeriesOptionBindingImpl extends FragmentMicroSeriesOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 5 follow the superclass parameter order: divider, then the quality, share
        // and subtitle layouts, then the subtitle text.
        sViewsWithIds.put(R.id.quality_divider, 1);
        sViewsWithIds.put(R.id.quality_layout, 2);
        sViewsWithIds.put(R.id.share_layout, 3);
        sViewsWithIds.put(R.id.sub_title_layout, 4);
        sViewsWithIds.put(R.id.subtitle_txt, 5);
    }
    /**
     * Starts as -1, with all 64 bits set; the constructor's invalidateAll replaces this with 1
     * before construction ends.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMicroSeriesOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus five ids, so the map's highest index must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMicroSeriesOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view class, or construction throws ClassCastException;
        // 0 observed fields are registered.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag from the root; setRootTag then records the binding on the
        // root under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every final field is assigned, because it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0, the only one in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and the value, and reports success for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
}

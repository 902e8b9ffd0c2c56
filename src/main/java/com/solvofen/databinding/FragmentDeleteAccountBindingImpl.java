/*
 * Concrete binding for fragment_delete_account whose root LinearLayout contains an included
 * empty_list_layout with its own nested binding, which this class keeps in step with itself. The
 * constructor collects 13 slots via mapBindings, passes them to the parent, and registers the
 * nested binding with setContainedBinding. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each act on this binding and then on emptyView, so the nested layout is
 * refreshed whenever this one is. mDirtyFlags uses two bits: 0x2L for a full invalidate and 0x1L
 * for a change reported by the nested binding.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

public class FragmentDeleteAccountBindingImpl extends FragmentDeleteAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 matches the slot count passed to mapBindings; the included layouts table is sized by
        // slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Slot 0, the root, contains one include named empty_list_layout whose binding goes into
        // slot 1 and is inflated from R.layout.empty_list_layout.
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[] {1},
            new int[] {R.layout.empty_list_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 12 cover the id'd views; slot 1 is already taken by the include, which is why
        // numbering starts at 2.
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_back_press, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
        sViewsWithIds.put(R.id.header_title, 7);
        sViewsWithIds.put(R.id.ll_buy, 8);
        sViewsWithIds.put(R.id.ll_delete_layout, 9);
        sViewsWithIds.put(R.id.note_title, 10);
        sViewsWithIds.put(R.id.title_txt, 11);
        sViewsWithIds.put(R.id.view_header, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 because the nested binding is watched as local field 0; arguments
        // follow the parent's parameter order, not slot order, so btnOk comes from slot 6 and
        // emptyView from slot 1.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.view.View) bindings[12]
            );
        // Registers the nested binding so it is tied to this binding's rebinding; emptyView must
        // already be set by the parent constructor here.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 marks a full invalidate, distinct from the 0x1L bit set for nested
                // changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so both are redrawn together.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are clear.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable as set without storing it; no variables are declared.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding observes the same lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.solvofen.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.solvofen.databinding.EmptyListLayoutBinding EmptyView, int fieldId) {
        // Only field id 0 sets the 0x1L bit and asks for a rebind; any other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested pass, so a change raised during it sets a fresh
            // bit.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings as part of this pass.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): null
    flag mapping end*/
}

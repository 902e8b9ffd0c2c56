/*
 * Fills in the fragment_feelers binding: it walks the inflated view tree once, stores each view it
 * finds in the parent class's fields, and keeps the included empty_list_layout binding in step
 * with this one. The public constructor runs mapBindings with the two static tables to collect 37
 * slots, then the private constructor casts each slot into its field. Change tracking uses one
 * dirty-flag word guarded by the instance's monitor. invalidateAll and onFieldChange set bits,
 * requestRebind schedules executeBindings, and executeBindings clears the bits and runs the
 * child's bindings. No binding expressions are evaluated here, so a rebind pass only forwards to
 * the child.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFeelersBindingImpl extends FragmentFeelersBinding {

    /**
     * Records the include tags: which slot holds the view that contains an include, and which
     * slots receive the included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 37 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // The view in slot 2 (later feelerSection) includes empty_list_layout, whose binding is
        // stored in slot 3 and passed on as emptyFeelers.
        sIncludes.setIncludes(2, 
            new String[] {"empty_list_layout"},
            new int[] {3},
            new int[] {com.solvofen.R.layout.empty_list_layout});
        // Maps view ids to slots: mapBindings puts each view it finds with one of these ids into
        // that slot. For example, the view with id up_next goes to slot 8 and is later passed as
        // upNext.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvofen.R.id.posterImage, 4);
        sViewsWithIds.put(com.solvofen.R.id.realtimeBlurView2, 5);
        sViewsWithIds.put(com.solvofen.R.id.icon_close, 6);
        sViewsWithIds.put(com.solvofen.R.id.upcoming_promo_layer, 7);
        sViewsWithIds.put(com.solvofen.R.id.up_next, 8);
        sViewsWithIds.put(com.solvofen.R.id.sho_more, 9);
        sViewsWithIds.put(com.solvofen.R.id.others, 10);
        sViewsWithIds.put(com.solvofen.R.id.divider, 11);
        sViewsWithIds.put(com.solvofen.R.id.feeler_list_section, 12);
        sViewsWithIds.put(com.solvofen.R.id.rv_feelers, 13);
        sViewsWithIds.put(com.solvofen.R.id.rv_feelers_single_item, 14);
        sViewsWithIds.put(com.solvofen.R.id.realtimeBlurView, 15);
        sViewsWithIds.put(com.solvofen.R.id.progress_bar, 16);
        sViewsWithIds.put(com.solvofen.R.id.rv_feel_item_duration, 17);
        sViewsWithIds.put(com.solvofen.R.id.view_seperator_0, 18);
        sViewsWithIds.put(com.solvofen.R.id.tv_separator_time_0, 19);
        sViewsWithIds.put(com.solvofen.R.id.feeler_cointainer, 20);
        sViewsWithIds.put(com.solvofen.R.id.image_section_container_1, 21);
        sViewsWithIds.put(com.solvofen.R.id.iv_feeler_section_dummy, 22);
        sViewsWithIds.put(com.solvofen.R.id.tv_feeler_section_dummy, 23);
        sViewsWithIds.put(com.solvofen.R.id.rl_feeler_section_1, 24);
        sViewsWithIds.put(com.solvofen.R.id.view_seperator_1, 25);
        sViewsWithIds.put(com.solvofen.R.id.tv_separator_time_1, 26);
        sViewsWithIds.put(com.solvofen.R.id.rl_feeler_section_2, 27);
        sViewsWithIds.put(com.solvofen.R.id.view_seperator_2, 28);
        sViewsWithIds.put(com.solvofen.R.id.tv_separator_time_2, 29);
        sViewsWithIds.put(com.solvofen.R.id.rl_feeler_section_3, 30);
        sViewsWithIds.put(com.solvofen.R.id.view_seperator_3, 31);
        sViewsWithIds.put(com.solvofen.R.id.tv_separator_time_3, 32);
        sViewsWithIds.put(com.solvofen.R.id.rl_feeler_section_4, 33);
        sViewsWithIds.put(com.solvofen.R.id.view_seperator_4, 34);
        sViewsWithIds.put(com.solvofen.R.id.tv_separator_time_4, 35);
        sViewsWithIds.put(com.solvofen.R.id.iv_feeler, 36);
    }

    /**
     * mapBindings scans root and its descendants once and returns the filled 37-slot array. Slots
     * 0, 1 and 2 do not appear in sViewsWithIds; their tags are cleared in the private
     * constructor.
     */
    public FragmentFeelersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentFeelersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, because the one observed field is emptyFeelers at
        // local id 0 (see onFieldChange). Slots are cast in the parent constructor's parameter
        // order, not slot order: slot 0 becomes clFeelersParent, slot 11 becomes divider, and slot
        // 3 becomes emptyFeelers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.media3.ui.DefaultTimeBar) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[34]
            );
        // Clears the layout tags on slots 0, 2 and 1. setRootTag then stores this binding on the
        // root, so a later lookup on the same view finds it.
        this.clFeelersParent.setTag(null);
        // Registers the included binding as a child so its changes reach onFieldChange with local
        // id 0.
        setContainedBinding(this.emptyFeelers);
        this.feelerSection.setTag(null);
        this.promoPaymentLayer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x2, the whole-binding flag, replacing the all-ones starting value of
        // mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views are refreshed in the same pass.
        emptyFeelers.invalidateAll();
        // Schedules executeBindings rather than running it now; executePendingBindings forces it
        // at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding's flags or the included binding's are
        // non-zero, so a caller sees work queued in the child as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyFeelers.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so observers in the included layout follow the same lifecycle owner as this
        // binding.
        emptyFeelers.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the emptyFeelers child, is tracked; any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyFeelers((com.solvofen.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyFeelers(com.solvofen.databinding.EmptyListLayoutBinding EmptyFeelers, int fieldId) {
        // Field id 0 sets bit 0x1, and returning true tells the base class to schedule a rebind;
        // other field ids are ignored.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, as there is no variable field to assign.
        return true;
    }

    @Override
    public void executeBindings() {
        // Flags are reset before the child is bound. A change raised during the pass therefore
        // sets a fresh bit that the next pass picks up, instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass so both layouts update together.
        executeBindingsOn(emptyFeelers);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyFeelers
        flag 1 (0x2L): null
    flag mapping end*/
}

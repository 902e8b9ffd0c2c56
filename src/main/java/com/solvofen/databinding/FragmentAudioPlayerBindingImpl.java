/*
 * Builds the view holder for the audio player layout: mapBindings fills an eleven-slot array, the
 * constructor casts slots 1 to 10 into the superclass, and the LinearLayout root from slot 0 is
 * kept privately. The only state is mDirtyFlags. invalidateAll sets it to 0x1 and schedules a
 * rebind, hasPendingBindings reports whether it is nonzero, and executeBindings resets it to 0.
 * Each of these touches the flag only inside synchronized(this).
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Binding class for layout {@code fragment_audio_player.xml}. It has no expressions, so a rebind only clears
 * its flags.
 */
@SuppressWarnings("unused")
public class FragmentAudioPlayerBindingImpl extends FragmentAudioPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.artist_name, 1);
        sViewsWithIds.put(R.id.exo_play_pause, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_favourite, 4);
        sViewsWithIds.put(R.id.master_name, 5);
        sViewsWithIds.put(R.id.next, 6);
        sViewsWithIds.put(R.id.parent_layout, 7);
        sViewsWithIds.put(R.id.playback_progress, 8);
        sViewsWithIds.put(R.id.preview_image, 9);
        // Ten ids fill slots 1 to 10; the array size passed below must therefore be 11.
        sViewsWithIds.put(R.id.previous, 10);
    }
    /**
     * Initialised to all ones once the superclass constructor returns. The invalidateAll call at
     * the end of the constructor then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAudioPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers, so the superclass parameters from artistName to
        // previous line up with slots 1 to 10. parentLayout at slot 7 is a ConstraintLayout inside
        // the layout, not the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        // Slot 0 holds the root, which must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields are assigned and the root tag is set, so the first scheduled
        // rebind sees a complete binding.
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
        // Returns true for any variable id; the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Public here, widening the inherited protected access. It returns false because no fields
        // are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}

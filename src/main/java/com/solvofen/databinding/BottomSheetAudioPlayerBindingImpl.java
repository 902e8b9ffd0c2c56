/*
 * Gives typed access to the views of the audio player bottom sheet layout and binds no data to
 * them. The public constructor asks mapBindings for fourteen views, which are the root and the
 * thirteen mapped ids. The private constructor hands slots 1 to 13 to the superclass and keeps
 * slot 0 as the LinearLayout root. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under this object's lock. The constructor makes the flags non-zero and schedules a
 * rebind, and executeBindings sets them back to 0.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Binding class for layout {@code bottom_sheet_audio_player.xml}. It has no expressions, so a rebind only clears
 * its flags.
 */
@SuppressWarnings("unused")
public class BottomSheetAudioPlayerBindingImpl extends BottomSheetAudioPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, audio_controller gets slot 1, so bindings[1] becomes the first view handed
        // to the superclass constructor below.
        sViewsWithIds.put(R.id.audio_controller, 1);
        sViewsWithIds.put(R.id.audio_favourite, 2);
        sViewsWithIds.put(R.id.audio_share, 3);
        sViewsWithIds.put(R.id.iv_audio_image, 4);
        sViewsWithIds.put(R.id.iv_fast_forward, 5);
        sViewsWithIds.put(R.id.iv_play, 6);
        sViewsWithIds.put(R.id.iv_rewind, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.repeat, 9);
        sViewsWithIds.put(R.id.suffle, 10);
        sViewsWithIds.put(R.id.tv_remaining_time, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_total_time, 13);
    }
    /**
     * Starts with every bit set. The value stays non-zero until executeBindings runs, so
     * hasPendingBindings reports true from construction onward.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetAudioPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen ids above. A new id in the layout needs both a new
        // entry and a larger count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BottomSheetAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 13 are passed in order. The 0 means no observable local fields, so
        // onFieldChange never has work. A cast that disagrees with the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can mark the root with this binding for
        // later lookups on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released. The flag set just before is what
        // hasPendingBindings reports until the scheduled executeBindings clears it.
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
            // Returns true for every id and keeps nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A rebind writes no view, so ending the pending state is all it does.
            mDirtyFlags = 0;
        }
    }
}

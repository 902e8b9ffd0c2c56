package com.mivavik.app

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Keeps a full-height bottom sheet from resting part-way: a sheet that settles collapsed or half
 * expanded is expanded again. A drag down still hides it, as the behaviour skips the collapsed
 * state.
 */
class FullBottomDialogSheetCallback(
    private val bottomBehavior: BottomSheetBehavior<*>
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            bottomBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}

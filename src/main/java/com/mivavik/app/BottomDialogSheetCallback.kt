package com.mivavik.app

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Keeps a bottom sheet expanded instead of letting it be dragged down: a drag snaps it back.
 * Tapping outside still closes the dialog when it is cancelable.
 */
class BottomDialogSheetCallback(
    private val bottomBehavior: BottomSheetBehavior<*>
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            bottomBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}

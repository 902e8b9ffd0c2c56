package com.mivavik.views.customview

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * A Snackbar with icons beside its message and a background colour. make returns null when the
 * view has no parent that can hold a snackbar.
 */
class SimpleCustomSnackbar private constructor(private val snackbar: Snackbar) {

    fun show() {
        snackbar.show()
    }

    companion object {
        /**
         * iconLeft and iconRight sit before and after the message, centerIcon above it. A null
         * icon leaves that side empty. bgColor is a colour value, not a resource id.
         */
        fun make(
            view: View, message: String, duration: Int, iconLeft: Int?, iconRight: Int,
            centerIcon: Int?, bgColor: Int
        ): SimpleCustomSnackbar? {
            val snackbar = try {
                Snackbar.make(view, message, duration)
            } catch (e: IllegalArgumentException) {
                return null
            }
            snackbar.setBackgroundTint(bgColor)
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
                setTextColor(Color.WHITE)
                maxLines = 3
                setCompoundDrawablesWithIntrinsicBounds(iconLeft ?: 0, centerIcon ?: 0, iconRight, 0)
                compoundDrawablePadding = (8 * view.resources.displayMetrics.density).toInt()
            }
            return SimpleCustomSnackbar(snackbar)
        }

        /** The message with one icon after it, on a tintColor background. */
        fun make(view: View, message: String, duration: Int, icon: Int, tintColor: Int): SimpleCustomSnackbar? {
            return make(view, message, duration, null, icon, null, tintColor)
        }
    }
}

/*
 * Shows one non-interactive banner near the top of an activity and removes it after a fixed delay.
 * All state lives in the companion, so only one popup is tracked at a time. show first dismisses
 * any earlier popup, records the new window, posts its positioning to the content view and
 * schedules a delayed dismiss. Both deferred tasks compare the tracked window with their own, so a
 * later show turns them into no-ops.
 */
package com.mivavik.paywall

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.solvofen.databinding.ToastEpisodeUnlockedBinding

/**
 * Floating overlay toast shown when an episode is unlocked, rendered with a PopupWindow.
 * Auto-dismisses after 5 seconds. Call [show] from the Activity context.
 */
class EpisodeUnlockedToast private constructor() {

    companion object {
        private const val DURATION_MS = 5000L
        /**
         * Shared by every activity. dismiss clears it, and the deferred tasks use it to detect
         * that they are stale.
         */
        private var currentPopupWindow: PopupWindow? = null
        private var dismissRunnable: Runnable? = null
        /**
         * Bound to the main looper, so the delayed dismiss runs on the UI thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        fun show(activity: Activity) {
            if (activity.isFinishing || activity.isDestroyed) return
            dismiss()

            val binding = ToastEpisodeUnlockedBinding.inflate(activity.layoutInflater)
            val popupView = binding.root
            // If the content view is missing, this returns before the new popup is tracked or
            // scheduled.
            val anchor = activity.findViewById<View>(android.R.id.content) ?: return

            val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false // not focusable so touches pass through to activity
            ).apply {
                // With touch and focus off, taps reach the activity underneath.
                isTouchable = false
                isFocusable = false
                isOutsideTouchable = false
                isClippingEnabled = false
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Elevation of 8dp
                elevation = 8f * popupView.resources.displayMetrics.density
            }
            currentPopupWindow = popupWindow

            // Posted so the anchor is laid out and attached before showAtLocation. The checks
            // cover a newer show, a dismiss or the activity finishing in the meantime.
            anchor.post {
                if (currentPopupWindow != popupWindow) return@post
                if (!anchor.isAttachedToWindow || activity.isFinishing || activity.isDestroyed) {
                    dismiss()
                    return@post
                }
                // Position at top with padding
                val insets = ViewCompat.getRootWindowInsets(anchor)
                val insetTop = insets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
                // Example: a 24px status bar at density 2.75 gives 24 + 33 = 57px from the top.
                val topMargin = insetTop + (12 * popupView.resources.displayMetrics.density).toInt()
                popupWindow.showAtLocation(
                    anchor,
                    Gravity.TOP or Gravity.CENTER_HORIZONTAL,
                    0,
                    topMargin
                )
            }

            // This dismisses only if this popup is still current. Otherwise a newer show owns the
            // state.
            val runnable = Runnable { if (currentPopupWindow == popupWindow) dismiss() }
            dismissRunnable = runnable
            mainHandler.postDelayed(runnable, DURATION_MS)

        }

        /**
         * The pending timer is cancelled before closing, so it cannot fire against a later popup.
         * With nothing tracked, this does nothing.
         */
        fun dismiss() {
            dismissRunnable?.let { mainHandler.removeCallbacks(it) }
            dismissRunnable = null
            currentPopupWindow?.dismiss()
            currentPopupWindow = null
        }
    }
}

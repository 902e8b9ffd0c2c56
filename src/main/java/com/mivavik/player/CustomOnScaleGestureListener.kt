/*
 * Turns a pinch on a CustomPlayerView into a resize mode: a last pinch step that enlarges picks
 * zoom, and anything else picks fit. The controller is locked while the gesture runs and unlocked
 * 500 ms after it ends. The companion pinchToZoom flag, shared by all instances, marks that a
 * pinch is in progress.
 */
package com.mivavik.player

import android.os.Handler
import android.view.ScaleGestureDetector
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import com.mivavik.views.playercustomview.CustomPlayerView

class CustomOnScaleGestureListener(private val player: CustomPlayerView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {
    private var scaleFactor = 0f
    private val handler = Handler()
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // ScaleGestureDetector reports the ratio since the previous event, so only the final step
        // decides: spreading to 1.3 and then pinching back to 0.98 ends in fit.
        scaleFactor = detector.scaleFactor
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        pinchToZoom = true
        player.lockController()
        return true
    }

    @OptIn(UnstableApi::class)
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        pinchToZoom = false
        try {
            if (scaleFactor > 1.0f) {
                player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)

            } else {
                player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)

            }
            handler.postDelayed({
                player.unLockController()
            }, 500)

        } catch (e: Exception) {
            e.message
        }
    }

    companion object {
        var pinchToZoom = false
    }

}

/*
 * Fades and shrinks ViewPager2 pages as they move away from the centre, based on an eased
 * distance.
 */
package com.mivavik.reeliesdrama

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class VerticalSwipePageTransformer : ViewPager2.PageTransformer {
    private val interpolator = SmoothInterpolator()
    override fun transformPage(page: View, position: Float) {
        if (position <= 1) {
            // If the easing maps 0 to 0, the centred page gets alpha 1 and scale 0.9 + 0.13 =
            // 1.03; negative positions of any size take this branch.
            val factor = 1 - interpolator.getInterpolation(Math.abs(position))
            page.alpha = factor
            page.scaleX = MIN_SCALE + factor * 0.13f
            page.scaleY = MIN_SCALE + factor * 0.13f

        } else {
            page.alpha = 0f
            page.scaleX = MIN_SCALE
            page.scaleY = MIN_SCALE
        }
    }

    companion object {
        private const val MIN_SCALE = 0.9f
    }
}

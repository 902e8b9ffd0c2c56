/*
 * Returns the input unchanged, since (input - 1) to the power one, plus one, equals input.
 */
package com.mivavik.reeliesdrama

import android.view.animation.Interpolator
import kotlin.math.pow

class SmoothInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return ((input - 1.0).toDouble().pow(1.0)).toFloat() + 1
    }
}

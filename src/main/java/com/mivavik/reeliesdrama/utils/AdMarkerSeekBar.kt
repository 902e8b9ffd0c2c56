/*
 * Seek bar that draws white dot markers on top of the normal bar, one per fraction in adPositions,
 * along its vertical centre.
 */
package com.mivavik.reeliesdrama.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class AdMarkerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val adMarkerPaint = Paint().apply {
        color = 0xFFFFFFFF.toInt()  // White marker
        style = Paint.Style.FILL
    }

    // Ad marker positions as fractions of the bar width
    var adPositions: List<Float> = emptyList()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (value in adPositions) {
            // Fraction times view width, truncated to whole pixels; for width 400 and 0.25 the dot
            // sits at x 100.
            val x = (width * (value.toFloat())).toInt().toFloat()
            val y = height / 2f
            val radius = 6f
            canvas.drawCircle(x, y, radius, adMarkerPaint)
        }
    }
}

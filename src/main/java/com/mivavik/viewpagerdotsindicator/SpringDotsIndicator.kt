package com.mivavik.viewpagerdotsindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

/**
 * One ringed dot per page, with a filled dot that slides between the rings as the pager scrolls
 * and rests on the current page.
 */
open class SpringDotsIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DotsIndicator(context, attrs, defStyleAttr) {

    override fun contentWidth(): Float =
        if (count == 0) 0f else count * dotSize + (count - 1) * dotSpacing

    override fun onDraw(canvas: Canvas) {
        if (count == 0) return
        val cy = height / 2f
        val radius = dotSize / 2
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = density
        paint.color = dotColor
        for (i in 0 until count) {
            canvas.drawCircle(dotCenterX(i), cy, radius - density / 2, paint)
        }
        paint.style = Paint.Style.FILL
        paint.color = selectedDotColor
        val x = dotCenterX(selected) + offset * (dotSize + dotSpacing)
        canvas.drawCircle(x, cy, radius, paint)
    }
}

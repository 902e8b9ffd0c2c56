package com.mivavik.views.customview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text as a tag: textColor text on a backgroundColor rounded box (corner
 * radius) with dx of room on each side and dy of room split above and below.
 */
class SpannableTextView(
    private val textColor: Int,
    private val backgroundColor: Int,
    private val radius: Float,
    private val dx: Float,
    private val dy: Float
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return (paint.measureText(text, start, end) + 2 * dx).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int,
        bottom: Int, paint: Paint
    ) {
        val width = paint.measureText(text, start, end)
        val rect = RectF(x, y + paint.ascent() - dy / 2, x + width + 2 * dx, y + paint.descent() + dy / 2)
        val oldColor = paint.color
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x + dx, y.toFloat(), paint)
        paint.color = oldColor
    }
}

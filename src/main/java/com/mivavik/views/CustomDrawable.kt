package com.mivavik.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * A round avatar: a filled circle with up to two initials centred on it in white.
 */
class CustomDrawable(private val context: Context) : Drawable() {
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val profilePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var hasProfileColour = false
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }
    private var text: String = ""

    /** Fill colour of a blank avatar, from a colour resource. */
    fun setDrawableColour(colorRes: Int) {
        circlePaint.color = ContextCompat.getColor(context, colorRes)
        invalidateSelf()
    }

    /** Fill colour behind the initials, from a colour resource. */
    fun setDrawableProfileColour(colorRes: Int) {
        profilePaint.color = ContextCompat.getColor(context, colorRes)
        hasProfileColour = true
        invalidateSelf()
    }

    fun setText(text: String) {
        this.text = text
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val radius = minOf(bounds.width(), bounds.height()) / 2f
        val fillPaint = if (text.isNotEmpty() && hasProfileColour) profilePaint else circlePaint
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, fillPaint)
        if (text.isNotEmpty()) {
            textPaint.textSize = radius * 0.8f
            // Centres the text vertically on the baseline offset of the font.
            val y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(text, bounds.exactCenterX(), y, textPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        circlePaint.alpha = alpha
        profilePaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        circlePaint.colorFilter = colorFilter
        profilePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

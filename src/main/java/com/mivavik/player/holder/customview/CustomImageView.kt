/*
 * Shows either the normal image or a single white letter centered on an oval background whose
 * opaque color is picked at random for each view. updateText stores the letter and switches to
 * letter mode. clear blanks the letter and makes the oval transparent but stays in letter mode.
 * onDraw reads both fields on every pass.
 */
package com.mivavik.player.holder.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.security.SecureRandom

class CustomImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    /**
     * One Paint is shared by every instance, so clear() empties only this view's letter and
     * leaves the shared color white.
     */
    companion object {
        private val paint = Paint()

        init {
            paint.textAlign = Paint.Align.CENTER
            paint.color = Color.WHITE
            paint.textSize = 66f
            paint.isAntiAlias = true
            paint.isDither = true
        }
    }

    private var letter: String = ""

    /**
     * Only updateText sets this; nothing here sets it back to false.
     */
    var noPic = false

    override fun onDraw(canvas: Canvas) {
        if (noPic) {
            background = shape
            // Subtracting the midpoint of ascent and descent centers the glyph box, e.g. ascent
            // -60 and descent 16 put the baseline 22 px below the center.
            canvas.drawText(
                letter,
                (canvas.width / 2).toFloat(),
                (canvas.height / 2).toFloat() - ((paint.descent() + paint.ascent()) / 2),
                paint
            )
        } else {
            super.onDraw(canvas)
        }
    }

    fun clear() {
        letter = ""
        shape.setColor(Color.TRANSPARENT)
        invalidate()
    }

    /**
     * Must stay declared above shape, because property initializers run in order and shape's
     * initializer reads rnd.
     */
    private var rnd = SecureRandom()

    private val shape = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256)))
    }

    fun updateText(firstLetter: String) {
        letter = firstLetter
        noPic = true
        invalidate()
    }

}

/*
 * Text view that paints its text with a two-colour linear gradient. After each layout pass,
 * setGradient measures the current text and puts a LinearGradient shader on the view's Paint, so
 * the gradient follows the text width.
 */
package com.mivavik.views

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        setGradient()
    }

    private fun setGradient() {
        val paint = this.paint
        val width = paint.measureText(this.text.toString()).toFloat()

        // The gradient ends at 87% of the text width and half the view height; CLAMP extends the
        // end colours beyond that.
        val textShader = LinearGradient(0f, 0f, width * 0.87f, this.height.toFloat() * 0.5f, intArrayOf(Color.parseColor("#FFB100"), Color.parseColor("#D28900")), null, Shader.TileMode.CLAMP)
        paint.shader = textShader
    }
}

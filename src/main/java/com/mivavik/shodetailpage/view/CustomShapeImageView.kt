/*
 * Once noPic is set, draws one letter in place of the image, centred on an oval with a 6-pixel
 * white stroke and a random opaque fill picked per instance. The letter starts as the stored
 * user's first-name initial, and updateText replaces it and turns letter mode on. The text Paint
 * lives in the companion object, so all instances share it.
 */
package com.mivavik.shodetailpage.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import com.google.android.material.imageview.ShapeableImageView
import com.mivavik.database.DatabaseHelper
import com.mivavik.model.User

import java.security.SecureRandom

class CustomShapeImageView : ShapeableImageView {
    private var rnd: SecureRandom = SecureRandom()
    private val shapeView = GradientDrawable()
    var noPic = false
    private var letter: String = "A"



    init {
        val db = DatabaseHelper()
        val userDetailsResult: User? = db.getCurrentUserDetails()
        letter = (userDetailsResult?.firstName?.firstOrNull().toString())

        shapeView.shape = GradientDrawable.OVAL
        shapeView.setStroke(6 , 0xFFFFFFFF.toInt())
        shapeView.setColor(Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256)))

    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)



    override fun onDraw(canvas: Canvas) {
        if (noPic){
            background = shapeView
            val xPos = (canvas.width / 2).toFloat()
            // Moves the baseline so the glyphs sit centred: with height 100, ascent -27 and
            // descent 7, yPos is 50 + 10 = 60.
            val yPos = (canvas.height / 2 - (paint.descent() + paint.ascent()) / 2).toFloat()
            canvas.drawText(letter, xPos, yPos + 1, paint)
        }else{
            super.onDraw(canvas)
        }

    }


    fun clear() {
        // The Paint is shared, so this hides the letter in every instance until updateText sets
        // the colour back to white.
        paint.color = 0
        shapeView.setColor(0)
        invalidate()
    }

    fun updateText(firstLetter: String) {
        letter = firstLetter
        noPic = true
        paint.color = 0xFFFFFFFF.toInt()
        invalidate()
    }

    companion object {
        private val paint = Paint().apply {
            textAlign = Paint.Align.CENTER
            color = 0xFFFFFFFF.toInt()
            textSize = 36F
            isAntiAlias = true
            isDither = true
        }
    }

}

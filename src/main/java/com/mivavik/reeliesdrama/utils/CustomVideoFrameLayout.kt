/*
 * Frame layout that can be forced to an exact pixel size: setCustomSize stores the size and
 * requests layout, and onMeasure then measures with exact specs instead of the parent's.
 */
package com.mivavik.reeliesdrama.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CustomVideoFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var customWidth: Int = 0
    private var customHeight: Int = 0

    fun setCustomSize(width: Int, height: Int) {
        this.customWidth = width
        this.customHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both sizes must be positive; while either is zero or negative, the parent's specs are
        // used unchanged.
        if (customWidth > 0 && customHeight > 0) {
            val newWidthSpec = MeasureSpec.makeMeasureSpec(customWidth, MeasureSpec.EXACTLY)
            val newHeightSpec = MeasureSpec.makeMeasureSpec(customHeight, MeasureSpec.EXACTLY)
            super.onMeasure(newWidthSpec, newHeightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}

/*
 * Draws a row of page dots for a ViewPager and is the base the spring indicators extend. attachTo
 * hooks a page listener and a data-set observer, and both feed update. update stores the count,
 * the selected page and the scroll offset, measures again when the count changes, and redraws.
 * Measuring and dot placement go through contentWidth and dotCenterX, which centre the row inside
 * the padding. The offset is only stored here and is used by subclasses.
 */
package com.mivavik.viewpagerdotsindicator

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solvofen.R

/**
 * One dot per page of the ViewPager it is attached to; the current page's dot is drawn wider and
 * in the app colour. It follows page changes and changes of the adapter's page count.
 */
open class DotsIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Sizes are dp values converted to pixels. At density 2, dots are 16 px across with 16 px
     * gaps.
     */
    protected val density = resources.displayMetrics.density
    protected val dotSize = 8 * density
    protected val dotSpacing = 8 * density
    protected val dotColor = Color.parseColor("#80FFFFFF")
    protected val selectedDotColor = ContextCompat.getColor(context, R.color.app_primary_color)
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /** The number of pages, the current page and how far the pager is scrolled past it (0..1). */
    protected var count = 0
    protected var selected = 0
    protected var offset = 0f

    private var viewPager: ViewPager? = null
    private var observedAdapter: PagerAdapter? = null
    /**
     * A change in page count arrives here and resets the offset to 0.
     */
    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            update(viewPager?.adapter?.count ?: 0, viewPager?.currentItem ?: 0, 0f)
        }
    }
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Keeps the stored count, which only the adapter observer or attachTo changes.
            update(count, position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            update(count, position, 0f)
        }
    }

    fun attachTo(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        observedAdapter?.unregisterDataSetObserver(dataSetObserver)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageChangeListener)
        observedAdapter = viewPager.adapter
        observedAdapter?.registerDataSetObserver(dataSetObserver)
        update(viewPager.adapter?.count ?: 0, viewPager.currentItem, 0f)
    }

    /**
     * Only a count change needs requestLayout, because the measured width depends on the count
     * alone. A change of selection or offset only needs a redraw.
     */
    protected fun update(count: Int, selected: Int, offset: Float) {
        val sizeChanged = count != this.count
        this.count = count
        this.selected = selected
        this.offset = offset
        if (sizeChanged) requestLayout()
        invalidate()
    }

    /** The x of the centre of dot i. */
    protected fun dotCenterX(i: Int): Float = paddingLeft + dotSize / 2 + i * (dotSize + dotSpacing) +
        (width - paddingLeft - paddingRight - contentWidth()) / 2

    /**
     * Leaves room for one extra dot because the selected dot is drawn twice as wide. Three dots of
     * 8 dp with 8 dp gaps give 24 + 16 + 8 = 48 dp.
     */
    protected open fun contentWidth(): Float =
        if (count == 0) 0f else count * dotSize + (count - 1) * dotSpacing + dotSize

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = contentWidth().toInt() + paddingLeft + paddingRight
        // The height is two dot sizes, which leaves space around the row. resolveSize lets the
        // parent's spec cap or override both sizes.
        val height = (dotSize * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        val radius = dotSize / 2
        // Walks left to right from the left edge of dot 0. With 3 dots at density 1 and selected
        // 1, the dots start at x, x+16 and x+40.
        var x = dotCenterX(0) - radius
        for (i in 0 until count) {
            // The selected dot is two dots wide; the ones after it move along.
            val w = if (i == selected) dotSize * 2 else dotSize
            rect.set(x, cy - radius, x + w, cy + radius)
            paint.color = if (i == selected) selectedDotColor else dotColor
            canvas.drawRoundRect(rect, radius, radius, paint)
            x += w + dotSpacing
        }
    }
}

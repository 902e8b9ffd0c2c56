/*
 * Links SpringDotsIndicator's drawing to a ViewPager2. attachTo drops any earlier pager and
 * adapter, registers a page callback and an adapter observer, and draws the current state at once.
 * Scrolls pass position and offset to update and keep the known page count, while adapter changes
 * read the count and current page again.
 */
package com.mivavik.viewpager2dotsindicator

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mivavik.viewpagerdotsindicator.SpringDotsIndicator

/**
 * The spring dots for a ViewPager2: one ring per page, the filled dot following the pager. It
 * also follows later changes of the adapter's item count.
 */
class ViewSpringDotsIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SpringDotsIndicator(context, attrs, defStyleAttr) {

    private var viewPager2: ViewPager2? = null
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Insertions and removals go to onChanged, so the count is read again from the pager.
     */
    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // Reads through viewPager2 rather than the observed adapter. A pager with no adapter
            // gives zero dots.
            update(viewPager2?.adapter?.itemCount ?: 0, viewPager2?.currentItem ?: 0, 0f)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
    }
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            update(count, position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            update(count, position, 0f)
        }
    }

    fun attachTo(viewPager2: ViewPager2) {
        // Unregisters from the previous pager and adapter first, so attaching twice does not leave
        // both calling update.
        this.viewPager2?.unregisterOnPageChangeCallback(pageChangeCallback)
        observedAdapter?.unregisterAdapterDataObserver(adapterObserver)
        this.viewPager2 = viewPager2
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        // The adapter is taken as it is now. An adapter set on the pager later is not observed.
        observedAdapter = viewPager2.adapter
        observedAdapter?.registerAdapterDataObserver(adapterObserver)
        update(viewPager2.adapter?.itemCount ?: 0, viewPager2.currentItem, 0f)
    }
}

package com.mivavik.views.customview

import android.content.Context
import android.util.AttributeSet
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.DefaultTimeBar

/**
 * The player's seek bar: media3's DefaultTimeBar that also tells where its scrubber is.
 */
@UnstableApi
class PlayerDefaultTimeBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DefaultTimeBar(context, attrs, defStyleAttr) {

    private var position = 0L
    private var duration = 0L
    private val location = IntArray(2)

    /**
     * The scrubber's x in window coordinates: the bar's left edge in the window plus the played
     * share of the bar's width. At the start, or with no duration yet, it is the bar's left edge.
     */
    val scrubberWindowPosition: Float
        get() {
            getLocationInWindow(location)
            val barWidth = width - paddingLeft - paddingRight
            val fraction = if (duration > 0) position.coerceIn(0, duration).toFloat() / duration else 0f
            return location[0] + paddingLeft + barWidth * fraction
        }

    override fun setPosition(position: Long) {
        super.setPosition(position)
        this.position = position
    }

    override fun setDuration(duration: Long) {
        super.setDuration(duration)
        this.duration = duration
    }
}

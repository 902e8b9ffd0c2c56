/*
 * Listener with two abstract methods, so every implementer must handle both a feeler pick and a
 * timer choice.
 */
package com.mivavik.player.interfaces

import android.widget.ImageView

public interface OnFeelerSelected {
    public fun onFeelerSelected(
        selectedFeelerImage: ImageView,
        selectedDrawable: Int,
        seconds: MutableList<Int>
    )

    public fun onTimerSelected(duration: Int)
}

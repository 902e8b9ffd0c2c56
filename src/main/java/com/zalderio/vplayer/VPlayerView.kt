package com.zalderio.vplayer

import android.content.Context
import android.util.AttributeSet

import com.zalderio.vplayer.views.PlayerView

/**
 * The player view that layouts and VPlayer.build take.
 */
class VPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr)

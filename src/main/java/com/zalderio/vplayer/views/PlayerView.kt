package com.zalderio.vplayer.views

import android.content.Context
import android.util.AttributeSet

/**
 * The view VPlayer renders into: media3's PlayerView, which also gives the ad overlay.
 */
open class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.media3.ui.PlayerView(context, attrs, defStyleAttr)

/*
 * Glide target that turns a loaded bitmap into a BitmapDrawable with the activity's resources and
 * makes it the default artwork of a media3 PlayerView. Any exception is logged, and clearing the
 * load leaves the artwork in place.
 */
package com.mivavik.app

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ThumbTarget(private val activity: AppCompatActivity, private val imageView: PlayerView) :
    CustomTarget<Bitmap>() {
    /**
     * Setting defaultArtwork uses media3 API marked UnstableApi, which needs this opt-in.
     */
    @OptIn(UnstableApi::class)
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            val drawable = BitmapDrawable(activity.resources, resource)
            imageView.defaultArtwork = drawable
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}

/*
 * Glide target that wraps a loaded bitmap in a BitmapDrawable using the given context's resources
 * and sets it on an ImageView. Any exception while doing so is logged, and clearing the load
 * leaves the current image in place.
 */
package com.mivavik.app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GeoThumbTarget(private val activity: Context, private val imageView: ImageView) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            val drawable = BitmapDrawable(activity.resources, resource)
            imageView.setImageDrawable(drawable)
        } catch (ex: Exception) {
            Logger().logError(ex)
        }

    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}

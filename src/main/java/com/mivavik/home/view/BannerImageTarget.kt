/*
 * Shows a Bitmap that Glide has finished loading in the banner's ivMovieTitleImage view, wrapped
 * as a BitmapDrawable built from the host fragment's activity resources, and logs any exception
 * instead of throwing it.
 */
package com.mivavik.home.view

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvofen.databinding.HomePageBannerBinding
import com.mivavik.app.Logger

class BannerImageTarget(
    private val fragment: ShocialFragment,
    private val homePageBannerBinding: HomePageBannerBinding
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            // The !! throws when the fragment has no activity, and the catch below turns that into
            // a log entry.
            val shapeDrawable = BitmapDrawable(fragment.mActivity!!.resources, resource)
            homePageBannerBinding.ivMovieTitleImage.setImageDrawable(shapeDrawable)
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

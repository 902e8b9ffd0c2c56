/*
 * Works as a Glide target for the micro-series banner: once the Bitmap is loaded, it is wrapped in
 * a BitmapDrawable using the host activity's resources and set on ivMovieTitleImage.
 */
package com.mivavik.home.view

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvofen.databinding.HomePageMicroSeriesBannerBinding
import com.mivavik.app.Logger

class MicroSeriesBannerImageTarget(
    private val fragment: ShocialFragment,
    private val homePageBannerBinding: HomePageMicroSeriesBannerBinding
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            // A missing activity makes the !! throw; the catch logs that and leaves the image view
            // unchanged.
            val shapeDrawable = BitmapDrawable(fragment.mActivity!!.resources, resource)
            homePageBannerBinding.ivMovieTitleImage.setImageDrawable(shapeDrawable)
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}

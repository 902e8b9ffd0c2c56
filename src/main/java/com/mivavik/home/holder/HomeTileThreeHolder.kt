/*
 * Shows one audio tile with a title, an artist line and a thumbnail, over a background filled with
 * the average color of that same thumbnail. bind builds one image URL and gives it both to Utils
 * for the thumbnail and to Glide, which decodes it as a bitmap into paletteTarget. When the bitmap
 * arrives, getGradientColorsFromImage averages it and calls back with a one-color list, and that
 * color becomes a ColorDrawable on the background view.
 */
package com.mivavik.home.holder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.model.Data
import java.util.Locale

class HomeTileThreeHolder(itemView: View, private val onAudioPlayerClicked: OnAudioPlayerClicked?, private val updateFrom: Int) : RecyclerView.ViewHolder(itemView) {
    private var musicTitle: TextView? = null
    private var musicDirectorName: TextView? = null
    private var musicThumbImage: ImageView? = null
    private var posterImageBackground: ImageView? = null
    /**
     * Last Glide target this holder started, kept so that the next bind on a recycled holder can
     * cancel it before a late bitmap recolors the new item.
     */
    private var paletteTarget: CustomTarget<Bitmap>? = null

    init {
        musicTitle = itemView.findViewById(R.id.tv_music)
        musicDirectorName = itemView.findViewById(R.id.tv_music_director)
        musicThumbImage = itemView.findViewById(R.id.iv_poster_image)
        posterImageBackground = itemView.findViewById(R.id.iv_poster_image_background)
    }

    @SuppressLint("SetTextI18n")
    fun bind(context: Context?, data: Data) {

        val imageUrl = "https://media-cdn.example/" + data.thumbnailImage
        // Without a context no bitmap is requested, and the background keeps whatever it showed
        // before.
        if (context != null) {
            updatePaletteColorForNormalAudioBackground(context, imageUrl)
        }
        musicTitle?.text = data.title
        // isEmpty is true for both null and empty strings, so either one shows the unknown label.
        if (TextUtils.isEmpty(data.artistName)) {
            musicDirectorName?.text = context?.getString(R.string.unknown)
        } else {
            // Upper-cases only the first character with the default locale, so "anna bell" becomes
            // "Anna bell".
            musicDirectorName?.text = data.artistName.substring(0, 1).uppercase(Locale.getDefault()) + data.artistName.substring(1)
        }
        Utils().updateImageUsingGlide(imageUrl, this.musicThumbImage!!)
    }

    private fun updatePaletteColorForNormalAudioBackground(mContext: Context, url: String) {
        paletteTarget?.let { Glide.with(mContext).clear(it) }
        paletteTarget = Glide.with(mContext)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    getGradientColorsFromImage(resource) { resultColor ->
                        if (resultColor.isNotEmpty()) {
                            posterImageBackground?.setImageDrawable(ColorDrawable(resultColor[0]))
                        } else {
                            posterImageBackground?.setImageResource(R.color.grey_600)
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    // Averages all pixels of the bitmap into a single ARGB color
    fun getGradientColorsFromImage(bitmap: Bitmap, listener: (List<Int>) -> Unit) {
        val color = ArrayList<Int>()
        try {
            val width = bitmap.width
            val height = bitmap.height
            val size = width * height
            val pixels = IntArray(size)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            // Sums are Long because 255 times a large pixel count passes Int range: a 4000 by 3000
            // bitmap can sum to about 3.06 billion per channel.
            var alpha = 0L
            var red = 0L
            var green = 0L
            var blue = 0L
            for (p in pixels) {
                val pixel = p
                alpha += Color.alpha(pixel)
                red += Color.red(pixel)
                green += Color.green(pixel)
                blue += Color.blue(pixel)
            }
            // Integer division truncates, so one opaque red and one opaque blue pixel give alpha
            // 255, red 127, green 0 and blue 127.
            alpha /= size
            red /= size
            green /= size
            blue /= size
            color.add(Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt()))
            listener(color)
        } catch (e: Exception) {
            // A failure anywhere in reading or averaging still calls the listener, here with
            // grey_600 taken from the item view's context.
            color.add(ContextCompat.getColor(itemView.context, R.color.grey_600))
            listener(color)
        }

    }
}

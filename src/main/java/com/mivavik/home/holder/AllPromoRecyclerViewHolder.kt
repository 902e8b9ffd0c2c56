/*
 * Holds the views of one promo card. It looks them up once when the holder is created, and bind
 * fills in the title, like text, view-count text and poster image. It implements Player.Listener
 * but overrides none of its callbacks here. Most view fields are public and nullable, so code
 * holding the holder can reach the media container, play icon, progress bar and volume control
 * directly.
 */
package com.mivavik.home.holder

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.home.adapter.PromoMediaRecyclerAdapter
import com.mivavik.model.Data

/**
 * This class will show only Text title and thumbnail image.
 * We are not showing Exo Player / youtube player here
 */

class AllPromoRecyclerViewHolder(
    private val adapter: PromoMediaRecyclerAdapter,
    itemView: View,
) :
    RecyclerView.ViewHolder(itemView), Player.Listener {
    private var mLastClickTime: Long = 0
    var requestManager: RequestManager? = null
    var parent: View? = null
    var mediaContainer: FrameLayout? = null
    private var mTitle: TextView? = null
    var mPosterImage: ImageView? = null
    var mOverLayImage: ImageView? = null
    var mPromoLike: TextView? = null
    var mViewCount: TextView? = null
    private var mMovieTitleName: TextView? = null
    private var mPromoTileImage: ImageView? = null
    private var mPromoWhatsAppShare: ImageView? = null
    var mPlayIcon: ImageView? = null
    var progressBar: ProgressBar? = null
    var volumeControl: ImageView? = null
    var clSubTitleParent: ConstraintLayout? = null
    private var gudSelector: ImageView? = null

    /**
     * findViewById returns null for an id missing from the inflated layout; the field then stays
     * null and the safe calls in bind skip it.
     */
    init {
        parent = itemView
        mediaContainer = itemView.findViewById(R.id.mediaContainer)
        mTitle = itemView.findViewById(R.id.tv_title)
        mPosterImage = itemView.findViewById(R.id.iv_poster_image)
        mOverLayImage = itemView.findViewById(R.id.iv_overlay)
        mPromoLike = itemView.findViewById(R.id.tv_promo_like)
        gudSelector = itemView.findViewById(R.id.iv_gud_selector)
        mViewCount = itemView.findViewById(R.id.tv_views_count)
        mMovieTitleName = itemView.findViewById(R.id.movie_title_name)
        mPromoTileImage = itemView.findViewById(R.id.promo_title_image)
        mPromoWhatsAppShare = itemView.findViewById(R.id.iv_whatsapp_share)
        mPlayIcon = itemView.findViewById(R.id.ic_play)
        progressBar = itemView.findViewById(R.id.progressBar)
        volumeControl = itemView.findViewById(R.id.ivVolumeControl)
        clSubTitleParent = itemView.findViewById(R.id.cl_promos_title_parent)
    }

    fun bind(
        context: Context?,
        data: Data,
        activity: FragmentActivity,
        requestManager: RequestManager?,
    ) {
        // Kept for later use by whoever holds this holder; bind itself loads the poster through
        // Utils, not through this manager.
        this.requestManager = requestManager
        // Tagging the item view with this holder lets code that only has the view get back to the
        // holder.
        parent?.tag = this
        mTitle?.text = data.title
        // The number and the suffix from promoLikes are joined with no separator, e.g. 12 likes
        // gives "12" followed by that suffix, so any spacing has to come from the suffix.
        mPromoLike?.text = data.gudsCount.toString() + Utils().promoLikes(context, data.gudsCount)
        // Likewise, the count is placed directly before the text_views string.
        mViewCount?.text = data.viewCount.toString() + context?.getString(R.string.text_views)
        val promoImageUrl: String? = Utils().imageURL(data, VideoCardType.PROMO)
        // The URL is chosen for the PROMO card type, and the load shows no error image if it
        // fails.
        Utils().updateImageUsingGlideWithoutErrorImage(promoImageUrl, mPosterImage)
    }

}

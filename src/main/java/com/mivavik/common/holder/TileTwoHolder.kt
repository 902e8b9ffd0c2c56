/*
 * Binds one Data item to a RecyclerView tile that shows its title, like and view counts, poster
 * image and a video-or-series badge, and wires a share card. bind fills the views and stores the
 * item's slug and shoType on the holder. A tap on the share card goes to shareTextUrl. That method
 * checks connectivity, drops taps that come within 500 ms of the last accepted one, and hands the
 * item to Utils().sharePromos, or shows a no-internet snackbar when offline.
 */
package com.mivavik.common.holder

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.model.Data

class TileTwoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set from data.shoType on each bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shotype: String
    /**
     * Holds the slug of the most recently bound item, replaced on every bind.
     */
    private var slug: String = ""

    private var mTitle: TextView? = itemView.findViewById<TextView>(R.id.tv_title)
    private var mPosterImage: ImageView? =
        itemView.findViewById<ImageView>(R.id.iv_poster_image)
    private var mPromoLike: TextView? = itemView.findViewById<TextView>(R.id.tv_promo_like)
    private var mPromoShare: CardView? = itemView.findViewById<CardView>(R.id.share_promo)
    private var gudSelector: ImageView? = itemView.findViewById<ImageView>(R.id.iv_gud_selector)
    var mViewCount: TextView? = itemView.findViewById<TextView>(R.id.tv_views_count)
    private var mType: TextView? = itemView.findViewById<TextView>(R.id.iv_type)
    private var mTypeHeader: CardView? = itemView.findViewById<CardView>(R.id.cv_type)
    /**
     * elapsedRealtime of the last accepted share tap; 0 means no tap has been accepted yet, so the
     * first tap always passes the 500 ms check.
     */
    private var mLastClickTime: Long = 0L

    /**
     * Sets every view in a fixed order inside one try block; if a step throws, views set before it
     * show the new item while later ones keep what the recycled holder showed before.
     */
    fun bind(context: Context?, data: Data) {
        try {
            mTitle?.text = data.title
            mPromoLike?.text = data.gudsCount.toString() + Utils().promoLikes(context, data.gudsCount)
            mViewCount?.text = data.viewCount.toString() + context?.getString(R.string.text_views)
            // Only an isGuds value of exactly 1 selects the icon; any other value clears it,
            // resetting state left by a recycled holder.
            gudSelector?.isSelected = (data.isGuds == 1)
            slug = data.slug
            shotype = data.shoType.toString()

            // The share card is hidden only when isAllowed is 1 and the master status is 4; both
            // branches set visibility so a recycled holder never keeps the previous item's state.
            if((data.isAllowed == 1) && (data.masterDetailsId.status == 4)){
                mPromoShare?.visibility = View.GONE
            } else {
                mPromoShare?.visibility = View.VISIBLE
            }

            val imageUrl = Utils().imageURL(data, VideoCardType.PROMO)
            Utils().updateImageUsingGlide(imageUrl, mPosterImage)

            // A shoType of 1 gives the light blue "video" badge; every other value, including 0,
            // gives the light yellow "series" badge.
            if (data.shoType == 1) {
                mTypeHeader?.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.light_blue))
                mType?.text = context?.getString(R.string.video)
            } else {
                mTypeHeader?.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.light_yellow))
                mType?.text = context?.getString(R.string.series)
            }

            // The listener is replaced on each bind and captures this bind's data, so a recycled
            // holder shares the item it currently shows.
            mPromoShare?.setOnClickListener {

                shareTextUrl(context,data)

            }


        } catch (ex: Exception) {

        }
    }

    private fun shareTextUrl(context: Context?,data: Data) {

        if (Utils.checkNetConnection(context!!)) {
            // Example: the last accepted tap was at 10,000 ms and a new tap comes at 10,300; 300 <
            // 500, so it is ignored and the time is kept. A tap at 10,600 passes and becomes the
            // new reference. Offline taps skip this check.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) { return }
            mLastClickTime = SystemClock.elapsedRealtime()

            Utils().sharePromos(data,context,false)


        } else {
            snackBarBuilder(context, "failure", context.resources.getString(R.string.msg_no_internet))
        }

    }

}

/*
 * Binds one promo card: title, genre, view and like counts, poster image and the selected state of
 * the gud icon. It also wires the share button to a guarded share action. That action checks
 * connectivity first and shows a snackbar when offline. It ignores taps closer than 500 ms apart,
 * using the timestamp kept in mPromoLastClickTime.
 */
package com.mivavik.common.holder

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.model.Data

class PlayerPromoHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Holds the elapsedRealtime of the last accepted share tap. Starting at 0 lets the first tap
     * through.
     */
    private var mPromoLastClickTime: Long = 0

    private var mTitle: TextView? = null
    private var mPosterImage: ImageView? = null
    private var mDescription: TextView? = null
    private var mPromoLike: TextView? = null
    private var mViewCount: TextView? = null
    private var gudSelector : ImageView? = null
    private var mPromoShare : CardView? = null

    init {
        mTitle = itemView.findViewById(R.id.tv_title)
        mPosterImage = itemView.findViewById(R.id.promo_image)
        mDescription = itemView.findViewById(R.id.tv_description)
        mPromoLike = itemView.findViewById(R.id.tv_promo_like)
        mViewCount = itemView.findViewById(R.id.tv_views_count)
        gudSelector = itemView.findViewById(R.id.iv_gud_selector)
        mPromoShare = itemView.findViewById(R.id.share_promo)
    }
    fun bind(context: Context?, data: Data, showhide: Any?) {
        // hide promo share button when showhide is 4.0
        if (showhide != null && showhide == 4.0) {
            mPromoShare?.visibility = View.GONE
        }
        mTitle?.text = data.title
        mDescription?.text = data.masterDetailsId.genreTitle
        mViewCount?.text = data.viewCount.toString() + context?.getString(R.string.text_views)
        mPromoLike?.text = data.gudsCount.toString() + Utils().promoLikes(context,data.gudsCount)
        Utils().updateImageUsingGlide(Utils().imageURL(data,VideoCardType.PROMO),mPosterImage)

        // Selected only when isGuds is exactly 1. Any other value clears the selection.
        gudSelector?.isSelected = data.isGuds == 1




        // The listener is replaced on every bind, so sharing uses the data bound last.
        mPromoShare?.setOnClickListener {
            sharePlayerPromoTextUrl(context, data)
        }

    }

    private fun sharePlayerPromoTextUrl(context: Context?, promoData: Data) {
        // context must be non-null here, or the !! throws.
        if (Utils.checkNetConnection(context!!)) {
            // Example: an accepted tap at 1000 ms blocks a tap at 1300 ms, while one at 1600 ms
            // passes. Offline taps never update the timestamp.
            if (SystemClock.elapsedRealtime() - mPromoLastClickTime < 500) {
                return
            }
            mPromoLastClickTime = SystemClock.elapsedRealtime()

            Utils().sharePromos(promoData, context, false)


        } else {
            context.snackBarBuilder("failure", context.resources.getString(R.string.msg_no_internet))
        }
    }
}

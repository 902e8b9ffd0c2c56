/*
 * Binds one payment history record into a row and switches the layout between two cases. A record
 * with master details shows a poster image, a title and a colored type badge. A record without
 * them shows a coin image under a purchased title. The studio by-line is then set from the studio
 * data. updateBasicData then fills the receipt, date, credit or debit mode and signed coin amount
 * in both cases. Views are looked up once at construction, and each one may be missing from the
 * layout, except that the poster image must be present for master-detail records.
 */
package com.mivavik.me.view.paymenthistory.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Utils
import com.mivavik.model.Data

class CoinsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val mPosterImage: ImageView? = itemView.findViewById(R.id.iv_poster_image)
    private val mTitle: TextView? = itemView.findViewById(R.id.tv_title)
    private val mStudioTitle: TextView? = itemView.findViewById(R.id.tv_studio_title)
    private val mByTextview: TextView? = itemView.findViewById(R.id.tv_by)
    private val mTransactionId: TextView? = itemView.findViewById(R.id.tv_transaction_id)
    private val mTransactionStatus: TextView? = itemView.findViewById(R.id.tv_status)
    private val mPaymentMode: TextView? = itemView.findViewById(R.id.tv_payment_mode)
    private val mDate: TextView? = itemView.findViewById(R.id.tv_time_stamp)
    private val mType: TextView? = itemView.findViewById(R.id.iv_type)
    private val mSectionType: CardView? = itemView.findViewById(R.id.cv_type)
    private val mCoins: TextView? = itemView.findViewById(R.id.tv_coins)
    private val mPosterCardView: CardView? = itemView.findViewById(R.id.cv_poster_image)
    private val mCoinCardView: CardView? = itemView.findViewById(R.id.cv_coin_image)

    /**
     * context must be non-null when masterDetailsId is set, because the badge color lookup
     * dereferences it.
     */
    fun bindView(context: Context?, data: Data) {
        if (data.masterDetailsId != null) {
            mSectionType?.visibility = View.VISIBLE
            mPosterCardView?.visibility = View.VISIBLE
            mCoinCardView?.visibility = View.GONE
            val utils = Utils()
            // The image URL is built from the master details object, and Glide loads it into the
            // poster view.
            utils.updateImageUsingGlide(
                utils.imageTranscationAndNotificationURL(data.masterDetailsId!!),
                mPosterImage!!
            )
            // The studio title is always a dash placeholder here; only its visibility differs
            // between the two cases.
            mStudioTitle?.text = "-"
            mStudioTitle?.visibility = View.VISIBLE
            // A genreShoType of 1 gets the light blue "video" badge; any other value, including
            // null, gets the light yellow "series" badge.
            if (data.masterDetailsId!!.genreShoType == 1) {
                mSectionType?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.light_blue
                    )
                )
                mType?.text = context?.getString(R.string.video)
            } else {
                mSectionType?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.light_yellow
                    )
                )
                mType?.text = context?.getString(R.string.series)
            }
            mTitle?.text = data.masterDetailsId!!.genreTitle
        } else {
            // This label comes from the application instance rather than the passed context, so it
            // resolves even when context is null.
            mTitle?.text = AppController.getInstance().getString(R.string.purchased)
            mPosterCardView?.visibility = View.INVISIBLE
            mCoinCardView?.visibility = View.VISIBLE
            mSectionType?.visibility = View.GONE
            mByTextview?.visibility = View.GONE
            mStudioTitle?.visibility = View.GONE
        }
        // This check runs after both branches, so it overrides the by-line visibility set above: a
        // non-empty studio name always shows.
        if (data.studioData != null && !TextUtils.isEmpty(
                data.studioData!!.sdName
            )
        ) {
            mByTextview?.visibility = View.VISIBLE
            mByTextview?.text = data.studioData!!.sdName
        } else {
            mByTextview?.visibility = View.GONE
        }
        updateBasicData(data)
    }


    /**
     * Fills the fields common to both cases, with placeholders where a value is absent.
     */
    private fun updateBasicData(data: Data) {
        if (data.gudshoReceipt != null) {
            mTransactionId?.text = data.gudshoReceipt
        } else {
            // A missing receipt shows a dash, while a missing date below shows empty text.
            mTransactionId?.text = "-"
        }

        if (data.transcDate != null) {
            mDate?.text = Utils().getRequiredFormat(itemView.context, data.transcDate)
        } else {
            mDate?.text = ""
        }

        // Only the exact string "debit" counts as a debit. Example: coinsDebit 50 shows "DR" style
        // text and "-50". Any other transType, including null, is treated as a credit, so
        // coinsCredit 30 shows "+30".
        if (data.transType == "debit") {
            mPaymentMode?.text = AppController.getInstance().getString(R.string.dr)
            mCoins?.text = "-${data.coinsDebit}"
        } else {

            mPaymentMode?.text = AppController.getInstance().getString(R.string.cr)
            mCoins?.text = "+${data.coinsCredit}"
        }
    }
}

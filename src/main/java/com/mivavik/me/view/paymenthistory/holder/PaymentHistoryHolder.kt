/*
 * Fills one payment-history row from a Data entry and opens a PaymentHistoryBottomSheet for that
 * entry when the row is tapped. The constructor looks up every child view once. bind, called for
 * each position, then runs in a fixed order: price, receipt id, and status text and colour. After
 * that it branches on classification to set the title, the type card and the subscription icon.
 */
package com.mivavik.me.view.paymenthistory.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.me.view.paymenthistory.view.PaymentHistoryBottomSheet
import com.mivavik.model.Data

class PaymentHistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each view reference is nullable and filled once in init; bind writes to them only through
     * safe calls, so a layout lacking one of these ids leaves that part blank rather than failing.
     */
    private var parent: ConstraintLayout? = null
    private var mTitle: TextView? = null
    private var mPrice: TextView? = null
    private var mTransactionId: TextView? = null
    private var mTransactionStatus: TextView? = null
    private var mSectionType: CardView? = null
    private var mSubscriptionIcon: ImageView? = null
    private var mType: TextView? = null

    init {
        parent = itemView.findViewById(R.id.parent)
        mTitle = itemView.findViewById(R.id.tv_title)
        mPrice = itemView.findViewById(R.id.tv_price)
        mTransactionId = itemView.findViewById(R.id.tv_transaction_id)
        mTransactionStatus = itemView.findViewById(R.id.tv_status)
        mSectionType = itemView.findViewById(R.id.cv_type)
        mSubscriptionIcon = itemView.findViewById(R.id.iv_coin_image)
        mType = itemView.findViewById(R.id.iv_type)
    }

    /**
     * context is the host activity; it must be non-null whenever a status is shown, a type card is
     * coloured or the row is tapped, since those paths force-unwrap it.
     */
    fun bind(context: FragmentActivity?, data: Data) {
        updatePriceDetails(data)
        mTransactionId?.text = data.gudshoReceipt
        updateTransactionBasicData(context, data)
        // The row layout depends on the transaction classification
        when (data.classification) {
            // Classification 1 or 6 uses the single episode's title when isSingleEpisode is true
            // and the genre title otherwise; if reading the show details throws, the type card is
            // hidden and the title keeps what it had.
            1, 6 -> {
                mSubscriptionIcon?.visibility = View.GONE
                try {
                    val masterDetailsId = data.shoDetails.masterDetailsId
                    if (data.isSingleEpisode == true) {
                        mTitle?.text = data.episodeData.title
                    } else {
                        mTitle?.text = masterDetailsId.genreTitle
                    }
                    setCardBackground(data, context)
                    mSectionType?.visibility = View.VISIBLE
                } catch (e: Exception) {
                    mSectionType?.visibility = View.GONE
                }
            }
            // Classification 4 always uses the genre title, and on any exception clears the title
            // as well as hiding the type card.
            4 -> {
                mSubscriptionIcon?.visibility = View.GONE
                try {
                    val masterDetailsId = data.shoDetails.masterDetailsId
                    mTitle?.text = masterDetailsId.genreTitle
                    mSectionType?.visibility = View.VISIBLE
                    setCardBackground(data, context)
                } catch (e: Exception) {
                    mTitle?.text = ""
                    mSectionType?.visibility = View.GONE
                }
            }
            // Classification 3 titles the row with the subscription name and lifts the width cap
            // so long names fit; category 1 shows the icon, category 2 hides it, and any other
            // category or a null subscription leaves icon and card as they were.
            3 -> {
                setSubscriptionsData(data)
                mTitle?.maxWidth = Int.MAX_VALUE
                data.subscription?.let {
                    if (data.subscription.subscriptionId.category == 1) {
                        mSubscriptionIcon?.visibility = View.VISIBLE
                    } else if (data.subscription.subscriptionId.category == 2) {
                        mSubscriptionIcon?.visibility = View.GONE
                    }
                    mSectionType?.visibility = View.GONE
                }
            }
            else -> {
                mSectionType?.visibility = View.GONE
                mSubscriptionIcon?.visibility = View.GONE
            }
        }

        // Each bind replaces the click listener, so a tap always opens the sheet for the Data
        // bound last.
        parent?.setOnClickListener { view ->
            var expenditureBottomSheet = PaymentHistoryBottomSheet(data)
            expenditureBottomSheet.show(
                context!!.supportFragmentManager,
                "tag"
            )
        }
    }

    private fun setSubscriptionsData(data: Data) {
        data.subscription?.let {
            mTitle?.text = data.subscription.subscriptionId.name
        }
    }

    /**
     * genreShoType 1 gives a light blue card labelled with the video string; every other value
     * gives light yellow with the series string.
     */
    private fun setCardBackground(data: Data, context: Context?) {
        if (data.shoDetails.masterDetailsId.genreShoType == 1) {
            mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.light_blue))
            mType?.text = context?.getString(R.string.video)
        } else {
            mSectionType?.setCardBackgroundColor(
                ContextCompat.getColor(context!!, R.color.light_yellow)
            )
            mType?.text = context?.getString(R.string.series)
        }
    }

    /**
     * Amounts are shown as given when paymentType is 2 or the currency is USD, and divided by 100
     * first otherwise, so 1500 in another currency is formatted from 1500 / 100; a null currency
     * leaves the price view untouched.
     */
    private fun updatePriceDetails(data: Data) {
        if (data.currency != null) {
            if (data.paymentType == 2 || data.currency == "USD") {
                mPrice?.text = Utils.isolateCurrencySymbol(data.currency) + " " + Utils().decimalFormat(data.amount)
            } else {
                mPrice?.text = Utils.isolateCurrencySymbol(data.currency) + " " + Utils().decimalFormat(data.amount / 100)
            }
        }

    }

    /**
     * Refund outranks status: a trial plan with initialSubscriptionRefund shows refunded in yellow
     * whatever its status; otherwise status 2.0 shows success in green and any other value, such
     * as 1.0, shows failed in red. Text and colour repeat the same test, so they always agree.
     */
    private fun updateTransactionBasicData(context: Context?, data: Data) {
        mTransactionStatus?.text =
            if (data.isTrialPlan && data.initialSubscriptionRefund) context!!.getString(R.string.refunded)
            else if (data.status == 2.0) context!!.getString(R.string.success) else context!!.getString(R.string.failed)
        mTransactionStatus?.setTextColor(
            if (data.isTrialPlan && data.initialSubscriptionRefund) ContextCompat.getColor(context!!, R.color.refunded_yellow)
            else if (data.status == 2.0) ContextCompat.getColor(context!!, R.color.success_green)
            else ContextCompat.getColor(context!!, R.color.failure_red)
        )
    }
}

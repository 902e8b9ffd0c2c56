/*
 * Shows the details of one payment record in a bottom sheet dialog. The record is kept in the
 * fragment arguments and read lazily. onViewCreated fills in, in this order, the date, the price,
 * the payment-method label, the rows for the record's classification, and finally the status text
 * and colour. onCreateView inflates the binding and registers a show listener that forces the
 * sheet open and dismisses the fragment once the sheet is swiped hidden. Every classification
 * branch builds its detail rows as PaymentItems label/value pairs, hands them to
 * PaymentDetailsListAdapter and adds one spacing decoration to the two-column grid.
 */
package com.mivavik.me.view.paymenthistory.view

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.FragmentPaymentHistoryBottomSheetBinding
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.me.view.paymenthistory.PaymentItems
import com.mivavik.me.view.paymenthistory.adapter.PaymentDetailsListAdapter
import com.mivavik.model.Data

/**
 * The empty primary constructor lets the framework re-create the fragment by reflection; callers
 * are expected to use the secondary constructor so the arguments hold a record.
 */
class PaymentHistoryBottomSheet() : BottomSheetDialogFragment() {

    // The payment travels in the arguments, so a sheet the system re-creates shows it again.
    constructor(data: Data) : this() {
        arguments = Bundle().apply { putSerializable("data", data) }
    }

    /**
     * Read on first use and cached. A sheet created through the empty constructor with no
     * arguments makes requireArguments throw IllegalStateException at that first use.
     */
    private val data by lazy { requireArguments().getSerializable("data") as Data }

    /**
     * Assigned only in onCreateView; every update method below reads it, so they must run after
     * the view is inflated.
     */
    private lateinit var fragmentPaymentHistoryBottomSheetBinding: FragmentPaymentHistoryBottomSheetBinding
    /**
     * Labels reused by several branches so the same row reads the same in each layout.
     */
    private val paymentId = "Transaction ID"
    private val expiryDate = "Expiry Date"
    private val cardTag = "Card Tag"

    /**
     * Stays empty until onViewCreated maps transcMode. updateUi reads it for the Payment Method
     * rows, so that mapping has to run before updateUi.
     */
    private var transactionMode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned root view
        // itself.
        fragmentPaymentHistoryBottomSheetBinding =
            FragmentPaymentHistoryBottomSheetBinding.inflate(inflater, container, false)

        // The show listener fires when the dialog is shown, which is after this view has been
        // returned and attached.
        if (dialog != null) {
            dialog?.setOnShowListener {
                // Posting defers the sheet lookup and state change until after the show callback
                // has returned.
                val handler = Handler()
                handler.post {
                    val bottomSheetDialog = dialog as? BottomSheetDialog
                    // design_bottom_sheet is the Material container that holds the sheet content.
                    // If the dialog is not a BottomSheetDialog, or the view is missing, both null
                    // checks below skip all the work.
                    val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                    if (bottomSheet != null) {
                        // Opening straight to the expanded state shows the whole detail grid
                        // instead of stopping at the default peek height.
                        BottomSheetBehavior.from(bottomSheet).state =
                            BottomSheetBehavior.STATE_EXPANDED
                    }
                    if (bottomSheet != null) {
                        val bottomSheetBehavior: BottomSheetBehavior<*> =
                            BottomSheetBehavior.from(
                                bottomSheet
                            )
                        // The callback is added inside the show listener, so it is registered each
                        // time the dialog is shown.
                        bottomSheetBehavior.addBottomSheetCallback(object :
                            BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                when (newState) {
                                    BottomSheetBehavior.STATE_DRAGGING -> {
                                        // While the sheet is dragged, its height is reset to wrap
                                        // its content and written back through layoutParams,
                                        // because assigning the same params object is what makes
                                        // the view lay itself out again.
                                        val params = bottomSheet.layoutParams
                                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        val animation =
                                            AnimationUtils.loadAnimation(
                                                context,
                                                R.anim.slide_up_login
                                            )
                                        bottomSheet.layoutParams = params
                                    }
                                    BottomSheetBehavior.STATE_HIDDEN -> {
                                        // A sheet swiped fully down is hidden but not removed.
                                        // Calling dismiss tears down the fragment rather than
                                        // leaving an invisible dialog in place.
                                        dismiss()
                                    }
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            }

                        })
                    }
                }
            }
        }
        // Lets a tap outside the sheet cancel it. The safe call does nothing when there is no
        // dialog.
        dialog?.setCanceledOnTouchOutside(true)
        return fragmentPaymentHistoryBottomSheetBinding.root
    }

    /**
     * The order matters: transactionMode is mapped before updateUi consumes it, and the status is
     * set last from the same record.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))

        // Two columns place the label/value items two per row; the four items of classification 5,
        // for example, fill two rows.
        fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.layoutManager =
            GridLayoutManager(context, 2)

        // Reformats the stored UTC transaction timestamp into the day-month-year-time display
        // pattern.
        fragmentPaymentHistoryBottomSheetBinding.tvDateTime.text =
            Utils().getConvertedSimpleDateFormat(
                data.transcDate,
                Constants.UTC_DATE_FORMAT,
                Constants.REQUIRED_DATE_FORMAT_DDMMMYYYY_HH_DIVIDER
            )

        updatePrice()

        // Maps the numeric string code to a label. For example "2" gives "UPI", and any code not
        // listed here, including "8", falls to "Other".
        transactionMode = when (data.transcMode) {
            "1" -> "Card"
            "2" -> "UPI"
            "3" -> "Net Banking"
            "4" -> "Paytm"
            "5" -> "NA"
            "6" -> "Wallet"
            "7" -> "InApp"
            else -> "Other"
        }

        updateUi()
        updateTransactionBasicData(data)
    }

    /**
     * Chooses the layout by classification: 1 and 6 share one branch, 3 and 4 have their own
     * helpers, and 5 is built inline. Any other value, such as 2, only hides the subscription
     * image and sets no adapter, so the grid stays empty.
     */
    private fun updateUi() {
        when (data.classification) {
            1, 6 -> {
                classificationTypeOne()
            }
            3 -> {
                updateSubscriptionDonationData()
            }
            4 -> {
                classificationTypeFour()
            }
            5 -> {
                // Classification 5 is shown as a coin purchase, so the coin image replaces the
                // poster and title.
                fragmentPaymentHistoryBottomSheetBinding.ivCoinImages.visibility = View.VISIBLE
                fragmentPaymentHistoryBottomSheetBinding.posterImage.visibility = View.GONE
                fragmentPaymentHistoryBottomSheetBinding.tvTitle.visibility = View.GONE
                // Unless paymentType is 2 or the currency is USD, the stored amount is divided by
                // 100 before the symbol is prefixed; an amount of 4900 is shown as 49. Unlike
                // updatePrice, no decimal formatting is applied here, and a null currency gives an
                // empty cost.
                val amount: String = if (data.currency != null) {
                    if (data.paymentType != 2 && data.currency != "USD") {
                        Utils.isolateCurrencySymbol(data.currency) + (data.amount/100)
                    } else {
                        Utils.isolateCurrencySymbol(data.currency) + data.amount
                    }
                } else {
                    ""
                }

                val adapter = PaymentDetailsListAdapter(
                    mutableListOf(
                        PaymentItems("Cost", amount),
                        PaymentItems("Bonus", "+" + data.bonusToken + " Coins"),
                        PaymentItems(paymentId, data.gudshoReceipt),
                        PaymentItems("Payment Method", transactionMode),
                    )
                )
                fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.adapter = adapter

                // Each branch adds exactly one decoration; updateUi runs once per view creation,
                // so the spacing is not stacked.
                fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.addItemDecoration(
                    SpacesItemDecoration(dpToPx(5))
                )

            }
            else -> {
                fragmentPaymentHistoryBottomSheetBinding.ivSubscriptionImage.visibility = View.GONE
            }
        }
    }

    /**
     * Handles classifications 1 and 6. A single-episode purchase shows the episode's title,
     * thumbnail and series and season rows. Any other purchase is shown as pay per view, with the
     * show's image, an expiry row and a Video or Series tag. Any exception thrown while reading
     * the nested fields is swallowed. The binding is then left as far as it got, and the
     * visibility changes at the end are skipped.
     */
    private fun classificationTypeOne() {
        try {
            val genreTitle = data.shoDetails.masterDetailsId
            // Comparing with true treats a missing flag as not a single episode.
            val isSingleEpisode = data.isSingleEpisode == true
            if (isSingleEpisode) {
                fragmentPaymentHistoryBottomSheetBinding.tvTitle.text = data.episodeData.title
                Utils().updateImageUsingGlide(
                    Utils().getEpisodeImageUrl(data.episodeData.newThumbnailImages),
                    fragmentPaymentHistoryBottomSheetBinding.posterImage
                )

                val adapter = PaymentDetailsListAdapter(
                    mutableListOf(
                        PaymentItems(paymentId, data.gudshoReceipt),
                        PaymentItems("Type", "Single Episode"),
                        PaymentItems("Series Name", data.shoDetails.masterDetailsId.genreTitle),
                        PaymentItems("Season Name", data.episodeData.seasonDetails.seasonTitle),
                        PaymentItems(cardTag, "Series"),
                        PaymentItems("Channel", data.studioData.sdName)
                    )
                )
                fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.adapter = adapter

                fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.addItemDecoration(
                    SpacesItemDecoration(
                        dpToPx(5)
                    )
                )
            } else {
                // genreTitle holds masterDetailsId, so its genreTitle field becomes the sheet
                // title.
                fragmentPaymentHistoryBottomSheetBinding.tvTitle.text = genreTitle.genreTitle
                Utils().updateImageUsingGlide(
                    Utils().imageTranscationAndNotificationURL(data.shoDetails.masterDetailsId),
                    fragmentPaymentHistoryBottomSheetBinding.posterImage
                )

                val adapter = PaymentDetailsListAdapter(
                    mutableListOf(
                        PaymentItems(paymentId, data.gudshoReceipt),
                        PaymentItems("Type", "Pay per view"),
                        PaymentItems(expiryDate, getExpiryDate(data, 1)),
                        if (data.shoType == 1)
                            PaymentItems(cardTag, "Video")
                        else
                            PaymentItems(cardTag, "Series"),
                        PaymentItems("Payment Method", transactionMode),
                        PaymentItems("Channel", data.studioData.sdName),
                    )
                )
                fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.adapter = adapter
                fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.addItemDecoration(
                    SpacesItemDecoration(
                        dpToPx(5)
                    )
                )
            }

            // These run only if both branches above completed, showing the poster in place of the
            // subscription image.
            fragmentPaymentHistoryBottomSheetBinding.ivSubscriptionImage.visibility = View.GONE
            fragmentPaymentHistoryBottomSheetBinding.posterImage.visibility = View.VISIBLE
        } catch (ignored: Exception) {
        }
    }

    /**
     * Classification 4 is shown as a donation: the show image and title, with a Video or Series
     * tag chosen by shoType exactly as in the pay-per-view rows. No expiry row is added.
     */
    private fun classificationTypeFour() {
        Utils().updateImageUsingGlide(
            Utils().imageTranscationAndNotificationURL(data.shoDetails.masterDetailsId),
            fragmentPaymentHistoryBottomSheetBinding.posterImage
        )
        fragmentPaymentHistoryBottomSheetBinding.tvTitle.text =
            data.shoDetails.masterDetailsId.genreTitle

        fragmentPaymentHistoryBottomSheetBinding.ivSubscriptionImage.visibility = View.GONE

        val adapter = PaymentDetailsListAdapter(
            mutableListOf(
                PaymentItems(paymentId, data.gudshoReceipt),
                PaymentItems("Type", "Donation"),
                if (data.shoType == 1)
                    PaymentItems(cardTag, "Video")
                else
                    PaymentItems(cardTag, "Series"),
                PaymentItems("Channel", data.studioData.sdName),
                PaymentItems("Payment Method", transactionMode),
            )
        )
        fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.adapter = adapter
        fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.addItemDecoration(
            SpacesItemDecoration(
                dpToPx(5)
            )
        )
    }

    /**
     * Classification 3 shows a subscription when one is present and its category is 1, adding a
     * coupon row only when couponText is non-empty. Otherwise, including when subscription is
     * null, it shows a bulk purchase dated by the show's expiry.
     */
    private fun updateSubscriptionDonationData() {
        if (data.subscription != null) {
            fragmentPaymentHistoryBottomSheetBinding.tvTitle.text =
                data.subscription.subscriptionId.name
        }
        fragmentPaymentHistoryBottomSheetBinding.ivSubscriptionImage.visibility = View.VISIBLE

        val adapter: PaymentDetailsListAdapter
        if (data.subscription != null && data.subscription.subscriptionId.category == 1) {
            // TextUtils.isEmpty is true for both null and "", so either value drops the Coupon
            // code row.
            adapter = if (!TextUtils.isEmpty(data.couponData.couponText)) {
                PaymentDetailsListAdapter(
                    mutableListOf(
                        PaymentItems(paymentId, data.gudshoReceipt),
                        PaymentItems("Type", getPaymentType(data)),
                        PaymentItems(expiryDate, getExpiryDate(data, 3)),
                        PaymentItems("Payment Method", transactionMode),
                        PaymentItems("Coupon code", data.couponData.couponText)
                    )
                )
            } else {
                PaymentDetailsListAdapter(
                    mutableListOf(
                        PaymentItems(paymentId, data.gudshoReceipt),
                        PaymentItems("Type", getPaymentType(data)),
                        PaymentItems(expiryDate, getExpiryDate(data, 3)),
                        PaymentItems("Payment Method", transactionMode)
                    )
                )
            }
        } else {
            adapter = PaymentDetailsListAdapter(
                mutableListOf(
                    PaymentItems(paymentId, data.gudshoReceipt),
                    PaymentItems("Type", "Bulk Purchase"),
                    PaymentItems(expiryDate, getExpiryDate(data, 1)),
                    PaymentItems("Payment Method", transactionMode)
                )
            )
        }
        fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.adapter = adapter
        fragmentPaymentHistoryBottomSheetBinding.rvPaymentDetails.addItemDecoration(
            SpacesItemDecoration(
                dpToPx(5)
            )
        )
    }

    /**
     * Only a trial plan whose initial subscription was refunded is labelled as a trial; a trial
     * without a refund reads plain "Subscription".
     */
    private fun getPaymentType(data: Data): String {
        return if (data.isTrialPlan && data.initialSubscriptionRefund)
            "Subscription (Trial)"
        else
            "Subscription"
    }

    /**
     * The refund check comes first, so a refunded trial reads as refunded whatever its status. A
     * status equal to 2.0 reads as success, and every other value, such as 1.0, reads as failed.
     */
    private fun updateTransactionBasicData(data: Data) {
        fragmentPaymentHistoryBottomSheetBinding.tvStatus.text =
            if (data.isTrialPlan && data.initialSubscriptionRefund) {
                context?.getString(R.string.payment_refunded)
            } else if (data.status == 2.0) {
                context?.getString(R.string.payment_success)
            } else {
                context?.getString(R.string.payment_failed)
            }

        // The colour is chosen by the same three cases as the text, so the two always agree.
        val color =
            if (data.isTrialPlan && data.initialSubscriptionRefund) {
                context?.let { ContextCompat.getColor(it, R.color.refunded_yellow) }
            } else if (data.status == 2.0) {
                context?.let { ContextCompat.getColor(it, R.color.success_green) }
            } else {
                context?.let { ContextCompat.getColor(it, R.color.failure_red) }
            }

        // When the fragment has no context, the colour is null and the text keeps the colour from
        // the layout.
        if (color != null) {
            fragmentPaymentHistoryBottomSheetBinding.tvStatus.setTextColor(color)
        }
    }

    /**
     * Classification 5 shows the token count rather than money. Otherwise the price is shown only
     * when a currency is present: non-USD amounts, unless paymentType is 2, are divided by 100
     * before decimal formatting. With no currency and any other classification, tvPrice is left as
     * the layout set it.
     */
    private fun updatePrice() {
        when {
            data.classification == 5 -> fragmentPaymentHistoryBottomSheetBinding.tvPrice.text =
                data.token.toString()
            data.currency != null -> fragmentPaymentHistoryBottomSheetBinding.tvPrice.text =
                if (data.paymentType != 2 && data.currency != "USD") {
                    Utils.isolateCurrencySymbol(data.currency) + (Utils().decimalFormat(data.amount / 100))
                } else {
                    Utils.isolateCurrencySymbol(data.currency) + (Utils().decimalFormat(data.amount))
                }
        }
    }

    /**
     * paymentType 1 reads the show's expiry date, and any other value reads the subscription end
     * date, both in month-year form. If the read or the conversion throws, for example on a null
     * subscription, the placeholder "-" is returned.
     */
    private fun getExpiryDate(data: Data, paymentType: Int): String {
        var date = "-"
        try {
            when (paymentType) {
                1 -> date = Utils().getConvertedSimpleDateFormat(
                    data.shoDetails.expiryDate,
                    Constants.UTC_DATE_FORMAT,
                    Constants.REQUIRED_DATE_FORMAT_MMYYY
                )
                else -> {
                    date = Utils().getConvertedSimpleDateFormat(
                        data.subscription.endDate,
                        Constants.UTC_DATE_FORMAT,
                        Constants.REQUIRED_DATE_FORMAT_MMYYY
                    )
                }
            }
        } catch (ignored: Exception) {
        }
        return date
    }

    private fun dpToPx(dp: Int): Int {
        // System resources do not depend on the fragment's context, so the conversion works even
        // when the fragment is not attached; they reflect the default display's density.
        val r = Resources.getSystem()
        // Scales by the logical density; e.g. density 2.0 turns 5 dp into 10 px.
        val px = Math.round(dp * r.displayMetrics.density)
        return px
    }
}

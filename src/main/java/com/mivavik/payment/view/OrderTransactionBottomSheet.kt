/*
 * Shows the outcome of a payment as a bottom sheet dialog and, depending on the outcome, either
 * waits for the user or closes itself after a timer. All inputs come in through the constructor.
 * paymentStatus picks the success or failure screen. paymentFrom picks the texts, the visible
 * buttons and the 5-second auto-close action, with 1, 2, 7, 8 and 10 handled specially. Results go
 * back to the caller through PaymentBottomSheet. Navigation back goes either through onBackPressed
 * or through two back-stack pops, chosen by the shared static flag
 * DashboardBaseView.redirectionFromDashBoard. The binding is created in onCreateView and read by
 * every later method, so the display methods depend on the view lifecycle having reached that
 * point.
 */
package com.mivavik.payment.view

import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.annotation.OptIn
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.util.UnstableApi
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.FragmentTranscationBottomSheetBinding
import com.mivavik.app.AppController
import com.mivavik.app.Utils
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.player.players.PromoPlayerBaseView
import com.mivavik.player.players.SeriesPlayerBaseView

/**
 * A paymentStatus of 2 means success, and any other value means failure. For paymentFrom, 7 is a
 * coin purchase, 8 a coin subscription and 10 an episode purchase, going by the code's own
 * comments, and 2 is reported to the caller as a subscription.
 */
class OrderTransactionBottomSheet(
    var mActivity: FragmentActivity,
    var isDonation: Boolean,
    var isFreeTrail: Boolean,
    var transcID: String,
    var paymentFrom: Int,
    var paymentStatus: Int,
    var paymentInterface: PaymentBottomSheet,
    var isStripe: Boolean,
    ) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier, for example from a caller invoking
     * displayTransactionFailedDetails before the view exists, throws an uninitialized-property
     * error.
     */
    private lateinit var fragmentPaymentTransactionBottomSheetBinding: FragmentTranscationBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which happens after onCreate, or the
        // style is not applied.
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

            fragmentPaymentTransactionBottomSheetBinding =
                FragmentTranscationBottomSheetBinding.inflate(inflater, container, false)
            // The dialog already exists at this point, because DialogFragment creates it before
            // inflating the view, so the show listener can be attached here.
            val sheetDialog = dialog
            sheetDialog?.setOnShowListener {
                val handler = Handler()
                // Posting defers the container lookup and state change until after the show
                // callback has returned.
                handler.post {
                    val sheet =
                        dialog as? BottomSheetDialog
                    val bottomSheetInternal =
                        sheet?.findViewById<View>(com.appsflyer.R.id.design_bottom_sheet) as? FrameLayout
                    if (bottomSheetInternal != null) {
                        // Forces the sheet fully open instead of stopping at the peek height.
                        BottomSheetBehavior.from(bottomSheetInternal)
                            .setState(BottomSheetBehavior.STATE_EXPANDED)
                        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
                        bottomSheetBehavior.addBottomSheetCallback(object :
                            BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                when (newState) {
                                    // While being dragged, the sheet's height is reset to wrap its
                                    // content before the new params are applied.
                                    BottomSheetBehavior.STATE_DRAGGING -> {
                                        val target = bottomSheet.layoutParams
                                        target.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        AnimationUtils.loadAnimation(
                                            context,
                                            R.anim.slide_up_login
                                        )
                                        bottomSheet.layoutParams = target
                                    }

                                    // A swipe down to hidden removes the fragment too, so no
                                    // invisible dialog stays attached.
                                    BottomSheetBehavior.STATE_HIDDEN -> {
                                        dismiss()
                                        Log.e(
                                            "DEBUG_BASIC_DISMISS",
                                            "Bottom sheet hidden, dismissing fragment"
                                        )
                                    }

                                    else -> {}
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            }
                        })
                    }
                }
            }

        // Outside taps do nothing, so the sheet closes only through its buttons, a swipe or the
        // timers below.
        dialog?.setCanceledOnTouchOutside(false)
        return fragmentPaymentTransactionBottomSheetBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        initView()
        // Order matters: initView sets the button visibility first, and the donation check below
        // overrides it, so donations never show Try Again, even on failure.
        tryAgainClickListener()
        if (isDonation) {
            fragmentPaymentTransactionBottomSheetBinding.orderTryAgain.visibility = View.GONE
        }

        // From the dashboard one back press is enough, otherwise two back-stack entries are
        // popped, and in both cases the sheet is then dismissed. Every display branch in this
        // class sets this button to GONE.
        fragmentPaymentTransactionBottomSheetBinding.orderCancel?.setOnClickListener {
            if (DashboardBaseView.redirectionFromDashBoard){
                mActivity.onBackPressed()
            }else{
            mActivity.supportFragmentManager?.popBackStack()
            mActivity.supportFragmentManager?.popBackStack()}
            dismiss()
        }
    }

    private fun initView() {
        Log.e("PAyment_Success",paymentStatus.toString())
        Log.e("DEBUG_BASIC", "OrderTransactionBottomSheet initView called - paymentStatus: $paymentStatus, paymentFrom: $paymentFrom")
        // Only status 2 counts as success. Any other value, including 0 or a negative number,
        // shows the failure screen.
        if (paymentStatus == 2) {
            //  Success
            fragmentPaymentTransactionBottomSheetBinding.clTransFailed.visibility = View.VISIBLE
            displayTransactionSuccessDetails()
            // Update money after payment success except coin purchase and coin subscription
            if (paymentFrom != 7 && paymentFrom != 8) {
                Utils().sendMoneyBuredApiUpdate(context)
            }

            // Play Now is visible only when paymentFrom is not 7, 8 or 10. It always pops two
            // entries, but it reports success and closes only for non-donations. For example,
            // paymentFrom 1 calls paymentSuccess(false), while paymentFrom 2 calls
            // paymentSuccess(true).
            fragmentPaymentTransactionBottomSheetBinding.orderPlayNow.setOnClickListener {
                Log.e("DEBUG_SUBSCRIPTION", "Play Now clicked - paymentFrom: $paymentFrom, isDonation: $isDonation")
                mActivity.supportFragmentManager.popBackStack()
                mActivity.supportFragmentManager.popBackStack()
                if (!isDonation) {
                    val isSubscription = paymentFrom == 2
                    Log.e("DEBUG_SUBSCRIPTION", "Calling redirectionOnPaymentSuccess with isSubscription: $isSubscription")
                    redirectionOnPaymentSuccess(paymentFrom == 2)
                    dismiss()
                } else {
                    Log.e("DEBUG_SUBSCRIPTION", "Skipping because isDonation is true")
                }
            }
        } else {
            //   Failure
            displayTransactionFailedDetails()
        }
    }

    /**
     * This is the only route to paymentSuccess, reached from Play Now and from the episode success
     * timer.
     */
    private fun redirectionOnPaymentSuccess(fromSubscription:Boolean) {
        paymentInterface.paymentSuccess(fromSubscription)
    }


    @OptIn(UnstableApi::class)
    private fun tryAgainClickListener() {
        // From the dashboard, Try Again only presses back. For paymentFrom 1 it only pops two
        // entries. For any other value it pops two entries and then starts a new payment, either
        // through the player's payment sheet or through the caller's paymentTryAgain.
        fragmentPaymentTransactionBottomSheetBinding.orderTryAgain.setOnClickListener {

            /*Go back when opened from the dashboard*/
            if (DashboardBaseView.redirectionFromDashBoard){
                mActivity.onBackPressed()
            } else {
                if (paymentFrom == 1) {
                    mActivity.supportFragmentManager?.popBackStack()
                    mActivity.supportFragmentManager?.popBackStack()
                } else {
                    mActivity.supportFragmentManager?.popBackStack()
                    mActivity.supportFragmentManager?.popBackStack()
                    /**
                     * Players reopen the payment bottom sheet
                     */
                    if (mActivity is PromoPlayerBaseView || mActivity is PlayerBaseView || mActivity is SeriesPlayerBaseView) {
                        Utils().onOpenPaymentBottomsheet(context)
                    } else {
                        /**
                         * Let the caller retry the payment
                         */
                        tryagainPayment()
                    }
                }
            }
            // Runs after every branch, so the sheet always closes on Try Again.
            dismiss()
        }
    }


    private fun displayTransactionSuccessDetails() {
        // The trial texts win over every paymentFrom-based text. The status text colour is not set
        // in this branch, so it keeps whatever the layout gives it.
        if (isFreeTrail) {
            fragmentPaymentTransactionBottomSheetBinding.transctionStatus.text = getString(R.string.transaction_trail_success)
            fragmentPaymentTransactionBottomSheetBinding.transactionId.text = mActivity.getString(R.string.payment_transcation_trail_text)
            fragmentPaymentTransactionBottomSheetBinding.transFailedText.text = mActivity.getString(R.string.payment_success_trail_text)
            fragmentPaymentTransactionBottomSheetBinding.ivTransStatusSuccess.visibility = View.GONE
            fragmentPaymentTransactionBottomSheetBinding.ivTrailStatusSuccess.visibility = View.VISIBLE
            fragmentPaymentTransactionBottomSheetBinding.ivTransStatusFailure.visibility = View.GONE

        } else {
            fragmentPaymentTransactionBottomSheetBinding.ivTransStatusSuccess.visibility =
                View.VISIBLE
            fragmentPaymentTransactionBottomSheetBinding.ivTrailStatusSuccess.visibility =
                View.GONE
            fragmentPaymentTransactionBottomSheetBinding.ivTransStatusFailure.visibility =
                View.GONE
            fragmentPaymentTransactionBottomSheetBinding.transctionStatus.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.transcation_success_txt
                )
            )
            // For example, paymentFrom 7 shows the coin success title, while paymentFrom 10 keeps
            // the generic title but gets the episode subtitle and body below.
            if (paymentFrom == 7) {
                fragmentPaymentTransactionBottomSheetBinding.transctionStatus.text =
                    getString(R.string.coin_transaction_success)
            } else {
                fragmentPaymentTransactionBottomSheetBinding.transctionStatus.text =
                    getString(R.string.transaction_success)
            }

            if (paymentFrom == 10) {
                fragmentPaymentTransactionBottomSheetBinding.transactionId.text =
                    mActivity.getString(R.string.episode_payment_transcation_text)
                fragmentPaymentTransactionBottomSheetBinding.transFailedText.text =
                    mActivity.getString(R.string.episode_payment_success_text)

            } else {
                fragmentPaymentTransactionBottomSheetBinding.transactionId.text =
                    mActivity.getString(R.string.payment_transcation_text)
                fragmentPaymentTransactionBottomSheetBinding.transFailedText.text =
                    mActivity.getString(R.string.payment_success_text)
            }

        }



    // For 7, 8 and 10 no button is visible, so the user can only swipe or wait for the timer. For
    // every other value only Play Now is shown. This runs for trials as well.
    if (paymentFrom == 7 || paymentFrom == 8 || paymentFrom == 10) {
            fragmentPaymentTransactionBottomSheetBinding.orderTryAgain.visibility = View.GONE
            fragmentPaymentTransactionBottomSheetBinding.orderCancel.visibility = View.GONE
            fragmentPaymentTransactionBottomSheetBinding.orderPlayNow.visibility = View.GONE
        } else {

            fragmentPaymentTransactionBottomSheetBinding.orderTryAgain.visibility = View.GONE
            fragmentPaymentTransactionBottomSheetBinding.orderCancel.visibility = View.GONE
            fragmentPaymentTransactionBottomSheetBinding.orderPlayNow.visibility = View.VISIBLE
        }
        Log.e("Transaction Successful","${paymentFrom} ${DashboardBaseView.redirectionFromDashBoard}")
        // Only these five values schedule the 5000 ms auto-close. Any other value, for example 3,
        // leaves the sheet open until Play Now or a swipe.
        if (paymentFrom == 1 || paymentFrom == 7 || paymentFrom == 8 || paymentFrom == 2 || paymentFrom == 10) {
            Handler().postDelayed({
                // The isAdded check guards only this back press. The branches below run whenever
                // the timer fires, so a coin purchase from the dashboard presses back twice, here
                // and again in its own branch.
                if (isAdded && DashboardBaseView.redirectionFromDashBoard) {
                    mActivity.onBackPressed()
                }
                if (paymentFrom == 7) {
                    //  coin purchased
                    Utils().onCoinPurchased(AppController.getInstance())
                    mActivity.onBackPressed()
                    // Dismissing while allowing state loss lets the close go through even if the
                    // activity has saved its state during the 5-second wait.
                    dismissAllowingStateLoss()
                } else if (paymentFrom == 8) {
                    //  coin subscription purchased
                    Utils().onCoinSubscriptionPurchased(AppController.getInstance())
                    mActivity.onBackPressed()
                    dismissAllowingStateLoss()
                } else if (paymentFrom == 10) {
                    //      episode purchased
                    Utils().sendMoneyBuredApiUpdate(context)
                    // The episode flow reports a non-subscription success, closes, then pops one
                    // entry when isStripe is true and two when it is false.
                    redirectionOnPaymentSuccess(false)
                    dismiss()
                    if (!isStripe) mActivity?.supportFragmentManager?.popBackStack()
                    mActivity?.supportFragmentManager?.popBackStack()
                } else {
                    // paymentFrom 1 or 2 lands here: the money update is sent and the sheet
                    // closes, with no back-stack change beyond the dashboard back press above.
                    Utils().sendMoneyBuredApiUpdate(context)
                    dismissAllowingStateLoss()
                }

            }, 5000)
        }
    }

    /**
     * This method is public, unlike the success path. It colours the status text with the failure
     * colour and chooses texts by whether a transaction id exists.
     */
    fun displayTransactionFailedDetails() {
        fragmentPaymentTransactionBottomSheetBinding.clTransFailed.visibility = View.VISIBLE
        fragmentPaymentTransactionBottomSheetBinding.ivTransStatusSuccess.visibility = View.GONE
        fragmentPaymentTransactionBottomSheetBinding.ivTransStatusFailure.visibility = View.VISIBLE
        fragmentPaymentTransactionBottomSheetBinding.ivTrailStatusSuccess.visibility = View.GONE
        fragmentPaymentTransactionBottomSheetBinding.transctionStatus.setTextColor(
            ContextCompat.getColor(
                mActivity,
                R.color.transcation_success_failure
            )
        )

        // An empty id is shown as a cancelled order. The id block is made INVISIBLE rather than
        // GONE, so it still takes up its space in the layout.
        if (transcID == "") {
            fragmentPaymentTransactionBottomSheetBinding.transctionStatus.text =
                getString(R.string.order_cancelled)
            fragmentPaymentTransactionBottomSheetBinding.constraintLayout15.visibility = View.INVISIBLE
        } else {
            fragmentPaymentTransactionBottomSheetBinding.constraintLayout15.visibility = View.VISIBLE
            fragmentPaymentTransactionBottomSheetBinding.transactionId.text =
                mActivity.getString(R.string.payment_failed_sub_text)
            fragmentPaymentTransactionBottomSheetBinding.transctionStatus.text =
                getString(R.string.transaction_failed)
        }

        fragmentPaymentTransactionBottomSheetBinding.transFailedText.text =
            mActivity.getString(R.string.payment_failed_text)
        // Episode purchases override the texts set above and always show the id block, even when
        // transcID is empty. With no buttons, this sheet closes only through the timer below or a
        // swipe.
        if (paymentFrom == 10) {
            // episode purchase
            fragmentPaymentTransactionBottomSheetBinding.orderTryAgain.visibility = View.GONE
            fragmentPaymentTransactionBottomSheetBinding.orderCancel.visibility = View.GONE
            fragmentPaymentTransactionBottomSheetBinding.orderPlayNow.visibility = View.GONE
            fragmentPaymentTransactionBottomSheetBinding.constraintLayout15.visibility = View.VISIBLE
            fragmentPaymentTransactionBottomSheetBinding.transactionId.text =
                mActivity.getString(R.string.episode_payment_failed_sub_text)
            fragmentPaymentTransactionBottomSheetBinding.transctionStatus.text =
                getString(R.string.transaction_failed)
            fragmentPaymentTransactionBottomSheetBinding.transFailedText.text =
                mActivity.getString(R.string.episode_payment_failed_text)

        } else {
            // For every value other than 10, only Try Again is offered. For donations it is hidden
            // again in onViewCreated, which leaves no buttons.
            fragmentPaymentTransactionBottomSheetBinding.orderTryAgain.visibility = View.VISIBLE
            fragmentPaymentTransactionBottomSheetBinding.orderCancel.visibility = View.GONE
            fragmentPaymentTransactionBottomSheetBinding.orderPlayNow.visibility = View.GONE
        }
        // For both 7 and 8, after 5 s this notifies Utils through onCoinPurchased and presses
        // back. Unlike the timer below, it does not check isAdded or dismiss the sheet itself.
        if (paymentFrom == 7 || paymentFrom == 8) {
            Handler().postDelayed({
                Utils().onCoinPurchased(AppController.getInstance())
                mActivity.onBackPressed()
            }, 5000)
        }

        // Failure auto-close applies only to 1, 2 and 10. For example, paymentFrom 10 opened
        // outside the dashboard pops two entries after 5 s and then dismisses, while paymentFrom 3
        // keeps the sheet open indefinitely.
        if (paymentFrom == 1 || paymentFrom == 2 || paymentFrom == 10) {
            Handler().postDelayed({
                // Skips all navigation if the sheet was already removed, for example by a swipe or
                // by Try Again, during the delay.
                if (isAdded) {
                    if (DashboardBaseView.redirectionFromDashBoard) {
                        mActivity.onBackPressed()
                    } else {
                        mActivity.supportFragmentManager?.popBackStack()
                        mActivity.supportFragmentManager?.popBackStack()

                    }
                    dismissAllowingStateLoss()
                }

            }, 5000)
        }

    }

    /*If transaction not completed means, allow them to pay again*/
    private fun tryagainPayment() {
        paymentInterface.paymentTryAgain()
    }

    /**
     * The caller implements this contract. paymentSuccess receives true only when paymentFrom is
     * 2, and paymentTryAgain is called only from Try Again outside the player activities.
     */
    interface PaymentBottomSheet {
        fun paymentSuccess(isSubscription:Boolean)
        fun paymentTryAgain()
        fun paymentFailure()
    }

}

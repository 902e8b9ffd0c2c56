/*
 * Runs a see-through payment overlay for one title that is passed in through the argument bundle.
 * onCreateView copies the arguments into fields. onViewCreated builds a fragment-scoped
 * DetailsViewModel and subscribes to its order LiveData. It then either opens
 * ProceedToPayBottomSheet for a purchase, or stores a donation row in the database and requests an
 * order directly. The order observer sends a created order either to PaymentCheckoutFragment
 * through the shared onClickActionReplaceFragment callback or to RazorPayWebView as an activity.
 * Base-class callbacks later push OrderDetailsBaseView or remove this fragment, and onDestroy
 * returns player hosts to fullscreen landscape.
 */
package com.mivavik.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Slide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.ActivityPaymentTransparentBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.VideoPaymentDetail
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.model.Data
import com.mivavik.payment.model.OrderResponse
import com.mivavik.payment.view.OrderDetailsBaseView
import com.mivavik.payment.view.PaymentCheckoutFragment
import com.mivavik.payment.view.ProceedToPayBottomSheet
import com.mivavik.payment.view.RazorPayWebView
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.player.players.PromoPlayerBaseView
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.views.ProgressDialogDarkBackground

class TransparentPaymentFragment : BaseFragment() {


    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var activityTransparentPayment: ActivityPaymentTransparentBinding
    private lateinit var paymentProgress: ProgressDialogDarkBackground
    /**
     * Starts as an empty, never-shown sheet so that the isVisible checks in onPaymentOptions and
     * onPaymentApiUpdated work before the real sheet exists; isVisible is false for it.
     */
    private var proceedtoPayBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    /**
     * Null when the caller passed no Data; the poster then resolves to "" and the donation row's
     * pid and slug become the string "null" through toString().
     */
    private var detailApiResponse: Data? = null
    private var price: String? = null
    private val TAG: String = "StandardCheckout"
    private var isDonation: Boolean = false
    /**
     * When true, onDestroy forces landscape even if the host activity is not a player screen.
     */
    private var screenOrientation: Boolean = false
    private var isActivityDestroyRequired: Boolean = false
    private var layout: FrameLayout? = null

    /**
     * With isEpisode true, the checkout bundle takes seriesSlug instead of the title's own slug;
     * all four series fields are also forwarded to the bottom sheet.
     */
    private var isEpisode: Boolean = false
    private var seriesName: String = ""
    private var seasonIndex: Int = 0
    private var seriesSlug: String? = ""


    /**
     * These keys are written in newInstance and read in onCreateView, so both sides must change
     * together.
     */
    companion object {
        const val DETAILSPAGERESPONSE = "detailsresponse"
        const val SCREENORIENTATION = "orientation"
        const val ACTIVITYDESTROYED = "isdestroyactivity"
        const val ISDONATION = "isDonation"
        const val ISEPISODE = "isEpisode"
        const val SERIESNAME = "seriesname"
        const val SEASONINDEX = "seasonindex"
        const val SERIESSLUG = "seriesslug"

        /**
         * Callers pass the first five values by position or under one of their other names:
         * (data | detailData), (screenOrientation | monetization | isPlayerScreen), the activity-
         * destroy flag (isVideo | rentPayment | isDetailsFrom), (isDonation |
         * isQualitySelectorSelected) and the episode flag (isYoutubeSeries | isAdsPayment |
         * isWatchListScreen). Each later name defaults to the earlier one, so the last name of
         * each group holds the value.
         */
        @JvmStatic
        fun newInstance(
            data: Data? = null,
            screenOrientation: Boolean = false,
            isVideo: Boolean = false,
            isDonation: Boolean = false,
            isYoutubeSeries: Boolean = false,
            seriesName: String? = "",
            seriesIndex: Int = 0,
            seriesSlug: String? = "",
            detailData: Data? = data,
            monetization: Boolean = screenOrientation,
            isPlayerScreen: Boolean = monetization,
            rentPayment: Boolean = isVideo,
            isDetailsFrom: Boolean = rentPayment,
            isQualitySelectorSelected: Boolean = isDonation,
            isAdsPayment: Boolean = isYoutubeSeries,
            isWatchListScreen: Boolean = isAdsPayment
        ) = TransparentPaymentFragment().apply {
            // Only the last alias of each group is stored. For example, newInstance(data, true)
            // stores SCREENORIENTATION = true, because isPlayerScreen defaults through
            // monetization to screenOrientation. An explicit isPlayerScreen = false would override
            // it.
            arguments = Bundle().also {
                // A null detailData is stored as null and read back as null.
                it.putSerializable(DETAILSPAGERESPONSE, detailData)
                it.putBoolean(SCREENORIENTATION, isPlayerScreen)
                it.putBoolean(ACTIVITYDESTROYED, isDetailsFrom)
                it.putBoolean(ISDONATION, isQualitySelectorSelected)
                it.putBoolean(ISEPISODE, isWatchListScreen)
                it.putString(SERIESNAME, seriesName)
                it.putInt(SEASONINDEX, seriesIndex)
                it.putString(SERIESSLUG, seriesSlug)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the dashboard redirection flag each time this view is built.
        DashboardBaseView.redirectionFromDashBoard = false
        activityTransparentPayment =
                ActivityPaymentTransparentBinding.inflate(inflater, container, false)
        // The nullable cast yields null when the key is absent instead of throwing.
        detailApiResponse = arguments?.getSerializable(DETAILSPAGERESPONSE) as Data?
        screenOrientation = arguments?.getBoolean(SCREENORIENTATION, false)!!
        isActivityDestroyRequired = arguments?.getBoolean(ACTIVITYDESTROYED, false)!!
        isDonation = arguments?.getBoolean(ISDONATION, false)!!
        isEpisode = arguments?.getBoolean(ISEPISODE, false)!!
        seriesName = arguments?.getString(SERIESNAME) ?: ""
        // getInt already returns 0 for a missing key, so 0 is the effective default here.
        seasonIndex = arguments?.getInt(SEASONINDEX) ?: 0
        seriesSlug = arguments?.getString(SERIESSLUG) ?: ""

        return activityTransparentPayment.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any setup exception is logged and swallowed, so the overlay stays on screen.
        try {

            // A transparent background lets the screen underneath stay visible behind the sheet.
            this.view?.setBackgroundColor(ContextCompat.getColor(requireActivity(), android.R.color.transparent))

            val orderResponse = OrderResponse()
            detailsViewModelFactory = DetailsViewModelFactory(orderResponse)
            // The ViewModel is scoped to this fragment, so the same instance and its LiveData
            // survive view recreation while the fragment lives.
            detailsViewModel = ViewModelProvider(
                    this, detailsViewModelFactory
            )[DetailsViewModel::class.java]

            // The observer is registered before createRazorPayOrder is called. Because it is bound
            // to viewLifecycleOwner, LiveData only delivers once that lifecycle is started, which
            // happens after paymentProgress is assigned below.
            observeRazorPayOrderResponse(view.context)
            if (!isDonation) {
                onPaymentOptions()
            } else {
                // The currency is taken from the first price entry. It is "INR" when prices is
                // null or empty; for example, prices = [] gives "INR". A null currency in the
                // first entry becomes the string "null".
                val currency: String =
                        if (detailApiResponse?.prices != null) {
                            if (detailApiResponse?.prices?.isEmpty() == true) {
                                "INR"
                            } else {
                                detailApiResponse?.prices?.get(0)?.currency.toString()
                            }
                        } else {
                            "INR"
                        }
                // The old payment details are deleted before the new row is stored. This order
                // matters because onPaymentApiUpdated later reads the current detail back from the
                // database.
                DatabaseHelper().deleteVideoPaymentDetailsFromDB()
                // Positional constructor; the donation amount falls back to 0.0 when the title has
                // none.
                val videoPaymentDetail = VideoPaymentDetail(
                        1,
                        detailApiResponse?.pid.toString(),
                        0.0,
                        detailApiResponse?.donationAmount ?: 0.0,
                        currency,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        2,
                        detailApiResponse?.slug.toString(),
                        1,
                        "",
                        false,
                        "",
                        false,
                        "",
                        detailApiResponse?.shoType,
                        1
                )
                DatabaseHelper().storeVideoPaymentDetails(videoPaymentDetail)
                // The order is requested only after the row is stored; its result comes back
                // through observeRazorPayOrderResponse.
                detailsViewModel.createRazorPayOrder()
            }

            // Closes the overlay by popping the activity's back stack.
            activityTransparentPayment.ivMoreOption.setOnClickListener {
                mActivity!!.supportFragmentManager.popBackStack()
            }
            paymentProgress = ProgressDialogDarkBackground(view.context)

        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Purchase path: this method sends the payment-monitor request only when detail data exists,
     * and it opens a new sheet only when the current one is not visible, so repeated calls do not
     * stack sheets. The sheet is shown on the activity's fragment manager, not the child manager.
     * The replace-fragment callback is attached right after show, and the poster image is loaded
     * in either case.
     */
    private fun onPaymentOptions() {
        detailApiResponse?.let { data ->
            detailsViewModel.hitPaymentMonitorApiRequest(data.pid, data.shoType.toString())
        }
        if (!proceedtoPayBottomSheet.isVisible) {
            proceedtoPayBottomSheet =
                ProceedToPayBottomSheet.newInstance(
                    detailApiResponse,
                    isEpisode,
                    seriesName,
                    seasonIndex,
                    seriesSlug ?: "",
                    false,
                    null
                ) as BottomSheetDialogFragment
            // activity!! throws if this fragment is no longer attached.
            proceedtoPayBottomSheet.show(activity?.supportFragmentManager!!, "tag")
            (proceedtoPayBottomSheet as ProceedToPayBottomSheet).setOnFragmentClick(
                onClickActionReplaceFragment
            )
        }

        val utils = Utils()
        utils.updateImageUsingGlide(imagePoster(), activityTransparentPayment.posterImage)
    }

    /**
     * Picks the poster URL. shoType 4 appends posterImage to a fixed base, and a null posterImage
     * gives the text "null" there. Other titles go through Utils.imageURL with the VIDEOSERIES
     * card type, and null data gives "".
     */
    private fun imagePoster(): String {
        val item = detailApiResponse
        return when {
            item != null && item.shoType == 4 -> {
                val baseUrl = "https://media-cdn.example/"
                val download = item.posterImage
                baseUrl + "" + download
            }

            item != null -> {
                val utils = Utils()
                val cardType = VideoCardType.VIDEOSERIES
                utils.imageURL(item, cardType)
            }

            else -> ""
        }
    }

    /**
     * Adds the fragment over R.id.frame_layout in the activity, sliding in from the end and out to
     * the start. The back-stack entry is named after the class's simple name.
     * commitAllowingStateLoss lets this run after state is saved, at the risk of losing the
     * transaction on restore.
     */
    private fun addFragment(orderDetailsBaseView: Fragment) {
        val fragmentManager = activity?.supportFragmentManager!!
        val fragmentTransaction = fragmentManager.beginTransaction()
        orderDetailsBaseView.enterTransition = Slide(Gravity.END)
        orderDetailsBaseView.exitTransition = Slide(Gravity.START)
        // A fragment that has not yet been added has a null tag, so it is added without one.
        fragmentTransaction.add(
            R.id.frame_layout,
            orderDetailsBaseView,
            orderDetailsBaseView.tag
        )
        fragmentTransaction.addToBackStack(orderDetailsBaseView.javaClass.simpleName)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * When the host is one of the three player activities, or the orientation flag was passed,
     * this hides the system UI again and forces landscape as the overlay goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mActivity is PromoPlayerBaseView || mActivity is SeriesPlayerBaseView || mActivity is PlayerBaseView || screenOrientation) {
            layout?.clipToPadding = true
            layout?.clipChildren = true
            Utils.hideSystemUI(mActivity!!)
            mActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * When a payment detail is stored, this dismisses the sheet and pushes OrderDetailsBaseView at
     * most once, guarded by its static isFragmentActive flag. Otherwise it removes this fragment.
     * The base result is returned either way.
     */
    override fun onPaymentApiUpdated(): Boolean {
        val paymentDetail = DatabaseHelper().currentVideoPaymentDetails
        try {
            if (paymentDetail != null) {
                if (proceedtoPayBottomSheet.isVisible) {
                    proceedtoPayBottomSheet.dismissAllowingStateLoss()
                }
                if (!OrderDetailsBaseView.isFragmentActive) {
                    // The flag is set before the add, so a repeated callback cannot push a second
                    // order-details screen.
                    OrderDetailsBaseView.isFragmentActive = true
                    addFragment(OrderDetailsBaseView(isDonation = isDonation))
                }
            } else {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        } catch (ev: Exception) {
            Logger().logError(ev)
        }
        return super.onPaymentApiUpdated()
    }

    override fun onPageRedirectionRequired() {
        super.onPageRedirectionRequired()
        try {
            // Removes only this overlay; the base handler has already run.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onPlayerRedirection() {
        super.onPlayerRedirection()
        try {
            // Same removal as onPageRedirectionRequired, after the base player-redirection
            // handling.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * The branches are checked in order. A 201 code wins regardless of status, then ERROR, then
     * LOADING, and anything else is shown as a failure. Every branch except LOADING dismisses the
     * progress dialog.
     */
    private fun observeRazorPayOrderResponse(context: Context) {
        detailsViewModel.orderCreatedRazorPayResponse.observe(viewLifecycleOwner) {
            when {
                // A created order comes back through errorResponse with HTTP 201
                it?.errorResponse?.code() == 201 -> {
                    paymentProgress.dismiss()
                    val bodyResponse = it.errorResponse?.body()
                    if (bodyResponse?.error == false) {
                        // A non-empty checkout URL takes priority over the order id.
                        val checkoutUrl = it.data?.orderDetails?.resolveCheckoutUrl()
                        val orderId = it.data?.orderDetails?.resolveOrderId()
                        when {
                            !checkoutUrl.isNullOrEmpty() -> {
                                // These keys are handed to PaymentCheckoutFragment as its
                                // arguments.
                                val bundle = Bundle().apply {
                                    putString("VIDEO_ID", detailApiResponse?.pid)
                                    putInt("VIDEO_SHO_TYPE", detailApiResponse?.shoType ?: 0)
                                    putString("VIDEO_SLUG", if (isEpisode) seriesSlug else detailApiResponse?.slug)
                                    putInt(
                                        "PAYMENT_TYPE",
                                        it.data?.orderDetails?.paymentType ?: 1
                                    )
                                    putString("CHECK_OUT_URL", checkoutUrl)
                                    putString("PAYMENT_ORDER_ID", orderId)
                                    putBoolean("IS_EPISODE", isEpisode)
                                    putString("EPISODE_ID", detailApiResponse?.pid)
                                }
                                // Handler() binds to the current thread's looper, which is the
                                // main thread for LiveData observers, and runs 1000 ms later. The
                                // callback is read when it runs, so nothing happens if it is null
                                // then.
                                Handler().postDelayed({
                                    val onClickReplaceFragment =
                                        onClickActionReplaceFragment
                                    onClickReplaceFragment?.onItemClickedAddFragmentWithAnimationTransition(
                                        PaymentCheckoutFragment(), bundle
                                    )
                                }, 1000)

                            }

                            // Fallback when there is no checkout URL. If neither branch matches,
                            // nothing more happens and the progress dialog is already dismissed.
                            orderId != null && price != "null" -> {
                                val intent = Intent(context, RazorPayWebView::class.java)
                                intent.putExtra("orderid", orderId)
                                intent.putExtra(
                                    "studio_id",
                                    detailApiResponse?.studioId
                                )
                                intent.putExtra("sho_type", detailApiResponse?.shoType)
                                // CLEAR_TOP with SINGLE_TOP reuses an existing RazorPayWebView in
                                // the task and delivers the intent to it instead of stacking a new
                                // one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                startActivity(intent)
                            }
                        }

                    } else {
                        // Reached when the body reports an error or is null; bodyResponse?.message
                        // is then shown, possibly null.
                        snackBarBuilder(context, "failure", bodyResponse?.message)
                    }
                }

                it.status == Resource.ErrorStatus.ERROR -> {
                    paymentProgress.dismiss()
                    snackBarBuilder(context, "Failed to create order", it.message)
                }

                it.status == Resource.ErrorStatus.LOADING -> {
                    // Progress is shown only here, while the order request is pending.
                    paymentProgress.showProgress()
                }

                else -> {
                    paymentProgress.dismiss()
                    snackBarBuilder(context, "failure", it.message)
                }
            }
        }
    }

}

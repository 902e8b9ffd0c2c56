/*
 * Shows a checkout bottom sheet for one title and starts its payment. onCreate reads the title
 * data and flags from the arguments bundle. onViewCreated builds the view model, starts observing
 * its order response, fills in title, poster, price and labels, and then either shows the
 * subscription section or starts payment at once. redirectionPayment picks the route: an info
 * sheet for guest users, the donationPayment callback when the Stripe flag is set, the player when
 * monetization is 2, and otherwise an order request whose result opens a checkout fragment or a
 * web view activity. coinList is filled by setPrice and holds the title's own price at index 0,
 * which the price labels and the order step both read.
 */
package com.mivavik.payment.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.webkit.WebViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.LayoutProceedToPayBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseBottomSheetFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.VideoPaymentDetail
import com.mivavik.extentions.setTextView
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnClickActionReplaceFragment
import com.mivavik.model.Data
import com.mivavik.payment.model.CoinPackageData
import com.mivavik.payment.model.OrderResponse
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.shodetailpage.view.GuestUserPaymentInfoBottomSheet
import com.mivavik.shodetailpage.view.MicroSeriesPlayerPage
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.CustomTypefaceSpan

/**
 * The class is given a DonationPayment (donationPayment, used only on the Stripe route) and also
 * implements one, so it can pass itself to the guest info sheet; the overrides at the end react
 * when those callbacks fire.
 */
class ProceedToPayBottomSheet (private val donationPayment: DonationPayment?) : BaseBottomSheetFragment(),DonationPayment {

    private lateinit var proceedtopayBinding: LayoutProceedToPayBinding
    /**
     * The title being paid for, read from arguments. Many methods use !! on it, so the sheet
     * expects it to be non-null.
     */
    private var detailApiResponse: Data? = null
    private var isEpisode: Boolean = false

    private var onClickActionReplaceFragment: OnClickActionReplaceFragment? = null
    /**
     * Passed on unchanged to the Stripe callback and stored in the payment detail record.
     */
    private var seasonIndex: Int =0
    /**
     * Set from the stored payment detail in webViewPackage and checked by the order observer. A
     * null price becomes the four-letter string "null" there, and the observer tests for that
     * string.
     */
    private var price: String? = null
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private var seriesName: String = ""
    private var seriesSlug: String = ""
    private var isStripePayment: Boolean = false
    /**
     * A plain instance created here; webViewPackage checks its isVisible before it creates an
     * order.
     */
    private var planPaymentBottomSheet= BottomSheetDialogFragment()
    /**
     * Filled by setPrice. Index 0 is the title's own price and any entries after it come from
     * AppController.coinPackageList. The list is never cleared, so each later setPrice call
     * appends more entries behind the first.
     */
    private val coinList = ArrayList<CoinPackageData>()
    /**
     * Stays empty until setSeriesData is called; it is only forwarded to the Stripe callback.
     */
    private var seriesId: String = ""
    /**
     * The last orientation this sheet saw; onConfigurationChanged compares against it to tell an
     * orientation change from other changes.
     */
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    companion object {
        const val PROCEEDTOPAYRESPONSE = "datas"
        const val ISEPISODE = "is_episode"
        const val SERIESNAME = "seriesname"
        const val SERIESSLUG = "seriesslug"
        const val SEASONINDEX = "seasonindex"
        const val KEY_IS_STRIPE = "isStripe"

        /**
         * Always returns a new instance, despite the nullable return type. donationPayment goes to
         * the constructor, and the other values go into the arguments bundle.
         */
        fun newInstance(
            data: Data?, isEpisode: Boolean, seriesName: String, seriesIndex: Int, seriesSlug: String,
            isStripePayment: Boolean, donationPayment: DonationPayment?
        ): ProceedToPayBottomSheet? =
            ProceedToPayBottomSheet(donationPayment).apply {
                arguments = Bundle().apply {
                    putSerializable(PROCEEDTOPAYRESPONSE, data)
                    putBoolean(ISEPISODE, isEpisode)
                    putString(SERIESNAME, seriesName)
                    putInt(SEASONINDEX, seriesIndex)
                    putString(SERIESSLUG, seriesSlug)
                    putBoolean(KEY_IS_STRIPE, isStripePayment)
                }
            }


    }

    /**
     * setStyle has to run here, before the dialog is created, so the dialog uses this theme.
     */
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.RatingDialogStyle
        )
        // A missing bundle or key gives null here, and the rest of the sheet then sees no title.
        detailApiResponse = arguments?.getSerializable(PROCEEDTOPAYRESPONSE) as Data?
        isEpisode = arguments?.getBoolean(ISEPISODE, false) as Boolean
        // A missing name or slug falls back to an empty string rather than null.
        seriesName = arguments?.getString(SERIESNAME) ?: ""
        seriesSlug = arguments?.getString(SERIESSLUG) ?: ""
        seasonIndex = arguments?.getInt(SEASONINDEX, 0) ?: 0
        seasonIndex = arguments?.getInt(SEASONINDEX, 0) ?: 0
        // The == true check turns a missing bundle into false, so the Stripe route stays off.
        isStripePayment = arguments?.getBoolean(KEY_IS_STRIPE) == true
    }

    /**
     * Inflates the binding and sets up how the sheet behaves once the dialog is shown.
     */
    override  fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        proceedtopayBinding = LayoutProceedToPayBinding.inflate(inflater, container, false)
        dialog?.setOnShowListener {
            // Posting to the handler lets the dialog lay out first, so the sheet container can be
            // found.
            Handler().post(Runnable {
                val bottomSheetDialog = dialog as? BottomSheetDialog
                // design_bottom_sheet is the Material library's container view for the sheet's
                // content.
                val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
                bottomSheet?.let {
                    val sheetBehavior = BottomSheetBehavior.from(it)

                    // With skipCollapsed set, dragging down goes straight to hidden instead of
                    // stopping at a collapsed height.
                    sheetBehavior.skipCollapsed = true
                    // Dragging is allowed only when the sheet is shown in portrait. The value is
                    // read once, at show time.
                    sheetBehavior.isDraggable = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

                    sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                // While dragging, the container height is reset to wrap content so
                                // the sheet follows its content size.
                                BottomSheetBehavior.STATE_DRAGGING -> {
                                    val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    AnimationUtils.loadAnimation(
                                        context,
                                        R.anim.slide_up_login
                                    )

                                    bottomSheet.layoutParams = layoutParams
                                }

                                // When the user drags the sheet fully away, dismiss removes the
                                // fragment as well as the dialog.
                                BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
            })
        }
        // Tapping outside cancels the dialog, which runs onCancel below.
        dialog?.setCanceledOnTouchOutside(true)
        return proceedtopayBinding.root
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        // Records the starting orientation for onConfigurationChanged.
        defaultOrientationConfiguration = resources.configuration.orientation
        DashboardBaseView.setRedirectionFromDashBoard(false)
        progressLoading =
            ProgressDialogDarkBackground(view.context)
        // The factory is built with an empty OrderResponse, and the view model is scoped to this
        // fragment.
        val orderResponse = OrderResponse()
        detailsViewModelFactory = DetailsViewModelFactory(orderResponse)
        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
        // Needs detailsViewModel to exist already, and it uses viewLifecycleOwner, which is only
        // valid after onCreateView.
        observeRazorPayOrderResponse(view.context)

        // Episodes hide the notes and genre rows. For an episode, the type label shows the series
        // name instead.
        proceedtopayBinding.notesLayout?.visibility = if (!isEpisode) View.VISIBLE else View.GONE
        proceedtopayBinding.paymentMovieGenre?.visibility =
            if (!isEpisode) View.VISIBLE else View.GONE

        if (isEpisode) {
            proceedtopayBinding.ivTypePayment?.text = seriesName
        }
        // updateCheckoutData calls setPrice, which fills coinList. It must run before
        // redirectionPayment, which reads coinList[0].
        setNotes()
        updateCheckoutData()


        // Closes this sheet and, if a TransparentPaymentFragment sits in either container, pops it
        // off the back stack as well.
        proceedtopayBinding.ivMoreOption?.setOnClickListener {
            dismiss()
            val transparentPaymentFragment =
                activity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)
            val transparentPaymentFragmentMain =
                activity?.supportFragmentManager?.findFragmentById(R.id.main_frame)
            if (transparentPaymentFragment is TransparentPaymentFragment || transparentPaymentFragmentMain is TransparentPaymentFragment) {

                activity?.supportFragmentManager?.popBackStackImmediate()

            }
        }
        Logger().logInfo("Testing_episode_ppv ${detailApiResponse?.isSubscription} ${detailApiResponse?.isUserSubscribed}")

        // For a subscription title the user has not subscribed to, the subscription layout is
        // shown and nothing starts until the user taps. In every other case payment starts
        // immediately.
        if (detailApiResponse?.isSubscription == true
            && detailApiResponse?.isUserSubscribed == false) {
            proceedtopayBinding.priceSubscriptionLyrt?.visibility = View.VISIBLE
            proceedtopayBinding.priceLyr?.visibility = View.GONE
            proceedtopayBinding.checkoutDetails.visibility = View.VISIBLE

        }
        else{

            redirectionPayment()
            proceedtopayBinding.priceLyr?.visibility = View.VISIBLE
            proceedtopayBinding.priceSubscriptionLyrt?.visibility = View.GONE
        }
        proceedtopayBinding.subscriberSection?.let {
            it.text = getString(R.string.buy_subscription)

        }
        // Opens the subscription screen through the hosting activity. If the activity is not a
        // DashboardBaseView, the cast throws and the error is only logged, so the sheet stays
        // open.
        proceedtopayBinding.subscriberSection?.setOnClickListener {

            try {

                DashboardBaseView.setRedirectionFromDashBoard(false)
                val dashboardBaseView = activity as DashboardBaseView
                SubscriptionFragment.newInstance(
                    1,
                    true,
                    detailApiResponse?.pid,
                    detailApiResponse?.studioId
                )?.let { dashboardBaseView.onItemClicked(it) }
                this.dismiss()
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }

    }

    /**
     * Fills the message for two cases: monetization 2 gives the free-with-ads text, and an
     * unscheduled title with monetization 1 and isAllowed 0 gives the rental text. Other cases
     * keep the layout's text. scheduled must be non-null because of the !!.
     */
    private fun setNotes() {
        val scheduled = detailApiResponse?.scheduled!!
        if ((!scheduled && detailApiResponse?.monetization == 1 && detailApiResponse?.isAllowed == 0) || (detailApiResponse?.monetization == 2)) {
            proceedtopayBinding.clMessage.text =
                if ((detailApiResponse != null && detailApiResponse!!.monetization == 2))
                    "You can watch this ${getVideoType()} video for free, but ads will play at specified intervals"
                else
                    "You can watch this ${getVideoType()} multiple times during the rental period."
        }
    }

    /**
     * Maps shoType 1 to "video", 6 to "microseries", 4 to "live" and any other value, including a
     * missing title, to "series".
     */
    private fun getVideoType(): String {
        return if (detailApiResponse != null && detailApiResponse!!.shoType == 1) {
            "video"
        } else if (detailApiResponse?.shoType == 6) {
            "microseries"
        } else if (detailApiResponse?.shoType == 4) {
            "live"
        } else {
            "series"
        }

    }
    /**
     * A real change to landscape or portrait only updates the stored orientation. Any other
     * change, such as a night-mode switch in the same orientation, detaches and reattaches the
     * fragment so its views are rebuilt with the new resources. An undefined night mode does
     * nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newOrientation = newConfig.orientation
        val currentNightMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (defaultOrientationConfiguration != newOrientation && (newOrientation == Configuration.ORIENTATION_LANDSCAPE || newOrientation == Configuration.ORIENTATION_PORTRAIT)
        ) {
            defaultOrientationConfiguration = newOrientation
        } else {
            if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
                parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
            } else if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
                parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Returns an empty string when there is no title. Otherwise it uses the microseries card only
     * when shoType is 6, type is 0 or 1, and AppController.videoContentType is not 2. Everything
     * else uses the series card.
     */
    private fun imagePoster(): String {
        return if (detailApiResponse != null) {
            if (detailApiResponse != null && detailApiResponse!!.shoType == 6 && (detailApiResponse != null && detailApiResponse!!.type == 1 || detailApiResponse != null && detailApiResponse!!.type == 0) && (AppController.videoContentType == null || AppController.videoContentType != 2)
            ) {
                Utils().imageURL(detailApiResponse!!, VideoCardType.MICROSERIES)
            } else {
                Utils().imageURL(detailApiResponse!!, VideoCardType.VIDEOSERIES)
            }
        } else ""
    }

    /**
     * Fills the title, poster, price label, click handlers, type label and details line, in that
     * order.
     */
    private fun updateCheckoutData() {
        proceedtopayBinding.paymentMovieTitle.text = detailApiResponse?.title
        val poster = imagePoster()
        Log.e("ivProfileImage", poster)
        Utils().updateImageUsingGlide(
            poster,
            proceedtopayBinding.ivImageProfile
        )
        // coinList[0] below is the title's own price. If prices is empty, setPrice adds nothing
        // and these reads are skipped.
        setPrice()

        // For an unsubscribed subscription title, the pay-now button shows either the no-ads text
        // (monetization 2) or the price from coinList[0]. Otherwise the price goes on
        // priceSection. For a price of 99, the label reads "Watch Now | " plus the isolated
        // currency symbol plus decimalFormat(99).
        if (detailApiResponse?.isSubscription == true
            && detailApiResponse?.isUserSubscribed == false
        ) {

            if (detailApiResponse?.monetization == 2) {
                proceedtopayBinding.paymentPayNow.text = getString(R.string.watch_now_without_ads)
            } else if (coinList.isNotEmpty()) {
                proceedtopayBinding.paymentPayNow.text = "Watch Now | " + Utils.isolateCurrencySymbol(
                        coinList[0].currency) + Utils().decimalFormat(coinList[0].price)
            }

        } else if (coinList.isNotEmpty()) {
            proceedtopayBinding.priceSection?.text =
                "Watch Now | " + Utils.isolateCurrencySymbol(coinList[0].currency) + Utils().decimalFormat(coinList[0].price)
        }


            // Both buttons run the same payment routing.
            proceedtopayBinding.paymentPayNow.setOnClickListener {
                redirectionPayment()
            }
        proceedtopayBinding.priceSection?.setOnClickListener {
            redirectionPayment()
        }
            // The type label is set here only for non-episodes. A publishStatus of 4 hides it for
            // shoType 6 and 4, and live titles get a status-specific text for publishStatus 0, 1
            // and 2.
            if (!isEpisode) {
                if (detailApiResponse?.shoType == 1) {
                    proceedtopayBinding.ivTypePayment.text =
                        getString(R.string.video)
                } else if (detailApiResponse?.shoType == 6) {
                    if (detailApiResponse?.publishStatus == 4) {
                        proceedtopayBinding.ivTypePayment?.visibility =
                            View.GONE
                    } else {
                        proceedtopayBinding.ivTypePayment?.text =
                            getString(R.string.my_micro_series)
                    }
                } else if (detailApiResponse?.shoType == 4) {
                    if (detailApiResponse?.publishStatus == 4) {
                        proceedtopayBinding.ivTypePayment?.visibility =
                            View.GONE
                    }
                    else if (detailApiResponse?.publishStatus == 0) {
                        proceedtopayBinding.ivTypePayment?.text =
                            getString(R.string.will_be_soon)
                    } else if (detailApiResponse?.publishStatus == 1) {
                        proceedtopayBinding.ivTypePayment?.text =
                            getString(R.string.upcoming)
                    } else if (detailApiResponse?.publishStatus == 2) {
                        proceedtopayBinding.ivTypePayment?.text =
                            getString(R.string.host_upcoming)
                    } else {
                        proceedtopayBinding.ivTypePayment.text =
                            getString(R.string.live)
                    }
                } else {
                    proceedtopayBinding.ivTypePayment.text =
                        getString(R.string.series)
                }
            }

        udpateBasicShoSeriesDetails()
    }

    /**
     * Routes a payment request; the guest check comes first, then the Stripe flag, then
     * monetization 2.
     */
    private fun redirectionPayment() {
        // A guest user needs both the stored guest flag and a current email containing "@example".
        val isGuestUser = (DatabaseHelper().guestUserStatus
                && DatabaseHelper().currentUserDetails?.email?.contains("@example") == true)
        if (isGuestUser) {
            // Guests get the info sheet and routing stops, except for monetization 2 titles, which
            // carry on down the normal path.
            if (detailApiResponse?.monetization != 2) {

                val guestUserPaymentInfoBottomSheet = GuestUserPaymentInfoBottomSheet(this@ProceedToPayBottomSheet)
                activity?.supportFragmentManager?.let {
                    guestUserPaymentInfoBottomSheet.show(it, guestUserPaymentInfoBottomSheet.tag)
                }
                return
            }
        }
        // The Stripe flag wins over monetization 2: the request goes to the callback and this
        // sheet closes without saving state.
        if (isStripePayment) {
            donationPayment?.onStripePaymentRequested(
                isEpisode, detailApiResponse, seasonIndex, seriesId, seriesSlug
            )
            this.dismissAllowingStateLoss()
        } else if (detailApiResponse?.monetization == 2) {
            // For shoType 6, the activity goes back first, and the player page is opened 500 ms
            // later through onClickActionReplaceFragment. If no listener was set, nothing opens.
            if (detailApiResponse?.shoType == 6) {
                activity?.onBackPressed()
                Handler(Looper.getMainLooper()).postDelayed({
                    val microSeriesPlayerPage = MicroSeriesPlayerPage.newInstance(
                        detailApiResponse?.slug.toString(),
                        detailApiResponse, "", "ProceedToPayBottomSheet"
                    )
                    onClickActionReplaceFragment?.onItemClicked(microSeriesPlayerPage)
                }, 500)
            } else {
                Utils().sendPlayerRedirection(requireContext())
            }
            dismiss()
        } else {
            // The paid route needs an installed WebView provider; a null package info shows the
            // "webview not found" snackbar instead.
            webViewPackage(WebViewCompat.getCurrentWebViewPackage(AppController.instance))
        }
    }


    /**
     * Saves the payment detail for coinList[0] and asks the view model to create an order; the
     * observer picks up from there.
     */
    private fun webViewPackage(webViewPackageInfo: PackageInfo?) {
        webViewPackageInfo?.let {
            if (!planPaymentBottomSheet.isVisible) {
                run {
                    // Returns from the run block when there is no price entry or its price or
                    // currency is null. coinPackageId, totalCoins and shoSeriesSlug must also be
                    // non-null because of the !! below.
                    if (coinList.isEmpty() || coinList[0].price == null || coinList[0].currency == null) return@run
                    // Deleting before storing leaves only this one payment detail in the database.
                    DatabaseHelper().deleteVideoPaymentDetailsFromDB()
                    DatabaseHelper().storeVideoPaymentDetails(
                        VideoPaymentDetail(
                            1,
                            coinList[0].coinPackageId!!,
                            coinList[0].totalCoins!!,
                            coinList[0].price!!,
                            coinList[0].currency!!,
                            "", "", "", "", "", "", "", "", "", "", "",
                            getPaymentType(),
                            coinList[0].shoSeriesSlug!!,
                            1,
                            "",
                            false,
                            "",
                            false,
                            "",
                            detailApiResponse?.shoType,
                            isEpisode = isEpisode,
                            episodeID = detailApiResponse?.pid,
                            seasonIndex = seasonIndex
                        )
                    )
                    // Reads the record back, so price reflects what was stored.
                    val videoPaymentDetail = DatabaseHelper().currentVideoPaymentDetails
                    videoPaymentDetail.price
                    price = videoPaymentDetail.price.toString()

                    // The progress dialog is shown before the request and dismissed by the
                    // observer branches.
                    progressLoading.showProgress()
                    detailsViewModel.createRazorPayOrder()
                }
            }
        } ?: run {
            snackBarBuilder(context, "failed", getString(R.string.webview_not_found))
        }
    }

    /**
     * Payment type 10 is used for episodes and 2 otherwise; the same value is stored in the detail
     * and is the fallback in the checkout bundle.
     */
    private fun getPaymentType(): Int {
        return if (isEpisode) {
            10
        } else {
            2
        }
    }

    /**
     * Adds the title's price as the first coinList entry. An empty prices list makes get(0) throw,
     * so nothing is added. A null prices list adds an entry with null price and currency. A null
     * title throws and is logged as well.
     */
    private fun setPrice() {
        try {
            val price = detailApiResponse?.prices?.get(0)

            coinList.add(
                CoinPackageData(
                    getMasterDetailID(isEpisode),
                    price?.balanceCoin,
                    price?.amount,
                    price?.currency,
                    detailApiResponse!!,
                    if (isEpisode) seriesSlug else detailApiResponse!!.slug
                )
            )

            // Global coin packages are appended after the title's price. The shown code only reads
            // index 0.
            if (AppController.coinPackageList.isNotEmpty()) {

                for (entry in AppController.coinPackageList) {
                    coinList.add(
                        CoinPackageData(
                            entry.pid,
                            entry.totalCoins,
                            entry.price,
                            entry.coinId.currency,
                            detailApiResponse!!,
                            if (isEpisode) seriesSlug else detailApiResponse!!.slug
                        )
                    )
                }
            }
        } catch (ee: Exception) {
            Logger().logError(ee)
        }
    }

    /**
     * Episodes use masterDetailsId.genreId, and everything else uses the title's pid.
     */
    private fun getMasterDetailID(episode: Boolean): String? {
        return if (episode) detailApiResponse?.masterDetailsId?.genreId
        else detailApiResponse?.pid
    }

    /**
     * For shoType 1, the season count is 0 and the duration comes from the first media item, or
     * "0" if it is empty. Any other type takes seasonsCount, which needs a non-null title.
     */
    private fun udpateBasicShoSeriesDetails() {
        var checkoutSeasonCount: Int
        var checkoutVideoDuration: String? = "0"
        if (detailApiResponse != null && detailApiResponse!!.shoType == 1) {
            checkoutSeasonCount = 0
            if (detailApiResponse!!.media.isNotEmpty()) {
                checkoutVideoDuration =
                    if (!TextUtils.isEmpty(detailApiResponse!!.media[0].videoDuration)) {
                        detailApiResponse!!.media[0].videoDuration
                    }
                    else {
                        "0"
                    }
            }
        }
        else {
            checkoutSeasonCount = detailApiResponse!!.seasonsCount
        }
        liveVideoCheck(checkoutSeasonCount, checkoutVideoDuration)

    }

    /**
     * Non-live titles take their genre from defaultGenre, falling back to an empty string. Live
     * titles (shoType 4) take the first entry of genre instead, and their details line also
     * depends on publishStatus.
     */
    private fun liveVideoCheck(checkoutSeasonCount: Int, checkoutVideoDuration: String?) {
        var genreTitle = ""
        if (detailApiResponse != null && detailApiResponse!!.shoType != 4) {
            genreTitle = if (detailApiResponse?.defaultGenre?.genreTitle == null) ""
            else detailApiResponse?.defaultGenre?.genreTitle!!
        }
        if (detailApiResponse != null && detailApiResponse!!.shoType == 4) {
            if (detailApiResponse?.genre?.isNotEmpty() == true) {
                genreTitle = detailApiResponse?.genre!![0].genreTitle!!
            }
        }
        if (detailApiResponse!!.shoType == 4) {
            setTextView(
                proceedtopayBinding.paymentMovieGenre,
                Utils().generateLiveShoSeriesBasicDetails(
                    "0", genreTitle,
                    "", detailApiResponse!!.publishStatus
                )
            )
        }
        else {
            setTextView(
                proceedtopayBinding.paymentMovieGenre,
                Utils().generateShoSeriesBasicDetails(
                    checkoutSeasonCount,
                    detailApiResponse!!.shoType,
                    genreTitle,
                    detailApiResponse!!.ageLimit,
                    "0",
                    "",
                    if (!TextUtils.isEmpty(detailApiResponse!!.shoReleasedOn)) detailApiResponse!!.shoReleasedOn.toString() else ""
                )
            )
        }
    }

    /**
     * Builds a spannable message from the watch-times text, an optional "in the" and access-period
     * part, and the non-refundable text. Any exception is logged and the message stays as it was.
     */
    private fun setValidityText() {
        try {
            var watchTimesText: Spannable                        // first line of the message
            var inTheText: Spannable = SpannableString("")    // 2nd line of the message
            var accessPeriodText: Spannable = SpannableString("")
            val builder = SpannableStringBuilder()      // Implode all texts and form a message

            val watchTimesMsg = getString(R.string.text_watch_film_multiple_times)
            watchTimesText= SpannableString(watchTimesMsg)

            if (detailApiResponse?.accessPeriod != null) {

            // An access period is written only when its value is not "Fulltime". Days 3 and hrs 0
            // give "3" plus the days string, then "0" plus the hours string.
            if (detailApiResponse?.accessPeriod?.value != "Fulltime") {
                val accessPeriodMsg = "${detailApiResponse?.accessPeriod?.days}${getString(R.string.text_days)}${detailApiResponse?.accessPeriod?.hrs}${getString(R.string.t_hrs)}"

                accessPeriodText = SpannableString(accessPeriodMsg)
            }

            val inTheMsg = getString(R.string.text_in_the)
            inTheText = SpannableString(inTheMsg)
        }

            val nonRefundableMsg = getString(R.string.non_refundable_transaction)
            val nonRefundableText = SpannableString(nonRefundableMsg)

            val colorPrimaryDark = ContextCompat.getColor(requireActivity(), R.color.app_primary_color)
            val sofiaProRegular = ResourcesCompat.getFont(requireActivity(), R.font.sofia_pro_regular)
            // The access-period span covers the whole text, using the primary color and the
            // regular font at size 20.
            accessPeriodText.setSpan(
                CustomTypefaceSpan("", colorPrimaryDark, sofiaProRegular!!, false, 20f),
                0, accessPeriodText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(watchTimesText)

            if (!inTheText.contains("")) {
                builder.append(inTheText)
            }
            if (!accessPeriodText.contains("")) {
                builder.append(accessPeriodText)
            }
            builder.append(nonRefundableText)

            proceedtopayBinding.clMessage?.setText(builder, TextView.BufferType.SPANNABLE)
        } catch (ex: Exception) {
            ex.message?.let { Log.e("Exception", it) }
        }
    }

    /**
     * Handles each order result, checking the branches in order: a response code of 201, then
     * LOADING, then ERROR, then anything else.
     */
    private fun observeRazorPayOrderResponse(context: Context) {
        detailsViewModel.orderCreatedRazorPayResponse.observe(viewLifecycleOwner) { it ->
            when {
                (it != null && it.errorResponse?.code()
                        == 201) -> {

                    progressLoading.dismiss()
                    // error false with a checkout URL opens the checkout fragment. Without a URL,
                    // it needs an order id and a stored price other than "null" to start the web
                    // view activity.
                    if (it.errorResponse?.body()?.error == false) {

                        val checkoutUrl = it.data?.orderDetails?.resolveCheckoutUrl()
                        val orderId = it.data?.orderDetails?.resolveOrderId()
                        Log.e("Studio_id3",detailApiResponse?.studioId.toString())
                        if (!checkoutUrl.isNullOrEmpty()) {
                            val bundle: Bundle = Bundle()
                            bundle.putString("VIDEO_ID", detailApiResponse?.pid)
                            bundle.putInt("VIDEO_SHO_TYPE", detailApiResponse?.shoType ?: 0)
                            bundle.putString("VIDEO_SLUG", if (isEpisode) seriesSlug else detailApiResponse?.slug)
                            // The server's payment type is preferred; getPaymentType is used only
                            // when none comes back.
                            bundle.putInt("PAYMENT_TYPE", it.data?.orderDetails?.paymentType ?:
                                getPaymentType())
                            bundle.putString("CHECK_OUT_URL", checkoutUrl)
                            bundle.putString("PAYMENT_ORDER_ID", orderId)
                            bundle.putBoolean("IS_EPISODE", isEpisode)
                            bundle.putString("EPISODE_ID", detailApiResponse?.pid ?: null)
                            // The checkout fragment is added one second later, through
                            // onClickActionReplaceFragment. If no listener was set, nothing
                            // happens.
                            Handler(Looper.getMainLooper()).postDelayed({
                                onClickActionReplaceFragment?.onItemClickedAddFragmentWithAnimationTransition(
                                    PaymentCheckoutFragment(), bundle
                                )
                            }, 1000)

                        } else {
                            if (orderId != null) {
                                if (price != "null") {
                                    val intent = Intent(context, RazorPayWebView::class.java).apply {
                                        putExtra("orderid", orderId)
                                        putExtra("studio_id", detailApiResponse?.studioId)
                                        // Episodes always send sho_type 2 here, whatever the
                                        // title's own shoType is.
                                        putExtra("sho_type", if (isEpisode) 2 else detailApiResponse?.shoType)
                                        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of
                                        // the web view activity instead of stacking a new one.
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    }
                                    startActivity(intent)
                                }
                            }
                        }
                    } else {
                        // A 201 response whose body has error true shows the server's message.
                        snackBarBuilder(
                            context, "failure", it.errorResponse?.body()?.message
                        )
                    }
                }
                (it.status == Resource.ErrorStatus.LOADING) -> {
                    progressLoading.showProgress()
                }
                (it.status == Resource.ErrorStatus.ERROR) -> {
                    progressLoading.dismiss()


                    // The ERROR branch expects errorResponse to be non-null because of the !!.
                    Utils.onSuccessErrorCustomSnakbar(
                        proceedtopayBinding.root, requireActivity(),
                        it.errorResponse!!
                    )
                }
                else -> {
                    progressLoading.dismiss()
                    snackBarBuilder(context, "failure ", it.message)
                }
            }
        }
    }
    /**
     * Must be set by the caller for the microseries player and checkout fragment routes to open
     * anything.
     */
    fun setOnFragmentClick(onClickActionReplaceFragment: OnClickActionReplaceFragment?) {
        this.onClickActionReplaceFragment = onClickActionReplaceFragment
    }

    /**
     * Cancelling the sheet pops a TransparentPaymentFragment in the same way as the more-option
     * button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val transparentPaymentFragment =
            activity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)
        val transparentPaymentFragmentMain =
            activity?.supportFragmentManager?.findFragmentById(R.id.main_frame)
        if (transparentPaymentFragment is TransparentPaymentFragment || transparentPaymentFragmentMain is TransparentPaymentFragment) {

            activity?.supportFragmentManager?.popBackStackImmediate()

        }
    }


    /**
     * Retries routing once the profile update succeeds. The guest check reads the database again,
     * so an updated user can move on to payment.
     */
    override fun onProfileUpdateSuccess() {
        super.onProfileUpdateSuccess()
        redirectionPayment()
    }

    override fun onError() {
        super.onError()
        dismiss()
        activity?.onBackPressed()
    }

    /**
     * Unsubscribed subscription titles keep this sheet open, because it still offers the subscribe
     * option. Every other title closes it and goes back.
     */
    override fun onDialogDismiss() {
        super.onDialogDismiss()
        if (detailApiResponse?.isSubscription == true
            && detailApiResponse?.isUserSubscribed == false) {
            return
        }
        dismiss()
        activity?.onBackPressed()
    }

    /**
     * toString turns a null argument into the string "null", not an empty string; seriesSlug then
     * also changes the slug used for episode prices.
     */
    internal fun setSeriesData(seriesId: String?, seriesSlug: String?) {
        this.seriesId = seriesId.toString()
        this.seriesSlug = seriesSlug.toString()
    }
}

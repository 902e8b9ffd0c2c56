/*
 * Shows a full-screen bottom sheet that loads subscription plans through DetailsViewModel, lets
 * the user swipe through them in a ViewPager2 carousel and starts a purchase for the chosen plan.
 * The sheet does not run billing itself: it stores a payment record, hands the plan to
 * onStartPurchase, and later expects the host to call onPurchaseReceived,
 * onAlreadyOwnedReRegistered or onBillingCancelled. Those callbacks set
 * awaitingPurchaseConfirmation and trigger a refresh. The same LiveData observer then decides
 * whether the purchase is confirmed or failed. Every exit goes through dismissAction, which
 * onDismiss turns into exactly one of the optional host callbacks, after onDismissed.
 */
package com.mivavik.paywall

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.solvofen.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.databinding.AdapterCoinSubscriptionNewBinding
import com.solvofen.databinding.BottomSheetSubscriptionBinding
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.AppController
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.VideoPaymentDetail
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Subscription
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.WrapContentHeightViewPager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every callback is held as a constructor property, so a fragment recreated by the system through
 * the no-argument path would not get them back; create instances with newInstance or this
 * constructor and show them with show(fragmentManager).
 */
class SubscriptionBottomSheet(
    private val videoId: String? = "",
    private val studioId: String? = "",
    private val onStartPurchase: (Subscription) -> Unit,
    private val onSubscribed: (() -> Unit)? = null,
    private val onBackToPaywall: (() -> Unit)? = null,
    private val onPaymentFailed: (() -> Unit)? = null,
    private val onUserDismissed: (() -> Unit)? = null,
    private val onDismissed: (() -> Unit)? = null
) : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Records why the sheet is closing so onDismiss can route to the matching callback; NONE
     * covers swipe-down or back-press dismissals, which only trigger onDismissed.
     */
    enum class DismissAction {
        NONE,
        BACK_TO_PAYWALL,
        OPEN_PAYMENT_FAILED,
        USER_DISMISSED,
        INTERNAL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps back-press and swipe dismissal enabled; a dismissal from either leaves
        // dismissAction at NONE.
        isCancelable = true
    }

    companion object {
        const val TAG = "SubscriptionBottomSheet"
        /**
         * Minimum gap in milliseconds between two purchase_start analytics events, measured with
         * SystemClock.elapsedRealtime.
         */
        private const val CLICK_THRESHOLD = 2_000L

        fun newInstance(
            videoId: String? = "",
            studioId: String? = "",
            onStartPurchase: (Subscription) -> Unit,
            onSubscribed: (() -> Unit)? = null,
            onBackToPaywall: (() -> Unit)? = null,
            onPaymentFailed: (() -> Unit)? = null,
            onUserDismissed: (() -> Unit)? = null,
            onDismissed: (() -> Unit)? = null
        ): SubscriptionBottomSheet {
            return SubscriptionBottomSheet(
                videoId = videoId,
                studioId = studioId,
                onStartPurchase = onStartPurchase,
                onSubscribed = onSubscribed,
                onBackToPaywall = onBackToPaywall,
                onPaymentFailed = onPaymentFailed,
                onUserDismissed = onUserDismissed,
                onDismissed = onDismissed
            )
        }
    }

    private var _binding: BottomSheetSubscriptionBinding? = null
    /**
     * Throws outside the view lifecycle, so code that runs after onDestroyView (posted runnables,
     * delayed handlers) must check isAdded before touching views.
     */
    private val binding
        get() = requireNotNull(_binding) { "Binding is only valid between onCreateView and onDestroyView." }

    /**
     * Initialised in onViewCreated; the observer, onDestroyView and the purchase callbacks all
     * dismiss it, so none of them may run before the view is created.
     */
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory

    private var userSubscriptionDetails: Subscription? = null
    private var selectedSubscription: Subscription? = null
    /**
     * Plans actually shown in the pager; for subscribed users it excludes planType 1, so its
     * indices match pager positions and not DashboardBaseView.subscriptionList.
     */
    private var subscriptionListData: ArrayList<Subscription> = ArrayList()

    /**
     * Amount minus discountedPrice for the selected plan; it is written into the stored payment
     * record and the pay button label.
     */
    private var totalPrice = 0.0
    private var currency: String = ""
    private var subscriptionId = ""
    private var selectedPosition = 0
    private var lastPurchaseClickTime = 0L
    private var recommendedPlanId: String = ""
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var pagerAdapter: SubscriptionPlanPagerAdapter? = null
    private var dismissAction = DismissAction.NONE
    // Set true only when the user has an actual purchase in flight
    private var awaitingPurchaseConfirmation = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The show listener runs after the dialog is laid out; if the sheet container is not
            // found the dialog keeps its default height and state.
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.solvofen.R.id.design_bottom_sheet)
                    ?: return@setOnShowListener

            val behavior = BottomSheetBehavior.from(bottomSheet)

            // Force full height
            val params = bottomSheet.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = params

            // Start expanded
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Peek height equal to the screen height, together with skipCollapsed, means a
            // downward drag hides the sheet instead of stopping at a collapsed height.
            behavior.peekHeight = resources.displayMetrics.heightPixels
            behavior.skipCollapsed = true
        }
        // Taps outside do nothing, but back-press can still cancel because isCancelable is true.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full screen with no dim or background, so the layout's
        // own background is all the user sees.
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressLoading = ProgressDialogDarkBackground(view.context)

        detailsViewModelFactory = DetailsViewModelFactory()
        detailsViewModel = ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]

        // Order matters: progressLoading and the view model must exist before the observer is
        // attached, and the pager callback is registered before any adapter, which is why the
        // callback checks the index range.
        bindContent()
        setupPager()
        setupClicks()
        observeSubscriptionData()
        // The first request also drives the initial plan list; later refreshes after a purchase
        // reuse the same observer.
        detailsViewModel.hitSubscriptionApiRequest()
    }

    private fun bindContent() {
        binding.tvQuery.text = buildSupportText()
    }

    private fun buildSupportText(): SpannableString {
        val fullText = getString(R.string.in_case_of_any_query_email_us_at_support_solvofen_tv)
        val highlightText = getString(R.string.support_solvofen_tv)
        val spannable = SpannableString(fullText)
        // If the highlighted text is not found, indexOf returns -1 and the text is returned
        // without colour.
        val start = fullText.indexOf(highlightText)

        if (start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_payment_start_color)),
                start,
                start + highlightText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    private fun setupPager() {
        WrapContentHeightViewPager.addCarouselEffect(binding.rvSelectPlan, true)
        // Keeps two pages bound on each side of the current one so the carousel effect can show
        // neighbouring cards.
        binding.rvSelectPlan.offscreenPageLimit = 2
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The callback can fire while subscriptionListData is still empty or shorter than
                // the pager, so positions outside the list are ignored.
                if (position in subscriptionListData.indices) {
                    selectedPosition = position
                    bindSelectedPlan(subscriptionListData[position])
                }
            }
        }
        pageChangeCallback?.let(binding.rvSelectPlan::registerOnPageChangeCallback)
    }

    private fun setupClicks() {
        binding.ivBack.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        // The container and its label share one handler, so a tap on either starts the same
        // purchase path.
        binding.clPayContent.setOnClickListener(this)
        binding.tvPay.setOnClickListener(this)
    }

    private fun observeSubscriptionData() {
        detailsViewModel.subscriptionData.observe(viewLifecycleOwner) { response ->
            val status = response?.status
            val httpCode = response?.errorResponse?.code()
            Log.d(
                "SUB_DEBUG",
                "SubscriptionBottomSheet.observer status=$status httpCode=$httpCode " +
                    "awaitingPurchaseConfirmation=$awaitingPurchaseConfirmation"
            )
            // Only an HTTP code of 200 counts as success; a 200 whose subscriptionList is null
            // returns without dismissing the progress dialog and without resolving
            // awaitingPurchaseConfirmation.
            if (response?.errorResponse?.code() == 200) {
                val subscriptionResponse = response.data?.response?.subscriptionList

                if (subscriptionResponse != null) {
                    userSubscriptionDetails = subscriptionResponse.userSubscription
                    // Updates the app-wide subscription flag on every successful response,
                    // including refreshes made after a purchase.
                    AppController.isUserSubscribed = userSubscriptionDetails?.isUserSubscribed == true
                    Log.d(
                        "SUB_DEBUG",
                        "SubscriptionBottomSheet.observer isUserSubscribed=${AppController.isUserSubscribed} " +
                            "activeSubId=${userSubscriptionDetails?.activeSubscription?.subscriptionId} " +
                            "upcomingSubId=${userSubscriptionDetails?.upcomingSubscription?.subscriptionId} " +
                            "plansCount=${subscriptionResponse.subscriptions.size}"
                    )
                    // The shared list always gets every plan, unfiltered, even when the pager
                    // below hides planType 1 for subscribed users.
                    DashboardBaseView.subscriptionList = ArrayList(subscriptionResponse.subscriptions)
                    subscriptionListData = if (userSubscriptionDetails?.isUserSubscribed == true) {
                        ArrayList(subscriptionResponse.subscriptions.filter { it.planType != 1 })
                    } else {
                        ArrayList(subscriptionResponse.subscriptions)
                    }
                    // Matched in the adapter against androidInAppPurchaseId or inAppPurchaseId to
                    // decide which card shows the recommended badge.
                    recommendedPlanId = "com.solvofen.yearly"

                    // With no plans the pay controls are disabled and the method returns before
                    // the awaitingPurchaseConfirmation check, so a pending confirmation stays
                    // pending.
                    if (subscriptionListData.isEmpty()) {
                        updateEmptyState()
                        progressLoading.dismiss()
                        return@observe
                    }

                    // The adapter and dot indicator are attached once; later responses only
                    // replace the list through submitList.
                    if (pagerAdapter == null) {
                        pagerAdapter = SubscriptionPlanPagerAdapter(
                            onPlanClick = { position ->
                                binding.rvSelectPlan.setCurrentItem(position, true)
                            }
                        )
                        binding.rvSelectPlan.adapter = pagerAdapter
                        binding.dotIndicator.attachTo(binding.rvSelectPlan)
                    }

                    pagerAdapter?.submitList(
                        list = subscriptionListData,
                        recommendedPlanId = recommendedPlanId,
                        activeSubscriptionId = userSubscriptionDetails?.activeSubscription?.subscriptionId ?: ""
                    )
                    binding.rvSelectPlan.isVisible = true
                    binding.dotIndicator.isVisible = subscriptionListData.size > 1

                    // selectedPosition is set at once, while moving the pager is posted so it runs
                    // after the adapter has laid out its pages.
                    val defaultPosition = resolveDefaultPosition()
                    selectedPosition = defaultPosition

                    binding.rvSelectPlan.post {
                        // The posted runnable can run after the fragment is detached; isAdded
                        // stops it from reading a cleared binding.
                        if (!isAdded) {
                            return@post
                        }
                        if (defaultPosition in subscriptionListData.indices) {
                            binding.rvSelectPlan.setCurrentItem(defaultPosition, false)
                            // Binds the plan directly instead of relying on onPageSelected, so the
                            // pay button reflects the default plan even if no page change is
                            // reported.
                            bindSelectedPlan(subscriptionListData[defaultPosition])
                        }
                    }

                    if (awaitingPurchaseConfirmation) {
                        awaitingPurchaseConfirmation = false
                        Log.d(
                            "SUB_DEBUG",
                            "SubscriptionBottomSheet.observer awaitingPurchaseConfirmation -> " +
                                "isUserSubscribed=${userSubscriptionDetails?.isUserSubscribed}"
                        )
                        // Confirmation depends only on the refreshed backend state; if it still
                        // reports not subscribed, the flag is cleared and the sheet stays open
                        // with no further retry.
                        if (userSubscriptionDetails?.isUserSubscribed == true) {
                            Utils().sendSubscriptionUpdate(context)
                            Utils().onCoinSubscriptionPurchased(context)
                            onSubscribed?.invoke()
                            // INTERNAL makes onDismiss skip the back, failed and user-dismissed
                            // callbacks, since onSubscribed has already been called.
                            dismissAction = DismissAction.INTERNAL
                            dismissAllowingStateLoss()
                        } else {
                            Log.w(
                                "SUB_DEBUG",
                                "SubscriptionBottomSheet.observer post-purchase but backend still says NOT subscribed"
                            )
                        }
                    }

                    progressLoading.dismiss()
                    return@observe
                }
                return@observe
            }

            progressLoading.dismiss()
            // Any non-200 or null response while a purchase is pending is treated as a failed
            // payment.
            if (awaitingPurchaseConfirmation) {
                awaitingPurchaseConfirmation = false
                openPaymentFailedSheet()
            }
        }
    }

    private fun updateEmptyState() {
        binding.rvSelectPlan.isVisible = false
        binding.dotIndicator.isVisible = false
        binding.clPayContent.isEnabled = false
        binding.tvPay.isEnabled = false
        // Uses the default label with no price, because no plan is selected in the empty state.
        binding.tvPay.text = getString(R.string.pay_0_to_subscribe_default)
    }

    private fun resolveDefaultPosition(): Int {
        // Example: not subscribed with plans [planType 0, planType 1] gives index 1; subscribed
        // users get the index whose pid equals the active subscription id, and a missing match
        // falls back to 0.
        val userSubscription = userSubscriptionDetails ?: return 0
        val activeSubscriptionId = userSubscription.activeSubscription?.subscriptionId
        val index = if (userSubscription.isUserSubscribed) {
            subscriptionListData.indexOfFirst { it.pid == activeSubscriptionId }
        } else {
            subscriptionListData.indexOfFirst { it.planType == 1 }
        }
        return if (index >= 0) index else 0
    }

    private fun bindSelectedPlan(data: Subscription) {
        selectedSubscription = data
        subscriptionId = data.pid
        // Example: amount 999.0 and discountedPrice 200.0 give totalPrice 799.0, so
        // discountedPrice acts as the amount taken off.
        totalPrice = data.prices.amount - data.prices.discountedPrice
        currency = data.prices.currency
        // Fires on every bind, so each swipe and each post-purchase refresh logs another pack
        // view.
        trackSubscriptionPackView(data)
        updatePayButton(data)
    }

    private fun updatePayButton(data: Subscription) {
        val userSubscription = userSubscriptionDetails
        val guestUser = DatabaseHelper().guestUserStatus
        val price = Utils.isolateCurrencySymbol(data.prices.currency) + Utils().decimalFormat(totalPrice)
        // Unlike the adapter's badge, this check does not require a non-blank active id, so a plan
        // with subscriptionType 2 is treated as current even for users with no active
        // subscription.
        val isCurrentPlan = userSubscription?.activeSubscription?.subscriptionId == data.pid ||
            data.subscriptionType == 2
        val isUpcomingPlan = userSubscription?.upcomingSubscription?.subscriptionId == data.pid
        val shouldShowFreeTrial = !guestUser &&
            userSubscription?.isUserTrialAvailable == true &&
            data.freeTrailPeriod == true

        // The first matching branch wins: current and upcoming plans disable the button before any
        // guest or free-trial label is considered, and only the final branch shows the price.
        val (buttonText, isEnabled) = when {
            isCurrentPlan -> getString(R.string.current_plan_btn) to false
            isUpcomingPlan -> getString(R.string.upcoming_plan_btn) to false
            guestUser && data.freeTrailPeriod == true -> getString(R.string.sign_in_claim) to true
            guestUser -> getString(R.string.sign_in) to true
            shouldShowFreeTrial -> getString(R.string.claim_free_trail) to true
            else -> getString(R.string.pay_0_to_subscribe, price) to true
        }

        binding.tvPay.text = buttonText
        binding.clPayContent.isEnabled = isEnabled
        binding.tvPay.isEnabled = isEnabled
        // Enabled and disabled states differ only by tint and text colour; a disabled button also
        // ignores clicks because isEnabled is cleared on both views.
        binding.clPayContent.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                if (isEnabled) R.color.text_payment_start_color else R.color.payment_divider
            )
        )
        binding.tvPay.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isEnabled) R.color.white else R.color.text_payment_sub_title
            )
        )
    }

    private fun trackSubscriptionPackView(data: Subscription) {
        AnalyticsManager.trackEvent(
            "subscription_pack_view",
            mapOf(
                "subscription_pack_id" to data.pid,
                "price" to data.prices.amount,
                "currency" to data.prices.currency
            )
        )
    }

    private fun handlePurchaseStartDoubleClick() {
        // Example: a tap at 10_000 ms followed by one at 11_500 ms gives 1_500 < 2_000, so the
        // second event is skipped; the very first tap passes because lastPurchaseClickTime starts
        // at 0.
        if (SystemClock.elapsedRealtime() - lastPurchaseClickTime < CLICK_THRESHOLD) {
            return
        }
        lastPurchaseClickTime = SystemClock.elapsedRealtime()
        // The timestamp is updated before the null check, so a tap with no selected plan still
        // starts a new 2-second window.
        val pack = selectedSubscription ?: return

        // The event is sent from a new IO scope that is not tied to the fragment's lifecycle, so
        // it still runs if the sheet closes.
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsManager.trackEvent(
                "purchase_start",
                mapOf(
                    "product_id" to (pack.androidInAppPurchaseId ?: pack.pid),
                    "product_type" to "subscription_pack",
                    "price" to pack.prices.amount,
                    "currency" to pack.prices.currency
                )
            )
        }
    }

    private fun paymentRedirection() {
        val pack = selectedSubscription ?: return
        // Stays visible until onPurchaseReceived, onBillingCancelled or the observer dismisses it.
        progressLoading.showProgress()
        // Deleting before storing keeps a single pending payment record, which holds this plan's
        // ids, price, currency, videoId and free-trial flag.
        DatabaseHelper().deleteVideoPaymentDetailsFromDB()
        DatabaseHelper().storeVideoPaymentDetails(
            VideoPaymentDetail(
                1,
                pack.androidInAppPurchaseId ?: "",
                0.0,
                totalPrice,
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
                pack.inAppPurchaseId ?: "",
                1,
                subscriptionId,
                2,
                "",
                false,
                "",
                false,
                videoId,
                isFreeTrail = pack.freeTrailPeriod == true &&
                    userSubscriptionDetails?.isUserTrialAvailable == true
            )
        )
        Log.d("SUB_DEBUG", "SubscriptionBottomSheet.paymentRedirection — delegating to Fragment billing")
        // From here the host is responsible for billing and for calling back one of the public
        // methods below.
        onStartPurchase(pack)
    }

    private fun openPaymentFailedSheet() {
        // Routes through onDismiss to onPaymentFailed rather than invoking it directly, so the
        // host callback always runs after the sheet has closed.
        dismissAction = DismissAction.OPEN_PAYMENT_FAILED
        dismissAllowingStateLoss()
    }

    /**
     * Called once a purchase has been received. Shows a success message and
     * refreshes the subscription data from the server after a short delay;
     * the refreshed result is handled by the subscription observer.
     */
    fun onPurchaseReceived(pack: Subscription?) {
        Log.d("SUB_DEBUG", "SubscriptionBottomSheet.onPurchaseReceived isAdded=$isAdded pack=${pack?.pid}")
        // The host may call back after the sheet is gone; returning early leaves
        // awaitingPurchaseConfirmation untouched.
        if (!isAdded) return

        progressLoading.dismiss()
        // Must be set before the delayed refresh so the observer treats the next response as a
        // purchase confirmation.
        awaitingPurchaseConfirmation = true

        Toast.makeText(context, context?.getString(R.string.subscription_successful), Toast.LENGTH_SHORT).show()

        Log.d("SUB_DEBUG", "SubscriptionBottomSheet scheduling server refresh in 1500ms (post-purchase)")
        // The posted runnable is not cancelled in onDestroyView, so it re-checks isAdded before
        // using the view model or progress dialog.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            Log.d("SUB_DEBUG", "SubscriptionBottomSheet firing hitSubscriptionApiRequest (post-purchase)")
            // The observer dismisses this progress dialog whatever the refresh returns, except for
            // a 200 response without a subscription list.
            progressLoading.showProgress()
            detailsViewModel.hitSubscriptionApiRequest()
        }, 1_500L)
    }

    /**
     * Called when the subscription is reported as already owned. Waits for
     * confirmation and refreshes the subscription data after 1.5 s.
     */
    fun onAlreadyOwnedReRegistered() {
        Log.d("SUB_DEBUG", "SubscriptionBottomSheet.onAlreadyOwnedReRegistered isAdded=$isAdded")
        if (!isAdded) return
        // Unlike onPurchaseReceived, no toast or progress dialog is shown; only the confirmation
        // flag and the delayed refresh are set up.
        awaitingPurchaseConfirmation = true

        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            Log.d("SUB_DEBUG", "SubscriptionBottomSheet ALREADY_OWNED firing hitSubscriptionApiRequest")
            detailsViewModel.hitSubscriptionApiRequest()
        }, 1_500L)
    }

    /**
     * Called when billing is cancelled.
     * Show payment failed sheet immediately.
     */
    fun onBillingCancelled() {
        Log.d("SUB_DEBUG", "SubscriptionBottomSheet.onBillingCancelled isAdded=$isAdded")
        if (!isAdded) return
        // Dismisses the progress dialog opened in paymentRedirection before the sheet closes.
        progressLoading.dismiss()
        openPaymentFailedSheet()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> {
                dismissAction = DismissAction.BACK_TO_PAYWALL
                dismissAllowingStateLoss()
            }

            R.id.ivClose -> {
                dismissAction = DismissAction.USER_DISMISSED
                dismissAllowingStateLoss()
            }

            R.id.clPayContent, R.id.tvPay -> {
                val pack = selectedSubscription ?: return
                // The helper only throttles the analytics event and returns nothing, so the login
                // or payment step below runs on every tap regardless of the 2-second window.
                handlePurchaseStartDoubleClick()
                val isLoggedIn = DatabaseHelper().loggedInStatus
                // Guests and logged-out users are sent to login first; paymentRedirection runs
                // only for logged-in, non-guest users.
                if (DatabaseHelper().guestUserStatus || !isLoggedIn) {
                    openLoginBottomSheet(pack)
                } else {
                    paymentRedirection()
                }
            }
        }
    }

    private fun openLoginBottomSheet(subscription: Subscription) {
        // The login sheet is shown on the activity's fragment manager on top of this sheet, which
        // stays open; the pay label switches to sign-in only for plans without a free trial.
        val bottomSheet = LoginNewBottomSheet.newInstance("", "")!!
        activity?.supportFragmentManager?.let { bottomSheet.show(it, "login_bottom_sheet") }
        if (subscription.freeTrailPeriod != true) {
            binding.tvPay.text = getString(R.string.sign_in)
        }
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The action is read and reset before any callback runs, so a second dismissal cannot
        // replay the same route; onDismissed always runs first, then at most one specific
        // callback.
        val action = dismissAction
        dismissAction = DismissAction.NONE
        onDismissed?.invoke()
        when (action) {
            DismissAction.BACK_TO_PAYWALL -> onBackToPaywall?.invoke()
            DismissAction.OPEN_PAYMENT_FAILED -> onPaymentFailed?.invoke()
            DismissAction.USER_DISMISSED -> onUserDismissed?.invoke()
            DismissAction.NONE, DismissAction.INTERNAL -> Unit
        }
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // The callback is unregistered before _binding is cleared, because the binding getter
        // throws once it is null.
        progressLoading.dismiss()
        pageChangeCallback?.let(binding.rvSelectPlan::unregisterOnPageChangeCallback)
        _binding = null
        super.onDestroyView()
    }

    class SubscriptionPlanPagerAdapter(
        private val onPlanClick: (Int) -> Unit
    ) : RecyclerView.Adapter<SubscriptionPlanPagerAdapter.SubscriptionPlanViewHolder>() {

        /**
         * submitList copies the caller's elements into this list, so later changes to the caller's
         * list do not reach the pager until submitList is called again.
         */
        private val items = mutableListOf<Subscription>()
        private var recommendedPlanId: String = ""
        private var activeSubscriptionId: String = ""

        fun submitList(
            list: List<Subscription>,
            recommendedPlanId: String,
            activeSubscriptionId: String = ""
        ) {
            items.clear()
            items.addAll(list)
            this.recommendedPlanId = recommendedPlanId
            this.activeSubscriptionId = activeSubscriptionId
            // The whole list is rebound on each submission, which also refreshes the badges when
            // the active subscription id changes.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionPlanViewHolder {
            val binding = AdapterCoinSubscriptionNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SubscriptionPlanViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SubscriptionPlanViewHolder, position: Int) {
            holder.bind(
                data = items[position],
                isRecommended = recommendedPlanId.isNotBlank() && (items[position].androidInAppPurchaseId == recommendedPlanId || items[position].inAppPurchaseId == recommendedPlanId),
                isCurrentPlan = activeSubscriptionId.isNotBlank() && (items[position].pid == activeSubscriptionId || items[position].subscriptionType == 2),
                onPlanClick = onPlanClick
            )
        }

        override fun getItemCount(): Int = items.size

        class SubscriptionPlanViewHolder(
            private val binding: AdapterCoinSubscriptionNewBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Enabled rows get the given icon and the payment_divider colour; disabled rows get
             * the dismiss icon and colour and hide their count, and the ads row passes a null
             * count.
             */
            private fun setRestrictionState(
                enabled: Boolean,
                enabledIcon: Int,
                disabledIcon: Int,
                icon: ImageView,
                label: TextView,
                count: TextView?
            ) {
                val context = binding.root.context
                icon.setImageResource(if (enabled) enabledIcon else disabledIcon)
                val color = ContextCompat.getColor(
                    context,
                    if (enabled) R.color.payment_divider else R.color.subscription_plan_dismiss
                )
                label.setTextColor(color)
                count?.isVisible = enabled
                count?.setTextColor(color)
            }

            fun bind(
                data: Subscription,
                isRecommended: Boolean,
                isCurrentPlan: Boolean,
                onPlanClick: (Int) -> Unit
            ) {
                val context = binding.root.context
                // Example: amount 499.0 and discountedPrice 100.0 show 399.0 as the price, while
                // oldAmt keeps 499.0 for the content description.
                val price = data.prices.amount - data.prices.discountedPrice
                val finalAmt = Utils.isolateCurrencySymbol(data.prices.currency) + Utils().decimalFormat(price)
                val oldAmt = Utils.isolateCurrencySymbol(data.prices.currency) + Utils().decimalFormat(data.prices.amount)

                // The current-plan badge takes precedence over the recommended badge when both
                // apply.
                when {
                    isCurrentPlan -> {
                        binding.tvBestValue.isVisible = true
                        binding.tvBestValue.text = context.getString(R.string.current_plan_btn)
                    }

                    isRecommended -> {
                        binding.tvBestValue.isVisible = true
                        binding.tvBestValue.setText(R.string.recommended)
                    }

                    else -> binding.tvBestValue.isVisible = false
                }

                binding.tvSubscribeTitle.text = data.name
                binding.tvSubscribeSubtitle.text =
                    if (data.description.isNotBlank()) data.description
                    else "Valid ${data.days} ${getDaysLabel(data.days)} from subscription time"
                binding.tvPrice.text = finalAmt
                binding.tvDays.text = "/${data.days} ${getDaysLabel(data.days)}"

                if (data.prices.discountedPrice != 0.0) {
                    // Clears only the strike-through bit and leaves the other paint flags as they
                    // are.
                    binding.tvPrice.paintFlags = binding.tvPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }

                // Each count label gets a leading dash; a restriction type of 1 shows the
                // unlimited text in place of the number.
                binding.tvDeviceLimitCount.text = "- ${getRestrictionLimit(data.screenRestriction, data.screenRestrictionType)}"
                binding.tvScreenLimitCount.text = "- ${getRestrictionLimit(data.videoRestriction, data.videoRestrictionType)}"
                binding.tvVideoLimitCount.text = "- ${getVideoQuality(data.videoQuality)}"

                // The device row is enabled by screenRestriction but the screen row by
                // videoRestrictionType, so a row can be hidden even when its count text is set.
                setRestrictionState(
                    enabled = data.screenRestriction > 0,
                    enabledIcon = R.drawable.ic_device_limit_new,
                    disabledIcon = R.drawable.ic_subsciption_dismiss,
                    icon = binding.ivDeviceLimit,
                    label = binding.tvDeviceLimit,
                    count = binding.tvDeviceLimitCount
                )
                setRestrictionState(
                    enabled = data.videoRestrictionType > 0,
                    enabledIcon = R.drawable.ic_screen_limit,
                    disabledIcon = R.drawable.ic_subsciption_dismiss,
                    icon = binding.ivScreenLimit,
                    label = binding.tvScreenLimit,
                    count = binding.tvScreenLimitCount
                )
                setRestrictionState(
                    enabled = data.videoQuality > 0,
                    enabledIcon = R.drawable.ic_video_quality,
                    disabledIcon = R.drawable.ic_subsciption_dismiss,
                    icon = binding.ivVideoLimit,
                    label = binding.tvVideoLimit,
                    count = binding.tvVideoLimitCount
                )
                setRestrictionState(
                    enabled = !data.adsRestriction,
                    enabledIcon = R.drawable.ic_ad_free,
                    disabledIcon = R.drawable.ic_subsciption_dismiss,
                    icon = binding.ivWatchAdLimit,
                    label = binding.tvWatchAdLimit,
                    count = null
                )

                // A new listener is set on each bind; the adapter position is checked because the
                // holder may be bound to no position while the list is being replaced.
                binding.root.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        onPlanClick(bindingAdapterPosition)
                    }
                }

                // Sets the same price text again and exposes the undiscounted amount as the price
                // view's content description.
                if (data.prices.discountedPrice != 0.0) {
                    binding.tvPrice.text = finalAmt
                    binding.tvPrice.contentDescription = oldAmt
                }
            }

            private fun getDaysLabel(days: Int): String {
                return if (days == 1) {
                    // Reads labels from the application instance rather than the view's context.
                    AppController.instance.getString(R.string.day_small)
                } else {
                    AppController.instance.getString(R.string.days_small)
                }
            }

            private fun getRestrictionLimit(limit: Int, restrictionType: Int?): String {
                return when (restrictionType) {
                    // Any other type, including null, shows the raw limit number.
                    1 -> AppController.instance.getString(R.string.unlimited)
                    else -> limit.toString()
                }
            }

            private fun getVideoQuality(videoQuality: Int): String {
                // Any value other than 1, 2 or 3 (0 and negatives included) maps to "4K", but bind
                // hides that count when videoQuality is not above 0.
                return when (videoQuality) {
                    1 -> "480p"
                    2 -> "720p"
                    3 -> "1080p"
                    else -> "4K"
                }
            }
        }
    }
}

package com.mivavik.payment.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.FragmentSelectPlanBinding
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.billing.SubscriptionBilling
import com.mivavik.coupon.CouponCodeBaseView
import com.mivavik.coupon.CouponViewModel
import com.mivavik.coupon.CouponViewModelFactory
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.VideoPaymentDetail
import com.mivavik.extentions.addToastMessage
import com.mivavik.extentions.setImageResource
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Subscription
import com.mivavik.payment.adapter.SubscriptionPagerAdapter
import com.mivavik.payment.model.PaymentDetailsResponse
import com.mivavik.payment.properties.SubscriptionPaymentProperties
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.views.customview.CustomTypefaceSpan
import com.mivavik.views.customview.WrapContentHeightViewPager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Serves as the pager adapter's click callback, the views' click listener, the upgrade sheet's
 * callback and the billing purchase listener, so results from each of these sources land in the
 * same instance fields declared below.
 */
open class SubscriptionFragment : BaseFragment(), OnClickActionSubscription, View.OnClickListener,
    ProceedToUpgradeBottomSheet.UpgradeBottomSheet, PurchasesUpdatedListener {

    /**
     * Assigned in onCreateView; the delayed Handler blocks later in the class also read it when
     * they fire, up to a couple of seconds after they were posted.
     */
    private lateinit var fragmentSelectPlanBinding: FragmentSelectPlanBinding
    private lateinit var viewModel: CouponViewModel
    private lateinit var viewModelFactory: CouponViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    /**
     * Set true only by updateCouponAmount and cleared by uiUpdateForSelectedPlan and by coupon
     * removal; it is copied into the stored VideoPaymentDetail row.
     */
    private var isCouponAvailable: Boolean = false
    /**
     * Raised by setSubscriptionType for type 3 plans and by setTextPaddingtoSubscribeMessage,
     * cleared in uiUpdateForSelectedPlan for every type other than 3; it is sent with coupon-list
     * requests and stored with the payment row.
     */
    private var isPlanUpgradeAvailable: Boolean = false
    /**
     * The amount to charge; the selection, coupon and upgrade paths each overwrite it, so
     * whichever ran last decides what googlePlaySubscriptionPayment stores.
     */
    private var totalPrice = 0.0
    /**
     * Defaults to 1 when no arguments are given; onPaymentApiUpdated only removes this fragment on
     * a paid status when it is still 1.
     */
    private var redirectionFrom = 1
    private var backIconVisibility = false
    private var subscriptionId: String = ""
    /**
     * Snapshot of totalPrice taken at plan selection; coupon removal restores from it and the
     * no-coupon upgrade path subtracts the balance from it.
     */
    private var initialTotalAmount = 0.0
    private var inappid: String = ""
    private var currency: String = ""
    private var currencyType: Int = 0
    private var paymentType: Int? = 0
    private var planName: String = ""
    private var selectedPrice: String = ""
    private var isUserSubscribed = false
    private var pagerAdapter: SubscriptionPagerAdapter? = null
    private var subscriptionData: Subscription? = null
    /**
     * Placeholder sheets; each is replaced with a real instance before being shown, and the
     * isVisible checks in the click handlers keep a second copy from opening.
     */
    private var couponListBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var upgradeBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var finalCouponText: String = ""
    private var payableAmount: String = ""
    private var loginBottomSeet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    var mostRecommendedPlan: String = "com.solvofen.yearly"
    private var userSubscriptionPlanDetails: Subscription? = null
    /**
     * Gate for the price button: it becomes true the first time any plan passes through
     * uiUpdateForSelectedPlan and is not cleared again.
     */
    private var isSubscriptionSelected: Boolean = false
    /**
     * Page index from the last swipe; the coupon observer and onUserLoginSucceed read the plan at
     * this index.
     */
    private var subscriptionPosition: Int = 0
    /**
     * Index of the plan last passed to onClicked, used to scroll back to it after a coupon is
     * removed.
     */
    private var currentSelectedPosition: Int = 0
    private var videoID: String = ""
    private var studioID: String = ""
    /**
     * Replaced wholesale by the server list, then filtered by checkIsUserSubscription;
     * onSelectedPosition changes its elements' isDefault flags in place.
     */
    private var subscriptionListData: ArrayList<Subscription>? = ArrayList()
    private var subscriptionBilling: SubscriptionBilling? = null

    /**
     * The user's own subscription record from the same response, holding the active and upcoming
     * subscriptions, the trial flag and balanceAmount; it is passed around as userSubscription.
     */
    private var userSubscriptionDetails: Subscription? = null
    private var isButtonClicked: Boolean = false
    /**
     * Together with CLICK_THRESHOLD this throttles purchase-start tracking; both are in
     * milliseconds of SystemClock.elapsedRealtime.
     */
    private var lastPurchaseClickTime: Long = 0
    private val CLICK_THRESHOLD = 2000L // 2 seconds

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        fragmentSelectPlanBinding = FragmentSelectPlanBinding.inflate(inflater, container, false)
        return fragmentSelectPlanBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reads run in order, so if either string argument is missing its !! throws after
        // redirectionFrom and backIconVisibility were already set, and the catch leaves videoID
        // and studioID at their empty defaults.
        try {
            this.arguments?.apply {
                redirectionFrom = getInt(Constants.INTENT_REDIRECTION)
                backIconVisibility = getBoolean(ICONVISIBILITY)
                videoID = getString(Constants.INTENT_VIDEO_ID)!!
                studioID = getString(Constants.INTENT_STUDIO_ID)!!
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }

        // Stays visible until the plan observer reveals the pager or setSubscriptionEmptyView
        // runs.
        showProgress()
        detailsViewModelFactory = DetailsViewModelFactory()
        // Both view models are scoped to this fragment, so a new SubscriptionFragment instance,
        // such as the one onThemeUpdated adds, starts with fresh ones.
        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory).get(DetailsViewModel::class.java)

        viewModelFactory = CouponViewModelFactory()
        viewModel = ViewModelProvider(this, viewModelFactory)[CouponViewModel::class.java]

        // Initialize SubscriptionBilling
        activity?.let {
            // Created only while attached to an activity; if it stays null, each billing call
            // below is skipped through the safe call.
            subscriptionBilling = SubscriptionBilling(it, this)
        }

        onPageChangeListener()
        // The request is sent before the observers at 160 exist; LiveData hands its latest value
        // to an observer when it becomes active, so a quick response is still delivered.
        detailsViewModel.hitSubscriptionApiRequest()

        fragmentSelectPlanBinding.apply {
            // Disabled until a plan selection enables it through setSubscriptionType or the guest
            // sign-in branch.
            tvSubscriptonPrice.isClickable = false
            tvSubscriptonPrice.isEnabled = false
            tvSubscriptonPrice.setOnClickListener(this@SubscriptionFragment)
            tvRestorePurchases.setOnClickListener(this@SubscriptionFragment)
            tvCoupon.setOnClickListener(this@SubscriptionFragment)
            tvRemoveCoupon.setOnClickListener(this@SubscriptionFragment)
            tvTryNew.setOnClickListener(this@SubscriptionFragment)
            ivBackPress.setOnClickListener(this@SubscriptionFragment)
            WrapContentHeightViewPager.addCarouselEffect(rvSelectPlan, true)

            // Keeps two pages on each side of the current one created.
            rvSelectPlan?.offscreenPageLimit = 2
        }

        subscriptionDataObserver()
        observeRazorPayOrderResponse()

        // Only turns the icon on; otherwise the layout's own visibility stays.
        if (backIconVisibility) {
            fragmentSelectPlanBinding.ivBackPress.visibility = View.VISIBLE
        }


    }

    /**
     * On every page change the selected plan is marked default, its index stored, the UI updated
     * through onClicked, and a coupon list requested for that plan's pid.
     */
    private fun onPageChangeListener() {

        fragmentSelectPlanBinding.rvSelectPlan.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                Logger().logInfo("Testing_value $position")
                // After this call exactly the plan at position has isDefault true and all others
                // false.
                subscriptionListData = onSelectedPosition(position)
                subscriptionPosition = position
                onClicked(subscriptionListData!![position], userSubscriptionDetails!!, position)

                // subscriptionPosition is stored before this request, so the coupon observer
                // checks eligibility against the plan the request was made for.
                subscriptionListData?.get(position)?.pid?.let {
                    viewModel.hitCouponList(
                        it,
                        "1",
                        isPlanUpgradeAvailable,
                        true
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Registers two observers: one for the plan list that builds the carousel, and one for the
     * coupon list that decides whether the coupon row is shown for the current plan.
     */
    private fun subscriptionDataObserver() {
        detailsViewModel.subscriptionData.observe(viewLifecycleOwner) { response ->
            val httpCode = response?.errorResponse?.code()
            Log.d("SUB_DEBUG", "SubscriptionFragment.observer status=${response?.status} httpCode=$httpCode")
            // Success is judged by the raw HTTP code 200 on errorResponse; any other emission is
            // not handled by this observer.
            if (response != null && response.errorResponse?.code() == 200) {
                this.paymentType = response.data?.response?.subscriptionList?.paymentType
                subscriptionListData =
                    response.data?.response?.subscriptionList?.subscriptions as ArrayList<Subscription>?

                if(subscriptionListData?.isEmpty() == true)
                {
                    // An empty list switches to the empty state and returns before
                    // userSubscriptionDetails or the adapter are touched.
                    setSubscriptionEmptyView()
                    return@observe
                }
                userSubscriptionDetails = response.data?.response?.subscriptionList?.userSubscription
                // Counts as subscribed only when the record exists and its own isUserSubscribed
                // flag is true.
                this.isUserSubscribed = userSubscriptionDetails != null && userSubscriptionDetails!!.isUserSubscribed
                Log.d("SUB_DEBUG", "SubscriptionFragment.observer isUserSubscribed=$isUserSubscribed activeSubId=${userSubscriptionDetails?.activeSubscription?.subscriptionId} upcomingSubId=${userSubscriptionDetails?.upcomingSubscription?.subscriptionId} plansCount=${subscriptionListData?.size}")
                // Runs before either adapter is built, so for subscribed users planType 1 plans
                // are already gone from the carousel.
                checkIsUserSubscription(isUserSubscribed)

                // Subscribed users land on their active plan; everyone else lands on the planType
                // 1 plan chosen below.
                if (isUserSubscribed) {
                    uiUpdateForUserSubsciption(userSubscriptionDetails)
                } else {
                    pagerAdapter = SubscriptionPagerAdapter(
                        mActivity!!,
                        subscriptionListData,
                        userSubscriptionDetails,
                        this
                    )
                    fragmentSelectPlanBinding.rvSelectPlan.adapter = pagerAdapter
                    fragmentSelectPlanBinding.dotIndicator.attachTo(fragmentSelectPlanBinding.rvSelectPlan)


                    // Keeps the last index whose planType is 1, or 0 if none: planTypes [2, 1, 3]
                    // give 1, [1, 2, 1] give 2.
                    var postition = 0
                    for (i in subscriptionListData?.indices!!) {
                        if (subscriptionListData?.get(i)?.planType == 1) {
                            postition= i
                        }
                    }
                    Logger().logInfo("POSITION::"+postition)

                    // The views stay hidden for one second after this jump; the posted block then
                    // reveals them and applies the plan.
                    fragmentSelectPlanBinding.rvSelectPlan.setCurrentItem(postition, true)
                    Handler(Looper.getMainLooper()).postDelayed({
                        fragmentSelectPlanBinding.emptySubscription.root.visibility = View.GONE
                        fragmentSelectPlanBinding.subscribeButton.visibility = View.VISIBLE
                        fragmentSelectPlanBinding.rvSelectPlan.visibility = View.VISIBLE
                        fragmentSelectPlanBinding.dotIndicator.visibility = View.VISIBLE
                        hideProgress()
                        // uiUpdatemostRecommendedPlan applies each planType 2 plan first, and
                        // onClicked then re-applies the plan at postition, so the shared fields
                        // finish on that plan.
                        uiUpdatemostRecommendedPlan(userSubscriptionDetails)
                        fragmentSelectPlanBinding.toolbar.visibility = View.VISIBLE
                        onClicked(subscriptionListData!!.get(postition), userSubscriptionDetails!!,postition)
                    }, 1000)
                }
            }
        }

        // Decides the coupon row for the plan at subscriptionPosition each time a coupon-list
        // response arrives.
        viewModel.getCouponList().observe(viewLifecycleOwner) { resource ->

            if (resource == null) {
                return@observe
            }
            // A 200 response whose body error flag is false counts as success; the body is
            // dereferenced with !! here.
            if (resource.errorResponse != null && resource.errorResponse?.code() == 200) {
                if (!resource.errorResponse?.body()!!.error) {

                    val couponData =
                        resource.errorResponse?.body()?.response?.couponData
                    Log.e("couponData", "${couponData?.size}")

                    if (couponData == null || couponData.size != 0) {
                        // The row is only considered for a priced plan whose freeTrailPeriod and
                        // isUserTrialAvailable are both explicitly false; null values fail these
                        // checks.
                        if (subscriptionListData?.get(subscriptionPosition)?.prices != null &&
                            subscriptionListData?.get(subscriptionPosition)?.freeTrailPeriod == false &&
                            subscriptionListData?.get(subscriptionPosition)?.isUserTrialAvailable == false
                        ) {
                            // Any pending upcoming subscription hides the row, whatever the plan
                            // type.
                            if (userSubscriptionDetails?.upcomingSubscription != null && userSubscriptionDetails?.upcomingSubscription?.pId != null) {
                                setEmptyLayout()
                                return@observe
                            }
                            // Only subscriptionType 1 (pay) and 3 (upgrade) plans keep the row;
                            // setCouponCode then applies the login checks.
                            if (!(subscriptionListData?.get(subscriptionPosition)?.subscriptionType == 1 || subscriptionListData?.get(
                                    subscriptionPosition
                                )?.subscriptionType == 3)
                            ) {
                                setEmptyLayout()
                                return@observe
                            }
                            setCouponCode(subscriptionListData?.get(subscriptionPosition))
                            return@observe
                        }
                    }
                    setEmptyLayout()
                }
            } else if (resource.status == Resource.ErrorStatus.ERROR && (resource.errorResponse == null || resource.errorResponse?.code() != 401)) {
                // Error responses other than 401 hide the row; a 401 error leaves the row as it
                // was.
                setEmptyLayout()

            } else if (resource.status == Resource.ErrorStatus.FAILURE) {
                setEmptyLayout()
                Log.e("couponapifailure", "failure")
            }
        }


    }

    /**
     * Hides only the container; tvCoupon's own visibility is left unchanged.
     */
    private fun setEmptyLayout() {

        fragmentSelectPlanBinding.clCouponCode.visibility = View.GONE

    }


    /**
     * Central selection step: resets coupon state, sets button visibility, computes the price,
     * stores the selected plan in the shared fields, and labels the button by upcoming, current or
     * switch state, or otherwise delegates to setSubscriptionType.
     */
    private fun uiUpdateForSelectedPlan(data: Subscription, userSubscription: Subscription) {

        // A failure at any step ends the update quietly and keeps fields assigned before it; a
        // guest plan with null prices gets its Sign In label, then the !! on amount at 352 throws,
        // so subscriptionId and the other plan fields are not updated.
        try {
            fragmentSelectPlanBinding.errorMessageSwitch.visibility = View.GONE
            isCouponAvailable = false
            finalCouponText = ""
            isSubscriptionSelected = true

            val isGuestUser = DatabaseHelper().getGuestUserStatus()

            // && binds tighter than ||, so the button hides when the plan has no prices for a
            // non-guest user, or when planType is 1 for anyone.
            if (data.prices == null && !isGuestUser || data.planType == 1) {
                fragmentSelectPlanBinding.subscribeButton.visibility = View.INVISIBLE

            } else if (data.prices == null && isGuestUser) {
                fragmentSelectPlanBinding.subscribeButton.visibility = View.VISIBLE
                fragmentSelectPlanBinding.tvSubscriptonPrice.setBackgroundResource(R.drawable.select_plan_background)

                fragmentSelectPlanBinding.clCouponCode.visibility = View.GONE
                fragmentSelectPlanBinding.tvSubscriptonPrice.isClickable = true
                fragmentSelectPlanBinding.tvSubscriptonPrice.isEnabled = true
                fragmentSelectPlanBinding.tvSubscriptonPrice.text =
                    getButtonText("Sign In", data, userSubscription)

            } else {
                fragmentSelectPlanBinding.subscribeButton.visibility = View.VISIBLE
            }

            // Currency symbol followed by the formatted net price: amount 999 with discountedPrice
            // 200 gives the symbol plus Utils().decimalFormat(799.0).
            val planvalue = if (data.prices != null) {
                val currencySymbol = Utils.isolateCurrencySymbol(
                    data.prices?.currency.toString()
                )
                currencySymbol + (
                        Utils().decimalFormat(
                            data.prices?.amount!!
                                .minus(data.prices?.discountedPrice!!)
                        )
                        )
            } else {
                "0"
            }

            // Same net difference, unformatted, as a Double; initialTotalAmount keeps it as the
            // base for later coupon and upgrade math.
            totalPrice =
                data.prices?.amount!!.minus(data.prices?.discountedPrice!!)
            initialTotalAmount = totalPrice
            selectedPrice = planvalue
            currency = data.prices?.currency!!
            currencyType = data.prices?.currencyType ?: 0
            subscriptionId = data.pid
            inappid = data.inAppPurchaseId!!
            planName = data.name
            subscriptionData = data
            userSubscriptionPlanDetails = userSubscription

            // With an upcoming subscription pending, the steps after this if/else disable the
            // button for every plan, whichever label it gets.
            if (userSubscription.upcomingSubscription != null && userSubscription.upcomingSubscription!!.pId != null) {

                if (userSubscription.upcomingSubscription!!.subscriptionId == data.pid) {
                    fragmentSelectPlanBinding.tvSubscriptonPrice.setText(
                        getButtonText(
                            getString(R.string.upcoming_plan_btn),
                            data,
                            userSubscription
                        )
                    )

                } else if (data.subscriptionType == 2) {
                    fragmentSelectPlanBinding.tvSubscriptonPrice.setBackgroundResource(R.drawable.current_plan_background)
                    fragmentSelectPlanBinding.clCouponCode.visibility = View.GONE
                    fragmentSelectPlanBinding.tvSubscriptonPrice.isClickable = false
                    fragmentSelectPlanBinding.tvSubscriptonPrice.isEnabled = false
                    fragmentSelectPlanBinding.tvSubscriptonPrice.setText(
                        getButtonText(
                            getString(R.string.current_plan_btn),
                            data, userSubscription
                        )
                    )

                } else {
                    // A null freeTrailPeriod counts as no trial here, so the switch warning shows.
                    if (data.freeTrailPeriod == false || data.freeTrailPeriod == null) {
                        fragmentSelectPlanBinding.errorMessageSwitch.visibility = View.VISIBLE

                    }
                    fragmentSelectPlanBinding.tvSubscriptonPrice.setText(
                        getButtonText(
                            getString(R.string.switch_plan),
                            data,
                            userSubscription
                        )
                    )
                }
                // Shared tail of all three branches above, so even the upcoming-plan and switch
                // labels end on a disabled button.
                fragmentSelectPlanBinding.tvSubscriptonPrice.setBackgroundResource(R.drawable.current_plan_background)
                fragmentSelectPlanBinding.clCouponCode.visibility = View.GONE
                fragmentSelectPlanBinding.tvSubscriptonPrice.isClickable = false
                fragmentSelectPlanBinding.tvSubscriptonPrice.isEnabled = false


            } else {
                // No upcoming plan: the type decides the button, with no coupon applied.
                setSubscriptionType(
                    data,
                    planvalue,
                    userSubscription,
                    "0",
                    false,
                    0
                )
            }

            // Runs after setSubscriptionType, so for any type other than 3 the flag ends false
            // even if setTextPaddingtoSubscribeMessage raised it.
            if (data.subscriptionType != 3) {
                isPlanUpgradeAvailable = false
            }


            // The trial line shows only for logged-in, non-guest, unsubscribed users with a trial
            // available on a trial plan, and it also hides the coupon row.
            if (!isGuestUser && !userSubscription.isUserSubscribed) {
                if (userSubscription.isUserTrialAvailable && data.freeTrailPeriod == true) {
                    fragmentSelectPlanBinding.tvClaimTxt.text =
                        "Claim your free Trial and Pay after " + data.freeTrailDays + " days of Trial"
                    fragmentSelectPlanBinding.tvClaimTxt.visibility = View.VISIBLE
                    fragmentSelectPlanBinding.clCouponCode.visibility = View.GONE

                } else {
                    fragmentSelectPlanBinding.tvClaimTxt.visibility = View.GONE
                }
            } else {
                fragmentSelectPlanBinding.tvClaimTxt.visibility = View.GONE
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Maps subscriptionType to the button: 1 and unknown types get an enabled pay label (which may
     * turn into an upgrade), 2 a disabled current-plan label, 3 an enabled upgrade flow; null data
     * falls to the last branch.
     */
    private fun setSubscriptionType(
        data: Subscription?,
        planvalue: String,
        userSubscription: Subscription,
        couponData: String,
        is_coupon_applied: Boolean,
        couponDeductedAmount: Int
    ) {
        if (data?.subscriptionType == 1) {
            fragmentSelectPlanBinding.tvSubscriptonPrice.setBackgroundResource(R.drawable.select_plan_background)
            fragmentSelectPlanBinding.tvSubscriptonPrice.isClickable = true
            fragmentSelectPlanBinding.tvSubscriptonPrice.isEnabled = true
            setTextPaddingtoSubscribeMessage(
                planvalue,
                data, userSubscription,
                is_coupon_applied, couponData, couponDeductedAmount
            )

        } else if (data?.subscriptionType == 2) {
            fragmentSelectPlanBinding.tvSubscriptonPrice.setBackgroundResource(R.drawable.current_plan_background)
            fragmentSelectPlanBinding.clCouponCode.visibility = View.GONE
            fragmentSelectPlanBinding.tvSubscriptonPrice.isClickable = false
            fragmentSelectPlanBinding.tvSubscriptonPrice.isEnabled = false
            fragmentSelectPlanBinding.tvSubscriptonPrice.setText(
                getButtonText(
                    getString(R.string.current_plan_btn),
                    data,
                    userSubscription
                )
            )

        } else if (data?.subscriptionType == 3) {
            fragmentSelectPlanBinding.tvSubscriptonPrice.setBackgroundResource(R.drawable.select_plan_background)
            fragmentSelectPlanBinding.tvSubscriptonPrice.isClickable = true
            fragmentSelectPlanBinding.tvSubscriptonPrice.isEnabled = true
            isPlanUpgradeAvailable = true
            setUpgradedSubscription(
                data,
                userSubscription,
                is_coupon_applied,
                couponData,
                couponDeductedAmount
            )

        } else {
            fragmentSelectPlanBinding.tvSubscriptonPrice.setBackgroundResource(R.drawable.select_plan_background)
            fragmentSelectPlanBinding.tvSubscriptonPrice.isClickable = true
            fragmentSelectPlanBinding.tvSubscriptonPrice.isEnabled = true

            setTextPaddingtoSubscribeMessage(
                planvalue,
                data, userSubscription,
                is_coupon_applied, couponData, couponDeductedAmount
            )
        }
    }

    /**
     * For subscribed users, builds a new list without planType 1 plans and replaces the field with
     * it; unsubscribed users keep the list unchanged.
     */
    private fun checkIsUserSubscription(isUserSubscribed: Boolean) {
        if (isUserSubscribed) {
            val tempSubscriptionData: ArrayList<Subscription> = ArrayList()
            for (i in subscriptionListData!!.indices) {
                if (subscriptionListData!![i].planType != 1)
                    tempSubscriptionData.add(subscriptionListData!![i])
            }
            subscriptionListData = tempSubscriptionData
        }
    }

    private fun setCouponCode(data: Subscription?) {

        val isGuestUser = DatabaseHelper().getGuestUserStatus()
        val isLoggedIn = DatabaseHelper().getLoggedInStatus()

        // Guests and logged-out users never get the coupon row from here. tvCoupon, which opens
        // the coupon list, shows with the row.
        if (!isGuestUser && isLoggedIn) {

            // A current plan (type 2) cannot take a coupon, so both the row and its opener hide.
            if (data != null && data.subscriptionType == 2) {
                fragmentSelectPlanBinding.clCouponCode.visibility = View.GONE
                fragmentSelectPlanBinding.tvCoupon?.visibility = View.GONE
            } else {
                fragmentSelectPlanBinding.clCouponCode.visibility = View.VISIBLE
                fragmentSelectPlanBinding.tvCoupon?.visibility = View.VISIBLE

            }
        }
    }

    /**
     * Applies every planType 2 plan in list order through uiUpdateForSelectedPlan, so with several
     * such plans the shared fields end on the last one.
     */
    private fun uiUpdatemostRecommendedPlan(userSubscription: Subscription?) {
        mostRecommendedPlan = "com.solvofen.yearly"
        for (i in subscriptionListData!!.indices) {
            if ((subscriptionListData!![i].planType == 2)) {
                Logger().logInfo("Scroll_Issue1 $i")
                uiUpdateForSelectedPlan(
                    subscriptionListData!![i],
                    userSubscription!!
                )


                // The string template turns a null subscription id into the text null, so with no
                // active subscription this only matches a pid spelled that way.
                if (subscriptionListData!![i].pid == "${userSubscription.activeSubscription?.subscriptionId}") {
                    Logger().logInfo("PositionScroll2 $i")
                    smoothScrollToPosition(i)
                } else {

                    if ((subscriptionListData!![i]
                            .planType == 1 && !userSubscription.isUserSubscribed)
                    ) {
                        Logger().logInfo("PositionScroll2 $i")
                        smoothScrollToPosition(i)
                    }

                }
            }
        }
    }

    private fun smoothScrollToPosition(subscriptionItem: Int) {
        Logger().logInfo("PositionScroll $subscriptionItem")
        val recyclerView: RecyclerView? =
            fragmentSelectPlanBinding.rvSelectPlan.getChildAt(0) as RecyclerView? // ViewPager2's inner RecyclerView
        recyclerView?.smoothScrollToPosition(subscriptionItem)
    }

    /**
     * Selects the user's active plan, builds the adapter from the filtered list, jumps to the
     * active plan's page, and reveals the views after one second.
     */
    private fun uiUpdateForUserSubsciption(userSubscription: Subscription?) {
        mostRecommendedPlan = "com.solvofen.yearly"
        for (i in subscriptionListData!!.indices) {
            if (subscriptionListData!![i].pid == "${userSubscription?.activeSubscription?.subscriptionId}") {
                uiUpdateForSelectedPlan(
                    subscriptionListData!![i],
                    userSubscription!!
                )
                Logger().logInfo("PositionScroll3 $i")
                smoothScrollToPosition(i)
            }
        }

        // Built after the first loop, so uiUpdateForSelectedPlan and smoothScrollToPosition above
        // run before this adapter is attached.
        pagerAdapter = SubscriptionPagerAdapter(
            mActivity!!,
            subscriptionListData,
            userSubscription,
            this
        )



        fragmentSelectPlanBinding.rvSelectPlan.adapter = pagerAdapter
        fragmentSelectPlanBinding.dotIndicator.attachTo(fragmentSelectPlanBinding.rvSelectPlan)

        for (i in subscriptionListData?.indices!!) {
            Logger().logInfo("SCROLLING")
            if (subscriptionListData?.get(i)?.pid == userSubscription?.activeSubscription?.subscriptionId) {
                Logger().logInfo("SCROLLING")
                // With saving disabled, ViewPager2 does not save or restore its current item
                // through instance state, so a restored page cannot override this jump.
                fragmentSelectPlanBinding.rvSelectPlan.isSaveEnabled = false
                fragmentSelectPlanBinding.rvSelectPlan.setCurrentItem(i, true)
            }
        }

        Handler(Looper.getMainLooper()).postDelayed({
            fragmentSelectPlanBinding.emptySubscription.root.visibility = View.GONE
            fragmentSelectPlanBinding.subscribeButton.visibility = View.VISIBLE
            fragmentSelectPlanBinding.rvSelectPlan.visibility = View.VISIBLE
            fragmentSelectPlanBinding.dotIndicator.visibility = View.VISIBLE
            fragmentSelectPlanBinding.toolbar.visibility = View.VISIBLE
            hideProgress()
        }, 1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both steps run on each view teardown, and disconnect releases the billing connection
        // created in onViewCreated for this view.
        Utils().sendSubscriptionUpdate(context)

        // Cleanup billing resources
        subscriptionBilling?.disconnect()
    }

    // PurchasesUpdatedListener implementation
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Hidden first because every result below ends the flow that googlePlaySubscriptionPayment
        // started with showProgress.
        hideProgress()
        Log.d("SUB_DEBUG", "SubscriptionFragment.onPurchasesUpdated code=${billingResult.responseCode} msg=${billingResult.debugMessage} purchasesCount=${purchases?.size}")

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.forEach { purchase ->
                    Log.d("SUB_DEBUG", "SubscriptionFragment.onPurchasesUpdated purchase products=${purchase.products} state=${purchase.purchaseState} ack=${purchase.isAcknowledged} orderId=${purchase.orderId}")
                    // Only completed purchases are handled; other purchase states in an OK result
                    // produce no message.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // Verify purchase on backend
                        subscriptionBilling?.verifyPurchase(purchase)

                        // Track purchase
                        val sub = subscriptionData
                        // A missing amount becomes an empty string and then 0.0; a missing
                        // currency is reported as USD.
                        val priceValue = (sub?.prices?.amount?.toString() ?: "").toDoubleOrNull() ?: 0.0
                        val currencyCode = sub?.prices?.currency ?: "USD"
                        // verifyPurchaseAndTrack runs on the IO dispatcher in a scope not tied to
                        // this fragment's lifecycle.
                        CoroutineScope(Dispatchers.IO).launch {
                            verifyPurchaseAndTrack(priceValue, currencyCode, sub, purchase)
                        }

                        val planName = (sub?.name ?: "")
                        AnalyticsManager.updateUserProperties(
                            mapOf("has_paid" to true, "subscription_status" to planName)
                        )
                        Toast.makeText(context, context?.getString(R.string.subscription_successful), Toast.LENGTH_SHORT).show()
                        Log.d("SUB_DEBUG", "SubscriptionFragment scheduling subscription refresh in 1500ms")

                        // Refresh subscription status
                        Handler(Looper.getMainLooper()).postDelayed({
                            Log.d("SUB_DEBUG", "SubscriptionFragment firing hitSubscriptionApiRequest (post-purchase refresh)")
                            // The refresh re-enters the subscriptionData observer, which rebuilds
                            // the carousel for the now-subscribed user; one refresh is scheduled
                            // for each purchased item.
                            detailsViewModel.hitSubscriptionApiRequest()
                        }, 1500)
                    }
                }
            }
            // A cancel is tracked as purchase_fail with a fixed message instead of the billing
            // debug text.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.d("SubscriptionFragment", "Subscription cancelled by user")
                // Track purchase cancellation
                val productId = subscriptionData?.pid ?: ""
                AnalyticsManager.trackEvent("purchase_fail", mapOf(
                    "product_id" to productId,
                    "error_code" to billingResult.responseCode,
                    "error_message" to "User Canceled Subscription"
                ))
                Toast.makeText(context,context?.getString(R.string.subscription_cancelled) , Toast.LENGTH_SHORT).show()
            }
            // The store already holds this subscription, so the plan list is refreshed at once to
            // pick it up.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.d("SubscriptionFragment", "Subscription already owned")
                Toast.makeText(context,context?.getString(R.string.you_already_have_this_subscription), Toast.LENGTH_SHORT).show()
                detailsViewModel.hitSubscriptionApiRequest()
            }
            else -> {
                // Any other response code is tracked with the billing debug message, which is also
                // appended to the toast.
                Log.e("SubscriptionFragment", "Subscription failed: ${billingResult.debugMessage}")
                // Track purchase failure
                val productId = subscriptionData?.pid ?: ""
                AnalyticsManager.trackEvent("purchase_fail", mapOf(
                    "product_id" to productId,
                    "error_code" to billingResult.responseCode,
                    "error_message" to billingResult.debugMessage
                ))
                Toast.makeText(context,context?.getString(R.string.subscription_failed_space) + billingResult.debugMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reached from page changes, the delayed reveal, login success and the adapter; each call
     * sends a subscription_pack_view event before the UI changes.
     */
    override fun onClicked(data: Subscription, userSubscription: Subscription, position: Int) {
        // Track subscription pack selection/view
        trackSubscriptionPackView(data)

        currentSelectedPosition = position
        uiUpdateForSelectedPlan(data, userSubscription)
        Logger().logInfo("PositionScroll4 $position")
        smoothScrollToPosition(position)
    }

    /**
     * A plan without prices sends null price and currency entries.
     */
    private fun trackSubscriptionPackView(subscription: Subscription) {
        val properties = mutableMapOf<String, Any?>()
        properties["subscription_pack_id"] = subscription.pid
        properties["price"] = subscription.prices?.amount
        properties["currency"] = subscription.prices?.currency

        AnalyticsManager.trackEvent("subscription_pack_view", properties)
    }

    private fun setUpgradedSubscription(
        data: Subscription,
        userSubscription: Subscription,
        is_coupon_applied: Boolean,
        couponData: String,
        couponDeductedAmount: Int
    ) {
        setDataAfterCouponApplied(
            data,
            userSubscription,
            is_coupon_applied,
            couponData,
            couponDeductedAmount
        )
    }

    /**
     * Computes the payable amount for a switch, with or without a coupon, builds the display
     * strings and prepares upgradeBottomSheet, which the price button opens when it reads
     * switch_plan.
     */
    private fun setDataAfterCouponApplied(
        data: Subscription, userSubscription: Subscription, is_coupon_applied: Boolean,
        couponData: String, couponDeductedAmount: Int
    ) {
        // Both !! operands must be present: the new plan's amount and the active subscription's
        // price; a higher new amount means an upgrade.
        val isPlanUpgraded =
            data.prices?.amount!! > userSubscription.activeSubscription?.price!!
        val couponPrice: CharSequence?

        if (is_coupon_applied) {
            // With a coupon, an upgrade takes couponData as the final amount, while a downgrade
            // subtracts couponDeductedAmount from the net price: 1200 minus 200 minus 100 gives
            // 900.
            fragmentSelectPlanBinding.llTryNew.visibility = View.VISIBLE

            if (isPlanUpgraded) {
                totalPrice = couponData.toDouble()
            } else {
                totalPrice =
                    data.prices?.amount!!.minus(data.prices?.discountedPrice!!) -
                            couponDeductedAmount
            }
            couponPrice = planTotalCost(
                Utils.isolateCurrencySymbol(data.prices?.currency.toString()),
                couponDeductedAmount.toString()
            )
        } else {
            fragmentSelectPlanBinding.llTryNew.visibility = View.GONE

            if (isPlanUpgraded) {
                // Without a coupon, an upgrade subtracts the balance from the selected price:
                // initialTotalAmount 1000 with balanceAmount 150 gives 850.
                totalPrice = initialTotalAmount - userSubscription.balanceAmount
            } else {
                // A plan without prices charges 0.0.
                totalPrice = if (data.prices != null)
                    Utils().decimalFormat(
                        data.prices?.amount!!.minus(data.prices?.discountedPrice!!)
                    ).toDouble() else 0.0
            }
            couponPrice = ""
        }

        // Display strings for the new plan; this one and newbtnPrice are built the same way from
        // the net price.
        val newPlanTotalPrice = if (data.prices != null) {
            val currencySymbol = Utils.isolateCurrencySymbol(
                data.prices?.currency.toString()
            )
            currencySymbol + (Utils().decimalFormat(
                data.prices?.amount!!.minus(data.prices?.discountedPrice!!)
            ))
        } else {
            "0"
        }

        val newbtnPrice = if (data.prices != null) {
            val currencySymbol = Utils.isolateCurrencySymbol(
                data.prices?.currency.toString()
            )
            currencySymbol + (Utils().decimalFormat(
                data.prices?.amount!!.minus(data.prices?.discountedPrice!!)
            ))
        } else {
            "0"
        }

        // The amount the sheet will show as payable, taken from the totalPrice just computed.
        payableAmount = Utils.isolateCurrencySymbol(
            data.prices?.currency.toString()
        ) + Utils().decimalFormat(
            totalPrice
        )

        // Priced from the active subscription's own plan data, with each nested value dereferenced
        // through !!.
        val currentPlanPrice = if (userSubscription.activeSubscription != null) {
            val currencySymbol = Utils.isolateCurrencySymbol(
                userSubscription.activeSubscription!!.currency.toString()
            )

            currencySymbol + (Utils().decimalFormat(
                userSubscription.activeSubscription!!.subscriptionData!!.prices!!.amount.minus(
                    userSubscription.activeSubscription!!.subscriptionData!!.prices!!.discountedPrice
                )
            ))
        } else {
            "0"
        }

        // The balance is appended to the symbol as is, without decimalFormat.
        val newbalanceAmount =
            "" + Utils.isolateCurrencySymbol(data.prices?.currency.toString()) +
                    userSubscription.balanceAmount


        // onClick checks for exactly this text to open the sheet; if getButtonText replaces it
        // with a sign-in or free-trial label, the click goes straight to payment.
        fragmentSelectPlanBinding.tvSubscriptonPrice.setText(
            getButtonText(
                getString(R.string.switch_plan),
                data, userSubscription
            )
        )

        // Rebuilt on every call with this fragment as callback, so the sheet always reflects the
        // latest coupon state; its pay button lands in payBtnClick.
        upgradeBottomSheet = ProceedToUpgradeBottomSheet.newInstance(
            currentPlanPrice.toString(),
            userSubscription.activeSubscription!!.name,
            newbtnPrice.toString(),
            data.name,
            newPlanTotalPrice.toString(),
            newbalanceAmount.toString(),
            payableAmount.toString(),
            couponPrice.toString(), this, isPlanUpgraded,userSubscription.activeSubscription?.endEate
        )!!

    }

    private fun planAmount(currencySymbol: String, amount: String): CharSequence {
        val sb = SpannableStringBuilder()
        val symbolSpannable = SpannableString(currencySymbol)
        val amountSpannable = SpannableString(amount)
        val symbolColor =
            ContextCompat.getColor(requireActivity(), R.color.text_day_night_primary)
        val symbolTypeface =
            ResourcesCompat.getFont(requireActivity(), R.font.rubik_semibold)
        symbolSpannable.setSpan(
            CustomTypefaceSpan(
                "", symbolColor, symbolTypeface!!,
                true, 16f
            ), 0, symbolSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val amountColor =
            ContextCompat.getColor(requireActivity(), R.color.text_day_night_primary)
        val amountTypeface =
            ResourcesCompat.getFont(
                requireActivity(),
                R.font.sofia_pro_semi_bold
            )
        amountSpannable.setSpan(
            CustomTypefaceSpan(
                "", amountColor, amountTypeface!!,
                true, 16f
            ), 0, amountSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.append(symbolSpannable)
        sb.append(amountSpannable)
        return sb
    }

    /**
     * Joins the currency symbol and amount into one text, each with its own bold typeface and
     * colour at size 16; the result is passed on as the coupon line of the upgrade sheet.
     */
    private fun planTotalCost(currencySymbol: String, amount: String): CharSequence {
        val sb = SpannableStringBuilder()
        val symbolSpannable = SpannableString(currencySymbol)
        val amountSpannable = SpannableString(amount)
        val symbolColor =
            ContextCompat.getColor(requireActivity(), R.color.text_day_night_primary)
        val symbolTypeface =
            ResourcesCompat.getFont(requireActivity(), R.font.rubik_bold)
        symbolSpannable.setSpan(
            CustomTypefaceSpan(
                "", symbolColor, symbolTypeface!!,
                true, 16f
            ), 0, symbolSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val amountColor =
            ContextCompat.getColor(requireActivity(), R.color.text_day_night_primary)
        val amountTypeface =
            ResourcesCompat.getFont(
                requireActivity(),
                R.font.sofia_pro_ultra_bold
            )
        amountSpannable.setSpan(
            CustomTypefaceSpan(
                "", amountColor, amountTypeface!!,
                true, 16f
            ), 0, amountSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.append(symbolSpannable)
        sb.append(amountSpannable)
        return sb
    }

    /**
     * Label priority: guests get a sign-in label (Sign in to Claim for trial plans),
     * trial-eligible users on a trial plan get claim_free_trail, and everyone else keeps the label
     * passed in.
     */
    private fun getButtonText(
        payableAmount: String,
        data: Subscription,
        userSubscription: Subscription
    ): CharSequence? {
        var buttonText = payableAmount

        val isGuestUser = DatabaseHelper().getGuestUserStatus()
        if (isGuestUser) {
            buttonText = if (data.freeTrailPeriod == true) {
                "Sign in to Claim"
            } else
                getString(R.string.sign_in)
        } else {
            // This label is also what checkIsFreeTrail reads to decide the trial flag of the
            // stored payment.
            if (userSubscription.isUserTrialAvailable && data.freeTrailPeriod == true) {
                buttonText = getString(R.string.claim_free_trail)
            }
        }


        return buttonText

    }

    /**
     * Returns the same list object it changed, not a copy.
     */
    fun onSelectedPosition(position: Int): ArrayList<Subscription>? {
        for (i in subscriptionListData!!.indices) {
            subscriptionListData!![i].isDefault = position == i
        }
        return subscriptionListData
    }


    /**
     * Routes the screen's clickable views; the price button takes most of the logic.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_subscripton_price -> {
                // Track the purchase start, at most once per threshold
                handlePurchaseStartDoubleClick()

                // Tracking above is throttled, but everything from here on runs on every tap.
                isButtonClicked = true
                val isLoggedIn = DatabaseHelper().getLoggedInStatus()
                val isGuestUser = DatabaseHelper().getGuestUserStatus()

                if (!isGuestUser && isLoggedIn) {
                    if (isSubscriptionSelected) {
                        if (subscriptionId.length > 0) {
                            val btnText =
                                fragmentSelectPlanBinding.tvSubscriptonPrice.text.toString()
                            // Exact text match against switch_plan; any other label, including
                            // pay, claim and current plan, leads to paymentRedirection.
                            if (btnText == mActivity?.getString(R.string.switch_plan)) {
                                // check if any upgrading pop up is opened
                                if (!upgradeBottomSheet.isVisible) {
                                    // Shares the coupon_list tag with the coupon sheet.
                                    upgradeBottomSheet.show(
                                        requireActivity().supportFragmentManager,
                                        "coupon_list"
                                    )
                                }
                            } else {
                                paymentRedirection()
                            }

                        }
                    }

                } else {
                    // Guests and logged-out users get the login sheet; after login,
                    // onUserLoginSucceed re-applies the current page.
                    onClickLogin()
                }

            }
            R.id.tv_coupon -> {
                if (DatabaseHelper().getLoggedInStatus()) {
                    if (!couponListBottomSheet.isVisible) {
                        // A new sheet instance for the current plan's id, name and upgrade flag;
                        // its result comes back through updateCouponAmount.
                        couponListBottomSheet = CouponCodeBaseView.newInstance(
                            subscriptionId,
                            planName,
                            isPlanUpgradeAvailable
                        )!!
                        couponListBottomSheet.show(
                            requireActivity().supportFragmentManager,
                            "coupon_list"
                        )
                    }
                } else {
                    onClickLogin()
                }
            }

            // Drops the coupon: hides the opener and coupon label, restores the pre-coupon total
            // and re-applies the stored plan; uiUpdateForSelectedPlan already calls
            // setSubscriptionType, which this block then calls again with selectedPrice.
            R.id.tv_remove_coupon -> {
                fragmentSelectPlanBinding.tvCoupon.visibility = View.GONE
                fragmentSelectPlanBinding.llTryNew.visibility = View.GONE
                totalPrice = initialTotalAmount
                isCouponAvailable = false
                finalCouponText = ""
                Logger().logInfo("PositionScroll5 $currentSelectedPosition")
                smoothScrollToPosition(currentSelectedPosition)
                uiUpdateForSelectedPlan(subscriptionData!!, userSubscriptionPlanDetails!!)
                setSubscriptionType(
                    subscriptionData, selectedPrice, userSubscriptionPlanDetails!!,
                    "0", false, 0
                )
            }

            R.id.tv_restore_purchases -> {
                onClickRestorePurchases()
            }

            R.id.iv_back_press -> {
                activity?.onBackPressed()
            }
        }
    }


    private fun onClickRestorePurchases()
    {
        showProgress()
        // The callback may not run on the main thread, so the UI work is moved onto it; if
        // subscriptionBilling is null, nothing here runs.
        subscriptionBilling?.queryActivePurchases { hasActivePurchase ->
            activity?.runOnUiThread {
                hideProgress()
                if (hasActivePurchase) {
                    Toast.makeText(
                        context,
                        context?.getString(R.string.restore_purchases_success),
                        Toast.LENGTH_SHORT
                    ).show()

                    // Refresh backend subscription status
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Short delay before refetching plans so the backend reflects the restored
                        // purchase.
                        detailsViewModel.hitSubscriptionApiRequest()
                    }, 800)
                } else {
                    Toast.makeText(
                        context,
                        context?.getString(R.string.restore_purchases_nothing),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    /**
     * Throttles purchase-start tracking to one event per CLICK_THRESHOLD: taps at 10,000, 11,500
     * and 12,100 ms track the first and third, since 1,500 is under 2,000 and a skipped tap does
     * not move the timestamp.
     */
    private fun handlePurchaseStartDoubleClick() {

        val currentTime = SystemClock.elapsedRealtime()
        val timeDiff = currentTime - lastPurchaseClickTime

        if (timeDiff < CLICK_THRESHOLD) {
            return
        }

        lastPurchaseClickTime = currentTime

        CoroutineScope(Dispatchers.IO).launch {
            // handlePurchaseStart runs on the IO dispatcher and reads subscriptionData when the
            // coroutine runs, not when the tap happened.
            handlePurchaseStart(subscriptionData)
        }


    }

    private fun paymentRedirection() {
        googlePlaySubscriptionPayment()
    }

    /**
     * Replaces the single stored payment row with one describing this purchase (total, currency,
     * plan ids, coupon, upgrade flag, video id, trial flag), then opens the billing connection;
     * onPaymentApiUpdated reads this row back later.
     */
    private fun googlePlaySubscriptionPayment() {
        showProgress()

        DatabaseHelper().deleteVideoPaymentDetailsFromDB()
        // Arguments are positional and must follow VideoPaymentDetail's constructor order.
        val videopaymentdetailtable = VideoPaymentDetail(
            1,
            subscriptionData?.androidInAppPurchaseId ?: "",
            0.0,
            totalPrice,
            currency,
            "", "", "", "", "", "", "", "", "", "",
            subscriptionData?.inAppPurchaseId ?: "",
            1,
            subscriptionId,
            2,
            "",
            isCouponAvailable,
            finalCouponText,
            isPlanUpgradeAvailable,
            videoID,
            isFreeTrail = checkIsFreeTrail()
        )

        DatabaseHelper().storeVideoPaymentDetails(videopaymentdetailtable)

        // The purchase continues inside SubscriptionBilling, and its result returns to
        // onPurchasesUpdated.
        subscriptionBilling?.establishConnection(true)

    }


    private fun onClickLogin() {
        if (!loginBottomSeet.isVisible) {
            loginBottomSeet = LoginNewBottomSheet.newInstance("", "")!!
            // Shown on the activity's fragment manager with the add_to_album tag.
            loginBottomSeet.show(mActivity!!.supportFragmentManager, "add_to_album")
        }
    }


    /**
     * Swaps the carousel and button for the empty-state view; the dot indicator and toolbar are
     * not changed here.
     */
    private fun setSubscriptionEmptyView() {
        try {
            hideProgress()
            fragmentSelectPlanBinding.emptySubscription.root.visibility = View.VISIBLE
            fragmentSelectPlanBinding.subscribeButton.visibility = View.GONE
            fragmentSelectPlanBinding.rvSelectPlan.visibility = View.GONE
            setImageResource(
                fragmentSelectPlanBinding.emptySubscription.ivEmpty,
                R.drawable.ic_empty_subscription
            )
            fragmentSelectPlanBinding.emptySubscription.tvEmptyText.text =
                getString(R.string.subscription_not_available)

        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Sets the pay label, unless the user holds a different active plan priced above 1, in which
     * case the plan is handled as an upgrade: an active price of 4.99 takes the upgrade path, 0.99
     * or no active plan shows pay_to_subscribe with planvalue.
     */
    private fun setTextPaddingtoSubscribeMessage(
        planvalue: String,
        data: Subscription?,
        userSubscription: Subscription,
        is_coupon_applied: Boolean,
        couponData: String,
        couponDeductedAmount: Int
    ) {
        if (data != null && data.pid != userSubscription.activeSubscription?.subscriptionId) {
            if ((userSubscription.activeSubscription?.price ?: 0.0) > 1) {
                isPlanUpgradeAvailable = true
                setUpgradedSubscription(
                    data, userSubscription, is_coupon_applied,
                    couponData, couponDeductedAmount
                )
                return
            }
        }

        // A null plan sets the text to null.
        fragmentSelectPlanBinding.tvSubscriptonPrice.text =
            data?.let { getButtonText(getString(R.string.pay_to_subscribe, planvalue), it, userSubscription) }

    }

    private fun subscriptionStripPayment() {

        val subscriptionPaymentProperties = SubscriptionPaymentProperties(
            totalPrice,
            currency,
            "subscription",
            subscriptionId,
            getVideoID(),
            finalCouponText,
            isPlanUpgradeAvailable,
            checkIsFreeTrail() ?: false
        )

        showProgress()
        detailsViewModel.initiateStripeSubscription(subscriptionPaymentProperties)
    }

    private fun showProgress() {
        fragmentSelectPlanBinding.progressLoadingBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        fragmentSelectPlanBinding.progressLoadingBar.visibility = View.GONE
    }

    private fun getVideoID(): String? {

        return if (videoID.length > 0) videoID else null
    }


    private fun onClickActionPaySubscription() {
        Log.e("isCouponAvailable", "$totalPrice")
        DatabaseHelper().deleteVideoPaymentDetailsFromDB()
        val videopaymentdetailtable = VideoPaymentDetail(
            1,
            subscriptionId,
            0.0,
            totalPrice,
            currency,
            "", "", "", "", "", "", "", "", "", "", "",
            1,
            "",
            2,
            "",
            isCouponAvailable,
            finalCouponText,
            isPlanUpgradeAvailable,
            videoID,
            isFreeTrail = checkIsFreeTrail()
        )
        showProgress()
        DatabaseHelper().storeVideoPaymentDetails(videopaymentdetailtable)
        detailsViewModel.createRazorPayOrder()
    }

    /**
     * Returns true only when the button reads claim_free_trail; if mActivity is null the
     * comparison is with null and yields false.
     */
    private fun checkIsFreeTrail(): Boolean? {
        return fragmentSelectPlanBinding.tvSubscriptonPrice.text.toString() == (mActivity?.getString(
            R.string.claim_free_trail
        ))
    }


    /**
     * Handles the order-creation response: a 201 with error false and a checkout URL opens
     * PaymentCheckoutFragment one second later; other statuses show progress, an error snackbar or
     * a generic failure.
     */
    @OptIn(UnstableApi::class)
    fun observeRazorPayOrderResponse() {
        // The success branch keys on HTTP 201 rather than on the resource status.
        detailsViewModel.getOrderCreatedRazorPayResponse().observe(viewLifecycleOwner) { response ->
            if (response != null && response.errorResponse?.code() == 201) {
                hideProgress()
                if (response.errorResponse?.body()?.error == false) {
                    val checkOutUrl = response.data?.orderDetails?.resolveCheckoutUrl()
                    val paymentOrderId = response.data?.orderDetails?.resolveOrderId()
                    // No checkout URL means no navigation and no message.
                    if (checkOutUrl != null) {
                        val bundle = Bundle().apply {
                            putInt(
                                "PAYMENT_TYPE",
                                response.data?.orderDetails?.paymentType ?: 2
                            )
                            putString("CHECK_OUT_URL", checkOutUrl)
                            putString("PAYMENT_ORDER_ID", paymentOrderId)
                        }
                        Handler(Looper.getMainLooper()).postDelayed({
                            onClickActionReplaceFragment?.onItemClickedAddFragmentWithAnimationTransition(
                                PaymentCheckoutFragment(),
                                bundle
                            )
                        }, 1000)
                    }
                } else {
                    // A 201 whose body carries the error flag shows the server's message.
                    AppController.instance.snackBarBuilder(
                        "failure",
                        response.errorResponse?.body()?.message
                    )
                }

            } else if (response?.status == Resource.ErrorStatus.LOADING) {
                showProgress()
            } else if (response?.status == Resource.ErrorStatus.ERROR) {
                hideProgress()
                Utils.onSuccessErrorCustomSnakbar(
                    fragmentSelectPlanBinding.root,
                    requireActivity(),
                    response.errorResponse!!
                )
            } else {
                hideProgress()
                context.snackBarBuilder("failure", response?.message)
            }
        }
        // Chained here so that calling this method from onViewCreated also registers the
        // payment-response observer.
        stripePaymentObserver()
    }

    /**
     * Progress is hidden for every emission before the response is inspected.
     */
    private fun stripePaymentObserver() {
        detailsViewModel.getStripePaymentResponse().observe(viewLifecycleOwner) { response ->
            hideProgress()
            // Only an HTTP 200 proceeds to checkout; an ERROR status shows the server error, and
            // anything else a fixed Payment Failed toast.
            if (response != null && response.errorResponse?.code() == 200) {
                handleStripePayment(response)
            } else if (response != null && response.status == Resource.ErrorStatus.ERROR) {
                Utils.onPaymentErrorCustomSnakbar(
                    fragmentSelectPlanBinding.root.rootView,
                    requireActivity(),
                    response.errorResponse!!
                )
            } else {
                addToastMessage(
                    requireContext(),
                    "Payment Failed",
                    fragmentSelectPlanBinding.root.rootView
                )
            }
        }
    }

    private fun handleStripePayment(response: Resource<PaymentDetailsResponse>) {
        val bundle = Bundle()
        // The plan id travels under the VIDEO_ID key; classification is required through !!.
        bundle.putString("VIDEO_ID", subscriptionId)
        bundle.putInt("PAYMENT_TYPE", response.data?.response?.classification!!)
        bundle.putInt("PAYMENT_CATEGORY_TYPE", 1)
        bundle.putString(
            "CHECK_OUT_URL",
            response.data?.response?.sessionUrl
        )
        // Navigation is delayed one second, as in the order-creation path.
        Handler(Looper.getMainLooper()).postDelayed({
            onClickActionReplaceFragment?.onItemClickedAddFragmentWithAnimationTransition(
                PaymentCheckoutFragment(),
                bundle
            )
        }, 1000)

    }



    companion object {

        const val ICONVISIBILITY = "ICONVISIBILITY"

        /**
         * Null id arguments are stored as null, and the !! reads in onViewCreated then fall into
         * its catch; the empty-string defaults avoid that.
         */
        @JvmStatic
        fun newInstance(
            pageRedirectionFrom: Int, backIconVisibility: Boolean,
            videoID: String? = "",
            studioID: String? = ""
        ): Fragment? {
            val fragment = SubscriptionFragment()
            val bundle = Bundle()
            bundle.putInt(Constants.INTENT_REDIRECTION, pageRedirectionFrom)
            bundle.putBoolean(ICONVISIBILITY, backIconVisibility)
            bundle.putString(Constants.INTENT_VIDEO_ID, videoID)
            bundle.putString(Constants.INTENT_STUDIO_ID, studioID)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Refreshes the plans, then picks the next screen from the stored payment row: paymentFrom 1
     * opens OrderDetailsBaseView unless it is already active, anything else removes this fragment.
     */
    override fun onPaymentApiUpdated(): Boolean {


        detailsViewModel.hitSubscriptionApiRequest()
        val videopaymentdetailtable = DatabaseHelper().getCurrentVideoPaymentDetails()
        try {
            if (videopaymentdetailtable != null && videopaymentdetailtable.paymentFrom == 1) {
                if (!OrderDetailsBaseView.isFragmentActive) {
                    (mActivity as DashboardBaseView).onItemClicked(
                        OrderDetailsBaseView(false)
                    )
                }
            } else {
                parentFragmentManager
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss()
            }
        }catch (e: Exception) {
            Logger().logError(e)
        }


        // A second removal applies when the dashboard did not start the flow, the stored status is
        // 2 and redirectionFrom is 1; the stored row is dereferenced with !! here.
        if (!DashboardBaseView.redirectionFromDashBoard &&
            videopaymentdetailtable!!.paymentStatus == "2" && redirectionFrom == 1
        ) {

            parentFragmentManager
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
        }



        return super.onPaymentApiUpdated()
    }

    /**
     * Replaces whatever fragment sits in frame_layout with a new SubscriptionFragment and no
     * arguments, so the new one gets redirectionFrom 1, a hidden back icon and empty video and
     * studio ids.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val fragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (fragment != null) {
            parentFragmentManager
                .beginTransaction()
                .remove(fragment)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }

        if (fragment != null) {
            parentFragmentManager
                .beginTransaction()
                .add(R.id.frame_layout, SubscriptionFragment())
                .addToBackStack(SubscriptionFragment::class.java.simpleName)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
    }

    override fun onAmountBurnedApiUpdated() {
        // Handler() uses the calling thread's looper; the plan list is refetched two seconds
        // later.
        Handler().postDelayed({

            detailsViewModel.hitSubscriptionApiRequest()

        }, 2000)
    }

    /**
     * Applies a coupon returned by the coupon sheet: the coupon label replaces the opener, the
     * coupon amount becomes the total, and setSubscriptionType rebuilds the button or upgrade
     * sheet with it.
     */
    override fun updateCouponAmount(couponAmount: String, couponText: String, couponDeductedAmount: Int) {
        fragmentSelectPlanBinding.llTryNew.visibility = View.VISIBLE
        fragmentSelectPlanBinding.tvCoupon.visibility = View.GONE
        fragmentSelectPlanBinding.tvTryNew.setText(couponText)
        isCouponAvailable = true
        finalCouponText = couponText
        Log.e("couponPrice", couponAmount + " " + couponText + " " + couponDeductedAmount)
        val planvalue = Utils.isolateCurrencySymbol(
            currency
        ) + couponAmount
        Log.e("couponPriceappliedPrice", couponAmount)
        // The amount is parsed as a Double; for upgrades setDataAfterCouponApplied overwrites
        // totalPrice again.
        totalPrice = couponAmount.toDouble()
        // For a pay plan the label becomes pay_to_subscribe with symbol plus couponAmount, for
        // example the symbol followed by 499.
        setSubscriptionType(
            subscriptionData, planvalue,
            userSubscriptionPlanDetails!!, couponAmount, true, couponDeductedAmount
        )
        super.updateCouponAmount(couponAmount, couponText, couponDeductedAmount)
    }

    /**
     * Re-applies the page at subscriptionPosition, so labels chosen for a guest are recomputed for
     * the logged-in user.
     */
    override fun onUserLoginSucceed(booleanExtra: Boolean) {
        onClicked(subscriptionListData!![subscriptionPosition], userSubscriptionDetails!!, subscriptionPosition)
        super.onUserLoginSucceed(booleanExtra)
    }

    /**
     * Pay button of the upgrade sheet; charges the totalPrice left by the last
     * setDataAfterCouponApplied run.
     */
    override fun payBtnClick() {
        paymentRedirection()
    }
}

/*
 * Shows a bottom-sheet dialog that lists coupons for one subscription plan and validates the
 * coupon the user taps. newInstance puts the plan arguments in a Bundle, and onCreate reads them
 * back. onViewCreated builds the list and view model, requests the first page, and registers
 * observers for loading state, the coupon list and coupon validation. A tap goes through
 * onCouponClicked to hitCouponValidation. A successful validation dismisses the sheet and passes
 * the final amount, coupon text and offer amount to Utils.sendUpdateCouponAmount.
 */
package com.mivavik.coupon

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.LayoutCouponCodeBinding
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.setImageResource
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.CouponData
import com.mivavik.shodetailpage.model.DetailsResponse

class CouponCodeBaseView : BottomSheetDialogFragment(), OnScrollPagination,
    OnClickActionCoupon {

    private lateinit var viewModelFactory: CouponViewModelFactory
    private lateinit var couponCodeBinding: LayoutCouponCodeBinding
    private lateinit var viewModel: CouponViewModel
    private lateinit var adapter: CouponListAdapter
    private var defaultOrientationConfiguration: Int = Configuration.ORIENTATION_PORTRAIT
    /**
     * pageNumber starts at 1 and is advanced by setSuccessCodeResponse while it differs from the
     * response's resLastPage, which is kept in lastPageNumber.
     */
    private var pageNumber = 1
    private var lastPageNumber = 0
    /**
     * These three fields are filled from the arguments in onCreate, and keep these defaults if
     * reading fails.
     */
    private var subscriptionId = ""
    private var planName = ""
    private var isUpgrade = false

    companion object {

        const val SUBSCRIPTIONID = "subscription_id"
        const val NAME = "subscription_name"
        const val UPGRADE = "is_upgrade"

        /**
         * The Bundle keys used here are the same constants onCreate reads, so both sides must
         * change together.
         */
        @JvmStatic
        fun newInstance(
            subsId: String,
            planName: String,
            isUpgrade: Boolean
        ): CouponCodeBaseView? {
            val fragment = CouponCodeBaseView()
            val args = Bundle()
            args.putString(SUBSCRIPTIONID, subsId)
            args.putString(NAME, planName)
            args.putBoolean(UPGRADE, isUpgrade)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            val args = arguments
            // A null Bundle or missing string throws at the !! and is caught below. Fields
            // assigned before the failure keep their new values and later ones keep their
            // defaults; a missing boolean key reads as false rather than throwing.
            subscriptionId = args?.getString(SUBSCRIPTIONID)!!
            planName = args?.getString(NAME)!!
            isUpgrade = args?.getBoolean(UPGRADE)!!
        } catch (e: Exception) {
            Logger().logError(e)
        }
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which DialogFragment does after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        couponCodeBinding =
            LayoutCouponCodeBinding.inflate(inflater, container, false)

        dialog?.setOnShowListener {
            // Posting defers the lookup to a later message on the current looper, after the show
            // callback has returned.
            Handler().post {
                val sheetDialog = dialog as? BottomSheetDialog
                val bottomSheetInternal =
                    sheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout

                // The sheet opens fully expanded instead of at its peek height.
                if (bottomSheetInternal != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                val behavior = bottomSheetInternal?.let { BottomSheetBehavior.from(it) }

                behavior?.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            // Stretch the sheet to full height once the user starts dragging it
                            BottomSheetBehavior.STATE_DRAGGING -> {
                                // Reassigning layoutParams with MATCH_PARENT makes the sheet
                                // relayout at full height.
                                val lp = bottomSheet.layoutParams
                                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                                AnimationUtils.loadAnimation(context, R.anim.slide_up_login)
                                bottomSheet.layoutParams = lp
                            }
                            // Dismissing on STATE_HIDDEN removes the fragment when the user swipes
                            // the sheet away.
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                dismiss()
                            }
                        }
                    }
                })
            }
        }
        dialog?.setCanceledOnTouchOutside(true)
        return couponCodeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view that holds the inflated layout is made transparent, so only the layout's own
        // background shows.
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(
            requireContext().resources.getColor(android.R.color.transparent)
        )
        defaultOrientationConfiguration = resources.configuration.orientation
        viewModelFactory = CouponViewModelFactory()
        // The view model is scoped to this fragment through the no-argument factory.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CouponViewModel::class.java)
        couponCodeBinding.rvCouponList.setItemViewCacheSize(50);

        couponCodeBinding.rvCouponList.layoutManager = LinearLayoutManager(
            view.context,
            LinearLayoutManager.VERTICAL, false
        )
        val couponData = arrayListOf<CouponData>()
        // The fragment is passed twice because it implements both OnScrollPagination and
        // OnClickActionCoupon.
        adapter = CouponListAdapter(couponData, requireContext(), planName, this, this)
        couponCodeBinding.rvCouponList.adapter = adapter
        // The first page is requested with "1", which matches pageNumber's starting value.
        viewModel.hitCouponList(subscriptionId, "1", isUpgrade,true)
        couponCodeBinding.ivClose.setOnClickListener {
            dismiss()
        }
        shimmerObserver()
        initCouponValidationObserver()
    }

    private fun shimmerObserver() {

        // true starts the shimmer, and false or null stops it and shows the list again.
        viewModel.getLoadingStatus().observe(viewLifecycleOwner, {
            if (it == true) {
                startShimmer()
            } else {
                stopShimmer()
            }
        })
        // The list observer is registered here, so it exists only once the loading observer is in
        // place.
        initObserver()
    }

    private fun initObserver() {
        viewModel.getCouponList().observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // Only an HTTP 200 whose body has error == false updates the list, and a 200 with
            // error == true changes nothing. The body()!! throws if the 200 response has no body.
            if (it.errorResponse != null && it.errorResponse?.code() == 200) {
                if (it.errorResponse?.body()!!.error == false) {
                    setSuccessCodeResponse(it)
                }
            } else {
                if (it.status == Resource.ErrorStatus.ERROR) {
                    // A 401 error is ignored here, while other errors show the empty layout.
                    if (it.errorResponse?.code() == 401) {
                        return@observe

                    } else {
                        setEmptyLayout()
                    }
                }
                // FAILURE shows the empty layout and a snackbar with the resource message.
                if (it.status == Resource.ErrorStatus.FAILURE) {
                    setEmptyLayout()
                    Log.e("couponapifailure", "failure")
                    snackBarBuilder(context, "failed", it.message)
                }
            }
        }
    }

    private fun initCouponValidationObserver() {
        viewModel.getCouponValidation().observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // Outcomes by code: 200 goes to setCouponValidationSuccessResponse, 406 shows the HTTP
            // message, and 429 shows the fixed invalid-coupon string. Anything else falls to the
            // status checks below.
            if (it.errorResponse != null && it.errorResponse?.code() == 200) {
                setCouponValidationSuccessResponse(it)
            } else if (it.errorResponse != null && it.errorResponse?.code() == 406) {
                snackBarBuilder(context, "failed", it.errorResponse?.message())
            } else if (it.errorResponse != null && it.errorResponse?.code() == 429) {
                snackBarBuilder(
                    context,
                    "failed",
                    getString(R.string.this_coupon_is_invalid)
                )
            } else {
                // For ERROR, a 401 is ignored and any other code is only logged, with nothing
                // shown to the user.
                if (it.status == Resource.ErrorStatus.ERROR) {
                    if (it.errorResponse?.code() == 401) {
                        return@observe

                    } else {
                        Log.e("CouponListFailed", "API ERROR")

                    }
                }
                if (it.status == Resource.ErrorStatus.FAILURE) {
                    snackBarBuilder(context, "failed", it.message)
                }
            }
        }
    }

    private fun setCouponValidationSuccessResponse(response: Resource<DetailsResponse>?) {
        // The body must exist and report error == false. Otherwise the body's message, which may
        // be null, is shown in a snackbar.
        if (response?.errorResponse?.body() != null && response.errorResponse?.body()!!.error == false) {
            val couponDetails = response.errorResponse?.body()?.response?.couponDetails
            if (couponDetails != null) {
                // The !! on couponText and offerValue.amount throw if the coupon details lack
                // either value.
                onRedirectToPlanPage(
                    couponDetails.finalAmount.toString(),
                    couponDetails.couponText!!,
                    couponDetails.offerValue?.amount!!
                )
            }
        } else {
            snackBarBuilder(context, "failed", response?.errorResponse?.body()?.message)
        }
    }

    private fun startShimmer() {
        // The list is hidden while loading so the shimmer placeholder takes its place.
        couponCodeBinding.rvCouponList.visibility = View.GONE
        couponCodeBinding.shimmerPayment.visibility = View.VISIBLE
        couponCodeBinding.shimmerPayment.startShimmer()
    }

    private fun stopShimmer() {
        couponCodeBinding.shimmerPayment.visibility = View.GONE
        couponCodeBinding.shimmerPayment.stopShimmer()
        couponCodeBinding.rvCouponList.visibility = View.VISIBLE
    }

    private fun setSuccessCodeResponse(response: Resource<DetailsResponse>) {
        // The adapter is cleared first, so each response replaces the shown coupons rather than
        // adding to them.
        adapter.clearAllData()
        val couponData = response.errorResponse?.body()?.response?.couponData
        Log.e("couponData", "${couponData?.size} ${pageNumber}")
        // Only a non-null empty list shows the empty layout. A null list takes the else branch and
        // relies on response.data.
        if (couponData != null && couponData.size == 0) {
            setEmptyLayout()
        } else {
            couponCodeBinding.emptyView.root.visibility = View.GONE
            // response.data!! throws if data is null, for example when couponData above was null
            // as well.
            response.data!!.let {
                lastPageNumber = it.response.resLastPage
                // With resLastPage 3 and pageNumber 1, pageNumber becomes 2. Once pageNumber
                // equals resLastPage it stays there.
                if (lastPageNumber != pageNumber) {
                    pageNumber++
                }
                adapter.updateApiData(it.response.couponData, it.response.total)
            }
        }
    }

    private fun setEmptyLayout() {
        // Used both for an empty coupon list and for failed list requests.
        couponCodeBinding.emptyView.root.visibility = View.VISIBLE
        setImageResource(couponCodeBinding.emptyView.ivEmpty, R.drawable.ic_video_empty)
        couponCodeBinding.emptyView.tvEmptyText.text = getString(R.string.coupon_code_not_available)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        // Only landscape and portrait are stored, and any other orientation value leaves the saved
        // one unchanged.
        if (defaultOrientationConfiguration != orientation && (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT)) {
            defaultOrientationConfiguration = orientation
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onPaginate() {

    }

    override fun onCouponClicked(amount: String, couponText: String, couponAmount: Int) {
        // Only couponText is sent for validation, and the amount arguments from the adapter are
        // not used. The result arrives in initCouponValidationObserver.
        viewModel.hitCouponValidation(couponText, subscriptionId, isUpgrade)
    }

    private fun onRedirectToPlanPage(amount: String, couponText: String, couponAmount: Int) {
        // The sheet is dismissed before the amounts are passed on through the hosting activity.
        dismiss()
        Utils().sendUpdateCouponAmount(activity, amount, couponText, couponAmount)
    }
}

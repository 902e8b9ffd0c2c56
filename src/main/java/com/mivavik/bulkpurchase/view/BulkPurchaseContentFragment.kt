/*
 * Shows one bulk-purchase bundle: a header with title, description and banner, a two-column grid
 * of its items, and a buy bar with price and rental period, and then runs the purchase. Arguments
 * fill the header first, and onFragmentCreated sends the first page request. Each successful page
 * refreshes the header, feeds the adapter and at once requests the next page while the response
 * reports one. Tapping buy checks the guest state, then pyamentRedirection picks a checkout path
 * from paymentType and the first price. One path stores payment details and creates an order,
 * which observeRazorPayOrderResponse handles; the other starts a subscription, which stripDetails
 * handles, and both can open PaymentCheckoutFragment after a one-second delay.
 */
package com.mivavik.bulkpurchase.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.webkit.WebViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.FragmentBulkPurchaseBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.bulkpurchase.adapter.BulkPurchaseContentAdapter
import com.mivavik.bulkpurchase.viewmodel.BulkViewModel
import com.mivavik.bulkpurchase.viewmodelfactory.BulkViewModelFactory
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.VideoPaymentDetail
import com.mivavik.extentions.addToastMessage
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.BulkResponse
import com.mivavik.model.Prices
import com.mivavik.model.PurchaseResponsedata
import com.mivavik.payment.model.OrderResponse
import com.mivavik.payment.model.PaymentDetailsResponse
import com.mivavik.payment.properties.BulkPurchaseProperties
import com.mivavik.payment.view.PaymentCheckoutFragment
import com.mivavik.payment.view.RazorPayWebView
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.shodetailpage.view.GuestUserPaymentInfoBottomSheet
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.ProgressLoader

/**
 * Receives clicks from the back and buy views, item clicks from the adapter, pagination requests,
 * and payment callbacks whose refresh hooks reload the list from page one.
 */
class BulkPurchaseContentFragment : BaseFragment(), OnScrollPagination, View.OnClickListener,
  OnClickActionAdapterItem , DonationPayment {
  private lateinit var fragmentBulkPurchaseBinding: FragmentBulkPurchaseBinding
  private var bulkPurchaseId: String? = ""
  private var bulkPurchaseName: String? = ""
  private var bulkPurchaseImage: String? = ""
  private var bulkPurchaseDesc: String? = ""
  private lateinit var channelDetailVideoModel: BulkViewModel
  /**
   * Page last requested. It starts at 1, moves forward from the response's next value and goes
   * back to 1 when a payment callback reloads the list. Shimmer and the empty-bundle exit react
   * only while it is 1.
   */
  private var currentPageNumber: Int? = 1
  private var bulkPurchaseContentAdapter: BulkPurchaseContentAdapter? = null
  /**
   * First entry of the response's prices, set in updateDetails. The payment paths dereference it
   * with !!, so buy must not run before a priced response has arrived.
   */
  private var price: Prices? = null
  /**
   * Checkout selector copied from the response. 1 and 2 pick a path directly, 3 decides by price
   * currencyType, and any other value makes buy do nothing.
   */
  private var paymentType: Int? = 1
  /**
   * Amount to charge, after updateDetails subtracts discountedPrice.
   */
  private var amount: Double = 0.0
  private var detailLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()

  /**
   * Latest bundle response, read by checkCTA, updateDetails and getWebPackage.
   */
  private var response: PurchaseResponsedata? = null
  /**
   * Text form of the stored price, read back in getWebPackage. The order observer compares it with
   * "null", which is what toString gives for a null price.
   */
  private var prices: String? = null
  private lateinit var detailsViewModelFactory: DetailsViewModelFactory
  private lateinit var detailsViewModel: DetailsViewModel
  /**
   * Progress dialog for the order-creation flow; progressLoading serves the subscription flow.
   */
  private lateinit var bulkProgressLoading: ProgressDialogDarkBackground
  private var bulkPurchaseVideoIdList: ArrayList<String> = arrayListOf<String>()
  private var progressLoading: ProgressDialogDarkBackground? = null
  /**
   * Whether ivBg is shown behind the banner. It becomes true when the banner path from the
   * response is relative.
   */
  private var isBgRequired: Boolean? = false
  private var progressLoaderView: ProgressLoader? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing key falls back to the empty string, and an empty image later makes
    // onSuccessBulkPurchase take the banner from the response.
    bulkPurchaseId = arguments?.getString("Bulk_Purchase_Id", "").toString()
    bulkPurchaseName = arguments?.getString("Bulk_Purchase_Name", "").toString()
    bulkPurchaseImage = arguments?.getString("Bulk_Purchase_Image", "").toString()
    bulkPurchaseDesc = arguments?.getString("Bulk_Purchase_Desc", "").toString()
    isBgRequired = arguments?.getBoolean("isBgRequired", false)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The binding is kept in a lateinit field, so any view access before this call throws.
    return FragmentBulkPurchaseBinding.inflate(inflater, container, false).also {
      fragmentBulkPurchaseBinding = it
    }.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bulkProgressLoading = ProgressDialogDarkBackground(requireContext())
    detailsViewModelFactory = DetailsViewModelFactory(OrderResponse())
    detailsViewModel = ViewModelProvider(
      this,
      detailsViewModelFactory
    )[DetailsViewModel::class.java]
    // Registered with viewLifecycleOwner, so the order observer lasts only as long as this view.
    observeRazorPayOrderResponse(view.context)

    context?.let {
      progressLoading = ProgressDialogDarkBackground(it)

    }
  }

  /**
   * Creates the list view model, wires clicks and fills the header from arguments. It then sends
   * the first page request with true as the third argument; this is the only request that passes
   * true. Observers are attached afterwards in initObserver.
   */
  override fun onFragmentCreated() {
    super.onFragmentCreated()
    val bulkViewModelFactory = BulkViewModelFactory()
    channelDetailVideoModel = ViewModelProvider(
      this,
      bulkViewModelFactory
    )[BulkViewModel::class.java]

    fragmentBulkPurchaseBinding.ivBackPress.setOnClickListener(this)
    fragmentBulkPurchaseBinding.llBuy.setOnClickListener(this)
    progressLoaderView = ProgressLoader(requireContext())


    fragmentBulkPurchaseBinding.toolbarTitle.text = bulkPurchaseName
    val util = Utils()
    util.updateImageWithoutPlaceHolder(
      bulkPurchaseImage,
      fragmentBulkPurchaseBinding.ivBanner

    )
    val db = DatabaseHelper()
    // The impression request goes out only for logged-in users; onUserLoginSucceed repeats the
    // same check after login.
    if (db.loggedInStatus) Utils().hitImpressionApiRequest()
    if (isBgRequired == true) {
      fragmentBulkPurchaseBinding.ivBg.visibility = View.VISIBLE
    }
    fragmentBulkPurchaseBinding.tvTitle.text = bulkPurchaseName
    fragmentBulkPurchaseBinding.tvDescription.text = bulkPurchaseDesc

    //setup rv
    bulkPurchaseContentAdapter = BulkPurchaseContentAdapter(requireActivity(), this)
    fragmentBulkPurchaseBinding.rvBulkPurchase.layoutManager =
      LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    // The grid manager replaces the linear one set above it, so the list shows two columns.
    val layoutManager = GridLayoutManager(context, 2)
    fragmentBulkPurchaseBinding.rvBulkPurchase.layoutManager = layoutManager
    fragmentBulkPurchaseBinding.rvBulkPurchase.adapter = bulkPurchaseContentAdapter
      channelDetailVideoModel.hitBulkDetailApi(bulkPurchaseId!!, currentPageNumber!!, true)
    initObserver()


  }

  private fun initObserver() {
    // Bulk observers are attached only if the lifecycle is at least STARTED at the time of the
    // call. Otherwise only extendedObserver runs, and bulk responses have no observer.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      // A true value starts the page-one shimmer; false or null stops it.
      channelDetailVideoModel.getBulkDetailLoadingStatus().observe(viewLifecycleOwner) {
        when (it) {
          true -> startShimmer()
          else -> stopShimmer()
        }
      }
      channelDetailVideoModel.getBulkDetailResponse().observe(viewLifecycleOwner) {
        Logger().logInfo("on_private_screening_triggerd")

        it?.let {
          bulkPurchaseDetails(it)
        }
      }

    }
    extendedObserver()
  }

  private fun extendedObserver() {
    // Dismisses the subscription dialog on every emission, before stripDetails decides between
    // success and failure.
    detailsViewModel.stripePaymentResponse.observe(viewLifecycleOwner) {

      progressLoading?.dismiss()
      stripDetails(it)

    }

  }

  /**
   * Success means HTTP 200 on errorResponse, whatever the status says. An ERROR status shows the
   * server error snackbar. Any other outcome, including a null resource, shows the generic failure
   * toast.
   */
  private fun stripDetails(it: Resource<PaymentDetailsResponse>?) {
    if (it?.errorResponse?.code() == 200) {

      handleStripePayment(it)
    } else if (it?.status == Resource.ErrorStatus.ERROR) {
      Utils.onPaymentErrorCustomSnakbar(
        fragmentBulkPurchaseBinding.root.rootView,
        requireActivity(),
        it.errorResponse!!
      )
    } else {
      addToastMessage(
        requireContext(), "Payment Failed",
        fragmentBulkPurchaseBinding.root.rootView
      )

    }

  }

  /**
   * Uses the same 200 rule as stripDetails. ERROR and FAILURE both stop the shimmer, and any other
   * status leaves the view unchanged.
   */
  private fun bulkPurchaseDetails(it: Resource<BulkResponse>) {
    if (it.errorResponse?.code() == 200) {
      onSuccessBulkPurchase(it)
    } else if (it.status == Resource.ErrorStatus.ERROR)
    {
      stopShimmer()
      Utils.onSuccessError(fragmentBulkPurchaseBinding.root, requireActivity(), it.errorResponse!!)

    }
    else if (it.status == Resource.ErrorStatus.FAILURE)
    {
      stopShimmer()

    }

  }
  /**
   * classification is required, and a null value throws. The checkout fragment is added 1000 ms
   * later on the main looper, through onClickActionReplaceFragment, and nothing happens when that
   * is null.
   */
  private fun handleStripePayment(it: Resource<PaymentDetailsResponse>) {
    val args = Bundle().apply {
      putString("VIDEO_ID", bulkPurchaseId)
      putInt("PAYMENT_TYPE", it.data?.response?.classification!!)
      putInt("PAYMENT_CATEGORY_TYPE", 1)
      putString(
        "CHECK_OUT_URL",
        it.data?.response?.sessionUrl
      )
    }

    Handler(Looper.getMainLooper()).postDelayed({
      onClickActionReplaceFragment?.onItemClickedAddFragmentWithAnimationTransition(
        PaymentCheckoutFragment(),
        args
      )
    }, 1000)
  }
  private fun observeRazorPayOrderResponse(context: Context) {
    // Order creation succeeds only with HTTP 201 and a body error of false. LOADING shows the
    // dialog. Every other outcome dismisses the dialog and shows a snackbar.
    detailsViewModel.orderCreatedRazorPayResponse.observe(viewLifecycleOwner) {
      if (it?.errorResponse?.code() == 201) {
        bulkProgressLoading.dismiss()

        if (it.errorResponse?.body()?.error == false) {
          val orderDetails = it.data?.orderDetails
          var checkoutUrl = orderDetails?.resolveCheckoutUrl()
          var orderId = orderDetails?.resolveOrderId()

          // With no checkout URL, the web view activity opens only for a non-null order id and a
          // prices text other than "null". If either check fails, nothing opens and no message is
          // shown.
          if (checkoutUrl.isNullOrEmpty()) {


            if (orderId != null && prices != "null") {
              val intent = Intent(context, RazorPayWebView::class.java).apply {
                putExtra("orderid", orderId)
                putExtra("studio_id", response?.studioId)
                // These flags reuse a web view activity already at the top of the task instead of
                // stacking a second one.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
              }
              startActivity(intent)
            }

          } else {
            // With a checkout URL, PaymentCheckoutFragment receives the URL together with the
            // order id.
            val args = Bundle().apply {
              putString("VIDEO_ID", bulkPurchaseId)
              // Payment type falls back from the order to the bundle's paymentType, then to 1.
              putInt("PAYMENT_TYPE", orderDetails?.paymentType ?: paymentType ?: 1)
              putInt("PAYMENT_CATEGORY_TYPE", 1)
              putString("CHECK_OUT_URL", checkoutUrl)
              putString("PAYMENT_ORDER_ID", orderId)
            }

            Handler(Looper.getMainLooper()).postDelayed({
              onClickActionReplaceFragment?.onItemClickedAddFragmentWithAnimationTransition(
                PaymentCheckoutFragment(),
                args
              )
            }, 1000)
          }
        } else {
          snackBarBuilder(context, "failure", it.errorResponse?.body()?.message)
        }
      } else if (it.status === Resource.ErrorStatus.LOADING) {
        bulkProgressLoading.showProgress()
      } else if (it.status === Resource.ErrorStatus.ERROR) {
        bulkProgressLoading.dismiss()
        Utils.onSuccessErrorCustomSnakbar(
          fragmentBulkPurchaseBinding.root,
          requireActivity(),
          it.errorResponse!!
        )
      } else {
        bulkProgressLoading.dismiss()
        snackBarBuilder(context, "failure", it.message)
      }
    }
  }

  /**
   * Runs for every page. A non-empty page updates name, description and paymentType, appends its
   * items to the adapter with the purchase flag and records their pids. The buy-bar visibility and
   * enabled state follow.
   */
  private fun onSuccessBulkPurchase(it: Resource<BulkResponse>) {
    response = it.data?.response
    it.data?.response?.let { data ->
      data.data?.let {
        if (it.isNotEmpty()) {
          bulkPurchaseName = data.name
          bulkPurchaseDesc = data.description
          paymentType = data.paymentType
          fragmentBulkPurchaseBinding.toolbarTitle.text = bulkPurchaseName
          fragmentBulkPurchaseBinding.tvTitle.text = bulkPurchaseName
          fragmentBulkPurchaseBinding.tvDescription.text = bulkPurchaseDesc
          bulkPurchaseContentAdapter?.insertApiData(
            it, currentPageNumber ?: 1,
            data.isPurchased()
          )
          it.forEach {
            // A null pid is stored as an empty string.
            bulkPurchaseVideoIdList.add(it.pid ?: "")
          }
        }
      }

    }
    checkCTA()
    // Only an empty first page closes the screen with a toast. An empty later page leaves the buy
    // button enabled.
    if (currentPageNumber == 1 && it.data?.response?.data?.isEmpty() == true) {
      bulkPurchaseContentAdapter?.insertApiData(
        ArrayList(), 1, it.data!!.response!!.isPurchased()
      )
      fragmentBulkPurchaseBinding.llBuy.isEnabled = false

      Toast.makeText(context, activity?.getString(R.string.txt_no_video), Toast.LENGTH_LONG).show()
      activity?.onBackPressed()
    } else {
      fragmentBulkPurchaseBinding.llBuy.isEnabled = true
    }

    // Paging runs without any scrolling. With currentPage 1 and next 2, currentPageNumber becomes
    // 2 and page 2 is fetched, and this repeats until next is no longer greater than currentPage.
    // A missing next counts as 0 and stops the chain.
    if ((response?.next?.toInt()
        ?: 0) > (response?.currentPage ?: 0)
    ) {
      currentPageNumber = response?.next?.toInt()
      channelDetailVideoModel.hitBulkDetailApi(
        bulkPurchaseId!!,
        currentPageNumber!!, false
      )
    }
    fragmentBulkPurchaseBinding.tvTitle.text = response?.name
    fragmentBulkPurchaseBinding.tvDescription.text = response?.description
    // The response's banner is used only when no image came in the arguments. An http or https
    // path is used as it is; a relative path gets the media host prefix and turns on ivBg.
    if (TextUtils.isEmpty(bulkPurchaseImage)){
      if (response?.bannerImg?.startsWith("http://") == true || response?.bannerImg?.startsWith("https://") == true) {
        isBgRequired = false
        bulkPurchaseImage = response?.bannerImg
      } else {
        // Relative banner path: prefix the media host
        isBgRequired = true
        bulkPurchaseImage = "https://media.example/${response?.bannerImg}"
      }
      val util = Utils()
      util.updateImageWithoutPlaceHolder(
        bulkPurchaseImage,
        fragmentBulkPurchaseBinding.ivBanner
      )
      if (isBgRequired == true) {
        fragmentBulkPurchaseBinding.ivBg.visibility = View.VISIBLE
      }
    }
    updateDetails()
  }

  /**
   * Can only hide ccBottom. Nothing here shows it again, while stopShimmer on page one sets it
   * visible.
   */
  private fun checkCTA() {
    if (response != null) {
      // The buy bar is hidden for purchased, disabled, inactive or archived bundles.
      if (response!!.isPurchased() || response!!.status == false || !response!!.isActive() || response!!.isArchieved()) {
        fragmentBulkPurchaseBinding.ccBottom.visibility = View.GONE
      }
    }
  }

  /**
   * Builds the buy sentence from styled pieces, then the price and rental-period texts. Any
   * exception is logged, and the views after the failing step keep their previous text.
   */
  private fun updateDetails() {
    // A total above 1 picks txt_to_watch_all with the count, so a total of 5 puts 5 in the
    // sentence. A total of 1, 0 or null uses the plain txt_to_watch text.
    try {
      //update price
      fragmentBulkPurchaseBinding.tvPriceDescription.text = TextUtils.concat(
        activity?.getString(R.string.txt_buy_this), " ",
        Utils.getTextWithFont(
          activity?.getString(R.string.txt_subscription_bold, response?.name),
          R.font.sofia_pro_ultra_bold,
          ContextCompat.getColor(requireContext(), R.color.detail_page_color),
          requireContext()
        ),
        " ",
        Utils.getTextWithFont(
          activity?.getString(R.string.txt_on),
          R.font.sofia_pro_medium,
          ContextCompat.getColor(requireContext(), R.color.grey_600),
          requireContext()
        ),
        " ",
        Utils.getTextWithFont(
          activity?.getString(R.string.app_name),
          R.font.sofia_pro_medium,
          ContextCompat.getColor(requireContext(), R.color.detail_page_color),
          requireContext()
        ),
        " ",
        if ((response?.total
            ?: 0) > 1
        )
          Utils.getTextWithFont(
            activity?.getString(
              R.string.txt_to_watch_all,
              response?.total
            ),
            R.font.sofia_pro_medium,
            ContextCompat.getColor(requireContext(), R.color.grey_600),
            requireContext()
          )
        else
          Utils.getTextWithFont(
            activity?.getString(R.string.txt_to_watch),
            R.font.sofia_pro_medium,
            ContextCompat.getColor(requireContext(), R.color.grey_600),
            requireContext()
          )
      )



      // Only the first price is used. When discountedPrice is above 0, the charge is amount minus
      // discountedPrice: amount 500 with discountedPrice 100 charges 400 and shows 500 struck
      // through. Otherwise the full amount is charged and the struck-through view is hidden.
      if (!response?.prices.isNullOrEmpty()) {
        response?.prices.let {
          price = it?.get(0)
          if (price != null) {
            if (price!!.discountedPrice > 0) {
              amount = (price!!.amount - price!!.discountedPrice)
              fragmentBulkPurchaseBinding.tvPriceDiscount.text = Utils.getTextWithFont(
                "${Utils.isolateCurrencySymbol(price!!.currency)}${Utils().decimalFormat(price!!.amount)}",
                R.font.ibm_medium,
                ContextCompat.getColor(requireContext(), R.color.day_night_text_white),
                requireContext()
              )
              // ORs in the strike flag so the other paint flags stay set.
              fragmentBulkPurchaseBinding.tvPriceDiscount.paintFlags =
                fragmentBulkPurchaseBinding.tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
              fragmentBulkPurchaseBinding.tvPriceDiscount.visibility = View.VISIBLE
            } else {
              amount = price!!.amount
              fragmentBulkPurchaseBinding.tvPriceDiscount.visibility = View.GONE
            }

            fragmentBulkPurchaseBinding.tvPrice.text = Utils.getTextWithFont(
              activity?.getString(R.string.txt_buy_now),
              R.font.sofia_pro_bold,
              ContextCompat.getColor(requireContext(), R.color.text_day_day_primary),
              requireContext()
            )

            fragmentBulkPurchaseBinding.bulkDivider.visibility = View.VISIBLE
            fragmentBulkPurchaseBinding.tvSymbol.text = Utils.getTextWithFont(
              "${Utils.isolateCurrencySymbol(price!!.currency)}",
              R.font.ibm_medium,
              ContextCompat.getColor(requireContext(), R.color.text_day_day_primary),
              requireContext()
            )

            fragmentBulkPurchaseBinding.tvAmount.text = Utils.getTextWithFont(
              "${Utils().decimalFormat(amount)}",
              R.font.sofia_pro_medium,
              ContextCompat.getColor(requireContext(), R.color.text_day_day_primary),
              requireContext()
            )


          }
        }
      }
      // Exactly 1 day uses the singular string; any other value, including null, uses the plural
      // one.
      fragmentBulkPurchaseBinding.tvRentPeriod.text = if (response?.days == 1) {
        activity?.getString(R.string.txt_rent_period_day, response?.days)
      } else {
        activity?.getString(R.string.txt_rent_period_days, response?.days)
      }

    } catch (e: Exception) {
      Logger().logError(e)
    }
  }

  /**
   * Rebuilds the screen on a theme change. The new instance gets the current id, name, image,
   * description and background flag, which the response may already have updated. The fragment in
   * frame_layout is removed and the new one added with a back-stack entry, both without animation.
   * If frame_layout holds nothing, no new instance is added.
   */
  override fun onThemeUpdated() {
    super.onThemeUpdated()

    var args = Bundle().apply {
      putString("Bulk_Purchase_Id", bulkPurchaseId)
      putString("Bulk_Purchase_Name", bulkPurchaseName)
      putString("Bulk_Purchase_Image", bulkPurchaseImage)
      putString("Bulk_Purchase_Desc", bulkPurchaseDesc)
      isBgRequired?.let {
        putBoolean("isBgRequired", it)
      }
    }

    val newFragment = BulkPurchaseContentFragment().apply {
      arguments = args
    }

    val currentFragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
    if (currentFragment != null) {
      parentFragmentManager.beginTransaction()
        .remove(currentFragment)
        .setCustomAnimations(0, 0)
        .commitAllowingStateLoss()
    }

    currentFragment?.run {
      parentFragmentManager.beginTransaction()
        .add(R.id.frame_layout, newFragment)
        .addToBackStack(BulkPurchaseContentFragment::class.java.simpleName)
        .setCustomAnimations(0, 0)
        .commitAllowingStateLoss()
    }
  }

  /**
   * Shimmer applies only to the first page, so loads past page 1 keep the grid and buy bar in
   * place.
   */
  private fun startShimmer() {
    if (currentPageNumber == 1) {
      fragmentBulkPurchaseBinding.shimmerView.startShimmer()
      fragmentBulkPurchaseBinding.shimmerView.visibility = View.VISIBLE
      fragmentBulkPurchaseBinding.rvBulkPurchase.visibility = View.GONE
      fragmentBulkPurchaseBinding.ccBottom.visibility = View.GONE


    }
  }

  private fun stopShimmer() {
    if (currentPageNumber == 1) {
      fragmentBulkPurchaseBinding.shimmerView.visibility = View.GONE
      fragmentBulkPurchaseBinding.shimmerView.stopShimmer()
      fragmentBulkPurchaseBinding.rvBulkPurchase.visibility = View.VISIBLE
      fragmentBulkPurchaseBinding.ccBottom.visibility = View.VISIBLE

    }
  }

  /**
   * Only resends the impression request; isLoginSuccess is not read.
   */
  override fun onUserLoginSucceed(isLoginSuccess: Boolean) {
    val db = DatabaseHelper()
    if (db.loggedInStatus) Utils().hitImpressionApiRequest()
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.iv_back_press -> {
        activity?.onBackPressed()
      }
      R.id.ll_buy -> {
        checkLoginStatus()
      }
    }
  }

  /**
   * When guestUserStatus is true and the stored email contains the marker text,
   * GuestUserPaymentInfoBottomSheet opens with this fragment as its callback, and
   * onProfileUpdateSuccess later resumes payment. Otherwise payment starts at once with the
   * current WebView package.
   */
  private fun checkLoginStatus() {

    val db = DatabaseHelper()
    val isUserLoggedIn = db.guestUserStatus
    val userDetailsDB = if (isUserLoggedIn) db.currentUserDetails else null
    if (isUserLoggedIn && userDetailsDB != null && userDetailsDB.email!= null && userDetailsDB.email!!.contains(
        "@example"
      )
    ) {
      var guest_bottomSheet: GuestUserPaymentInfoBottomSheet =
        GuestUserPaymentInfoBottomSheet(this)
      // The sheet is shown through the activity's supportFragmentManager, and only while an
      // activity is attached.
      activity?.let {
        guest_bottomSheet.show(
          activity?.supportFragmentManager!!,
          guest_bottomSheet.tag
        )
      }
    } else {
      try {
        // getCurrentWebViewPackage can return null when no provider is found, and getWebPackage
        // then shows webview_not_found. Exceptions here, including one from a null
        // AppController.instance, are only logged.
        var webViewPackageInfo: PackageInfo? =
          WebViewCompat.getCurrentWebViewPackage(AppController.instance!!)
        pyamentRedirection(webViewPackageInfo)
      } catch (e: Exception) {
        Logger().logError(e)
      }
    }
  }

  /**
   * Resumes the payment path that the guest sheet held back.
   */
  override fun onProfileUpdateSuccess() {
    super<DonationPayment>.onProfileUpdateSuccess()
    try {
      var webViewPackageInfo: PackageInfo? =
        WebViewCompat.getCurrentWebViewPackage(AppController.instance!!)
      pyamentRedirection(webViewPackageInfo)
    } catch (e: Exception) {
      Logger().logError(e)
    }
  }

  /**
   * paymentType 1 uses getWebPackage and 2 the subscription path. Type 3 uses getWebPackage only
   * when price currencyType is 1, so price must already be set.
   */
  private fun pyamentRedirection(webViewPackageInfo: PackageInfo?) {
    if (paymentType == 1) {
      getWebPackage(webViewPackageInfo)
    } else if (paymentType == 2) {
      getBulkStripePayment()
    } else if (paymentType == 3) {
      if (price!!.currencyType == 1)
        getWebPackage(webViewPackageInfo)
      else
        getBulkStripePayment()
    }
  }

  /**
   * amount.toInt() drops any fraction, so 399.5 is sent as 399. The result arrives through
   * stripePaymentResponse, whose observer dismisses progressLoading.
   */
  private fun getBulkStripePayment() {
    var properties = BulkPurchaseProperties(
      amount.toInt(),
      price!!.currency,
      "subscription",
      bulkPurchaseId
    )
    progressLoading?.showProgress()
    detailsViewModel.initiateStripeSubscription(properties)
  }

  /**
   * Needs a WebView package, a response and a price. It replaces the stored payment detail with
   * one for this bundle (pid, balanceCoin, amount, currency) and reads the stored price back into
   * prices for the order observer. It then creates the order, whose result arrives through
   * orderCreatedRazorPayResponse.
   */
  private fun getWebPackage(webViewPackageInfo: PackageInfo?) {
    if (webViewPackageInfo != null && response != null && price != null) {
      val db = DatabaseHelper()
      db.deleteVideoPaymentDetailsFromDB()
      db.storeVideoPaymentDetails(
        VideoPaymentDetail(
          1,
          response!!.pid,
          price!!.balanceCoin,
          amount,
          price!!.currency,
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
          1,
          "",
          2,
          "",
          false,
          "",
          false,
          ""
        )
      )
      prices = db.currentVideoPaymentDetails.price.toString()
      bulkProgressLoading.showProgress()
      detailsViewModel.createRazorPayOrder()
    } else {
      snackBarBuilder(
        context,
        "failed",
        activity?.getString(R.string.webview_not_found)
      )
    }

  }

  /**
   * After a payment update, reloads from page one into a cleared adapter so items and purchase
   * flags are fetched again. Nothing happens if onFragmentCreated has not run yet. Always returns
   * true.
   */
  override fun onPaymentApiUpdated(): Boolean {
    super.onPaymentApiUpdated()
    if (this::channelDetailVideoModel.isInitialized) {
      currentPageNumber = 1
      bulkPurchaseContentAdapter?.clearAll()
      channelDetailVideoModel.hitBulkDetailApi(
        bulkPurchaseId!!,
        currentPageNumber!!, false
      )
    }
    return true
  }

  /**
   * Performs the same reload as onPaymentApiUpdated, without returning a value.
   */
  override fun onAmountBurnedApiUpdated() {
    super.onAmountBurnedApiUpdated()
    if (this::channelDetailVideoModel.isInitialized) {
      currentPageNumber = 1
      bulkPurchaseContentAdapter?.clearAll()
      channelDetailVideoModel.hitBulkDetailApi(
        bulkPurchaseId!!,
        currentPageNumber!!, false
      )
    }
  }

  override fun onItemClicked(fragment: Fragment) {
    onClickActionReplaceFragment?.onItemClicked(fragment)
  }

  /**
   * Requests currentPageNumber again without moving it forward; only onSuccessBulkPurchase
   * advances it.
   */
  override fun onPaginate() {
    channelDetailVideoModel.hitBulkDetailApi(
      bulkPurchaseId!!,
      currentPageNumber!!, false
    )
  }
}

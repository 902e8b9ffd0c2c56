package com.mivavik.me.view.paymenthistory.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.solvofen.databinding.FragmentPaymentHistoryFragmentsBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.setImageResource as setImageResourceExt
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.paymenthistory.adapter.PaymentHistoryAdapter
import com.mivavik.shodetailpage.model.DetailsResponse
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * This Fragment view is to display the Payment History
 */
class PaymentHistoryFragments : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem,
    View.OnClickListener {

    // globl binding variable access throughout the fragment
    private lateinit var paymentHistoryBinding: FragmentPaymentHistoryFragmentsBinding

    // adapter of the payment history list
    private lateinit var paymentHistoryAdapter: PaymentHistoryAdapter

    // view Model class access for resuining live data to fragment
    private lateinit var paymentHistoryViewModel: PaymentHistoryViewModel

    // this parameter is to run pagination
    private var pageNumber: Int? = 1

    // last page index
    private var lastPageNumber = 0

    // Get today Date
    private var toDate: String? = ""

    /**
     This funcation inflates the fragment layout
     **/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        paymentHistoryBinding =
            FragmentPaymentHistoryFragmentsBinding.inflate(inflater, container, false)
        return paymentHistoryBinding.root
    }

    /**
     sets up the view model, the list and the observers, and requests the first page
     **/
    override fun onFragmentCreated() {
        super.onFragmentCreated()

        // here we are initilaing the mview model
        initViewModel()

        // here we are calling get today derivie time - toDate
        getTodayTime()
        // sets up the list and the click listener
        initUI()

        // initCoins(),initObserver() is to handlig Api request and resposler
        initCoins()
        initObserver()
    }

    /**
     * this function to initlize viewmodel class
     * and ready viewMidel to fetech the responce
     */
    private fun initViewModel() {
        val vmProviderFactory = PaymentHistoryViewModelFactory()
        // The view model is scoped to this fragment, so it outlives view re-creation.
        paymentHistoryViewModel =
            ViewModelProvider(this, vmProviderFactory)[PaymentHistoryViewModel::class.java]
    }

    /*
     * stores today's date as yyyy-MM-dd in toDate
     */
    private fun getTodayTime() {
        // Locale.ENGLISH keeps the date digits and format the same on every device locale.
        toDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
    }

    /**
     * requests the first page of the payment history
     */
    private fun initCoins() {
        // Page size 10 and filter "all" match the later page requests. The last argument is true
        // here and on reload, and false when paginating.
        paymentHistoryViewModel.hitApiRequest(10,pageNumber!!,toDate.toString(),"all",true)
    }

    /**
     * init UI is to handling manager class set reuierenment
     * handlingview action
     */
    private fun initUI() {
        paymentHistoryBinding.apply {
            rvPaymentHistory.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            ivBackPress.setOnClickListener(this@PaymentHistoryFragments)
            paymentHistoryAdapter =
                PaymentHistoryAdapter((ArrayList()), mActivity, this@PaymentHistoryFragments)
            rvPaymentHistory.adapter = paymentHistoryAdapter
            // The coin balance block and its divider are always hidden on this screen.
            clParentCoinBalance.visibility = View.GONE
            dividerCoinBalance.visibility = View.GONE
        }
    }

    /**
     * this function observes the loading status and the api response of the view model
     **/
    private fun initObserver() {

        // Any exception while registering the observers is swallowed, which leaves the screen
        // without updates.
        try {

            // show is loading callback to screen
            paymentHistoryViewModel.getLoadingStatus().observe(viewLifecycleOwner) { isLoading ->
                if (isLoading == true ) {
                    startPaymentShimmer()
                } else {
                    stopPaymentShimmer()
                }
            }

            // this is to handle live callbacks as request is inroute
            paymentHistoryViewModel.getPaymentHistoryApiResponse().observe(viewLifecycleOwner) {
                if (it == null) {
                    return@observe
                }
                // A response counts as success only when the code carried in errorResponse is 200.
                // A null errorResponse never matches, so it goes to the error branch.
                if (it.errorResponse?.code() == 200) {
                    paymentHistoryApiSuccess(it)
                } else {
                    // A 401 error skips the error message and returns nothing here. With ERROR
                    // status it also misses the FAILURE branch below, so that response is ignored.
                    if (it.status == Resource.ErrorStatus.ERROR && it.errorResponse?.code() != 401) {
                        PaymentHistoryAdapter.isLoadingAdded = false
                        Utils.onSuccessError(paymentHistoryBinding.root, requireActivity(), it.errorResponse!!)
                        return@observe
                    }
                    if (it.status == Resource.ErrorStatus.FAILURE) {
                        paymentHistoryApiFailure(it)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * this function shows the empty view if no payments came back, else the list
     * @param it: Resource<DetailsResponse> is object of bjdy
     */
    private fun paymentHistoryApiSuccess(it: Resource<DetailsResponse>) {
        // A 200 response with null data throws here.
        if (it.data!!.response.resData.isEmpty()) {
            PaymentHistoryAdapter.isLoadingAdded = false
            paymentHistoryBinding.apply {
                rvPaymentHistory.visibility = View.GONE
                emptyView.root.visibility = View.VISIBLE
                setImageResourceExt(emptyView.ivEmpty, R.drawable.ic_transaction_empty)
                emptyView.tvEmptyText.text = getString(R.string.empty_my_payment)
            }
        } else {
            // if respone data is not empty then update data to screen
            updateApiRespone(it)
        }
    }

    /**
     * this function to handling a failed api request on the first page
     * @param it: Resource<DetailsResponse> is object of Response Class
     */
    private fun paymentHistoryApiFailure(it: Resource<DetailsResponse>) {
        PaymentHistoryAdapter.isLoadingAdded = false
        // Connection handling is shown only for the first page. A failed later page just drops the
        // loading flag and keeps the rows already shown.
        if (pageNumber != null && pageNumber == 1) {
            Utils().handlingInternetConnection(requireActivity(), it, onClickActionReplaceFragment !!)
        }
    }

    private fun updateApiRespone(it: Resource<DetailsResponse>) {
        // The list is cleared only while pageNumber is still 1. This must run before pageNumber is
        // overwritten by next below, or a reload would append to the old rows.
        if (pageNumber != null && pageNumber ==1) paymentHistoryAdapter.clearAllData()
        paymentHistoryBinding.apply {
            rvPaymentHistory.visibility = View.VISIBLE
            emptyView.root.visibility = View.GONE
        }
        // Example: totalPages 3 and next 2 make the next scroll request page 2. A null next stops
        // onPaginate from loading more.
        lastPageNumber = it.data?.response?.totalPages !!
        pageNumber = it.data?.response?.next
        paymentHistoryAdapter
            .updateApiData(
                it.data !!.response.resData,
                it.data !!.response.total
            )
    }

    /**
     * re-creates this fragment in the frame layout after a theme change
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val fragment = parentFragmentManager.findFragmentById(com.solvofen.R.id.frame_layout)
        if (fragment != null) {
            // The fragment found in frame_layout is removed, and a new instance is added below
            // only when one was found. Both commits allow state loss, so they can run after state
            // is saved.
            parentFragmentManager.beginTransaction(). remove (fragment).setCustomAnimations(0 , 0).commitAllowingStateLoss()
        }
        if (fragment != null) {
          // here we are creating the object of fragment class and updating on its backstack
            val fragment = PaymentHistoryFragments()
            parentFragmentManager.beginTransaction()
                .add(com.solvofen.R.id.frame_layout, fragment)
                .addToBackStack(PaymentHistoryFragments::class.java.simpleName)
                .setCustomAnimations(0 , 0).commitAllowingStateLoss()

        }
    }



    /**
     * start show payment shimmer while loading
     **/
    private fun startPaymentShimmer() {
        paymentHistoryBinding.apply {
            rvPaymentHistory.visibility = View.GONE
            shimmerPayment.visibility = View.VISIBLE
            shimmerPayment.startShimmer()
        }
    }

    /**
     * stop show payment shimmer
     */
    private fun stopPaymentShimmer() {
        paymentHistoryBinding.apply {
            rvPaymentHistory.visibility = View.VISIBLE
            shimmerPayment.visibility = View.GONE
            shimmerPayment.stopShimmer()
        }
    }

    /**
     * reloads the first page once the internet is available again
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        // Resetting to 1 makes the reload replace the list instead of appending to it.
        pageNumber = 1
        paymentHistoryViewModel.hitApiRequest(10,pageNumber!!,toDate.toString(),"all",true)
        return true
    }

    /**
     * forwards the clicked fragment to the fragment replace callback
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    /**
     * loads the next page while it is not past the last page
     */
    override fun onPaginate() {
        // Pagination runs only while pageNumber is non-null and not above lastPageNumber. With
        // lastPageNumber 3, page 3 is still requested and page 4 is not.
        if (pageNumber != null && pageNumber !!<= lastPageNumber) {
            // isLoadingAdded is reached through the adapter class, not this adapter instance.
            // Every error and empty path resets it to false.
            PaymentHistoryAdapter.isLoadingAdded = true
            paymentHistoryViewModel.hitApiRequest(10,pageNumber!!,toDate.toString(),"all",false)

        }
    }

    /**
     *  This is event action relted clickss
     */
    override fun onClick(v: View?) {
        when(v?.id){
         R.id.iv_back_press -> {
             mActivity?.onBackPressed()
         }
        }
    }
}

/*
 * Shows a paged grid of history items fetched through MyHistoryViewModel, with a shimmer
 * placeholder while loading, an empty state, and a "delete all" action. onFragmentCreated sets up
 * the grid and adapter, requests page "1", and registers observers; responses flow through
 * initObserver into setSuccessResponse or the error handlers. The fields pageNumber and
 * lastPageNumber carry paging state between responses and onPaginate, and an empty pageNumber
 * tells the next successful response to replace the list rather than append. Deleting all history
 * takes two steps: onClick opens a confirmation bottom sheet, and commonBottomSheetConfirmation
 * then empties the screen and asks the view model to delete.
 */
package com.mivavik.me.view.myhistory.view

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.solvofen.databinding.FragmentMyHistoryBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.common.view.CommonDialogBottomSheet
import com.mivavik.extentions.setImageResource
import com.mivavik.helper.RTLHelper
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.rating.AddRatingBottomSheet
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.customview.GridLayoutItemDecorator
import com.mivavik.views.customview.SimpleCustomSnackbar

class MyHistoryBaseView : BaseFragment(), OnScrollPagination, View.OnClickListener,
    OnClickActionAdapterItem {
    /**
     * Holds the next-page token from the last successful response; it starts empty, and onPaginate
     * requests nothing while it is empty.
     */
    private var pageNumber = ""
    /**
     * Counts successful responses that carried items; it goes up once per such response in
     * setSuccessResponse.
     */
    private var currentPage = 0
    /**
     * Holds totalPages from the most recent non-empty response.
     */
    private var lastPageNumber = 0
    private lateinit var myHistoryBinding: FragmentMyHistoryBinding
    private lateinit var myHistoryViewModel: MyHistoryViewModel
    private lateinit var myHistoryAdapter: MyHistoryAdapter
    /**
     * Starts as a placeholder that is never shown, so its isVisible is false until onClick
     * replaces it with a real confirmation sheet.
     */
    private var myHistoryBottomSheet = BottomSheetDialogFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        myHistoryBinding = FragmentMyHistoryBinding.inflate(inflater, container, false)
        return myHistoryBinding.root
    }

    override fun onFragmentCreated() {
        super.onFragmentCreated()
        activity?.let { RTLHelper.setupViewForDirection(myHistoryBinding.root, it) }
        // This linear manager is only temporary, because both branches of the when below replace
        // it with a grid.
        myHistoryBinding.rvMyHistory.layoutManager = LinearLayoutManager(activity)
        myHistoryBinding.tvDeleteAll.visibility = View.GONE
        myHistoryBinding.ivBackPress.setOnClickListener(this)
        myHistoryBinding.tvDeleteAll.setOnClickListener(this)
        myHistoryBinding.ivBackPress.setOnClickListener(this)
        pageNumber = ""

        val factory = MyHistoryViewModelFactory()
        // Scoping the provider to this fragment lets the view model outlive configuration changes
        // while the fragment stays.
        myHistoryViewModel = ViewModelProvider(this, factory)[MyHistoryViewModel::class.java]
        // Content type 2 uses a three-column grid, everything else two columns
        when (AppController.videoContentType) {
            // For example, a videoContentType of 2 gives three columns with a decoration built
            // from (30, 3), and any other value gives two columns with (20, 2).
            2 -> {
                val gridLayoutManager3 =
                    GridLayoutManager(activity, 3)
                val itemDecoration =
                    GridLayoutItemDecorator()
                itemDecoration.spacesItemDecoration(30, 3)
                myHistoryBinding.rvMyHistory.addItemDecoration(itemDecoration)
                myHistoryBinding.rvMyHistory.layoutManager = gridLayoutManager3
            }
            else -> {
                val gridLayoutManager =
                    GridLayoutManager(activity, 2)
                val itemDecoration =
                    GridLayoutItemDecorator()
                itemDecoration.spacesItemDecoration(20, 2)
                myHistoryBinding.rvMyHistory.addItemDecoration(itemDecoration)
                myHistoryBinding.rvMyHistory.layoutManager = gridLayoutManager
            }
        }
        // The !! on supportFragmentManager throws if the fragment is not attached to an activity
        // when this runs.
        myHistoryAdapter = MyHistoryAdapter(
            arrayListOf(),
            requireActivity(),
            this,
            this,
            activity?.supportFragmentManager!!,
            this
        )
        myHistoryBinding.rvMyHistory.adapter = myHistoryAdapter
        // pageNumber is still empty here, so the first successful page clears the adapter before
        // filling it.
        myHistoryViewModel.hitApiRequest(
            "1",
            false
        )

        // Observers are registered after the request is sent; LiveData still hands the latest
        // value to a new active observer.
        initObserver()
    }
    /**
     * Removes whatever fragment is in frame_layout and, only if one was found, adds a fresh
     * MyHistoryBaseView on the back stack, so its views and data are rebuilt from scratch.
     * commitAllowingStateLoss lets both commits run even after state has been saved.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val fragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        fragment?.let {
            parentFragmentManager.beginTransaction()
                .remove(it)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }

        fragment?.also {
            // The new instance starts with an empty pageNumber and requests page "1" again.
            val fragment:Fragment =MyHistoryBaseView()
            parentFragmentManager.beginTransaction()
                .add(R.id.frame_layout, fragment)
                .addToBackStack(MyHistoryBaseView::class.java.simpleName)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
    }
    private fun initObserver() {
        // Observers are only registered if the fragment is at least STARTED at the moment of this
        // call; otherwise neither observer is attached.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            myHistoryViewModel.loadingStatus.observe(viewLifecycleOwner) {
                // A false or null value both hide the shimmer and show the list.
                if(it == true){
                    startHistoryShimmer()
                }else{
                    stopHistoryShimmer()
                }
            }
            myHistoryViewModel.myPromoApiResponse.observe(
                viewLifecycleOwner
            ) {
                // Only a response whose errorResponse code is 200 counts as success; otherwise the
                // status decides: ERROR shows the empty view and a message, FAILURE goes to
                // connection handling, and any other status is ignored.
                if ((it != null) && it!!.errorResponse?.code() == 200) {
                    setSuccessResponse(it)
                } else {
                    if (it.status == Resource.ErrorStatus.ERROR) {
                        setEmptyView()
                        Utils.onSuccessError(myHistoryBinding.root, requireActivity(), it.errorResponse!!)
                    } else if (it.status == Resource.ErrorStatus.FAILURE) {
                        Utils().handlingInternetConnection(requireActivity(), it, onClickActionReplaceFragment!!)
                    }
                }
            }
        }
    }

    private fun setSuccessResponse(it: Resource<DetailsResponse>) {
        // An empty result shows the empty state and leaves the paging fields untouched.
        if (it!!.data!!.response.resData.isEmpty()) {
            setEmptyView()
        } else {
            myHistoryBinding.tvDeleteAll.visibility = View.VISIBLE
            // Example: on first load pageNumber is "", so old rows are cleared; the response's
            // nextPage "2" is then stored, and the next onPaginate requests "2" and appends.
            if(TextUtils.isEmpty(pageNumber)){
                 myHistoryAdapter.clearAllData()
            }
            myHistoryAdapter.updateApiData(
                it!!.data!!.response.resData,
                it!!.data!!.response.total
            )
            lastPageNumber = it!!.data!!.response.totalPages
            // A null nextPage leaves pageNumber at its previous value.
            if (it!!.data!!.response.nextPage != null) pageNumber =
                it!!.data!!.response.nextPage
            currentPage++
        }
    }

    /**
     * Resetting pageNumber makes the reloaded page 1 replace the list instead of being appended to
     * it.
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        pageNumber = ""
        myHistoryViewModel.hitApiRequest("1", true)
        return true
    }

    /**
     * Requests the stored next page only when a token exists, after raising the adapter's shared
     * loading flag.
     */
    override fun onPaginate() {
        if (!TextUtils.isEmpty(pageNumber)) {
            MyHistoryAdapter.isLoadingAdded = true
            myHistoryViewModel.hitApiRequest(pageNumber, false)
        }
    }

    /**
     * Takes the number of items left after a deletion; only zero switches the screen to the empty
     * state and hides "delete all".
     */
    fun updateEmptyViewAfterDelete(size: Int) {
        if (size == 0) {
            myHistoryBinding.tvDeleteAll.visibility = View.GONE
            setEmptyView()
        }
    }

    /**
     * stopHistoryShimmer makes the list visible again, so this empty state can be undone by a
     * later loading-finished signal.
     */
    private fun setEmptyView() {
        myHistoryBinding.rvMyHistory.visibility = View.GONE
        myHistoryBinding.emptyView.root.visibility = View.VISIBLE
        setImageResource(myHistoryBinding.emptyView.ivEmpty, R.drawable.ic_empty_watchlist)
        myHistoryBinding.emptyView.tvEmptyText.text = getString(R.string.empty_my_history)
    }

    private fun deleteAllHistory() {
        myHistoryViewModel.hitApiRequestToDeleteHistory()
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.tv_delete_all) {
            if (Utils.checkNetConnection(requireContext())) {
                // The visibility check stops repeated taps from stacking several confirmation
                // sheets.
                if (!myHistoryBottomSheet.isVisible) {
                    val commonDialogBottomSheet =
                        CommonDialogBottomSheet.newInstance("myhistory", "")!!
                    myHistoryBottomSheet = commonDialogBottomSheet
                    // Nothing is deleted here; the actual clearing happens in
                    // commonBottomSheetConfirmation.
                    mActivity?.supportFragmentManager?.let { myHistoryBottomSheet.show(it, "myhistory") }
                }

            } else {
                // When offline, no sheet opens and only a short no-internet snackbar is shown.
                val priceAmountSnackBar: SimpleCustomSnackbar? =
                    SimpleCustomSnackbar.make(
                        myHistoryBinding.root,
                        requireContext().resources.getString(R.string.msg_no_internet),
                        BaseTransientBottomBar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed, null, ContextCompat.getColor(
                            requireContext(),
                            R.color.black_1
                        )
                    )
                priceAmountSnackBar?.show()
            }
        } else if (view?.id == R.id.iv_back_press) {
            mActivity?.onBackPressed()
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun onItemPayment(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemPayment(fragment)
    }

    override fun openRatingBottomSheet(
        id: String,
        shoType: String?,
        title: String?,
        imageUrl: String?
    ) {
        super.openRatingBottomSheet(id, shoType, title, imageUrl)
        // Continues only when this fragment is the one currently in frame_layout, so a hidden
        // instance does not open a rating sheet.
        val currentFrag =
            activity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)
        if (currentFrag !is MyHistoryBaseView) {
            return
        }
        val addRatingBottomSheet: AddRatingBottomSheet =
            AddRatingBottomSheet.newInstance(
                id,
                shoType,
                title.toString(),
                imageUrl.toString(),
                "0", ""
            )!!
        // Shows the sheet after 1000 ms, and only if the fragment still has an activity at that
        // moment.
        Handler().postDelayed({
            activity?.let { addRatingBottomSheet.show(it.supportFragmentManager, "rating") }
        }, 1000)
    }

    /**
     * Shows the placeholder in place of the list while loading.
     */
    private fun startHistoryShimmer() {
        myHistoryBinding.rvMyHistory.visibility = View.GONE
        myHistoryBinding.shimmerHistory.visibility = View.VISIBLE
        (myHistoryBinding.shimmerHistory.findViewById(R.id.shimmer) as ShimmerFrameLayout).startShimmer()
    }

    private fun stopHistoryShimmer() {
        myHistoryBinding.rvMyHistory.visibility = View.VISIBLE
        myHistoryBinding.shimmerHistory.visibility = View.GONE
        (myHistoryBinding.shimmerHistory.findViewById(R.id.shimmer) as ShimmerFrameLayout).stopShimmer()
    }
    /**
     * Stops the shimmer, installs a new empty adapter and requests page "1" again. pageNumber is
     * not reset here, but the new adapter starts empty, so the list still starts fresh.
     */
    override fun onFlicksUpdated(): Boolean {
        Logger().logInfo("calling")
        myHistoryBinding.shimmerHistory.visibility = View.GONE
        (myHistoryBinding.shimmerHistory.findViewById(R.id.shimmer) as ShimmerFrameLayout).stopShimmer()
        myHistoryAdapter = MyHistoryAdapter(
            arrayListOf(),
            requireActivity(),
            this,
            this,
            activity?.supportFragmentManager!!,
            this
        )
        myHistoryBinding.rvMyHistory.adapter = myHistoryAdapter
        myHistoryViewModel.hitApiRequest(
            "1",
            false
        )
        return super.onFlicksUpdated();
    }

    /**
     * The screen switches to the empty state and shows a success snackbar before the delete
     * request is even sent, without waiting for its outcome.
     */
    override fun commonBottomSheetConfirmation(position: String) {
        val priceAmountSnackBar: SimpleCustomSnackbar? =
            SimpleCustomSnackbar.make(myHistoryBinding.root, "Watch History has been cleared successfully",
                BaseTransientBottomBar.LENGTH_SHORT,null,
                R.drawable.ic_order_success, null, ContextCompat.getColor(
                    requireContext(),
                    R.color.black_1
                )
            )
        priceAmountSnackBar?.show()
        myHistoryBinding.tvDeleteAll.visibility = View.GONE
        setEmptyView()
        deleteAllHistory()
    }

}

/*
 * Shows the user's watch list as a paginated three-column grid, with an edit button that toggles a
 * delete mode on the adapter. onViewCreated builds the view model, the grid and the adapter, then
 * requests the first page and attaches observers. Loading status swaps a shimmer placeholder grid
 * in and out, and each successful response passes to setWatchListResponse. That method appends the
 * page and stores the next page token in pageNumber, which onPaginate uses until it is empty.
 * Theme, flicks and connectivity callbacks reset pageNumber and reload from the first page, while
 * isDelete survives view rebuilds on the fragment instance.
 */
package com.mivavik.watchlist.view

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.solvofen.R
import com.solvofen.databinding.FragmentWatchListBaseViewBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.setImageResource
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.ShimmerRecyclerAdapter
import com.mivavik.views.customview.GridLayoutItemDecorator
import com.mivavik.watchlist.WatchListAdapter
import com.mivavik.watchlist.WatchListViewModel
import com.mivavik.watchlist.WatchListViewModelFactory
import com.mivavik.watchlist.model.Data
import com.mivavik.watchlist.model.WatchListResponse

/**
 * Serves as its own pagination and item-click listener, and passes both roles to the adapter as
 * the two this arguments.
 */
class WatchListBaseView : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {
    private var lastPageNumber = 0
    private lateinit var fragmentWatchListBinding: FragmentWatchListBaseViewBinding
    private var shimmerAdapter: ShimmerRecyclerAdapter? = null
    private lateinit var wishListViewModel: WatchListViewModel
    private lateinit var watchListViewModelFactory: WatchListViewModelFactory
    private lateinit var watchListAdapter: WatchListAdapter
    private lateinit var loadingProgress: ProgressDialogDarkBackground
    /**
     * Always the inverse of isDelete once set by the edit button; true means the next tap turns
     * delete mode on.
     */
    private var removeDeleteView = true
    private var isDelete = false
    private var isThemeUpdated: Boolean = false
    /**
     * Next page token to request; empty means either the first page is due or no further page
     * exists.
     */
    private var pageNumber = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentWatchListBinding =
            FragmentWatchListBaseViewBinding.inflate(inflater, container, false)
        return fragmentWatchListBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        watchListViewModelFactory = WatchListViewModelFactory()
        wishListViewModel = ViewModelProvider(this,
            watchListViewModelFactory)[WatchListViewModel::class.java]
        loadingProgress = ProgressDialogDarkBackground(mActivity!!)
        val itemDecorator = GridLayoutItemDecorator()
        // Spacing is set up for three columns to match the grid layout manager created below.
        itemDecorator.spacesItemDecoration(15, 3)
        fragmentWatchListBinding.rvWatchList.addItemDecoration(itemDecorator)
        val gridLayoutManager = GridLayoutManager(activity, 3)
        fragmentWatchListBinding.rvWatchList.layoutManager = gridLayoutManager
        // The adapter takes isDelete at construction, so delete mode still holds when the view is
        // recreated after a theme change.
        watchListAdapter = WatchListAdapter(requireActivity(),
            arrayListOf<Data>(),
            isDelete,
            wishListViewModel,
            fragmentWatchListBinding,
            this,
            this,
            loadingProgress,
            requireActivity().supportFragmentManager)
        fragmentWatchListBinding.rvWatchList.adapter = watchListAdapter

        // Each tap flips delete mode and swaps the icon, keeping removeDeleteView and isDelete in
        // step.
        fragmentWatchListBinding.editWatchlist.setOnClickListener {
            if (removeDeleteView) {
                fragmentWatchListBinding.editWatchlist.setImageResource(R.drawable.ic_edit_blue)
                isDelete = true
                watchListAdapter.enableDeleteView(isDelete)
                removeDeleteView = false
            } else {
                fragmentWatchListBinding.editWatchlist.setImageResource(R.drawable.ic_edit)
                isDelete = false
                watchListAdapter.enableDeleteView(isDelete)
                removeDeleteView = true
            }
            Log.e("removeDeleteView", "$removeDeleteView")
        }

        // After onThemeUpdated rebuilds the view, the edit icon is restored to match the kept
        // delete state; the flag is cleared so ordinary view creation skips this.
        if (isThemeUpdated) {
            if (isDelete) {
                fragmentWatchListBinding.editWatchlist.setImageResource(R.drawable.ic_edit_blue)
            } else {
                fragmentWatchListBinding.editWatchlist.setImageResource(R.drawable.ic_edit)
            }
            isThemeUpdated = false
        }

        // The request is made before the observers are attached.
        wishListViewModel.hitWishlistResponse("", true)
        initWishListObserver(wishListViewModel)

    }

    /**
     * Drops observed data and adapter items, then detaches and reattaches the fragment so its view
     * is inflated again under the new theme. commitAllowingStateLoss lets both transactions go
     * through even after state has been saved.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        wishListViewModel.removeObservedData()
        watchListAdapter.clearAllData()
        pageNumber = ""
        isThemeUpdated = true
        parentFragmentManager.beginTransaction()
            .detach(this)
            .commitAllowingStateLoss()
        parentFragmentManager.beginTransaction()
            .attach(this)
            .commitAllowingStateLoss()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and do not pile up across detach and attach.
     */
    fun initWishListObserver(wishListViewModel: WatchListViewModel) {
        wishListViewModel.getLoadingStatus().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true)
                startWatchListShimmer(fragmentWatchListBinding)
            else
                stopWatchListShimmer()
        }

        wishListViewModel.getWishlistResponse().observe(viewLifecycleOwner) { resource ->
            if (resource == null) {
                return@observe
            } else {
                // Only a 200 code with a body whose error flag is false updates the list; a 200
                // with error set is ignored silently.
                if (resource.errorResponse?.code() == 200) {
                    resource.data?.let { wishListData ->
                        if (!wishListData.error) {
                            setWatchListResponse(resource)
                        }
                    }
                } else {
                    // Error statuses other than 401 are shown through Utils.onSuccessError; a 401,
                    // or any non-error status without a 200 code, goes to the connectivity handler
                    // instead.
                    if (resource.status == Resource.ErrorStatus.ERROR && resource.errorResponse?.code() != 401) {
                        Log.e("wishList", "${resource.errorResponse}")
                        Utils.onSuccessError(
                            fragmentWatchListBinding.root,
                            requireActivity(),
                            resource.errorResponse!!)
                    } else {
                        Utils().handlingInternetConnection(requireActivity(),
                            resource,
                            onClickActionReplaceFragment!!)
                    }
                }
            }
        }

    }

    /**
     * Items are appended page by page. For example, a first response with nextPage 2 clears the
     * adapter, stores "2" and adds the items. The next onPaginate requests "2", and a response
     * with a null nextPage resets the token to empty, which stops pagination.
     */
    private fun setWatchListResponse(resource: Resource<WatchListResponse>) {
        val wishListResponse = resource.data!!
        if (resource.data!!.response.wlData.isNotEmpty()) {
            fragmentWatchListBinding.emptyLayoutWatchlist.root.visibility = View.GONE
            fragmentWatchListBinding.editWatchlist.visibility = View.VISIBLE
            lastPageNumber = wishListResponse.response.totalPages
            // An empty token means this response is the first page, so leftover items from an
            // earlier load are cleared before appending.
            if (pageNumber == "") {
                watchListAdapter.clearAllData()
            }
            if (wishListResponse.response.nextPage != null) {
                pageNumber = wishListResponse.response.nextPage.toString()
            } else {
                pageNumber = ""
            }
            // The overall total goes to the adapter along with this page's items.
            watchListAdapter.updateApiData(wishListResponse.response.wlData,wishListResponse.response.total)
        } else {
            // INVISIBLE hides the edit button but keeps its layout space, unlike the GONE used for
            // the empty layout.
            fragmentWatchListBinding.editWatchlist.visibility = View.INVISIBLE
            setWatchListEmptyView()
        }
    }

    private fun setWatchListEmptyView() {
        fragmentWatchListBinding.emptyLayoutWatchlist.tvEmptyText.text =
            getString(R.string.empty_watch_later)
        setImageResource(fragmentWatchListBinding.emptyLayoutWatchlist.ivEmpty, R.drawable.ic_empty_watchlist)
        fragmentWatchListBinding.emptyLayoutWatchlist.root.visibility = View.VISIBLE
    }

    /**
     * Called on every loading signal. The spacing decoration is added only when none exists, so
     * spacing does not stack, while the layout manager and adapter are replaced each time.
     */
    fun startWatchListShimmer(fragmentWatchListBinding: FragmentWatchListBaseViewBinding) {
        val itemDecorator = GridLayoutItemDecorator()
        itemDecorator.spacesItemDecoration(15, 3)
        if (fragmentWatchListBinding.shimmerWatchlist.itemDecorationCount == 0) {
            fragmentWatchListBinding.shimmerWatchlist.addItemDecoration(itemDecorator)
        }
        val gridLayoutManager = GridLayoutManager(activity, 3)
        fragmentWatchListBinding.shimmerWatchlist.visibility = View.VISIBLE
        fragmentWatchListBinding.rvWatchList.visibility = View.GONE
        fragmentWatchListBinding.shimmerWatchlist.layoutManager = gridLayoutManager
        shimmerAdapter = ShimmerRecyclerAdapter("")
        fragmentWatchListBinding.shimmerWatchlist.adapter = shimmerAdapter
    }


    /**
     * Only toggles visibility; the shimmer adapter stays attached until the next start.
     */
    fun stopWatchListShimmer() {
        fragmentWatchListBinding.shimmerWatchlist.visibility = View.GONE
        fragmentWatchListBinding.rvWatchList.visibility = View.VISIBLE
    }

    /**
     * Does nothing once pageNumber is empty, so no request is made past the last page or before
     * the first response arrives.
     */
    override fun onPaginate() {
        if (!TextUtils.isEmpty(pageNumber)) {
            // Sets the adapter's shared isLoadingAdded flag before the next-page request is made.
            WatchListAdapter.isLoadingAdded = true
            wishListViewModel.hitWishlistResponse(pageNumber, false)
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    /**
     * Reloads from the first page and reports the event as handled.
     */
    override fun onFlicksUpdated(): Boolean {
        super.onFlicksUpdated()
        updateApiData()
        return true
    }

    /**
     * Reloads from the first page and reports the event as handled.
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        updateApiData()
        return true
    }

    /**
     * The position argument is unused; the progress dialog is shown before the adapter carries out
     * the confirmed action.
     */
    override fun commonBottomSheetConfirmation(position: String) {
        loadingProgress.showProgress()
        watchListAdapter.extendedWatchListClick()
    }

    /**
     * Swaps in a new empty adapter, so old items disappear at once, then requests the first page
     * with the reset token.
     */
    private fun updateApiData() {
        pageNumber = ""
        watchListAdapter = WatchListAdapter(requireActivity(),
            arrayListOf<Data>(),
            isDelete,
            wishListViewModel,
            fragmentWatchListBinding,
            this,
            this,
            loadingProgress,
            requireActivity().supportFragmentManager)
        fragmentWatchListBinding.rvWatchList.adapter = watchListAdapter
        wishListViewModel.hitWishlistResponse(pageNumber, true)

    }

}

/*
 * Shows a paged grid of titles for the category passed as the "type" argument, loading pages
 * through CategoriesViewModel and showing them with MoviesAdapter. onCreateView reads the type and
 * inflates the binding, then onFragmentCreated builds the view model, grid and adapter, requests
 * page 1 and attaches the observers. Each non-empty successful page is appended, updates totalPage
 * and advances pageNumber, which onPaginate uses for the next request. Errors show the empty view,
 * failures go to connection handling, and onInternetAvailable starts again from page 1 with a
 * fresh adapter.
 */
package com.mivavik.me.view.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.solvofen.R
import com.solvofen.databinding.FragmentMoviesBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.setImageResource
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.myhistory.view.MyHistoryAdapter
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.customview.GridLayoutItemDecorator

class MoviesBaseView : BaseFragment(), OnScrollPagination, View.OnClickListener,
    OnClickActionAdapterItem {

    private lateinit var categoriesViewModel: CategoriesViewModel
    private lateinit var moviesBinding: FragmentMoviesBinding
    private lateinit var moviesAdapter: MoviesAdapter
    /**
     * Next page to request; it starts at 1 and advances only after a non-empty successful page, so
     * onPaginate always asks for the page after the last one shown.
     */
    private var pageNumber = 1
    /**
     * Total pages from the last successful response; while it is 0 the check in onPaginate fails,
     * so no extra page is requested before the first page arrives.
     */
    private var totalPage = 0
    /**
     * "1" and "6" each get their own title, and "6" also gets a three-column grid; any other value
     * gets the web-series title and two columns.
     */
    private var type = "1"

    companion object {
        const val TYPE = "type"

        /**
         * Stores the type in the arguments so onCreateView can read it back, including when the
         * system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(type: String): Fragment? =
            MoviesBaseView().apply {
                arguments = Bundle().apply {
                    putString(TYPE, type)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fragment created without newInstance has no TYPE argument and throws a
        // NullPointerException here.
        type = arguments?.getString(TYPE)!!
        moviesBinding = FragmentMoviesBinding.inflate(inflater, container, false)
        return moviesBinding.root
    }

    /**
     * Dereferences moviesBinding from onCreateView and mActivity, so both must already be set when
     * this runs.
     */
    override fun onFragmentCreated() {
        super.onFragmentCreated()
        val viewModelFactory =
            CategoriesViewModelFactory()
        categoriesViewModel =
            ViewModelProvider(this, viewModelFactory).get(CategoriesViewModel::class.java)

        when (type) {
            "1" -> {
                moviesBinding.toolbarTitle.text = getString(R.string.my_movies)
            }
            "6" -> {
                moviesBinding.toolbarTitle.text = getString(R.string.my_micro_series)
            }
            else -> moviesBinding.toolbarTitle.text = getString(R.string.my_web_series)
        }
        // The spacing is set up with the same column count as the layout manager: 3 for type "6",
        // 2 otherwise.
        if (type == "6") {
            val gridLayoutManager = GridLayoutManager(activity, 3)
            val gridLayoutItemDecorator = GridLayoutItemDecorator()
            gridLayoutItemDecorator.spacesItemDecoration(25, 3)
            moviesBinding.rvMovies.addItemDecoration(gridLayoutItemDecorator)
            moviesBinding.rvMovies.layoutManager = gridLayoutManager
        } else {
            val gridLayoutManager = GridLayoutManager(activity, 2)
            val gridLayoutItemDecorator = GridLayoutItemDecorator()
            gridLayoutItemDecorator.spacesItemDecoration(25, 2)
            moviesBinding.rvMovies.addItemDecoration(gridLayoutItemDecorator)
            moviesBinding.rvMovies.layoutManager = gridLayoutManager
        }

        // Starts with an empty list; rows are appended through updateApiData as each page arrives.
        moviesAdapter =
            MoviesAdapter(
                ArrayList(),
                mActivity!!,
                this,
                this,
                type
            )
        moviesBinding.rvMovies.adapter = moviesAdapter
        // The third argument is true for this first page and for the reload in
        // onInternetAvailable, and false for later pages from onPaginate.
        categoriesViewModel.hitMoviesApiRequest(type, pageNumber.toString(), true)
        moviesBinding.ivBackPress.setOnClickListener(this)
        initObserver()
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Replace the current fragment with a fresh instance so the new theme is applied
        val fragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        fragment?.let {
            parentFragmentManager.beginTransaction().remove(it)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }

        fragment?.let {
            MoviesBaseView.newInstance(type)?.let { newFragment ->
                parentFragmentManager.beginTransaction()
                    .add(R.id.frame_layout, newFragment)
                    .addToBackStack(newFragment::class.java.simpleName)
                    .setCustomAnimations(0, 0)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun initObserver() {
        // Observers are attached only if the fragment is at least STARTED; otherwise this call
        // registers nothing.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // true hides the list and runs the shimmer; false or null restores the list.
            categoriesViewModel.loadingStatus.observe(viewLifecycleOwner) { isPageLoaded ->
                if (isPageLoaded == true) {
                    startHistoryShimmer()
                } else {
                    stopHistoryShimmer()
                }
            }
            categoriesViewModel.moviesResponse.observe(viewLifecycleOwner) {
                // Any answer, error or failure too, lets the last row ask for the next page again.
                moviesAdapter.isPageRequested = false
                when {
                    it == null -> return@observe
                    // The 200 check comes before the status checks, so a response whose wrapped
                    // HTTP code is 200 is treated as success whatever its status says.
                    it.errorResponse?.code() == 200 -> {
                        setSuccessResponse(it)
                    }
                    // The !! requires errorResponse to be set whenever the status is ERROR.
                    it.status == Resource.ErrorStatus.ERROR -> {
                        setEmptyView()
                        Utils.onSuccessError(
                            moviesBinding.root, this.requireActivity(),
                            it.errorResponse!!
                        )
                    }
                    // Needs onClickActionReplaceFragment to be non-null, or the !! throws.
                    it.status == Resource.ErrorStatus.FAILURE -> {
                        val utils = Utils()
                        utils.handlingInternetConnection(
                            this.requireActivity(), it,
                            onClickActionReplaceFragment!!
                        )
                    }
                }
            }
        }
    }

    /**
     * Empty resData shows the empty view and leaves pageNumber alone; otherwise rows are appended
     * and paging moves on. Example: after page 1 of 3, totalPage is 3 and pageNumber becomes 2. An
     * exception, such as from null data, also ends in the empty view.
     */
    private fun setSuccessResponse(it: Resource<DetailsResponse>) {
        try {
            when {
                it.data!!.response.resData.isEmpty() -> {
                    setEmptyView()
                }
                else -> {
                    moviesAdapter.updateApiData(
                        it.data!!.response.resData,
                        it.data!!.response.total
                    )
                    this.totalPage = it.data!!.response.totalPages
                    pageNumber++
                }
            }
        } catch (ex: Exception) {
            setEmptyView()
        }
    }

    override fun onPaginate() {
        // Example: with totalPage 3, pages 2 and 3 are requested; after page 3 arrives pageNumber
        // is 4 and the check stops further requests.
        if (pageNumber <= totalPage) {
            MyHistoryAdapter.isLoadingAdded = true
            categoriesViewModel.hitMoviesApiRequest(type, pageNumber.toString(), false)
        }
    }

    /**
     * Only shows the empty view; nothing here hides it again or clears the list.
     */
    private fun setEmptyView() {
        moviesBinding.emptyView.root.visibility = View.VISIBLE
        setImageResource(moviesBinding.emptyView.ivEmpty, R.drawable.ic_video_empty)
        moviesBinding.emptyView.tvEmptyText.text = getString(R.string.empty_my_history)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back_press -> {
                mActivity?.onBackPressed()
            }
        }
    }

    private fun startHistoryShimmer() {
        moviesBinding.rvMovies.visibility = View.GONE
        moviesBinding.shimmerHistory.visibility = View.VISIBLE
        moviesBinding.shimmerHistory.startShimmer()
    }

    private fun stopHistoryShimmer() {
        moviesBinding.rvMovies.visibility = View.VISIBLE
        moviesBinding.shimmerHistory.visibility = View.GONE
        moviesBinding.shimmerHistory.stopShimmer()
    }

    /**
     * A new empty adapter keeps rows shown before the reload from mixing with the new page 1;
     * totalPage keeps its old value until that response arrives.
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        pageNumber = 1
        moviesAdapter = MoviesAdapter(ArrayList(), mActivity!!, this, this, type)
        moviesBinding.rvMovies.adapter = moviesAdapter
        categoriesViewModel.hitMoviesApiRequest(type, pageNumber.toString(), true)
        return true
    }

    /**
     * Does nothing when onClickActionReplaceFragment is null.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }
}

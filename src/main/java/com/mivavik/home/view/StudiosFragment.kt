/*
 * Shows a paged, searchable two-column grid of studios. onViewCreated builds the view model and
 * the grid with its adapter, wires the click and text listeners, requests page 1, and then
 * observes the loading and response LiveData. Each successful response stores totalPages in
 * lastPageNumber, moves pageNumber on, and hands the items to the adapter. The search field's
 * Boolean tag tells getStudioFollowingData whether to clear the adapter first (true after a
 * search, reset or login) or to append (false while paginating). Text changes, login, refreshApi
 * and reconnecting each restart from page 1 with the current searchKey.
 */
package com.mivavik.home.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.solvofen.R
import com.solvofen.databinding.FragmentStudiosBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.home.adapter.StudioAdapter
import com.mivavik.home.viewmodel.StudioViewModel
import com.mivavik.home.viewmodelfactory.StudioViewModelFactory
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.GridLayoutItemDecorator

/**
 * Acts as its own scroll-pagination, click, text-change and adapter-item listener, so every
 * callback below reads and writes the same paging and search fields.
 */
open class StudiosFragment : BaseFragment(), OnScrollPagination, View.OnClickListener, TextWatcher,
    OnClickActionAdapterItem {

    private lateinit var fragmentStudiosBinding: FragmentStudiosBinding
    private val TAG = StudiosFragment::class.java.simpleName

    /**
     * Next page to request. It starts at 1, and each successful response moves it up by one until
     * it passes lastPageNumber.
     */
    private var pageNumber = 1
    /**
     * Search text sent with every request. It is empty until the user types and goes back to empty
     * when search is closed.
     */
    private var searchKey = ""
    /**
     * totalPages from the last successful response. While it is still 0, onPaginate sends nothing,
     * because pageNumber 1 is not <= 0.
     */
    private var lastPageNumber = 0

    private lateinit var studioViewModel: StudioViewModel
    private var progressLoading: ProgressDialogDarkBackground? = null

    // adapter to inflate recyclerview
    private lateinit var studioAdapter: StudioAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        fragmentStudiosBinding = FragmentStudiosBinding.inflate(inflater, container, false)
        return fragmentStudiosBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses this fragment as the ViewModelStore owner, so the view model is scoped to the
        // fragment.
        studioViewModel =
            ViewModelProvider(this, StudioViewModelFactory()).get(StudioViewModel::class.java)

        progressLoading = ProgressDialogDarkBackground(view.context)

        fragmentStudiosBinding.rvStudio.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)

        // Two columns, matching the span count of 2 given to the item decorator below.
        fragmentStudiosBinding.rvStudio.layoutManager =
            GridLayoutManager(context, 2)

        val gridLayoutItemDecorator = GridLayoutItemDecorator()
        gridLayoutItemDecorator.spacesItemDecoration(
            25, 2
        )
        fragmentStudiosBinding.rvStudio.addItemDecoration(gridLayoutItemDecorator)

        // The adapter starts with an empty list and is filled only by getStudioFollowingData after
        // each response.
        studioAdapter = StudioAdapter(
            context,
            this,
            ArrayList(),
            studioViewModel,
            this,
            requireActivity().supportFragmentManager,
            false
        )
        fragmentStudiosBinding.rvStudio.adapter = studioAdapter

        // setup onclick listener
        fragmentStudiosBinding.ivBackPress.setOnClickListener(this)
        fragmentStudiosBinding.ivSearch.setOnClickListener(this)
        fragmentStudiosBinding.ivCloseSearch.setOnClickListener(this)
        fragmentStudiosBinding.ivClearText.setOnClickListener(this)
        // From here on, every edit of the search field runs onTextChanged, which sends a page-1
        // request.
        fragmentStudiosBinding.etStudioSearch.addTextChangedListener(this)
        // tag is used for search text is changed for adapter update
        fragmentStudiosBinding.etStudioSearch.tag = false

        // following api hit here
        studioViewModel.hitApiAllStudio(pageNumber, searchKey, true)

        // observer the api response from server
        onInitApiObserver()
    }

    /**
     * Swaps the fragment in frame_layout for a fresh StudiosFragment, so the new instance rebuilds
     * its views under the new theme. Both transactions run only when a fragment was found there.
     * commitAllowingStateLoss lets them commit even after state has been saved.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val fragmentById =
            parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (fragmentById != null) {
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(0, 0)
                .remove(fragmentById).commitAllowingStateLoss()
        }

        if (fragmentById != null) {
            val studioFragment = StudiosFragment()
            parentFragmentManager.beginTransaction()
                .add(R.id.frame_layout, studioFragment)
                .addToBackStack(
                    StudiosFragment::class.java.simpleName
                ).setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
    }


    //MARK:- Following Api response
    private fun onInitApiObserver() {
        // following api loading
        studioViewModel.getLoadingStatus().observe(viewLifecycleOwner) {
            // The comparison with true handles a nullable Boolean: null counts as not loading and
            // stops the shimmer.
            if (true == it) startHomeStudioShimmer() else stopHomeStudioShimmer()
        }
        getApiResponseStudioFollowing()
    }

    /* All studio api */
    private fun getApiResponseStudioFollowing() {
        studioViewModel.getApiResponseStudioFollowing().observe(viewLifecycleOwner) {
            // A response counts as a success only when it is non-null and errorResponse reports
            // HTTP 200.
            if (null != it && it.errorResponse?.code() == 200) {
                // The !! makes this throw if response or totalPages is missing.
                lastPageNumber = it.data?.response!!.totalPages!!
                // With totalPages 3, the pages 1, 2 and 3 move pageNumber to 2, 3 and 4. After
                // that, onPaginate sees 4 <= 3 as false and stops.
                if (pageNumber <= lastPageNumber) {
                    pageNumber += 1
                }
                Logger().logInfo(
                    TAG,
                    "STUDIO_LIST_SIZE:" + it.data?.response!!.resData.size
                )
                getStudioFollowingData(it, it.data!!.response.resData)

            } else if (it.status == Resource.ErrorStatus.ERROR && it.errorResponse?.code() != 401) {
                Utils.onSuccessError(
                    fragmentStudiosBinding.root, requireActivity(), it.errorResponse!!
                )
            } else if (it.status == Resource.ErrorStatus.FAILURE) {
                // onClickActionReplaceFragment must be set at this point, or the !! throws.
                Utils().handlingInternetConnection(
                    requireActivity(), it, onClickActionReplaceFragment!!
                )
            }
        }
    }


    /**
     * Sets the data received from the API to the adapter and updates the UI
     * accordingly.
     *
     * @param studioFollowingData The data to be displayed.
     */
    private fun getStudioFollowingData(
        it: Resource<DetailsResponse>,
        studioFollowingData: List<Data>
    ) {
        // Any empty response shows the empty view and hides the grid, whether it is a search with
        // no matches or a later page.
        if (studioFollowingData.isEmpty()) {
            fragmentStudiosBinding.emptyView.root.visibility = View.VISIBLE
            fragmentStudiosBinding.rvStudio.visibility = View.GONE
            //set image and text
            fragmentStudiosBinding.emptyView.tvEmptyText.text = getString(R.string.empty_studio)
        } else {
            fragmentStudiosBinding.emptyView.root.visibility = View.GONE
            fragmentStudiosBinding.rvStudio.visibility = View.VISIBLE
            // The tag is true after a new search, a reset or a login, so the old items are cleared
            // and the response replaces them. While paginating the tag is false, so the items are
            // appended.
            if (fragmentStudiosBinding.etStudioSearch.tag == true) {
                studioAdapter.clearData()
                studioAdapter.updateApiData(
                    studioFollowingData, it.data!!.response.total!!
                )
            } else studioAdapter.updateApiData(studioFollowingData, it.data!!.response.total!!)
        }
    }

    /**
     * Sets the tag to false so the next response appends. It requests the next page only while
     * pageNumber has not passed lastPageNumber.
     */
    override fun onPaginate() {
        Logger().logInfo(
            this.TAG,
            "PAGINATING THE CONTENT"
        )
        fragmentStudiosBinding.etStudioSearch.tag = false
        if (pageNumber <= lastPageNumber) {
            StudioAdapter.isLoadingRequired = true
            studioViewModel.hitApiAllStudio(pageNumber, searchKey, false)
        }
    }

    /**
     * Picks the action by view id. A null view matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_search) { // open search
            fragmentStudiosBinding.rlSearchLayout.visibility = View.VISIBLE
            fragmentStudiosBinding.rlToolBarLayout.visibility = View.GONE
            // Focuses the field, then forces the soft keyboard open.
            fragmentStudiosBinding.etStudioSearch.requestFocus()
            (activity?.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } else if (v?.id == R.id.iv_close_search) { // close search
            // When the field holds text, clear() runs onTextChanged, which requests page 1 with an
            // empty key. The lines below then set the same tag and key and switch back to the
            // toolbar.
            fragmentStudiosBinding.etStudioSearch.text?.clear()
            fragmentStudiosBinding.etStudioSearch.tag = true
            searchKey = ""
            fragmentStudiosBinding.rlSearchLayout.visibility = View.GONE
            fragmentStudiosBinding.rlToolBarLayout.visibility = View.VISIBLE
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                requireView().windowToken,
                0
            )
        } else if (v?.id == R.id.iv_clear_text) { // clear the text
            // Clearing the text reloads page 1 with an empty key through onTextChanged, and the
            // search bar stays open.
            fragmentStudiosBinding.etStudioSearch.text?.clear()
        } else if (v?.id == R.id.iv_back_press) { // back press
            mActivity?.onBackPressed()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Hides the clear icon before each edit. onTextChanged shows it again if any text is left.
        fragmentStudiosBinding.ivClearText.visibility = View.GONE
    }

    /**
     * Runs on every keystroke and sends a page-1 request each time. The tag set to true makes that
     * response replace the list instead of adding to it.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragmentStudiosBinding.etStudioSearch.tag = true
        searchKey = s.toString()
        // For example, after scrolling to page 3, typing a letter resets to page 1. The response
        // then becomes the whole list, and pageNumber becomes 2.
        pageNumber = 1
        studioViewModel.hitApiAllStudio(pageNumber, searchKey, false)

        Logger().logInfo(s.toString())
        // when the search text is not empty the clear icon becomes visible to clear the search
        if (fragmentStudiosBinding.etStudioSearch.text.toString().isNotEmpty()) {
            fragmentStudiosBinding.ivClearText.visibility = View.VISIBLE
        } else {
            fragmentStudiosBinding.ivClearText.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onUserLoginSucceed(booleanExtra: Boolean) {
        // After a login, reloads from page 1 with the current search key and replaces the list.
        pageNumber = 1
        fragmentStudiosBinding.etStudioSearch.tag = true
        studioViewModel.hitApiAllStudio(pageNumber, searchKey, false)
    }

    // MARK:-SHOW SHIMMER

    // Call this method whenever you want to start the shimmer animation
    private fun startHomeStudioShimmer() {
        // The shimmer placeholder takes the grid's place while loading.
        fragmentStudiosBinding.rvStudio.visibility = View.GONE
        fragmentStudiosBinding.shimmerHomeStudios.visibility = View.VISIBLE
        // Looks up the ShimmerFrameLayout by id inside the included shimmer layout on each call.
        val shimmerLayout =
            fragmentStudiosBinding.shimmerHomeStudios.findViewById<ShimmerFrameLayout>(R.id.shimmer)
        shimmerLayout.startShimmer()
    }

    // Call this method whenever you want to stop the shimmer animation
    private fun stopHomeStudioShimmer() {
        // Makes the grid visible again whenever loading ends.
        fragmentStudiosBinding.rvStudio.visibility = View.VISIBLE
        fragmentStudiosBinding.shimmerHomeStudios.visibility = View.GONE
        val shimmerLayout =
            fragmentStudiosBinding.shimmerHomeStudios.findViewById<ShimmerFrameLayout>(R.id.shimmer)
        shimmerLayout.stopShimmer()
    }


    /**
     * Forwards the fragment
     * which is clicked by user
     */
    override fun onItemClicked(fragment: Fragment) {
        // If onClickActionReplaceFragment is null, the click is ignored.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    /**
     * Because the flag is in the companion, every StudiosFragment instance shares the one
     * isApiRequestNeed.
     */
    companion object {
        /**
         * to update the api
         * when needed
         */
        var isApiRequestNeed = false
    }

    fun refreshApi() {
        // Runs only once per raised flag: the flag is reset before the page-1 reload, so later
        // calls do nothing until it is set to true again.
        if (isApiRequestNeed) {
            isApiRequestNeed = false
            pageNumber = 1
            fragmentStudiosBinding.etStudioSearch.tag = true
            studioViewModel.hitApiAllStudio(pageNumber, searchKey, false)
        }
    }

    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        // Restarts from page 1 with the current search key and passes true as the first request
        // does. It always returns true.
        pageNumber = 1
        fragmentStudiosBinding.etStudioSearch.tag = true
        studioViewModel.hitApiAllStudio(1, searchKey, true)
        return true
    }
}

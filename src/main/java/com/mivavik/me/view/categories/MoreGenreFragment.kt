/*
 * Shows a paged grid of titles for one genre slug, or for every genre when the slug is "0", and
 * lets it be swapped for the all-genres list. onViewCreated reads the arguments, builds the grid
 * and adapter, sends the first page request to CategoriesViewModel and then observes the loading
 * flag, the per-genre response and the all-title response. Each successful, non-empty page is
 * passed to the adapter, records the total page count and advances pageNumber. onPaginate asks for
 * the next page only while pageNumber has not passed that total. Empty or failed responses show
 * the empty view, whose button nests a new "0" instance.
 */
package com.mivavik.me.view.categories

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.textview.MaterialTextView
import com.solvofen.R
import com.solvofen.databinding.FragmentStudioGenreBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.extentions.setImageResource
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import com.mivavik.model.GenreData
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.studiodetailpage.view.StudioGenreAdapter
import com.mivavik.views.customview.GridLayoutItemDecorator

class MoreGenreFragment : BaseFragment(), OnScrollPagination, OnAudioPlayerClicked,
    OnClickActionAdapterItem {

    companion object {
        /**
         * Both constants are used as argument bundle keys; STUDIONAME holds the title under the
         * key "All".
         */
        const val STUDIOSLUG = "studioslug"
        const val STUDIONAME = "All"


        @JvmStatic
        fun newInstance(
            slug: String,
            studioTitle: String
        ): MoreGenreFragment {
            // The slug and title travel in the arguments bundle, so onCreateView can read them
            // back after the fragment is recreated.
            return MoreGenreFragment().apply {
                this.arguments = bundleOf(STUDIOSLUG to slug, STUDIONAME to studioTitle)
            }
        }
    }

    private lateinit var fragmentGenreBinding: FragmentStudioGenreBinding
    /**
     * Stays null when no slug argument was given; "0" selects the all-genres requests here and in
     * onPaginate.
     */
    private var slug: String? = null
    private var studioTitle: String? = ""
    private lateinit var studioGenreAdapter: StudioGenreAdapter
    private lateinit var studioDetailViewModel: CategoriesViewModel
    /**
     * Next page to request: it starts at 1 and goes up by one after each non-empty page arrives.
     */
    private var pageNumber = 1
    /**
     * Total page count from the latest response; while it is 0, onPaginate sends nothing.
     */
    private var lastPageNumber = 0
    private var isRequestAllTitleApi = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentGenreBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_studio_genre,
            container,
            false
        )
        // Reading the arguments here means slug and studioTitle are set before onViewCreated uses
        // them.
        slug = arguments?.getString(STUDIOSLUG)
        studioTitle = arguments?.getString(STUDIONAME)
        return fragmentGenreBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        slug?.let { Logger().logInfo("GENRE_SLUG:", it) }
        // setStudioGenere later replaces this with a grid, so the grid is the layout manager that
        // stays.
        fragmentGenreBinding.rvStudioGenre.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val mFactory = CategoriesViewModelFactory()
        studioDetailViewModel = ViewModelProvider(this, mFactory).get(CategoriesViewModel::class.java)
        // The first request passes true and paginated requests pass false. The observers are
        // registered after the request, and LiveData gives a new active observer its latest value,
        // so an early result still arrives.
        if (slug == "0") {
            studioDetailViewModel.hitMoreAllGenreApiRequest(true, pageNumber)
            fragmentGenreBinding.rvStudioGenre.visibility = View.VISIBLE
            setStudioGenere()
        } else {
            setStudioGenere()
            slug?.let { studioDetailViewModel.hitMoreGenreApiResponse(it, true, pageNumber) }
        }
        fragmentGenreBinding.emptyView.findViewById<AppCompatButton>(R.id.btn_empty_all)
            .setOnClickListener {
                replaceGenreFragmentFromTabSelected(0)
            }
        initLoading()
        initObserverForGenre()
        initObserveForAllTitle()
    }

    private fun setStudioGenere() {
        fragmentGenreBinding.rvStudioGenreAll.visibility = View.GONE
        fragmentGenreBinding.rvStudioGenre.visibility = View.VISIBLE
        fragmentGenreBinding.rvStudioGenre.layoutManager =
            LinearLayoutManager(
                view?.context, LinearLayoutManager.HORIZONTAL,
                false
            )
        // A value of 2 gives three columns with spacing 30; null or any other value gives two
        // columns with spacing 25.
        val videoContentType = AppController.videoContentType
        if (videoContentType == null || videoContentType != 2) {
            fragmentGenreBinding.rvStudioGenre.layoutManager = GridLayoutManager(activity, 2)
            fragmentGenreBinding.rvStudioGenre.addItemDecoration(
                GridLayoutItemDecorator().apply { spacesItemDecoration(25, 2) }
            )
        } else {
            fragmentGenreBinding.rvStudioGenre.layoutManager = GridLayoutManager(activity, 3)
            fragmentGenreBinding.rvStudioGenre.addItemDecoration(
                GridLayoutItemDecorator().apply { spacesItemDecoration(30, 3) }
            )
        }
        // Keeps up to 50 off-screen item views ready for reuse.
        fragmentGenreBinding.rvStudioGenre.setItemViewCacheSize(50)
        // This fragment is passed twice, as the audio and the item-click callback the adapter
        // calls back into.
        studioGenreAdapter = StudioGenreAdapter(context, arrayListOf(), this, this)
        fragmentGenreBinding.rvStudioGenre.adapter = studioGenreAdapter
    }

    private fun replaceGenreFragmentFromTabSelected(position: Int) {
        // The list has one entry, so 0 is the only position this method can take.
        val allArr = arrayListOf<GenreData>()
        allArr.add(
            GenreData(
                "null",
                getString(R.string.age_restriction_all), "0", ""
            )
        )

        val tabVod = newInstance(
            allArr[position].genreDataSlug,
            studioTitle ?: getString(R.string.age_restriction_all)
        )
        // The child fragment manager nests the new instance under this fragment.
        // commitAllowingStateLoss lets the commit go ahead even after state is saved, though the
        // change can then be lost on restore.
        val transaction = this.childFragmentManager.beginTransaction()
        transaction.replace(
            R.id.rl_parent,
            tabVod
        )
        transaction.commitAllowingStateLoss()
        // The MoreBaseView this list sits in, however deep the "all" lists nest below it.
        val moreBinding = generateSequence(parentFragment) { it.parentFragment }
            .filterIsInstance<MoreBaseView>().first().moviesBinding
        // first() throws if no ancestor is a MoreBaseView, so this fragment must sit somewhere
        // under one.
        onClickSeeMoreMoviesListener?.onClickSeeMore(moreBinding)
        TabViewMoreAdapter.onClickSeeMore(moreBinding)
    }

    private fun initLoading() {
        studioDetailViewModel.loadingStatus.observe(viewLifecycleOwner, {
            // true shows the shimmer and hides the list; false or null shows the list again.
            if (it == true) {
                startStudioShimmer()
            } else {
                stopStdioShimmer()
            }
        })
    }

    private fun initObserverForGenre() {
        studioDetailViewModel.moreGenreResponse.observe(viewLifecycleOwner, ::setApiResponse)
    }

    private fun setApiResponse(apiResource: Resource<DetailsResponse>?) {
        // Success is judged by HTTP code 200. Any other code counts only if status is ERROR or
        // FAILURE; otherwise nothing on screen changes.
        if (apiResource?.errorResponse?.code() == 200) {
            val response = apiResource.data?.response
            // This is recorded before the empty check, so an empty page still sets the page limit
            // for onPaginate.
            lastPageNumber = apiResource.data?.response?.totalPages ?: 0
            // On an empty page pageNumber is not advanced, and the list keeps its earlier items
            // under the empty view.
            if (response?.resData?.isEmpty()!!)
                setEmptySeeAllClick()
            else {
                pageNumber++
                fragmentGenreBinding.emptyView.visibility = View.GONE
                // The adapter gets this page's items together with the reported total.
                studioGenreAdapter.updateValue(response.resData, response.total)
            }
        } else if (apiResource?.status == Resource.ErrorStatus.ERROR) {
            Log.e("GenreError",apiResource.toString())
            setEmptySeeAllClick()
        } else if (apiResource?.status == Resource.ErrorStatus.FAILURE) {
            Log.e("GenreFailure",apiResource.toString())

            setEmptySeeAllClick()
        }
    }

    private fun initObserveForAllTitle() {
        studioDetailViewModel.allTitleGenreResponse.observe(viewLifecycleOwner, {
            // This matches the per-genre handler, except that lastPageNumber changes only when the
            // page has items.
            if (it.errorResponse?.code() == 200) {
                val response = it.data?.response
                if (it.data?.response?.resData!!.isEmpty())
                    setEmptyErrorMsg()
                else {
                    lastPageNumber = it.data.response.totalPages
                    pageNumber++
                    fragmentGenreBinding.emptyView.visibility = View.GONE
                    studioGenreAdapter.updateValue(response!!.resData, response.total)
                }
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                Log.e("ALlTItleError",it.toString())

                setEmptyErrorMsg()
            } else if (it.status == Resource.ErrorStatus.FAILURE) {
                Log.e("ALlTItleFailure",it.toString())

                setEmptyErrorMsg()
            }
        })
    }

    /**
     * Both failure paths in the per-genre handler come here, and it shows the same empty view as
     * the all-title path.
     */
    private fun setEmptySeeAllClick() {
        setEmptyErrorMsg()
    }

    private fun setEmptyErrorMsg() {
        // Shows the empty icon and message over the layout. It does not hide the list, and only a
        // later successful page hides the empty view again.
        fragmentGenreBinding.emptyView.visibility = View.VISIBLE
        val iv_empty = fragmentGenreBinding.emptyView.findViewById<ImageView>(R.id.iv_empty)
        setImageResource(iv_empty, R.drawable.ic_video_empty)
        fragmentGenreBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_text).text =
            getString(R.string.no_sho_or_series_in_this_genre_available_for_now)
    }


    /**
     * Called through OnScrollPagination. Example: a first reply with totalPages 3 sets
     * lastPageNumber to 3 and pageNumber to 2. Pages 2 and 3 are then requested, which leaves
     * pageNumber at 4, so later calls send nothing.
     */
    override fun onPaginate() {
        if (slug == "0") {
            if (pageNumber <= lastPageNumber) {
                studioDetailViewModel.hitMoreAllGenreApiRequest(false, pageNumber)
            }
        } else {
            if (pageNumber <= lastPageNumber) {
                slug?.let { studioDetailViewModel.hitMoreGenreApiResponse(it, false, pageNumber) }
            }
        }
    }

    /**
     * Hides both the list and the all-studio shimmer while the genre shimmer runs.
     */
    private fun startStudioShimmer() {
        fragmentGenreBinding.shimmerGenre.visibility = View.VISIBLE
        fragmentGenreBinding.rvStudioGenre.visibility = View.GONE
        fragmentGenreBinding.shimmerAllStudio.visibility = View.GONE
        fragmentGenreBinding.shimmerGenre.startShimmer()
    }

    /**
     * Restores the list and stops the genre shimmer; the all-studio shimmer stays hidden.
     */
    private fun stopStdioShimmer() {
        fragmentGenreBinding.rvStudioGenre.visibility = View.VISIBLE
        fragmentGenreBinding.shimmerGenre.visibility = View.GONE
        fragmentGenreBinding.shimmerAllStudio.visibility = View.GONE
        fragmentGenreBinding.shimmerGenre.stopShimmer()
    }

    /**
     * Forwards every argument unchanged; the host activity must be a DashboardBaseView or the cast
     * throws.
     */
    override fun onClickAudioPlayer(
        audioDetails: Data,
        homePageData: ArrayList<Data>,
        itemId: String?,
        position: Int,
        updateFrom: Int,
        currentPageNumber: Int,
        shocialAudioNextPageNumber: String?,
        totalPageNumber: Int
    ) {
        (activity as DashboardBaseView).onClickAudioPlayer(
            audioDetails,
            homePageData,
            itemId,
            position,
            updateFrom,
            currentPageNumber,
            shocialAudioNextPageNumber,
            totalPageNumber
        )
    }

    /**
     * Makes the same DashboardBaseView cast, on mActivity instead of activity.
     */
    override fun onClickedVideo() {
        (mActivity as DashboardBaseView).onClickedVideo()
    }

    override fun onItemClicked(fragment: Fragment) {
        // If no listener is set, the safe call makes the click do nothing.
        onClickActionReplaceFragment?.onItemClicked(fragment);
    }

}

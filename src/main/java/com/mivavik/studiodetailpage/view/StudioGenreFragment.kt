/*
 * Pages through one genre of a studio. Slug "0" fills HomeAdapter rows and any other slug fills
 * StudioGenreAdapter on a two-column grid. pageNumber, lastPageNumber and isRequesting together
 * decide when to ask for a page. requestPage sets isRequesting, and setGenreResponse clears it on
 * success, error or failure. onPaginate asks only while nothing is in flight and pageNumber has
 * not passed totalPages. Both response LiveData feed the same handler, so the flag, not the
 * source, decides whether an emission is used.
 */
package com.mivavik.studiodetailpage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvofen.databinding.FragmentStudioGenreBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.home.adapter.HomeAdapter
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.customview.GridLayoutItemDecorator

/**
 * The titles of one studio genre, a page at a time; the slug "0" lists the studio's categories as
 * rows (HomeAdapter), each with its see-all.
 */
class StudioGenreFragment : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {

    companion object {
        const val STUDIOID = "studioid"
        const val GENRESLUG = "genreslug"
        const val STUDIONAME = "studioname"

        fun newInstance(studioId: String, genreSlug: String, studioName: String): StudioGenreFragment {
            return StudioGenreFragment().apply {
                arguments = bundleOf(STUDIOID to studioId, GENRESLUG to genreSlug, STUDIONAME to studioName)
            }
        }
    }

    private lateinit var studioGenreBinding: FragmentStudioGenreBinding
    private lateinit var studioDetailViewModel: StudioDetailViewModel
    private lateinit var studioGenreAdapter: StudioGenreAdapter
    private lateinit var categoriesAdapter: HomeAdapter
    private var studioId = ""
    private var genreSlug = "0"
    /**
     * The next page to request. It starts at 1 and rises by one only after a non-empty page.
     */
    private var pageNumber = 1
    /**
     * totalPages from the last successful response. It is 0 until then, so onPaginate cannot ask
     * before the first page returns.
     */
    private var lastPageNumber = 0
    /**
     * True from requestPage until the response that answers it; emissions that arrive while it is
     * false are ignored.
     */
    private var isRequesting = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        studioGenreBinding = FragmentStudioGenreBinding.inflate(inflater, container, false)
        studioId = arguments?.getString(STUDIOID).orEmpty()
        // A missing slug is treated as "0", the "All" rows.
        genreSlug = arguments?.getString(GENRESLUG) ?: "0"
        return studioGenreBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        studioDetailViewModel =
            ViewModelProvider(this, StudioDetailViewModelFactory())[StudioDetailViewModel::class.java]
        // "All" shows the category rows (rv_studio_genre_all), a genre its titles (rv_studio_genre).
        val other = if (genreSlug == "0") studioGenreBinding.rvStudioGenre else studioGenreBinding.rvStudioGenreAll
        other.visibility = View.GONE
        studioGenreBinding.rvStudioGenreAll.layoutManager = LinearLayoutManager(activity)
        // The fragment can outlive its view, so the adapters and their loaded items are kept and
        // reattached to the new lists. onAudioPlayerClickedListener must already be set, or the !!
        // throws.
        if (!::categoriesAdapter.isInitialized) categoriesAdapter = HomeAdapter(
            context, ArrayList(), 2, this, onAudioPlayerClickedListener!!, this,
            requireActivity().supportFragmentManager, arguments?.getString(STUDIONAME)
        )
        studioGenreBinding.rvStudioGenreAll.adapter = categoriesAdapter
        studioGenreBinding.rvStudioGenre.layoutManager = GridLayoutManager(activity, 2)
        // A new RecyclerView comes with each view, so the decorator is added once per view. The 2
        // matches the grid's span count.
        studioGenreBinding.rvStudioGenre.addItemDecoration(
            GridLayoutItemDecorator().apply { spacesItemDecoration(25, 2) }
        )
        if (!::studioGenreAdapter.isInitialized) studioGenreAdapter = StudioGenreAdapter(context, arrayListOf(), this, this)
        studioGenreBinding.rvStudioGenre.adapter = studioGenreAdapter

        // Both flags drive one shimmer, and the last emission wins.
        studioDetailViewModel.loadingStatus.observe(viewLifecycleOwner) { showShimmer(it == true) }
        studioDetailViewModel.allGenreLoadingStatus.observe(viewLifecycleOwner) { showShimmer(it == true) }
        studioDetailViewModel.getStudioGenreItemApiResponse().observe(viewLifecycleOwner, ::setGenreResponse)
        studioDetailViewModel.getStudioGenreItemAllApiResponse().observe(viewLifecycleOwner, ::setGenreResponse)
        // The first load runs only when no page has loaded and nothing is in flight. A view
        // re-created after two pages finds pageNumber at 3 and reuses the kept items without a new
        // request.
        if (!isRequesting && pageNumber == 1) requestPage(true)
    }

    /**
     * loadingRequired is true only for the first page, which shows the shimmer, and false when
     * paging.
     */
    private fun requestPage(loadingRequired: Boolean) {
        isRequesting = true
        if (genreSlug == "0") {
            studioDetailViewModel.hitGenreItemAll(studioId, pageNumber, loadingRequired)
        } else {
            studioDetailViewModel.hitGenreItem(studioId, genreSlug, pageNumber, loadingRequired)
        }
    }

    private fun setGenreResponse(resource: Resource<DetailsResponse>?) {
        // LiveData replays its last value to a newly attached observer; this check keeps that
        // replay from being applied twice.
        if (!isRequesting) return
        if (resource?.errorResponse?.code() == 200) {
            isRequesting = false
            val response = resource.data?.response
            // A missing totalPages becomes 0, which ends paging.
            lastPageNumber = response?.totalPages ?: 0
            if (response?.resData.isNullOrEmpty()) {
                // An empty first page shows the empty view. An empty later page keeps it hidden
                // and leaves pageNumber unchanged.
                studioGenreBinding.emptyView.visibility = if (pageNumber == 1) View.VISIBLE else View.GONE
            } else {
                // Example: with totalPages 3, a successful page 3 makes pageNumber 4, and
                // onPaginate then stops asking.
                pageNumber++
                studioGenreBinding.emptyView.visibility = View.GONE
                if (genreSlug == "0") categoriesAdapter.updateValue(response!!.resData, response.total, response.resData)
                else studioGenreAdapter.updateValue(response?.resData, response?.total)
            }
        } else if (resource?.status == Resource.ErrorStatus.ERROR || resource?.status == Resource.ErrorStatus.FAILURE) {
            // Clearing the flag lets the next onPaginate retry the same page. The empty view shows
            // even when earlier pages are on screen.
            isRequesting = false
            studioGenreBinding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Swaps the shimmer with whichever list this genre uses; shimmerAllStudio is hidden on every
     * call.
     */
    private fun showShimmer(isLoading: Boolean) {
        val list = if (genreSlug == "0") studioGenreBinding.rvStudioGenreAll else studioGenreBinding.rvStudioGenre
        studioGenreBinding.shimmerGenre.visibility = if (isLoading) View.VISIBLE else View.GONE
        list.visibility = if (isLoading) View.GONE else View.VISIBLE
        studioGenreBinding.shimmerAllStudio.visibility = View.GONE
    }

    override fun onPaginate() {
        // Example: after page 2 of 3, pageNumber is 3, so one more request goes out, and only when
        // none is in flight.
        if (!isRequesting && pageNumber <= lastPageNumber) requestPage(false)
    }

    /**
     * Tile taps asking to open a screen are handed to the screen-level handler, if one is set.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }
}

/*
 * Shows a paged vertical list of rating comments for the id passed in the fragment arguments.
 * onViewCreated builds the view models and adapter and requests the first page of 10. It then
 * observes the loading status, which swaps a shimmer placeholder for the list, and the comments
 * response. Each non-empty successful response records the total page count, advances pageNumber
 * and hands the rows to the adapter, while an empty one reveals the empty view. onPaginate asks
 * for further pages until pageNumber passes totalPage, and onRatingUpdated clears the list and
 * reloads from page 1.
 */
package com.mivavik.shodetailpage.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.solvofen.databinding.FragmentRatingCommentsBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.rating.FriendsRatingAdapter
import com.mivavik.rating.RatingViewModel
import com.mivavik.rating.RatingViewModelFactory
import com.mivavik.shodetailpage.model.DetailsResponse
import java.util.ArrayList

class RatingCommentsFragment : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {
    companion object {
        const val MASTER_ID = "masterid"
        const val ID = "pid"

        /**
         * The id is stored under MASTER_ID, which onCreateView reads back into masterId.
         */
        @JvmStatic
        fun newInstance(id: String) =
            RatingCommentsFragment().apply {
                arguments = Bundle().apply {
                    putString(MASTER_ID, id)
                }
            }
    }

    private lateinit var fragmentRatingComments: FragmentRatingCommentsBinding
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var ratingCommentsAdapter: FriendsRatingAdapter
    private lateinit var ratingViewModel: RatingViewModel
    private var masterId: String? = null
    private var pid: String? = null
    /**
     * totalPage stays 0 until the first non-empty response, so onPaginate sends no request before
     * then.
     */
    private var totalPage = 0
    /**
     * This holds the next page to request, not the page last shown.
     */
    private var pageNumber = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentRatingComments = DataBindingUtil.inflate(
            inflater, R.layout.fragment_rating_comments, container, false
        )
        masterId = arguments?.getString(MASTER_ID).toString()
        pid = arguments?.getString(MASTER_ID).toString()
        return fragmentRatingComments.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsViewModelFactory = DetailsViewModelFactory()
        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory).get(DetailsViewModel::class.java)
        ratingViewModel = ViewModelProvider(this,RatingViewModelFactory()).get(RatingViewModel::class.java)
        fragmentRatingComments.rvCommentsList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter starts with an empty list, and the non-null assertion throws if the fragment
        // has no context at this point.
        ratingCommentsAdapter = context?.let { FriendsRatingAdapter(it, ArrayList(), ratingViewModel,this,false) }!!
        fragmentRatingComments.rvCommentsList.adapter = ratingCommentsAdapter
        // The first load passes true with page 1, while onPaginate passes false with the current
        // pageNumber.
        masterId?.let { ratingViewModel.hitUserRatingComments(it, 10, "", true, 1) }
        // The observers are registered after the request and are bound to viewLifecycleOwner, so
        // they stop once the view is destroyed.
        initLoadingObserver()
        commentsResponseHanlder()
    }

    // Detach and re-attach so the views are recreated with the new theme
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    private fun commentsResponseHanlder() {
        ratingViewModel.getUserRatingComments().observe(viewLifecycleOwner) { resource ->
            if (resource != null && resource.errorResponse?.code() == 200) {
                ratingCommentsResponse(resource)
            } else if (resource.status == Resource.ErrorStatus.ERROR && resource.errorResponse?.code() != 401) {
                Log.e("CommntsFailed","CommntsFailedERROR")
                context.snackBarBuilder("failed", resource.errorResponse?.message())
            } else {
                Log.e("CommntsFailed","CommntsFailed")
                // The message is shown only when an activity is attached and the network is
                // connected.
                if (mActivity != null && Utils.isNetConnected(mActivity!!)) {
                    resource.message?.let { context.snackBarBuilder("failed", it) }
                }
            }
        }
    }
    private fun ratingCommentsResponse(it: Resource<DetailsResponse>) {
        // A body error flag of false means success; true or a missing body shows the body's
        // message instead.
        if (it.errorResponse?.body()?.error == false) {
            Log.e("errorResponse","errorResponsess")
            if (it.errorResponse?.body()?.response?.resData?.isNullOrEmpty() == false) {
                Log.e("errorResponse","errorResponse")
                totalPage = it.data?.response?.totalPages!!
                // The page counter moves to the next page after each load. With totalPage 3 it goes
                // 1→2→3→4, and 4 stops further pagination.
                pageNumber++
                ratingCommentsAdapter.updateApiData(it.errorResponse?.body()?.response?.resData!!, it.errorResponse?.body()?.response?.total!!)
            } else {
                setEmptyFriendsView()
            }
        } else {
            context.snackBarBuilder("failed", it.errorResponse?.body()?.message)
        }
    }
    private fun initLoadingObserver() {
        ratingViewModel.getLoadingStatus().observe(viewLifecycleOwner) {
            if (it == true) startPromoShimmer()
            else stopPromoShimmer()
        }
    }

    /**
     * No line in this class hides the empty view again, including onRatingUpdated.
     */
    private fun setEmptyFriendsView() {
        fragmentRatingComments.emptyView.visibility = View.VISIBLE

    }

    /**
     * While loading, the list is hidden so that only the shimmer shows.
     */
    private fun startPromoShimmer() {
        fragmentRatingComments.rvCommentsList.visibility = View.GONE
        fragmentRatingComments.shimmerComments.visibility = View.VISIBLE
        fragmentRatingComments.shimmerComments.startShimmer()
    }

    /**
     * Called when the loading status is anything but true, including null.
     */
    private fun stopPromoShimmer() {
        fragmentRatingComments.rvCommentsList.visibility = View.VISIBLE
        fragmentRatingComments.shimmerComments.visibility = View.GONE
        fragmentRatingComments.shimmerComments.stopShimmer()
    }

    override fun onPaginate() {
        if(pageNumber<=totalPage) {
            // A flag on the adapter's companion is set before each page request. For example, with
            // totalPage 3 and pageNumber 4, no request is made and the flag is not set.
            FriendsRatingAdapter.isLoadingAdded = true
            masterId?.let {ratingViewModel.hitUserRatingComments(it, 10, "", false, pageNumber)}
        }
    }

    override fun onRatingUpdated() {
        super.onRatingUpdated()
        ratingCommentsAdapter.clearData()
        // This resets the counter before the refetch, and the first response moves it back to 2.
        pageNumber = 1
        masterId?.let { ratingViewModel.hitUserRatingComments(it, 10, "", true, 1) }
    }

    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }
}

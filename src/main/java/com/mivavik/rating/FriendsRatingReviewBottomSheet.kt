/*
 * Lists, one page at a time, the ratings and reviews the user's friends gave a title.
 * onViewCreated fills the header from the arguments, builds the list and its adapter, observes the
 * view model's friends-comments LiveData, and then asks for page 1. The adapter gets this sheet as
 * its OnScrollPagination, so onPaginate asks for the next page. pageNumber is the page to ask for
 * next; it goes up only when a page comes back with rows. Each 200 answer either replaces the list
 * (page 1) or is appended to it.
 */
package com.mivavik.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnScrollPagination

/**
 * The ratings and reviews the user's friends gave a title, ten a page, under the title and its
 * audience rating.
 */
class FriendsRatingReviewBottomSheet : BottomSheetDialogFragment(), OnScrollPagination {

    companion object {
        const val MASTER_DETAIL_ID = "masterid"
        const val SHO_TYPE = "shotype"
        const val MOVIE_NAME = "name"
        const val TITLE_IMAGE = "titleImage"
        const val AUDIENCE_RATING = "audienceRating"

        fun newInstance(
            id: String?,
            shoType: String,
            movieName: String,
            titleImage: String,
            audienceRating: String
        ): FriendsRatingReviewBottomSheet? {
            return FriendsRatingReviewBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(MASTER_DETAIL_ID, id)
                    putString(SHO_TYPE, shoType)
                    putString(MOVIE_NAME, movieName)
                    putString(TITLE_IMAGE, titleImage)
                    putString(AUDIENCE_RATING, audienceRating)
                }
            }
        }
    }

    /**
     * Scoped to this sheet, so it keeps its last LiveData value while the sheet is recreated.
     */
    private lateinit var viewModel: RatingViewModel
    private lateinit var friendsRatingAdapter: FriendsRatingAdapter
    private var masterId: String? = null
    /**
     * Starts at 1 for each new sheet instance, so a recreated sheet starts again at page 1.
     */
    private var pageNumber = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
        // Without an id, requestPage sends nothing and the list stays empty.
        masterId = arguments?.getString(MASTER_DETAIL_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_friends_rating_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_rating_movie_name)?.text = arguments?.getString(MOVIE_NAME)
        view.findViewById<TextView>(R.id.tv_friends_audience_rating)?.text = arguments?.getString(AUDIENCE_RATING)
        viewModel = ViewModelProvider(this, RatingViewModelFactory())[RatingViewModel::class.java]
        val ratingList = view.findViewById<RecyclerView>(R.id.rv_friends_rating)!!
        ratingList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter starts empty; rows come only through the observer below.
        friendsRatingAdapter = FriendsRatingAdapter(requireContext(), ArrayList(), viewModel, this, false)
        ratingList.adapter = friendsRatingAdapter
        val emptyView = view.findViewById<TextView>(R.id.tv_friends_rating_empty)!!

        // The value already held before this view subscribed, such as the last page of an earlier
        // view of a retained view model.
        val staleResult = viewModel.getFriendsListCommentsResponse().value
        viewModel.getFriendsListCommentsResponse().observe(viewLifecycleOwner) {
            // observe replays the held value at once. Skipping that exact object stops an old page
            // from being shown again before the new page 1 arrives.
            if (staleResult != null && it === staleResult) return@observe
            if (it?.errorResponse?.code() == 200) {
                val response = it.data?.response
                val ratings = response?.resData.orEmpty()
                // Page 1 replaces whatever the adapter held. Later pages are appended.
                if (pageNumber == 1) friendsRatingAdapter.clearData()
                // The empty text shows only for an empty first page; an empty later page hides it
                // and the rows already shown stay.
                emptyView.visibility = if (pageNumber == 1 && ratings.isEmpty()) View.VISIBLE else View.GONE
                if (ratings.isNotEmpty()) {
                    // Advanced only on a non-empty page, so after an empty answer the next
                    // onPaginate asks for the same page again.
                    pageNumber++
                    friendsRatingAdapter.updateApiData(ratings, response?.total ?: 0)
                }
            }
        }
        // The first request shows the loading indicator; later pages, asked for by onPaginate, do
        // not.
        requestPage(true)
    }

    private fun requestPage(loadingRequired: Boolean) {
        if (Utils.isNetConnected(requireContext())) {
            // Ten rows a page for pageNumber. Nothing is sent while masterId is null.
            masterId?.let { viewModel.hitFriendsRatingsCommentsResponse(it, 10, "", loadingRequired, pageNumber) }
        } else {
            // Offline, no request is made and pageNumber is left as it is.
            snackBarBuilder(context, "failure", resources.getString(R.string.msg_no_internet))
        }
    }

    override fun onPaginate() {
        requestPage(false)
    }
}

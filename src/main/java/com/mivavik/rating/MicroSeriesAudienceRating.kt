/*
 * Shows the audience rating breakdown for one title and a paged list of user rating comments.
 * newInstance puts the title id, name and image into the arguments, and onCreateView reads them
 * back. onViewCreated builds the view model and adapter, requests the rating summary and the first
 * comment page if the device is online, then registers observers. These observers fill the star
 * bars, the overall rating and the review count, and hand each comment page to the adapter.
 * pageNumber and totalPage are shared by ratingCommentsResponse, onPaginate and onRatingUpdated to
 * decide which page to fetch next.
 */
package com.mivavik.rating

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.solvofen.databinding.LayoutMicroAllPercentageBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.customview.SimpleCustomSnackbar

/**
 * Passes itself to the adapter twice, as the pagination callback (onPaginate) and as the item
 * action listener (onItemClicked, onItemEditComment).
 */
class MicroSeriesAudienceRating : BaseFragment(), OnScrollPagination,
    OnClickActionAdapterItem {

    private lateinit var addRatingBinding: LayoutMicroAllPercentageBinding
    private var masterId: String? = null
    private var titleName: String? = null
    private var titleImage: String? = null
    private lateinit var viewModel: RatingViewModel
    private lateinit var viewModelFactory: RatingViewModelFactory
    private lateinit var ratingCommentsAdapter: com.mivavik.rating.FriendsRatingAdapter
    private var pageNumber = 1
    /**
     * Stays 0 until the first comment page arrives, so onPaginate requests nothing before then (1
     * <= 0 is false).
     */
    private var totalPage = 0
    /**
     * Starts as an empty sheet so the isVisible check in userEditComment works before any edit. It
     * is replaced by a MicroSeriesRatingBottomSheet on the first edit.
     */
    private var addRatingBottomSheet: BottomSheetDialogFragment =
        BottomSheetDialogFragment()

    /**
     * Overwritten in onViewCreated with the real orientation. onConfigurationChanged compares
     * against it to tell orientation changes from night mode changes.
     */
    private var defaultOrientationConfiguration = 1


    companion object {
        const val MOVIE_NAME = "name"
        const val TITLE_IMAGE = "titleImage"
        const val SHO_TYPE = "shotype"
        const val MASTER_DETAIL_ID = "masterid"

        /**
         * The bundle keys used here must match the ones read back in onCreateView.
         */
        fun newInstance(
            id: String?,
            movieName: String,
            titleImage: String
        ): MicroSeriesAudienceRating =
            MicroSeriesAudienceRating().apply {
                arguments = Bundle().apply {
                    putString(MASTER_DETAIL_ID, id)
                    putString(MOVIE_NAME, movieName)
                    putString(TITLE_IMAGE, titleImage)
                }
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        addRatingBinding =
            LayoutMicroAllPercentageBinding.inflate(inflater, container, false)

        masterId = arguments?.getString(MASTER_DETAIL_ID)
        // If an argument is absent, toString() on null gives the text "null", so titleName and
        // titleImage are never null after this.
        titleName = arguments?.getString(MOVIE_NAME).toString()
        titleImage = arguments?.getString(TITLE_IMAGE).toString()
        return addRatingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paints the view that holds this fragment's root transparent.
        val view = view.parent as View
        view.setBackgroundColor(resources.getColor(android.R.color.transparent))

        defaultOrientationConfiguration = resources.configuration.orientation

        viewModelFactory = RatingViewModelFactory()

        // Scoped to this fragment, so both requests and all observers share one RatingViewModel.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(RatingViewModel::class.java)

        addRatingBinding.rvCommentsList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The !! throws if the fragment has no context. The adapter starts empty and is filled
        // through updateApiData.
        ratingCommentsAdapter = context?.let {
            com.mivavik.rating.FriendsRatingAdapter(
                it,
                ArrayList(),
                viewModel,
                this,
                true,
                this
            )
        }!!
        addRatingBinding.rvCommentsList.adapter = ratingCommentsAdapter

        // Nothing is requested if masterId is null. The comments call uses the same arguments for
        // page 1 as onRatingUpdated.
        if (Utils.isNetConnected(requireContext())) {
            masterId?.let {
                viewModel.hitAudienceRating(it)
                viewModel.hitUserRatingComments(it, 10, "", true, 1)
            }
        } else {
            snackBarBuilder(context, "failure", resources.getString(R.string.msg_no_internet))
        }

        // Makes the rating bar display-only, so the user cannot change the shown average.
        addRatingBinding.rating.setIsIndicator(true)
        addRatingBinding.ivBackPress.setOnClickListener {
            activity?.onBackPressed()
        }

        // Observers are registered after the requests start. The view model's observable values
        // deliver their latest result on observe, so an early response is still shown.
        initObserver()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val config = newConfig.orientation
        val mode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // A change to landscape or portrait only records the new orientation. Any other change
        // with a defined night mode detaches and reattaches the fragment to rebuild its view with
        // the current theme. If orientation and night mode change together, only the orientation
        // branch runs.
        if (defaultOrientationConfiguration != config && (config == Configuration.ORIENTATION_LANDSCAPE || config == Configuration.ORIENTATION_PORTRAIT)) {
            defaultOrientationConfiguration = config
        } else if (mode == Configuration.UI_MODE_NIGHT_NO || mode == Configuration.UI_MODE_NIGHT_YES) {
            parentFragmentManager.beginTransaction().detach(this)
                .commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Removes whatever fragment sits in frame_layout and adds a fresh instance with the same title
     * data, pushed on the back stack under the class's simple name.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val fragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        fragment?.let {
            parentFragmentManager.beginTransaction().remove(it)
                .setCustomAnimations(0, 0).commitAllowingStateLoss()
        }
        // A null name or image becomes an empty string, as newInstance needs non-null values.
        val reviewAll = newInstance(masterId, titleName ?: "", titleImage ?: "")
        parentFragmentManager.beginTransaction()
            .add(R.id.frame_layout, reviewAll)
            .addToBackStack(reviewAll.javaClass.simpleName)
            .setCustomAnimations(0, 0)
            .commitAllowingStateLoss()
    }

    private fun initObserver() {
        // While loading, the list is hidden and the shimmer placeholder runs.
        viewModel.getLoadingStatus().observe(viewLifecycleOwner) {
            if (it == true) startPromoShimmer() else stopPromoShimmer()
        }
        viewModel.getAudienceRatingResponse().observe(viewLifecycleOwner) {
            Log.e("ittttt", "$it")
            // Success requires HTTP 200 and a body whose error flag is false.
            if (it?.errorResponse?.code() == 200 && it.errorResponse?.body()?.error == false) {
                // Index 0 is one star and index 4 is five stars. The list needs at least five
                // entries, or indexing throws.
                it.errorResponse?.body()?.response?.ratingPercentage!!.let { percentage ->
                    addRatingBinding.progressFiveStart.progress =
                        percentage[4].percentage
                    addRatingBinding.tvFiveStarRating.text =
                        "${percentage[4].rating}"
                    addRatingBinding.progressFourStar.progress =
                        percentage[3].percentage
                    addRatingBinding.tvFourStarRating.text =
                        "${percentage[3].rating}"
                    addRatingBinding.progressThreeStar.progress =
                        percentage[2].percentage
                    addRatingBinding.tvThreeStar.text =
                        "${percentage[2].rating}"
                    addRatingBinding.progressTwoStar.progress =
                        percentage[1].percentage
                    addRatingBinding.tvTwoStarRating.text =
                        "${percentage[1].rating}"
                    addRatingBinding.progressOneStar.progress =
                        percentage[0].percentage
                    addRatingBinding.tvOneStar.text =
                        "${percentage[0].rating}"
                }
                // The !! throws if the summary has no sumRating.
                addRatingBinding.rating.rating = it.errorResponse?.body()?.response?.shoRating?.sumRating?.toFloat()!!

                // A count of 3 shows "3 " plus overall_reviews. A count of 1 or 0 uses
                // overall_review. A null count prints "null" followed by overall_review.
                addRatingBinding.tvTotalAudienceRating.text =
                    "${it.errorResponse?.body()?.response?.shoRating?.count} ${
                        it.errorResponse?.body()?.response?.shoRating?.count?.let { count ->
                            if (count >1) {
                                getString(R.string.overall_reviews)
                            } else {
                                getString(R.string.overall_review)
                            }
                        } ?: getString(R.string.overall_review)
                    }"
            } else if (it?.errorResponse?.code() == 200) {
                // HTTP 200 but an error flag that is not false shows the server's message.
                snackbar(it.errorResponse?.body()?.message!!, R.drawable.ic_order_failed)
            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                snackbar(it.errorResponse?.message()!!, R.drawable.ic_order_failed)
            } else {
                // Otherwise the Resource's own message is shown, if it has one.
                it?.message?.let { message ->
                    snackbar(message, R.drawable.ic_order_failed)
                }
            }
        }

        // Any HTTP 200 goes to ratingCommentsResponse, which checks the body's error flag itself.
        // Other failures show a message, except that 401 and unclassified results are only
        // reported while online.
        viewModel.getUserRatingComments().observe(viewLifecycleOwner) {
            if (it?.errorResponse?.code() == 200) {
                ratingCommentsResponse(it)
            } else if (it?.status == Resource.ErrorStatus.ERROR && it.errorResponse?.code() != 401) {
                Log.e("CommntsFailed", "CommntsFailedERROR")
                snackBarBuilder(context ,"failed", it.errorResponse?.message())
            } else {
                Log.e("CommntsFailed", "CommntsFailed")
                if (Utils.isNetConnected(requireActivity())) {
                    it.message?.let { message ->
                        snackBarBuilder(context ,"failed", message)
                    }
                }
            }
        }
    }

    /**
     * Handles both the first page and later pages, and tells them apart by pageNumber.
     */
    private fun ratingCommentsResponse(it: Resource<DetailsResponse>) {
        if (it.errorResponse?.body()?.error == false) {
            val resData = it.errorResponse?.body()?.response?.resData
            val userId = DatabaseHelper().getCurrentUserDetails()
            Log.e("UserID", "${userId?.userId}")
            if (!resData.isNullOrEmpty()) {
                // On the first page, move the current user's own rating to the top
                if (pageNumber == 1 && userId?.userId != null) {
                    // The list must be mutable. For example, the user's entry at index 3 moves to
                    // index 0 and entries 0 to 2 shift down by one.
                    val userIdIndex = resData.indexOfFirst { it.userID == userId.userId }
                    if (userIdIndex != -1) {
                        val item = resData.removeAt(userIdIndex)
                        resData.add(0, item)
                    }
                }
                // pageNumber holds the next page to request. With totalPage 3, the responses for
                // pages 1, 2 and 3 move it to 2, 3 and then 4, so no page is requested after the
                // last one.
                totalPage = it.data?.response?.totalPages!!
                // Reads totalPages from data rather than from errorResponse, unlike the other
                // fields.
                if (pageNumber <= totalPage) {
                    pageNumber++
                }
                // The !! throws if the response has no total.
                ratingCommentsAdapter.updateApiData(resData, it.errorResponse?.body()?.response?.total!!)
            } else {
                // An empty page, first or later, shows the empty view and leaves pageNumber
                // unchanged.
                setEmptyFriendsView()
            }
        } else {
            snackBarBuilder(context, "failed",it.errorResponse?.body()?.message)
        }
    }

    private fun setEmptyFriendsView() {
        addRatingBinding.emptyView.visibility = View.VISIBLE
    }

    private fun startPromoShimmer() {
        addRatingBinding.rvCommentsList.visibility = View.GONE
        addRatingBinding.shimmerComments.visibility = View.VISIBLE
        addRatingBinding.shimmerComments.startShimmer()
    }

    private fun stopPromoShimmer() {
        addRatingBinding.rvCommentsList.visibility = View.VISIBLE
        addRatingBinding.shimmerComments.visibility = View.GONE
        addRatingBinding.shimmerComments.stopShimmer()
    }

    /**
     * SimpleCustomSnackbar.make can return null, so show is called through a safe call.
     */
    private fun snackbar(message: String, resIcon: Int) {
        val snackbar = SimpleCustomSnackbar.make(
            addRatingBinding.root,
            message,
            BaseTransientBottomBar.LENGTH_SHORT,
            null,
            resIcon,
            null,
            ContextCompat.getColor(requireContext(), R.color.black_1)
        )
        snackbar?.show()
    }

    /**
     * Fetches the next page only while pageNumber is at most totalPage. With totalPage 3, once
     * page 3 has arrived pageNumber is 4 and scrolling requests nothing more. The flag set on
     * FriendsRatingAdapter's companion is shared by all adapter instances.
     */
    override fun onPaginate() {
        if (pageNumber <= totalPage) {
            FriendsRatingAdapter.isLoadingAdded = true
            masterId?.let {
                viewModel.hitUserRatingComments(it, 10, "", false, pageNumber)
            }
        }
    }

    /**
     * Reloads only the comments from page 1. The rating breakdown is not requested again, and
     * totalPage keeps its old value until the new response arrives.
     */
    override fun onRatingUpdated() {
        super.onRatingUpdated()
        ratingCommentsAdapter.clearData()
        pageNumber = 1
        masterId?.let {
            viewModel.hitUserRatingComments(it, 10, "", true , 1)
        }
    }

    /**
     * Forwards to onClickActionReplaceFragment. Nothing happens if it is not set.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }
    private fun userEditComment(data: Data) {
        // The visibility check keeps repeated taps from opening a second sheet. The sheet is
        // prefilled with the comment's rating points, feedback and type, and shown on the
        // activity's fragment manager with tag "rating".
        if (!addRatingBottomSheet.isVisible) {
            addRatingBottomSheet = MicroSeriesRatingBottomSheet.newInstance(masterId, data.shoType.toString(), titleName ?: "", Utils().imageURL(data, VideoCardType.VIDEOSERIES), data.ratingPoints.toString(), data.feedBack)!!
            activity?.supportFragmentManager?.let { addRatingBottomSheet.show(it, "rating") }
        }
    }

    /**
     * Called by the adapter when the user chooses to edit a comment.
     */
    override fun onItemEditComment(data: Data) {
       super.onItemEditComment(data)
       userEditComment(data)
    }

}

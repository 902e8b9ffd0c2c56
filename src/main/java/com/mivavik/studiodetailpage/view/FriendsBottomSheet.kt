/*
 * Shows a studio's followers in a full-height bottom sheet and loads further pages on demand.
 * newInstance packs the first page and paging state into arguments, and onCreate reads them back.
 * onViewCreated then builds the view model before the adapter, which receives it together with
 * this sheet as its OnScrollPagination. onPaginate asks the view model for the page in pagenumber,
 * and the observer stores the next page number, page count and total, then hands the new rows to
 * the adapter. pagenumber and lastPageNumber are shared between the observer and onPaginate.
 */
package com.mivavik.studiodetailpage.view

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.LayoutFriendsbottomsheetBinding
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import com.mivavik.studiodetailpage.view.adapter.FollowersAdapter

class FriendsBottomSheet : BottomSheetDialogFragment(), OnScrollPagination {
    private lateinit var friendsbottomsheet: LayoutFriendsbottomsheetBinding
    private var followersresponse: ArrayList<Data>? = null
    private lateinit var followersAdapter: FollowersAdapter
    /**
     * Next page to request; null stops paging.
     */
    private var pagenumber: Int? = 1
    private var studioId: String? = null
    private var defaultOrientationConfiguration: Int = 1
    private lateinit var viewModelFactory: StudioDetailViewModelFactory
    private lateinit var viewModel: StudioDetailViewModel
    /**
     * Highest page number that may be requested, taken from totalPages.
     */
    private var lastPageNumber: Int = 0
    private var itemTotalSize: Int = 0
    companion object {
        const val FOLLOWERSRESPONSE = "followersresponse"
        const val PAGENUMBER = "pagenumber"
        const val STUDIOID = "studioid"
        const val SCREENORIENTATION = "orientation"
        const val LASTPAGENUMBER = "lastPageNumber"
        const val ITEMTOTALSIZE = "itemTotalSize"

        fun newInstance(
            followersresponse: ArrayList<Data>?,
            pageNumber: Int?,
            studioId: String?,
            screenOrientation: Boolean,
            lastPageNumber: Int, itemTotalSize: Int,
        ): FriendsBottomSheet {
            val args = Bundle()
            val bottomsheetfriendsDuration = FriendsBottomSheet()
            args.putSerializable(FOLLOWERSRESPONSE, followersresponse)
            // A null page number leaves the key out, and onCreate then reads 0.
            pageNumber?.let { args.putInt(PAGENUMBER, it) }
            args.putString(STUDIOID, studioId)
            args.putBoolean(SCREENORIENTATION, screenOrientation)
            args.putInt(LASTPAGENUMBER, lastPageNumber)
            args.putInt(ITEMTOTALSIZE, itemTotalSize)
            bottomsheetfriendsDuration.arguments = args
            return bottomsheetfriendsDuration
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.followerStyle)
        // The cast is unchecked; a missing list reads as null, and then no adapter is built.
        followersresponse = arguments?.getSerializable(FOLLOWERSRESPONSE) as ArrayList<Data>?
        pagenumber = arguments?.getInt(PAGENUMBER)
        studioId = arguments?.getString(STUDIOID)
        // The ?: 1 fallbacks apply only when arguments is null; Bundle.getInt returns 0 for a
        // missing key.
        lastPageNumber = arguments?.getInt(LASTPAGENUMBER) ?: 1
        itemTotalSize = arguments?.getInt(ITEMTOTALSIZE) ?: 1

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        defaultOrientationConfiguration = resources.configuration.orientation
        friendsbottomsheet = LayoutFriendsbottomsheetBinding.inflate(inflater, container, false)
        return friendsbottomsheet.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sizing and expanding run in the show listener each time the dialog is shown, since the
        // sheet container is looked up from the shown dialog.
        dialog!!.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val setupRatio = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(setupRatio!!)
            val layoutParams = setupRatio.layoutParams
            val windowHeight = getWindowHeight(activity)
            if (layoutParams != null) {
                // The container is stretched to the full window height and expanded, so the sheet
                // opens at full height rather than at its peek height.
                layoutParams.height = windowHeight
            }
            setupRatio.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        viewModelFactory = StudioDetailViewModelFactory()
        // The view model must exist before setFollowersAdapter, which passes it to the adapter.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[StudioDetailViewModel::class.java]
        friendsbottomsheet.rvFollowerslist.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        setFollowersAdapter()
        initFollowersObserver()

    }

    private fun setFollowersAdapter() {
        // followersAdapter is lateinit and is built only when both the activity and the initial
        // list are present.
        activity?.let { activity ->
            followersresponse?.let { followers ->
                followersAdapter =
                    FollowersAdapter(
                        activity,
                        ArrayList<Data?>(followers),
                        itemTotalSize,
                        viewModel,
                        this
                    )
                friendsbottomsheet.rvFollowerslist.adapter = followersAdapter
            }

        }

    }

    private fun initFollowersObserver() {
        viewModel.getstudioFollowersListApiResponse().observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // Rows are used only when errorResponse exists and its code is 200; any other
                // response is ignored.
                if (response.errorResponse != null && response.errorResponse?.code() == 200) {
                    val responseData = response.data?.response
                    // Paging state is updated before the empty check, so an empty page still
                    // advances pagenumber but leaves the adapter as it is.
                    lastPageNumber = response.data?.response?.totalPages ?: 0
                    pagenumber = response.data?.response?.next
                    // A null resData does not count as empty: it reaches the else branch and
                    // passes null with total 0 to the adapter.
                    if (responseData?.resData != null && responseData.resData.isEmpty()) {
                        return@observe
                    } else {
                        followersresponse = responseData?.resData
                        itemTotalSize = responseData?.total ?: 0
                        followersAdapter.updateApiData(followersresponse, itemTotalSize)
                    }
                }
            }

        }
    }

    /**
     * load more based on pagination
     */
    override fun onPaginate() {
        pagenumber?.let {
            // Pages are requested while pagenumber is at most lastPageNumber. With 3 total pages,
            // next 3 loads and next 4 stops; a null next stops paging too.
            if (lastPageNumber >= it) {
                context?.let { context ->
                    if (::viewModel.isInitialized && Utils.isNetConnected(context)) {
                        // Nothing is requested when studioId is null.
                        studioId?.let {
                            viewModel.hitStudioFollowersList(
                                it,
                                pagenumber,
                                true
                            )
                        }
                    } else {
                        snackBarBuilder(
                            context,
                            "failure",
                            resources.getString(R.string.msg_no_internet)
                        )
                    }
                }
            }
        }
    }

    private fun getWindowHeight(activity: Activity?): Int {
        val displayMetrics = DisplayMetrics()
        // When the fragment has no activity, the metrics stay unset and the height is 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }
}

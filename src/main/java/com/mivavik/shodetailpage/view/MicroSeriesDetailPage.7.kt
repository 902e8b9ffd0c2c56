package com.mivavik.shodetailpage.view

import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.model.Data
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.fragments.FeelersFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.model.LiveDetailsResponse
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.watchlist.model.WatchListResponse

@UnstableApi
class MicroSeriesDetailPage :
    DownloadHandlerFragment(),
    View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener,
    Player.Listener,
    MicroPromoPlayerListener,
    DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {

    private var progressLoading: ProgressDialogDarkBackground? = null

    private lateinit var detailsViewModel: DetailsViewModel

    var shoDetailData: Data? = null

    private var showhide: Any? = null

    private var shoTitleName = ""
    private var videoId: String = ""
    private var shoType: String = ""

    // Feeler
    private lateinit var feelersFragment: FeelersFragment

    /**
     * Null emissions are skipped, so the handlers only receive actual results.
     */
    private fun watchLaterObserver() {
        detailsViewModel.apiResponseAddWatchLater.observe(viewLifecycleOwner) {
            if (it != null) {
                getApiResponseAddWatchLater(it)
            }
        }
        detailsViewModel.apiResponseRemoveWatchLater.observe(viewLifecycleOwner) {

            if (it != null) {
                getApiResponseRemoveWatchLater(it)
            }

        }
    }

    /**
     * A 200 code is checked before the status, so a successful response is handled whatever its
     * status says. A 406 leaves the page through videoNotAvailable. A null resource, or any other
     * status, changes nothing.
     */
    private fun getShoDetailsResponse(it: Resource<DetailsResponse>?) {
        if (it?.errorResponse?.code() == 200) {
            stopDetailsHeaderShimmer()
            detailPageBaseView.errorView.root.visibility = View.GONE
            onCheckMaturityRestriction(it)

        } else if (it?.errorResponse?.code() == 406) {
            videoNotAvailable(false)
        } else {
            if (it?.status == Resource.ErrorStatus.LOADING) {
                startDetailsHeaderShimmer()
            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                errorLoading(false)
            } else if (it?.status == Resource.ErrorStatus.FAILURE) {
                stopDetailsHeaderShimmer()
                Log.e("onconnect", "onfailure")
                Log.e("onconnect", it.toString())
                Utils().handlingInternetConnection(
                    requireActivity(),
                    it,
                    onClickActionReplaceFragment!!
                )
            }
        }
    }

    /**
     * Age-restricted content only swaps the detail layout for the restriction notice.
     * shoDetailData, videoId and the rating request are left as they were.
     */
    private fun onCheckMaturityRestriction(it: Resource<DetailsResponse>) {
        if (it.data?.response?.isAgeRestrictedContent != null && it.data?.response?.isAgeRestrictedContent == true) {
            detailPageBaseView.maturityRestriction.visibility = View.VISIBLE
            detailPageBaseView.detailLayout.visibility = View.GONE
        } else {
            detailPageBaseView.detailLayout.visibility = View.VISIBLE
            detailPageBaseView.maturityRestriction.visibility = View.GONE
            Logger().logInfo("ivProfileImage3 " + DetailPageBaseView.detailViewSlug + " " + it.data?.response?.resShoDetails?.slug)
            shoDetailData = it.data?.response?.resShoDetails
            // If pid or shoType is null, toString() stores the text "null", not an empty string.
            videoId = shoDetailData?.pid.toString()
            shoType = shoDetailData?.shoType.toString()
            // Only shoType 1 loads the downloaded-state UI.
            if (shoDetailData?.shoType == 1) {
                onDownloadedUiData()
            }
            showhide = shoDetailData?.status
            hideViewsPrivateScreening(shoDetailData?.status)
            // With status 4.0 the message keeps its current drawables; any other status clears
            // them first. A null or empty message leaves privateMessage as it was.
            it.data?.response?.resShoDetails?.inviteMsg.let { inviteMsg ->
                if (inviteMsg != null && shoDetailData?.status != null && inviteMsg != "" && shoDetailData?.status == 4.0) {
                    detailPageBaseView.privateMessage.text =
                        inviteMsg
                    detailPageBaseView.privateMessage.visibility = View.VISIBLE
                } else if (inviteMsg != "" && inviteMsg != null) {
                    detailPageBaseView.privateMessage.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    );
                    detailPageBaseView.privateMessage.text =
                        inviteMsg
                    detailPageBaseView.privateMessage.visibility = View.VISIBLE
                }
            }
            // The feeler screen is refreshed only when it has been created and is still active.
            if (::feelersFragment.isInitialized && feelersFragment.isFragmentActive) {
                feelersFragment.refreshFeelersDetailAfterPayment(shoDetailData!!)
            }
            updateShoDetailsInUiFromResponse(shoDetailData)
            // The overall rating is requested only when the details carry a pid.
            shoDetailData?.pid?.let {
                detailsViewModel.hitOverAllRatingApi(it)
            }
        }
    }

    /**
     * Hides the app bar, the header shimmer and the promo, then shows the error view. Its body
     * text depends on whether live content failed.
     */
    private fun errorLoading(isLive: Boolean) {
        detailPageBaseView.appBarLayout.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.visibility = View.INVISIBLE
        detailPageBaseView.slPromo.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.stopShimmer()
        detailPageBaseView.errorView.root.visibility = View.VISIBLE
        detailPageBaseView.errorView.tvEmptyTitle.text =
            context?.getString(R.string.monitization_not_available)
        detailPageBaseView.errorView.tvEmptyText.text = isErrorTxt(isLive)
    }

    private fun isErrorTxt(live: Boolean) = if (live) {
        getString(R.string.live_not__available_msg)
    } else {
        getString(R.string.sho_not__available_msg)
    }
    // for private content: shows the message, then leaves the page
    private fun videoNotAvailable(isLive: Boolean) {
        progressLoading?.showProgress()
        activity?.let {
            snackBarBuilder(
                it,
                "private",
                isPrivateVideo(it, isLive)
            )
        }

        // After 2000 ms the progress is dismissed and the page closes, so the message stays
        // visible for that long first.
        Handler(Looper.getMainLooper()).postDelayed({
            progressLoading?.dismiss()
            mActivity?.onBackPressed()
        }, 2000)
    }

    private fun isPrivateVideo(it: FragmentActivity, live: Boolean) = it.resources.getString(
        if (live) {
            R.string.sho_live_private
        } else {
            R.string.sho_series_private
        }
    )

    /**
     * Same flow as getShoDetailsResponse, but live details skip the maturity check, the
     * downloaded-state UI and the rating request. A 406 and errors use the live texts.
     */
    private fun getShoLiveDetailsResponse(it: Resource<LiveDetailsResponse>?) {
        if (it?.errorResponse?.code() == 200) {
            stopDetailsHeaderShimmer()
            detailPageBaseView.errorView.root.visibility = View.GONE
            shoDetailData = it.data?.response
            showhide = shoDetailData?.status
            hideViewsPrivateScreening(shoDetailData?.status)
            it.data?.response?.inviteMsg.let { inviteMsg ->
                if (inviteMsg != null && shoDetailData?.status != null && inviteMsg != "" && shoDetailData?.status == 4.0) {
                    detailPageBaseView.privateMessage.text =
                        inviteMsg
                    detailPageBaseView.privateMessage.visibility = View.VISIBLE
                } else if (inviteMsg != "" && inviteMsg != null) {
                    detailPageBaseView.privateMessage.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    );
                    detailPageBaseView.privateMessage.text =
                        inviteMsg
                    detailPageBaseView.privateMessage.visibility = View.VISIBLE
                }
            }
            if (::feelersFragment.isInitialized && feelersFragment.isFragmentActive) {
                feelersFragment.refreshFeelersDetailAfterPayment(shoDetailData!!)
            }
            updateShoDetailsInUiFromResponse(shoDetailData)

        } else if (it?.errorResponse?.code() == 406) {
            videoNotAvailable(true)

        } else {
            if (it?.status == Resource.ErrorStatus.LOADING) {
                startDetailsHeaderShimmer()

            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                errorLoading(true)
            } else if (it?.status == Resource.ErrorStatus.FAILURE) {
                stopDetailsHeaderShimmer()
                Log.e("onconnect", "onfailure")
                Log.e("onconnect", it.toString())
                Utils().handlingInternetConnection(
                    requireActivity(),
                    it,
                    onClickActionReplaceFragment!!
                )
            }
        }
    }

    /**
     * Tag 1 marks the item as in the watch list and tag 0 as not. On error or failure the header
     * goes back to tag 0, the state before the add.
     */
    private fun getApiResponseAddWatchLater(it: Resource<DetailsResponse>?) {
        if (it == null) return
        if (it.errorResponse?.code() == 200) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag = 1
            detailPageBaseView.ivWatchLater.isActivated = true

            shoDetailData?.watchLater = 1
            Utils().sendFlicksDataUpdata(context)
            // The add response also carries the current status, so the private-screening views are
            // refreshed from it.
            showhide = it.data?.response?.resShoDetails?.status
            hideViewsPrivateScreening(it.data?.response?.resShoDetails?.status)
            SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                shoTitleName + (context?.getString(R.string.added_to_watchlist)),
                Snackbar.LENGTH_SHORT,
                icResourceId = R.drawable.ic_order_success,
                bgColorResId = ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()

        } else if (it.status == Resource.ErrorStatus.ERROR) {
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
            Utils.onSuccessErrorCustomSnakbar(
                detailPageBaseView.root,
                requireActivity(),
                it.errorResponse!!
            )

        } else if (it.status == Resource.ErrorStatus.FAILURE) {
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
        }
    }

    /**
     * Mirror of the add handler: success sets tag 0, and error or failure restores tag 1, the
     * state before the remove.
     */
    private fun getApiResponseRemoveWatchLater(it: Resource<WatchListResponse>?) {
        if (it == null) return
        if (it.errorResponse?.code() == 200) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
            Utils().sendFlicksDataUpdata(context)
            shoDetailData?.watchLater = 0

            SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                shoTitleName + (context?.getString(R.string.remove_from_watchlist)),
                Snackbar.LENGTH_SHORT,
                icResourceId = R.drawable.ic_order_success,
                bgColorResId = ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()


        } else if (it.status == Resource.ErrorStatus.ERROR) {
            detailPageBaseView.cvWatchLaterHeader.tag = 1
            detailPageBaseView.ivWatchLater.isActivated = true
            Utils.onSuccessErrorCustomSnakbar(
                detailPageBaseView.root,
                requireActivity(),
                it.errorResponse!!
            )

        } else if (it.status == Resource.ErrorStatus.FAILURE) {
            detailPageBaseView.cvWatchLaterHeader.tag = 1
            detailPageBaseView.ivWatchLater.isActivated = true
        }
    }


}

package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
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
import com.google.android.material.snackbar.BaseTransientBottomBar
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

// This file shows part 8 of 18 of the DetailPageBaseView class. This part holds the
// handlers that react to detail, live detail and watch-later responses, and the
// error, private and maturity screens they switch to.
// Members this part uses, declared elsewhere in the class:
//   private fun hideViewsPrivateScreening(status: Any?)
//   private fun getApiResponseRemoveWatchLater(it: Resource<WatchListResponse>)
//   private fun updateShoDetailsInUiFromResponse(shoDetailData: Data?)
//   private fun startDetailsHeaderShimmer()
//   private fun stopDetailsHeaderShimmer()
//   private fun onDownloadedUiData()
//   companion object (detailPageBaseView, detailViewSlug)
@SuppressLint("ParcelCreator")
@UnstableApi class DetailPageBaseView : DownloadHandlerFragment(),
    View.OnClickListener, AppBarLayout.OnOffsetChangedListener,

    Player.Listener, PromoPlayerListener, DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {

    private lateinit var feelersFragment: FeelersFragment
    private var progressLoading: ProgressDialogDarkBackground? =null

    private var showhide: Any? =null
    private var shoDetailData: Data? = null
    private var videoStartTime =0L
    private var shoTitleName: String = ""
    private var videoId: String = ""
    private var shoType: String = ""

    private lateinit var detailsViewModel: DetailsViewModel


    private fun watchLaterObserver() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. Null
        // emissions are ignored.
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
     * The HTTP code in errorResponse is checked before status, so a 200 or 406 reply is handled
     * whatever its status. Status is consulted only when errorResponse is null or carries another
     * code.
     */
    private fun getShoDetailsResponse(it: Resource<DetailsResponse>) {
        if (it != null && it.errorResponse != null && it.errorResponse!!.code() == 200) {
            stopDetailsHeaderShimmer()
            detailPageBaseView.errorView.root.visibility = View.GONE
            onCheckMaturityRestriction(it)

        }else if (it != null && it.errorResponse != null && it.errorResponse!!.code() == 406) {
          videoNotAvailable(false)

        }
        else if (it.status == Resource.ErrorStatus.LOADING) {
            startDetailsHeaderShimmer()
        } else if (it.status == Resource.ErrorStatus.ERROR) {
            errorLoading(false)
        } else if (it.status == Resource.ErrorStatus.FAILURE) {
            stopDetailsHeaderShimmer()
            Log.e("onconnect", "onfailure")
            Log.e("onconnect", it.toString())
            Utils().handlingInternetConnection(requireActivity(),it,onClickActionReplaceFragment!!)
        }
    }

    private fun onCheckMaturityRestriction(it: Resource<DetailsResponse>) {
        // A null isAgeRestrictedContent counts as not restricted. On a restricted show this
        // returns before shoDetailData is replaced, so the previous show's data stays and no
        // rating request is made.
        if(it.data?.response?.isAgeRestrictedContent != null && it.data?.response?.isAgeRestrictedContent!!) {
            detailPageBaseView.maturityRestriction.visibility=View.VISIBLE
            detailPageBaseView.detailLayout.visibility=View.GONE
            return
        }
        detailPageBaseView.detailLayout.visibility=View.VISIBLE
        detailPageBaseView.maturityRestriction.visibility=View.GONE
        Logger().logInfo("ivProfileImage3 ${Companion.detailViewSlug} ${it.data?.response?.resShoDetails?.slug}")
        shoDetailData = it.data?.response?.resShoDetails
        videoStartTime =System.currentTimeMillis()
        // On a null shoDetailData or pid, toString() yields the text "null", not an empty string.
        videoId= shoDetailData?.pid.toString()
        shoType= shoDetailData?.shoType.toString()

        // Only shoType 1 loads the downloaded-content UI.
        if(shoDetailData != null  && shoDetailData!!.shoType==1){
            onDownloadedUiData()
        }

        // showhide keeps the last status so later code can repeat the private-screening hiding.
        showhide = shoDetailData?.status
        hideViewsPrivateScreening(shoDetailData?.status)


        val inviteMsg = it.data?.response?.resShoDetails?.inviteMsg
        // status is compared as a Double. With status 4.0 the message keeps its compound
        // drawables; any other status clears them before showing the message.
        if (inviteMsg != null && shoDetailData?.status != null && inviteMsg != "" && shoDetailData?.status == 4.0) {
            detailPageBaseView.privateMessage.text = inviteMsg
            detailPageBaseView.privateMessage.visibility = View.VISIBLE
        } else if (inviteMsg != null && inviteMsg != "") {

            detailPageBaseView.privateMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            detailPageBaseView.privateMessage.text = inviteMsg
            detailPageBaseView.privateMessage.visibility = View.VISIBLE
        }
        // this is for feelers
        if (::feelersFragment.isInitialized && feelersFragment.isFragmentActive) {
            feelersFragment.refreshFeelersDetailAfterPayment(shoDetailData!!)
        }

        updateShoDetailsInUiFromResponse(shoDetailData)
        // The overall rating request is sent only when the show has a pid.
        shoDetailData?.pid?.let { detailsViewModel.hitOverAllRatingApi(it) };
    }

    private fun errorLoading(isLive: Boolean){

        // INVISIBLE rather than GONE keeps the header's space, so the error view shows without the
        // layout collapsing.
        detailPageBaseView.appBarLayout.visibility= View.INVISIBLE
        detailPageBaseView.slDetailsHeader.visibility= View.INVISIBLE
        detailPageBaseView.slDetailsHeader.visibility= View.INVISIBLE
        detailPageBaseView.slPromo.visibility= View.INVISIBLE
        detailPageBaseView.slDetailsHeader.stopShimmer()
        detailPageBaseView.errorView.root.visibility = View.VISIBLE
        detailPageBaseView.errorView.tvEmptyTitle.text = context?.getString(R.string.monitization_not_available)
        detailPageBaseView.errorView.tvEmptyText.text = isErrorTxt(isLive)}


    private fun isErrorTxt(live: Boolean): CharSequence? {
        return if (live){
            getString(R.string.live_not__available_msg)
        }else{
            getString(R.string.sho_not__available_msg)
        }

    }
    private fun videoNotAvailable(isLive: Boolean) {
        // The progress dialog and snackbar show first. After 2000 ms on the main thread the dialog
        // is dismissed and the screen goes back.
        progressLoading?.showProgress()
        activity?.let { snackBarBuilder(it,"private",isPrivateVideo(it,isLive)) }
        Handler(Looper.getMainLooper()).postDelayed({
            progressLoading?.dismiss()
            mActivity?.onBackPressed()
        }, 2000)
    }

    private fun isPrivateVideo(it: FragmentActivity, live: Boolean): String? {
        return if (live){
            it.resources.getString(R.string.sho_live_private)
        }else{
            it.resources.getString(R.string.sho_series_private)
        }



    }

    private fun getShoLiveDetailsResponse(it: Resource<LiveDetailsResponse>) {

        // Live details have no downloads, so that section is hidden. Unlike the show path, there
        // is no maturity check and no rating request.
        if (it != null && it.errorResponse != null && it.errorResponse!!.code() == 200) {

            detailPageBaseView.downloadsViewgroup.visibility = View.GONE
            detailPageBaseView.tvShoDownloadsTitle.visibility = View.GONE

            stopDetailsHeaderShimmer()
            detailPageBaseView.errorView.root.visibility = View.GONE

            // The live response body itself is the show data. There is no resShoDetails wrapper.
            shoDetailData = it.data?.response
            showhide = shoDetailData?.status
            hideViewsPrivateScreening(shoDetailData?.status)

            val inviteMsg = it.data?.response?.inviteMsg
            if (inviteMsg != null && shoDetailData?.status != null && inviteMsg != "" && shoDetailData?.status == 4.0) {
                detailPageBaseView.privateMessage.text = inviteMsg
                detailPageBaseView.privateMessage.visibility = View.VISIBLE
            } else if (inviteMsg != null && inviteMsg != "") {
                detailPageBaseView.privateMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                detailPageBaseView.privateMessage.text = inviteMsg
                detailPageBaseView.privateMessage.visibility = View.VISIBLE
            }
            // this is for feelers
            if (::feelersFragment.isInitialized && feelersFragment.isFragmentActive) {
                feelersFragment.refreshFeelersDetailAfterPayment(shoDetailData!!)
            }

            updateShoDetailsInUiFromResponse(shoDetailData)

        }
        else if (it != null && it.errorResponse != null && it.errorResponse!!.code() == 406) {
            videoNotAvailable(true)
        }
        else if (it.status == Resource.ErrorStatus.LOADING) {
            startDetailsHeaderShimmer()
        } else if (it.status == Resource.ErrorStatus.ERROR) {
            errorLoading(true)
        } else if (it.status == Resource.ErrorStatus.FAILURE) {
            stopDetailsHeaderShimmer()
            Log.e("onconnect", "onfailure")
            Log.e("onconnect", it.toString())
            Utils().handlingInternetConnection(requireActivity(),it,onClickActionReplaceFragment!!)
        }

    }



    private fun getApiResponseAddWatchLater(it: Resource<DetailsResponse>?) {
        if (it == null) return
        if (it.errorResponse != null && it.errorResponse!!.code() == 200) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterFooter.isClickable = true
            // Tag 1 on the header card marks the show as in the watch list. The error and failure
            // branches reset it to 0. Header and footer icons are always changed together.
            detailPageBaseView.cvWatchLaterHeader.tag = 1
            detailPageBaseView.ivWatchLater.isActivated = true
            detailPageBaseView.ivWatchLaterFooter.isActivated = true
            // The cached show data is updated so later reads see it as saved without a new details
            // request.
            shoDetailData?.watchLater = 1
            Utils().sendFlicksDataUpdata(context)
            showhide = it.data?.response?.resShoDetails?.status
            hideViewsPrivateScreening(it.data?.response?.resShoDetails?.status)
            val bar = SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                shoTitleName + context?.getString(R.string.added_to_watchlist),
                BaseTransientBottomBar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_success,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )
            bar?.show()
        } else if (it.status == Resource.ErrorStatus.ERROR) {
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
            detailPageBaseView.ivWatchLaterFooter.isActivated = false
            // The error snackbar is built from errorResponse, which this branch expects to be
            // present.
            Utils.onSuccessErrorCustomSnakbar(detailPageBaseView.root,requireActivity(),it.errorResponse!!)
        } else if (it.status == Resource.ErrorStatus.FAILURE) {
            // A failure only resets the icons and tag. No message is shown.
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
            detailPageBaseView.ivWatchLaterFooter.isActivated = false
        }
    }


}

package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.model.Data
import com.mivavik.model.OfflineDownload
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.views.ProgressDialogDarkBackground

@SuppressLint("ParcelCreator")
@UnstableApi
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener,
    PromoPlayerListener, DonationPayment, ScreenRestrictionCallBackListener, Parcelable {
    private lateinit var detailsViewModel: DetailsViewModel
    private var shoDetailData: Data? = null
    private var offlineDownloadData: List<OfflineDownload>? = null
    private var offlineDownloadSeriesData: List<Data>? = null
    private var progressLoading:
            ProgressDialogDarkBackground? = null




    /**
     * set observer for reading data observable data
     */
    private  fun initObserver() {
        // Observers are registered only when the lifecycle is at least STARTED and the view model
        // is assigned. Otherwise nothing is observed.
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // The view model may not be assigned yet
            if (this::detailsViewModel.isInitialized) {
                // Observing with viewLifecycleOwner removes these observers when the view is
                // destroyed.
                detailsViewModel.shoDetailsResponse.observe(viewLifecycleOwner) {
                    getShoDetailsResponse(it)
                }
                detailsViewModel.shoLiveDetailsResponse.observe(viewLifecycleOwner) {
                    getShoLiveDetailsResponse(it)
                }
                watchLaterObserver()
                detailsViewModel.watchedDurationDetails.observe(viewLifecycleOwner) {
                    when {
                        // A null result or any code other than 200 falls back to the monetization
                        // UI.
                        it != null && it.errorResponse?.code() == 200 -> {
                            getWatchedDetails(it)
                        }
                        else -> {
                            setMontizationUiData()
                        }
                    }
                }

                overAllRatingObserver()
                offlineDownloadObserver()
                getOfflineDownloadSeriesResponse()
                downloadableDataObserver()
                stripePaymentDataObserver()
            }

        }
    }
    private fun overAllRatingObserver() {

        detailsViewModel.overAllRatingResponse.observe(viewLifecycleOwner) { it ->
            when {
                // Rating data is applied only on a 200 with non-null data. Any other result is
                // only logged.
                it != null && it.errorResponse?.code() == 200 -> {
                    if (it != null) {
                        if(it.data!=null){
                            setRatingData(it)
                        }

                    }
                }
                else -> {
                    Log.e("RatingApiFailed","RatingApiFailed")
                }
            }
        }

    }

    private fun offlineDownloadObserver() {
        detailsViewModel.offlineDownloadResponse.observe(viewLifecycleOwner) {
            // The loading dialog is dismissed before branching, so it closes on success and on
            // failure alike.
            if (progressLoading != null) {
                progressLoading!!.dismiss()
            }
            when {
                it != null && it.errorResponse?.code() == 200 -> {
                    offlineDownloadData = it.data?.response?.offlineDownload
                    // This holds only for a non-null, non-empty list. A null or empty list takes
                    // the else branch, which dims the title to 0.7 and the icon to 0.3.
                    if (offlineDownloadData != null && (offlineDownloadData == null || offlineDownloadData!!.size != 0)) {
                        detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
                        detailPageBaseView.ivShoDownloads.isEnabled = true
                        detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
                        detailPageBaseView.downloadsViewgroup.isEnabled = true
                        detailPageBaseView.tvShoDownloadsTitle.setAlpha(1f)
                        detailPageBaseView.ivShoDownloads.setAlpha(1f)

                    } else {
                        detailPageBaseView.downloadsProgressViewgroup.setEnabled(false)
                        detailPageBaseView.ivShoDownloads.isEnabled = false
                        detailPageBaseView.downloadsViewgroup.isEnabled = false
                        detailPageBaseView.tvShoDownloadsTitle.alpha = 0.7f
                        detailPageBaseView.ivShoDownloads.setAlpha(0.3f)
                    }
                    // This runs after the enable or disable step, so its result is applied last.
                    hideViewsPrivateScreening(shoDetailData?.status)
                }
                else -> {
                    detailPageBaseView.downloadsProgressViewgroup.setEnabled(false)
                    detailPageBaseView.downloadsViewgroup.isEnabled = false
                    detailPageBaseView.ivShoDownloads.isEnabled = false
                    detailPageBaseView.tvShoDownloadsTitle.alpha = 0.7f
                    detailPageBaseView.ivShoDownloads.setAlpha(0.3f)
                }
            }
        }
    }

    private fun getOfflineDownloadSeriesResponse() {
        detailsViewModel.offlineDownloadSeriesResponse.observe(viewLifecycleOwner) {
            if (it != null && it.errorResponse?.code() == 200) {
                // This is kept in a field so the 500 branch can check it on a later response.
                offlineDownloadSeriesData = it.data?.response?.resData
                onOfflineDownloadSeriesSuccessResponse(offlineDownloadSeriesData)
            } else if (it != null && it.errorResponse?.code() == 403) {
                if (progressLoading != null) {
                    progressLoading!!.dismiss()
                }
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                detailPageBaseView.tvShoDownloadsTitle.text =
                    AppController.getInstance().getString(R.string.download)
                showScreenRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOAD)
            } else if (it != null && it.errorResponse?.code() == 500 && (offlineDownloadSeriesData == null || (offlineDownloadSeriesData as java.util.ArrayList<Data>)[0].signedKey == null)) {
                snackBarBuilder(
                    context, "failure",
                    requireContext().resources.getString(R.string.download_error_message)
                )
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                detailPageBaseView.tvShoDownloadsTitle.text =
                    AppController.getInstance().getString(R.string.download)
                if (progressLoading != null) {
                    progressLoading!!.dismiss()
                }
            }
        }
    }
}

/*
 * After a payment, this fragment reads the current video payment record from the local database
 * and shows a transaction bottom sheet with its stored status. Unless paymentFrom is 1, it also
 * loads show or live details through DetailsViewModel. The first details response with code 200
 * sends a coin payment request, or reloads the details when there is no price. For non-live shows
 * this happens only when isEpisode is false. Later responses check the stored status, and when it
 * is "2" the fragment pops two back-stack entries and opens the live or video player. Bottom sheet
 * callbacks come back here to redirect, go home or retry payment.
 */
package com.mivavik.payment.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.UnstableApi
import com.solvofen.R
import com.solvofen.databinding.ActivityOrderDetailsBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.VideoPaymentDetail
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.livestreaming.LiveStreamingPlayer
import com.mivavik.model.Data
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.players.PlayerBaseView
import com.mivavik.player.players.PromoPlayerBaseView
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.model.LiveDetailsResponse
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.views.ProgressDialogDarkBackground

/**
 * When isDonation is true, checkPaymentStatus stops after popping the back stack and opens no
 * player.
 */
class OrderDetailsBaseView(private var isDonation: Boolean) : BaseFragment(), OrderTransactionBottomSheet.PaymentBottomSheet {
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private var shoDetailData: Data? = null

    /**
     * Starts true and is set to false by the first details response with code 200 that reaches the
     * payment step, so every later response goes to checkPaymentStatus instead of paying again.
     */
    private var isCoinBurnApiRequired = true
    /**
     * Incremented by both details handlers on each response with code 200.
     */
    private var apiCalledCount = 0

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance; it is set in
         * onViewCreated and cleared in both onDestroyView and onDestroy.
         */
        var isFragmentActive = false
    }
    private lateinit var activityOrderBinding: ActivityOrderDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        activityOrderBinding = ActivityOrderDetailsBinding.inflate(inflater, container, false)
        return activityOrderBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFragmentActive = true
        // The view model must exist before initView runs, because initView sends requests and
        // registers observers on it.
        detailsViewModelFactory = DetailsViewModelFactory()
        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
        initView()
    }

    private fun initView() {
        // Other methods read this record again from the database rather than keep this copy.
        val currentVideoDetails = DatabaseHelper().getCurrentVideoPaymentDetails()
        Log.e("currentVideoDetails", currentVideoDetails.toString())
        // When paymentFrom is 1, no details are loaded and no observers are registered, so
        // progressLoading stays uninitialised and the response handlers that dismiss it never run.
        if (currentVideoDetails.paymentFrom != 1) {
            progressLoading = ProgressDialogDarkBackground(requireActivity())
            progressLoading.showProgress()

            // A shoType of 4 is treated as live everywhere in this class and uses the live details
            // endpoint.
            if (currentVideoDetails.shoType == 4) {
                detailsViewModel.hitLiveDetailsApiResponse(currentVideoDetails.slug)
            } else {
                detailsViewModel.hitDetailsApiResponse(currentVideoDetails.slug)
            }
            initPaymentObserver()
        }

        // This fragment is passed as the PaymentBottomSheet listener, so paymentSuccess,
        // paymentTryAgain and paymentFailure are called back on it.
        val transactionBottomSheet = OrderTransactionBottomSheet(mActivity!!, isDonation,false,
            currentVideoDetails.receiptId,currentVideoDetails.paymentFrom,getPaymentStatus(currentVideoDetails),this,false)
        transactionBottomSheet.show(mActivity?.supportFragmentManager!!, "tag")
    }

    /**
     * A null or empty status gives 0, and "2" gives 2; toInt throws NumberFormatException for any
     * non-numeric text.
     */
    private fun getPaymentStatus(currentVideoDetails: VideoPaymentDetail): Int {
        val paymentStatus = currentVideoDetails.paymentStatus
        return if (paymentStatus != null && paymentStatus.length > 0)
            paymentStatus.toInt()
        else
            0
    }

    /**
     * shoDetailData is null until a details response arrives; with null data, both watch methods
     * end in a snackbar instead of a player.
     */
    private fun redirectionOnPaymentSuccess(currentVideoDetails: VideoPaymentDetail) {
        if (currentVideoDetails.paymentFrom != 1) {
            if (currentVideoDetails.shoType == 4) {
                onClickLiveWatch(shoDetailData)
            } else {
                onClickContinueWatch(shoDetailData)
            }
        }
    }

    /**
     * The current shoDetailData is passed along with all four flags false.
     */
    private fun tryagainPayment() {
        onClickActionReplaceFragment?.onItemClicked(
            TransparentPaymentFragment.newInstance(shoDetailData, false, false, false, false)
        )
    }

    private fun initPaymentObserver() {
        // Observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        detailsViewModel.shoDetailsResponse.observe(viewLifecycleOwner) {
            getShoDetailsResponse(it)
        }

        detailsViewModel.shoLiveDetailsResponse.observe(viewLifecycleOwner) {
            getShoLiveDetailsResponse(it)
        }

        // Fires after the coin payment request. The emitted value is not inspected. The details
        // are reloaded, and because isCoinBurnApiRequired is already false, that reload's response
        // goes to checkPaymentStatus.
        detailsViewModel.watchShoSeriesApiResponse.observe(viewLifecycleOwner) {
            if (shoDetailData?.shoType == 4) {
                detailsViewModel.hitLiveDetailsApiResponse(shoDetailData?.slug!!)
            } else {
                detailsViewModel.hitDetailsApiResponse(shoDetailData?.slug!!)
            }
            if (shoDetailData?.prices != null && shoDetailData?.prices?.size != 0) {
                // Deducts the first price from the stored balance; for example, 100 available
                // coins and a coinValue of 30 store 70.0. A null coinValue throws.
                var coinLeft = DatabaseHelper().getUserAvailableCoins().toDouble()
                coinLeft -= shoDetailData!!.prices[0].coinValue!!
                DatabaseHelper().insertUserCoinAfterPayment(coinLeft)
            }
            // The balance update is sent after the local deduction has been stored.
            Utils().sendMoneyBuredApiUpdate(mActivity)
        }
    }


    private fun getShoDetailsResponse(it: Resource<DetailsResponse>?) {
        // Success is detected by HTTP code 200 on errorResponse, not by status; ERROR and FAILURE
        // only dismiss and log, and any other status leaves the progress dialog showing.
        if (it?.errorResponse?.code() == 200) {
            apiCalledCount++
            shoDetailData = it?.data?.response?.resShoDetails
            progressLoading.dismiss()
            // Compared with false, so a null isEpisode is treated like true: only the dialog is
            // dismissed and nothing else happens.
            if (DatabaseHelper().getCurrentVideoPaymentDetails().isEpisode == false) {

                Utils().sendMoneyBuredApiUpdate(mActivity)

                if (isCoinBurnApiRequired) {
                    if (shoDetailData?.prices != null) {
                        if (shoDetailData?.prices?.size == 0) {
                            // An empty price list is handled the same as a null list: the details
                            // are reloaded instead of paying.
                            updateDonationDetails()
                        } else {
                            // Pays with the first price entry only; the constant 1 is passed
                            // unchanged.
                            detailsViewModel.hitPayAvailableCoinToPlayShoSeries(
                                shoDetailData?.prices?.get(0)?.coinValue,
                                shoDetailData?.prices?.get(0)?.currency,
                                1,
                                shoDetailData?.pid,
                                shoDetailData?.prices?.get(0)?.amount,
                                shoDetailData?.shoType,
                                shoDetailData?.studioId
                            )
                        }
                    } else {
                        updateDonationDetails()
                    }
                    // Cleared on both the pay and reload branches, so the next response of either
                    // kind checks the payment status.
                    isCoinBurnApiRequired = false
                } else {
                    checkPaymentStatus()
                }
            }


        } else if (it?.status == Resource.ErrorStatus.ERROR) {
            progressLoading.dismiss()
            Log.e("OrderDetails","Error")
        } else if (it?.status == Resource.ErrorStatus.FAILURE) {
            progressLoading.dismiss()
            Log.e("OrderDetails","Failure")
        }
    }

    // Reloads the show details for the current type and refreshes the coin balance
    private fun updateDonationDetails() {
        if (shoDetailData?.shoType == 4) {
            // Throws if shoDetailData or its slug is null.
            detailsViewModel.hitLiveDetailsApiResponse(shoDetailData?.slug!!)
        } else {
            detailsViewModel.hitDetailsApiResponse(shoDetailData?.slug!!)
        }
        Utils().sendMoneyBuredApiUpdate(mActivity)
    }

    /**
     * Unlike the non-live handler, a 200 here does not dismiss the dialog; it is dismissed later
     * in checkPaymentStatus.
     */
    private fun getShoLiveDetailsResponse(it: Resource<LiveDetailsResponse>?) {
        if (it?.errorResponse?.code() == 200) {
            apiCalledCount++
            shoDetailData = it?.data?.response

            Utils().sendMoneyBuredApiUpdate(mActivity)

            // The live path has no episode check and pays with the first price on the first
            // response, or reloads the details when there is no price.
            if (isCoinBurnApiRequired) {
                // isNullOrEmpty covers the null and empty cases that the non-live handler tests
                // separately.
                if (shoDetailData?.prices.isNullOrEmpty()) {
                    updateDonationDetails()
                } else
                detailsViewModel.hitPayAvailableCoinToPlayShoSeries(
                    shoDetailData?.prices?.get(0)?.coinValue,
                    shoDetailData?.prices?.get(0)?.currency,
                    1,
                    shoDetailData?.pid,
                    shoDetailData?.prices?.get(0)?.amount,
                    shoDetailData?.shoType,
                    shoDetailData?.studioId
                )
                isCoinBurnApiRequired = false
            } else {
                checkPaymentStatus()
            }

        } else if (it?.status == Resource.ErrorStatus.ERROR) {
            progressLoading.dismiss()
            Log.e("OrderDetails","Error")
        } else if (it?.status == Resource.ErrorStatus.FAILURE) {
            progressLoading.dismiss()
            Log.e("OrderDetails","Failure")
        }
    }

    /**
     * Status "2" closes two back-stack entries and then opens the player; any other value only
     * dismisses the dialog and leaves the fragment in place.
     */
    private fun checkPaymentStatus(){
        val currentVideoDetails = DatabaseHelper().getCurrentVideoPaymentDetails()
        if (currentVideoDetails.paymentStatus == "2") {
            progressLoading.dismiss()
            // popBackStack is asynchronous, so both pops are queued before the player activity is
            // started.
            mActivity!!.supportFragmentManager.popBackStack()
            mActivity!!.supportFragmentManager.popBackStack()
            if(isDonation){
                return
            }
            if (currentVideoDetails.paymentFrom != 1) {
                if (currentVideoDetails.shoType == 4) {
                    onClickLiveWatch(shoDetailData)
                } else {
                    onClickContinueWatch(shoDetailData)
                }
            }
        } else {
            progressLoading.dismiss()

        }
    }

    @OptIn(UnstableApi::class)
    private fun onClickLiveWatch(shoDetailData: Data?) {
        if (shoDetailData != null) {
            // With publishStatus 0, 1 or 2, the method returns silently; null data skips this
            // check and falls through to the snackbar.
            if (shoDetailData.publishStatus == 0 || shoDetailData.publishStatus == 1 || shoDetailData.publishStatus == 2) {
                return
            }
        }
        // If the host is already a player activity, it is finished so that the new player does not
        // stack on top of it.
        if (mActivity is PromoPlayerBaseView || mActivity is PlayerBaseView || mActivity is SeriesPlayerBaseView || mActivity is LiveStreamingPlayer) {
            mActivity!!.finish()
        }

        // Only a non-empty hlsUrl opens the live player; the title is trimmed before it is sent.
        if (shoDetailData?.hlsUrl != null && shoDetailData.hlsUrl.isNotEmpty()) {
            val liveStreamingPlayer = Intent(activity, LiveStreamingPlayer::class.java)
            liveStreamingPlayer.putExtra("video_url", shoDetailData.hlsUrl)
            liveStreamingPlayer.putExtra("publish_status", shoDetailData.publishStatus)
            liveStreamingPlayer.putExtra("master_title", shoDetailData.title?.trim()?.toString())
            liveStreamingPlayer.putExtra("slug", shoDetailData.slug)
            liveStreamingPlayer.putExtra("id", shoDetailData.pid)
            liveStreamingPlayer.putExtra("studio_id", shoDetailData.studioId)
            startActivity(liveStreamingPlayer)

        } else {
            // The message is the "no live found" text followed by the live label.
            snackBarBuilder(
                context,
                "failure",
                "${context?.getString(R.string.sorry_no_live_found)}${context?.getString(R.string.live)}"
            )
        }
    }

    @OptIn(UnstableApi::class)
    private fun onClickContinueWatch(shoDetailData: Data?) {
        // Unlike the live path, LiveStreamingPlayer is not in this list, so a live host is not
        // finished here.
        if (mActivity is PromoPlayerBaseView || mActivity is PlayerBaseView || mActivity is SeriesPlayerBaseView) {
            mActivity!!.finish()
        }
        val shoType = shoDetailData?.shoType.toString()

        // The first media item must exist and have a non-null id before the player opens.
        if (shoDetailData?.media != null && shoDetailData.media?.isNotEmpty() == true && shoDetailData.media[0]?.id!=null) {
            playerRedirection(shoDetailData)
        } else {
            snackBarBuilder(
                context,
                "failure",
                "${context?.getString(R.string.sorry_no_videos_found)}${
                    Utils.checkResponse({ shoType == "1" }, { context?.getString(R.string.sho_lable) }, { context?.getString(R.string.series_lable) })
                }"
            )
        }
    }

    @OptIn(UnstableApi::class)
    private fun playerRedirection(showData: Data?) {
        // shoType becomes the string "null" when the data or its type is null, and then matches
        // neither branch.
        val shoType = showData?.shoType.toString()
        val currentVideoDetails = DatabaseHelper().getCurrentVideoPaymentDetails()
        // Defaults to the single-video player with the first media item's id and slug; only
        // shoType "2" replaces the intent.
        var playerBaseView = Intent(activity, PlayerBaseView::class.java)
        playerBaseView.putExtra("master_title", showData!!.title)
        playerBaseView.putExtra("id", showData!!.media[0]?.id)
        playerBaseView.putExtra("slug", showData!!.media[0].slug)
        // For single shows, leftover episodes in the shared list are cleared.
        if (shoType.equals("1") && AppController.episodeArrayList.isNotEmpty()) {
            AppController.episodeArrayList.clear()
        } else if (shoType.equals("2")) {
            if (AppController.episodeArrayList.isEmpty()) {
                // A series with no loaded episodes shows a message and opens nothing.
                snackBarBuilder(
                    context,
                    "failure",
                    "${
                        context?.getString(R.string.no_episodes_available)
                    }${showData.title}"
                )
                return
            } else {
                if (currentVideoDetails.isEpisode == true) {
                    val data = getEpisodeData()
                    // Example: with episode pids [a, b, c] and episodeID b, the position is 1; an
                    // unknown id gives -1 and is sent as 0.
                    val index_series =
                        AppController.episodeArrayList.indexOfFirst { it.pid == currentVideoDetails.episodeID }

                    // Position and getEpisodeData both fall back to the first episode, so the
                    // extras stay consistent when the id is not found.
                    playerBaseView = Intent(activity, SeriesPlayerBaseView::class.java)
                    Logger().logInfo("Index_series $index_series")
                    playerBaseView.putExtra("position", if(index_series==-1) 0 else index_series)
                    playerBaseView.putExtra("master_title", data.title)
                    playerBaseView.putExtra("series_name", data.masterDetailsId.genreTitle)
                    playerBaseView.putExtra("title", data.masterDetailsId.genreTitle)
                    playerBaseView.putExtra("id", data.pid)
                    playerBaseView.putExtra("slug", data.slug)
                    playerBaseView.putExtra("promo", false)
                }else{
                    // Not an episode purchase, so playback starts from the first episode and the
                    // series title comes from the show data.
                    playerBaseView = Intent(activity, SeriesPlayerBaseView::class.java)
                    playerBaseView.putExtra("master_title", AppController.episodeArrayList[0].title)
                    playerBaseView.putExtra("series_name", showData.title)
                    playerBaseView.putExtra("title", showData.title)
                    playerBaseView.putExtra("id", AppController.episodeArrayList[0]?.pid)
                    playerBaseView.putExtra(
                        "slug",
                        AppController.episodeArrayList[0].slug
                    )
                }

            }
        }
        // shoType and an empty subtitle list are added on every path that reaches this line.
        playerBaseView.putExtra("shoType", shoType)
        playerBaseView.putExtra("sub_title_list", ArrayList<Any>())
        startActivity(playerBaseView)
    }

    /**
     * Expects a non-empty episodeArrayList; playerRedirection checks this before calling.
     */
    private fun getEpisodeData(): Data {
        val currentVideoDetails = DatabaseHelper().getCurrentVideoPaymentDetails()
        return if (currentVideoDetails.isEpisode == true){
            AppController.episodeArrayList.find { it.pid == currentVideoDetails.episodeID } ?: AppController.episodeArrayList[0]
        }else{
            AppController.episodeArrayList[0]
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isFragmentActive = false
    }

    override fun onDestroy() {
        super.onDestroy()
        isFragmentActive = false
    }

    override fun paymentSuccess(isSubscription:Boolean) {
       // A subscription payment goes to the dashboard; any other payment is redirected to the
       // player using the stored record.
       if (!isSubscription) redirectionOnPaymentSuccess(DatabaseHelper().getCurrentVideoPaymentDetails()) else onRedirectToHome()
    }

    private fun onRedirectToHome() {
        val dashboardBaseView = Intent(mActivity, DashboardBaseView::class.java)
        // NEW_TASK together with CLEAR_TASK makes the dashboard the only activity in its task,
        // which removes this screen and any player.
        dashboardBaseView.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mActivity?.startActivity(dashboardBaseView)
    }

    override fun paymentTryAgain() {
     // Replaces the fragment through onClickActionReplaceFragment; nothing happens if that
     // listener is null.
     tryagainPayment()
    }

    override fun paymentFailure() {

    }
}

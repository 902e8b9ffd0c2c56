/*
 * Runs the screen shown after a card payment: it reads the order arguments, shows the transaction
 * bottom sheet, and, unless paymentFrom is 1, reloads the show details to finish the order. The
 * DetailsViewModel LiveData observers drive the steps: the first details response burns coins or
 * reloads the donation details, the coin-pay response reloads the details again, and the next
 * details response calls checkPaymentStatus, which opens a player. The bottom sheet reports back
 * through paymentSuccess, paymentFailure and paymentTryAgain. The player helpers share
 * AppController.episodeArrayList, and they may finish the activity that hosts this fragment when
 * it is a player.
 */
package com.mivavik.payment.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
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

import java.util.ArrayList

/**
 * Acts as the callback of OrderTransactionBottomSheet, so the sheet's result buttons come back to
 * this fragment.
 */
class OrderDetailStripeView : BaseFragment(), OrderTransactionBottomSheet.PaymentBottomSheet {
    private var shoType: Int = 0
    private lateinit var transcID: String
    private lateinit var activityOrderBinding: ActivityOrderDetailsBinding
    private var paymentFrom: Int = 0
    private var paymentStatus: Int = 0
    private lateinit var detailsViewModel: DetailsViewModel
    private var apiCalledCount = 0
    /**
     * Holds the latest details response. It is null until the first successful details call, and
     * the player helpers accept that null.
     */
    private var shoDetailData: Data? = null
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private var shouldRedirectToPlayerAfterApiCall = false
    /**
     * Is true only until the first successful details response. That response burns coins or
     * reloads the details, and the next one goes to checkPaymentStatus.
     */
    private var isCoinBurnApiRequired: Boolean = true
    private var videoSlug: String = ""
    private var isDonation: Boolean? = false
    private var isFreeTrail: Boolean? = false
    private var isEpisode: Boolean? = false
    private var episodeID: String = ""


    /**
     * newInstance writes every key that onCreateView reads with !!, so fragments built through it
     * can't fail there on a missing argument.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            transcID: String?,
            paymentFrom: Int,
            paymentStatus: Int,
            shoType: Int,
            slug: String,
            isDonation: Boolean,
            isFreeTrail: Boolean,
            isEpisode: Boolean,
            episodeID: String
        ): OrderDetailStripeView {
            val fragment = OrderDetailStripeView()
            val args = Bundle()
            args.putString(TRANSCATIONID, transcID)
            args.putInt(PAYMENTFROM, paymentFrom)
            args.putInt(PAYMENTSTATUS, paymentStatus)
            args.putInt(SHOTYPE, shoType)
            args.putString(SLUG, slug)
            args.putBoolean(ISDONATION, isDonation)
            args.putBoolean(ISFREETRAIL, isFreeTrail)
            args.putBoolean(ISEPISODE, isEpisode)
            args.putString(EPISODEID, episodeID)

            fragment.arguments = args
            return fragment
        }

        const val TRANSCATIONID = "transcationID"
        const val PAYMENTFROM = "paymentFrom"
        const val PAYMENTSTATUS = "paymentstatus"
        const val SHOTYPE = "shoType"
        const val SLUG = "videoSlug"
        const val ISDONATION = "isDonation"
        const val ISFREETRAIL = "isFreetrail"
        const val ISEPISODE = "isEpisode"
        const val EPISODEID = "episodeID"

        /**
         * Is shared by every instance. It is true from onViewCreated until onDestroyView or
         * onDestroy, so other code can tell whether this screen is showing.
         */
        var isFragmentActive = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activityOrderBinding =
            ActivityOrderDetailsBinding.inflate(inflater, container, false)
        // getString returns null for a missing key, and toString then turns it into the text
        // "null" rather than throwing.
        transcID = arguments?.getString(TRANSCATIONID).toString()
        // The !! throws if the fragment has no arguments Bundle. For SLUG and EPISODEID it also
        // throws when the key is absent.
        paymentFrom = arguments?.getInt(PAYMENTFROM, 0)!!
        paymentStatus = arguments?.getInt(PAYMENTSTATUS, 0)!!
        shoType = arguments?.getInt(SHOTYPE, 0)!!
        videoSlug = arguments?.getString(SLUG)!!
        isDonation = arguments?.getBoolean(ISDONATION, false)!!
        isFreeTrail = arguments?.getBoolean(ISFREETRAIL, false)!!
        isEpisode = arguments?.getBoolean(ISEPISODE, false)!!
        episodeID = arguments?.getString(EPISODEID)!!

        return activityOrderBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFragmentActive = true
        Log.e("DonationSuccess", "" + transcID)
        Log.e(
            "DEBUG_BASIC",
            "OrderDetailStripeView created - paymentFrom: $paymentFrom, shoType: $shoType, videoSlug: $videoSlug"
        )
        // The provider is scoped to this fragment, so a view recreated under the same fragment
        // reuses the same DetailsViewModel and its LiveData.
        detailsViewModelFactory = DetailsViewModelFactory()
        detailsViewModel = ViewModelProvider(
            this,
            detailsViewModelFactory
        )[DetailsViewModel::class.java]


        initView()

    }

    private fun initView() {

        // With paymentFrom 1 no progress dialog is created and no observers are registered. The
        // lateinit progressLoading then stays unset, so only the bottom sheet runs.
        if (paymentFrom != 1) {
            progressLoading = ProgressDialogDarkBackground(requireActivity())
            progressLoading.showProgress()
            // shoType 4 goes to the live details endpoint. Its response lands in
            // getShoLiveDetailsResponse instead of getShoDetailsResponse.
            if (shoType == 4) {
                detailsViewModel.hitLiveDetailsApiResponse(videoSlug)
            } else {
                detailsViewModel.hitDetailsApiResponse(videoSlug)
            }
            initPaymentObserver()
        }

        // The sheet is shown for every paymentFrom value. Passing this makes the sheet's buttons
        // call paymentSuccess, paymentFailure or paymentTryAgain below.
        OrderTransactionBottomSheet(
            mActivity!!,
            isDonation ?: false,
            isFreeTrail ?: false,
            transcID,
            paymentFrom,
            paymentStatus,
            this,
            true,
        ).show(
            mActivity?.supportFragmentManager!!,
            "tag"
        )

    }

    /**
     * Called from paymentSuccess. It chooses between reloading first (paymentFrom 2), doing
     * nothing (1) and opening a player at once with the shoDetailData already loaded.
     */
    private fun redirectionOnPaymentSuccess() {
        Logger().logInfo("redirectionOnPaymentSuccess: paymentFrom=$paymentFrom, shoType=$shoType, shoDetailData=$shoDetailData")
        when (paymentFrom) {
            // Subscription payment (type=2)
            2 -> {
                Log.e("DEBUG_SUBSCRIPTION", "Subscription payment - refreshing data before redirect")
                // Refresh the show details first; the redirect happens once the response arrives
                if (shoType == 4) {
                    // Only asks for a reload. The observer from initPaymentObserver later reaches
                    // the paymentFrom 2 branch of getShoDetailsResponse, which opens the player.
                    detailsViewModel.hitLiveDetailsApiResponse(videoSlug)
                } else {
                    detailsViewModel.hitDetailsApiResponse(videoSlug)
                }
            }
            // Regular payment cases
            1 -> {
                // No redirection for type 1
                Logger().logInfo("Skipping redirection because paymentFrom == 1")
            }
            else -> {
                if (shoType == 4) {
                    onClickLiveWatch(shoDetailData)
                } else {
                    onClickContinueWatch(shoDetailData)
                }
            }
        }
    }

    private fun tryagainPayment() {
        // The safe call means nothing happens when onClickActionReplaceFragment is null. Otherwise
        // the current shoDetailData is handed to a new TransparentPaymentFragment.
        onClickActionReplaceFragment?.onItemClicked(
            TransparentPaymentFragment.newInstance(
                shoDetailData,
                false,
                false,
                false,
                false
            )
        )
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. They
     * must be registered before any response arrives, and initView sets them up right after the
     * first request.
     */
    private fun initPaymentObserver() {
        detailsViewModel.shoDetailsResponse.observe(viewLifecycleOwner) {
            getShoDetailsResponse(it)
        }
        detailsViewModel.shoLiveDetailsResponse.observe(viewLifecycleOwner) {
            getShoLiveDetailsResponse(it)
        }
        // This runs after the coin payment started in burnCoinsOrRefreshDonation. It reloads the
        // details, which leads to checkPaymentStatus because the flag is now false, and it lowers
        // the stored coin balance.
        detailsViewModel.watchShoSeriesApiResponse.observe(viewLifecycleOwner) {

            if (shoDetailData?.shoType == 4) {
                // The !! on slug throws if no details have been loaded yet.
                detailsViewModel.hitLiveDetailsApiResponse(shoDetailData?.slug!!)
            } else {
                detailsViewModel.hitDetailsApiResponse(shoDetailData?.slug!!)
            }
            if (shoDetailData?.prices == null || shoDetailData?.prices?.size == 0) {

            } else {
                // Subtracts the first price's coin value from the locally stored balance. For
                // example, 50 available coins and a coinValue of 20 store 30.
                var newCoins =
                    DatabaseHelper().getUserAvailableCoins() - shoDetailData!!.prices[0].coinValue
                DatabaseHelper().insertUserCoinAfterPayment(newCoins)
            }

            Utils().sendMoneyBuredApiUpdate(mActivity)
        }
    }

    private fun getShoDetailsResponse(resource: Resource<DetailsResponse>) {
        // Success is judged by the HTTP code in errorResponse. Other responses are judged only by
        // ERROR or FAILURE status, and any other status is ignored.
        if (resource.errorResponse?.code() == 200) {
            apiCalledCount += 1


            shoDetailData = resource.data?.response?.resShoDetails
            // The dialog is dismissed here on every success. The live handler instead leaves it to
            // checkPaymentStatus.
            progressLoading.dismiss()

            // For Subscriptions (paymentFrom = 2), redirect after data refresh
            if (paymentFrom == 2) {
                Log.e("DEBUG_SUBSCRIPTION", "Subscription data refreshed - now redirecting to player")
                // As in checkPaymentStatus, only a successful payment (status 2) opens a player.
                if (paymentStatus != 2) return
                if (shoType == 4) {
                    onClickLiveWatch(shoDetailData)
                } else {
                    onClickContinueWatch(shoDetailData)
                }
                return
            }

            // For episode purchases only the data is stored. No burn update, coin payment or
            // player redirection follows from this handler.
            if (isEpisode == false) {
                Utils().sendMoneyBuredApiUpdate(mActivity)
            }

            if (isEpisode == false) {
                if (isCoinBurnApiRequired) {
                    // The first response starts the payment step, which clears the flag. The
                    // follow-up response then reaches checkPaymentStatus.
                    burnCoinsOrRefreshDonation()
                } else {
                    checkPaymentStatus()
                }
            }
        } else if (resource.status == Resource.ErrorStatus.ERROR) {
            progressLoading.dismiss()
            Log.e("OrderDetails", "Error")

        } else if (resource.status == Resource.ErrorStatus.FAILURE) {
            progressLoading.dismiss()
            Log.e("OrderDetails", "Failure")
        }
    }

    /**
     * Pays with the first price, or, with no price, reloads the details for the donation; the
     * reload comes back with isCoinBurnApiRequired false, so it ends in checkPaymentStatus.
     */
    private fun burnCoinsOrRefreshDonation() {
        // A missing or empty price list is treated as a donation, so the details are reloaded
        // instead of paying coins.
        if (shoDetailData?.prices == null || shoDetailData?.prices?.size == 0) {
            updateDonationDetails()
        } else {
            detailsViewModel.hitPayAvailableCoinToPlayShoSeries(
                shoDetailData?.prices?.get(0)?.coinValue, shoDetailData?.prices?.get(0)?.currency, 1,
                shoDetailData?.pid, shoDetailData?.prices?.get(0)?.amount, shoDetailData?.shoType, shoDetailData?.studioId
            )
        }
        // Cleared whichever branch ran, so the next successful details response goes to
        // checkPaymentStatus.
        isCoinBurnApiRequired = false
    }

    private fun updateDonationDetails() {
        // The !! on slug throws when shoDetailData is null. The null check only picks the
        // endpoint, and a null shoDetailData falls into the second branch.
        if (shoDetailData != null && shoDetailData?.shoType == 4) {
            detailsViewModel.hitLiveDetailsApiResponse(shoDetailData?.slug!!)
        } else {
            detailsViewModel.hitDetailsApiResponse(shoDetailData?.slug!!)
        }
        Utils().sendMoneyBuredApiUpdate(mActivity)
    }

    private fun getShoLiveDetailsResponse(resource: Resource<LiveDetailsResponse>) {
        // The live path has no paymentFrom 2 or isEpisode branch. It always sends the burn update
        // and reads prices[0] when the list is not empty.
        if (resource.errorResponse?.code() == 200) {
            apiCalledCount += 1
            // Stores the live response as the same Data type, so the shared player helpers can
            // read it.
            shoDetailData = resource.data?.response
            Utils().sendMoneyBuredApiUpdate(mActivity)
            if (isCoinBurnApiRequired) {
                burnCoinsOrRefreshDonation()
            } else {
                checkPaymentStatus()
            }
        } else if (resource.status == Resource.ErrorStatus.ERROR) {
            progressLoading.dismiss()
            Log.e("OrderDetails", "Error")

        } else if (resource.status == Resource.ErrorStatus.FAILURE) {
            progressLoading.dismiss()
            Log.e("OrderDetails", "Failure")
        }
    }


    private fun checkPaymentStatus() {
        // Status 2 is the only value that closes this screen and may open a player. Every other
        // status just removes the dialog and keeps the screen.
        if (paymentStatus == 2) {
            progressLoading.dismiss()
            // Pops the back stack before launching the player, so this screen doesn't stay under
            // it.
            mActivity!!.supportFragmentManager.popBackStack()

            if (isDonation == true) {
                // Donation flow: no redirection or player opening needed
                return
            }

            // If paymentFrom == 1, skip redirection/player opening
            if (paymentFrom != 1) {
                if (shoType == 4) {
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
    private fun onClickLiveWatch(data: Data?) {
        // A null data value skips this check and reaches the snackbar below. Publish statuses 0, 1
        // and 2 return without finishing the activity or showing any message.
        if (data != null) {
            if (data.publishStatus == 0 || data.publishStatus == 1 || data.publishStatus == 2) {
                return
            }
        }

        // If the host activity is already a player, it is finished before a new one starts, so
        // players don't stack up.
        if (mActivity is PromoPlayerBaseView || mActivity is PlayerBaseView || mActivity is SeriesPlayerBaseView || mActivity is LiveStreamingPlayer) {
            mActivity!!.finish()
        }
        val liveUrl: String? = data?.hlsUrl
        // The live player starts only with a non-empty hlsUrl. Otherwise a failure snackbar is
        // shown.
        if (data != null && liveUrl != null && liveUrl.isNotEmpty()) {
            val intent = Intent(activity, LiveStreamingPlayer::class.java)
            intent.putExtra("video_url", liveUrl)
            intent.putExtra("publish_status", data.publishStatus)
            intent.putExtra("master_title", data.title?.trim()?.toString())
            intent.putExtra("slug", data.slug)
            intent.putExtra("id", data.pid)
            intent.putExtra("studio_id", data.studioId)
            startActivity(intent)
        } else {
            snackBarBuilder(
                context,
                "failure",
                context?.getString(R.string.sorry_no_live_found) + context?.getString(R.string.live)
            )
        }
    }

    private fun onClickContinueWatch(data: Data?) {

        // LiveStreamingPlayer is not in this list, so a live player host is left running when a
        // video player opens.
        if (mActivity is PromoPlayerBaseView || mActivity is PlayerBaseView || mActivity is SeriesPlayerBaseView) {
            mActivity!!.finish()
        }
        // With null data this becomes the text "null". The snackbar label then falls to the branch
        // for shoType other than "1".
        val shoType = data?.shoType.toString()
        Logger().logInfo("onClickContinueWatch: shoDetailData=$data, media=" + data?.media)
        // Only the first media item is checked. playerRedirection reads media[0].id and slug, so
        // it relies on this check.
        if (data != null && data.media != null && data.media.isNotEmpty() && data.media[0].id != null) {
            playerRedirection(data)
        } else {
            Logger().logInfo("No media found for shoDetailData: $data")
            // Combines the not-found message with one of two label resources, picked by
            // Utils.checkResponse from whether shoType is "1".
            snackBarBuilder(
                context,
                "failure",
                context?.getString(R.string.sorry_no_videos_found) +
                        Utils.checkResponse(
                            { shoType == "1" },
                            {
                                context?.getString(R.string.sho_lable)
                            },
                            {
                                context?.getString(R.string.series_lable)
                            }).toString()
            )
        }

    }

    @OptIn(UnstableApi::class)
    private fun playerRedirection(data: Data) {
        val shoType = data.shoType.toString()
        // This default intent, built from the first media item, is what runs for shoType "1" and
        // for any value other than "2".
        var intent = Intent(activity, PlayerBaseView::class.java)
        intent.putExtra("master_title", data.title)
        intent.putExtra("id", data.media[0].id)
        intent.putExtra("slug", data.media[0].slug)
        if (shoType == "1") {
            // Clears the shared episode list, so a later series screen can't reuse a stale one.
            if ((AppController.episodeArrayList.isNotEmpty())) AppController.episodeArrayList.clear()
        } else if (shoType == "2") {
            // The series branches below index the shared episode list, so an empty list stops here
            // with a snackbar.
            if (AppController.episodeArrayList.isEmpty()) {
                snackBarBuilder(
                    context,
                    "failure",
                    context?.getString(R.string.no_episodes_available) + data.title
                )
                return
            }
            if (isEpisode == true) {

                var episodeData: Data = getEpisodeData()
                Logger().logInfo("EpisodeID " + episodeID + " " + AppController.episodeArrayList.size)
                // Returns -1 when no episode matches episodeID, and that becomes position 0. For
                // example, a match at index 3 gives position 3.
                val index =
                    AppController.episodeArrayList.indexOfFirst { it.pid == episodeID }

                intent = Intent(activity, SeriesPlayerBaseView::class.java)
                Logger().logInfo("Index_series $index")
                intent.putExtra("position", if (index == -1) 0 else index)
                intent.putExtra("master_title", episodeData.title)
                // masterDetailsId comes from the chosen episode, so the series name shown comes
                // from the episode's own data and not from data.title.
                intent.putExtra("series_name", episodeData.masterDetailsId.genreTitle)
                intent.putExtra("title", episodeData.masterDetailsId.genreTitle)
                intent.putExtra("id", episodeData.pid)
                intent.putExtra("slug", episodeData.slug)
                intent.putExtra("promo", false)
            } else {
                // Without a specific episode, the series starts from its first episode in the
                // shared list.
                intent = Intent(activity, SeriesPlayerBaseView::class.java)
                intent.putExtra("master_title", AppController.episodeArrayList[0].title)
                intent.putExtra("series_name", data.title)
                intent.putExtra("title", data.title)
                intent.putExtra("id", AppController.episodeArrayList[0].pid)
                intent.putExtra("slug", AppController.episodeArrayList[0].slug)
            }
        }
        // Added to every intent. shoType is passed as text, and an empty subtitle list is passed
        // as well.
        intent.putExtra("shoType", shoType)
        intent.putExtra("sub_title_list", ArrayList<String>())
        startActivity(intent)
    }

    /**
     * Needs a non-empty AppController.episodeArrayList, because it falls back to index 0.
     * playerRedirection checks this before calling it.
     */
    private fun getEpisodeData(): Data {
        var episodeData: Data
        if (isEpisode == true) {
            // If no episode has a pid equal to episodeID, the first episode is used. This matches
            // the position 0 fallback in playerRedirection.
            episodeData =
                AppController.episodeArrayList.find { it.pid == episodeID }
                    ?: AppController.episodeArrayList[0]
        } else {
            episodeData = AppController.episodeArrayList[0]
        }
        return episodeData
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here and again in onDestroy, so the flag is false even when only the view is
        // torn down.
        isFragmentActive = false
    }

    override fun onDestroy() {
        super.onDestroy()
        isFragmentActive = false
    }

    /**
     * isSubscription is only logged. The route comes from paymentFrom inside
     * redirectionOnPaymentSuccess.
     */
    override fun paymentSuccess(isSubscription: Boolean) {
        Log.e("DEBUG_SUBSCRIPTION", "OrderDetailStripeView.paymentSuccess called - isSubscription: $isSubscription, videoSlug: $videoSlug")
        
        redirectionOnPaymentSuccess()
    }


    private fun onRedirectToHome() {
        val intent = Intent(context, DashboardBaseView::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(intent)
    }

    override fun paymentFailure() {

        // Only paymentFrom 7 and 8 react to a failure. After 5000 ms they call
        // Utils.onCoinPurchased and go back, and other values leave the screen as it is.
        if (paymentFrom == 7 || paymentFrom == 8) {

            Handler().postDelayed({
                Utils().onCoinPurchased(AppController.instance)
                mActivity!!.onBackPressed()
            }, 5000)

        }
    }

    /**
     * Hands the retry to tryagainPayment, which replaces this screen with a payment fragment for
     * the same shoDetailData.
     */
    override fun paymentTryAgain() {
        tryagainPayment()
    }

}

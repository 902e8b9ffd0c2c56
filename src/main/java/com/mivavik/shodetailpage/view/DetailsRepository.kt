/*
 * Wraps the detail-page network calls of a Retrofit service in LiveData: each hit method enqueues
 * one call and posts a Resource into its own field-held MutableLiveData, and the matching getter
 * hands back that same instance for observers. The service comes from an injected instance or from
 * AppController, looked up on every call. Order creation reads the current payment from
 * DatabaseHelper, tries a V2 order when the feature flag and the payment allow it, and otherwise
 * builds one of several legacy order bodies. The outcome updates the shared orderResponse
 * property. A single isLoading flag serves every request that opts into a loader.
 */
package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.VideoPaymentDetail
import com.mivavik.offlinedownload.DownloadingDetails
import com.mivavik.payment.model.CouponNotes
import com.mivavik.payment.model.CouponOrderDetails
import com.mivavik.payment.model.CouponSpecificNotes
import com.mivavik.payment.model.CouponSpecificPlanOrderDetail
import com.mivavik.payment.model.EpisodeCouponSpecificNotes
import com.mivavik.payment.model.EpisodeSpecificNotes
import com.mivavik.payment.model.LiveCouponSpecificNotes
import com.mivavik.payment.model.LivePlanOrderDetails
import com.mivavik.payment.model.LiveSpecificNotes
import com.mivavik.payment.model.LiveSpecificPlanOrderDetail
import com.mivavik.payment.model.Notes
import com.mivavik.payment.model.OrderDetails
import com.mivavik.payment.model.OrderResponse
import com.mivavik.payment.model.PaymentDetailsResponse
import com.mivavik.payment.model.SpecificNotes
import com.mivavik.payment.model.SpecificPlanOrderDetail
import com.mivavik.payment.properties.BulkPurchaseProperties
import com.mivavik.payment.properties.EpisodePaperViewPaymentProperties
import com.mivavik.payment.properties.PaperViewPaymentProperties
import com.mivavik.payment.properties.SubscriptionPaymentProperties
import com.mivavik.payment.v2.PaymentV2FeatureFlags
import com.mivavik.payment.v2.PaymentV2OrdersRepository
import com.mivavik.payment.v2.PaymentV2RequestFactory
import com.mivavik.payment.v2.model.PaymentV2CreateOrderRequest
import com.mivavik.payment.v2.model.PaymentV2OrderNotes
import com.mivavik.player.model.PlayerPromosDetails
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.model.LiveDetailsResponse
import com.mivavik.watchlist.model.WatchListResponse

import java.math.BigDecimal
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * orderResponse is a public mutable property. hitCreateRazorPayOrder replaces it with each
 * successful order body and sets throwError on it after a failure, so callers can read the latest
 * order here. Both injected parameters default to null, and the class then falls back to app-wide
 * instances.
 */
class DetailsRepository(
    var orderResponse: OrderResponse,
    private val injectedServices: GudShoServices? = null,
    private val injectedV2OrdersRepo: PaymentV2OrdersRepository? = null
) {

    /**
     * Resolved on every call rather than cached, so a rest client created after this repository is
     * still picked up. When neither source exists this returns null, each caller's safe call skips
     * the request, no callback runs, and the target LiveData keeps its previous value.
     */
    private fun getServices(): GudShoServices? {
        return injectedServices ?: AppController.restClient?.gudShoServices
    }

    /**
     * Lazy, so a PaymentV2OrdersRepository is built only when the first V2 order is created. An
     * injected repository always takes precedence.
     */
    private val paymentV2OrdersRepository by lazy {
        injectedV2OrdersRepo ?: PaymentV2OrdersRepository()
    }

    /**
     * Each result holder below is created lazily on first use and then reused. Every hit method
     * posts into its own field and returns that same instance, so an observer attached to the
     * first returned value keeps receiving later results. postValue hands the value to the main
     * thread, and if several values are posted before it runs, observers see only the last one.
     */
    private val shoDetailsResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val shoLiveDetailsResponse: MutableLiveData<Resource<LiveDetailsResponse>> by lazy {
        MutableLiveData<Resource<LiveDetailsResponse>>()
    }
    private val promosResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val audioResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val seriesSelectedSeasonResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val seriesSeasonList: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val watchSeriesResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val feelersFriendsList: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val myGudpromosApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val myFavouriteSeriesApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val watchShoSeriesApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    /**
     * Shared by all four Stripe entry points through responseAPI, so an observer cannot tell which
     * request produced a given result.
     */
    private val stripPaymentApiResponse: MutableLiveData<Resource<PaymentDetailsResponse>> by lazy {
        MutableLiveData<Resource<PaymentDetailsResponse>>()
    }

    /**
     * Each result is paired with the episode ID that was sent, so an observer can match it to the
     * episode it asked about. A null episode ID is paired as an empty string.
     */
    private val stripEpisodePaymentApiResponse: MutableLiveData<Pair<Resource<PaymentDetailsResponse>, String>> by lazy {
        MutableLiveData<Pair<Resource<PaymentDetailsResponse>, String>>()
    }

    private val moreLikeThisResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val watchedDurationData: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData()
    }

    private val studioDeleteWatchLaterApiResponse: MutableLiveData<Resource<WatchListResponse>> by lazy {
        MutableLiveData<Resource<WatchListResponse>>()
    }
    private val studioAddWatchLaterApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    /**
     * One flag for every request that opts into a loader. Overlapping requests write to the same
     * flag, so its value is whatever the most recent post set.
     */
    private val isLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    private val downloadPercentage: MutableLiveData<DownloadingDetails> by lazy {
        MutableLiveData<DownloadingDetails>()
    }
    /**
     * First receives loading, then the outcome of whichever order call hitCreateRazorPayOrder
     * chose, V2 or legacy.
     */
    private val createOrderRazorPayResponse: MutableLiveData<Resource<OrderResponse>> by lazy {
        MutableLiveData<Resource<OrderResponse>>()
    }
    private val getOverAllRatingResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val getOfflineDownloadData: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val getOfflineDownloadSeriesData: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val getDownloadingData: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val getSubscriptionData: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val watchPromoApiResponse: MutableLiveData<Resource<PlayerPromosDetails>> by lazy {
        MutableLiveData<Resource<PlayerPromosDetails>>()
    }


    @SuppressLint("CheckResult")
    fun hitDetailsResponse(shoname: String): MutableLiveData<Resource<DetailsResponse>> {
        // Goes through hitShoDetailsPayment, so this method and hitPaymentDetailsResponse write to
        // the same shoDetailsResponse, and the later result replaces the earlier one.
        val shoPayDetails = getServices()?.getDetailsBySearchName(shoname = shoname)
        return hitShoDetailsPayment(shoPayDetails)
    }

    @SuppressLint("CheckResult")
    fun hitLiveDetailsResponse(shoname: String): MutableLiveData<Resource<LiveDetailsResponse>> {
        // The name is sent as the slug of the live endpoint. The loader flag and the result follow
        // hitLiveDetailsPayment.
        val shoPayDetails = getServices()?.getLiveStreamingDetail(slug = shoname)
        return hitLiveDetailsPayment(shoPayDetails)
    }

    @SuppressLint("CheckResult")
    fun hitPaymentDetailsResponse(shoname: String?): MutableLiveData<Resource<DetailsResponse>> {
        // Unlike hitDetailsResponse, shoname may be null here; it is passed to the service
        // unchanged.
        val shoPayDetails = getServices()?.getPaymentDetailsBySearchName(shoname = shoname)
        return hitShoDetailsPayment(shoPayDetails)
    }



    fun hitShoSeriesSelectedEpisodeApi(seasonId: String):MutableLiveData<Resource<DetailsResponse>>{

        // Loading is posted before enqueueing. This method and hitShoSeriesSelectedSeasonApi both
        // post into seriesSelectedSeasonResponse, so both requests deliver to one LiveData and
        // observers cannot tell the source apart.
        seriesSelectedSeasonResponse.postValue(Resource.loading())
        getServices()?.getEpisodeFromSelectedSeason(
            id = seasonId
        )?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                // When the throwable has no message, its toString is used, so the failure text is
                // never null. Every failure handler below that passes a text uses the same
                // fallback.
                seriesSelectedSeasonResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    seriesSelectedSeasonResponse.postValue(Resource.successResp(response))
                } else {
                    seriesSelectedSeasonResponse.postValue(Resource.errorresponse(response))
                }
            }

        })
        return seriesSelectedSeasonResponse
    }

    @SuppressLint("CheckResult")
    private fun hitShoDetailsPayment(shoPayDetails: Call<DetailsResponse>?): MutableLiveData<Resource<DetailsResponse>> {
        isLoading.postValue(true)
        shoDetailsResponse.postValue(Resource.loading())
        // A null call, meaning no service was available, skips the enqueue, so neither callback
        // runs.
        shoPayDetails?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    shoDetailsResponse.postValue(Resource.successResp(response))
                } else {
                    shoDetailsResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                shoDetailsResponse.postValue(Resource.failureresponse(t, call))
            }
        })
        return shoDetailsResponse
    }

    @SuppressLint("CheckResult")
    private fun hitLiveDetailsPayment(shoPayDetails: Call<LiveDetailsResponse>?): MutableLiveData<Resource<LiveDetailsResponse>> {
        isLoading.postValue(true)
        shoLiveDetailsResponse.postValue(Resource.loading())
        shoPayDetails?.enqueue(object : Callback<LiveDetailsResponse> {
            override fun onResponse(call: Call<LiveDetailsResponse>,
                response: Response<LiveDetailsResponse>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    shoLiveDetailsResponse.postValue(Resource.successResp(response))
                } else {
                    shoLiveDetailsResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
            }

            override fun onFailure(call: Call<LiveDetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                shoLiveDetailsResponse.postValue(Resource.failureresponse(t, call))
            }
        })
        return shoLiveDetailsResponse
    }


    @SuppressLint("CheckResult")
    fun hitPromosResponse(
        id: String,
        shoType: String,
        pageNumber: Int,
        loadinRequired: Boolean
    ): MutableLiveData<Resource<DetailsResponse>> {
        // The caller decides whether the shared loader turns on. No loading Resource is posted to
        // promosResponse, so observers keep the previous page's value until the response arrives.
        isLoading.postValue(loadinRequired)
        // shoType "1" selects getShoPromoDetails and any other number selects
        // getSeriesPromoDetails. A non-numeric string makes toInt throw NumberFormatException
        // before any request is built.
        val shoPromoDetails = if (shoType.toInt() == 1) {
            getServices()?.getShoPromoDetails(id,pageNumber)
        } else {
            getServices()?.getSeriesPromoDetails(id, pageNumber)
        }
        shoPromoDetails?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    promosResponse.postValue(Resource.successResp(response))
                } else {
                    promosResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                promosResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }
        })
        return promosResponse
    }

    fun hitApiRequestAudio(
        pid: String,
        pageNumber: Int,
        loaderRequired: Boolean
    ): MutableLiveData<Resource<DetailsResponse>> {
        isLoading.postValue(loaderRequired)
        // The page size is fixed at 10; only pageNumber varies between calls. The caller's flag
        // decides the loader, and both callbacks clear it.
        getServices()?.getAudioDetails(pid,pageNumber, limit = 10)?.enqueue(object :
            Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    audioResponse.postValue(Resource.successResp(response))
                } else {
                    audioResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                audioResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }
        })
        return audioResponse
    }

    /**
     * No loader and no loading state: seriesSeasonList changes only when the response or the
     * failure arrives. A null id is forwarded as is.
     */
    fun hitgetShoSeriesSessionList(id: String?): MutableLiveData<Resource<DetailsResponse>> {
        getServices()?.getShoSeriesSessionList(id = id)?.enqueue(object :
            Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                seriesSeasonList.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    seriesSeasonList.postValue(Resource.successResp(response))
                } else {
                    seriesSeasonList.postValue(Resource.errorresponse(response))
                }
            }

        })
        return seriesSeasonList
    }

    fun hitgetWatchSeries(slug: String?): MutableLiveData<Resource<DetailsResponse>> {
        // A null slug is forwarded as is. As with the season list, only the final outcome is
        // posted, with no loading value first.
        getServices()?.getWatchSeries(slug = slug)
            ?.enqueue(object : Callback<DetailsResponse> {
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    watchSeriesResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
                }

                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    if (response.isSuccessful) {
                        watchSeriesResponse.postValue(Resource.successResp(response))
                    } else {
                        watchSeriesResponse.postValue(Resource.errorresponse(response))
                    }
                }

            })
        return watchSeriesResponse
    }

    fun hitShoSeriesSelectedSeasonApi(id: String,episodeListPageNumber : Int): MutableLiveData<Resource<DetailsResponse>> {
        // Shares seriesSelectedSeasonResponse with hitShoSeriesSelectedEpisodeApi.
        // episodeListPageNumber selects the page, and each page's result replaces the previous
        // value.
        seriesSelectedSeasonResponse.postValue(Resource.loading())
        getServices()?.getSeriesFromSelectedSeason(
            id = id,
            episodeListPageNumber = episodeListPageNumber
        )?.enqueue(object : Callback<DetailsResponse> {
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    seriesSelectedSeasonResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
                }

                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {

                    if (response.isSuccessful) {
                        seriesSelectedSeasonResponse.postValue(Resource.successResp(response))
                    } else {
                        seriesSelectedSeasonResponse.postValue(Resource.errorresponse(response))
                    }
                }

            })
        return seriesSelectedSeasonResponse
    }

    /**
     * The map is sent exactly as given, so any keys the service needs must already be in it. The
     * result lands in studioAddWatchLaterApiResponse, which clearAllWatchLaterData resets to null.
     */
    fun hitWatchLaterApiRequest(watchHashMap: HashMap<String, String>): MutableLiveData<Resource<DetailsResponse>> {
        getServices()?.watchLater(watchHashMap)
            ?.enqueue(object : Callback<DetailsResponse> {
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    studioAddWatchLaterApiResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
                }

                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    if (response.isSuccessful) {
                        studioAddWatchLaterApiResponse.postValue(Resource.successResp(response))
                    } else {
                        studioAddWatchLaterApiResponse.postValue(Resource.errorresponse(response))
                    }
                }

            })
        return studioAddWatchLaterApiResponse
    }

    /**
     * Removal results are typed WatchListResponse, unlike the add call, and go to
     * studioDeleteWatchLaterApiResponse.
     */
    fun hitRemoveWatchLater(videoId: String): MutableLiveData<Resource<WatchListResponse>> {
        getServices()?.deleteWatchLater(videoId)
            ?.enqueue(object : Callback<WatchListResponse> {
                override fun onFailure(call: Call<WatchListResponse>, t: Throwable) {
                    studioDeleteWatchLaterApiResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
                }

                override fun onResponse(
                    call: Call<WatchListResponse>,
                    response: Response<WatchListResponse>
                ) {
                    if (response.isSuccessful) {
                        studioDeleteWatchLaterApiResponse.postValue(Resource.successResp(response))
                    } else {
                        studioDeleteWatchLaterApiResponse.postValue(Resource.errorresponse(response))
                    }
                }
            })
        return studioDeleteWatchLaterApiResponse
    }

    /**
     * Both IDs may be null and are forwarded unchanged. clearFriendsFeelerLis and
     * clearFeelersValue each reset this LiveData to null.
     */
    fun hitFriendsFeelerApi(masterID: String?, masterVideoId: String?): MutableLiveData<Resource<DetailsResponse>> {
        getServices()?.feelersFriendsList(masterID = masterID, masterVideoId = masterVideoId)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                feelersFriendsList.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse
                >, response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    feelersFriendsList.postValue(Resource.successResp(response))
                } else {
                    feelersFriendsList.postValue(Resource.errorresponse(response))
                }
            }

        })
        return feelersFriendsList
    }

    fun hitApiPayAvailableCoinToPlayShoSeries(
        coinValue: Double?,
        currency: String?,
        purchaseType: Int,
        pid: String?,
        price: Double?,
        shoType: Int?,
        studioId: String?
    ): MutableLiveData<Resource<DetailsResponse>> {
        // Arguments are passed by position in the declared order, so reordering the parameters
        // here or in the service signature must be matched on both sides.
        getServices()?.hitWatchVideoShoSeries(
            coinValue,currency,purchaseType,pid,price,shoType, studioId
        )?.enqueue(object :
            Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                watchShoSeriesApiResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    watchShoSeriesApiResponse.postValue(Resource.successResp(response))
                } else {
                    watchShoSeriesApiResponse.postValue(Resource.errorresponse(response))
                }
            }

        })
        return watchShoSeriesApiResponse
    }

    fun hitShoSeriesViewCount(slug: String) {
        // The slug is sent as both id and slug. Both callbacks are empty, so the outcome is
        // ignored and no LiveData changes.
        getServices()?.shoSeriesViewCount(id = slug, slug = slug)?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })
    }

    fun hitPaymentMonitorApiRequest(masterDetailsId: String, shotype: String) {
        // Fire-and-forget like hitShoSeriesViewCount: no LiveData is touched, whatever the
        // response.
        getServices()?.hitPaymentMonitorApiRequest(id = masterDetailsId, type =  shotype)?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })
    }

    fun hitStripePaymentApiRequest(paymentProperties: PaperViewPaymentProperties) {
        // The result goes to stripPaymentApiResponse through responseAPI, with no loading state
        // posted first.
        responseAPI(getServices()?.hitStripePaymentApiRequest(paymentProperties = paymentProperties))
    }

    fun hitEpisodeStripePaymentApiRequest(paymentProperties: EpisodePaperViewPaymentProperties ){
        // The episode ID travels with the result so the observer can match it. A null ID is sent
        // along as an empty string.
        responseEpisodeAPI(getServices()?.hitEpisodeStripePaymentApiRequest(paymentProperties = paymentProperties),paymentProperties.episodeID?: "")
    }

    /**
     * Common handler for the Stripe purchase, donation, subscription and bulk-purchase requests.
     * It posts only the final outcome, and a null call does nothing.
     */
    private fun responseAPI(watchLaterApiRequest: Call<PaymentDetailsResponse>?) {
        watchLaterApiRequest?.enqueue(object : Callback<PaymentDetailsResponse> {
            override fun onFailure(call: Call<PaymentDetailsResponse>, t: Throwable) {
                stripPaymentApiResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(call: Call<PaymentDetailsResponse>, response: Response<PaymentDetailsResponse>) {
                if (response.isSuccessful) {
                    stripPaymentApiResponse.postValue(Resource.successResp(response))
                } else {
                    stripPaymentApiResponse.postValue(Resource.errorresponse(response))
                }
            }

        })
    }

    /**
     * Works like responseAPI, but each posted value is a Pair whose second item is the
     * episodeIndex argument, which its caller fills with the episode ID.
     */
    private fun responseEpisodeAPI(
        watchLaterApiRequest: Call<PaymentDetailsResponse>?,
        episodeIndex: String) {
        watchLaterApiRequest?.enqueue(object : Callback<PaymentDetailsResponse> {
            override fun onFailure(call: Call<PaymentDetailsResponse>, t: Throwable) {
                stripEpisodePaymentApiResponse.postValue(Pair(Resource.failure(t.message ?: t.toString(), null), episodeIndex))
            }

            override fun onResponse(
                call: Call<PaymentDetailsResponse>,
                response: Response<PaymentDetailsResponse>
            ) {
                if (response.isSuccessful) {
                    stripEpisodePaymentApiResponse.postValue(Pair(Resource.successResp(response), episodeIndex))
                } else {
                    stripEpisodePaymentApiResponse.postValue(Pair(Resource.errorresponse(response), episodeIndex))
                }
            }

        })
    }

    fun hitStripeDonationApiRequest(paymentProperties: PaperViewPaymentProperties) {
        responseAPI(getServices()?.hitStripeDonationApiRequest(paymentProperties = paymentProperties))
    }

    fun hitStripeSubscriptionApiRequest(paymentProperties: SubscriptionPaymentProperties) {
        responseAPI(getServices()?.hitStripeSubscriptionApiRequest(paymentProperties = paymentProperties))
    }


    /**
     * Overload for bulk purchases. The argument type decides which service overload runs, while
     * the result still goes to stripPaymentApiResponse.
     */
    fun hitStripeSubscriptionApiRequest(paymentProperties: BulkPurchaseProperties) {
        responseAPI(getServices()?.hitStripeSubscriptionApiRequest(paymentProperties = paymentProperties))
    }

    fun hitReleaseRequest(masterDetailsId: String, studioId: String) {
        // Fire-and-forget: both the response and the failure are ignored.
        getServices()?.hitReleaseReqeustApi(masterId = masterDetailsId, studioId = studioId)?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })
    }


    @SuppressLint("CheckResult")
    fun hitMoreLikeThisApiRequest(
        videoId: String,
        pageNumber: Int
    ): MutableLiveData<Resource<DetailsResponse>> {
        // videoId is sent as masterId. Pages arrive on moreLikeThisResponse with no loading state,
        // and each page's result replaces the previous value.
        getServices()?.getSimilarShoSeriesData(masterId = videoId,pageNumber = pageNumber)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                moreLikeThisResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    moreLikeThisResponse.postValue(Resource.successResp(response))
                } else {
                    moreLikeThisResponse.postValue(Resource.errorresponse(response))
                }
            }

        })
        return moreLikeThisResponse
    }

    @SuppressLint("CheckResult")
    fun hitWatchDurationStatus(slug: String): MutableLiveData<Resource<DetailsResponse>> {
        // slug is sent as masterId. The outcome replaces whatever watchedDurationData held before.
        getServices()?.getWatchDurationForDetailPage(masterId = slug)?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {

                if (response.isSuccessful) {
                    watchedDurationData.postValue(Resource.successResp(response))
                } else {
                    watchedDurationData.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                watchedDurationData.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

        })
        return watchedDurationData
    }
    /**
     * Posting null lets observers tell a cleared list apart from a fresh result, so they must
     * handle a null value.
     */
    fun clearFriendsFeelerLis() {
        feelersFriendsList.postValue(null)
    }


    /**
     * Returns the LiveData filled by hitDetailsResponse and hitPaymentDetailsResponse, without
     * starting a request.
     */
    fun setDetailsResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return shoDetailsResponse
    }

    fun setLiveDetailsResponse(): MutableLiveData<Resource<LiveDetailsResponse>> {
        return shoLiveDetailsResponse
    }

    fun setPromosResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return promosResponse
    }

    /**
     * The shared loader flag, written by the detail, live-detail, promo, audio, my-promo and
     * favourite-series requests.
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return isLoading
    }

    fun setSeriesSelectedSeasonResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return seriesSelectedSeasonResponse
    }

    fun setWatchShoSeriesApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return watchShoSeriesApiResponse
    }

    fun setMoreLikeThisApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return moreLikeThisResponse
    }

    fun setWatchedDurationDetails() : MutableLiveData<Resource<DetailsResponse>> {
        return watchedDurationData
    }


    fun getseriesSeasonListResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return seriesSeasonList
    }

    fun getwatchSeriesResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return watchSeriesResponse
    }

    fun setApiResponseAddWatchList(): MutableLiveData<Resource<DetailsResponse>> {
        return studioAddWatchLaterApiResponse
    }

    fun setApiResponseAudioList(): MutableLiveData<Resource<DetailsResponse>> {
        return audioResponse
    }

    fun setStripPaymentResponse(): MutableLiveData<Resource<PaymentDetailsResponse>> {
        return stripPaymentApiResponse
    }

    fun setEpisodeStripPaymentResponse(): MutableLiveData<Pair<Resource<PaymentDetailsResponse>, String>> {
        return stripEpisodePaymentApiResponse
    }

    fun setApiResponseRemoveWatchList(): MutableLiveData<Resource<WatchListResponse>> {
        return studioDeleteWatchLaterApiResponse
    }

    fun setApiResponseFeelersList(): MutableLiveData<Resource<DetailsResponse>> {
        return feelersFriendsList
    }


    fun clearFeelersValue() {
        feelersFriendsList.postValue(null)
    }

    /**
     * Both watch-later results are cleared so that a later observer does not replay a stale add or
     * remove outcome. Observers receive null from both.
     */
    fun clearAllWatchLaterData() {
        studioAddWatchLaterApiResponse.postValue(null)
        studioDeleteWatchLaterApiResponse.postValue(null)
    }

    fun hitCreateRazorPayOrder() {
        // The payment being bought is read from the local database at call time, so it must be
        // stored before this method runs.
        val currentVideoPaymentDetails = DatabaseHelper().currentVideoPaymentDetails
        createOrderRazorPayResponse.postValue(Resource.loading())
        // If V2 is allowed but its request cannot be built, for example because the currency is
        // blank, createPaymentV2Order returns null. The legacy path then runs, so one order call
        // is still made.
        val call = if (shouldUsePaymentV2Order(currentVideoPaymentDetails)) {
            createPaymentV2Order(currentVideoPaymentDetails) ?: resolveLegacyOrderCallback(
                currentVideoPaymentDetails
            )
        } else {
            resolveLegacyOrderCallback(currentVideoPaymentDetails)
        }
        call?.enqueue(object : Callback<OrderResponse> {
            override fun onResponse(call: Call<OrderResponse>, response: Response<OrderResponse>) {
                if (response.isSuccessful) {
                    // On success the shared orderResponse is replaced by the new body before
                    // observers are notified, so reading orderResponse after a posted success
                    // gives this order.
                    orderResponse = response.body()!!
                    createOrderRazorPayResponse.postValue(Resource.successResp(response))
                } else {
                    createOrderRazorPayResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
                // On failure the previous orderResponse object is kept and only its throwError is
                // set. Callers reading it therefore see the last successful order's fields
                // together with the new error.
                orderResponse.throwError = t
                createOrderRazorPayResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                t.printStackTrace()
            }
        })

    }

    // V2 orders only cover plain purchases: no subscriptions, donations, coupons or free trials.
    private fun shouldUsePaymentV2Order(
        currentVideoPaymentDetails: VideoPaymentDetail
    ): Boolean {
        // The feature flag is checked first. While it is off, every order uses the legacy path.
        if (!PaymentV2FeatureFlags.useOrdersV2()) {
            return false
        }

        // planType 2 is the value that resolveLegacyOrderCallback routes to subscriptionPlan, so
        // those payments always stay on the legacy path.
        if (currentVideoPaymentDetails.planType == 2) {
            return false
        }

        // isDonation must be anything other than exactly 1, no coupon may be present, and
        // isFreeTrail must not be true. A null isFreeTrail therefore counts as no trial, and such
        // a payment qualifies.
        return currentVideoPaymentDetails.isDonation != 1 &&
                !currentVideoPaymentDetails.isCouponAvailable &&
                currentVideoPaymentDetails.isFreeTrail != true
    }

    private fun createPaymentV2Order(
        currentVideoPaymentDetails: VideoPaymentDetail
    ): Call<OrderResponse>? {
        // A null request means a required field was missing. The null propagates so that
        // hitCreateRazorPayOrder falls back to the legacy order.
        val request = buildPaymentV2OrderRequest(currentVideoPaymentDetails) ?: return null
        return paymentV2OrdersRepository.createOrder(request)
    }

    private fun buildPaymentV2OrderRequest(
        currentVideoPaymentDetails: VideoPaymentDetail
    ): PaymentV2CreateOrderRequest? {
        // A null or blank currency abandons the V2 request. The legacy bodies pass the currency
        // through as it is.
        val currency = currentVideoPaymentDetails.currency?.takeIf { it.isNotBlank() }
            ?: return null

        // Each branch picks the first non-blank ID from the fields listed, and the whole request
        // becomes null when none of them is set.
        val notes: PaymentV2OrderNotes = if (currentVideoPaymentDetails.planType == 2) {
            val planId = currentVideoPaymentDetails.coinPackageId?.takeIf { it.isNotBlank() }
                ?: currentVideoPaymentDetails.slug?.takeIf { it.isNotBlank() }
                ?: return null
            PaymentV2RequestFactory.createOrderNotes(
                classification = "subscription",
                subscriptionId = planId
            )
        } else if (currentVideoPaymentDetails.isEpisode == true) {
            // For an episode purchase, coinPackageId is used, and episodeID is the fallback when
            // coinPackageId is null or blank. It is still sent under masterDetailsId.
            val coinPackageId = currentVideoPaymentDetails.coinPackageId?.takeIf { it.isNotBlank() }
                ?: currentVideoPaymentDetails.episodeID?.takeIf { it.isNotBlank() }
                ?: return null
            PaymentV2RequestFactory.createOrderNotes(
                classification = "episodepurchase",
                masterDetailsId = coinPackageId
            )
        } else {
            // A plain purchase needs a non-blank coinPackageId and has no fallback.
            val coinPackageId = currentVideoPaymentDetails.coinPackageId?.takeIf { it.isNotBlank() }
                ?: return null
            PaymentV2RequestFactory.createOrderNotes(
                classification = "purchase",
                masterDetailsId = coinPackageId
            )
        }

        // The amount comes from getPaymentV2OrderAmount, so its scaling rules apply to every V2
        // order.
        return PaymentV2RequestFactory.createOrderRequest(
            amount = getPaymentV2OrderAmount(currentVideoPaymentDetails),
            currency = currency,
            notes = notes
        )
    }

    private fun getPaymentV2OrderAmount(currentVideoPaymentDetails: VideoPaymentDetail): Int {
        // planType 2 amounts go through converToInt without scaling, the same as in
        // subscriptionPlan. All other amounts are scaled to minor units below.
        return if (currentVideoPaymentDetails.planType == 2) {
            Utils().converToInt(currentVideoPaymentDetails.price)
        } else {
            // BigDecimal.valueOf builds the value from the double's decimal string. For example,
            // 19.99 stays exactly 19.99, times 100 gives 1999.00, and toInt gives 1999, whereas
            // plain double multiplication gives 1998.9999999999998 and truncation would yield
            // 1998. toInt drops any fraction left after scaling, so 19.999 also gives 1999.
            BigDecimal.valueOf(currentVideoPaymentDetails.price)
                .multiply(BigDecimal(100))
                .toInt()
        }
    }

    private fun resolveLegacyOrderCallback(
        currentVideoPaymentDetails: VideoPaymentDetail
    ): Call<OrderResponse>? {
        // planType 2 goes to subscriptionPlan. Otherwise, a present coupon selects couponPurchase,
        // and everything else goes to livePurchase, which also covers donations and episodes.
        val orderDetailCallback = if (currentVideoPaymentDetails.planType == 2) {
            subscriptionPlan(currentVideoPaymentDetails)
        } else {

            when {
                (currentVideoPaymentDetails.isCouponAvailable) -> {
                    couponPurchase(currentVideoPaymentDetails)
                }
                else -> {
                    livePurchase(currentVideoPaymentDetails)
                }
            }

        }
        return orderDetailCallback
    }

    private fun livePurchase(currentVideoPaymentDetails: VideoPaymentDetail): Call<OrderResponse>? {
        val orderDetailCallback: Call<OrderResponse>?
        when {
            (currentVideoPaymentDetails.shoType != 4) -> {
                // Any shoType other than 4, including null, takes this branch. Episode purchases
                // get episode notes, with an empty episodeID and season 0 when those are null.
                // Other purchases are classed as a donation only when isDonation is exactly 1.
                val orderDetails = SpecificPlanOrderDetail()
                val details = when {
                    (currentVideoPaymentDetails.isEpisode == true) -> {
                        EpisodeSpecificNotes(
                            classification = "episodepurchase",
                            planId = currentVideoPaymentDetails.coinPackageId,
                            episodeID = currentVideoPaymentDetails.episodeID ?: "",
                            seasonIndex = currentVideoPaymentDetails.seasonIndex ?: 0

                        )
                    }
                    else -> {
                        when {
                            (currentVideoPaymentDetails.isDonation == 1) ->  SpecificNotes(
                                classification = "donation",
                                planId = currentVideoPaymentDetails.coinPackageId
                            )
                            else ->  SpecificNotes(
                                classification = "purchase",
                                planId = currentVideoPaymentDetails.coinPackageId
                            )
                        }

                    }
                }
                // The amount is price times 100, the same scaling as the V2 purchase amount, but
                // computed with plain arithmetic instead of BigDecimal.
                orderDetails.setAmount(currentVideoPaymentDetails.price * 100)
                orderDetails.setCurrency(currentVideoPaymentDetails.currency)
                orderDetails.notes = details
                orderDetailCallback = getServices()?.createOrder(orderDetails)
            }
            else -> {
                // Reached only when shoType equals 4, so the non-null assertion below holds. The
                // notes carry shoType and the free-trial flag, and a null trial value counts as
                // false.
                val orderDetails = LiveSpecificPlanOrderDetail()
                val details = LiveSpecificNotes(
                    classification = "purchase",
                    planId = currentVideoPaymentDetails.coinPackageId,
                    shoType = currentVideoPaymentDetails.shoType!!,
                    subscriptionFreeTrail = currentVideoPaymentDetails.isFreeTrail == true
                )
                orderDetails.setAmount(currentVideoPaymentDetails.price * 100)
                orderDetails.setCurrency(currentVideoPaymentDetails.currency)
                orderDetails.notes = details
                orderDetailCallback = getServices()?.createOrder(orderDetails)
            }
        }
        return orderDetailCallback
    }

    private fun couponPurchase(currentVideoPaymentDetails: VideoPaymentDetail): Call<OrderResponse>? {
        val orderDetailCallback: Call<OrderResponse>?
        when {
            (currentVideoPaymentDetails.shoType != 4) -> {
                // Splits on shoType the same way livePurchase does. Every coupon note carries
                // couponText and the free-trial flag, and both forms used below turn a null trial
                // value into false.
                val orderDetails = CouponSpecificPlanOrderDetail()
                val details = when {
                    (currentVideoPaymentDetails.isEpisode == true) -> {
                        EpisodeCouponSpecificNotes(
                            classification = "episodepurchase",
                            planId = currentVideoPaymentDetails.coinPackageId,
                            couponText = currentVideoPaymentDetails.couponText,
                            subscriptionFreeTrail = currentVideoPaymentDetails.isFreeTrail ?: false,
                            episodeID = currentVideoPaymentDetails.episodeID ?: "",
                            seasonIndex = currentVideoPaymentDetails.seasonIndex ?: 0

                        )
                    }
                    else -> {

                        CouponSpecificNotes(
                            classification = "purchase",
                            planId = currentVideoPaymentDetails.coinPackageId,
                            couponText = currentVideoPaymentDetails.couponText,
                            subscriptionFreeTrail = currentVideoPaymentDetails.isFreeTrail == true
                        )

                    }
                }
                orderDetails.setAmount(currentVideoPaymentDetails.price * 100)
                orderDetails.setCurrency(currentVideoPaymentDetails.currency)
                orderDetails.notes = details
                orderDetailCallback = getServices()?.createOrder(orderDetails)
            }
            else -> {
                // Reached only for shoType 4, so shoType is non-null at the assertion below. The
                // coupon, plan ID and trial flag are sent in the same way as in the other branch.
                val orderDetails = LivePlanOrderDetails()
                val details = LiveCouponSpecificNotes(
                    classification = "purchase",
                    planId = currentVideoPaymentDetails.coinPackageId,
                    couponText = currentVideoPaymentDetails.couponText,
                    shoType = currentVideoPaymentDetails.shoType!!,
                    subscriptionFreeTrail = currentVideoPaymentDetails.isFreeTrail == true
                )
                orderDetails.setAmount(currentVideoPaymentDetails.price * 100)
                orderDetails.setCurrency(currentVideoPaymentDetails.currency)
                orderDetails.notes = details
                orderDetailCallback = getServices()?.createOrder(orderDetails)
            }
        }
        return orderDetailCallback
    }

    /**
     * Subscription amounts pass through converToInt without the ×100 used for purchases. videoID
     * is sent as subscription_from and must be non-null, otherwise the assertion throws before any request
     * is built. Both branches call createSubscriptionOrderAdyen and send isUpgrade; they differ
     * only in whether a coupon is attached.
     */
    private fun subscriptionPlan(currentVideoPaymentDetails: VideoPaymentDetail): Call<OrderResponse>? {
        return if (currentVideoPaymentDetails.isCouponAvailable) {
            val orderDetails = CouponOrderDetails()
            val notes = CouponNotes(
                classification = "subscription",
                subscriptionFrom = currentVideoPaymentDetails.videoID!!,
                subscriptionId = currentVideoPaymentDetails.coinPackageId,
                couponText = currentVideoPaymentDetails.couponText,
                subscriptionFreeTrail = currentVideoPaymentDetails.isFreeTrail ?: false
            )
            orderDetails.setAmount(Utils().converToInt(currentVideoPaymentDetails.price))
            orderDetails.setCurrency(currentVideoPaymentDetails.currency)
            orderDetails.setUpgrade(currentVideoPaymentDetails.isUpgrade)
            orderDetails.notes = notes
            getServices()?.createSubscriptionOrderAdyen(orderDetails)
        } else {
            val orderDetails = OrderDetails()
            val notes = Notes(
                classification = "subscription",
                subscriptionId = currentVideoPaymentDetails.coinPackageId,
                subscriptionFrom = currentVideoPaymentDetails.videoID!!,
                subscriptionFreeTrail = currentVideoPaymentDetails.isFreeTrail ?: false
            )
            orderDetails.amount = Utils().converToInt(currentVideoPaymentDetails.price)
            orderDetails.currency = currentVideoPaymentDetails.currency
            orderDetails.upgrade = currentVideoPaymentDetails.isUpgrade
            orderDetails.notes = notes
            getServices()?.createSubscriptionOrderAdyen(orderDetails)
        }
    }


    /**
     * Returns the LiveData that hitCreateRazorPayOrder posts into. The latest successful body is
     * also held in orderResponse.
     */
    fun getOrderCreatedRazorPayResponse(): MutableLiveData<Resource<OrderResponse>> {
        return createOrderRazorPayResponse
    }

    fun hitOverAllRating(
        id: String
    ): MutableLiveData<Resource<DetailsResponse>> {
        // id is forwarded as given, and each outcome replaces the previous overall-rating result.
        getServices()?.getOverAllRating(id = id)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                getOverAllRatingResponse.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    getOverAllRatingResponse.postValue(Resource.successResp(response))
                } else {
                    getOverAllRatingResponse.postValue(Resource.errorresponse(response))
                }
            }

        })
        return getOverAllRatingResponse
    }

    fun hitOfflineDetailsData(
        mediaId: String,
        shoType: Int?
    ): MutableLiveData<Resource<DetailsResponse>> {
        // A null shoType is forwarded to the service as is. Offline item data, offline series data
        // and downloadable links each have their own LiveData, so these results never overwrite
        // one another.
        getServices()?.getOfflineDownloadData(id = mediaId, shoType = shoType)
            ?.enqueue(object : Callback<DetailsResponse> {
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    getOfflineDownloadData.postValue(Resource.failure(t.message ?: t.toString(), null))
                }

                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    if (response.isSuccessful) {
                        getOfflineDownloadData.postValue(Resource.successResp(response))
                    } else {
                        getOfflineDownloadData.postValue(Resource.errorresponse(response))
                    }
                }

            })
        return getOfflineDownloadData
    }

    fun hitOfflineDetailsSeriesData(
        mediaId: String?,
        currentSeasonListId: String,
        downloadQualityType: Int
    ): MutableLiveData<Resource<DetailsResponse>> {
        // domainType is always sent as 2 for this request, whatever the caller's item.
        getServices()?.getOfflineDownloadSeriesData(
            id = mediaId,
            currentSeasonListId = currentSeasonListId,
            domainType = 2,
            qualityType = downloadQualityType
        )?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                getOfflineDownloadSeriesData.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    getOfflineDownloadSeriesData.postValue(Resource.successResp(response))
                } else {
                    getOfflineDownloadSeriesData.postValue(Resource.errorresponse(response))
                }
            }

        })
        return getOfflineDownloadSeriesData
    }

    fun hitOfflineDownloadableLink(
        shoDetailId: String,
        shoType: Int?,
        domainType: Int,
        resolution: Int?,
        presetId: String?
    ): MutableLiveData<Resource<DetailsResponse>> {
        // presetId is passed as the service's persetId argument. resolution and shoType may be
        // null, while domainType is whatever the caller gives.
        getServices()?.getOfflineDownloadableLink(
            id = shoDetailId,
            shoType = shoType,
            domainType = domainType,
            resolution = resolution,
            persetId = presetId
        )?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                getDownloadingData.postValue(Resource.failure(t.message ?: t.toString(), null))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    getDownloadingData.postValue(Resource.successResp(response))
                } else {
                    getDownloadingData.postValue(Resource.errorresponse(response))
                }
            }

        })
        return getDownloadingData
    }

    fun hitSubscriptionApiRequest(): MutableLiveData<Resource<DetailsResponse>> {
        // Takes no arguments, and the outcome goes to getSubscriptionData with no loading state
        // posted first.
        getServices()?.hitSubscriptionApiRequest()
            ?.enqueue(object : Callback<DetailsResponse> {
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    getSubscriptionData.postValue(Resource.failure(t.message ?: t.toString(), null))
                }

                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    if (response.isSuccessful) {
                        getSubscriptionData.postValue(Resource.successResp(response))
                    } else {
                        getSubscriptionData.postValue(Resource.errorresponse(response))
                    }
                }

            })
        return getSubscriptionData
    }



    fun updateDownloadingProgress(progress: DownloadingDetails) {
        // postValue lets download code report progress from a background thread. Rapid updates may
        // be merged, so observers see only the latest progress.
        downloadPercentage.postValue(progress)
    }

    fun getOverAllRating(): MutableLiveData<Resource<DetailsResponse>> {
        return getOverAllRatingResponse
    }

    fun getOfflineDownloadData(): MutableLiveData<Resource<DetailsResponse>> {
        return getOfflineDownloadData
    }

    fun getOfflineDownloadSeriesData(): MutableLiveData<Resource<DetailsResponse>> {
        return getOfflineDownloadSeriesData
    }

    fun getDownloadableData(): MutableLiveData<Resource<DetailsResponse>> {
        return getDownloadingData
    }

    fun getSubscriptionData(): MutableLiveData<Resource<DetailsResponse>> {
        return getSubscriptionData
    }


    fun hitHeartBeat(shoSeriesSlug: String?, duration: Long?) {
    }

    fun hitWatchSeriesPromosApi(videoSlug : String) {
        // Failures carry the throwable through failurestatus, as order creation does. This result
        // has its own LiveData, typed PlayerPromosDetails.
        getServices()?.getWatchMicroSeriesPromosDetails(slug = videoSlug)?.enqueue(object : Callback<PlayerPromosDetails> {
            override fun onResponse(call: Call<PlayerPromosDetails>, response: Response<PlayerPromosDetails>) {
                if (response.isSuccessful) {
                    watchPromoApiResponse.postValue(Resource.successResp(response))
                } else {
                    watchPromoApiResponse.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<PlayerPromosDetails>, t: Throwable) {
                watchPromoApiResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }
        })
    }

    fun getWatchSeriesApiResponse() : MutableLiveData<Resource<PlayerPromosDetails>> {
        return watchPromoApiResponse
    }

    fun hitMyPromoApi(pageNumber : String, isLoaderRequired: Boolean,promoType : Int){
        // The caller decides whether the loader turns on. promoType 0 calls myLikePromos and any
        // other value calls myLikeMicroPromos. The page number is sent as a string.
        isLoading.postValue(isLoaderRequired)
        val shoPromoDetails = when(promoType){
            0 -> getServices()?.myLikePromos(pageNumber)
            else -> getServices()?.myLikeMicroPromos(pageNumber)
        }
        shoPromoDetails?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                myGudpromosApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // isLoading is cleared before branching, so the loader turns off for both
                // successful and error responses.
                isLoading.postValue(false)
                if (response.isSuccessful){
                    myGudpromosApiResponse.postValue(Resource.successResp(response))
                }else{
                    myGudpromosApiResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    fun hitMyFavouriteSeriesApi(pageNumber: Int, isLoaderRequired: Boolean, seriesType: Int){
        isLoading.postValue(isLoaderRequired)
        // seriesType is sent as shoType. Results go to myFavouriteSeriesApiResponse, and the
        // loader is cleared on every outcome.
        val shoPromoDetails = getServices()?.myFavouriteSeries(page = pageNumber, shoType = seriesType)
        shoPromoDetails?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                myFavouriteSeriesApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                isLoading.postValue(false)
                if (response.isSuccessful){
                    myFavouriteSeriesApiResponse.postValue(Resource.successResp(response))
                }else{
                    myFavouriteSeriesApiResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * Returns the LiveData filled by hitMyPromoApi, whichever promo type was requested.
     */
    fun setMyGudPromosResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return myGudpromosApiResponse
    }

    /**
     * Returns the LiveData filled by hitMyFavouriteSeriesApi, without starting a request.
     */
    fun setMyFavouriteApiResponse() : MutableLiveData<Resource<DetailsResponse>> {
        return myFavouriteSeriesApiResponse
    }

}

/*
 * Connects the player screens to PlayerRepository and exposes each result as LiveData wrapped in
 * Resource. The watch-history and play-count calls run here in viewModelScope coroutines. They
 * post loading, success, error or failure states into LiveData objects that this class owns. The
 * other hit methods hand their work to the repository and post nothing here. Their results are
 * read through getter properties, and each read swaps the backing field for the LiveData object
 * the repository returns.
 */
package com.mivavik.player

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.model.Data
import com.mivavik.player.model.PlayerDetails
import com.mivavik.player.model.PlayerPromosDetails
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.model.LiveDetailsResponse
import com.mivavik.watchlist.model.WatchListResponse

import java.util.HashMap

import kotlinx.coroutines.launch

/*
******************************************************************************************
 * Filename : PlayerViewModel
 * Module : PlayerViewModel
 * Description :Common View Model for calling player related Api
 *
 ******************************************************************************************
 */

class PlayerViewModel(var playerRepository: PlayerRepository) : ViewModel() {
    /**
     * Live data holding the player details api result
     */
    var playerDetails = MutableLiveData<Resource<PlayerDetails>>()
    /**
     * watchLiveResponse overwrites this field each time that getter is read, so its initial object
     * is replaced on first access.
     */
    var livePlayerDetails = MutableLiveData<Resource<LiveDetailsResponse>>()
    private var feelerDetails = MutableLiveData<Resource<PlayerDetails>>()
    /**
     * Written only by hitVideoPlayCount.
     */
    private var videoCountData = MutableLiveData<Resource<PlayerDetails>>()
    private var playerPromosDetails = MutableLiveData<Resource<PlayerPromosDetails>>()
    private var deleteScreenDetails = MutableLiveData<Resource<PlayerPromosDetails>>()
    private var likeUnlikePromos = MutableLiveData<Resource<DetailsResponse>>()

    /**
     * Created and owned here: only hitWatchHistoryApi writes it, and watchHistoryResponse exposes
     * the same object.
     */
    private var watchedHistoryResponse = MutableLiveData<Resource<WatchListResponse>>()
    /**
     * Promo counterpart of watchedHistoryResponse, written only by hitWatchHistoryApiPromos.
     */
    private var watchedHistoryPromosResponse = MutableLiveData<Resource<WatchListResponse>>()


    /**
     * Every call returns the same LiveData object, so repeated calls overwrite one shared state
     * rather than each getting their own.
     */
    fun hitWatchHistoryApi(
        hashMap: Map<String, String?>,
        applicationContext: Context,
        isFlicksUpdateRequired: Boolean): MutableLiveData<Resource<WatchListResponse>> {

        watchedHistoryResponse.postValue(Resource.loading())

        // Running on viewModelScope ties the request to the ViewModel, which cancels it when the
        // ViewModel is cleared.
        viewModelScope.launch {

                try {

                    // Null values are removed before the call, e.g. {"a":"1","b":null} becomes
                    // {"a":"1"}, which is what lets the cast to non-null values hold. If the
                    // repository returns null, the coroutine ends without posting, and observers
                    // stay on the loading state.
                    val response = playerRepository.hitCreateWatchHistory(HashMap(hashMap.filterValues { it != null }) as HashMap<String, String>) ?: return@launch

                    // A success status with an empty body is treated as an error.
                    if (response.isSuccessful && response.body() != null) {


                        // The flicks update runs only for a successful, non-empty response, and
                        // before success is posted.
                        if (isFlicksUpdateRequired) {
                            val utils = Utils()
                            utils.sendFlicksDataUpdata(applicationContext)
                        }

                        watchedHistoryResponse.postValue(Resource.successResp(response))

                    } else {
                        watchedHistoryResponse.postValue(Resource.errorresponse(response))
                    }

                } catch (e: Exception) {
                    // Catches exceptions from the repository call and from the flicks update. The
                    // message is used as the failure text, or the exception's string form when the
                    // message is null.
                    watchedHistoryResponse.postValue(Resource.failure(e.message ?: e.toString(), null))
                }
            }

        return watchedHistoryResponse
    }



    /**
     * Follows the same flow as hitWatchHistoryApi, except the JSON body goes to the repository
     * unchanged and the results land in the promos LiveData.
     */
    fun hitWatchHistoryApiPromos(hashMap: JsonObject, applicationContext: Context, isFlicksUpdateRequired: Boolean): MutableLiveData<Resource<WatchListResponse>> {

        watchedHistoryPromosResponse.postValue(Resource.loading())

        viewModelScope.launch {

            try {

                val response = playerRepository.hitCreateWatchHistoryPromos(hashMap) ?: return@launch

                if (response.isSuccessful && response.body() != null) {
                    if (isFlicksUpdateRequired) {
                        val utils = Utils()
                        utils.sendFlicksDataUpdata(applicationContext)
                    }

                    watchedHistoryPromosResponse.postValue(Resource.successResp(response))
                } else {
                    watchedHistoryPromosResponse.postValue(Resource.errorresponse(response))
                }

            } catch (e: Exception) {
                watchedHistoryPromosResponse.postValue(Resource.failure(e.message ?: e.toString(), null))
            }
        }

        return watchedHistoryPromosResponse
    }


    /**
     * Returns the object hitWatchHistoryApi posts to, so a screen can observe it before any call
     * is made.
     */
    val watchHistoryResponse: MutableLiveData<Resource<WatchListResponse>> get() {

        return watchedHistoryResponse
    }




    val watchHistoryPromoResponse: MutableLiveData<Resource<WatchListResponse>> get() {

        return watchedHistoryPromosResponse
    }


    /**
     * shoType must parse as an integer, or toInt throws NumberFormatException. "1" calls
     * hitwatchShoApi, "2" calls hitwatchSeriesApi, and any other integer, such as "3", calls
     * hitWatchLiveApi.
     */
    fun hitWatchAPiResponse(slug: String?, shoType: String) {

        if (shoType.toInt() == 1) {
            playerRepository.hitwatchShoApi(slug)
        } else if (shoType.toInt() == 2) {
            playerRepository.hitwatchSeriesApi(slug)
        } else
            playerRepository.hitWatchLiveApi(slug)
    }

    /**
     * Only "1" selects hitwatchShoPromosApi; every other integer selects the series promos call.
     */
    fun hitPromoWatchAPiResponse(slug: String, shoType: String) {
        if (shoType.toInt() == 1) {
            playerRepository.hitwatchShoPromosApi(slug)
        } else {
            playerRepository.hitwatchSeriesPromosApi(slug)
        }
    }


    fun hitDeleteScreenAPiResponse(masterID: String, context: Context) {

        playerRepository.hitScreenDeviceApi(masterID,context)
    }

    fun hitFeelersApi(
        videoId: String?,
        feelerType: String?,
        shoType: Int,
        playerCurrentPosition: Long,
        masterVideoId: String?,
        isNotifyEnabled: Boolean
    ) {

        playerRepository.hitFeelersApi(
            videoId,
            feelerType,
            shoType,
            playerCurrentPosition,
            masterVideoId,
            isNotifyEnabled
        )
    }

    /**
     * Drops null values the same way hitWatchHistoryApi does, but posts no loading state first.
     */
    fun hitVideoPlayCount(hashMap: Map<String, String?>) {

        viewModelScope.launch {

                try {

                    val response = playerRepository.hitVideoPlayCount(HashMap(hashMap.filterValues { it != null }) as HashMap<String, String>) ?: return@launch

                    if (response.isSuccessful && response.body() != null) {
                        videoCountData.postValue(Resource.successResp(response))

                    } else {
                        videoCountData.postValue(Resource.errorresponse(response))
                    }

                } catch (e: Exception) {
                    videoCountData.postValue(Resource.failure(e.message ?: e.toString(), null))
                }

        }

    }

    /**
     * Get feeler details
     */
    val feelersResponse: MutableLiveData<Resource<PlayerDetails>> get() {
        // Each read replaces the field with whatever LiveData the repository hands back. Observers
        // therefore attach to the repository's object, not to the one created at construction.
        feelerDetails = playerRepository.getFeelerDetails()
        return feelerDetails
    }

    /**
     * Get watch details
     */
    val watchDetailsResponse: MutableLiveData<Resource<PlayerDetails>> get() {
        playerDetails = playerRepository.getPlayerDetails()
        return playerDetails
    }

    val watchLiveResponse: MutableLiveData<Resource<LiveDetailsResponse>> get() {
        livePlayerDetails = playerRepository.getLivePlayerDetails()
        return livePlayerDetails
    }

    val watchPromoDetailsResponse: MutableLiveData<Resource<PlayerPromosDetails>> get() {
        playerPromosDetails = playerRepository.getPromoPlayerDetails()
        return playerPromosDetails
    }


    val deleteScreenDetailsResponse: MutableLiveData<Resource<PlayerPromosDetails>> get() {
        deleteScreenDetails = playerRepository.getDeleteScreenDetailsResponse()
        return deleteScreenDetails
    }


    /**
     * No LiveData in this class is written by this call.
     */
    fun hitLikePromos(promoDara: Data, likeStatus: Boolean) {

        playerRepository.requestLikePromoApi(promoDara,likeStatus)

    }

    val likeUnlikeResponse: MutableLiveData<Resource<DetailsResponse>> get() {
        likeUnlikePromos = playerRepository.getLikeUnlikeDetails()
        return likeUnlikePromos
    }

}

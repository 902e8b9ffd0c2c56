/*
 * Sends player-related requests through GudShoServices and publishes each result to a
 * MutableLiveData holder wrapped in Resource, so screens observe the outcome instead of receiving
 * a return value. Each request method first posts a loading state, then enqueues a Retrofit call
 * whose callback posts success, error or failure to the matching holder. The holders are reached
 * through the getter methods, and several requests share one holder. The suspend methods instead
 * return the Response directly on the IO dispatcher. Services come from the constructor argument
 * or, when that is null, from the application's rest client at each call.
 */
package com.mivavik.player

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.model.Data
import com.mivavik.player.model.PlayerDetails
import com.mivavik.player.model.PlayerPromosDetails
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.model.LiveDetailsResponse
import com.mivavik.watchlist.model.WatchListResponse

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlayerRepository @JvmOverloads constructor(
    private val injectedServices: GudShoServices? = null
) {
    /**
     * Each holder is created lazily on first use; show and series detail requests both post here,
     * so observers cannot tell which request produced a value.
     */
    private val playerDetailsApi by lazy { MutableLiveData<Resource<PlayerDetails>>() }
    private val livePlayerDetailsApi by lazy { MutableLiveData<Resource<LiveDetailsResponse>>() }
    private val playerPromosDetailsApi by lazy { MutableLiveData<Resource<PlayerPromosDetails>>() }
    private val deleteScreenDetailsApi by lazy { MutableLiveData<Resource<PlayerPromosDetails>>() }
    private val feelerDetailsApi by lazy { MutableLiveData<Resource<PlayerDetails>>() }
    internal val likeUnlikePromos by lazy { MutableLiveData<Resource<DetailsResponse>>() }

    /**
     * Resolved on every call rather than cached; when both sources are null this returns null,
     * every safe call after it skips the request, and the holder keeps the loading value already
     * posted.
     */
    private fun getServices(): GudShoServices? {
        return injectedServices ?: AppController.getRestClient()?.gudShoServices
    }

    fun hitwatchShoApi(slug: String?) {
        // Loading is posted before the call is built, so observers see it even if no request is
        // sent.
        playerDetailsApi.postValue(Resource.loading())
        updatePlayerDetailsApi(getServices()?.getWatchShoDetails(slug))
    }

    fun hitwatchSeriesApi(slug: String?) {
        playerDetailsApi.postValue(Resource.loading())
        updatePlayerDetailsApi(getServices()?.getWatchSeriesDetails(slug))
    }

    fun hitWatchLiveApi(slug: String?) {
        livePlayerDetailsApi.postValue(Resource.loading())
        updateLivePlayerApi(getServices()?.watchLiveStreamingPlayer(slug))
    }

    /**
     * Show and series promo requests share playerPromosDetailsApi, like the detail requests above.
     */
    fun hitwatchShoPromosApi(slug: String) {
        playerPromosDetailsApi.postValue(Resource.loading())
        updatePromoPlayerDetailsApi(getServices()?.getWatchShoPromosDetails(slug))

    }

    fun hitwatchSeriesPromosApi(slug: String) {
        playerPromosDetailsApi.postValue(Resource.loading())
        updatePromoPlayerDetailsApi(getServices()?.getWatchSeriesPromosDetails(slug))

    }

    /**
     * The request body is JSON with the given id and this device's id from Utils; the result goes
     * to deleteScreenDetailsApi, kept apart from the promo holder although both carry
     * PlayerPromosDetails.
     */
    fun hitScreenDeviceApi(MasterID: String, context: Context) {
        val input = JsonObject()
        input.addProperty("master_details_id", MasterID)
        input.addProperty("uuid", Utils().getDeviceId(context))

        deleteScreenDetailsApi.postValue(Resource.loading())
        updateScreenDeleteApi(getServices()?.getDeleteScreenDetails(input))
    }

    /**
     * The four update methods follow one pattern: enqueue runs the call asynchronously, onFailure
     * receives transport errors and posts failurestatus with the message or an empty string, and
     * onResponse posts successResp for a 2xx status and errorresponse otherwise.
     */
    private fun updatePromoPlayerDetailsApi(masteridapi: Call<PlayerPromosDetails>?) {
        masteridapi?.enqueue(object : Callback<PlayerPromosDetails> {
            override fun onFailure(call: Call<PlayerPromosDetails>, t: Throwable) {
                // postValue can be called from any thread and delivers the value on the main
                // thread.
                playerPromosDetailsApi.postValue(Resource.failurestatus(t.message.orEmpty(), t, null))
            }

            override fun onResponse(call: Call<PlayerPromosDetails>, response: Response<PlayerPromosDetails>) {
                if (response.isSuccessful) {
                    playerPromosDetailsApi.postValue(Resource.successResp(response))
                } else {
                    playerPromosDetailsApi.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    private fun updateScreenDeleteApi(masteridapi: Call<PlayerPromosDetails>?) {
        masteridapi?.enqueue(object : Callback<PlayerPromosDetails> {
            override fun onFailure(call: Call<PlayerPromosDetails>, t: Throwable) {
                deleteScreenDetailsApi.postValue(Resource.failurestatus(t.message.orEmpty(), t, null))
            }

            override fun onResponse(call: Call<PlayerPromosDetails>, response: Response<PlayerPromosDetails>) {
                if (response.isSuccessful) {
                    deleteScreenDetailsApi.postValue(Resource.successResp(response))
                } else {
                    deleteScreenDetailsApi.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    private fun updatePlayerDetailsApi(masteridapi: Call<PlayerDetails>?) {
        masteridapi?.enqueue(object : Callback<PlayerDetails> {
            override fun onFailure(call: Call<PlayerDetails>, t: Throwable) {
                playerDetailsApi.postValue(Resource.failurestatus(t.message.orEmpty(), t, null))
            }

            override fun onResponse(call: Call<PlayerDetails>, response: Response<PlayerDetails>) {
                if (response.isSuccessful) {
                    playerDetailsApi.postValue(Resource.successResp(response))
                } else {
                    playerDetailsApi.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    private fun updateLivePlayerApi(masteridapi: Call<LiveDetailsResponse>?) {
        masteridapi?.enqueue(object : Callback<LiveDetailsResponse> {
            override fun onFailure(call: Call<LiveDetailsResponse>, t: Throwable) {
                livePlayerDetailsApi.postValue(Resource.failurestatus(t.message.orEmpty(), t, null))
            }

            override fun onResponse(call: Call<LiveDetailsResponse>, response: Response<LiveDetailsResponse>) {
                if (response.isSuccessful) {
                    livePlayerDetailsApi.postValue(Resource.successResp(response))
                } else {
                    livePlayerDetailsApi.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * Getters return the mutable holder itself, so a caller observes the same instance this class
     * posts to.
     */
    fun getPlayerDetails(): MutableLiveData<Resource<PlayerDetails>> {
        return playerDetailsApi
    }

    fun getLivePlayerDetails(): MutableLiveData<Resource<LiveDetailsResponse>> {
        return livePlayerDetailsApi
    }

    fun getPromoPlayerDetails(): MutableLiveData<Resource<PlayerPromosDetails>> {
        return playerPromosDetailsApi
    }

    fun getDeleteScreenDetailsResponse(): MutableLiveData<Resource<PlayerPromosDetails>> {
        return deleteScreenDetailsApi
    }

    /**
     * The position arrives in milliseconds and is sent as whole seconds, truncated: 90500 ms
     * becomes 90.
     */
    fun hitFeelersApi(videoId: String?, feelerType: String?, shoType: Int, playerCurrentPosition: Long, masterVideoId: String?, isNotifyEnabled: Boolean) {
        val input = JsonObject()
        playerCurrentPosition.let { input.addProperty("master_details_id", videoId)
            input.addProperty("feel_type", feelerType)
            input.addProperty("seconds", TimeUnit.MILLISECONDS.toSeconds(playerCurrentPosition))
            input.addProperty("sho_type", shoType)
            input.addProperty("_id", masterVideoId)
            input.addProperty("is_notify", isNotifyEnabled)
            // Loading is posted only after the body is built, immediately before the request is
            // made.
            feelerDetailsApi.postValue(Resource.loading())
            getServices()?.getFeelersDetails(input)?.enqueue(object : Callback<PlayerDetails> {
                override fun onFailure(call: Call<PlayerDetails>, t: Throwable) {
                    feelerDetailsApi.postValue(Resource.failurestatus(t.message.orEmpty(), t, null))
                }

                override fun onResponse(call: Call<PlayerDetails>, response: Response<PlayerDetails>) {
                    if (response.isSuccessful) {
                        feelerDetailsApi.postValue(Resource.successResp(response))
                    } else {
                        feelerDetailsApi.postValue(Resource.errorresponse(response))
                    }
                }
            })
        }
    }

    /**
     * The suspend methods switch to Dispatchers.IO, return the raw Response, or null when no
     * services are available, and let any exception from the service call propagate to the
     * coroutine caller.
     */
    suspend fun hitCreateWatchHistory(hashMap: HashMap<String, String>): Response<WatchListResponse>? {
        return withContext(Dispatchers.IO){
            getServices()?.createWatchHistory(hashMap)
        }
    }
    /**
     * Unlike hitCreateWatchHistory, this sends a JsonObject body instead of a string map.
     */
    suspend fun hitCreateWatchHistoryPromos(hashMap: JsonObject): Response<WatchListResponse>? {
        return withContext(Dispatchers.IO){
            getServices()?.createPromoWatchHistory(hashMap)
        }
    }

    suspend fun hitVideoPlayCount(hashMap: HashMap<String, String>): Response<PlayerDetails>? {
        return withContext(Dispatchers.IO) {
            getServices()?.hitVideoPlayCount(hashMap)
        }
    }

    fun getFeelerDetails(): MutableLiveData<Resource<PlayerDetails>> {
        return feelerDetailsApi
    }

    /**
     * likeStatus picks the endpoint: false calls unLikePromo with only the promo id, true calls
     * likeUnLikePromos with a map holding promo_id and sho_type as strings.
     */
    fun requestLikePromoApi(promoDetails: Data, likeStatus: Boolean) {
        val input = HashMap<String, String>()
        input["promo_id"] = promoDetails.pid
        input["sho_type"] = promoDetails.shoType.toString()
        val likes : Call<DetailsResponse>?

        if (!likeStatus) {
            likes = getServices()?.unLikePromo(promoDetails.pid )
        } else {
            likes = getServices()?.likeUnLikePromos((input))
        }
        likes?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // On success the passed Data object is changed in place before the value is
                // posted, so anything holding that same object sees the new count; liking a promo
                // with gudsCount 4 leaves 5 and guds 1, unliking leaves 3 and guds 0.
                if (response.isSuccessful) {
                    if (likeStatus) {
                        promoDetails.gudsCount = promoDetails.gudsCount+1
                        promoDetails.guds  = 1
                    } else {
                        promoDetails.gudsCount = promoDetails.gudsCount-1
                        promoDetails.guds = 0
                    }
                    likeUnlikePromos.postValue(Resource.successResp(response))
                } else {
                    likeUnlikePromos.postValue(Resource.successResp(response))
                }

            }
        })
    }

    fun getLikeUnlikeDetails(): MutableLiveData<Resource<DetailsResponse>> {
        return likeUnlikePromos
    }
}

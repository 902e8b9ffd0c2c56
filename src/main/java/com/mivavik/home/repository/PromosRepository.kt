/*
 * Wraps several promo endpoints as Retrofit calls. Each hit method optionally raises the shared
 * loading flag, enqueues its request and posts a success, HTTP error or failure Resource into its
 * own LiveData holder, which callers reach through the matching accessor. Two methods feed the
 * same micro-promo holder, so its observers see whichever reply lands last. The head-count call
 * never touches the loading flag, and the after-watch call instead suspends on the IO dispatcher
 * and returns its Response directly. clearStoredData resets only the all-promos holder.
 */
package com.mivavik.home.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.home.model.PromoTabResponse
import com.mivavik.player.model.PlayerDetails
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromosRepository(private val injectedServices: GudShoServices? = null) {

    //region _API response

    private val promosApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val comingSoonpromosApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val microPromoApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val myGudpromosApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val promosHeadCountApiResponse: MutableLiveData<Resource<PromoTabResponse>> by lazy {
        MutableLiveData<Resource<PromoTabResponse>>()
    }

    /**
     * One flag shared by every progress-showing call, so any of them completing posts false even
     * while another is still in flight.
     */
    private val isLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    //endregion

    /**
     * _getServices _functionality
     */
    // Helper function to get the API services
    private fun getServices(): GudShoServices? {
        // An injected service is used first, then the app-wide client; when both are null, the hit
        // methods send nothing and post no result.
        return injectedServices ?: AppController.restClient?.gudShoServices
    }

    /*
     * _get_all_promos_api
     */
    //Hit get All Promos API
    fun hitAllPromosApiApi(
        promoIds: ArrayList<String>,
        pageNumber: Int,
        loadingProgressRequired: Boolean
    ) {

        isLoading.postValue(loadingProgressRequired)

        // Create a JsonObject and add the promoIds array to it
        val requestData = JsonObject()
        val promoIdsArray = JsonArray()

        for(promoId in promoIds){
            promoIdsArray.add(promoId)
        }

        // For promoIds ["a","b"] the body becomes {"promoIds":["a","b"]}; an empty list still
        // sends the key with an empty array.
        requestData.add("promoIds", promoIdsArray)

        // The body, the page number and a fixed true are passed to getAllPromos; if no service is
        // available, no result is posted and isLoading keeps the value just set.
        getServices()?.getAllPromos(requestData,pageNumber, true)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                promosApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                isLoading.postValue(false)
                if (response.isSuccessful) {
                    promosApiResponse.postValue(Resource.successResp(response))
                } else
                    promosApiResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    /*
     * _get_all_promos_api_Response
     */
    fun setAllPromosResponse(): MutableLiveData<Resource<DetailsResponse>> = promosApiResponse

    /*
     * _get_coming_soon_promos_api
     */
    //Hit get Coming Soon Promos API
    fun hitComingSoonPromosApiApi(pageNumber: Int?, loadingProgressRequired: Boolean) {
        isLoading.postValue(loadingProgressRequired)
        // A null pageNumber is passed on to the service unchanged.
        getServices()?.getComingSoonPromo(pageNumber)?.enqueue(object :
            Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                comingSoonpromosApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                isLoading.postValue(false)
                if (response.isSuccessful) {
                    comingSoonpromosApiResponse.postValue(Resource.successResp(response))
                } else
                    comingSoonpromosApiResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    /*
     * _get_coming_soon_promos_api_Response
     */
    fun setComingSoonPromosResponse(): MutableLiveData<Resource<DetailsResponse>> = comingSoonpromosApiResponse

    /**
     * Posts into microPromoApiResponse, the same holder hitMicroPromosApiApi uses, so an observer
     * cannot tell which of the two produced a given value.
     */
    fun hitMyPromoApi(pageNumber: String, isLoaderRequired: Boolean) {
        isLoading.postValue(isLoaderRequired)
        // let runs only when a Call was obtained, so a missing service skips the enqueue just as
        // the ?. chains do elsewhere.
        getServices()?.myLikeMicroPromos(pageNumber)?.let {
            it.enqueue(object : Callback<DetailsResponse> {
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    isLoading.postValue(false)
                    microPromoApiResponse.postValue(Resource.failureresponse(t, call))
                }

                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    isLoading.postValue(false)
                    if (response.isSuccessful) {
                        microPromoApiResponse.postValue(Resource.successResp(response))
                    } else
                        microPromoApiResponse.postValue(Resource.errorresponse(response))
                }
            })
        }
    }

    /*
     * _get_all_micro_promos_api
     */
    //Hit get All Micro Promos API
    fun hitMicroPromosApiApi(
        pageNumber: Int?,
        loadingProgressRequired: Boolean
    ) {
        isLoading.postValue(loadingProgressRequired)

        // Create a JsonObject and add the promoIds array to it
        val promoIds = arrayListOf<String>()
        val requestData = JsonObject()
        val promoIdsArray = JsonArray()

        for (promoId in promoIds) {
            promoIdsArray.add(promoId)
        }

        requestData.add("promoIds", promoIdsArray)

        // Results land in the holder shared with hitMyPromoApi, so the later reply of the two
        // overwrites the earlier one.
        getServices()?.getMicroPromos(requestData, pageNumber)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                microPromoApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                isLoading.postValue(false)
                if (response.isSuccessful) {
                    microPromoApiResponse.postValue(Resource.successResp(response))
                } else
                    microPromoApiResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    /*
     * _get_micro_promos_api_Response
     */
    fun setMicroPromosResponse(): MutableLiveData<Resource<DetailsResponse>> = microPromoApiResponse

    /*
     * _get_all_my_gud_promos_api
     */
    //Hit get All My Gud Promos API
    fun hitMyGudPromosApiApi(pageNumber: String?, loadingProgressRequired: Boolean) {

        isLoading.postValue(loadingProgressRequired)
        // pageNumber is a nullable String here, unlike the Int pages of the other calls, and is
        // handed to the service as is.
        getServices()?.getMyGudPromos(pageNumber)
            ?.enqueue(object : Callback<DetailsResponse> {
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    isLoading.postValue(false)
                    myGudpromosApiResponse.postValue(Resource.failureresponse(t, call))
                }

                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    isLoading.postValue(false)
                    if (response.isSuccessful) {
                        myGudpromosApiResponse.postValue(Resource.successResp(response))
                    } else
                        myGudpromosApiResponse.postValue(Resource.errorresponse(response))
                }
            })
    }

    /*
     * _get_my_gud_promos_api_Response
     */
    fun setMyGudPromosResponse(): MutableLiveData<Resource<DetailsResponse>> = myGudpromosApiResponse

    /*
     * _get_all_promos_head_count_api
     */
    //Hit get All Promos Head Count API
    fun hitHeadCountPromosApi() {
        // No loading flag is posted, so this can run alongside a page load without changing the
        // progress state.
        getServices()?.getPromoHeadCount()?.enqueue(object : Callback<PromoTabResponse> {
            override fun onFailure(call: Call<PromoTabResponse>, t: Throwable) {
                promosHeadCountApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(
                call: Call<PromoTabResponse>,
                response: Response<PromoTabResponse>
            ) {
                // A non-2xx reply is posted as an error response; only network or conversion
                // problems reach onFailure.
                if (response.isSuccessful) {
                    promosHeadCountApiResponse.postValue(Resource.successResp(response))
                } else {
                    promosHeadCountApiResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /*
    * _return_Promos_Head_Count_response
    */
    fun setPromosHeadCountResponse(): MutableLiveData<Resource<PromoTabResponse>> =
        promosHeadCountApiResponse

    /*
     * _get_after_watch_promo_api
     */
    //Hit get After Watch Promo API
    suspend fun hitAfterWatchPromoApi(requestObject: JsonObject): Response<PlayerDetails>? {
        // Runs the call on the IO dispatcher and returns its Response, or null when no service is
        // available. Exceptions from the call propagate to the calling coroutine, and no LiveData
        // holder or loading flag is updated.
        return withContext(Dispatchers.IO) {
            getServices()?.afterWatchPromo(requestObject)
        }
    }


    /*
     * _getLoading_StatusResponse
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> = isLoading

    /*
     * _clear_data_when_it_is_required
     */
    fun clearStoredData() {
        // Only the all-promos holder is reset to null; the coming-soon, micro, my-gud and
        // head-count holders keep their last Resource.
        promosApiResponse.postValue(null)
    }
}

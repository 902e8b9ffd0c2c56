/*
 * Fetches paged details for a genre tab item and reports audio play counts through the service
 * interface. Detail results are pushed asynchronously into one observed LiveData, while the
 * play-count call suspends and returns its response directly.
 */
package com.mivavik.home.repository

import androidx.lifecycle.MutableLiveData

import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.player.model.PlayerDetails
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AudioRepository(private val injectedServices: GudShoServices? = null) {

    /**
     * Resolved on every access: an injected service wins, otherwise the app-wide client is read,
     * and when both are null the requests below do nothing.
     */
    private val services: GudShoServices?
        get() = injectedServices ?: AppController.restClient?.gudShoServices

    private val onHomePageApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    val homePageApiResponse: MutableLiveData<Resource<DetailsResponse>>
        get() = onHomePageApiResponse

    /**
     * Posts success or error from the HTTP response, or failure with the throwable's message; no
     * loading state is posted first, and nothing is posted when no service is available.
     */
    fun hitHomePageApiRequest(pageNumber: Int, itemID: String) {
        val genreTabCurrentItemApi = services?.getGenreTabCurrentItemApi(itemID, pageNumber)
        genreTabCurrentItemApi?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    onHomePageApiResponse.postValue(Resource.successResp(response))
                } else {
                    onHomePageApiResponse.postValue(Resource.errorresponse<DetailsResponse>(response))
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                onHomePageApiResponse.postValue(Resource.failure<DetailsResponse>(t.message ?: t.toString(), null))
            }
        })
    }

    /**
     * Switches to the IO dispatcher; returns null without a service, and exceptions from the call
     * reach the caller.
     */
    suspend fun hitAudioPlayCount(videoId: String?): Response<PlayerDetails>? {
        return withContext(Dispatchers.IO) {
            services?.hitAudioPlayCount(videoId)
        }
    }
}

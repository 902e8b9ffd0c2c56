/*
 * Passes each promo list request, the head-count request and the after-watch report on to
 * PromosRepository, and exposes the repository's LiveData for the replies. Only the after-watch
 * report runs here as a coroutine. The other hit methods return at once and deliver their results
 * through the properties, which ask the repository for its LiveData on every read. There is one
 * loadingStatus for the whole ViewModel, not one per request.
 */
package com.mivavik.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.home.model.PromoTabResponse
import com.mivavik.home.repository.PromosRepository
import com.mivavik.shodetailpage.model.DetailsResponse

import kotlinx.coroutines.launch

/**
 * Forwards to PromosRepository and hands out its LiveData.
 */
class PromosViewModel(private val promosRepository: PromosRepository) : ViewModel() {

    fun hitPromosApiResponse(
        promoIds: ArrayList<String>,
        pageNumber: Int,
        loadingProgressRequired: Boolean
    ) {
        // The same promoIds list object is handed on with the page number.
        promosRepository.hitAllPromosApiApi(promoIds, pageNumber, loadingProgressRequired)
    }

    /**
     * A null page number is passed through unchanged; this method does not choose a default.
     */
    fun hitComingSoonPromosApiResponse(pageNumber: Int?, loadingProgressRequired: Boolean) {
        promosRepository.hitComingSoonPromosApiApi(pageNumber, loadingProgressRequired)
    }

    /**
     * Here the page is a nullable String rather than an Int, and it is forwarded as given.
     */
    fun hitMyGudPromosApiResponse(pageNumber: String?, loadingProgressRequired: Boolean) {
        promosRepository.hitMyGudPromosApiApi(pageNumber, loadingProgressRequired)
    }

    /**
     * Parameters arrive with the flag first, but the repository takes the page first, so the order
     * is swapped at this call.
     */
    fun hitMicroPromosApiResponse(loadingProgressRequired: Boolean, pageNumber: Int?) {
        promosRepository.hitMicroPromosApiApi(pageNumber, loadingProgressRequired)
    }

    fun hitMyLikeMicroPromoApi(pageNumber: String, isLoaderRequired: Boolean) {
        promosRepository.hitMyPromoApi(pageNumber, isLoaderRequired)
    }

    fun hitPromosHeadCountApiResponse() {
        promosRepository.hitHeadCountPromosApi()
    }

    /**
     * Fire and forget: the reply is not read, and a failed call is only logged.
     */
    fun hitAfterWatchPromoApiResponse(requestObject: JsonObject) {
        // viewModelScope ties the call to this ViewModel: it is cancelled once the ViewModel is
        // cleared.
        viewModelScope.launch {
            try {
                promosRepository.hitAfterWatchPromoApi(requestObject)
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    val allPromosApiResponse: MutableLiveData<Resource<DetailsResponse>>
        get() = promosRepository.setAllPromosResponse()

    val comingSoonPromosApiResponse: MutableLiveData<Resource<DetailsResponse>>
        get() = promosRepository.setComingSoonPromosResponse()

    val myGudPromosApiResponse: MutableLiveData<Resource<DetailsResponse>>
        get() = promosRepository.setMyGudPromosResponse()

    val microPromosApiResponse: MutableLiveData<Resource<DetailsResponse>>
        get() = promosRepository.setMicroPromosResponse()

    val promosHeadCountApiResponse: MutableLiveData<Resource<PromoTabResponse>>
        get() = promosRepository.setPromosHeadCountResponse()

    val loadingStatus: MutableLiveData<Boolean>
        get() = promosRepository.getLoadingStatus()
}

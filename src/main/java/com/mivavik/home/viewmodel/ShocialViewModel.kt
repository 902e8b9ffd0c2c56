/*
 * Exposes home-screen data to the UI by forwarding every request to ShocialRepository and handing
 * back the repository's LiveData holders. The methods come in two kinds. Hit methods return
 * nothing and only ask the repository to start a call. Get methods fetch a LiveData from the
 * repository, store it in the matching private field and return it. Through this class, results of
 * a hit call can therefore be reached only by observing what a getter returned. Each field is
 * written only by its getter, so it holds the last holder the repository supplied.
 */
package com.mivavik.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivavik.app.Resource
import com.mivavik.home.model.HomeResponse
import com.mivavik.home.repository.ShocialRepository
import com.mivavik.search.pojo.SearchResult
import com.mivavik.shodetailpage.model.DetailsResponse

class ShocialViewModel(private val shocialRepository: ShocialRepository) : ViewModel() {

    /**
     * Each private holder below starts as an empty MutableLiveData. Its getter overwrites it with
     * the repository's instance, and until that getter runs nothing outside this class can reach
     * it.
     */
    private var continueWatching: MutableLiveData<Resource<HomeResponse>> =
        MutableLiveData()

    private var privateScreening: MutableLiveData<Resource<HomeResponse>> =
        MutableLiveData()

    private var shocialApiResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()

    private var coinPackageResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()

    private var profileApiResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()

    private var progressBarStatus: MutableLiveData<Boolean> =
        MutableLiveData()

    private var bannerResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()

    private var userProfileResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()

    private var trendingStudios: MutableLiveData<Resource<SearchResult>> =
        MutableLiveData()

    private var basePlanApiResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()

    private var shocialFollowingApiResponse: MutableLiveData<Resource<DetailsResponse>> =
        MutableLiveData()

    private var privateProgressBarStatus: MutableLiveData<Boolean> =
        MutableLiveData()

    fun hitContinueWatchApi() {
        shocialRepository.hitContinueWatchingApi()
    }

    /**
     * page is passed as a String, unlike the Int page numbers used elsewhere. isLoadingRequired
     * goes through unchanged, and the repository decides what to do with it.
     */
    fun hitPrivateScreeningApi(page: String, isLoadingRequired: Boolean) {
        shocialRepository.hitPrivateScreeningApi(page, isLoadingRequired)
    }

    fun hitHomePageTileListItemApi(pageNumber: Int) {
        shocialRepository.hitHomePageTileListItemApi(pageNumber)
    }

    fun hitCoinPackageApi(){
        shocialRepository.hitCoinPackageApi()
    }

    fun hitCoinBalanceApi() {
        shocialRepository.hitCoinBalanceApiRequest()
    }

    fun hitBasePlanCheckApi(){
        shocialRepository.hitBasePlanApi()
    }

    fun hitShocialFollowingApi(isLoaderRequest : Boolean ){
        shocialRepository.hitShocialFollowingApi(isLoaderRequest)
    }

    fun hitHomeBannerApi() {
        shocialRepository.hitHomeBannerApi()
    }

    fun getHomeBannerResponse(): MutableLiveData<Resource<DetailsResponse>> {
        // The field is pointed at the repository's holder instead of posting into the old one, so
        // callers observe exactly what the repository publishes.
        bannerResponse = shocialRepository.getHomeBannerResponse()
        return bannerResponse
    }

    fun getSocialApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        shocialApiResponse = shocialRepository.setSocialApiResponse()
        return shocialApiResponse
    }


    fun getCoinBalance(): MutableLiveData<Resource<DetailsResponse>> {
        // The coin balance holder is kept in profileApiResponse, because this class has no
        // separate coin balance field.
        profileApiResponse = shocialRepository.setCoinApiResponse()
        return profileApiResponse
    }

    fun hitUserProfileApiResponse() {
        shocialRepository.hitUserProfileApi()
    }

    fun getUserProfileResponse(): MutableLiveData<Resource<DetailsResponse>> {
        userProfileResponse = shocialRepository.getUserProfileResponse()
        return userProfileResponse
    }


    fun getCoinPackageDetails(): MutableLiveData<Resource<DetailsResponse>> {
        coinPackageResponse = shocialRepository.setCoinPackageApiResponse()
        return coinPackageResponse
    }

    fun getBasePlanApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        basePlanApiResponse = shocialRepository.setBasePlanAPiResponse()
        return basePlanApiResponse
    }

    fun getContinueWatchResponse(): MutableLiveData<Resource<HomeResponse>> {
        continueWatching = shocialRepository.getResponseContinueWatching()
        return continueWatching
    }

    fun getPrivateScreeningResponse(): MutableLiveData<Resource<HomeResponse>> {
        privateScreening = shocialRepository.getResponsePrivateScreening()
        return privateScreening
    }

    fun getPrivateScreeningLoadingStatus(): MutableLiveData<Boolean> {
        privateProgressBarStatus = shocialRepository.getPrivateScreeningLoadingStatus()
        return privateProgressBarStatus
    }

    /**
     * Both remove methods only forward to the repository's setEmptyMutableValue calls, and the
     * repository decides which value is cleared and when.
     */
    fun removeDefaultValueInContinueWatching() {
        shocialRepository.setEmptyMutableValueForContinueWatching()
    }

    fun removeDefaultValueInFirstApiRequest() {
        shocialRepository.setEmptyMutableValueForFirstApiCall()
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        // progressBarStatus and privateProgressBarStatus are separate holders, so the private
        // screening loader is tracked apart from this general one.
        progressBarStatus = shocialRepository.getLoadingStatus()
        return progressBarStatus
    }

    fun hitTrendingStudios() {
        shocialRepository.trendingStudios()
    }

    /**
     * Unlike the other getters, this one carries a SearchResult rather than a DetailsResponse or
     * HomeResponse.
     */
    fun getTrendingStudios(): MutableLiveData<Resource<SearchResult>> {
        trendingStudios = shocialRepository.getTrendingStudioResponse()
        return trendingStudios
    }

    fun getShocialFollowingApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        shocialFollowingApiResponse = shocialRepository.setSocialFollowingApiResponse()
        return shocialFollowingApiResponse
    }
}

/*
 * Runs the home and social screen's backend requests through Retrofit and hands each result to
 * observers through its own lazily created LiveData. Each hit method may first post a loading
 * Resource, then enqueues a call on the current GudShoServices, and its callback posts successResp
 * for 2xx responses, errorresponse for other HTTP codes, or failure/failurestatus when the call
 * throws. Callers observe the holders returned by the get/set accessors, which return the same
 * instances the hit methods post to. isLoading is shared by the tile list and following requests,
 * while isPrivateLoading belongs only to private screening.
 */
package com.mivavik.home.repository

import androidx.lifecycle.MutableLiveData
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.home.model.HomeResponse
import com.mivavik.search.pojo.SearchResult
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A non-null injectedServices is used for every request; with the null default, each request reads
 * the rest client from AppController at call time.
 */
class ShocialRepository(private val injectedServices: GudShoServices? = null) {

    /**
     * Each holder is created on first access by either its hit method or its accessor and reused
     * after that, so an observer attached before a request still receives that request's posts.
     */
    private val socialApiResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val privateScreeningResponse by lazy { MutableLiveData<Resource<HomeResponse>>() }
    private val coinApiResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val coinPackageApiResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val socialFollowingDataResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val homeBannnerResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val userProfilesResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val basePlanResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val trendingStudios by lazy { MutableLiveData<Resource<SearchResult>>() }
    private val continueWatchingResponse by lazy { MutableLiveData<Resource<HomeResponse>>() }
    /**
     * Both hitHomePageTileListItemApi and hitShocialFollowingApi post false here when they finish,
     * so the last one to finish decides the final value.
     */
    private val isLoading by lazy { MutableLiveData<Boolean>() }
    private val isPrivateLoading by lazy { MutableLiveData<Boolean>() }

    // Injected services take precedence; otherwise fall back to the app-wide rest client.
    private val services: GudShoServices?
        get() = injectedServices ?: AppController.restClient?.gudShoServices

    /**
     * Sends pageNumber with the fixed values 3 and 10 as the remaining arguments to
     * getHomePageApiData.
     */
    fun hitHomePageTileListItemApi(pageNumber: Int){
        socialApiResponse.postValue(Resource.loading())
        // When services resolves to null, call is null and enqueue is skipped, so the holder keeps
        // the loading value posted above and nothing follows it.
        val call = services?.getHomePageApiData(pageNumber, 3,10)
        // postValue works from any thread, but if loading and the result are both posted before
        // the main thread runs, LiveData delivers only the last one, so observers cannot count on
        // seeing loading.
        call?.enqueue(object :
            Callback<DetailsResponse> {
            // Called when no HTTP response is obtained, for example on an I/O or conversion error;
            // the message falls back to toString() because Throwable.message can be null.
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                socialApiResponse.postValue(Resource.failure(t.message ?: t.toString()))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                isLoading.postValue(false)
                // isSuccessful is true only for codes 200 to 299, so a 404 or 500 goes to
                // errorresponse with the whole Response instead of to onFailure.
                if (response.isSuccessful) {
                    socialApiResponse.postValue(Resource.successResp(response))
                } else {
                    socialApiResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }
    fun hitHomeBannerApi(){
        homeBannnerResponse.postValue(Resource.loading())
        val call = services?.getBanner()
        call?.enqueue(object :
            Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                // Unlike failure, failurestatus also receives the Throwable itself, so observers
                // of the banner and profile data get the exception as well as its text.
                homeBannnerResponse.postValue(Resource.failurestatus(t.message ?: t.toString(),t))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    homeBannnerResponse.postValue(Resource.successResp(response))
                } else {
                    homeBannnerResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    fun hitUserProfileApi(){
        userProfilesResponse.postValue(Resource.loading())
        val call = services?.getProfileDetails()
        call?.enqueue(object :
            Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                userProfilesResponse.postValue(Resource.failurestatus(t.message ?: t.toString(),t))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    // Both Utils calls run before the success value is posted, so code reacting to
                    // that post reads the restriction key and subscription data that were just
                    // stored.
                    Utils().setRestrictionKey(response)
                    // When the body, its response or activeSubscription is null,
                    // setSubscriptionData is skipped and whatever was stored before stays
                    // unchanged.
                    response.body()?.response?.activeSubscription?.let { subscriptionData ->
                        Utils().setSubscriptionData(subscriptionData)
                    }
                    userProfilesResponse.postValue(Resource.successResp(response))
                } else {
                    userProfilesResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }
    fun hitContinueWatchingApi(){
        continueWatchingResponse.postValue(Resource.loading())
        val call = services?.getWatchHistoryWithoutPage()
        call?.enqueue(object :
            Callback<HomeResponse> {
            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                continueWatchingResponse.postValue(Resource.failure(t.message ?: t.toString()))
            }

            override fun onResponse(
                call: Call<HomeResponse>,
                response: Response<HomeResponse>
            ) {
                if (response.isSuccessful) {
                    continueWatchingResponse.postValue(Resource.successResp(response))
                } else {
                    continueWatchingResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }
    fun hitPrivateScreeningApi(page:String, isLoadingRequired:Boolean){
        privateScreeningResponse.postValue(Resource.loading())
        // isPrivateLoading takes the caller's flag, and every branch below posts false, so a
        // progress indicator driven by it stops on success, HTTP error and failure alike.
        isPrivateLoading.postValue(isLoadingRequired)
        val call = services?.getPrivateScreening("",page)
        call?.enqueue(object :
            Callback<HomeResponse> {
            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                privateScreeningResponse.postValue(Resource.failure(t.message ?: t.toString()))
                isPrivateLoading.postValue(false)
            }

            override fun onResponse(
                call: Call<HomeResponse>,
                response: Response<HomeResponse>
            ) {
                if (response.isSuccessful) {
                    isPrivateLoading.postValue(false)
                    privateScreeningResponse.postValue(Resource.successResp(response))
                } else {
                    isPrivateLoading.postValue(false)
                    privateScreeningResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * No loading value is posted before this call, so observers of coinPackageApiResponse see only
     * the finished result; the coin balance, base plan and trending requests below follow the same
     * pattern.
     */
    fun hitCoinPackageApi(){
        val call = services?.getCoinsPlan()
        call?.enqueue(object :
            Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                coinPackageApiResponse.postValue(Resource.failure(t.message ?: t.toString()))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    coinPackageApiResponse.postValue(Resource.successResp(response))
                } else {
                    coinPackageApiResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    fun hitCoinBalanceApiRequest(){
        val call = services?.getCoinBalance()
        call?.enqueue(object :
            Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                coinApiResponse.postValue(Resource.failure(t.message ?: t.toString()))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    coinApiResponse.postValue(Resource.successResp(response))
                } else {
                    coinApiResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * The caller's flag goes into the shared isLoading, so passing false still posts loading to
     * socialFollowingDataResponse while isLoading stays false until the callback also posts false.
     */
    fun hitShocialFollowingApi(loadingProgressRequired:Boolean){
        isLoading.postValue(loadingProgressRequired)
        socialFollowingDataResponse.postValue(Resource.loading())
        // Passes the fixed value 10 to getShocialDetailsSecondItems.
        val call = services?.getShocialDetailsSecondItems(10)
        call?.enqueue(object :
            Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                socialFollowingDataResponse.postValue(Resource.failure(t.message ?: t.toString()))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                isLoading.postValue(false)
                if (response.isSuccessful) {
                    socialFollowingDataResponse.postValue(Resource.successResp(response))
                } else {
                    socialFollowingDataResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    fun hitBasePlanApi(){
        val call = services?.getBasePlan()
        call?.enqueue(object :
            Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                basePlanResponse.postValue(Resource.failure(t.message ?: t.toString()))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    basePlanResponse.postValue(Resource.successResp(response))
                } else {
                    basePlanResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }


    /**
     * This function shares its name with the trendingStudios property. Inside the class,
     * trendingStudios.postValue refers to the property, because a function reference would have to
     * be written as ::trendingStudios.
     */
    fun trendingStudios(){
        val call = services?.getSearchTrendingResultShocial()
        call?.enqueue(object :
            Callback<SearchResult> {
            override fun onFailure(call: Call<SearchResult>, t: Throwable) {
                trendingStudios.postValue(Resource.failure(t.message ?: t.toString()))
            }

            override fun onResponse(
                call: Call<SearchResult>,
                response: Response<SearchResult>
            ) {
                if (response.isSuccessful) {
                    trendingStudios.postValue(Resource.successResp(response))
                } else {
                    trendingStudios.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * Despite the set prefix, this and the other set accessors only return the holder so callers
     * can observe it, and nothing is written here.
     */
    fun setSocialApiResponse() = socialApiResponse

    fun getResponseContinueWatching() = continueWatchingResponse

    fun getResponsePrivateScreening() = privateScreeningResponse

    fun getPrivateScreeningLoadingStatus() = isPrivateLoading

    fun setCoinApiResponse() = coinApiResponse

    fun setCoinPackageApiResponse() = coinPackageApiResponse

    fun setBasePlanAPiResponse() = basePlanResponse

    /**
     * Returns the isLoading holder shared by the tile list and following requests, so its value
     * can come from either one.
     */
    fun getLoadingStatus() = isLoading

    fun getHomeBannerResponse() = homeBannnerResponse

    fun getUserProfileResponse() = userProfilesResponse

    fun getTrendingStudioResponse() = trendingStudios

    /**
     * Posting null replaces the last continue watching result, so an observer attaching later
     * receives null instead of stale data and must handle a null Resource.
     */
    fun setEmptyMutableValueForContinueWatching(){
        continueWatchingResponse.postValue(null)
    }
    /**
     * Clears socialApiResponse the same way. If a tile list request is still in flight, its later
     * result replaces this null.
     */
    fun setEmptyMutableValueForFirstApiCall(){
        socialApiResponse.postValue(null)
    }

    /**
     * Returns the holder fed by hitShocialFollowingApi. Its loading flag is read through
     * getLoadingStatus, not from here.
     */
    fun setSocialFollowingApiResponse() = socialFollowingDataResponse

}

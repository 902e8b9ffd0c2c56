/*
 * Fetches category listings through Retrofit and hands the results to callers as LiveData. Each
 * public hit method enqueues one asynchronous call and returns a LiveData field that this instance
 * keeps for its whole life. Every later response for that endpoint therefore lands on the same
 * object, so an observer attached once sees each result. The movie and genre requests share a
 * single isLoading flag, and the language request never touches it. The set methods and
 * getLoadingStatus hand out those same objects without starting any request.
 */
package com.mivavik.me.view.categories

import androidx.lifecycle.MutableLiveData

import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoriesRepository(private val injectedServices :GudShoServices? = null)  {

    /**
     * Shared by every request that reports loading, so with two calls in flight the first to
     * finish posts false while the other is still pending.
     */
    private val isLoading:MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * All LiveData fields are created lazily on first use and never replaced, which is what lets
     * the hit and set methods return the same instance each time.
     */
    private val moviesApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val genreApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val genreAllApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val genreTabApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val languageListResponse: MutableLiveData<Resource<DetailsResponse>> by lazy { MutableLiveData<Resource<DetailsResponse>>() }

    /**
     * Checked on each request: an injected service takes priority, otherwise the application
     * client is looked up. If both give null, no request is sent.
     */
    private fun getServices(): GudShoServices? {
        return injectedServices ?: AppController.restClient?.getGudShoServices()
    }

    /**
     * type "1" picks movies and "6" picks micro series; any other value, such as "2", falls
     * through to web series. pageNumber is passed on unchanged.
     */
    fun  hitMoviesApiResponse(type: String,pageNumber: String,loadingRequired : Boolean):MutableLiveData<Resource<DetailsResponse>>{
        // Posted before the call is built so an observer can show progress; when loadingRequired
        // is false, the flag is posted as false instead.
        isLoading.postValue(loadingRequired)
        var commonApiRequest: Call<DetailsResponse>? = null
        commonApiRequest = if (type == "1") {
            getServices()?.getMovies("14",pageNumber)
        } else if( type == "6" ){
            getServices()?.getMicroSeries("14",pageNumber)
        }else{
            getServices()?.getWebSeries("14",pageNumber)
        }
        return hitMoviesWebSeriesApi( commonApiRequest)
    }

    /**
     * Movies, micro series and web series all report into moviesApiResponse, so an observer cannot
     * tell which type produced a value except by what it asked for last. If commonApiRequest is
     * null, nothing is enqueued and the current value is returned unchanged.
     */
    private fun  hitMoviesWebSeriesApi(commonApiRequest: Call<DetailsResponse>?):MutableLiveData<Resource<DetailsResponse>>{
        commonApiRequest?.enqueue(object : Callback<DetailsResponse> {
            // Called when no usable HTTP response arrived, for example on a network error; the
            // loading flag is cleared before the failure is posted.
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                // postValue delivers on the main thread later, so if several values are posted
                // before it runs, observers see only the last one.
                this@CategoriesRepository.moviesApiResponse.postValue(Resource.failureresponse(t, call))
            }
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // A null body counts as an error even when the status is successful: a 204 with no
                // content goes to errorresponse, not successResp.
                if (response.body() != null) {
                    if (response.isSuccessful) {
                        isLoading.postValue(false)
                        this@CategoriesRepository.moviesApiResponse.postValue(Resource.successResp(response))
                    } else {
                        this@CategoriesRepository.moviesApiResponse.postValue(Resource.errorresponse(response))
                        isLoading.postValue(false)
                    }
                } else {
                    this@CategoriesRepository.moviesApiResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
            }
        })
        return moviesApiResponse
    }

    /**
     * Unlike the other genre calls, this one never posts true to isLoading, yet it clears the flag
     * when done, so it can end a spinner started by another request.
     */
    fun hitGenresApiResponse():MutableLiveData<Resource<DetailsResponse>>{
        val commonApiRequest= getServices()?.getGenresList()
        commonApiRequest?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                this@CategoriesRepository.genreApiResponse.postValue(Resource.failureresponse(t, call))
            }
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.body() != null) {
                    if (response.isSuccessful) {
                        isLoading.postValue(false)
                        this@CategoriesRepository.genreApiResponse.postValue(Resource.successResp(response))
                    } else {
                        isLoading.postValue(false)
                        this@CategoriesRepository.genreApiResponse.postValue(Resource.errorresponse(response))
                    }
                } else {
                    isLoading.postValue(false)
                    this@CategoriesRepository.genreApiResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return genreApiResponse
    }

    /**
     * pageNumber goes straight to the service, and each page's result replaces the previous value
     * in genreAllApiResponse rather than being merged here.
     */
    fun hitGenresALlApiResponse(isLoadingRequired:Boolean,pageNumber: Int):MutableLiveData<Resource<DetailsResponse>>{
        isLoading.postValue(isLoadingRequired)
        val commonApiRequest= getServices()?.getMoreAllCategories(pageNumber)
        commonApiRequest?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                this@CategoriesRepository.genreAllApiResponse.postValue(Resource.failureresponse(t, call))
            }
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.body() != null) {
                    if (response.isSuccessful) {
                        isLoading.postValue(false)
                        this@CategoriesRepository.genreAllApiResponse.postValue(Resource.successResp(response))
                    } else {
                        isLoading.postValue(false)
                        this@CategoriesRepository.genreAllApiResponse.postValue(Resource.errorresponse(response))
                    }
                } else {
                    isLoading.postValue(false)
                    this@CategoriesRepository.genreAllApiResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return genreAllApiResponse
    }

    /**
     * Overload of the no-argument genre call with a different target: results for a slug go to
     * genreTabApiResponse, not genreApiResponse.
     */
    fun hitGenresApiResponse(slug : String, isLoadingRequired: Boolean, pageNumber: Int):MutableLiveData<Resource<DetailsResponse>>{
        isLoading.postValue(isLoadingRequired)
        val commonApiRequest= getServices()?.getMoreCategories(slug,pageNumber)
        commonApiRequest?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                this@CategoriesRepository.genreTabApiResponse.postValue(Resource.failureresponse(t, call))
            }
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.body() != null) {
                    if (response.isSuccessful) {
                        isLoading.postValue(false)
                        this@CategoriesRepository.genreTabApiResponse.postValue(Resource.successResp(response))
                    } else {
                        isLoading.postValue(false)
                        this@CategoriesRepository.genreTabApiResponse.postValue(Resource.errorresponse(response))
                    }
                } else {
                    isLoading.postValue(false)
                    this@CategoriesRepository.genreTabApiResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return genreTabApiResponse
    }


    /**
     * Posts no loading state in any branch, so a progress indicator driven by getLoadingStatus
     * does not reflect this request.
     */
    fun hitLanguageList():MutableLiveData<Resource<DetailsResponse>>{
        val commonApiRequest= getServices()?.getLanguageList()
        commonApiRequest?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                this@CategoriesRepository.languageListResponse.postValue(Resource.failureresponse(t, call))
            }
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.body() != null) {
                    if (response.isSuccessful) {
                        this@CategoriesRepository.languageListResponse.postValue(Resource.successResp(response))
                    } else {
                        this@CategoriesRepository.languageListResponse.postValue(Resource.errorresponse(response))
                    }
                } else {
                    this@CategoriesRepository.languageListResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return languageListResponse
    }

    /**
     * The set methods only return the existing LiveData; despite their names, they write nothing
     * and start no request.
     */
    fun setMoviesApiResponse():MutableLiveData<Resource<DetailsResponse>>{
        return moviesApiResponse
    }

    fun setGenreApiResponse():MutableLiveData<Resource<DetailsResponse>>{
        return genreApiResponse
    }

    fun setGenreAllApiResponse():MutableLiveData<Resource<DetailsResponse>>{
        return genreAllApiResponse
    }

    fun setGenreTabApiResponse():MutableLiveData<Resource<DetailsResponse>>{
        return genreTabApiResponse
    }
    fun setLanguageListApiResponse():MutableLiveData<Resource<DetailsResponse>>{
        return languageListResponse
    }

    /**
     * Returns the mutable flag itself, so a caller can also post to it.
     */
    fun getLoadingStatus():MutableLiveData<Boolean>{
        return isLoading
    }
    /**
     * Only the movies LiveData is reset, and its observers receive null, so they must handle a
     * null value; the other response fields keep their last results.
     */
    fun clearMutableData(){
        moviesApiResponse.postValue(null)
    }


}

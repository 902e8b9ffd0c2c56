/*
 * Requests a page from getMyHistory through a Retrofit service and reports the outcome through two
 * LiveData objects, a loading flag and a response holder. hitApiRequest enqueues an asynchronous
 * call. Its callback posts false to the loading flag and wraps the result as success, error or
 * failure in the shared response LiveData. That same instance is what hitApiRequest and
 * setMyHistoryApiResponse return, so every page's result reaches observers on one stream.
 * deleteAllMyHistory enqueues a delete call and discards its outcome.
 */
package com.mivavik.me.view.myhistory.view

import androidx.lifecycle.MutableLiveData
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyHistoryRepository(private val injectedServices: GudShoServices? = null) {

    private val isLoading by lazy {
        MutableLiveData<Boolean>()
    }

    private val myHistoryApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    /**
     * Injected services win. Otherwise the getter reads AppController.restClient on each access.
     * If neither exists, no call is enqueued and neither LiveData changes.
     */
    private val services: GudShoServices?
        get() {
            return injectedServices
                ?: AppController.restClient?.gudShoServices
        }

    val  loadingStatus: MutableLiveData<Boolean>
        get() {
            return isLoading
        }


    fun hitApiRequest(pageNumber: String, loadingRequired: Boolean): MutableLiveData<Resource<DetailsResponse>> {
        val apiCall = services?.getMyHistory(pageNumber)
        // The flag is set only when a call exists. Passing loadingRequired false posts false, so
        // no spinner is shown.
        if (apiCall != null) isLoading.postValue(loadingRequired)
        apiCall?.enqueue(object : Callback<DetailsResponse>{
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // A null body counts as an error even with a success code. For example, a 204
                // response posts errorresponse.
                if(response.body()!= null){
                    if (response.isSuccessful) {
                        isLoading.postValue(false)
                        myHistoryApiResponse.postValue(Resource.successResp(response))
                    }else {
                        myHistoryApiResponse.postValue(Resource.errorresponse(response))
                        isLoading.postValue(false)
                    }
                }else{
                    myHistoryApiResponse.postValue(Resource.errorresponse(response))
                    isLoading.postValue(false)
                }
            }
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                myHistoryApiResponse.postValue(Resource.failureresponse(t, call))
            }
        })
        // This returns at once with the shared LiveData. The result arrives later via postValue,
        // so callers must observe it instead of reading its value.
        return myHistoryApiResponse
    }

    fun deleteAllMyHistory() {

        val apiCall = services?.deleteMyHistory()
        // Both callbacks are empty, so the delete's outcome is never reported and the history
        // LiveData is not refreshed.
        apiCall?.enqueue(object : Callback<DetailsResponse>{
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
            }
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })
    }

     fun setMyHistoryApiResponse(): MutableLiveData<Resource<DetailsResponse>>{
        return myHistoryApiResponse
    }
}

/*
 * Wraps two notification endpoints, fetching a page and clearing all, as asynchronous Retrofit
 * calls whose results are posted into LiveData holders. Callers observe those holders through the
 * accessor methods. Each call that is actually sent ends in one post: success, HTTP error or
 * failure. Only the page fetch drives the loading flag, and clearStoredData resets both result
 * holders to null.
 */
package com.mivavik.home.repository

import androidx.lifecycle.MutableLiveData
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationRepository(private val injectedServices: GudShoServices? = null) {

    //region _API response

    private val notificationApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val deleteNotificationApiResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val isLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    //endregion

    /**
     * _getServices _functionality
     */
    // Helper function to get the API services
    private fun getServices(): GudShoServices? {
        // An injected service is used first, then the app-wide client; when both are null, every
        // hit method skips the request and posts no result.
        return injectedServices ?: AppController.restClient?.gudShoServices
    }

    /*
     * _get_notification_api
     */
    //Hit get Notifications API
    fun hitNotificationApi(pageNumber: Int, loadingProgressRequired: Boolean) {
        // Posted before the request so observers show progress only when the caller asks for it;
        // both callbacks then post false.
        isLoading.postValue(loadingProgressRequired)
        getServices()?.getNotifications(pageNumber)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                notificationApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                isLoading.postValue(false)
                // Retrofit delivers non-2xx HTTP replies here rather than to onFailure, so they
                // are wrapped as an error response instead of a failure.
                if (response.isSuccessful) {
                    notificationApiResponse.postValue(Resource.successResp(response))
                } else
                    notificationApiResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    /*
     * _delete_notification_api
     */
    //Hit Delete Notification API
    fun hitNotificationDeleteAll() {
        // Sends the fixed argument "clearall" and, unlike the page fetch, never touches isLoading.
        getServices()?.deleteAllNotifications("clearall")?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                deleteNotificationApiResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    deleteNotificationApiResponse.postValue(Resource.successResp(response))
                } else
                    deleteNotificationApiResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    /*
     * _Response
     */
    fun setNotificationResponse(): MutableLiveData<Resource<DetailsResponse>> = notificationApiResponse

    fun setNotificationDeleteAllResponse(): MutableLiveData<Resource<DetailsResponse>> = deleteNotificationApiResponse

    fun getLoadingStatus(): MutableLiveData<Boolean> = isLoading

    /*
     * _clear_data
     */
    fun clearStoredData() {
        // postValue hands the change to the main thread, so observers get null some time after
        // this returns and must treat null as a cleared result.
        notificationApiResponse.postValue(null)
        deleteNotificationApiResponse.postValue(null)
    }
}

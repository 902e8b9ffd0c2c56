/*
 * Sends contact-sync, invite and friends-list requests through GudShoServices. hitContactListApi
 * enqueues a Retrofit callback that posts the outcome and a loading flag into two LiveData fields,
 * each created once per repository. Every caller of hitContactListApi, setContactList and
 * getLoadingStatus therefore shares the same instances. The invite and friends-list calls are
 * suspend functions that run on the IO dispatcher and return the raw response. When no service is
 * found, requests are skipped.
 */
package com.mivavik.me.view.friends

import androidx.lifecycle.MutableLiveData
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendsRepository(private val injectedServices: GudShoServices? = null) {
    /**
     * Prefers the constructor-supplied service and otherwise falls back to the app-wide REST
     * client; the result is null when neither exists.
     */
    private fun getServices(): GudShoServices? {
        var services = injectedServices
        if (services == null) {
            services = AppController.restClient?.gudShoServices
        }
        return services
    }

    private val contactList by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val isLoading by lazy {
        MutableLiveData<Boolean>()
    }

    fun hitContactListApi(
        phoneNum: ContactNumbers,
        loadingRequired: Boolean
    ): MutableLiveData<Resource<DetailsResponse>> {
        // postValue is used here and in the callbacks because it may be called from a thread other
        // than the main one.
        isLoading.postValue(loadingRequired)
        getServices()?.syncContactList(phoneNum)?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                contactList.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                // A response without a body counts as an error even when its status code is
                // successful.
                if (response.body() != null) {
                    if (response.isSuccessful) {
                        isLoading.postValue(false)
                        contactList.postValue(Resource.successResp(response))
                    } else {
                        isLoading.postValue(false)
                        contactList.postValue(Resource.errorresponse(response))
                    }
                } else {
                    isLoading.postValue(false)
                    contactList.postValue(Resource.errorresponse(response))
                }
            }

        })

        return contactList
    }

    fun setContactList(): MutableLiveData<Resource<DetailsResponse>> {
        return contactList

    }

    fun getLoadingStatus(): MutableLiveData<Boolean> = isLoading

    suspend fun hitInviteByEmail(emailId: String, isFollow: String) =
        withContext(Dispatchers.IO) {
            // Returns null without any request when getServices finds no service.
            return@withContext getServices()?.inviteByEmail(emailId, isFollow)
        }

    suspend fun hitMyFriendsApi(sort: String, page: Int) =
        withContext(Dispatchers.IO) {
            // The page size is fixed at 10 items per request.
            return@withContext getServices()?.getMyFriends(sort, page, 10)
        }
}

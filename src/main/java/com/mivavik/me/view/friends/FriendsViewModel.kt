/*
 * Holds friends-screen state. It runs the invite and friends-list requests in viewModelScope and
 * passes contact-sync requests through to the repository. Invite and friends-list results land in
 * LiveData owned here, each wrapped as loading, success, error or failure. Contact-sync results
 * and their loading flag live in the repository and are reached through getContactSyncResponse and
 * getLoadingStatus. Each call reuses the same LiveData instance, so observers can keep the one
 * they first received.
 */
package com.mivavik.me.view.friends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivavik.app.Resource
import com.mivavik.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.launch

class FriendsViewModel(var friendsRepository: FriendsRepository) : ViewModel() {

    private  var progressBarStatus = MutableLiveData<Boolean>()

    private val isLoading by lazy {
        MutableLiveData<Boolean>()
    }

    private var contactListResponse = MutableLiveData<Resource<DetailsResponse>>()
    private val myfriendsResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }
    private val inviteByEmailResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }

    fun hitInviteByEmailApi(
        emailId: String, isFollow: String
    ): MutableLiveData<Resource<DetailsResponse>> {
        // Loading is posted before the coroutine starts, so observers see it ahead of any result.
        inviteByEmailResponse.postValue(Resource.loading())
        viewModelScope.launch {
            try {
                val response = friendsRepository.hitInviteByEmail(emailId, isFollow)
                // A null response, which the repository returns when it has no service, makes !!
                // throw, and the catch below turns that into a failure result.
                if (response!!.isSuccessful && response.body() != null) {
                    inviteByEmailResponse.postValue(Resource.successResp(response))

                } else
                    inviteByEmailResponse.postValue(Resource.errorresponse(response))
            } catch (e: Exception) {
                // The failure carries the exception message, or its toString when the message is
                // null.
                inviteByEmailResponse.postValue(Resource.failure(e.message ?: e.toString(), null))
            }
        }
        return inviteByEmailResponse
    }

    fun hitMyFriends(
        pageNumber: Int,
        sortBy: String,
        loadingRequired: Boolean
    ): MutableLiveData<Resource<DetailsResponse>> {
        viewModelScope.launch {
            try {
                // This flag tracks only friends-list loading; contact-sync loading is tracked
                // separately by the repository.
                isLoading.postValue(loadingRequired)

                val response = friendsRepository.hitMyFriendsApi(sortBy, pageNumber)
                if (response!!.isSuccessful && response.body() != null) {
                    isLoading.postValue(false)
                    myfriendsResponse.postValue(Resource.successResp(response))

                } else {
                    isLoading.postValue(false)
                    myfriendsResponse.postValue(Resource.errorresponse(response))
                }


            } catch (e: Exception) {
                isLoading.postValue(false)
                myfriendsResponse.postValue(Resource.failure(e.message ?: e.toString(), null))
            }

        }
        // The same LiveData serves every page, so observers receive each page's result in turn
        // rather than an accumulated list.
        return myfriendsResponse
    }

    fun getInviteByEmailRes(): MutableLiveData<Resource<DetailsResponse>> = inviteByEmailResponse

      fun hitFriendsApiRequest(phoneNumbers: ContactNumbers, isLoadingRequired: Boolean) {
          // The returned LiveData is discarded; results are read through getContactSyncResponse.
          friendsRepository.hitContactListApi(phoneNumbers,isLoadingRequired)
    }

    fun getLoadingStatus():MutableLiveData<Boolean>{
        // Replaces the local field with the repository's flag, so callers observe the instance the
        // contact-sync callbacks post to.
        progressBarStatus =  friendsRepository.getLoadingStatus()
        return progressBarStatus
    }

    fun getContactSyncResponse(): MutableLiveData<Resource<DetailsResponse>> {
        contactListResponse =  friendsRepository.setContactList()
        return contactListResponse
    }

    fun getMyFriendsResponse() = myfriendsResponse
    fun getFriendsLoadingStatus() = isLoading

}

/*
 * Runs logout, invited-friends, remove-friend and delete-invite requests through MeRepository in
 * viewModelScope and reports each outcome as a Resource on its own MutableLiveData. Each hit
 * method launches a coroutine. Once the repository returns, it posts loading, then success for a
 * successful response with a body, or an error wrapping the response otherwise; exceptions become
 * a failure. The LiveData is returned at once, before the coroutine finishes. The get methods hand
 * out the same instances, so observers can attach without starting a request.
 */
package com.mivavik.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivavik.app.Resource
import com.mivavik.model.UserResponse
import com.mivavik.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.launch

class MeViewModel(
    private val meRepository: MeRepository
) : ViewModel() {

    /**
     * Callers can read this property but cannot replace it, and every hitLogoutApi call returns
     * this same object.
     */
    var logoutResponse = MutableLiveData<Resource<UserResponse>>()
        private set

    fun hitLogoutApi(): MutableLiveData<Resource<UserResponse>> {
        viewModelScope.launch {
            try {
                val response = meRepository.hitLogoutApi()
                // Loading is posted only after the repository call has returned, just before the
                // result. postValue hands both values to the main thread, and LiveData delivers
                // only the latest one if both arrive before it runs.
                logoutResponse.postValue(Resource.loading())
                // A null response, which the repository returns when no services are available,
                // throws here and is reported through the catch as a failure.
                if (response!!.isSuccessful && response.body() != null) {
                    logoutResponse.postValue(Resource.successResp(response))
                } else {
                    logoutResponse.postValue(Resource.errorresponse(response))
                }
            } catch (e: Exception) {
                // Unlike the other three requests, the logout failure also carries the exception
                // itself; a null message becomes an empty string.
                logoutResponse.postValue(Resource.failurestatus(e.message ?: "", e, null))
            }
        }
        return logoutResponse
    }

    /**
     * Created on first access by either hitInvitedFriends or getInvitedFriendResponse, and shared
     * by both after that.
     */
    private val invitedFriendsResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }



    fun hitInvitedFriends(sortBy: String): MutableLiveData<Resource<DetailsResponse>> {
        viewModelScope.launch {
            try {
                val resp = meRepository.hitInvitesApi(sortBy)
                invitedFriendsResponse.postValue(Resource.loading())
                if (resp!!.isSuccessful && resp.body() != null) {
                    invitedFriendsResponse.postValue(Resource.successResp(resp))
                } else {
                    invitedFriendsResponse.postValue(Resource.errorresponse(resp))
                }
            } catch (e: Exception) {
                invitedFriendsResponse.postValue(Resource.failure(e.message ?: "", null))
            }
        }
        return invitedFriendsResponse
    }



    private val removeMyFriendResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }

    fun hitRemoveMyFriendApi(id: Any): MutableLiveData<Resource<DetailsResponse>> {
        viewModelScope.launch {
            try {
                val resp = meRepository.hitRemoveMyFriend(id)
                removeMyFriendResponse.postValue(Resource.loading())
                if (resp!!.isSuccessful && resp.body() != null) {
                    removeMyFriendResponse.postValue(Resource.successResp(resp))
                } else {
                    removeMyFriendResponse.postValue(Resource.errorresponse(resp))
                }
            } catch (e: Exception) {
                removeMyFriendResponse.postValue(Resource.failure(e.message ?: "", null))
            }
        }
        return removeMyFriendResponse
    }

    private val deleteInviteResponse by lazy { MutableLiveData<Resource<DetailsResponse>>() }

    fun hitDeleteInviteResponse(id: Any): MutableLiveData<Resource<DetailsResponse>> {
        viewModelScope.launch {
            try {
                val resp = meRepository.hitDeleteInvite(id)
                deleteInviteResponse.postValue(Resource.loading())
                if (resp!!.isSuccessful && resp.body() != null) {
                    deleteInviteResponse.postValue(Resource.successResp(resp))
                } else {
                    deleteInviteResponse.postValue(Resource.errorresponse(resp))
                }
            } catch (e: Exception) {
                deleteInviteResponse.postValue(Resource.failure(e.message ?: "", null))
            }
        }
        return deleteInviteResponse
    }


    fun getInvitedFriendResponse() = invitedFriendsResponse


    fun getRemoveMyFriendApiResponse() = removeMyFriendResponse

    fun getInviteDeleteResponse() = deleteInviteResponse
}

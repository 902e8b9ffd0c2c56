/*
 * Thin ViewModel that forwards profile requests to ProfileRepository and exposes the repository's
 * LiveData for observation. The hit methods start a request, and the getters hand out the object
 * where that request's result arrives.
 */
package com.mivavik.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivavik.app.Resource
import com.mivavik.model.UserResponse
import java.io.File
import java.util.HashMap

class ProfileViewModel
(private val profileRepository: ProfileRepository):ViewModel() {

    // Each field starts as a standalone placeholder. Its getter replaces it with the repository's
    // instance, so only the returned object receives posted results.
    private var updateProfileResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
    private var uploadProfilePicture: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
    private var profileVerifyResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()

    fun hitUploadProfilePicture(profilePic: File) {
        // The returned LiveData is discarded. Results reach observers of profilePicDetails, which
        // yields the same repository instance.
        profileRepository.hitUploadProfilePicture(profilePic)
    }

    val profilePicDetails: MutableLiveData<Resource<UserResponse>> get() {
        uploadProfilePicture = profileRepository.getUploadProfilePicture()
        return uploadProfilePicture
    }

    fun hitUploadProfileDetails(hashMap: HashMap<String, String>) {
        profileRepository.hitUpdateProfileDetails(hashMap)
    }

    val profileDetailsResponse: MutableLiveData<Resource<UserResponse>> get() {
        updateProfileResponse = profileRepository.getUserUpdateProfileDetails()
        return updateProfileResponse
    }

    /**
     * Function to get Verify otp.
     */
    fun hitProfileVerifyApi(phone: String) {
        profileRepository.hitProfileOtpVerify(phone)
    }

    /**
     * Function to get Verify otp liveData response.
     */
    fun getProfileVerifyOTPResponse():  MutableLiveData<Resource<UserResponse>> {
        profileVerifyResponse = profileRepository.getProfileVerifyResponse()
        return profileVerifyResponse
    }
}

/*
 * Sends three profile requests (picture upload or clear, detail update, phone OTP verification)
 * and reports each outcome on its own MutableLiveData. Each hit method posts a loading value,
 * builds a Retrofit call, enqueues it and returns the LiveData at once, so callers observe the
 * result instead of reading it. All three LiveData objects are shared by every caller, so a later
 * request's values replace an earlier one's.
 */
package com.mivavik.profile

import androidx.lifecycle.MutableLiveData
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Resource
import com.mivavik.model.UserResponse
import com.mivavik.server.GudShoServices
import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A repository which calls the profile APIs and exposes their results as LiveData.
 */
class ProfileRepository(
    private val injectedServices: GudShoServices? = null
) {

    /**
     * Lazily created once, after which the hit methods and the getters all return this same
     * instance, so observers attached earlier keep receiving results of later requests.
     */
    val updateProfileDetails by lazy { MutableLiveData<Resource<UserResponse>>() }
    val uploadProfilePic by lazy { MutableLiveData<Resource<UserResponse>>() }
    val otpResponse by lazy { MutableLiveData<Resource<UserResponse>>() }

    /**
     * Resolved on every access: the constructor argument wins, otherwise the app-wide rest client
     * is used. It is null when neither exists, in which case the hit methods enqueue nothing and
     * their LiveData keeps the loading value.
     */
    private val services: GudShoServices?
        get() = injectedServices ?: AppController.restClient?.gudShoServices

    /**
     * Function to upload the profile image, or to clear it when the file is empty
     */
    fun hitUploadProfilePicture(profilePic: File): MutableLiveData<Resource<UserResponse>> {
        uploadProfilePic.postValue(Resource.loading())
        // File.length() is also 0 for a file that does not exist, so a missing file takes this
        // branch. Here profile_picture is sent with an empty value through the details endpoint,
        // and the result is still posted to uploadProfilePic, not updateProfileDetails.
        val call: Call<UserResponse> = if (profilePic.length() == 0L) {
            val hashMap: HashMap<String, String> = HashMap()
            hashMap["profile_picture"] = ""
            services?.updateUserProfileDetails(hashMap) ?: return uploadProfilePic

        } else {

            val fileBody = RequestBody.create("image/*".toMediaTypeOrNull(), profilePic)
            val videoFile = MultipartBody.Part.createFormData(
                Constants.PROFILE_PICTURE,
                profilePic.name,
                fileBody
            )
            services?.updateProfilePicture(videoFile) ?: return uploadProfilePic
        }

        call.enqueue(object : Callback<UserResponse> {
            override fun onFailure(call: Call<UserResponse>, throwable: Throwable) {
                throwable.printStackTrace()
                // Falls back to toString() when the throwable has no message, so the failure text
                // is never null.
                uploadProfilePic.postValue(Resource.failurestatus(throwable.message ?: throwable.toString(), throwable, null))
            }

            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                // isSuccessful covers codes 200–299, so a 401, for example, is posted through
                // errorresponse.
                if (response.isSuccessful) {
                    uploadProfilePic.postValue(Resource.successResp(response))
                } else {
                    uploadProfilePic.postValue(Resource.errorresponse(response))
                }
            }
        })
        return uploadProfilePic
    }

    /**
     * Function to update profile details
     */

    fun hitUpdateProfileDetails(profileMap: HashMap<String, String>): MutableLiveData<Resource<UserResponse>> {
        updateProfileDetails.postValue(Resource.loading())
        // enqueue returns Unit, so the elvis return fires only when services or the call is null.
        // Both exits hand back the same LiveData.
        services?.updateUserProfileDetails(profileMap)?.enqueue(object : Callback<UserResponse> {
            override fun onFailure(call: Call<UserResponse>, throwable: Throwable) {
                throwable.printStackTrace()
                updateProfileDetails.postValue(Resource.failurestatus(throwable.message ?: throwable.toString(), throwable, null))
            }

            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                if (response.isSuccessful) {
                    updateProfileDetails.postValue(Resource.successResp(response))
                } else {
                    updateProfileDetails.postValue(Resource.errorresponse(response))
                }
            }
        }) ?: return updateProfileDetails

        return updateProfileDetails
    }

    /**
     * Function to confirm otp Api
     */
    fun hitProfileOtpVerify(phoneNumber: String): MutableLiveData<Resource<UserResponse>> {
        // postValue can merge values posted before the main thread runs them, so a fast response
        // may replace loading before an observer ever sees it.
        otpResponse.postValue(Resource.loading())
        services?.profilePhoneOtpVerify(
            phoneNumber
        )?.enqueue(object : Callback<UserResponse> {
            override fun onFailure(call: Call<UserResponse>, throwable: Throwable) {
                throwable.printStackTrace()
                otpResponse.postValue(Resource.failurestatus(throwable.message ?: throwable.toString(), throwable, null))
            }

            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                if (response.isSuccessful) {
                    otpResponse.postValue(Resource.successResp(response))
                } else {
                    otpResponse.postValue(Resource.errorresponse(response))
                }
            }
        }) ?: return otpResponse
        return otpResponse
    }

    fun getUserUpdateProfileDetails(): MutableLiveData<Resource<UserResponse>> {
        return updateProfileDetails
    }

    fun getUploadProfilePicture(): MutableLiveData<Resource<UserResponse>> {
        return uploadProfilePic
    }

    fun getProfileVerifyResponse(): MutableLiveData<Resource<UserResponse>> {
        return otpResponse
    }

}

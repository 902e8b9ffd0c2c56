/*
 * Wraps the profile REST calls and turns each result into a LiveData stream. The calls cover
 * creating, updating, PIN changes, viewing, deleting, picture upload, default images, email OTP
 * send and verify, PIN verify and the profile list. Most hit methods post a loading value to their
 * lazily created MutableLiveData, build a request body, enqueue a Retrofit call, and later post a
 * success, an error response or a failure. Each hit method returns that same LiveData, and the
 * matching get method returns it without sending a request, so callers can observe before or after
 * triggering. hitUpdateProfileDetails and hitUpdatePin post into one shared stream, so its values
 * do not say which request produced them. Because postValue is used, callbacks may post from any
 * thread, but several posts made before the main thread runs collapse into the last one.
 */
package com.mivavik.profile.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Resource
import com.mivavik.profile.model.AddProfileResponse
import com.mivavik.profile.model.MultiProfileImageResponse
import com.mivavik.profile.model.MultiProfileResponse
import com.mivavik.profile.model.VerifyPinResponse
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
 * Each instance owns its own set of streams, so observers see only requests made through the same
 * instance; injectedServices, when given, replaces the app-wide client for every call except the
 * picture upload.
 */
class MultiProfileRepository(private val injectedServices: GudShoServices? = null) {

    /**
     * Each stream is created on first access and then reused, so every request of one kind
     * overwrites the previous value for all of its observers.
     */
    val uploadProfilePic by lazy {
        MutableLiveData<Resource<AddProfileResponse>>()
    }
    /**
     * Written by both hitUpdateProfileDetails and hitUpdatePin, so a PIN change and a full profile
     * update report through this one stream.
     */
    val updateProfileDetails by lazy {
    MutableLiveData<Resource<AddProfileResponse>>()
    }

    val createProfileDetails by lazy {
        MutableLiveData<Resource<AddProfileResponse>>()
    }

    // Uses the injected service if present, otherwise the app-wide REST client.
    private val services: GudShoServices?
        get() = injectedServices ?: AppController.restClient?.gudShoServices


    val viewProfileDetails by lazy {
        MutableLiveData<Resource<AddProfileResponse>>()
    }

    /**
     * Receives the results of hitDeleteProfileDetails.
     */
    val clearProfileResponse by lazy {
        MutableLiveData<Resource<AddProfileResponse>>()
    }
    /**
     * Receives the email OTP verification result from hitProfileOtpVerify, which is separate from
     * the PIN check held in verifiedOtpresponse.
     */
    val otpResponse by lazy {
        MutableLiveData<Resource<AddProfileResponse>>()
    }
    val sendOtpResponse by lazy {
        MutableLiveData<Resource<AddProfileResponse>>()
    }

    /**
     * Set only by hitProfileShow and exposed read-write through getLoadingStatus.
     */
    private val isLoading by lazy {
        MutableLiveData<Boolean>()
    }

    val showProfileResponse by lazy {
        MutableLiveData<Resource<MultiProfileResponse>>()
    }
    /**
     * Filled only by verifyOtp, which returns nothing, so callers must observe it through
     * getVerifyOtpResponse.
     */
    private val verifiedOtpresponse by lazy {
        MutableLiveData<Resource<VerifyPinResponse>>()
    }
    /**
     * Gets no loading value, because hitDefaultProfileDetails posts only the final outcome.
     */
    private val deafultImageresponse by lazy {
        MutableLiveData<Resource<MultiProfileImageResponse>>()
    }

    fun hitUploadProfilePicture( id: String, profilePic: File?, type: Int, imgURL : String)
        : MutableLiveData<Resource<AddProfileResponse>>{

        // The loading value is posted before the request is built, so if a !! below throws,
        // observers are left in the loading state.
        uploadProfilePic.postValue(Resource.loading())


        var service = Constants.PROFILE_PICTURE
        var mProfilePic: MultipartBody.Part?
        var call : Call<AddProfileResponse>

        // A type of 1 sends an already hosted image as JSON, for example {"profile_picture_path":
        // imgURL}. Any other type, such as 0 or 2, uploads profilePic as a multipart file, and
        // imgURL is then ignored.
        if(type == 1){
            var params = HashMap<String, String>()
            params.put("profile_picture_path",imgURL )
            // This branch and the multipart one use AppController.restClient directly rather than
            // the services getter, and the !! throws if that client is null.
            call =
                AppController.restClient!!.gudShoServices.updateMultiProfileImage( id, params)
        } else {
            // profilePic must be non-null whenever type is not 1, or the !! throws before any
            // request is made.
            var requestImageFile =
                RequestBody.create("image/*".toMediaTypeOrNull(), profilePic!!)
            // The part name comes from Constants.PROFILE_PICTURE and the uploaded file name is the
            // local file's name.
            mProfilePic =
                MultipartBody.Part.createFormData(
                    service,
                    profilePic.name,
                    requestImageFile
                )
            call =
                AppController.restClient!!.gudShoServices.updateMultiProfilePicture( id,
                    mProfilePic
                )

        }

        // onFailure runs when no HTTP response arrives, for example on a network error. onResponse
        // runs for every HTTP status, and isSuccessful picks the 200–299 range.
        call.enqueue(object : Callback<AddProfileResponse> {
            override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                t.printStackTrace()
                // When the throwable carries no message, its toString() is used, so the failure
                // text is never null.
                uploadProfilePic.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }
            override fun onResponse(
                call: Call<AddProfileResponse>,
                response: Response<AddProfileResponse>
            ) {
                if (response.isSuccessful) {
                    uploadProfilePic.postValue(Resource.successResp(response))
                } else {
                    uploadProfilePic.postValue(Resource.errorresponse(response))
                }
            }

        })
        return uploadProfilePic
    }

    fun hitMultiProfileDetails( profileMap: HashMap<String, Any>)
    : MutableLiveData<Resource<AddProfileResponse>> {

        createProfileDetails.postValue(Resource.loading())

        // Every value is read through toString(), so a missing key becomes the text "null". For
        // first_name that sends the literal name "null".
        val jsonObject= JsonObject()
        jsonObject.addProperty("first_name", profileMap.get("first_name").toString())
        // Counts as true only when the value's text is exactly "true", which covers both Boolean
        // true and the string "true"; anything else, including a missing key, sends false.
        jsonObject.addProperty("is_pin_lock_enable", profileMap.get("is_pin_lock_enable").toString() == "true")

        if (profileMap.containsKey("PIN")) {
            // The PIN is sent as a number, so "0123" goes out as 123. Non-numeric text throws
            // NumberFormatException here, after loading has already been posted.
            jsonObject.addProperty("PIN", profileMap.get("PIN").toString().toInt())
        }

        // If no service is available, call is null and nothing is enqueued, so observers only ever
        // see the loading value.
        val call = services?.createMultiProfileDetails(jsonObject)
        call?.enqueue(object : Callback<AddProfileResponse> {
            override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                t.printStackTrace()
                createProfileDetails.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(
                call: Call<AddProfileResponse>,
                response: Response<AddProfileResponse>
            ) {
                if (response.isSuccessful) {
                    createProfileDetails.postValue(Resource.successResp(response))
                } else {
                    createProfileDetails.postValue(Resource.errorresponse(response))
                }
            }
        })
        return createProfileDetails
    }

    fun hitUpdateProfileDetails( id: String, profileMap: HashMap<String, Any>)
    : MutableLiveData<Resource<AddProfileResponse>> {

        updateProfileDetails.postValue(Resource.loading())

        val jsonObject= JsonObject()
        jsonObject.addProperty("first_name", profileMap.get("first_name").toString())
        jsonObject.addProperty("is_pin_lock_enable", profileMap.get("is_pin_lock_enable").toString() == "true")

        if (profileMap.containsKey("PIN")) {
            jsonObject.addProperty("PIN", profileMap.get("PIN").toString().toInt())
        }
        // These flags follow the same "true"-text rule as is_pin_lock_enable, so a missing key
        // sends false.
        jsonObject.addProperty("auto_play_preview", profileMap.get("auto_play_preview").toString() == "true")
        jsonObject.addProperty("auto_play_next_episode", profileMap.get("auto_play_next_episode").toString() == "true")
        // Unlike PIN, maturity_rating is read without a containsKey check. A missing key gives
        // "null".toInt(), which throws before the request is sent.
        jsonObject.addProperty("maturity_rating", profileMap.get("maturity_rating").toString().toInt())


        // Uses the same endpoint as hitUpdatePin, but sends the full set of profile fields.
        val call = services?.updateMultiProfileDetails( id, jsonObject)
        call?.enqueue(object : Callback<AddProfileResponse> {
            override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                t.printStackTrace()
                updateProfileDetails.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(
                call: Call<AddProfileResponse>,
                response: Response<AddProfileResponse>
            ) {
                if (response.isSuccessful) {
                    updateProfileDetails.postValue(Resource.successResp(response))
                } else {
                    updateProfileDetails.postValue(Resource.errorresponse(response))
                }
            }
        })
        return updateProfileDetails
    }

    /**
     * Sends only the lock flag and an optional PIN to the update endpoint. Leaving "PIN" out of
     * profileMap sends just the flag, for example {"is_pin_lock_enable": false}.
     */
    fun hitUpdatePin( id: String, profileMap: HashMap<String, Any>)
    : MutableLiveData<Resource<AddProfileResponse>> {

        updateProfileDetails.postValue(Resource.loading())
        val jsonObject= JsonObject()
        jsonObject.addProperty("is_pin_lock_enable", profileMap.get("is_pin_lock_enable").toString() == "true")
        if (profileMap.containsKey("PIN")) {
            jsonObject.addProperty("PIN", profileMap.get("PIN").toString().toInt())
        }

        val call = services?.updateMultiProfileDetails( id, jsonObject)
        call?.enqueue(object : Callback<AddProfileResponse> {
            override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                t.printStackTrace()
                updateProfileDetails.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(
                call: Call<AddProfileResponse>,
                response: Response<AddProfileResponse>
            ) {
                if (response.isSuccessful) {
                    updateProfileDetails.postValue(Resource.successResp(response))
                } else {
                    updateProfileDetails.postValue(Resource.errorresponse(response))
                }
            }
        })
        return updateProfileDetails
    }

    fun hitViewProfileDetails(id :String)
    : MutableLiveData<Resource<AddProfileResponse>> {

        // The result lands in viewProfileDetails, which can also be read later through
        // getUserProfileDetails.
        viewProfileDetails.postValue(Resource.loading())
        val call = services?.getMultiProfile(id)
        call?.enqueue(object : Callback<AddProfileResponse> {
            override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                t.printStackTrace()
                viewProfileDetails.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(
                call: Call<AddProfileResponse>,
                response: Response<AddProfileResponse>
            ) {
                if (response.isSuccessful) {
                    viewProfileDetails.postValue(Resource.successResp(response))
                } else {
                    viewProfileDetails.postValue(Resource.errorresponse(response))
                }
            }
        })
        return viewProfileDetails
    }
    fun hitDeleteProfileDetails(id :String)
    : MutableLiveData<Resource<AddProfileResponse>> {

        clearProfileResponse.postValue(Resource.loading())
        val call = services?.getDeleteProfile(id)
        call?.enqueue(object : Callback<AddProfileResponse> {
            override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                t.printStackTrace()
                clearProfileResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(
                call: Call<AddProfileResponse>,
                response: Response<AddProfileResponse>
            ) {
                if (response.isSuccessful) {
                    clearProfileResponse.postValue(Resource.successResp(response))
                } else {
                    clearProfileResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return clearProfileResponse
    }

    /**
     * Posts no loading value first, so the stream stays empty, or keeps its previous result, until
     * the response arrives.
     */
    fun hitDefaultProfileDetails()
            : MutableLiveData<Resource<MultiProfileImageResponse>> {
        val call = services?.getdefaultProfileImg()
        call?.enqueue(object : Callback<MultiProfileImageResponse> {
            override fun onFailure(call: Call<MultiProfileImageResponse>, t: Throwable) {
                t.printStackTrace()
               deafultImageresponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(
                call: Call<MultiProfileImageResponse>,
                response: Response<MultiProfileImageResponse>
            ) {
                if (response.isSuccessful) {
                    deafultImageresponse.postValue(Resource.successResp(response))
                } else {
                    deafultImageresponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return deafultImageresponse
    }

    fun hitProfileOtpVerify( id: String, otp: Int): MutableLiveData<Resource<AddProfileResponse>> {

        otpResponse.postValue(Resource.loading())
        val jsonObject = JsonObject()
        // The OTP is sent as a JSON number, so leading zeros are not kept.
        jsonObject.addProperty("otp", otp)
        val call = services?.profileEmailOtpVerify(id, jsonObject)
        call?.enqueue(object : Callback<AddProfileResponse> {
            override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                t.printStackTrace()
                otpResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(
                call: Call<AddProfileResponse>,
                response: Response<AddProfileResponse>
            ) {
                if (response.isSuccessful) {
                    otpResponse.postValue(Resource.successResp(response))
                } else {
                    otpResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return otpResponse
    }

    /**
     * Sends only the profile id with no body fields; the outcome is reported through
     * sendOtpResponse.
     */
    fun hitProfileOtpSend(id: String): MutableLiveData<Resource<AddProfileResponse>> {

        sendOtpResponse.postValue(Resource.loading())
         val call = services?.profileEmailOtpSend(id)
        call?.enqueue(object : Callback<AddProfileResponse> {
            override fun onFailure(call: Call<AddProfileResponse>, t: Throwable) {
                t.printStackTrace()
                sendOtpResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(
                call: Call<AddProfileResponse>,
                response: Response<AddProfileResponse>
            ) {
                if (response.isSuccessful) {
                    sendOtpResponse.postValue(Resource.successResp(response))
                } else {
                    sendOtpResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return sendOtpResponse
    }

    /**
     * Instead of posting a loading Resource, this method signals progress through isLoading. The
     * flag is set to isLoadingProgressRequired and every callback branch resets it to false. If
     * services is null, it stays at the value passed in.
     */
    fun hitProfileShow(isLoadingProgressRequired: Boolean): MutableLiveData<Resource<MultiProfileResponse>> {

        // Passing false lets a caller refresh the list without showing progress, while the result
        // still goes to showProfileResponse.
        isLoading.postValue(isLoadingProgressRequired)
        val call = services?.showMultiProfile()
        call?.enqueue(object : Callback<MultiProfileResponse> {
            override fun onFailure(call: Call<MultiProfileResponse>, t: Throwable) {
                t.printStackTrace()
                isLoading.postValue(false)
                showProfileResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(
                call: Call<MultiProfileResponse>,
                response: Response<MultiProfileResponse>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    showProfileResponse.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    showProfileResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
        return showProfileResponse
    }

    /**
     * Returns nothing, so callers observe the result through getVerifyOtpResponse. A missing "PIN"
     * entry gives "null".toInt(), which throws after loading has been posted.
     */
    fun verifyOtp(id:String,hashMap: HashMap<String, Int>) {
        verifiedOtpresponse.postValue(Resource.loading())
        var jsonObject = JsonObject()
        jsonObject.addProperty("PIN", hashMap.get("PIN").toString().toInt())
        val call = services?.verifyPin(id,jsonObject)
        call?.enqueue(object : Callback<VerifyPinResponse> {
            override fun onFailure(call: Call<VerifyPinResponse>, t: Throwable) {
                verifiedOtpresponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

            override fun onResponse(
                call: Call<VerifyPinResponse>,
                response: Response<VerifyPinResponse>
            ) {

                // Success here depends on a non-null body rather than isSuccessful. Retrofit's
                // body() is null for non-2xx statuses, so both an HTTP error and an empty 2xx
                // response are posted as errorresponse.
                if (response.body() != null) {
                    verifiedOtpresponse.postValue(Resource.successResp(response))
                } else {
                    verifiedOtpresponse.postValue(Resource.errorresponse(response))
                }
            }

        })
    }

    /**
     * The get methods return the same instances the hit methods post to and issue no request. A
     * new observer receives the last value already posted, if there is one.
     */
    fun getVerifyOtpResponse(): MutableLiveData<Resource<VerifyPinResponse>> {
        return verifiedOtpresponse
    }

    /**
     * Returns the stream shared by profile updates and PIN updates.
     */
    fun getUserUpdateProfileDetails(): MutableLiveData<Resource<AddProfileResponse>> {
        return updateProfileDetails
    }

    fun getMultiProfileDetails(): MutableLiveData<Resource<AddProfileResponse>> {
        return createProfileDetails
    }

    fun getUserProfileDetails(): MutableLiveData<Resource<AddProfileResponse>> {
        return viewProfileDetails
    }
    fun getDeleteProfileDetails(): MutableLiveData<Resource<AddProfileResponse>> {
        return clearProfileResponse
    }

    fun getUploadProfilePicture() : MutableLiveData<Resource<AddProfileResponse>>{
        return uploadProfilePic
    }

    fun getProfileVerifyResponse(): MutableLiveData<Resource<AddProfileResponse>> {
        return otpResponse
    }

    fun getProfileSendResponse(): MutableLiveData<Resource<AddProfileResponse>>{
        return sendOtpResponse
    }

    fun getMProfileShowResponse() : MutableLiveData<Resource<MultiProfileResponse>>{
        return showProfileResponse
    }
    /**
     * Exposes the private flag as a MutableLiveData, so callers can also write to it.
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return isLoading
    }
    fun getDeafultImg(): MutableLiveData<Resource<MultiProfileImageResponse>> {
        return deafultImageresponse
    }
}

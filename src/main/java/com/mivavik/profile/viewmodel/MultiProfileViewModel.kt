/*
 * Forwards multi-profile actions (uploading a picture, updating details or a PIN, creating,
 * viewing, deleting and listing profiles, sending and verifying OTPs, fetching default images) to
 * MultiProfileRepository, and hands back the LiveData streams where the repository publishes their
 * results. Each action is a pair: a hit call starts the work, and a matching getter or property
 * returns the stream to observe. Each getter asks the repository for its stream, stores it in a
 * private field, and returns it. Only maturitySelection is created and fed inside this class.
 */
package com.mivavik.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivavik.app.Resource
import com.mivavik.profile.model.AddProfileResponse
import com.mivavik.profile.model.MultiProfileImageResponse
import com.mivavik.profile.model.MultiProfileResponse
import com.mivavik.profile.model.VerifyPinResponse
import com.mivavik.profile.repository.MultiProfileRepository

import java.io.File
import java.util.HashMap

/**
 * The repository is a public var. Every getter fetches its stream again on each call, so swapping
 * the repository changes what later getter calls return.
 */
class MultiProfileViewModel(
    var multiProfileRepository: MultiProfileRepository
) : ViewModel() {
    /**
     * Each private stream starts as an empty MutableLiveData. Its matching getter replaces it with
     * the repository's instance, and it only ever holds the instance that getter returned last.
     */
    private var updateProfileResponse: MutableLiveData<Resource<AddProfileResponse>> =
        MutableLiveData()
    private var createMultiProfileResponse: MutableLiveData<Resource<AddProfileResponse>> =
        MutableLiveData()
    private var viewMultiProfileResponse: MutableLiveData<Resource<AddProfileResponse>> =
        MutableLiveData()
    private var viewDeleteProfileResponse: MutableLiveData<Resource<AddProfileResponse>> =
        MutableLiveData()
    private var uploadProfilePicture: MutableLiveData<Resource<AddProfileResponse>> =
        MutableLiveData()
    private var profileVerifyResponse: MutableLiveData<Resource<AddProfileResponse>> =
        MutableLiveData()
    private var profileSendResponse: MutableLiveData<Resource<AddProfileResponse>> =
        MutableLiveData()

    private var profileShowResponse: MutableLiveData<Resource<MultiProfileResponse>> =
        MutableLiveData()
    private var verifiedOtpresponse: MutableLiveData<Resource<VerifyPinResponse>> =
        MutableLiveData()
    private var progressBarStatus: MutableLiveData<Boolean> = MutableLiveData()
    private var imageProfileResponse: MutableLiveData<Resource<MultiProfileImageResponse>> =
        MutableLiveData()
    /**
     * Posted locally by hitMaturitySelection rather than by the repository. postValue can be
     * called from any thread and delivers on the main thread; several posts made before delivery
     * collapse into the last one.
     */
    val maturitySelection = MutableLiveData<Int>()

    fun hitUploadProfilePicture(id: String, profilePic: File?, type: Int, imgURL: String) {
        multiProfileRepository.hitUploadProfilePicture(id, profilePic, type, imgURL)
    }

    /**
     * Result stream for hitUploadProfilePicture.
     */
    fun getProfilePicDetails(): MutableLiveData<Resource<AddProfileResponse>> {
        uploadProfilePicture = multiProfileRepository.getUploadProfilePicture()
        return uploadProfilePicture
    }

    /**
     * Forwards to the repository's update-details call; profileDetailsResponse exposes the
     * outcome.
     */
    fun hitUploadProfileDetails(id: String, hashMap: HashMap<String, Any>) {
        multiProfileRepository.hitUpdateProfileDetails(id, hashMap)
    }

    fun hitUploadPinDetails(id: String, hashMap: HashMap<String, Any>) {
        multiProfileRepository.hitUpdatePin(id, hashMap)
    }

    fun hitMaturitySelection(postion: Int) {
        maturitySelection.postValue(postion)
    }

    fun hitMultiProfileDetails(hashMap: HashMap<String, Any>) {
        multiProfileRepository.hitMultiProfileDetails(hashMap)
    }

    fun hitDefaultProfileImage() {
        multiProfileRepository.hitDefaultProfileDetails()
    }

    fun hitViewProfileDetails(id: String) {
        multiProfileRepository.hitViewProfileDetails(id)
    }

    fun hitDeleterofileDetails(id: String) {
        multiProfileRepository.hitDeleteProfileDetails(id)
    }

    /**
     * A computed property, so each read queries the repository again instead of reusing the stored
     * field.
     */
    val profileDetailsResponse: MutableLiveData<Resource<AddProfileResponse>> get() {
        updateProfileResponse = multiProfileRepository.getUserUpdateProfileDetails()
        return updateProfileResponse
    }

    /**
     * Result stream for hitMultiProfileDetails.
     */
    fun getMultiProfileDetailsResponse(): MutableLiveData<Resource<AddProfileResponse>> {
        createMultiProfileResponse = multiProfileRepository.getMultiProfileDetails()
        return createMultiProfileResponse
    }

    /**
     * Result stream for hitViewProfileDetails.
     */
    val userProfileDetailsResponse: MutableLiveData<Resource<AddProfileResponse>> get() {
        viewMultiProfileResponse = multiProfileRepository.getUserProfileDetails()
        return viewMultiProfileResponse
    }

    fun hitProfileVerifyApi(id: String, otp: Int) {
        multiProfileRepository.hitProfileOtpVerify(id, otp)
    }

    /**
     * Result stream for hitProfileVerifyApi.
     */
    fun getProfileVerifyOTPResponse(): MutableLiveData<Resource<AddProfileResponse>> {
        profileVerifyResponse = multiProfileRepository.getProfileVerifyResponse()
        return profileVerifyResponse
    }

    fun hitProfileSendApi(id: String) {
        multiProfileRepository.hitProfileOtpSend(id)
    }

    /**
     * Result stream for hitProfileSendApi.
     */
    fun getProfileSendOTPResponse(): MutableLiveData<Resource<AddProfileResponse>> {
        profileSendResponse = multiProfileRepository.getProfileSendResponse()
        return profileSendResponse
    }

    /**
     * The flag is passed through unchanged; observers follow the loading state through
     * loadingStatus.
     */
    fun hitShowProfile(isLoadingProgressRequired: Boolean) {
        multiProfileRepository.hitProfileShow(isLoadingProgressRequired)
    }

    fun getProfileShowResponse(): MutableLiveData<Resource<MultiProfileResponse>> {
        profileShowResponse = multiProfileRepository.getMProfileShowResponse()
        return profileShowResponse
    }

    val loadingStatus: MutableLiveData<Boolean> get() {
        progressBarStatus = multiProfileRepository.getLoadingStatus()
        return progressBarStatus
    }

    /**
     * Results come back on verifyOtpResponse, typed VerifyPinResponse rather than
     * AddProfileResponse.
     */
    fun hitVerifyOtpResponse(id: String, map: HashMap<String, Int>) {
        multiProfileRepository.verifyOtp(id, map)
    }

    val verifyOtpResponse: MutableLiveData<Resource<VerifyPinResponse>> get() {
        verifiedOtpresponse = multiProfileRepository.getVerifyOtpResponse()
        return verifiedOtpresponse
    }

    /**
     * Result stream for hitDefaultProfileImage.
     */
    val defaultProfileImageResponse: MutableLiveData<Resource<MultiProfileImageResponse>> get() {
        imageProfileResponse = multiProfileRepository.getDeafultImg()
        return imageProfileResponse
    }

    /**
     * Result stream for hitDeleterofileDetails.
     */
    val deleteProfileDetailsResponse: MutableLiveData<Resource<AddProfileResponse>> get() {
        viewDeleteProfileResponse = multiProfileRepository.getDeleteProfileDetails()
        return viewDeleteProfileResponse
    }
}

/*
 * Passes resend-email-OTP and verify-OTP requests on to the repository. It exposes the
 * repository's own LiveData instances so that observers receive the results posted there.
 */
package com.mivavik.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivavik.app.Resource
import com.mivavik.model.UserResponse

class OTPViewModel(var userResponse: UserResponse, var otpRepository: OTPRepository) : ViewModel() {

    private var verifiedOtpresponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
    private var otpEmailResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()

    fun hitResendEmailOtpResponse(email: String, type: String) {
        otpRepository.loginViaEmailOtp(email, type)
    }

    /**
     * Each read points the private field at the repository's LiveData, so the MutableLiveData
     * created at construction is dropped on first access.
     */
    val emailResendOtpResponse: MutableLiveData<Resource<UserResponse>> get() {
        otpEmailResponse = otpRepository.getLoginViaEmailOtpResponse()
        return otpEmailResponse
    }

    fun hitVerifyOtpResponse(map: HashMap<String, String>) {
        otpRepository.verifyOtp(map)
    }

    val verifyOtpResponse: MutableLiveData<Resource<UserResponse>> get() {
        verifiedOtpresponse = otpRepository.getVerifyOtpResponse()
        return verifiedOtpresponse
    }


}

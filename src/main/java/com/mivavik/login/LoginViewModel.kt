/*
 * Passes each login and sign-up request from the screen to a LoginRepository and hands back that
 * repository's LiveData so the screen can observe results. Each hit method only forwards its
 * arguments. Each matching getter or property reads the repository's LiveData again on every call,
 * stores that reference in a private field and returns it, so observers get the repository's own
 * object. The MutableLiveData each field starts with is replaced on its first read.
 */
package com.mivavik.login

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.mivavik.app.Resource
import com.mivavik.login.properties.DataProperties
import com.mivavik.model.UserResponse

class LoginViewModel(var userResponse: UserResponse, var loginRepository: LoginRepository) :
    ViewModel() {
    /**
     * These fields only cache the last LiveData a getter returned; nothing in this class posts
     * values to them.
     */
    private var signUpAuthResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
    private var loginPhoneResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
    private var loginEmailResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
    private var loginSocialResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
    private var loginEmailOtpResponse: MutableLiveData<Resource<UserResponse>> =
        MutableLiveData()

    private var loginResponse:MutableLiveData<Task<GoogleSignInAccount>>  = MutableLiveData()
    private var accessToken:MutableLiveData<String> = MutableLiveData()

    fun hitLoginResponse(loginMap: HashMap<String, String>) {
        loginRepository.hitLoginResponse(loginMap)
    }

    fun getLoginResponse(): MutableLiveData<Resource<UserResponse>> {

        loginPhoneResponse = loginRepository.getLoginResponse()
        return loginPhoneResponse
    }

    fun hitPhoneLoginResponse(loginMap: HashMap<String, String>) {
        loginRepository.hitPhoneLoginResponse(loginMap)
    }

    fun hitSignUpAuthResponse(loginMap: HashMap<String, String>) {
        loginRepository.hitSignUpAuthResponse(loginMap)
    }

    /**
     * Computed on every access, so two reads ask the repository twice and return whatever it holds
     * at that moment.
     */
    val phoneResponse: MutableLiveData<Resource<UserResponse>> get() {
        loginPhoneResponse = loginRepository.phoneResponse
        return loginPhoneResponse
    }


    fun gettSignUpAuthResponse(): MutableLiveData<Resource<UserResponse>> {
        signUpAuthResponse = loginRepository.signUpAuthResponse
        return signUpAuthResponse
    }

    fun hitEmailLoginResponse(loginMap: DataProperties) {
        loginRepository.hitEmailLoginResponse(loginMap)
    }


    /**
     * Routes to the repository's verify-OTP call, not to its email login call.
     */
    fun hitVerifyLoginResponse(loginMap: DataProperties) {
        loginRepository.hitVerifyOtpResponse(loginMap)
    }


    val emailResponse: MutableLiveData<Resource<UserResponse>> get() {
        loginEmailResponse = loginRepository.emailResponse
        return loginEmailResponse
    }

    fun hitSocialLoginApi(loginMap: HashMap<String, String>) {
        loginRepository.hitSocialLoginResponse(loginMap)
    }

    val socialLoginResponse: MutableLiveData<Resource<UserResponse>> get() {
        loginSocialResponse = loginRepository.socialLogin
        return loginSocialResponse
    }

    /**
     * Forwards the address and type as two separate strings rather than a map or DataProperties.
     */
    fun loginEmailOtpResponse(emailId:String,type:String) {
        loginRepository.hitEmailLoginOtpResponse(emailId,type)
    }

    fun getEmailoTPResponse(): MutableLiveData<Resource<UserResponse>> {
        loginEmailOtpResponse = loginRepository.emailoTPResponse
        return loginEmailOtpResponse
    }


    /**
     * Hands the activity-result arguments unchanged to the repository and returns its LiveData of
     * Google sign-in Tasks, caching it in loginResponse.
     */
    fun onValidatingActivityResult(requestCode: Int, resultCode: Int, data: Intent?): MutableLiveData<Task<GoogleSignInAccount>> {
        loginResponse = loginRepository.onValidatingActivityResult(requestCode,resultCode,data)
        return loginResponse
    }

    /**
     * The repository does all the clearing; the cached fields here keep pointing at the old
     * LiveData until the next getter call.
     */
    fun clearViewModelData(){
        loginRepository.removeMutableData()
    }

    fun getAccessToken():MutableLiveData<String>{
        accessToken =  loginRepository.getGoogleLoginAccessToken()
        return accessToken
    }

}

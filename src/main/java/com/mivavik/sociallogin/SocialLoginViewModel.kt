/*
 * Forwards Google sign-in results and the token LiveData from the repository to the activity.
 */
package com.mivavik.sociallogin

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

class SocialLoginViewModel(var socialLoginRepository: SocialLoginRepository) : ViewModel() {

    private var loginResponse: MutableLiveData<Task<GoogleSignInAccount>> = MutableLiveData()
    private var accessToken: MutableLiveData<String> = MutableLiveData()

    fun onValidatingActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): MutableLiveData<Task<GoogleSignInAccount>> {
        // Replaces the field with the repository's own LiveData, so the activity observes the
        // instance the repository posts to; the initial MutableLiveData is dropped here.
        loginResponse = socialLoginRepository.onValidatingActivityResult(
            requestCode,
            resultCode,
            data
        )
        return loginResponse
    }

        fun getAccessToken(): MutableLiveData<String>{
           accessToken =  socialLoginRepository.getGoogleLoginAccessToken()
            return accessToken
        }
}

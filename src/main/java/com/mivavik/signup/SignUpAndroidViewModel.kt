/*
 * Passes sign-in requests to a SignUpRepository and exposes that repository's response LiveData
 * for the UI to observe.
 */
package com.mivavik.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivavik.app.Resource
import com.mivavik.model.UserResponse

class SignUpAndroidViewModel(
    var signUpRepository: SignUpRepository
) : ViewModel() {

    private var signUpApiResponse: MutableLiveData<Resource<UserResponse>> = MutableLiveData()

    fun hitSigninResponse(hashMap: HashMap<String, String>) {
        signUpRepository.hitSigninResponse(hashMap)
    }

    /**
     * Each read gets the repository's LiveData again, so observers follow the one stream that
     * hitSigninResponse posts to.
     */
    val siginResponse: MutableLiveData<Resource<UserResponse>> get() {
        this.signUpApiResponse = signUpRepository.getSiginResponse()
        return signUpApiResponse
    }
}

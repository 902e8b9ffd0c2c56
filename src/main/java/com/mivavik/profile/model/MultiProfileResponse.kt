package com.mivavik.profile.model

import com.google.gson.annotations.SerializedName

/**
 * The profile list: the profiles of the account and how many it may have.
 */
class MultiProfileResponse {
    @SerializedName("error")
    var error: Boolean = false

    @SerializedName("message")
    var message: String? = null

    @SerializedName("response")
    var response: ProfileList = ProfileList()

    class ProfileList {
        @SerializedName("data")
        var resData: ArrayList<ProfileData> = arrayListOf()

        @SerializedName("profile_max_limit")
        var profileMaxLimit: Int? = 0
    }
}

package com.mivavik.profile.model

import com.google.gson.annotations.SerializedName

/**
 * The answer to a profile PIN check: response.data.pin_verified tells whether the PIN was right.
 */
class VerifyPinResponse {
    @SerializedName("error")
    var error: Boolean = false

    @SerializedName("message")
    var message: String? = null

    @SerializedName("response")
    var response: PinResult = PinResult()

    class PinResult {
        @SerializedName("data")
        var resData: PinData = PinData()
    }

    class PinData {
        @SerializedName("pin_verified")
        var pinVerified: Boolean? = false
    }
}

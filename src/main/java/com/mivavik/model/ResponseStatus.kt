/*
 * Base response whose fields Gson fills by reflection, since their setters are private.
 */
package com.mivavik.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ResponseStatus {
    @SerializedName("throwError")
    var throwError: Throwable? = null

    @Expose
    @SerializedName("status")
    var status: String? = null
        private set

    @Expose
    @SerializedName("message")
    var message: String? = null
        private set

    @Expose
    @SerializedName("error")
    var error: Boolean? = null
        private set

    @Expose
    @SerializedName("statusCode")
    var statusCode: Int? = null
        private set
}

/*
 * Adds to ResponseStatus the User that Gson reads from the JSON key response.
 */
package com.mivavik.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserResponse : ResponseStatus() {
    @Expose
    @SerializedName("response")
    val userDetails: User? = null
}

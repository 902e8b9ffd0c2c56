/*
 * Gson fills the nullable name from the JSON key "en".
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

data class SubscriptionName(
    @SerializedName("en")
    var name: String?
)

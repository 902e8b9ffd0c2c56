/*
 * A currency and an integer value that Gson binds from the same-named JSON keys.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.SerializedName

data class Amount(
    @SerializedName("currency") val currency: String?,
    @SerializedName("value") val value: Int?

)

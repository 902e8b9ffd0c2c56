/*
 * Gson model that reads the name string from the JSON key en.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlanName(
    @SerializedName("en")
    var name: String,
) : Serializable

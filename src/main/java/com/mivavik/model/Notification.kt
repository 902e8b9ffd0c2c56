package com.mivavik.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of the notification list, in the usual page shape: the items, the total count and the
 * number of pages.
 */
data class Notification(
    @SerializedName("data") val categoryData: List<Data>,
    @SerializedName("total") val total: Int,
    @SerializedName("totalPages") val totalPages: Int
) : Serializable

/*
 * Maps the JSON name key to a nested Feeds object plus a thumbnail_image string.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

class BulkPurchaseDetailsNotification(
        val name: Feeds,
        @SerializedName("thumbnail_image")
    val thumbnailImage: String
)

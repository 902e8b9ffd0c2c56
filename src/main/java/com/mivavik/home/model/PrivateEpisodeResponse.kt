/*
 * Serializable Gson model of a private episode with a nullable id, slug and title.
 */
package com.mivavik.home.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PrivateEpisodeResponse(
    @SerializedName("_id")
    var id: String?,

    @SerializedName("slug")
    var slug: String?,

    @SerializedName("title")
    var title: String?
): Serializable

/*
 * A season's _id, held as pid, and its title read unrenamed.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

data class SeasonDetail(
    @SerializedName("_id")
    val pid: String,
    val title: String
)

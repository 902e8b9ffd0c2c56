package com.mivavik.watchlist.model

import com.google.gson.annotations.SerializedName

/**
 * One title on the watch-later list. wlMasterDetailsId names it when it is removed.
 */
data class Data(

    @field:SerializedName("master_details_id")
    val wlMasterDetailsId: String,

    @field:SerializedName("title")
    val wlTitle: String,

    @field:SerializedName("slug")
    val wlSlug: String,

    @field:SerializedName("sho_type")
    val wlShoType: Int,

    @field:SerializedName("poster_image")
    val wlPosterImage: String?
)

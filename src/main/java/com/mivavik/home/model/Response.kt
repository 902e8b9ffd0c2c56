/*
 * Holds one page of promo listing data that Gson deserializes, mapping JSON keys onto Kotlin
 * properties with different names, such as data onto flicksData.
 */
package com.mivavik.home.model

import com.google.gson.annotations.SerializedName
import com.mivavik.model.Data

/**
 * Gson reads each key through its field annotation, so a property can be renamed freely, but
 * editing an annotation string stops that key from being read.
 */
data class Response(

        @field:SerializedName("data")
        val flicksData: List<Data>,

        @field:SerializedName("nextPage")
        val flicksNextPage: String,

        @field:SerializedName("recordsPerPage")
        val flicksRecordsPerPage: Int,

        @field:SerializedName("total")
        val flicksTotal: Int,

        @field:SerializedName("totalPages")
        val flicksTotalPages: Int,

        @field:SerializedName("next")
        val next: Int,

        @field:SerializedName("currentPage")
        val currentPage: Int,

        @field:SerializedName("latest_promos")
        val latestPromos: Int,

        @field:SerializedName("coming_soon")
        val comingSoon: Int,

        @field:SerializedName("latest_micro_promos")
        val latestMicroPromos: Int,

        @field:SerializedName("gud_promos")
        val gudPromos: Int

)

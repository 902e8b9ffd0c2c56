/*
 * Gson-mapped page of search results, a trending series block under its JSON key, and the page
 * count.
 */
package com.mivavik.search.pojo

import com.google.gson.annotations.SerializedName
import com.mivavik.model.Data

data class SearchResponse(
    @SerializedName("data")
    val searchData: List<Data>,
    @SerializedName("trending_sho_series")
    val trendingShoSeries: SearchData,
    val totalPages: Int
)

/*
 * Gson model for a single-episode payment; unannotated fields keep their Kotlin names as JSON
 * keys.
 */
package com.mivavik.payment.properties

import com.google.gson.annotations.SerializedName

/**
 * Same fields as PaperViewPaymentProperties plus episode_id and season_index.
 */
data class EpisodePaperViewPaymentProperties(
    var amount: Int?,
    @SerializedName("currency")
    var currencyCode: String?,
    @SerializedName("master_details_id")
    var masterDetailsId: String?,
    var classification: String?,
    @SerializedName("sho_type")
    var shoType: Int?,
    @SerializedName("episode_id")
    var episodeID: String?,
    @SerializedName("season_index")
    var seasonIndex: Int?
)

/*
 * Carries episode payment notes that Gson maps to the @SerializedName keys, so plan, episode and
 * season travel together in one object.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EpisodeSpecificNotes (


    @Expose
    @SerializedName("classification")
    var classification: String,

    @Expose
    @SerializedName("master_details_id")
    var planId: String,

    @Expose
    @SerializedName("episode_id")
    var episodeID: String,

    @Expose
    @SerializedName("season_index")
    var seasonIndex: Int


)

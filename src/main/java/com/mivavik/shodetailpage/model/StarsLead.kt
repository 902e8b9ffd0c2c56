package com.mivavik.shodetailpage.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A row of the about page (a label and its value, e.g. "Tags" and the tag list) or a lead star
 * of a title, whose name is in name.
 */
data class StarsLead(
    @SerializedName("lead_name") val leadName: String,
    @SerializedName("cast_name") val castName: String,
    @SerializedName("name") val name: String? = null
) : Serializable

/*
 * Notes for a plan order, serialized by Gson as a classification plus a plan id under
 * master_details_id.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpecificNotes(@field:Expose @field:SerializedName("classification") var classification: String,
                    @field:Expose @field:SerializedName("master_details_id") var planId: String) {
}

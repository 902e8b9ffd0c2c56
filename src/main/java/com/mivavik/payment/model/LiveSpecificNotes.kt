/*
 * Live plan payment notes without a coupon, used as the notes of LiveSpecificPlanOrderDetail; Gson
 * writes planId as master_details_id.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveSpecificNotes(

        @Expose
        @SerializedName("classification")
        var classification: String,

        @Expose
        @SerializedName("master_details_id")
        var planId: String,


        @Expose
        @SerializedName("sho_type")
        var shoType: Int,

        @Expose
        @SerializedName("is_trial")
        var subscriptionFreeTrail: Boolean

)

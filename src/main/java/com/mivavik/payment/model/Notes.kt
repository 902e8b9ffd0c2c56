/*
 * Subscription payment notes: unlike the plan notes, they carry subscription_id and
 * subscription_from instead of master_details_id, plus the shared classification and is_trial
 * fields.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Notes (


        @Expose
        @SerializedName("classification")
        var classification: String,


        @Expose
        @SerializedName("subscription_id")
        var subscriptionId: String,

        @Expose
        @SerializedName("subscription_from")
        var subscriptionFrom: String,


        @Expose
        @SerializedName("is_trial")
        var subscriptionFreeTrail: Boolean
)

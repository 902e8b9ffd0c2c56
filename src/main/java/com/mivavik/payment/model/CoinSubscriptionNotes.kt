/*
 * Notes nested under CoinSubscription.notes, where every field is nullable with a null default, so
 * by default Gson leaves any unset key out of the JSON.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoinSubscriptionNotes(

    @SerializedName("classification")
    @Expose
    var classification: String? = null,
    @SerializedName("master_details_id")
    @Expose
    var masterDetailId: String? = null,
    @SerializedName("subscription_from")
    @Expose
    var subscriptionFrom: String? = null,
    @SerializedName("video_coins")
    @Expose
    var videoCoins: Int? = null,
    @SerializedName("subscription_id")
    @Expose
    var subscriptionId: String? = null

)

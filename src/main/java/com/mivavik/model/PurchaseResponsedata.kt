/*
 * Describes a purchasable plan parsed by Gson, alongside paging fields (data, totalPages, total,
 * currentPage, next) from a list response. The three flags are private properties read only
 * through the is-methods below.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so Prices and Data must also be serializable when an instance is
 * written out; status is typed Any, so it holds whatever JSON type arrives.
 */
class PurchaseResponsedata(
    @SerializedName("_id") var pid: String,
    @SerializedName("status") val status: Any,
    @SerializedName("is_active") private val isActive: Boolean,
    @SerializedName("is_archieved") private val isArchieved: Boolean,
    @SerializedName("banner_img") var bannerImg: String? = null,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String,
    @SerializedName("days") val days: Int,
    @SerializedName("prices") val prices: List<Prices>,
    @SerializedName("studio_id") val studioId: String,
    @SerializedName("rank") val rank: String?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("is_purchased") private var isPurchased: Boolean,
    @SerializedName("studio_slug") val studioSlug: String,
    @SerializedName("studio_name") val studioName: String,
    @SerializedName("data") var data: List<Data>,
    @SerializedName("totalPages") var totalPages: Int?,
    @SerializedName("total") var total: Int?,
    @SerializedName("currentPage") val currentPage: Int,
    @SerializedName("next") var next: String,
    @SerializedName("payment_type") val paymentType: Int

): Serializable{

    fun isActive(): Boolean {
        return isActive
    }

    fun isArchieved(): Boolean {
        return isArchieved
    }

    /**
     * The only way to change a flag after parsing; isActive and isArchieved are vals and stay as
     * parsed.
     */
    fun setPurchased(purchased: Boolean) {
        isPurchased = purchased
    }

    fun isPurchased(): Boolean {
        return isPurchased
    }
}

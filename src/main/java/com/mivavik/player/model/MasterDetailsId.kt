/*
 * Holds one record parsed from JSON, with each property bound by Gson to the snake_case key named
 * in its SerializedName annotation, including the nested access-period, price-list and image
 * objects.
 */
package com.mivavik.player.model

import com.google.gson.annotations.SerializedName
import com.mivavik.model.Prices
import com.mivavik.shodetailpage.model.NewImageData

/**
 * Only the like fields are var and nullable, so they can be updated in place after parsing;
 * because the data class equals and hashCode include them, changing one also changes how the
 * object compares and hashes.
 */
data class MasterDetailsId(

	@SerializedName("_id")
	val _id: String,

	@SerializedName("title")
	val title: String,

	@SerializedName("studio_id")
	val studioId: String,

	@SerializedName("slug")
	val slug: String,

	@SerializedName("poster_image")
	val posterImage: String,

	@SerializedName("thumbnail_image")
	val thumbnailImage: String,

	@SerializedName("description")
	val description: String,

	@SerializedName("monetization")
	val monetization: Int,

	@SerializedName("geo_type")
	val geoType: Int,

	@SerializedName("access_period")
	val accessPeriod: AccessPeriod,

	@SerializedName("prices")
	val prices: List<Prices>,

	@SerializedName("default_currency_type")
	val defaultCurrencyType: Int,

	@SerializedName("is_release_requested")
	val isReleaseRequested: Int,

	@SerializedName("mobile_ad_url")
	val adsUrl: String?,

	@SerializedName("is_user_liked")
	var isUserLiked: Boolean?,

	@SerializedName("user_liked_count")
	var userLikedCount: Long?,

	@SerializedName("new_thumbnail_images")
	val newThumbnailImages: NewImageData

)

/*
 * Holds a Gson-parsed record that ties a video URL and images to season and master-details ids.
 */
package com.mivavik.player.model

import com.google.gson.annotations.SerializedName
import com.mivavik.shodetailpage.model.NewImageData

/**
 * Gson sets fields by reflection, so a key missing from the JSON can leave a non-null String null.
 */
data class NextEpisode(

	@SerializedName("_id")
	val _id: String,

	@SerializedName("view_count")
	val viewCount: Int,

	@SerializedName("title")
	val title: String,

	@SerializedName("season_id")
	val seasonId: String,

	@SerializedName("master_details_id")
	val masterDetailsId: String,

	@SerializedName("slug")
	val slug: String,

	@SerializedName("created_at")
	val createdAt: String,

	@SerializedName("video_url")
	val videoUrl: String,

	@SerializedName("thumbnail_image")
	val thumbnailImage: String,

	@SerializedName("new_thumbnail_images")
	val newThumbnailImages: NewImageData

)

package com.mivavik.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.mivavik.payment.model.Media
import com.mivavik.server.TagsDeserializer
import com.mivavik.shodetailpage.model.Genre
import com.mivavik.shodetailpage.model.MasterDetails
import com.mivavik.shodetailpage.model.NewImageData
import java.io.Serializable

data class Data(
        @SerializedName("__v")
        private val v: Int,
        @SerializedName("is_single_episode")
        private val isSingleEpisode: Boolean? = false,
        @SerializedName("master_details_id")
        private val masterDetailsId: Genre,
        @SerializedName("episode_data")
        private val episodeData: EpisodeData,
        @SerializedName("offline_download")
        private val offlineDownload: List<OfflineDownload>? = null,
        @SerializedName("is_archived")
        private val isArchived: Any,
        @SerializedName("media_details_id")
        private val mediaDetailsId: Genre,
        private var apiType:Int,
        @SerializedName("story_plot_summary")
        private val storyPlotSummary: String,
        @SerializedName("studio_id")
        private val studioId: String,
        @SerializedName("episode_slug")
        private val episodeSlug: String,

        @SerializedName("gudsho_receipt")
        private val gudshoReceipt: String,

        @SerializedName("transc_date")
        private val transcDate: String,

        @SerializedName("transc_mode")
        private val transcMode: String,

        @SerializedName("studio")
        private val studio: List<Data>,
        @SerializedName("studio_name")
        private val studioName: String,
        @SerializedName("profile_picture")
        private val profilePicture : String,
        @SerializedName("studio_profile_picture")
        private val studioProfilePicture : String,
        @SerializedName("studio_image")
        private val studioImage : String,
        @SerializedName("studio_publilc")
        private val studioPublilc : Int,
        @SerializedName("studio_published")
        private val studioPublished : Int,
        @SerializedName("studio_slug")
        private val studioSlug: String,
        @SerializedName("image_url")
        private val imageUrl: String,
        @SerializedName("tags")
        @JsonAdapter(TagsDeserializer::class)
        private val tags: List<String>,
        @SerializedName("feel_users")
        private val feelUsers: ArrayList<String>,
        @SerializedName("thumbnail_image")
        private var thumbnailImage: String,
        @SerializedName("new_thumbnail_images")
        private val newThumbnailImages: NewImageData,
        @SerializedName("video_banner_images")
        private val videoBannerImages: NewImageData,
        @SerializedName("audio_id")
        private val audioID: String? = null,
        @SerializedName("home_banner_images")
        private val homeBannerImages: NewImageData,
        @SerializedName("title")
        private var title: String,
        @SerializedName("season")
        private var seasonTitle: String,
        @SerializedName("available_languages")
        private var availableLanguages: List<String>,
        @SerializedName("feel_users_data")
        private var feelerUserData: List<GenreData>,
        @SerializedName("available_subtitles")
        private var availableSubtitle: List<String>,
        @SerializedName("audio_url")
        private val audioUrl: String,
        @SerializedName("updated_at")
        private val updatedAt: String,
        @SerializedName("publish_status")
        private val publishStatus: Int,
        @SerializedName("season_index")
        private val seasonIndex: Int? = null,
        @SerializedName("stream_type")
        private val streamType: Int,
        @SerializedName("video_duration")
        private val videoDuration: String,
        @SerializedName("updator_id")
        private val updatorId: String,
        @SerializedName("price")
        private val price: Double,

        @SerializedName("total_coins")
        private val totalCoins: Double,

        @SerializedName("coins")
        private val coins: Int,

        @SerializedName("coins_credit")
        private val coinsCredit: Int,

        @SerializedName("coins_debit")
        private val coinsDebit: Int,

        @SerializedName("amount")
        private val amount: Double,

        @SerializedName("transaction_type")
        private val transType: String,

        @SerializedName("in_app_purchase_id")
        private val in_app_purchase_id: String,

        @SerializedName("android_in_app_purchase_id")
        private val androidInAppPurchaseId: String,

        @SerializedName("prices")
        private val prices: List<Prices>,
        @SerializedName("is_guds")
        private var isGuds: Int,
        private var scheduled: Boolean = false,
        @SerializedName(value = "scheduled_at",alternate = ["schedule_at"])
        private  var scheduledAt: String,
        @SerializedName("is_followed")
        private var isFollowed: Int,
        private var currency : String,
        private var classification : Int,

        @SerializedName("writing_credits")
        private val writingCredits : List<String>,

        @SerializedName("masterDetails")
        private val masterDetails : List<MasterDetails>,

        @SerializedName("totalPages")
        private var totalPages : Int? = 0,

        @SerializedName("total")
        private var total : Int,

        @SerializedName("seasons_count")
        private val seasonsCount: Int,
        @SerializedName("media")
        private var media: List<Media>, private val token: Int) : Serializable {

}

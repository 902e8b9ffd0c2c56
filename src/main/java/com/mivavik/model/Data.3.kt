package com.mivavik.model

import com.google.gson.annotations.SerializedName
import com.mivavik.player.model.NextEpisode
import com.mivavik.shodetailpage.model.Genre
import com.mivavik.shodetailpage.model.NewImageData
import com.mivavik.shodetailpage.model.SeasonId
import java.io.Serializable

class Data(
    @SerializedName("__v")
    val v: Int,

    @SerializedName("_id")
    var pid: String,

    @SerializedName("user_id")
    var userID: String,

    @SerializedName("category_id")
    var categoryId: String,

    @SerializedName("nextEpisode")
    val nextEpisode: NextEpisode?,

    @SerializedName("expiry_date")
    var expiryDate: String,

    @SerializedName("id")
    var id: Any,

    @SerializedName("is_allow")
    val isAllow: Boolean?,

    @SerializedName("is_top_ten")
    val isTopTen: Boolean?,

    @SerializedName("is_single_episode")
    val isSingleEpisode: Boolean?,

    @SerializedName("master_details_id")
    val masterDetailsId: Genre,

    @SerializedName("episode_data")
    val episodeData: EpisodeData,

    @SerializedName("offline_download")
    val offlineDownload: List<OfflineDownload>?,

    @SerializedName("is_archived")
    val isArchived: Any,

    @SerializedName("media_details_id")
    val mediaDetailsId: Genre,

    val transaction: TransactionId,

    @SerializedName("masterData")
    val masterData: Data?,

    @SerializedName("promo_id")
    val promoId: String,

    @SerializedName("bg_card_color")
    val bgCardColor: String,

    var apiType: Int,

    @SerializedName("age_limit")
    val ageLimit: Int,

    @SerializedName("nextPage")
    var nextPage: String,

    @SerializedName("next")
    var next: String,

    @SerializedName("type")
    var type: Int,

    @SerializedName("action")
    var action: Int,

    @SerializedName("remining_time")
    var reminingTime: String,

    @SerializedName("is_locked")
    var isLocked: Boolean,

    @SerializedName(value = "promo_details", alternate = ["promoDetail"])
    val promoDetails: Genre,

    @SerializedName("season_id")
    val seasonId: SeasonId,

    @SerializedName("episode_id")
    val episodeId: SeasonId,

    val episode: OfflineDownloadEpisode,

    @SerializedName("sho_details")
    val shoDetails: Data,

    @SerializedName("bought_count")
    val boughtCount: Int,

    @SerializedName("cinematography_by")
    val cinematographyBy: List<String>,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("creator_id")
    val creatorId: String,

    @SerializedName("coins_id")
    val coinId: CoinId,

    @SerializedName("donation_amount")
    var donationAmount: Double,

    @SerializedName("artist_name")
    val artistName: String,

    @SerializedName("data")
    var data: List<Data>,

    @SerializedName("media_id")
    val mediaId: String,

    @SerializedName("watched_duration")
    var watchedDuration: String,

    @SerializedName("episode_index")
    var episodeIndex: Int?,

    @SerializedName("status")
    val status: Any,

    @SerializedName("audioState")
    var audioState: Int,

    @SerializedName("audio_count")
    val audioCount: Int,

    @SerializedName("description")
    val description: String,

    @SerializedName("directed_by")
    val directedBy: List<String>,

    @SerializedName("subtitles")
    var subtitles: ArrayList<SubtitleList>?,

    @SerializedName("editing_by")
    val editingBy: List<String>,

    @SerializedName("genre")
    val genre: List<Genre>,

    @SerializedName("default_genre")
    val defaultGenre: Genre,

    @SerializedName("default_language")
    val defaultLanguage: String,

    @SerializedName("geo_area")
    val geoArea: List<Any>,

    @SerializedName("geo_type")
    val geoType: Int,

    @SerializedName("episode_count")
    var episodeCount: Int,

    val signedKey: String,

    @SerializedName("card_type")
    val cardType: Int,

    @SerializedName("list")
    val list: List<Data>,

    @SerializedName("user_details")
    val userDetails: FeelersUserDetails,

    @SerializedName("name")
    val name: String?,

    @SerializedName("first_name")
    val firstName: String?,

    @SerializedName("title_image")
    val titleImage: String?,

    @SerializedName("mobile_cover_image")
    val mobileCoverImage: String?,

    @SerializedName("mobile_ad_url")
    val mobileAdurl: String?,

    val mobilePosterImages: DefaultImage?,

    val mobileStudioBannerImages: DefaultImage?,

    val studioBannerImage: NewImageData?,

    @SerializedName("follow_count")
    var followCount: Int,

    var gudsCount: Int,

    val gudshoReleaseDate: String,

    val releaseDate: String?,

    val shoReleasedOn: String,

    val ads: List<Feelers>,

    val incId: Int,

    var isRead: Boolean,

    var isSubscription: Boolean,

    var isUserSubscribed: Boolean,

    var isUserNotified: Boolean,

    var isDownloadable: Boolean,

    var isTranscoded: Boolean,

    var hlsPlayListUrl: String,

    val isArchieved: Boolean
) : Serializable

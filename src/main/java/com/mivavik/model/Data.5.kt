package com.mivavik.model

import com.google.gson.annotations.SerializedName
import com.mivavik.player.model.NextEpisode
import com.mivavik.shodetailpage.model.Genre
import com.mivavik.shodetailpage.model.SeasonId
import java.io.Serializable
import java.util.ArrayList

data class Data(
    @SerializedName("__v")
    private val v: Int,

    @SerializedName("_id")
    private var pid: String,

    @SerializedName("user_id")
    private var userID: String,

    @SerializedName("category_id")
    private var categoryId: String,

    @SerializedName("nextEpisode")
    private val nextEpisode: NextEpisode?,

    @SerializedName("expiry_date")
    private var expiryDate: String,

    @SerializedName("id")
    private var id: Any,

    @SerializedName("is_allow")
    private val isAllow: Boolean?,

    @SerializedName("is_top_ten")
    private val isTopTen: Boolean?,

    @SerializedName("is_single_episode")
    private val isSingleEpisode: Boolean?,

    @SerializedName("master_details_id")
    private val masterDetailsId: Genre,


    @SerializedName("episode_data")
    private val episodeData: EpisodeData,

    @SerializedName("offline_download")
    private val offlineDownload: List<OfflineDownload>?,

    @SerializedName("is_archived")
    private val isArchived: Any,

    @SerializedName("media_details_id")
    private val mediaDetailsId: Genre,

    private val transaction: TransactionId,

    @SerializedName("masterData")
    private val masterData: Data?,

    @SerializedName("promo_id")
    private val promoId: String,

    @SerializedName("bg_card_color")
    private val bgCardColor: String,

    private var apiType: Int,

    @SerializedName("age_limit")
    private val ageLimit: Int,

    @SerializedName("nextPage")
    private var nextPage: String,

    @SerializedName("next")
    private var next: String,

    @SerializedName("type")
    private var type: Int,

    @SerializedName("action")
    private var action: Int,

    @SerializedName("remining_time")
    private var reminingTime: String,

    @SerializedName("is_locked")
    private var isLocked: Boolean,

    @SerializedName(value = "promo_details", alternate = ["promoDetail"])
    private val promoDetails: Genre,

    @SerializedName("season_id")
    private val seasonId: SeasonId,

    @SerializedName("episode_id")
    private val episodeId: SeasonId,

    private val episode: OfflineDownloadEpisode,

    @SerializedName("sho_details")
    private val shoDetails: Data,

    @SerializedName("bought_count")
    private val boughtCount: Int,

    @SerializedName("cinematography_by")
    private val cinematographyBy: List<String>,

    @SerializedName("created_at")
    private val createdAt: String,

    @SerializedName("creator_id")
    private val creatorId: String,

    @SerializedName("coins_id")
    private val coinId: CoinId,

    @SerializedName("donation_amount")
    private var donationAmount: Double,
    @SerializedName("artist_name")
    private val artistName: String,
    @SerializedName("data")
    var data: List<Data>,

    @SerializedName("media_id")
    private val mediaId: String,
    @SerializedName("watched_duration")
    private var watchedDuration: String,

    @SerializedName("episode_index")
    private var episodeIndex: Int?,

    @SerializedName("status")
    private val status: Any,

    @SerializedName("audioState")
    private var audioState: Int,

    @SerializedName("audio_count")
    private val audioCount: Int,

    @SerializedName("description")
    private val description: String,

    @SerializedName("directed_by")
    private val directedBy: List<String>,

    @SerializedName("subtitles")
    private var subtitles: ArrayList<SubtitleList>?,

    @SerializedName("editing_by")
    private val editingBy: List<String>,

    @SerializedName("genre")
    private val genre: List<Genre>,

    @SerializedName("default_genre")
    private val defaultGenre: Genre,

    @SerializedName("default_language")
    private val defaultLanguage: String,

    @SerializedName("geo_area")
    private val geoArea: List<Any>,

    @SerializedName("geo_type")
    private val geoType: Int,

    @SerializedName("episode_count")
    private var episodeCount: Int,
    private val signedKey: String,

    @SerializedName("card_type")
    private val cardType: Int,

    @SerializedName("list")
    private val list: List<Data>,
    @SerializedName("user_details")
    val userDetails: FeelersUserDetails,

    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("first_name")
    private val firstName: String? = null,
    @SerializedName("title_image")
    private val titleImage: String? = null,
    @SerializedName("mobile_cover_image")
    private val mobileCoverImage: String? = null,
    @SerializedName("mobile_ad_url")
    private val mobileAdurl: String? = null,
    @SerializedName("follow_count")
    var followCount: Int,
    private var scheduled: Boolean

) : Serializable {

}

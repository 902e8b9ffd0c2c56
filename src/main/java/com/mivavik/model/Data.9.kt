package com.mivavik.model

import com.google.gson.annotations.SerializedName
import com.mivavik.player.model.NextEpisode
import com.mivavik.shodetailpage.model.Genre
import com.mivavik.shodetailpage.model.NewImageData
import com.mivavik.shodetailpage.model.SeasonId
import java.io.Serializable

data class Data(

    @SerializedName("__v") val v: Int,

    @SerializedName("_id") var pid: String,

    @SerializedName("user_id") var userID: String,

    @SerializedName("category_id") var categoryId: String,

    @SerializedName("nextEpisode") val nextEpisode: NextEpisode? = null,
    @SerializedName("expiry_date") var expiryDate: String,
    @SerializedName("id") var id: Any,
    @SerializedName("is_allow") val isAllow: Boolean? = null,
    @SerializedName("is_top_ten") val isTopTen: Boolean? = null,
    @SerializedName("is_single_episode") val isSingleEpisode: Boolean? = null,
    @SerializedName("master_details_id") val masterDetailsId: Genre,
    @SerializedName("episode_data") val episodeData: EpisodeData,
    @SerializedName("offline_download") val offlineDownload: List<OfflineDownload>? = null,
    @SerializedName("is_archived") val isArchived: Any,
    @SerializedName("media_details_id") val mediaDetailsId: Genre,
    val transaction: TransactionId,
    @SerializedName("masterData") val masterData: Data? = null,
    @SerializedName("promo_id") val promoId: String,
    @SerializedName("bg_card_color") val bgCardColor: String,

    var apiType: Int = -1,
    @SerializedName("age_limit") val ageLimit: Int = 0,
    @SerializedName("nextPage") var nextPage: String,
    @SerializedName("next") var next: String,
    @SerializedName("type") var type: Int = -1,
    @SerializedName("action") var action: Int = -1,
    @SerializedName("remining_time") var reminingTime: String,
    @SerializedName("is_locked") var isLocked : Boolean = false,
    @SerializedName(value = "promo_details", alternate = ["promoDetail"]) val promoDetails: Genre,
    @SerializedName("season_id") val seasonId: SeasonId,
    @SerializedName("episode_id") val episodeId: SeasonId,
    val episode: OfflineDownloadEpisode,
    @SerializedName("sho_details") val shoDetails: Data,
    @SerializedName("bought_count") val boughtCount: Int = 0,
    @SerializedName("cinematography_by") val cinematographyBy: List<String>,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("creator_id") val creatorId: String,
    @SerializedName("coins_id") val coinId: CoinId,
    @SerializedName("donation_amount") var donationAmount: Double,

    @SerializedName("artist_name") val artistName: String,
    @SerializedName("data") var data: List<Data>,
    @SerializedName("media_id") val mediaId: String,
    @SerializedName("watched_duration") var watchedDuration: String,
    @SerializedName("episode_index") var episodeIndex: Int?,
    @SerializedName("status") val status: Any,
    @SerializedName("audioState") var audioState: Int,
    @SerializedName("audio_count") val audioCount: Int,

    @SerializedName("description") val description: String,
    @SerializedName("directed_by") val directedBy: List<String>,

    @SerializedName("subtitles") var subtitles: ArrayList<SubtitleList>?,
    @SerializedName("editing_by") val editingBy: List<String>,
    @SerializedName("genre") val genre: List<Genre>,
    @SerializedName("default_genre") val defaultGenre: Genre,
    @SerializedName("default_language") val defaultLanguage: String,
    @SerializedName("geo_area") val geoArea: List<Any>,
    @SerializedName("geo_type") val geoType: Int,
    @SerializedName("episode_count") var episodeCount: Int = 0,

    val signedKey: String,
    @SerializedName("card_type") val cardType: Int =0,
    @SerializedName("list") val list : List<Data>,
    @SerializedName("user_details") val userDetails: FeelersUserDetails,

    @SerializedName("name") val name: String? = null,
    @SerializedName("first_name") val firstName: String? = null,

    @SerializedName("title_image") val titleImage: String? = null,
    @SerializedName("mobile_cover_image") val mobileCoverImage: String? = null,
    @SerializedName("mobile_ad_url") val mobileAdurl: String? = null,
    @SerializedName("follow_count") var followCount: Int,
    var scheduled: Boolean

    )
    : Serializable {
    // Only hashCode is overridden here, so equals, toString and copy are still the data-class
    // versions. Each field is folded in a fixed order with multiplier 31, so reordering, adding or
    // removing a line changes every resulting hash. Many folded fields are var, so changing one
    // while the object is a HashMap key or a HashSet element leaves it stored under its old hash,
    // where lookups no longer find it.
    override fun hashCode(): Int {
        // Worked example: with v = 2 and pid.hashCode() = 5, the next line gives 31 * 2 + 5 = 67.
        // Int arithmetic wraps silently on overflow, which this mixing tolerates.
        var result = v.hashCode()
        result = 31 * result + pid.hashCode()
        result = 31 * result + userID.hashCode()
        result = 31 * result + categoryId.hashCode()
        // A null nullable field adds 0, the same as a value whose own hash is 0.
        result = 31 * result + (nextEpisode?.hashCode() ?: 0)
        result = 31 * result + expiryDate.hashCode()
        // id, isArchived and status are typed Any, so their hash depends on the runtime type Gson
        // produced. A number 5 and a string "5" give different results.
        result = 31 * result + id.hashCode()
        result = 31 * result + (isAllow?.hashCode() ?: 0)
        result = 31 * result + (isTopTen?.hashCode() ?: 0)
        result = 31 * result + (isSingleEpisode?.hashCode() ?: 0)
        result = 31 * result + masterDetailsId.hashCode()
        result = 31 * result + episodeData.hashCode()
        result = 31 * result + (offlineDownload?.hashCode() ?: 0)
        result = 31 * result + isArchived.hashCode()
        result = 31 * result + mediaDetailsId.hashCode()
        result = 31 * result + transaction.hashCode()
        // This recurses into nested Data, as do shoDetails, data and list below. The object graph
        // must therefore have no cycles, or hashing recurses until StackOverflowError.
        result = 31 * result + (masterData?.hashCode() ?: 0)
        result = 31 * result + promoId.hashCode()
        result = 31 * result + bgCardColor.hashCode()
        result = 31 * result + apiType.hashCode()
        result = 31 * result + ageLimit.hashCode()
        result = 31 * result + nextPage.hashCode()
        result = 31 * result + next.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + reminingTime.hashCode()
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + promoDetails.hashCode()
        result = 31 * result + seasonId.hashCode()
        result = 31 * result + episodeId.hashCode()
        result = 31 * result + episode.hashCode()
        result = 31 * result + shoDetails.hashCode()
        result = 31 * result + boughtCount.hashCode()
        result = 31 * result + cinematographyBy.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + creatorId.hashCode()
        result = 31 * result + coinId.hashCode()
        // Double hashes by bit pattern, so 0.0 and -0.0 contribute different values.
        result = 31 * result + donationAmount.hashCode()
        result = 31 * result + artistName.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + mediaId.hashCode()
        result = 31 * result + watchedDuration.hashCode()
        result = 31 * result + (episodeIndex?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + audioState.hashCode()
        result = 31 * result + audioCount.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + directedBy.hashCode()
        result = 31 * result + (subtitles?.hashCode() ?: 0)
        result = 31 * result + editingBy.hashCode()
        result = 31 * result + genre.hashCode()
        result = 31 * result + defaultGenre.hashCode()
        result = 31 * result + defaultLanguage.hashCode()
        result = 31 * result + geoArea.hashCode()
        result = 31 * result + geoType.hashCode()
        result = 31 * result + episodeCount.hashCode()
        result = 31 * result + signedKey.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + list.hashCode()
        result = 31 * result + userDetails.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (titleImage?.hashCode() ?: 0)
        result = 31 * result + (mobileCoverImage?.hashCode() ?: 0)
        result = 31 * result + (mobileAdurl?.hashCode() ?: 0)
        result = 31 * result + (mobilePosterImages?.hashCode() ?: 0)
        result = 31 * result + (mobileStudioBannerImages?.hashCode() ?: 0)
        result = 31 * result + (studioBannerImage?.hashCode() ?: 0)
        result = 31 * result + followCount.hashCode()
        result = 31 * result + gudsCount.hashCode()
        result = 31 * result + gudshoReleaseDate.hashCode()
        result = 31 * result + (releaseDate?.hashCode() ?: 0)
        result = 31 * result + shoReleasedOn.hashCode()
        result = 31 * result + ads.hashCode()
        result = 31 * result + incId.hashCode()
        result = 31 * result + isRead.hashCode()
        result = 31 * result + isSubscription.hashCode()
        result = 31 * result + isUserSubscribed.hashCode()
        result = 31 * result + isUserNotified.hashCode()
        result = 31 * result + isDownloadable.hashCode()
        result = 31 * result + isTranscoded.hashCode()
        result = 31 * result + hlsPlayListUrl.hashCode()
        result = 31 * result + isArchieved.hashCode()
        result = 31 * result + isPublic.hashCode()
        result = 31 * result + shoCount.hashCode()
        result = 31 * result + seriesCount.hashCode()
        result = 31 * result + monetization.hashCode()
        result = 31 * result + isGeoRestricted.hashCode()
        result = 31 * result + isDonation.hashCode()
        result = 31 * result + isProxy.hashCode()
        result = 31 * result + isReleaseRequested.hashCode()
        result = 31 * result + musicBy.hashCode()
        result = 31 * result + posterImage.hashCode()
        result = 31 * result + producedBy.hashCode()
        result = 31 * result + shoId.hashCode()
        result = 31 * result + shoType.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + promoSlug.hashCode()
        result = 31 * result + starsLeads.hashCode()
        result = 31 * result + storyPlotSummary.hashCode()
        result = 31 * result + studioId.hashCode()
        result = 31 * result + episodeSlug.hashCode()
        result = 31 * result + gudshoReceipt.hashCode()
        result = 31 * result + transcDate.hashCode()
        result = 31 * result + transcMode.hashCode()
        result = 31 * result + studio.hashCode()
        result = 31 * result + studioName.hashCode()
        result = 31 * result + profilePicture.hashCode()
        result = 31 * result + studioProfilePicture.hashCode()
        result = 31 * result + studioImage.hashCode()
        result = 31 * result + studioPublilc.hashCode()
        result = 31 * result + studioPublished.hashCode()
        result = 31 * result + studioSlug.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + feelUsers.hashCode()
        result = 31 * result + thumbnailImage.hashCode()
        result = 31 * result + newThumbnailImages.hashCode()
        result = 31 * result + videoBannerImages.hashCode()
        result = 31 * result + (audioID?.hashCode() ?: 0)
        result = 31 * result + homeBannerImages.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + seasonTitle.hashCode()
        result = 31 * result + availableLanguages.hashCode()
        result = 31 * result + feelerUserData.hashCode()
        result = 31 * result + availableSubtitle.hashCode()
        result = 31 * result + audioUrl.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + publishStatus.hashCode()
        result = 31 * result + (seasonIndex?.hashCode() ?: 0)
        result = 31 * result + streamType.hashCode()
        result = 31 * result + videoDuration.hashCode()
        result = 31 * result + updatorId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + totalCoins.hashCode()
        result = 31 * result + coins.hashCode()
        result = 31 * result + coinsCredit.hashCode()
        result = 31 * result + coinsDebit.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + transType.hashCode()
        result = 31 * result + in_app_purchase_id.hashCode()
        result = 31 * result + androidInAppPurchaseId.hashCode()
        result = 31 * result + prices.hashCode()
        result = 31 * result + isGuds.hashCode()
        result = 31 * result + scheduled.hashCode()
        result = 31 * result + scheduledAt.hashCode()
        result = 31 * result + isFollowed.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + classification.hashCode()
        result = 31 * result + writingCredits.hashCode()
        result = 31 * result + masterDetails.hashCode()
        result = 31 * result + (totalPages?.hashCode() ?: 0)
        result = 31 * result + total.hashCode()
        result = 31 * result + seasonsCount.hashCode()
        result = 31 * result + media.hashCode()
        result = 31 * result + promosCount.hashCode()
        result = 31 * result + totalDuration.hashCode()
        result = 31 * result + viewCount.hashCode()
        result = 31 * result + isAllowed.hashCode()
        result = 31 * result + isWatchLater.hashCode()
        result = 31 * result + studioData.hashCode()
        result = 31 * result + studioDetails.hashCode()
        result = 31 * result + masterdetails.hashCode()
        result = 31 * result + masterDetail.hashCode()
        result = 31 * result + (bannerImg?.hashCode() ?: 0)
        result = 31 * result + promos.hashCode()
        result = 31 * result + bulkPurchaseDetails.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + inviteDate.hashCode()
        result = 31 * result + inviteMsg.hashCode()
        result = 31 * result + currentPage.hashCode()
        result = 31 * result + seasonDetails.hashCode()
        result = 31 * result + accessPeriod.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + isBlock.hashCode()
        result = 31 * result + isTrialPlan.hashCode()
        result = 31 * result + initialSubscriptionRefund.hashCode()
        result = 31 * result + plan.hashCode()
        result = 31 * result + feelersUserCount.hashCode()
        result = 31 * result + friendName.hashCode()
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + defaultCurrencyType.hashCode()
        result = 31 * result + currencyType.hashCode()
        result = 31 * result + paymentStatus.hashCode()
        result = 31 * result + shoSeries.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + isGudsRating.hashCode()
        result = 31 * result + totalGuds.hashCode()
        result = 31 * result + friendDetails.hashCode()
        result = 31 * result + feedBack.hashCode()
        result = 31 * result + ratingPoints.hashCode()
        result = 31 * result + accessValidity.hashCode()
        result = 31 * result + hlsUrl.hashCode()
        result = 31 * result + (languageCode?.hashCode() ?: 0)
        result = 31 * result + (subscriptionName?.hashCode() ?: 0)
        result = 31 * result + userCommentsList.hashCode()
        result = 31 * result + subscriptions.hashCode()
        result = 31 * result + userSubscription.hashCode()
        result = 31 * result + couponData.hashCode()
        result = 31 * result + subscription.hashCode()
        result = 31 * result + isHighlights.hashCode()
        result = 31 * result + bonusToken.hashCode()
        result = 31 * result + percentage.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + (isUserLiked?.hashCode() ?: 0)
        result = 31 * result + (userLikedCount?.hashCode() ?: 0)
        return result
    }
 // Returns true for every instance and reads no property.
 fun isUserSubscribed(): Boolean {
        return true
 }

}

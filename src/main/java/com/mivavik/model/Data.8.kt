package com.mivavik.model

import com.google.gson.annotations.SerializedName
import com.mivavik.player.model.NextEpisode
import com.mivavik.shodetailpage.model.Genre
import com.mivavik.shodetailpage.model.SeasonId
import java.io.Serializable

/**
 * Gson model reused across many responses. Every field has a default, so the class keeps a
 * no-argument constructor, and keys missing from a response keep those defaults. Gson still writes
 * an explicit JSON null into reference fields even when the Kotlin type is non-null, so a String
 * declared here can hold null at runtime. Java serialization also writes every non-null nested
 * object, so each type held here must itself be Serializable or writing throws
 * NotSerializableException.
 */
class Data : Serializable {
    @SerializedName("_id")
    private var pid: String = ""

    @SerializedName("expiry_date")
    private var expiryDate: String = ""

    /**
     * Typed Any, so Gson keeps whatever JSON type arrives: a String for text, a Double for a
     * number, a map for an object. The same id sent once as "5" and once as 5 therefore makes two
     * instances unequal.
     */
    @SerializedName("id")
    private var id: Any = ""

    @SerializedName("audio_count")
    private val audioCount = 0

    @SerializedName("nextPage")
    private var nextPage: String = ""

    @SerializedName("media_details_id")
    private val mediaDetailsId: Genre? = null

    @SerializedName("type")
    private var type = 0

    @SerializedName("action")
    private var action = 0

    /**
     * Nested Data here, and in list, masterData and shoDetails, makes the model recursive. equals
     * descends into each of them, so comparing two large pages walks the whole tree.
     */
    @SerializedName("data")
    private var data: List<Data> = ArrayList()

    @SerializedName("subtitles")
    private var subtitles: ArrayList<SubtitleList>? = ArrayList()

    @SerializedName("follow_count")
    private var followCount = 0

    @SerializedName("remining_time")
    private var reminingTime: String = ""

    /**
     * Either key fills this field. If a response carries both keys, Gson keeps the value of the
     * one that appears last.
     */
    @SerializedName(value = "promo_details", alternate = ["promoDetail"])
    private val promoDetails: Genre? = null

    /**
     * Has no annotation, so under Gson's default naming the JSON key is the field name itself. The
     * same holds for transaction, episode, apiType and signedKey.
     */
    private var scheduled = false

    @SerializedName("promo_id")
    private val promoId: String = ""

    @SerializedName("creator_id")
    private val creatorId: String = ""

    @SerializedName("__v")
    private val v = 0

    @SerializedName("user_id")
    private var userID: String = ""

    @SerializedName("category_id")
    private var categoryId: String = ""

    @SerializedName("nextEpisode")
    private val nextEpisode: NextEpisode? = null

    /**
     * Nullable Booleans keep an absent key apart from false. equals treats null, false and true as
     * three distinct values.
     */
    @SerializedName("is_allow")
    private val isAllow: Boolean? = null

    @SerializedName("is_top_ten")
    private val isTopTen: Boolean? = null

    @SerializedName("is_single_episode")
    private val isSingleEpisode: Boolean? = null

    @SerializedName("episode_data")
    private val episodeData: EpisodeData? = null

    @SerializedName("offline_download")
    private val offlineDownload: List<OfflineDownload>? = null

    @SerializedName("is_archived")
    private val isArchived: Any? = null

    private val transaction: TransactionId? = null

    @SerializedName("masterData")
    private val masterData: Data? = null

    @SerializedName("age_limit")
    private val ageLimit = 0

    @SerializedName("is_locked")
    private var isLocked = false

    @SerializedName("season_id")
    private val seasonId: SeasonId? = null

    @SerializedName("episode_id")
    private val episodeId: SeasonId? = null

    private val episode: OfflineDownloadEpisode? = null

    @SerializedName("sho_details")
    private val shoDetails: Data? = null

    @SerializedName("created_at")
    private val createdAt: String = ""

    @SerializedName("coins_id")
    private val coinId: CoinId? = null

    @SerializedName("name")
    private val name: String? = null

    @SerializedName("first_name")
    private val firstName: String? = null

    @SerializedName("next")
    private var next: String = ""

    @SerializedName("master_details_id")
    private val masterDetailsId: Genre? = null

    @SerializedName("bg_card_color")
    private val bgCardColor: String = ""

    private var apiType = 0

    @SerializedName("bought_count")
    private val boughtCount = 0

    @SerializedName("cinematography_by")
    private val cinematographyBy: List<String> = ArrayList()

    @SerializedName("donation_amount")
    private var donationAmount = 0.0

    @SerializedName("artist_name")
    private val artistName: String = ""

    @SerializedName("media_id")
    private val mediaId: String = ""

    @SerializedName("watched_duration")
    private var watchedDuration: String = ""

    /**
     * Nullable, so a missing index stays null instead of reading as 0. equals counts null and 0 as
     * different.
     */
    @SerializedName("episode_index")
    private var episodeIndex: Int? = null

    @SerializedName("status")
    private val status: Any? = null

    @SerializedName("audioState")
    private var audioState = 0

    @SerializedName("description")
    private val description: String = ""

    @SerializedName("directed_by")
    private val directedBy: List<String> = ArrayList()

    @SerializedName("editing_by")
    private val editingBy: List<String> = ArrayList()

    @SerializedName("genre")
    private val genre: List<Genre> = ArrayList()

    @SerializedName("default_genre")
    private val defaultGenre: Genre? = null

    @SerializedName("default_language")
    private val defaultLanguage: String = ""

    /**
     * Elements are whatever Gson makes of untyped JSON: String, Double, Boolean or a map.
     */
    @SerializedName("geo_area")
    private val geoArea: List<Any> = ArrayList()

    @SerializedName("geo_type")
    private val geoType = 0

    @SerializedName("episode_count")
    private var episodeCount = 0

    private val signedKey: String = ""

    @SerializedName("card_type")
    private val cardType = 0

    @SerializedName("list")
    private val list: List<Data> = ArrayList()

    @SerializedName("user_details")
    private val userDetails: FeelersUserDetails? = null

    @SerializedName("title_image")
    private val titleImage: String? = null

    @SerializedName("mobile_cover_image")
    private val mobileCoverImage: String? = null

    @SerializedName("mobile_ad_url")
    private val mobileAdurl: String? = null

    /**
     * Compares field by field, covering server data and client-side vars alike (scheduled,
     * apiType, audioState, isLocked). Changing one of those vars makes an instance unequal to a
     * copy taken earlier. Lists compare element by element in order. Nullable fields compare
     * null-safely, so a null that Gson wrote into a non-null String does not throw here.
     */
    override fun equals(obj: Any?): Boolean {
        // The identity shortcut skips the full recursive walk when an instance is compared with
        // itself.
        if (this === obj) return true
        // Also rejects null, since null is not a Data.
        if (obj !is Data) return false
        if (v != obj.v) return false
        if (pid != obj.pid) return false
        if (userID != obj.userID) return false
        if (categoryId != obj.categoryId) return false
        if (nextEpisode != obj.nextEpisode) return false
        if (expiryDate != obj.expiryDate) return false
        if (id != obj.id) return false
        if (isAllow != obj.isAllow) return false
        if (isTopTen != obj.isTopTen) return false
        if (isSingleEpisode != obj.isSingleEpisode) return false
        if (masterDetailsId != obj.masterDetailsId) return false
        if (episodeData != obj.episodeData) return false
        if (offlineDownload != obj.offlineDownload) return false
        if (isArchived != obj.isArchived) return false
        if (mediaDetailsId != obj.mediaDetailsId) return false
        if (transaction != obj.transaction) return false
        if (masterData != obj.masterData) return false
        if (promoId != obj.promoId) return false
        if (bgCardColor != obj.bgCardColor) return false
        if (apiType != obj.apiType) return false
        if (ageLimit != obj.ageLimit) return false
        if (nextPage != obj.nextPage) return false
        if (next != obj.next) return false
        if (type != obj.type) return false
        if (action != obj.action) return false
        if (reminingTime != obj.reminingTime) return false
        if (isLocked != obj.isLocked) return false
        if (promoDetails != obj.promoDetails) return false
        if (seasonId != obj.seasonId) return false
        if (episodeId != obj.episodeId) return false
        if (episode != obj.episode) return false
        if (shoDetails != obj.shoDetails) return false
        if (boughtCount != obj.boughtCount) return false
        if (cinematographyBy != obj.cinematographyBy) return false
        if (createdAt != obj.createdAt) return false
        if (creatorId != obj.creatorId) return false
        if (coinId != obj.coinId) return false
        // Uses compareTo rather than != so Doubles follow a total order. NaN equals NaN, which
        // keeps equals reflexive, while 0.0 and -0.0 count as different. price, totalCoins,
        // amount, totalDuration and percentage are compared the same way.
        if (donationAmount.compareTo(obj.donationAmount) != 0) return false
        if (artistName != obj.artistName) return false
        if (data != obj.data) return false
        if (mediaId != obj.mediaId) return false
        if (watchedDuration != obj.watchedDuration) return false
        if (episodeIndex != obj.episodeIndex) return false
        if (status != obj.status) return false
        if (audioState != obj.audioState) return false
        if (audioCount != obj.audioCount) return false
        if (description != obj.description) return false
        if (directedBy != obj.directedBy) return false
        if (subtitles != obj.subtitles) return false
        if (editingBy != obj.editingBy) return false
        if (genre != obj.genre) return false
        if (defaultGenre != obj.defaultGenre) return false
        if (defaultLanguage != obj.defaultLanguage) return false
        if (geoArea != obj.geoArea) return false
        if (geoType != obj.geoType) return false
        if (episodeCount != obj.episodeCount) return false
        if (signedKey != obj.signedKey) return false
        if (cardType != obj.cardType) return false
        if (list != obj.list) return false
        if (userDetails != obj.userDetails) return false
        if (name != obj.name) return false
        if (firstName != obj.firstName) return false
        if (titleImage != obj.titleImage) return false
        if (mobileCoverImage != obj.mobileCoverImage) return false
        if (mobileAdurl != obj.mobileAdurl) return false
        if (mobilePosterImages != obj.mobilePosterImages) return false
        if (mobileStudioBannerImages != obj.mobileStudioBannerImages) return false
        if (studioBannerImage != obj.studioBannerImage) return false
        if (followCount != obj.followCount) return false
        if (gudsCount != obj.gudsCount) return false
        if (gudshoReleaseDate != obj.gudshoReleaseDate) return false
        if (releaseDate != obj.releaseDate) return false
        if (shoReleasedOn != obj.shoReleasedOn) return false
        if (ads != obj.ads) return false
        if (incId != obj.incId) return false
        if (isRead != obj.isRead) return false
        if (isSubscription != obj.isSubscription) return false
        if (isUserSubscribed != obj.isUserSubscribed) return false
        if (isUserNotified != obj.isUserNotified) return false
        if (isDownloadable != obj.isDownloadable) return false
        if (isTranscoded != obj.isTranscoded) return false
        if (hlsPlayListUrl != obj.hlsPlayListUrl) return false
        if (isArchieved != obj.isArchieved) return false
        if (isPublic != obj.isPublic) return false
        if (shoCount != obj.shoCount) return false
        if (seriesCount != obj.seriesCount) return false
        if (monetization != obj.monetization) return false
        if (isGeoRestricted != obj.isGeoRestricted) return false
        if (isDonation != obj.isDonation) return false
        if (isProxy != obj.isProxy) return false
        if (isReleaseRequested != obj.isReleaseRequested) return false
        if (musicBy != obj.musicBy) return false
        if (posterImage != obj.posterImage) return false
        if (producedBy != obj.producedBy) return false
        if (shoId != obj.shoId) return false
        if (shoType != obj.shoType) return false
        if (slug != obj.slug) return false
        if (promoSlug != obj.promoSlug) return false
        if (starsLeads != obj.starsLeads) return false
        if (storyPlotSummary != obj.storyPlotSummary) return false
        if (studioId != obj.studioId) return false
        if (episodeSlug != obj.episodeSlug) return false
        if (gudshoReceipt != obj.gudshoReceipt) return false
        if (transcDate != obj.transcDate) return false
        if (transcMode != obj.transcMode) return false
        if (studio != obj.studio) return false
        if (studioName != obj.studioName) return false
        if (profilePicture != obj.profilePicture) return false
        if (studioProfilePicture != obj.studioProfilePicture) return false
        if (studioImage != obj.studioImage) return false
        if (studioPublilc != obj.studioPublilc) return false
        if (studioPublished != obj.studioPublished) return false
        if (studioSlug != obj.studioSlug) return false
        if (imageUrl != obj.imageUrl) return false
        if (tags != obj.tags) return false
        if (feelUsers != obj.feelUsers) return false
        if (thumbnailImage != obj.thumbnailImage) return false
        if (newThumbnailImages != obj.newThumbnailImages) return false
        if (videoBannerImages != obj.videoBannerImages) return false
        if (audioID != obj.audioID) return false
        if (homeBannerImages != obj.homeBannerImages) return false
        if (title != obj.title) return false
        if (seasonTitle != obj.seasonTitle) return false
        if (availableLanguages != obj.availableLanguages) return false
        if (feelerUserData != obj.feelerUserData) return false
        if (availableSubtitle != obj.availableSubtitle) return false
        if (audioUrl != obj.audioUrl) return false
        if (updatedAt != obj.updatedAt) return false
        if (publishStatus != obj.publishStatus) return false
        if (seasonIndex != obj.seasonIndex) return false
        if (streamType != obj.streamType) return false
        if (videoDuration != obj.videoDuration) return false
        if (updatorId != obj.updatorId) return false
        if (price.compareTo(obj.price) != 0) return false
        if (totalCoins.compareTo(obj.totalCoins) != 0) return false
        if (coins != obj.coins) return false
        if (coinsCredit != obj.coinsCredit) return false
        if (coinsDebit != obj.coinsDebit) return false
        if (amount.compareTo(obj.amount) != 0) return false
        if (transType != obj.transType) return false
        if (in_app_purchase_id != obj.in_app_purchase_id) return false
        if (androidInAppPurchaseId != obj.androidInAppPurchaseId) return false
        if (prices != obj.prices) return false
        if (isGuds != obj.isGuds) return false
        if (scheduled != obj.scheduled) return false
        if (scheduledAt != obj.scheduledAt) return false
        if (isFollowed != obj.isFollowed) return false
        if (currency != obj.currency) return false
        if (classification != obj.classification) return false
        if (writingCredits != obj.writingCredits) return false
        if (masterDetails != obj.masterDetails) return false
        if (totalPages != obj.totalPages) return false
        if (total != obj.total) return false
        if (seasonsCount != obj.seasonsCount) return false
        if (media != obj.media) return false
        if (promosCount != obj.promosCount) return false
        if (totalDuration.compareTo(obj.totalDuration) != 0) return false
        if (viewCount != obj.viewCount) return false
        if (isAllowed != obj.isAllowed) return false
        if (isWatchLater != obj.isWatchLater) return false
        if (studioData != obj.studioData) return false
        if (studioDetails != obj.studioDetails) return false
        if (masterdetails != obj.masterdetails) return false
        if (masterDetail != obj.masterDetail) return false
        if (bannerImg != obj.bannerImg) return false
        if (promos != obj.promos) return false
        if (bulkPurchaseDetails != obj.bulkPurchaseDetails) return false
        if (email != obj.email) return false
        if (inviteDate != obj.inviteDate) return false
        if (inviteMsg != obj.inviteMsg) return false
        if (currentPage != obj.currentPage) return false
        if (seasonDetails != obj.seasonDetails) return false
        if (accessPeriod != obj.accessPeriod) return false
        if (phoneNumber != obj.phoneNumber) return false
        if (isBlock != obj.isBlock) return false
        if (isTrialPlan != obj.isTrialPlan) return false
        if (initialSubscriptionRefund != obj.initialSubscriptionRefund) return false
        if (plan != obj.plan) return false
        if (feelersUserCount != obj.feelersUserCount) return false
        if (friendName != obj.friendName) return false
        if (paymentType != obj.paymentType) return false
        if (defaultCurrencyType != obj.defaultCurrencyType) return false
        if (currencyType != obj.currencyType) return false
        if (paymentStatus != obj.paymentStatus) return false
        if (shoSeries != obj.shoSeries) return false
        if (videoUrl != obj.videoUrl) return false
        if (isGudsRating != obj.isGudsRating) return false
        if (totalGuds != obj.totalGuds) return false
        if (friendDetails != obj.friendDetails) return false
        if (feedBack != obj.feedBack) return false
        if (ratingPoints != obj.ratingPoints) return false
        if (accessValidity != obj.accessValidity) return false
        if (hlsUrl != obj.hlsUrl) return false
        if (languageCode != obj.languageCode) return false
        if (subscriptionName != obj.subscriptionName) return false
        if (userCommentsList != obj.userCommentsList) return false
        if (subscriptions != obj.subscriptions) return false
        if (userSubscription != obj.userSubscription) return false
        if (couponData != obj.couponData) return false
        if (subscription != obj.subscription) return false
        if (isHighlights != obj.isHighlights) return false
        if (bonusToken != obj.bonusToken) return false
        if (percentage.compareTo(obj.percentage) != 0) return false
        if (token != obj.token) return false
        if (isUserLiked != obj.isUserLiked) return false
        if (userLikedCount != obj.userLikedCount) return false
        return true
    }
}

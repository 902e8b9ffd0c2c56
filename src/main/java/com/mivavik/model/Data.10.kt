package com.mivavik.model

import com.google.gson.annotations.SerializedName
import com.mivavik.payment.model.Media
import com.mivavik.player.model.NextEpisode
import com.mivavik.shodetailpage.model.AccessPeriod
import com.mivavik.shodetailpage.model.Genre
import com.mivavik.shodetailpage.model.MasterDetails
import com.mivavik.shodetailpage.model.NewImageData
import com.mivavik.shodetailpage.model.SeasonId
import com.mivavik.shodetailpage.model.StarsLead
import java.io.Serializable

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
    private val offlineDownload: List<OfflineDownload>? = null,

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
    private var data: List<Data>,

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
    private var subtitles: ArrayList<SubtitleList>? = null,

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
    private val userDetails: FeelersUserDetails,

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

    @SerializedName("mobile_images")
    val mobilePosterImages: DefaultImage,

    @SerializedName("mobile_images")
    val mobileStudioBannerImages: DefaultImage,

    @SerializedName("images")
    val studioBannerImage: NewImageData,

    @SerializedName("follow_count")
    private var followCount: Int,

    @SerializedName("guds_count")
    val gudsCount: Int,

    @SerializedName("guds_date")
    val gudshoReleaseDate: String,

    @SerializedName("created")
    val releaseDate: String,

    @SerializedName("released_to")
    val shoReleasedOn: String,

    @SerializedName("ads")
    val ads: List<Feelers>,

    @SerializedName("inc_id")
    val incId: Int,

    @SerializedName("is_new")
    val isRead: Boolean,

    @SerializedName("isSubscription")
    val isSubscription: Boolean,

    @SerializedName("isSubscribed")
    val isUserSubscribed: Boolean,

    @SerializedName("isNotify")
    val isUserNotified: Boolean,

    @SerializedName("is_downloadable")
    private val isDownloadable: Boolean,

    @SerializedName("is_transcoded")
    val isTranscoded: Boolean,

    @SerializedName("hlsfile_url")
    private val hlsPlayListUrl: String,

    @SerializedName("is_archieved")
    val isArchieved: Boolean,

    @SerializedName("is_public")
    val isPublic: Int,

    @SerializedName("sho_count")
    val shoCount: Int,

    @SerializedName("feel_count")
    val seriesCount: Int,

    @SerializedName("monetization")
    val monetization: Int,

    @SerializedName("is_geo_restricted")
    val isGeoRestricted: Boolean,

    @SerializedName("is_donation")
    private val isDonation: Boolean = false,

    @SerializedName("is_proxy")
    val isProxy: Boolean,

    @SerializedName("is_requested")
    val isReleaseRequested: Int,

    @SerializedName("music_by")
    val musicBy: List<String>,

    @SerializedName("poster_image")
    val posterImage: String,

    @SerializedName("produced_by")
    val producedBy: List<String>,

    @SerializedName("sho_id")
    val shoId: String,

    @SerializedName("episode_type")
    val shoType: Int,

    @SerializedName("slug")
    val slug: String,

    @SerializedName("promo_slug")
    val promoSlug: String,

    @SerializedName("stars_lead")
    val starsLeads: List<StarsLead>,

    @SerializedName("description")
    val storyPlotSummary: String,

    @SerializedName("studio_id")
    val studioId: String,

    @SerializedName("episode_slug")
    val episodeSlug: String,

    @SerializedName("guds_reciept")
    val gudshoReceipt: String,

    @SerializedName("transc_date")
    val transcDate: String,

    @SerializedName("transc_mode")
    val transcMode: String,

    @SerializedName("studio")
    val studio: List<Data>,

    @SerializedName("studio_name")
    val studioName: String,

    @SerializedName("profile_picture")
    val profilePicture: String,

    @SerializedName("studio_profile")
    val studioProfilePicture: String,

    @SerializedName("studio_image")
    val studioImage: String,

    @SerializedName("is_public_studio")
    val studioPublilc: Int,

    @SerializedName("is_published_studio")
    val studioPublished: Int,

    @SerializedName("studio_slug")
    val studioSlug: String,

    @SerializedName("image_url")
    val imageUrl: String,

    @SerializedName("tags")
    val tags: List<String>,

    @SerializedName("feel_users")
    val feelUsers: ArrayList<String>,

    @SerializedName("thumbnail_img")
    val thumbnailImage: String,

    @SerializedName("images")
    val newThumbnailImages: NewImageData,

    @SerializedName("images")
    val videoBannerImages: NewImageData,

    @SerializedName("audio_id")
    val audioID: String,

    @SerializedName("images")
    val homeBannerImages: NewImageData,

    @SerializedName("title")
    val title: String,

    @SerializedName("show_title")
    val seasonTitle: String,

    @SerializedName("available_language")
    val availableLanguages: List<String>,

    @SerializedName("user_data")
    val feelerUserData: List<GenreData>,

    @SerializedName("available_subtitle")
    val availableSubtitle: List<String>,

    @SerializedName("audio_url")
    val audioUrl: String,

    @SerializedName("updated")
    val updatedAt: String,

    @SerializedName("publish_status")
    val publishStatus: Int,

    @SerializedName("season_index")
    var seasonIndex: Int?,

    @SerializedName("stream_type")
    private var streamType: Int,

    @SerializedName("video_duration")
    val videoDuration: String,

    @SerializedName("updator_id")
    val updatorId: String,

    @SerializedName("price")
    private val price: Double,

    @SerializedName("total_coins")
    val totalCoins: Double,

    @SerializedName("coins")
    val coins: Int,

    @SerializedName("coins_credit")
    val coinsCredit: Int,

    @SerializedName("coins_debit")
    val coinsDebit: Int,

    @SerializedName("USD_amount")
    private val amount: Double,

    @SerializedName("trans_type")
    val transType: String,

    @SerializedName("in_app_purchase_id")
    val in_app_purchase_id: String,

    @SerializedName("android_radius_in_app_purchase_id")
    val androidInAppPurchaseId: String,

    @SerializedName("price")
    private val prices: List<Prices>,

    @SerializedName("is_guds")
    val isGuds: Int,

    private var scheduled: Boolean,

    @SerializedName("schedule_date")
    val scheduledAt: String,

    @SerializedName("is_followed")
    val isFollowed: Int,

    @SerializedName("currency")
    private val currency: String,

    @SerializedName("classification")
    val classification: Int,

    @SerializedName("writing_credits")
    val writingCredits: List<String>,

    @SerializedName("master_details")
    val masterDetails: List<MasterDetails>,

    @SerializedName("totalPages")
    val totalPages: Int?,

    @SerializedName("total")
    val total: Int,

    @SerializedName("seasons_count")
    val seasonsCount: Int,

    @SerializedName("media")
    val media: List<Media>,

    @SerializedName("promo_counts")
    val promosCount: Int,

    @SerializedName("total_duration")
    val totalDuration: Float,

    @SerializedName("view_count")
    val viewCount: Int,

    @SerializedName("is_allowed")
    val isAllowed: Int,

    @SerializedName("is_watch_later")
    val isWatchLater: Int,

    @SerializedName("studio_data")
    val studioData: StudioDetails,

    @SerializedName("studio_details")
    val studioDetails: StudioDetails,

    @SerializedName("master_details")
    val masterdetails: Data,

    @SerializedName("master_details")
    val masterDetail: Data,

    @SerializedName("banner_images")
    val bannerImg: String,

    @SerializedName("promos")
    val promos: Data,

    @SerializedName("bulk_purchase_details")
    val bulkPurchaseDetails: BulkPurchaseDetailsNotification,

    @SerializedName("email")
    val email: String,

    @SerializedName("invite_date")
    val inviteDate: String,

    @SerializedName("invite_msg")
    val inviteMsg: String,

    @SerializedName("currentPage")
    val currentPage: Int,

    @SerializedName("season_id")
    val seasonDetails: Genre,

    @SerializedName("access_period")
    val accessPeriod: AccessPeriod,

    @SerializedName("phone_no")
    val phoneNumber: String,

    @SerializedName("is_blocked")
    val isBlock: Boolean,

    @SerializedName("is_trial_plan")
    val isTrialPlan: Boolean,

    @SerializedName("fev_free_period")
    val initialSubscriptionRefund: Boolean,

    @SerializedName("plan")
    val plan: Plan,

    @SerializedName("feelers_count")
    val feelersUserCount: Int,

    @SerializedName("friend_name")
    val friendName: String,

    @SerializedName("payment_type")
    val paymentType: Int,

    @SerializedName("default_currency_type")
    val defaultCurrencyType: Int,

    @SerializedName("currency_type")
    private val currencyType: Int,

    @SerializedName("status")
    private val paymentStatus: Int,

    @SerializedName("feel_series_id")
    val shoSeries: Data,

    @SerializedName("video_url")
    private val videoUrl: String,

    @SerializedName("isGudsRating")
    val isGudsRating: Int,

    @SerializedName("totalGuds")
    val totalGuds: Int,

    @SerializedName("friend_details")
    val friendDetails: FriendsRatingList,

    @SerializedName("feedback")
    private val feedBack: String,

    @SerializedName("rating_points")
    val ratingPoints: Int,

    @SerializedName("access_valid_till")
    val accessValidity: AccessPeriod,

    @SerializedName("hlsfile_url")
    private val hlsUrl: String,

    @SerializedName("language")
    private val languageCode: String,

    @SerializedName("subscription_name")
    val subscriptionName: String,

    @SerializedName("userReviews")
    val userCommentsList: FriendsRatingList,

    @SerializedName("subscriptions")
    val subscriptions: List<*>? = null,

    @SerializedName("usersubscription")
    val userSubscription: Subscription? = null,

    @SerializedName("couponData")
    val couponData: CouponData? = null,

    @SerializedName("subscriptionData")
    val subscription: Subscription? = null,

    @SerializedName("is_highlights")
    val isHighlights: Boolean,

    @SerializedName("feel_bonus_token")
    val bonusToken: Int,

    @SerializedName("percentage")
    val percentage: Double,

    @SerializedName("tokens")
    val token: Int,

    @SerializedName("isSubscriptionToSuggestions")
    val isUserLiked: Boolean?,

    @SerializedName("isFeelMeSubscription")
    val userLikedCount: Long?
) : Serializable {
    // id is typed Any, so Gson reads a JSON number as a Double. A numeric id 5 from the server is
    // returned as "5.0", while setId(5) makes it return "5". A string id is returned unchanged.
    fun getId(): String? {
        return id.toString()
    }

    // This Int overload is picked for Int arguments, and the Any overload below takes everything
    // else. Both replace the raw value that getId stringifies.
    fun setId(id: Int) {
        this.id = id
    }

    fun getPid(): String {
        return pid
    }

    fun setPid(pid: String) {
        this.pid = pid
    }

    val getNextEpisode: NextEpisode?
        get() = nextEpisode

    fun getUserID(): String? {
        return userID
    }

    fun setUserID(userID: String) {
        this.userID = userID
    }

    // This returns the object read from master_details_id, not the master_details list.
    fun getMasterDetails(): Genre? {
        return masterDetailsId
    }

    fun getAgeLimit(): Int {
        return ageLimit
    }

    fun setAgeLimit(ageLimit: Int) {
        // No-op.
    }

    // The archived flag may arrive as a boolean or a number; normalised to 0 or 1.
    val archivedStatus: Int
        get() = when (isArchived) {
            is Boolean -> if (isArchived) {
                1
            } else {
                0
            }

            is Double -> {
                // An untyped JSON number arrives as a Double, so 1 is read as 1.0. toInt
                // truncates, so 1.9 would give 1.
                isArchived.toInt()
            }

            is Int -> {
                // A Double is never an Int, so this branch is reached only when the constructor
                // was given an Int directly.
                isArchived
            }

            else -> {
                // Anything else maps to 0: a string such as "1", or null when the key was absent.
                0
            }
        }

    fun getEpisodeData(): EpisodeData? {
        return episodeData
    }

    fun setEpisodeData(episodeData: EpisodeData?) {
        // No-op.
    }

    fun getMediaDetailsId(): Genre? {
        return mediaDetailsId
    }

    fun getBgCardColor(): String? {
        return bgCardColor
    }

    fun setBgCardColor(bgCardColor: String?) {
        // No-op.
    }

    // apiType has no @SerializedName, so Gson fills it from a key literally named "apiType".
    // Otherwise it stays at its set value or 0.
    fun getApiType(): Int {
        return apiType
    }

    fun setApiType(apiType: Int) {
        this.apiType = apiType
    }

    fun getNextPage(): String? {
        return nextPage
    }

    operator fun next(): String {
        return next
    }

    fun setNext(next: String) {
        this.next = next
    }

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun getAction(): Int {
        return action
    }

    fun setAction(action: Int) {
        this.action = action
    }

    fun getReminingTime(): String? {
        return reminingTime
    }

    fun setReminingTime(reminingTime: String) {
        this.reminingTime = reminingTime
    }

    fun isLocked(): Boolean {
        return isLocked
    }

    fun setLocked(locked: Boolean) {
        isLocked = locked
    }

    fun getPromoDetails(): Genre? {
        return promoDetails
    }

    fun getSeason(): SeasonId? {
        return seasonId
    }

    fun getEpisode(): SeasonId? {
        return episodeId
    }

    fun getOfflineDownloadEpisode(): OfflineDownloadEpisode? {
        return episode
    }

    fun getPromoId(): String? {
        return promoId
    }


    fun setData(data: List<Data>) {
        // No-op.
    }

    fun setPartnersId(partnersId: String) {
        // No-op.
    }

    fun getScheduledDate(): String? {
        return scheduledAt
    }

    fun isDonation(): Boolean {
        return isDonation
    }


    fun setExpiryDate(expiryDate: String) {
        this.expiryDate = expiryDate
    }

    fun getDonationAmount(): Double {
        return donationAmount
    }

    fun setDonationAmount(donationAmount: Double) {
        this.donationAmount = donationAmount
    }

    fun getCreatedAt(): String? {
        return createdAt
    }

    fun get_CoinId(): CoinId? {
        return coinId
    }


    fun setShowTitle(title: String) {
        // No-op.
    }

    fun getMediaId(): String {
        return mediaId
    }

    fun setId(id: Any) {
        this.id = id
    }

    // The value is -1 when episode_index was absent or null. Callers can tell this apart from a
    // real index, including 0.
    fun getEpisodeIndex(): Int {
        return episodeIndex ?: -1
    }

    fun setEpisodeIndex(episodeIndex: Int) {
        this.episodeIndex = episodeIndex
    }

    // This joins the trimmed names of the lead stars with ", ", skipping blank ones. For example,
    // leads "  Ann ", "" and "Bo" give "Ann, Bo". The result is null when starsLeads is empty and
    // "" when no name survives. A non-empty lead must have a non-null name, or the !! throws.
    fun getCastAndCrew(): String? {
        if (UtilMethods.isNotEmpty(starsLeads)) {
            val castBuilder = StringBuilder("")
            for (cast in starsLeads) {
                // The trim predicate drops every character up to and including the space, so tabs
                // and control characters count as blank too.
                if (UtilMethods.isNotEmpty(cast) && UtilMethods.isNotEmpty(
                        cast.name!!.trim { it <= ' ' })
                ) {
                    castBuilder.append(cast.name!!.trim { it <= ' ' }).append(", ")
                }
            }
            var castLabel = castBuilder.toString()
            // Every appended name ends with ", ", so once anything was appended the last two
            // characters are that separator. They are cut so the label does not end with a comma.
            if (UtilMethods.isNotEmpty(castLabel) && castLabel.lastIndexOf(", ") == castLabel.length - 2) {
                castLabel =
                    StringBuilder(castLabel.substring(0, castLabel.length - 2)).toString()
            }
            // An empty string is returned here when every lead was blank, unlike the null returned
            // for an empty list.
            return castLabel
        }
        return null
    }

    fun getAudioState(): Int {
        return audioState
    }

    fun getAudioCount(): Int {
        return audioCount
    }

    fun setAudioState(audioState: Int) {
        this.audioState = audioState
    }

    fun getScheduledState(): Boolean {
        return scheduled
    }

    private fun setScheduledState(scheduled: Boolean) {
        this.scheduled = scheduled
    }

    fun getWatchedDuration(): String {
        // This covers instances where deserialization left the field unset. "0" is stored back, so
        // later reads and writes see the same value.
        if (watchedDuration == null) {
            watchedDuration = "0"
        }
        return watchedDuration
    }

    // An empty input is stored as "0", so getWatchedDuration always hands back a parseable zero
    // instead of "".
    fun setWatchedDuration(watchedDuration: String) {
        if (UtilMethods.isEmpty(watchedDuration)) {
            this.watchedDuration = "0"
        } else {
            this.watchedDuration = watchedDuration
        }
    }

    fun getGenreList(): List<Genre> {
        return genre
    }

    // The result is 0 when the default genre carries no id.
    fun getDefaultGenre(): Int {
        return defaultGenre.id?.toInt() ?: 0
    }

    fun getGeoArea(): List<Any?> {
        return geoArea
    }

    fun getGeoType(): Int {
        return geoType
    }

    fun getEpisodeCount(): Int {
        return episodeCount
    }

    fun setEpisodeCount(episodeCount: Int) {
        this.episodeCount = episodeCount
    }

    fun getAmount(): Double {
        return amount
    }

    fun getPrices(): List<Prices>? {
        return prices
    }

    fun getPrice(): Double {
        return price
    }

    fun getCurrencyType(): Int {
        return currencyType
    }

    fun getCurrency(): String {
        return currency
    }

    fun getSubtitles(): ArrayList<SubtitleList>? {
        return subtitles
    }

    fun setSubtitles(subtitles: ArrayList<SubtitleList>?) {
        this.subtitles = subtitles
    }

    fun getDescription(): String {
        return description
    }

    // The value defaults to 1 when season_index is missing, whereas getEpisodeIndex defaults to
    // -1. The first season is assumed rather than an unknown marker.
    fun getSeasonIndex(): Int {
        return seasonIndex ?: 1
    }

    fun setSeasonIndex(seasonIndex: Int) {
        this.seasonIndex = seasonIndex
    }

    fun getStreamType(): Int {
        return streamType
    }

    fun setStreamType(streamType: Int) {
        this.streamType = streamType
    }

    fun getHlsPlayListUrl(): String {
        return hlsPlayListUrl
    }

    fun isDownloadable(): Boolean {
        return isDownloadable
    }

    // This reads is_archieved, a different key from the is_archived value that archivedStatus
    // normalises. The two can disagree.
    fun isArchived(): Boolean {
        return this.isArchieved
    }

    fun getPaymentStatus(): Int {
        return paymentStatus
    }

    fun getSeriesShow(): Data? {
        return shoSeries
    }

    fun getVideoUrl(): String? {
        return videoUrl
    }

    fun getFeedBack(): String? {
        return feedBack
    }

    // signedKey has no @SerializedName, so it is filled only from a JSON key named "signedKey".
    fun getPayPerViewKey(): String? {
        return signedKey
    }


    fun isTrial(): Boolean {
        return isTrialPlan
    }

    fun getHlsUrl(): String {
        return hlsUrl
    }

    fun getLanguageCode(): String {
        return languageCode
    }

    // The fallback order is: the desktop poster of studioBannerImage, then the desktop poster of
    // videoBannerImages, then thumbnailImage, then mobileCoverImage. The result is "" rather than
    // null when none is set, so callers can pass it straight to an image loader. Each desktop
    // value is checked non-empty before its !!, so those asserts only run on present objects.
    fun getBannerImageOrThumbnail(): String? {
        return if (UtilMethods.isNotEmpty(studioBannerImage) && UtilMethods.isNotEmpty(studioBannerImage.desktop) && UtilMethods.isNotEmpty(
                studioBannerImage.desktop!!.poster_img
            )
        ) studioBannerImage.desktop!!.poster_img else if (UtilMethods.isNotEmpty(videoBannerImages) && UtilMethods.isNotEmpty(
                videoBannerImages.desktop
            ) && UtilMethods.isNotEmpty(videoBannerImages.desktop!!.poster_img)
        ) videoBannerImages.desktop!!.poster_img else if (UtilMethods.isNotEmpty(thumbnailImage)) thumbnailImage else if (UtilMethods.isNotEmpty(
                mobileCoverImage
            )
        ) mobileCoverImage else ""
    }

    // The fallback order is: the mobile cover image (only when studioBannerImage is also present),
    // then studioImage, then the desktop video poster, then thumbnailImage, then mobileCoverImage,
    // then the mobile poster cover. The result is "" when all are empty. The order decides which
    // artwork wins when several are filled.
    fun getImageOrThumbnail(): String? {
        // This branch tests studioBannerImage for presence but returns the cover image of
        // mobileStudioBannerImages.
        return if (UtilMethods.isNotEmpty(studioBannerImage) && UtilMethods.isNotEmpty(
                mobileStudioBannerImages
            ) && UtilMethods.isNotEmpty(mobileStudioBannerImages.cover_image)
        ) mobileStudioBannerImages.cover_image else if (UtilMethods.isNotEmpty(
                studioImage
            ) && studioImage != "null"
        ) studioImage else if (UtilMethods.isNotEmpty(videoBannerImages) && UtilMethods.isNotEmpty(
                videoBannerImages.desktop
            ) && UtilMethods.isNotEmpty(videoBannerImages.desktop!!.poster_img)
        ) videoBannerImages.desktop!!.poster_img else if (UtilMethods.isNotEmpty(thumbnailImage)) thumbnailImage else if (UtilMethods.isNotEmpty(
                mobileCoverImage
            )
        ) mobileCoverImage else if (UtilMethods.isNotEmpty(mobilePosterImages)) mobilePosterImages.cover_image else ""
    }
}

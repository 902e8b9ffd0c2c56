/*
 * Maps many differently shaped server JSON records onto one flat object that Gson fills by
 * reflection, with reference-typed keys in the constructor and flags, counters and optional extras
 * as body properties with defaults. The hand-written equals and hashCode walk the same long field
 * list in the same order and recurse into nested Data values and lists, so a new field belongs in
 * both. Helper functions and computed properties turn raw values into what callers read: the
 * untyped id as text, missing indexes as sentinel numbers, the archived flag as an Int, the cast
 * as one joined string, and an image URL picked by a fixed order of fallbacks. Several
 * setter-style functions have empty bodies, so calling them changes nothing.
 */
package com.mivavik.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.mivavik.payment.model.Media
import com.mivavik.player.model.NextEpisode
import com.mivavik.server.FlexibleIntDeserializer
import com.mivavik.server.TagsDeserializer
import com.mivavik.shodetailpage.model.AccessPeriod
import com.mivavik.shodetailpage.model.Genre
import com.mivavik.shodetailpage.model.MasterDetails
import com.mivavik.shodetailpage.model.NewImageData
import com.mivavik.shodetailpage.model.SeasonId
import com.mivavik.shodetailpage.model.StarsLead
import java.io.Serializable
import java.util.ArrayList

// Model that the server's JSON responses are mapped onto.
/**
 * Gson model reused across many responses. The reference fields that the app reads as non-null
 * are constructor properties without defaults, so the class has no no-argument constructor: Gson
 * then creates instances without running any constructor or initializer, and any key missing from
 * a response leaves its field at 0, false or null, even where the Kotlin type is non-null. Gson
 * also writes an explicit JSON null into such fields, so a String declared here can hold null at
 * runtime. A JSON null on a primitive Int, Boolean or Double field leaves the default rather than
 * failing. One class serves many response shapes, so in any single response most fields stay at
 * their defaults. Java serialization also writes every non-null nested object, so each type held
 * here must itself be Serializable or writing throws NotSerializableException.
 */
data class Data(
    @SerializedName(value = "bg_card_color")
    val bgCardColor: String,

    @SerializedName(value = "nextPage")
    var nextPage: String,

    @SerializedName(value = "next")
    var next: String,

    @SerializedName(value = "remining_time")
    var reminingTime: String,

    @SerializedName(value = "promo_details", alternate = ["promoDetail"])
    val promoDetails: Genre,

    @SerializedName(value = "season_id")
    val seasonId: SeasonId,

    @SerializedName(value = "episode_id")
    val episodeId: SeasonId,

    val episode: OfflineDownloadEpisode,

    @SerializedName(value = "sho_details")
    val shoDetails: Data,

    @SerializedName(value = "cinematography_by")
    val cinematographyBy: List<String>,

    @SerializedName(value = "created_at")
    val createdAt: String,

    @SerializedName(value = "creator_id")
    val creatorId: String,

    @SerializedName(value = "coins_id")
    val coinId: CoinId,

    @SerializedName(value = "artist_name")
    val artistName: String,

    @SerializedName(value = "data")
    var data: List<Data>,


    @SerializedName(value = "media_id")
    val mediaId: String,

    @SerializedName(value = "status")
    val status: Any,

    @SerializedName(value = "description")
    val description: String,

    @SerializedName(value = "directed_by")
    val directedBy: List<String>,

    @SerializedName(value = "editing_by")
    val editingBy: List<String>,

    @SerializedName(value = "genre")
    val genre: List<Genre>,

    @SerializedName(value = "default_genre")
    val defaultGenre: Genre,

    @SerializedName(value = "default_language")
    val defaultLanguage: String,



    /**
     * The elements are untyped, so each entry is whatever Gson makes of it: String, Double, map or
     * list.
     *
     * Elements are whatever Gson makes of untyped JSON: String, Double, Boolean or a map.
     */
    @SerializedName(value = "geo_area")
    val geoArea: List<Any>,

    val signedKey: String,

    @SerializedName(value = "list")
    val list: List<Data>,

    @SerializedName(value = "user_details")
    val userDetails: FeelersUserDetails,

    @SerializedName(value = "gudsho_release_date")
    val gudshoReleaseDate: String,

    @SerializedName(value = "sho_released_on")
    val shoReleasedOn: String,

    val ads: List<Feelers>,

    @SerializedName(value = "hls_playlist_url")
    var hlsPlayListUrl: String,

    @SerializedName(value = "music_by")
    val musicBy: List<String>,

    @SerializedName(value = "poster_image")
    val posterImage: String,


    @SerializedName(value = "produced_by")
    val producedBy: List<String>,


    @SerializedName(value = "sho_id")
    val shoId: String,

    @SerializedName(value = "slug")
    val slug: String,

    @SerializedName(value = "promo_slug")
    val promoSlug: String,

    @SerializedName(value = "stars_leads")
    val starsLeads: List<StarsLead>,

    @SerializedName(value = "story_plot_summary")
    val storyPlotSummary: String,

    @SerializedName(value = "studio_id")
    val studioId: String,

    @SerializedName(value = "episode_slug")
    val episodeSlug: String,

    @SerializedName(value = "gudsho_receipt")
    val gudshoReceipt: String,


    @SerializedName(value = "transc_date")
    val transcDate: String,

    @SerializedName(value = "transc_mode")
    val transcMode: String,

    @SerializedName(value = "studio")
    val studio: List<Data>,

    @SerializedName(value = "studio_name")
    val studioName: String,

    @SerializedName(value = "profile_picture")
    val profilePicture: String,

    @SerializedName(value = "studio_profile_picture")
    val studioProfilePicture: String,

    @SerializedName(value = "studio_image")
    val studioImage: String,

    @SerializedName(value = "studio_slug")
    val studioSlug: String,

    @SerializedName(value = "image_url")
    val imageUrl: String,

    @SerializedName(value = "tags")
    @JsonAdapter(TagsDeserializer::class)
    val tags: List<String>,

    @SerializedName(value = "feel_users")
    val feelUsers: ArrayList<String>,

    @SerializedName(value = "thumbnail_image")
    var thumbnailImage: String,

    @SerializedName(value = "new_thumbnail_images")
    val newThumbnailImages: NewImageData,

    @SerializedName("video_banner_images")
    val videoBannerImages: NewImageData,

    @SerializedName(value = "home_banner_images")
    val homeBannerImages: NewImageData,

    @SerializedName(value = "title")
    var title: String,

    @SerializedName(value = "season")
    var seasonTitle: String,

    @SerializedName(value = "available_languages")
    var availableLanguages: List<String>,

    @SerializedName(value = "feel_users_data")
    var feelerUserData: List<GenreData>,

    @SerializedName(value = "available_subtitles")
    var availableSubtitle: List<String>,

    @SerializedName(value = "audio_url")
    val audioUrl: String,

    @SerializedName(value = "updated_at")
    val updatedAt: String,

    @SerializedName(value = "video_duration")
    val videoDuration: String,

    @SerializedName(value = "updator_id")
    val updatorId: String,

    @SerializedName(value = "transaction_type")
    val transType: String,

    @SerializedName(value = "in_app_purchase_id")
    val in_app_purchase_id: String,

    @SerializedName(value = "android_in_app_purchase_id")
    val androidInAppPurchaseId: String,

    @SerializedName(value = "prices")
    val prices: List<Prices>,

    @SerializedName(value = "scheduled_at",alternate = ["schedule_at"]) //if schedule_at not got check here
    var scheduledAt: String,

    var currency: String,

    @SerializedName(value = "writing_credits")
    val writingCredits: List<String>,



    @SerializedName(value = "masterDetails")
    val masterDetails: List<MasterDetails>,

    @SerializedName(value = "media")
    var media: List<Media>,

    @SerializedName(value = "studio_data")
    var studioData: StudioDetails,

    @SerializedName(value = "studio_details")
    val studioDetails: StudioDetails,

    @SerializedName(value = "master_details")
    val masterdetails: Data,

    @SerializedName(value = "masterDetail")
    val masterDetail: Data,

    @SerializedName(value = "promos")
    val promos: Data,

    @SerializedName(value = "bulk_purchase_details")
    val bulkPurchaseDetails: BulkPurchaseDetailsNotification,

    @SerializedName(value = "email")
    val email: String,

    @SerializedName(value = "date")
    val inviteDate: String,

    @SerializedName(value = "invite_msg")
    var inviteMsg: String,

    @SerializedName(value = "season_details")
    val seasonDetails: Genre,

    @SerializedName(value = "access_period")
    val accessPeriod: AccessPeriod,

    @SerializedName(value = "phone")
    val phoneNumber: String,

    @SerializedName(value = "plan")
    var plan: Plan,

    @SerializedName(value = "friend_name")
    var friendName: String,


    @SerializedName(value = "sho_and_series")
    val shoSeries: Data,

    @SerializedName(value = "video_url")
    val videoUrl: String,

    @SerializedName(value = "friendDetails")
    val friendDetails: FriendsRatingList,

    @SerializedName(value = "feed_back")
    var feedBack: String,

    @SerializedName(value = "access_validity")
    val accessValidity: AccessPeriod,

    @SerializedName(value = "hls_url")
    val hlsUrl: String,

    @SerializedName(value = "userDetails")
    val userCommentsList: FriendsRatingList,

    @SerializedName(value = "subscriptions")
    val subscriptions: List<Subscription>,

    @SerializedName(value = "user_subscription")
    val userSubscription: Subscription,

    @SerializedName(value = "couponData")
    val couponData: CouponData,

    @SerializedName(value = "subscription")
    val subscription: Subscription,

    @SerializedName(value = "_id")
    var pid: String,

    @SerializedName(value = "user_id")
    var userID: String,

    @SerializedName(value = "category_id")
    var categoryId: String,

    @SerializedName(value = "expiry_date")
    var expiryDate: String,


    @SerializedName(value = "master_details_id")
    val masterDetailsId: Genre,

    @SerializedName(value = "episode_data")
    val episodeData: EpisodeData,

    @SerializedName(value = "is_archived")
    val isArchived: Any,

    @SerializedName(value = "media_details_id")
    val mediaDetailsId: Genre,

    val transaction: TransactionId,

    @SerializedName(value = "promo_id")
    val promoId: String
) : Serializable {

    /**
     * Typed Any, so Gson fills it with whatever the JSON holds: a number arrives as Double, an
     * object as a map and an array as a list. Callers have to check the runtime type before
     * casting.
     *
     * Typed Any, so Gson keeps whatever JSON type arrives: a String for text, a Double for a
     * number, a map for an object. The same id sent once as "5" and once as 5 therefore makes two
     * instances unequal.
     */
    @SerializedName(value = "id")
    var id: Any? = null

    // Without a SerializedName, only Gson's naming policy decides which key can feed this. It
    // still takes part in equals and hashCode, so two copies of one item that differ only in
    // apiType compare unequal and hash differently.
    var apiType: Int = 0

    // A val with an initializer, yet Gson writes its backing field by reflection, so the getter
    // returns the parsed age_limit. Kotlin code has no way to assign it, and setAgeLimit leaves it
    // as it is.
    @SerializedName(value = "age_limit")
    val ageLimit = 0

    // A plain Int, so Gson reads a quoted number such as "3" as 3, but non-numeric text makes
    // parsing throw JsonSyntaxException instead of leaving 0. A JSON null leaves the default.
    @SerializedName(value = "type")
    var type = 0

    @SerializedName(value = "action")
    var action = 0

    @SerializedName(value = "is_locked")
    var isLocked: Boolean = false

    // Like ageLimit, a val that only Gson's reflective write can change once the object exists.
    @SerializedName(value = "bought_count")
    val boughtCount: Int = 0

    // Gson reads this as a Double, so a JSON 10 becomes 10.0. equals compares it with compareTo
    // and hashCode uses the Double's own hash, and the two are kept consistent with each other.
    @SerializedName(value = "donation_amount")
    var donationAmount = 0.0

    // The initializer runs only when Kotlin code calls the constructor. An instance Gson creates
    // without a constructor starts with a null backing field when the key is missing or null.
    @SerializedName(value = "watched_duration")
    var watchedDuration: String = "0"
        get() {
            // Kotlin treats the field as non-null, but the JVM field can be null after Gson's
            // constructorless creation. This read replaces it with "0" and stores that, so the
            // first read writes to the object, even when equals or hashCode does the reading.
            if (field == null) {
                field = "0"
            }
            return field
        }
        // An empty input is stored as "0", so the getter always hands back a parseable zero
        // instead of "".
        set(value) {
            // Gson writes the field directly and never calls this setter, so a JSON "" is kept and
            // later returned as "". Only assignments from code pass through this branch.
            if (UtilMethods.isEmpty(value)) {
                field = "0"
            } else {
                field = value
            }
        }

    // Stays null when episode_index is absent, and getEpisodeIndex then reports -1.
    // setEpisodeIndex stores any Int, so storing -1 reads back exactly like a missing index.
    @SerializedName(value = "episode_index")
    var episodeIndex: Int? = null

    @SerializedName(value = "audioState")
    var audioState = 0

    @SerializedName(value = "audio_count")
    val audioCount = 0

    // Stays null rather than empty when the response has no subtitles key, so callers must check
    // for null before iterating.
    @SerializedName(value = "subtitles")
    var subtitles: ArrayList<SubtitleList>? = null

    @SerializedName(value = "geo_type")
    val geoType = 0

    @SerializedName(value = "episode_count")
    var episodeCount = 0

    @SerializedName(value = "card_type")
    val cardType = 0


    // The alternate array is empty, so only the exact key name fills this. getCastAndCrew reads
    // names from the StarsLead entries, not from this field.
    @SerializedName(value = "name", alternate = [])
    val name: String? = null

    @SerializedName("first_name")
    val firstName: String? = null

    @SerializedName("title_image")
    val titleImage: String? = null

    @SerializedName(value = "mobile_cover_image")
    val mobileCoverImage: String? = null

    @SerializedName(value = "mobile_ad_url")
    val mobileAdurl: String? = null

    // The last image fallback in getImageOrThumbnail, where its cover_image is returned without
    // any emptiness check.
    @SerializedName(value = "mobile_poster_images")
    val mobilePosterImages: DefaultImage? = null

    // getImageOrThumbnail uses its cover_image only when studioBannerImage is also present.
    @SerializedName(value = "mobile_studio_banner_images")
    val mobileStudioBannerImages: DefaultImage? = null


    // The first gate in both image getters. getBannerImageOrThumbnail reads its desktop poster,
    // while getImageOrThumbnail only checks that it exists before taking the cover from
    // mobileStudioBannerImages.
    @SerializedName(value = "studio_banner_images")
    val studioBannerImage: NewImageData? = null

    @SerializedName(value = "follow_count")
    var followCount = 0

    @SerializedName(value = "guds_count")
    var gudsCount = 0

    // A separate key from gudshoReleaseDate and shoReleasedOn, so each of the three fills on its
    // own and they can disagree within one object.
    @SerializedName(value = "release_date")
    val releaseDate: String? = null

    @SerializedName(value = "inc_id")
    val incId = 0

    @SerializedName(value = "is_read")
    var isRead = false

    @SerializedName(value = "is_subscription")
    var isSubscription =  false

    @SerializedName(value = "is_user_subscribed")
    var isUserSubscribed =  false

    @SerializedName(value = "is_user_notified")
    var isUserNotified =  false

    @SerializedName(value = "is_downloadable")
    var isDownloadable = false

    @SerializedName(value = "is_transcoded")
    var isTranscoded = false

    // Read from is_archieved as a Boolean. It is a different key and field from the untyped
    // isArchived, and archivedStatus reads only isArchived.
    @SerializedName(value = "is_archieved")
    val isArchieved : Boolean = false

    // Typed Int, unlike the Boolean flags isGeoRestricted and isDonation below, so a JSON true or
    // false under is_public cannot be read into it.
    @SerializedName(value = "is_public")
    val isPublic = 0

    @SerializedName(value = "shoCount")
    val shoCount =0

    @SerializedName(value = "seriesCount")
    val seriesCount = 0

    @SerializedName(value = "monetization")
    val monetization: Int = 0

    @SerializedName(value = "is_geo_restricted")
    val isGeoRestricted = false

    @SerializedName(value = "is_donation")
    val isDonation = false

    @SerializedName(value = "is_proxy")
    val isProxy = false

    @SerializedName(value = "is_release_requested")
    var isReleaseRequested = 0

    @SerializedName(value = "sho_type")
    var shoType: Int = 0

     @SerializedName(value = "studio_publilc")
     val studioPublilc = 0

     @SerializedName(value = "studio_published")
     val studioPublished = 0

     @SerializedName(value = "audio_id")
     val audioID: String? = null

     @SerializedName(value = "publish_status")
     val publishStatus = 0

     // Null when season_index is absent. getSeasonIndex then reports 1, while a missing episode
     // index reports -1.
     @SerializedName(value = "season_index")
     var seasonIndex: Int? = null

     @SerializedName(value = "stream_type")
    var streamType = 0

     // Compared with compareTo in equals, the same as the other Double amounts totalCoins, amount
     // and percentage.
     @SerializedName(value = "price")
    val price = 0.0

     // A Double, whereas coins, coinsCredit and coinsDebit are Ints. A fractional coins value
     // therefore fits here but not in those fields.
     @SerializedName(value = "total_coins")
     val totalCoins: Double = 0.0

     @SerializedName(value = "coins")
     val coins = 0

    @SerializedName(value = "coins_credit")
     val coinsCredit = 0

     @SerializedName(value = "coins_debit")
     val coinsDebit = 0

     @SerializedName(value = "amount")
    val amount = 0.0

     // The single field behind the guds property. Writes through either name land here, and equals
     // and hashCode read only isGuds.
     @SerializedName(value = "is_guds")
    var isGuds: Int = 0

    // The promo like call writes this flag as guds; the setter is renamed as for watchLater.
    var guds: Int
        get() = isGuds
        @JvmName("updateGuds") set(value) {
            isGuds = value
        }

     // No SerializedName. getScheduledState reads it, and setScheduledState is private, though the
     // var itself can still be assigned from outside.
     var scheduled: Boolean = false

     @SerializedName(value = "is_followed")
    var isFollowed = 0

     var classification = 0


     // Nullable, so a page count that was never sent stays null, while total next to it falls back
     // to 0.
     @SerializedName(value = "totalPages")
     var totalPages: Int? = null

     @SerializedName(value = "total")
    var total: Int = 0

     @SerializedName(value = "seasons_count")
     val seasonsCount: Int = 0

     @SerializedName(value = "promos_count")
     val promosCount: Int = 0

     // A Float, so long durations lose precision compared with the Double fields. equals compares
     // it with compareTo.
     @SerializedName(value = "total_video_duration")
     val totalDuration: Float = 0.0f

     @SerializedName(value = "view_count")
    var viewCount: Int = 0

     @SerializedName(value = "is_allowed")
    var isAllowed: Int = 0

     // The single field behind the watchLater property, so changes made through either name show
     // up in equals and hashCode.
     @SerializedName(value = "is_watch_later")
    var isWatchLater: Int = 0

    // The players write this flag as watchLater. The setter takes another JVM name, because
    // isWatchLater's setter is already setWatchLater.
    var watchLater: Int
        get() = isWatchLater
        @JvmName("updateWatchLater") set(value) {
            isWatchLater = value
        }

     @SerializedName(value = "banner_img")
     var bannerImg: String? = null

     // A val that only Gson's write can set, so paging code has to copy it out rather than advance
     // it here.
     @SerializedName(value = "currentPage")
    val currentPage: Int = 0

    @SerializedName(value = "is_block")
    var isBlock: Boolean = false

    @SerializedName(value = "is_trial_plan")
    var isTrialPlan: Boolean = false

    @SerializedName(value = "initial_subscription_refund")
    var initialSubscriptionRefund: Boolean = false

    @SerializedName(value = "feel_users_count")
     var feelersUserCount: Int = 0

    // The field-level JsonAdapter makes Gson parse this key with FlexibleIntDeserializer. That
    // takes precedence over whatever adapter the Gson instance would otherwise use for Int.
    @SerializedName(value = "payment_type")
    @JsonAdapter(FlexibleIntDeserializer::class)
    val paymentType: Int = 0

    @SerializedName(value = "default_currency_type")
     val defaultCurrencyType: Int = 0

    @SerializedName(value = "currency_type")
     val currencyType: Int = 0

    @SerializedName(value = "payment_status")
     val paymentStatus: Int = 0

    @SerializedName(value = "isGudsRating")
     var isGudsRating: Int = 0

    @SerializedName(value = "total_guds")
     var totalGuds: Int = 0

    @SerializedName(value = "rating_points")
     var ratingPoints: Int = 0

    // Read from the short key code, which any response in this shared model can carry.
    @SerializedName(value = "code")
    val languageCode : String? = null

    @SerializedName(value = "subscription_name")
    val subscriptionName : String? = null

    @SerializedName(value = "is_highlights")
    val isHighlights: Boolean = false

    @SerializedName(value = "bonus_token")
    val bonusToken: Int = 0

    // Unannotated, like token below, so the key that fills it depends only on the naming policy.
    val percentage : Double = 0.0

    val token: Int = 0

    // Three states: null when the key is absent, otherwise true or false. Callers that test it
    // with == true treat a missing key as not liked.
    @SerializedName(value = "is_user_liked")
    var isUserLiked: Boolean? = null

    // A Long, so counts above the Int range still fit. It stays null until the key arrives.
    @SerializedName(value = "user_liked_count")
    var userLikedCount: Long? = null

    // Filled from the __v key. It seeds hashCode and is the first field equals compares.
    @SerializedName(value = "__v")
    val v: Int = 0

    // getNextEpisode exposes this same value under a second name.
    @SerializedName(value = "nextEpisode")
    val nextEpisode: NextEpisode? = null

    @SerializedName(value = "is_allow")
    val isAllow: Boolean? = null

    @SerializedName(value = "is_top_ten")
    val isTopTen: Boolean? = null

    @SerializedName(value = "is_single_episode")
    val isSingleEpisode: Boolean? = null

    @SerializedName(value = "offline_download")
    val offlineDownload: List<OfflineDownload>? = null

    // A nested Data, so equals and hashCode recurse into it whenever it is non-null.
    @SerializedName(value = "masterData")
    val masterData: Data? = null

    // Replaces the data-class equals so the body properties take part as well. It compares the
    // fields one after another and returns false at the first difference. Mutable fields such as
    // isWatchLater, followCount and watchedDuration are included, so changing one after adding the
    // object to a HashSet or using it as a HashMap key makes later lookups miss it.
    override fun equals(obj: Any?): Boolean {
        // The same reference is equal without walking the long field list.
        if (this === obj) return true
        // An is-check also rejects null, so equals(null) returns false. Data is a final data
        // class, so no subclass instance can reach the comparisons below.
        if (obj !is Data) return false
        // The order here matches the order of the hash terms in hashCode, starting with v, pid and
        // userID.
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
        // Nested Data values, here and in shoDetails, promos, shoSeries and the Data lists, are
        // compared by calling this same equals. The cost grows with the whole nested tree, and a
        // cycle of Data references would recurse until StackOverflowError.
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
        // Doubles go through compareTo, which follows the same total order as the boxed Double's
        // equals and hashCode. This keeps the check consistent with the donationAmount term in
        // hashCode.
        if (donationAmount.compareTo(obj.donationAmount) != 0) return false
        if (artistName != obj.artistName) return false
        if (data != obj.data) return false
        if (mediaId != obj.mediaId) return false
        // Reading watchedDuration goes through its custom getter, so this comparison can write "0"
        // into a null field on either object.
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
        // List equality compares the elements pairwise with their own equals. A Double 1.0 from
        // Gson therefore differs from the String "1" in the same position.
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
        // The lists compare by content, whatever TagsDeserializer produced, so tags in a different
        // order make the objects unequal.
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
        // Float compared with compareTo, for the same consistency with hashCode as the Double
        // fields.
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
        // Reached only when every compared field matched.
        return true
    }

    // Folds each field into a running value as result = 31 * result + hash, in the same order that
    // equals compares them, so objects equals calls equal get equal hashes. For example, with v =
    // 1 and pid "a": the seed is 1, and the next step gives 31 * 1 + 97 = 128, because
    // "a".hashCode() is 97.
    override fun hashCode(): Int {
        // v is an Int, so its hash is its value and the seed equals v.
        var result = v.hashCode()
        result = 31 * result + (pid?.hashCode() ?: 0)
        result = 31 * result + (userID?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (nextEpisode?.hashCode() ?: 0)
        result = 31 * result + (expiryDate?.hashCode() ?: 0)
        // Kotlin's hashCode on a nullable Any returns 0 for null. An id held as the String "5" and
        // as the Double 5.0 hash differently, just as they compare unequal.
        result = 31 * result + id.hashCode()
        result = 31 * result + (isAllow?.hashCode() ?: 0)
        result = 31 * result + (isTopTen?.hashCode() ?: 0)
        result = 31 * result + (isSingleEpisode?.hashCode() ?: 0)
        result = 31 * result + (masterDetailsId?.hashCode() ?: 0)
        result = 31 * result + (episodeData?.hashCode() ?: 0)
        result = 31 * result + (offlineDownload?.hashCode() ?: 0)
        result = 31 * result + (isArchived?.hashCode() ?: 0)
        result = 31 * result + (mediaDetailsId?.hashCode() ?: 0)
        result = 31 * result + (transaction?.hashCode() ?: 0)
        result = 31 * result + (masterData?.hashCode() ?: 0)
        result = 31 * result + (promoId?.hashCode() ?: 0)
        result = 31 * result + (bgCardColor?.hashCode() ?: 0)
        result = 31 * result + apiType.hashCode()
        result = 31 * result + ageLimit.hashCode()
        result = 31 * result + (nextPage?.hashCode() ?: 0)
        result = 31 * result + (next?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + (reminingTime?.hashCode() ?: 0)
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + (promoDetails?.hashCode() ?: 0)
        result = 31 * result + (seasonId?.hashCode() ?: 0)
        result = 31 * result + (episodeId?.hashCode() ?: 0)
        result = 31 * result + (episode?.hashCode() ?: 0)
        result = 31 * result + (shoDetails?.hashCode() ?: 0)
        result = 31 * result + boughtCount.hashCode()
        result = 31 * result + (cinematographyBy?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (creatorId?.hashCode() ?: 0)
        result = 31 * result + (coinId?.hashCode() ?: 0)
        // Double.hashCode mixes the value's bits, so 10.0 and 10.5 give unrelated terms.
        result = 31 * result + donationAmount.hashCode()
        result = 31 * result + (artistName?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (mediaId?.hashCode() ?: 0)
        // Goes through the custom getter, so hashing can also store "0" into a null
        // watchedDuration.
        result = 31 * result + watchedDuration.hashCode()
        result = 31 * result + (episodeIndex?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + audioState.hashCode()
        result = 31 * result + audioCount.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (directedBy?.hashCode() ?: 0)
        result = 31 * result + (subtitles?.hashCode() ?: 0)
        result = 31 * result + (editingBy?.hashCode() ?: 0)
        result = 31 * result + (genre?.hashCode() ?: 0)
        result = 31 * result + (defaultGenre?.hashCode() ?: 0)
        result = 31 * result + (defaultLanguage?.hashCode() ?: 0)
        result = 31 * result + (geoArea?.hashCode() ?: 0)
        result = 31 * result + geoType.hashCode()
        result = 31 * result + episodeCount.hashCode()
        result = 31 * result + (signedKey?.hashCode() ?: 0)
        result = 31 * result + cardType.hashCode()
        result = 31 * result + (list?.hashCode() ?: 0)
        result = 31 * result + (userDetails?.hashCode() ?: 0)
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
        result = 31 * result + (gudshoReleaseDate?.hashCode() ?: 0)
        result = 31 * result + (releaseDate?.hashCode() ?: 0)
        result = 31 * result + (shoReleasedOn?.hashCode() ?: 0)
        result = 31 * result + (ads?.hashCode() ?: 0)
        result = 31 * result + incId.hashCode()
        result = 31 * result + isRead.hashCode()
        result = 31 * result + isSubscription.hashCode()
        result = 31 * result + isUserSubscribed.hashCode()
        result = 31 * result + isUserNotified.hashCode()
        result = 31 * result + isDownloadable.hashCode()
        result = 31 * result + isTranscoded.hashCode()
        result = 31 * result + (hlsPlayListUrl?.hashCode() ?: 0)
        result = 31 * result + isArchieved.hashCode()
        result = 31 * result + isPublic.hashCode()
        result = 31 * result + shoCount.hashCode()
        result = 31 * result + seriesCount.hashCode()
        result = 31 * result + monetization.hashCode()
        result = 31 * result + isGeoRestricted.hashCode()
        result = 31 * result + isDonation.hashCode()
        result = 31 * result + isProxy.hashCode()
        result = 31 * result + isReleaseRequested.hashCode()
        result = 31 * result + (musicBy?.hashCode() ?: 0)
        result = 31 * result + (posterImage?.hashCode() ?: 0)
        result = 31 * result + (producedBy?.hashCode() ?: 0)
        result = 31 * result + (shoId?.hashCode() ?: 0)
        result = 31 * result + shoType.hashCode()
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (promoSlug?.hashCode() ?: 0)
        result = 31 * result + (starsLeads?.hashCode() ?: 0)
        result = 31 * result + (storyPlotSummary?.hashCode() ?: 0)
        result = 31 * result + (studioId?.hashCode() ?: 0)
        result = 31 * result + (episodeSlug?.hashCode() ?: 0)
        result = 31 * result + (gudshoReceipt?.hashCode() ?: 0)
        result = 31 * result + (transcDate?.hashCode() ?: 0)
        result = 31 * result + (transcMode?.hashCode() ?: 0)
        result = 31 * result + (studio?.hashCode() ?: 0)
        result = 31 * result + (studioName?.hashCode() ?: 0)
        result = 31 * result + (profilePicture?.hashCode() ?: 0)
        result = 31 * result + (studioProfilePicture?.hashCode() ?: 0)
        result = 31 * result + (studioImage?.hashCode() ?: 0)
        result = 31 * result + studioPublilc.hashCode()
        result = 31 * result + studioPublished.hashCode()
        result = 31 * result + (studioSlug?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (feelUsers?.hashCode() ?: 0)
        result = 31 * result + (thumbnailImage?.hashCode() ?: 0)
        result = 31 * result + (newThumbnailImages?.hashCode() ?: 0)
        result = 31 * result + (videoBannerImages?.hashCode() ?: 0)
        result = 31 * result + (audioID?.hashCode() ?: 0)
        result = 31 * result + (homeBannerImages?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (seasonTitle?.hashCode() ?: 0)
        result = 31 * result + (availableLanguages?.hashCode() ?: 0)
        result = 31 * result + (feelerUserData?.hashCode() ?: 0)
        result = 31 * result + (availableSubtitle?.hashCode() ?: 0)
        result = 31 * result + (audioUrl?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + publishStatus.hashCode()
        result = 31 * result + (seasonIndex?.hashCode() ?: 0)
        result = 31 * result + streamType.hashCode()
        result = 31 * result + (videoDuration?.hashCode() ?: 0)
        result = 31 * result + (updatorId?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + totalCoins.hashCode()
        result = 31 * result + coins.hashCode()
        result = 31 * result + coinsCredit.hashCode()
        result = 31 * result + coinsDebit.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + (transType?.hashCode() ?: 0)
        result = 31 * result + (in_app_purchase_id?.hashCode() ?: 0)
        result = 31 * result + (androidInAppPurchaseId?.hashCode() ?: 0)
        result = 31 * result + (prices?.hashCode() ?: 0)
        result = 31 * result + isGuds.hashCode()
        result = 31 * result + scheduled.hashCode()
        result = 31 * result + (scheduledAt?.hashCode() ?: 0)
        result = 31 * result + isFollowed.hashCode()
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + classification.hashCode()
        result = 31 * result + (writingCredits?.hashCode() ?: 0)
        result = 31 * result + (masterDetails?.hashCode() ?: 0)
        result = 31 * result + (totalPages?.hashCode() ?: 0)
        result = 31 * result + total.hashCode()
        result = 31 * result + seasonsCount.hashCode()
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + promosCount.hashCode()
        result = 31 * result + totalDuration.hashCode()
        result = 31 * result + viewCount.hashCode()
        result = 31 * result + isAllowed.hashCode()
        result = 31 * result + isWatchLater.hashCode()
        result = 31 * result + (studioData?.hashCode() ?: 0)
        result = 31 * result + (studioDetails?.hashCode() ?: 0)
        result = 31 * result + (masterdetails?.hashCode() ?: 0)
        result = 31 * result + (masterDetail?.hashCode() ?: 0)
        result = 31 * result + (bannerImg?.hashCode() ?: 0)
        result = 31 * result + (promos?.hashCode() ?: 0)
        result = 31 * result + (bulkPurchaseDetails?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (inviteDate?.hashCode() ?: 0)
        result = 31 * result + (inviteMsg?.hashCode() ?: 0)
        result = 31 * result + currentPage.hashCode()
        result = 31 * result + (seasonDetails?.hashCode() ?: 0)
        result = 31 * result + (accessPeriod?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + isBlock.hashCode()
        result = 31 * result + isTrialPlan.hashCode()
        result = 31 * result + initialSubscriptionRefund.hashCode()
        result = 31 * result + (plan?.hashCode() ?: 0)
        result = 31 * result + feelersUserCount.hashCode()
        result = 31 * result + (friendName?.hashCode() ?: 0)
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + defaultCurrencyType.hashCode()
        result = 31 * result + currencyType.hashCode()
        result = 31 * result + paymentStatus.hashCode()
        result = 31 * result + (shoSeries?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + isGudsRating.hashCode()
        result = 31 * result + totalGuds.hashCode()
        result = 31 * result + (friendDetails?.hashCode() ?: 0)
        result = 31 * result + (feedBack?.hashCode() ?: 0)
        result = 31 * result + ratingPoints.hashCode()
        result = 31 * result + (accessValidity?.hashCode() ?: 0)
        result = 31 * result + (hlsUrl?.hashCode() ?: 0)
        result = 31 * result + (languageCode?.hashCode() ?: 0)
        result = 31 * result + (subscriptionName?.hashCode() ?: 0)
        result = 31 * result + (userCommentsList?.hashCode() ?: 0)
        result = 31 * result + (subscriptions?.hashCode() ?: 0)
        result = 31 * result + (userSubscription?.hashCode() ?: 0)
        result = 31 * result + (couponData?.hashCode() ?: 0)
        result = 31 * result + (subscription?.hashCode() ?: 0)
        result = 31 * result + isHighlights.hashCode()
        result = 31 * result + bonusToken.hashCode()
        result = 31 * result + percentage.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + (isUserLiked?.hashCode() ?: 0)
        result = 31 * result + (userLikedCount?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow, which is expected for a hash of this many terms.
        return result
    }

    // Stringifies whatever Gson stored. A JSON "5" gives "5", but a JSON 5 arrives as the Double
    // 5.0 and gives "5.0". A missing or null id returns null rather than an empty string.
    fun getId(): String? {
        return id?.toString()
    }

    // This Int overload is picked for Int arguments, and the id property's setter takes everything
    // else. Both replace the raw value that getId stringifies.
    fun setId(id: Int) {
        this.id = id
    }

    // A property rather than a function, so Kotlin callers write getNextEpisode without
    // parentheses. It returns the same object as nextEpisode.
    val getNextEpisode: NextEpisode?
        get() = nextEpisode

    // Returns the Genre parsed from master_details_id. It does not return the masterDetails list
    // or the master_details Data object.
    fun getMasterDetails(): Genre? {
        return masterDetailsId
    }

    // ageLimit is a val, so nothing here can change it; the value passed in is discarded.
    fun setAgeLimit(ageLimit: Int) {
        // No-op.
    }

    // The archived flag may arrive as a boolean or a number; normalised to 0 or 1.
    val archivedStatus: Int
        get() = when (isArchived) {
            is Boolean -> if (isArchived) {
                // A Boolean true maps to 1 and false maps to 0.
                1
            } else {
                0
            }

            is Double -> {
                // Gson delivers JSON numbers as Double, and toInt truncates toward zero: 1.9 gives
                // 1 and 0.4 gives 0.
                isArchived.toInt()
            }

            is Int -> {
                // Gson does not produce an Int for an untyped field, so this branch applies only
                // when code passes an Int to the constructor.
                isArchived
            }

            else -> {
                // Strings such as "1", maps, lists and a null left by Gson all land here and read
                // as 0.
                0
            }
        }

    // episodeData is a constructor val that only Gson fills, so the value passed in is discarded.
    fun setEpisodeData(episodeData: EpisodeData?) {
        // No-op.
    }

    // bgCardColor is a val, so the value passed in is discarded and the parsed colour stays.
    fun setBgCardColor(bgCardColor: String?) {
        // No-op.
    }

    // Returns the raw next key text, the same value as the next property. Gson can leave it null
    // despite the String return type.
    operator fun next(): String {
        return next
    }

    // Returns the SeasonId parsed from season_id.
    fun getSeason(): SeasonId? {
        return seasonId
    }

    // Returns the SeasonId parsed from episode_id, not the episode object;
    // getOfflineDownloadEpisode returns that one.
    fun getEpisode(): SeasonId? {
        return episodeId
    }

    // Returns the episode constructor value, typed OfflineDownloadEpisode.
    fun getOfflineDownloadEpisode(): OfflineDownloadEpisode? {
        return episode
    }

    // There is no field for the argument, so the value passed in is discarded.
    fun setPartnersId(partnersId: String) {
        // No-op.
    }

    // scheduledAt is filled from scheduled_at or schedule_at. When a response carries both, Gson
    // keeps whichever it reads last.
    fun getScheduledDate(): String? {
        return scheduledAt
    }

    // Returns the CoinId parsed from coins_id.
    fun get_CoinId(): CoinId? {
        return coinId
    }

    // This leaves title unchanged; code that needs a new title must assign the title var directly.
    fun setShowTitle(title: String) {
        // No-op.
    }

    // Maps a missing index to -1, so callers can test for a negative value instead of null.
    fun getEpisodeIndex(): Int {
        return episodeIndex ?: -1
    }

    // Writes the same field that getEpisodeIndex reads, so a later read returns this value.
    fun setEpisodeIndex(episodeIndex: Int) {
        this.episodeIndex = episodeIndex
    }

    // Joins the trimmed names of starsLeads into one comma-separated string. For leads named " Ann
    // ", "" and "Bo" it builds "Ann, Bo, " and returns "Ann, Bo". It returns null only when
    // UtilMethods.isNotEmpty rejects starsLeads itself.
    fun getCastAndCrew(): String? {
        if (UtilMethods.isNotEmpty(starsLeads)) {
            val castBuilder = StringBuilder("")
            for (cast in starsLeads) {
                // A lead is skipped when UtilMethods.isNotEmpty rejects it or its trimmed name.
                // Any lead that gets past the first check must have a non-null name, because the
                // !! throws NullPointerException otherwise.
                if (UtilMethods.isNotEmpty(cast) && UtilMethods.isNotEmpty(
                        cast.name!!.trim { it <= ' ' })
                ) {
                    // trim with it <= ' ' strips spaces and control characters at both ends. Every
                    // kept name is followed by ", ".
                    castBuilder.append(cast.name!!.trim { it <= ' ' }).append(", ")
                }
            }
            var castLabel = castBuilder.toString()
            // Every append ends with ", ", so when anything was kept the label ends with it. The
            // last two characters are cut off.
            if (UtilMethods.isNotEmpty(castLabel) && castLabel.lastIndexOf(", ") == castLabel.length - 2) {
                castLabel =
                    StringBuilder(castLabel.substring(0, castLabel.length - 2)).toString()
            }
            // When every lead was skipped, the label stays "" and that empty string is returned,
            // not null.
            return castLabel
        }
        return null
    }

    // Returns the scheduled flag, which is false unless code has assigned it or the response set
    // it.
    fun getScheduledState(): Boolean {
        return scheduled
    }

    // Private, so code outside this class has to assign the public scheduled var instead.
    private fun setScheduledState(scheduled: Boolean) {
        this.scheduled = scheduled
    }

    // Returns the genre list as parsed, which is null at runtime when the key was missing.
    fun getGenreList(): List<Genre> {
        return genre
    }

    // Falls back to 0 when defaultGenre or its genreId is null. Otherwise the result depends on
    // how toInt converts genreId's type.
    fun getDefaultGenre(): Int {
        return defaultGenre?.genreId?.toInt() ?: 0
    }

    // Maps a missing season index to 1, unlike getEpisodeIndex, which uses -1.
    fun getSeasonIndex(): Int {
        return seasonIndex ?: 1
    }

    // Writes the nullable field that getSeasonIndex reads.
    fun setSeasonIndex(seasonIndex: Int) {
        this.seasonIndex = seasonIndex
    }

    // Returns the nested Data parsed from sho_and_series.
    fun getSeriesShow(): Data? {
        return shoSeries
    }

    // Returns signedKey unchanged.
    fun getPayPerViewKey(): String? {
        return signedKey
    }

    // Returns isTrialPlan, which is false unless is_trial_plan was true or code set it.
    fun isTrial(): Boolean {
        return isTrialPlan
    }

    // Tries four sources in order and returns the first that UtilMethods.isNotEmpty accepts: the
    // studio banner's desktop poster_img, the video banner's desktop poster_img, thumbnailImage,
    // then mobileCoverImage. With none available it returns "", not null. For example, an empty
    // studio poster and a video poster of "v.jpg" yield "v.jpg".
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

    // Tries its sources in order. First comes mobileStudioBannerImages.cover_image, used only if
    // studioBannerImage also exists. Then studioImage, unless it is empty or the literal text
    // "null". Then the video banner's desktop poster, thumbnailImage and mobileCoverImage. Last,
    // mobilePosterImages.cover_image is returned unchecked once mobilePosterImages exists, so that
    // step can yield an empty or null value. It returns "" only when all sources are missing.
    fun getImageOrThumbnail(): String? {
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

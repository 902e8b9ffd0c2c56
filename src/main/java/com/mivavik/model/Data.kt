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

// Model that the server's JSON responses are mapped onto.
class Data : Serializable {
    /**
     * Every property has an initializer, so the class gets a no-arg constructor that Gson calls.
     * Any key missing from a response leaves its field at that default (0, false or null). A JSON
     * null on a primitive Int, Boolean or Double field also leaves the default rather than
     * failing. One class serves many response shapes, so in any single response most fields stay
     * at their defaults.
     */
    @SerializedName(value = "bg_card_color")
    private  val bgCardColor: String? = null

    var apiType: Int = 0

    @SerializedName(value = "age_limit")
    private val ageLimit = 0

    @SerializedName(value = "type")
    private var type = 0

    @SerializedName(value = "nextPage")
    private var nextPage: String? = null

    @SerializedName(value = "next")
    private var next: String? = null

    @SerializedName(value = "action")
    private var action = 0

    @SerializedName(value = "remining_time")
    private  var reminingTime: String? = null

    @SerializedName(value = "is_locked")
    private var isLocked: Boolean = false

    /**
     * Either key fills this field. If a response carries both, Gson keeps whichever appears last.
     */
    @SerializedName(value = "promo_details", alternate = ["promoDetail"])
    private val promoDetails: Genre? = null

    @SerializedName(value = "season_id")
    private  val seasonId: SeasonId? = null

    @SerializedName(value = "episode_id")
    private  val episodeId: SeasonId? = null

    /**
     * Data is java.io.Serializable. Writing an instance throws NotSerializableException if any
     * non-null field, this one included, holds an object whose class isn't Serializable. Every
     * type nested here needs to stay Serializable. With no explicit serialVersionUID, the JVM
     * derives one from the class shape, so adding or removing fields stops earlier serialized
     * instances from being read back.
     */
    private  val episode: OfflineDownloadEpisode? = null

    /**
     * sho_details, list, data, studio, master_details, masterDetail, promos, sho_and_series and
     * masterData all decode into this same class. Adding, renaming or retyping a field here
     * changes how every one of those nested objects is read.
     */
    @SerializedName(value = "sho_details")
    private val shoDetails: Data? = null

    @SerializedName(value = "bought_count")
    private val boughtCount: Int =0

    @SerializedName(value = "cinematography_by")
    private  val cinematographyBy: List<String>? = null

    @SerializedName(value = "created_at")
    private  val createdAt: String? = null

    @SerializedName(value = "creator_id")
    private  val creatorId: String? = null

    @SerializedName(value = "coins_id")
    private val coinId: CoinId? = null

    @SerializedName(value = "donation_amount")
    private var donationAmount = 0.0

    @SerializedName(value = "artist_name")
    private  val artistName: String? = null

    @SerializedName(value = "data")
    private  var data: List<Data?>? = null


    @SerializedName(value = "media_id")
    private  val mediaId: String? = null

    @SerializedName(value = "watched_duration")
    private  var watchedDuration: String? = null

    @SerializedName(value = "episode_index")
    private var episodeIndex: Int? = null

    /**
     * Also an Any field, so a numeric status comes back as Double, not Int.
     */
    @SerializedName(value = "status")
    private val status: Any? = null

    @SerializedName(value = "audioState")
    private var audioState = 0

    @SerializedName(value = "audio_count")
    private val audioCount = 0

    @SerializedName(value = "description")
    private  val description: String? = null

    @SerializedName(value = "directed_by")
    private  val directedBy: List<String>? = null

    @SerializedName(value = "subtitles")
    private  var subtitles: ArrayList<SubtitleList?>? = null

    @SerializedName(value = "editing_by")
    private  val editingBy: List<String>? = null

    @SerializedName(value = "genre")
    private  val genre: List<Genre>? = null

    @SerializedName(value = "default_genre")
    private  val defaultGenre: Genre? = null

    @SerializedName(value = "default_language")
    private  val defaultLanguage: String? = null



    /**
     * The elements are untyped, so each entry is whatever Gson makes of it: String, Double, map or
     * list.
     */
    @SerializedName(value = "geo_area")
    private  val geoArea: List<Any?>? = null

    @SerializedName(value = "geo_type")
    private val geoType = 0

    @SerializedName(value = "episode_count")
    private var episodeCount = 0

    private  val signedKey: String? = null

    @SerializedName(value = "card_type")
    val cardType = 0

    @SerializedName(value = "list")
    val list: List<Data>? = null

    @SerializedName(value = "user_details")
    val  userDetails: FeelersUserDetails? = null


    /**
     * An empty alternate list behaves the same as none: only "name" is read.
     */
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

    @SerializedName(value = "mobile_poster_images")
    val mobilePosterImages: DefaultImage? = null

    @SerializedName(value = "mobile_studio_banner_images")
    val mobileStudioBannerImages: DefaultImage? = null


    @SerializedName(value = "studio_banner_images")
    val studioBannerImage: NewImageData? = null

    @SerializedName(value = "follow_count")
    var followCount = 0

    @SerializedName(value = "guds_count")
    var gudsCount = 0

    @SerializedName(value = "gudsho_release_date")
    val gudshoReleaseDate: String? = null

    @SerializedName(value = "release_date")
    val releaseDate: String? = null

    @SerializedName(value = "sho_released_on")
    val shoReleasedOn: String? = null

    val ads: List<Feelers>? = null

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

    @SerializedName(value = "hls_playlist_url")
    var hlsPlayListUrl: String? = null

    @SerializedName(value = "is_archieved")
    val isArchieved : Boolean = false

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

    @SerializedName(value = "music_by")
    private  val musicBy: List<String?>? = null

     @SerializedName(value = "poster_image")
    private  val posterImage: String? = null


    @SerializedName(value = "produced_by")
    private  val producedBy: List<String>? = null


    @SerializedName(value = "sho_id")
    private  val shoId: String? = null

    @SerializedName(value = "sho_type")
    private var shoType: Int = 0

    @SerializedName(value = "slug")
    private  val slug: String? = null

    @SerializedName(value = "promo_slug")
    private  val promoSlug: String? = null

     @SerializedName(value = "stars_leads")
    private  val starsLeads: List<StarsLead>? = null

     @SerializedName(value = "story_plot_summary")
    private  val storyPlotSummary: String? = null

     @SerializedName(value = "studio_id")
    private  val studioId: String? = null

     @SerializedName(value = "episode_slug")
     private val episodeSlug: String? = null

     @SerializedName(value = "gudsho_receipt")
     val gudshoReceipt: String? = null


     @SerializedName(value = "transc_date")
     private val transcDate: String? = null

     @SerializedName(value = "transc_mode")
     private val transcMode: String? = null

     @SerializedName(value = "studio")
     private val studio: List<Data>? = null

     @SerializedName(value = "studio_name")
     private val studioName: String? = null

     @SerializedName(value = "profile_picture")
     private val profilePicture: String? = null

     @SerializedName(value = "studio_profile_picture")
     val studioProfilePicture: String? = null

     @SerializedName(value = "studio_image")
     val studioImage: String? = null

     @SerializedName(value = "studio_publilc")
     val studioPublilc = 0

     @SerializedName(value = "studio_published")
     val studioPublished = 0

     @SerializedName(value = "studio_slug")
    private  val studioSlug: String? = null

     @SerializedName(value = "image_url")
    private  val imageUrl: String? = null

     /**
      * Tags are decoded by TagsDeserializer, not Gson's default list handling, so the accepted
      * JSON shapes are set by that adapter.
      */
     @SerializedName(value = "tags")
     @JsonAdapter(TagsDeserializer::class)
    private  val tags: List<String?>? = null

     @SerializedName(value = "feel_users")
     private val feelUsers: ArrayList<String>? = null

     @SerializedName(value = "thumbnail_image")
     var thumbnailImage: String? = null

     @SerializedName(value = "new_thumbnail_images")
     val newThumbnailImages: NewImageData? = null

     @SerializedName("video_banner_images")
     val videoBannerImages: NewImageData? = null

     @SerializedName(value = "audio_id")
     val audioID: String? = null

     @SerializedName(value = "home_banner_images")
     val homeBannerImages: NewImageData? = null

     @SerializedName(value = "title")
     var title: String? = null

     @SerializedName(value = "season")
     private var seasonTitle: String? = null

     @SerializedName(value = "available_languages")
    private  var availableLanguages: List<String?>? = null

     @SerializedName(value = "feel_users_data")
    private  var feelerUserData: List<GenreData?>? = null

     @SerializedName(value = "available_subtitles")
    private  var availableSubtitle: List<String?>? = null

     @SerializedName(value = "audio_url")
     val audioUrl: String? = null

     @SerializedName(value = "updated_at")
     private val updatedAt: String? = null

     @SerializedName(value = "publish_status")
     val publishStatus = 0

     @SerializedName(value = "season_index")
     val seasonIndex: Int? = null

     @SerializedName(value = "stream_type")
     private val streamType = 0

     @SerializedName(value = "video_duration")
    private  val videoDuration: String? = null

     @SerializedName(value = "updator_id")
     val updatorId: String? = null

     @SerializedName(value = "price")
     private val price = 0.0

     @SerializedName(value = "total_coins")
     val totalCoins: Double = 0.0

     @SerializedName(value = "coins")
     val coins = 0

    @SerializedName(value = "coins_credit")
     val coinsCredit = 0

     @SerializedName(value = "coins_debit")
     val coinsDebit = 0

     @SerializedName(value = "amount")
     private val amount = 0.0

     @SerializedName(value = "transaction_type")
    private  val transType: String? = null

     @SerializedName(value = "in_app_purchase_id")
    private val in_app_purchase_id: String? = null

     @SerializedName(value = "android_in_app_purchase_id")
    private val androidInAppPurchaseId: String? = null

     @SerializedName(value = "prices")
    private  val prices: List<Prices?>? = null

     @SerializedName(value = "is_guds")
    private var isGuds: Int = 0

     var scheduled: Boolean = false

     /**
      * Either "scheduled_at" or "schedule_at" fills this field. If both are present, the later one
      * in the JSON wins.
      */
     @SerializedName(value = "scheduled_at",alternate = ["schedule_at"]) //if schedule_at not got check here
    private  var scheduledAt: String? = null

     @SerializedName(value = "is_followed")
    private var isFollowed = 0

     var currency: String? = null

     var classification = 0

     @SerializedName(value = "writing_credits")
    private  val writingCredits: List<String>? = null



     @SerializedName(value = "masterDetails")
    private  val masterDetails: List<MasterDetails>? = null


     @SerializedName(value = "totalPages")
     var totalPages: Int? = null

     @SerializedName(value = "total")
     private  var total: Int = 0

     @SerializedName(value = "seasons_count")
     val seasonsCount: Int = 0

     @SerializedName(value = "media")
    private  var media: List<Media>? = null

     @SerializedName(value = "promos_count")
     val promosCount: Int = 0

     @SerializedName(value = "total_video_duration")
     val totalDuration: Float = 0.0f

     @SerializedName(value = "view_count")
     private var viewCount: Int = 0

     @SerializedName(value = "is_allowed")
    private var isAllowed: Int = 0

     @SerializedName(value = "is_watch_later")
    private var isWatchLater: Int = 0

     @SerializedName(value = "studio_data")
    private  var studioData: StudioDetails? = null

     @SerializedName(value = "studio_details")
     private val studioDetails: StudioDetails? = null

     /**
      * "master_details", "masterDetail", "masterDetails" (a list, on masterDetails) and
      * "masterData" are four separate keys. Filling one never fills another.
      */
     @SerializedName(value = "master_details")
    private  val masterdetails: Data? = null

     @SerializedName(value = "masterDetail")
     private val masterDetail: Data? = null

     @SerializedName(value = "banner_img")
     var bannerImg: String? = null

     @SerializedName(value = "promos")
    private  val promos: Data? = null

     @SerializedName(value = "bulk_purchase_details")
    private  val bulkPurchaseDetails: BulkPurchaseDetailsNotification? = null

     @SerializedName(value = "email")
     val email: String? = null

     @SerializedName(value = "date")
     private val inviteDate: String? = null

     @SerializedName(value = "invite_msg")
     private var inviteMsg: String? = null

     @SerializedName(value = "currentPage")
    private val currentPage: Int = 0

    @SerializedName(value = "season_details")
    private  val seasonDetails: Genre? = null

    @SerializedName(value = "access_period")
    private val accessPeriod: AccessPeriod? = null

    @SerializedName(value = "phone")
    private  val  phoneNumber: String? = null

    @SerializedName(value = "is_block")
    var isBlock: Boolean = false

    @SerializedName(value = "is_trial_plan")
    private var isTrialPlan: Boolean = false

    @SerializedName(value = "initial_subscription_refund")
    var initialSubscriptionRefund: Boolean = false

    @SerializedName(value = "plan")
    private  var plan: Plan? = null

    @SerializedName(value = "feel_users_count")
     var feelersUserCount: Int = 0

    @SerializedName(value = "friend_name")
    private  var friendName: String? = null

    /**
     * This value goes through FlexibleIntDeserializer instead of Gson's built-in int handling.
     * Which JSON forms of payment_type are accepted is decided there.
     */
    @SerializedName(value = "payment_type")
    @JsonAdapter(FlexibleIntDeserializer::class)
    private val paymentType: Int = 0

    @SerializedName(value = "default_currency_type")
     val defaultCurrencyType: Int = 0

    @SerializedName(value = "currency_type")
     val currencyType: Int = 0

    @SerializedName(value = "payment_status")
     val paymentStatus: Int = 0


    @SerializedName(value = "sho_and_series")
    private  val shoSeries: Data? = null

    @SerializedName(value = "video_url")
    private  val videoUrl: String? = null

    @SerializedName(value = "isGudsRating")
     var isGudsRating: Int = 0

    @SerializedName(value = "total_guds")
     var totalGuds: Int = 0

    @SerializedName(value = "friendDetails")
    private  val friendDetails: FriendsRatingList? = null

    @SerializedName(value = "feed_back")
    private  var feedBack: String? = null

    @SerializedName(value = "rating_points")
     var ratingPoints: Int = 0

    @SerializedName(value = "access_validity")
    private val accessValidity: AccessPeriod? = null

    @SerializedName(value = "hls_url")
    private  val hlsUrl: String? = null

    @SerializedName(value = "code")
    val languageCode : String? = null

    @SerializedName(value = "subscription_name")
    val subscriptionName : String? = null

    /**
     * The key "userDetails" is distinct from "user_details", which maps to the property named
     * userDetails. The JSON names and the Kotlin names cross over here.
     */
    @SerializedName(value = "userDetails")
     val userCommentsList: FriendsRatingList? = null

    @SerializedName(value = "subscriptions")
    private  val subscriptions: List<Subscription>? = null

    @SerializedName(value = "user_subscription")
    private  val userSubscription: Subscription? = null

    @SerializedName(value = "couponData")
     val couponData: CouponData? = null

    @SerializedName(value = "subscription")
    private  val subscription: Subscription? = null

    @SerializedName(value = "is_highlights")
    private val isHighlights: Boolean = false

    @SerializedName(value = "bonus_token")
    private  val bonusToken: Int = 0

    val percentage : Double = 0.0

    val token: Int = 0

    /**
     * Nullable, so null means the key was absent or null, which is kept apart from false.
     * userLikedCount, episodeIndex, seasonIndex and totalPages work the same way against 0.
     */
    @SerializedName(value = "is_user_liked")
    var isUserLiked: Boolean? = null

    @SerializedName(value = "user_liked_count")
    var userLikedCount: Long? = null

    @SerializedName(value = "__v")
    private val v: Int = 0

    @SerializedName(value = "_id")
    var pid: String? = null

    @SerializedName(value = "user_id")
    var userID: String? = null

    @SerializedName(value = "category_id")
    var categoryId: String? = null

    @SerializedName(value = "nextEpisode")
    private  val nextEpisode: NextEpisode? = null

    @SerializedName(value = "expiry_date")
    private  var expiryDate: String? = null

    /**
     * Typed Any, so Gson fills it with whatever the JSON holds: a number arrives as Double, an
     * object as a map and an array as a list. Callers have to check the runtime type before
     * casting.
     */
    @SerializedName(value = "id")
    private var id: Any? = null

    @SerializedName(value = "is_allow")
    private val isAllow: Boolean? = null

    @SerializedName(value = "is_top_ten")
    private val isTopTen: Boolean? = null

    @SerializedName(value = "is_single_episode")
    private val isSingleEpisode: Boolean? = null

    @SerializedName(value = "master_details_id")
    private  val masterDetailsId: Genre? = null

    @SerializedName(value = "episode_data")
    private  val episodeData: EpisodeData? = null

    @SerializedName(value = "offline_download")
    private  val offlineDownload: List<OfflineDownload?>? = null

    /**
     * This is a separate key from "is_archieved" on isArchieved, and the two never share a value.
     * Being untyped, a JSON true arrives here as Boolean and a 1 as Double.
     */
    @SerializedName(value = "is_archived")
    private val isArchived: Any? = null

    @SerializedName(value = "media_details_id")
    private  val mediaDetailsId: Genre? = null

    private  val transaction: TransactionId? = null

    @SerializedName(value = "masterData")
    private val masterData: Data? = null

    @SerializedName(value = "promo_id")
    private val promoId: String? = null


}

package com.mivavik.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.mivavik.payment.model.Media
import com.mivavik.server.TagsDeserializer
import com.mivavik.shodetailpage.model.AccessPeriod
import com.mivavik.shodetailpage.model.Genre
import com.mivavik.shodetailpage.model.MasterDetails
import com.mivavik.shodetailpage.model.NewImageData
import com.mivavik.shodetailpage.model.StarsLead
import java.io.Serializable
import java.util.ArrayList

class Data(@field:SerializedName("is_public") val isPublic: Int, @field:SerializedName("shoCount") val shoCount: Int, @field:SerializedName("seriesCount") val seriesCount: Int, @field:SerializedName("monetization") val monetization: Int, @field:SerializedName("is_geo_restricted") val isGeoRestricted: Boolean, @field:SerializedName("is_donation") val isDonation: Boolean, @field:SerializedName("is_proxy") val isProxy: Boolean, @field:SerializedName("is_release_requested") var isReleaseRequested: Int, @field:SerializedName("music_by") val musicBy: List<String>, @field:SerializedName("poster_image") val posterImage: String, @field:SerializedName("produced_by") val producedBy: List<String>, @field:SerializedName("sho_id") val shoId: String, @field:SerializedName("sho_type") var shoType: Int, @field:SerializedName("slug") val slug: String, @field:SerializedName("promo_slug") val promoSlug: String, @field:SerializedName("stars_leads") val starsLeads: List<StarsLead>, @field:SerializedName("story_plot_summary") val storyPlotSummary: String, @field:SerializedName("studio_id") val studioId: String, @field:SerializedName("episode_slug") val episodeSlug: String, @field:SerializedName("gudsho_receipt") val gudshoReceipt: String, @field:SerializedName("transc_date") val transcDate: String, @field:SerializedName("transc_mode") val transcMode: String, @field:SerializedName("studio") val studio: List<Data>, @field:SerializedName("studio_name") val studioName: String, @field:SerializedName("profile_picture") val profilePicture: String, @field:SerializedName("studio_profile_picture") val studioProfilePicture: String, @field:SerializedName("studio_image") val studioImage: String, @field:SerializedName("studio_publilc") val studioPublilc: Int, @field:SerializedName("studio_published") val studioPublished: Int, @field:SerializedName("studio_slug") val studioSlug: String, @field:SerializedName("image_url") val imageUrl: String, @field:SerializedName("tags") @field:JsonAdapter(TagsDeserializer::class) val tags: List<String>, @field:SerializedName("feel_users") val feelUsers: ArrayList<String>, @field:SerializedName("thumbnail_image") var thumbnailImage: String, @field:SerializedName("new_thumbnail_images") val newThumbnailImages: NewImageData, @field:SerializedName("video_banner_images") val videoBannerImages: NewImageData, @field:SerializedName("audio_id") val audioID: String?, @field:SerializedName("home_banner_images") val homeBannerImages: NewImageData, @field:SerializedName("title") var title: String, @field:SerializedName("season") var seasonTitle: String, @field:SerializedName("available_languages") var availableLanguages: List<String>, @field:SerializedName("feel_users_data") var feelerUserData: List<GenreData>, @field:SerializedName("available_subtitles") var availableSubtitle: List<String>, @field:SerializedName("audio_url") val audioUrl: String, @field:SerializedName("updated_at") val updatedAt: String, @field:SerializedName("publish_status") val publishStatus: Int, @field:SerializedName("season_index") val seasonIndex: Int?, @field:SerializedName("stream_type") val streamType: Int, @field:SerializedName("video_duration") val videoDuration: String, @field:SerializedName("updator_id") val updatorId: String, @field:SerializedName("price") val price: Double, @field:SerializedName("total_coins") val totalCoins: Double, @field:SerializedName("coins") val coins: Int, @field:SerializedName("coins_credit") val coinsCredit: Int, @field:SerializedName("coins_debit") val coinsDebit: Int, @field:SerializedName("amount") val amount: Double, @field:SerializedName("transaction_type") val transType: String, @field:SerializedName("in_app_purchase_id") val in_app_purchase_id: String, @field:SerializedName("android_in_app_purchase_id") val androidInAppPurchaseId: String, @field:SerializedName("prices") val prices: List<Prices>, @field:SerializedName("is_guds") var isGuds: Int, var scheduled: Boolean, @field:SerializedName(value = "scheduled_at", alternate = ["schedule_at"]) var scheduledAt: String, @field:SerializedName("is_followed") var isFollowed: Int) : Serializable {

    fun getCurrency(): String {
        return currency
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }

    fun getClassification(): Int {
        return classification
    }

    fun setClassification(classification: Int) {
        this.classification = classification
    }

    fun getWritingCredits(): List<String> {
        return writingCredits
    }

    fun getMasterDetails(): List<MasterDetails> {
        return masterDetails
    }

    // The Int? return lets an absent page count come through as null, so paging code must check it
    // before doing arithmetic.
    fun getTotalPages(): Int? {
        return totalPages
    }

    fun setTotalPages(totalPages: Int?) {
        this.totalPages = totalPages
    }

    fun getTotal(): Int {
        return total
    }

    fun setTotal(total: Int) {
        this.total = total
    }

    fun getSeasonsCount(): Int {
        return seasonsCount
    }

    fun getMedia(): List<Media> {
        return media
    }

    fun setMedia(media: List<Media>) {
        this.media = media
    }

    fun getPromosCount(): Int {
        return promosCount
    }

    fun getTotalDuration(): Float {
        return totalDuration
    }

    fun getViewCount(): Int {
        return viewCount
    }

    fun setViewCount(viewCount: Int) {
        this.viewCount = viewCount
    }

    // Despite the is- name this is an Int, not a Boolean, so callers compare it to a value rather
    // than using it directly as a condition.
    fun isAllowed(): Int {
        return isAllowed
    }

    fun setAllowed(allowed: Int) {
        isAllowed = allowed
    }

    // Same as isAllowed: an Int flag behind an is- name.
    fun isWatchLater(): Int {
        return isWatchLater
    }

    fun setWatchLater(watchLater: Int) {
        isWatchLater = watchLater
    }

    fun getStudioData(): StudioDetails {
        return studioData
    }

    fun setStudioData(studioData: StudioDetails) {
        this.studioData = studioData
    }

    fun getStudioDetails(): StudioDetails {
        return studioDetails
    }

    fun getMasterdetails(): Data {
        return masterdetails
    }

    fun getMasterDetail(): Data {
        return masterDetail
    }

    fun getBannerImg(): String? {
        return bannerImg
    }

    fun setBannerImg(bannerImg: String?) {
        this.bannerImg = bannerImg
    }

    fun getPromos(): Data {
        return promos
    }

    fun getBulkPurchaseDetails(): BulkPurchaseDetailsNotification {
        return bulkPurchaseDetails
    }

    fun getEmail(): String {
        return email
    }

    fun getInviteDate(): String {
        return inviteDate
    }

    fun getInviteMsg(): String {
        return inviteMsg
    }

    fun setInviteMsg(inviteMsg: String) {
        this.inviteMsg = inviteMsg
    }

    fun getCurrentPage(): Int {
        return currentPage
    }

    fun getSeasonDetails(): Genre {
        return seasonDetails
    }

    fun getAccessPeriod(): AccessPeriod {
        return accessPeriod
    }

    fun getPhoneNumber(): String {
        return phoneNumber
    }

    fun isBlock(): Boolean {
        return isBlock
    }

    fun setBlock(block: Boolean) {
        isBlock = block
    }

    fun isTrialPlan(): Boolean {
        return isTrialPlan
    }

    fun setTrialPlan(trialPlan: Boolean) {
        isTrialPlan = trialPlan
    }

    fun getInitialSubscriptionRefund(): Boolean {
        return initialSubscriptionRefund
    }

    fun setInitialSubscriptionRefund(initialSubscriptionRefund: Boolean) {
        this.initialSubscriptionRefund = initialSubscriptionRefund
    }

    fun getPlan(): Plan {
        return plan
    }

    fun setPlan(plan: Plan) {
        this.plan = plan
    }

    fun getFeelersUserCount(): Int {
        return feelersUserCount
    }

    fun setFeelersUserCount(feelersUserCount: Int) {
        this.feelersUserCount = feelersUserCount
    }

    fun getFriendName(): String {
        return friendName
    }

    fun setFriendName(friendName: String) {
        this.friendName = friendName
    }

    fun getPaymentType(): Int {
        return paymentType
    }

    fun getDefaultCurrencyType(): Int {
        return defaultCurrencyType
    }

    fun getCurrencyType(): Int {
        return currencyType
    }

    fun getPaymentStatus(): Int {
        return paymentStatus
    }

    fun getShoSeries(): Data {
        return shoSeries
    }

    fun getVideoUrl(): String {
        return videoUrl
    }

    // Same Int flag pattern, and the setter writes isGudsRating directly.
    fun isGudsRating(): Int {
        return isGudsRating
    }

    fun setGudsRating(gudsrating: Int) {
        isGudsRating = gudsrating
    }

    fun getTotalGuds(): Int {
        return totalGuds
    }

    fun setTotalGuds(totalGuds: Int) {
        this.totalGuds = totalGuds
    }

    fun getFriendDetails(): FriendsRatingList {
        return friendDetails
    }

    fun getFeedBack(): String {
        return feedBack
    }

    fun setFeedBack(feedBack: String) {
        this.feedBack = feedBack
    }

    fun getRatingPoints(): Int {
        return ratingPoints
    }

    fun setRatingPoints(ratingPoints: Int) {
        this.ratingPoints = ratingPoints
    }

    fun getAccessValidity(): AccessPeriod {
        return accessValidity
    }

    fun getHlsUrl(): String {
        return hlsUrl
    }

    fun getLanguageCode(): String? {
        return languageCode
    }

    fun getSubscriptionName(): String? {
        return subscriptionName
    }

    fun getUserCommentsList(): FriendsRatingList {
        return userCommentsList
    }

    fun getSubscriptions(): List<Subscription> {
        return subscriptions
    }

    fun getUserSubscription(): Subscription {
        return userSubscription
    }

    fun getCouponData(): CouponData {
        return couponData
    }

    fun getSubscription(): Subscription {
        return subscription
    }

    fun isHighlights(): Boolean {
        return isHighlights
    }

    fun getBonusToken(): Int {
        return bonusToken
    }

    fun getPercentage(): Double {
        return percentage
    }

    fun getToken(): Int {
        return token
    }

    // Boolean? gives three states, so callers must handle null separately from false. A Kotlin if
    // on this value will not compile without a null check.
    fun isUserLiked(): Boolean? {
        return isUserLiked
    }

    fun setUserLiked(isUserLiked: Boolean?) {
        this.isUserLiked = isUserLiked
    }

    // Null here is distinct from a count of zero. Unboxing it without a check throws a
    // NullPointerException.
    fun getUserLikedCount(): Long? {
        return userLikedCount
    }

    fun setUserLikedCount(userLikedCount: Long?) {
        this.userLikedCount = userLikedCount
    }

}

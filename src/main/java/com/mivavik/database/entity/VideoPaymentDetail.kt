package com.mivavik.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The single pending payment (id 1 in practice): what is being bought, how, and the result once
 * the provider answers. The columns after upgrade are optional.
 */
@Entity(tableName = "DETAIL_PAGE_PAYMENT_DETAILS")
data class VideoPaymentDetail(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var masterDetailId: Int,

    @ColumnInfo(name = "coin_package_id")
    var coinPackageId: String,

    @ColumnInfo(name = "total_coins")
    var totalCoins: Double,

    @ColumnInfo(name = "price")
    var price: Double,

    @ColumnInfo(name = "currency")
    var currency: String,

    @ColumnInfo(name = "payment_type")
    var paymentType: String,

    @ColumnInfo(name = "card_number")
    var cardNumber: String,

    @ColumnInfo(name = "card_holder_name")
    var cardHolderName: String,

    @ColumnInfo(name = "card_cvv_number")
    var cardCvv: String,

    @ColumnInfo(name = "card_expiry_month")
    var cardExpiryMonth: String,

    @ColumnInfo(name = "card_expiry_year")
    var cardExpiryYear: String,

    @ColumnInfo(name = "receipt_id")
    var receiptId: String,

    @ColumnInfo(name = "order_id")
    var orderId: String,

    @ColumnInfo(name = "payment_status")
    var paymentStatus: String,

    @ColumnInfo(name = "payment_date")
    var paymentDate: String,

    @ColumnInfo(name = "vpa_id")
    var vpaId: String,

    @ColumnInfo(name = "payment_from")
    var paymentFrom: Int,

    @ColumnInfo(name = "slug")
    var slug: String,

    @ColumnInfo(name = "plan_type")
    var planType: Int,

    @ColumnInfo(name = "payment_failed_message")
    var failedMessage: String,

    @ColumnInfo(name = "coupon_available")
    var isCouponAvailable: Boolean,

    @ColumnInfo(name = "coupon_text")
    var couponText: String,

    @ColumnInfo(name = "upgrade")
    var isUpgrade: Boolean,

    @ColumnInfo(name = "video_id")
    var videoID: String? = null,

    @ColumnInfo(name = "sho_type")
    var shoType: Int? = null,

    @ColumnInfo(name = "is_donation")
    var isDonation: Int? = null,

    @ColumnInfo(name = "is_free_trail")
    var isFreeTrail: Boolean? = null,

    @ColumnInfo(name = "is_episode")
    var isEpisode: Boolean? = null,

    @ColumnInfo(name = "episode_id")
    var episodeID: String? = null,

    @ColumnInfo(name = "season_index")
    var seasonIndex: Int? = null
)

package com.mivavik.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivavik.database.entity.VideoPaymentDetail

/**
 * Dao to perform the operation for  Payment Details
 */
@Dao
interface VideoPaymentDetailDao {


    /**
     * insert  / update Payment Details for Current pay user
     * @param  paymentDetail Model  Class
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideoPaymentDetails(paymentDetail: VideoPaymentDetail)

    /**
     * get current User Payment Details for Current pay status
     * @return VideoPaymentDetail Model
     */
    @Query("SELECT * FROM DETAIL_PAGE_PAYMENT_DETAILS")
    fun getCurrentVideoPaymentDetail(): VideoPaymentDetail

    /**
     * delete VideoPaymentDetail  when logout
     */
    @Query("DELETE FROM DETAIL_PAGE_PAYMENT_DETAILS")
    fun deletePaymentDetails()

    /**
     * update Video payment Details
     * @param paymentType razorpay or card or brazainPay etc
     * @param orderId ordered Id after 1st order crated
     * @param holderName card holder name
     * @param cardNumber selected  card Number
     * @param cardExpiryMonth expiry month like 01,02 etc
     * @param cardExpiryYear expiry year like 2028
     * @param cardCvvNumber card cvv number who selected card
     * @param masterId master id for update
     */
    @Query("UPDATE DETAIL_PAGE_PAYMENT_DETAILS SET payment_type = :paymentType,order_id = :orderId, card_holder_name = :holderName , card_number = :cardNumber, card_expiry_month = :cardExpiryMonth, card_expiry_year = :cardExpiryYear ,card_cvv_number=:cardCvvNumber WHERE id =:masterId")
    fun updateVideoPaymentDetail(
        paymentType: String?, orderId: String?, holderName: String?,
        cardNumber: String?, cardExpiryMonth: String?,
        cardExpiryYear: String?, cardCvvNumber: String?, masterId: Int?
    )


    /**
     * update Video payment Details
     * @param paymentType razorpay or paytm or paytmQr etc
     * @param orderId ordered Id after 1st order crated
     * @param vpaId vpa id-who selected upi
     * @param masterId master id for update
     */
    @Query("UPDATE DETAIL_PAGE_PAYMENT_DETAILS SET payment_type = :paymentType,order_id=:orderId,vpa_id=:vpaId WHERE id =:masterId")
    fun updateVideoPaymentDetailForVpa(paymentType: String?, orderId: String?,vpaId:String?, masterId: Int)

    /**
     * update after payment successfully completed
     * @param paymentReceiptId  paymentReceiptId- which status returned from server
     * @param paymentOrderId transaction or order id
     * @param paymentStatus orderStatus
     * @param paymentDate Payment Date and time-callbackTime
     * @param masterId master id like 1,2,3 etc
     * @param  failedMessage message when payment failed
     */
    @Query("UPDATE DETAIL_PAGE_PAYMENT_DETAILS SET receipt_id = :paymentReceiptId, order_id = :paymentOrderId , payment_status = :paymentStatus,payment_date = :paymentDate,payment_failed_message = :failedMessage WHERE id =:masterId")
    fun updateVideoPaymentDetailAfterPayment(
        paymentReceiptId: String?,
        paymentOrderId: String?,
        paymentStatus: String?,
        paymentDate: String?,
        masterId: Int?,
        failedMessage: String
    )
}

/*
 * Holds one JSON order record that Gson fills by key, mapping both camelCase keys such as
 * "sessionId" and snake_case keys such as "amount_paid" onto one flat object. Every property is
 * nullable, so a key absent from the payload leaves that property null, and callers must
 * null-check each value they read. Nested objects go into AdyenSession and Notes.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.SerializedName

/**
 * Two properties accept alternate keys: orderId reads "orderId" or "order_id", and classification
 * reads "classification" or "payment_classification". When serializing, Gson writes only the first
 * name. Int fields such as amountPaid reject fractional JSON numbers like 12.5, while amount and
 * price are Double and accept them.
 */
data class OrderData(

    @field:SerializedName(value = "orderId", alternate = ["order_id"])
    val orderId: String?,

    @SerializedName("adyenSession")
    val adyenSession: AdyenSession?,
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("clientKey")
    val clientKey: String?,
    @SerializedName("environment")
    val environment: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("originalAmount")
    val originalAmount: Double?,
    @SerializedName("orderType")
    val orderType: String?,

    @SerializedName("id")
    val id: String?,
    @SerializedName("entity")
    val entity: String?,
    @SerializedName("amount_paid")
    val amountPaid: Int?,
    @SerializedName("amount_due")
    val amountDue: Int?,
    @SerializedName("receipt")
    val receipt: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("offer_id")
    val offerId: String?,
    @SerializedName("attempts")
    val attempts: Int?,
    @SerializedName("notes")
    val notes: Notes?,
    @SerializedName("studio_id")
    val studioId: String?,
    @SerializedName("_id")
    val pid: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("master_details_id")
    val masterDetailsId: String?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("payment_receipt")
    val paymentReceipt: String?,
    @SerializedName("media_qty")
    val mediaQty: Int?,
    @SerializedName("gudsho_receipt")
    val gudshoReceipt: String?,
    @field:SerializedName(value = "classification", alternate = ["payment_classification"])
    val classification: String?,
    @SerializedName("sponsered")
    val sponsered: Int?,
    @SerializedName("transc_mode")
    val transcMode: Int?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("transc_date")
    val transcDate: String?,
    @SerializedName("__v")
    val v: Int?
)

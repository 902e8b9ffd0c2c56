/*
 * Holds coin package fields, all nullable and mutable except the required, read-only data.
 */
package com.mivavik.payment.model

import com.mivavik.model.Data

data class CoinPackageData(
    var coinPackageId: String?,
    var totalCoins: Double?,
    var price: Double?,
    var currency: String?,
    val data: Data,
    var shoSeriesSlug: String?
)

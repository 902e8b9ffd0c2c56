/*
 * Stores one subscription per row in the Room table TABLE_SUBSCRIPTION, keyed by id. Start and end
 * dates are plain strings, and isDownloadable is nullable and defaults to true when omitted.
 */
package com.mivavik.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TABLE_SUBSCRIPTION")
data class SubscriptionDetails(
    @ColumnInfo(name = "id")
    @PrimaryKey
    var subscriptionId: String,

    @ColumnInfo(name = "name")
    var name: String,

    @ColumnInfo(name = "description")
    var description: String,

    @ColumnInfo(name = "start_date")
    var startDate: String,

    @ColumnInfo(name = "end_date")
    var endDate: String,

    @ColumnInfo(name = "is_downloadable")
    var isDownloadable: Boolean? = true
)

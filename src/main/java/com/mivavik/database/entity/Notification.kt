/*
 * Room entity holding a notification count per id, zero unless set.
 */
package com.mivavik.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TABLE_NOTIFICATION")
data class Notification(
        @PrimaryKey
        var id: Int,

        @ColumnInfo(name = "notification_count")
        var notificationCount: Int = 0
)

/*
 * Room entity storing contact and Facebook sync flags, both false by default.
 */
package com.mivavik.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TABLE_FRIENDSSYNC")
data class FriendsSync(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        var sno: Int,

        @ColumnInfo(name = "contact_sync")
        var contactSync: Boolean = false,

        @ColumnInfo(name = "facebook_sync")
        var faceBookSync: Boolean = false
)

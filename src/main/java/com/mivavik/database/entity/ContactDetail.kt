/*
 * Room entity for one stored contact, each property mapped to a column of CONTACT_DETAILS.
 */
package com.mivavik.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is the mobile number alone, so the same number under two country codes would
 * share one key.
 */
@Entity(tableName = "CONTACT_DETAILS")
data class ContactDetail(
        @PrimaryKey
        @ColumnInfo(name = "mobile_number")
        var mobilenumber: String,

        @ColumnInfo(name = "country_code")
        var countryCode: String,

        @ColumnInfo(name = "name")
        var name: String,

        @ColumnInfo(name = "profile_picture")
        var profilePicture: String,

        @ColumnInfo(name = "gudsho_user")
        var gudshoUser: Boolean,

        @ColumnInfo(name = "type")
        var type: Int
)

package com.mivavik.profile.model

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * Room converters for AppDatabase: the user's default profile is kept as its JSON text in
 * USER_DETAILS.default_profile.
 */
class Converters {

    @TypeConverter
    fun fromProfileData(profileData: ProfileData?): String? {
        return if (profileData == null) null else Gson().toJson(profileData)
    }

    @TypeConverter
    fun toProfileData(value: String?): ProfileData? {
        return if (value == null) null else Gson().fromJson(value, ProfileData::class.java)
    }
}

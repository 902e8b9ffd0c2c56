/*
 * Defines one user record that is both a Room row in USER_DETAILS and the object Gson builds from
 * a server user response. Fields marked @Ignore are read from JSON only and are never stored,
 * while the rest map to columns keyed by uid. The nested classes describe the response's studio
 * memberships, roles, logged-in devices and studio details, and none of them is stored directly.
 * The no-argument constructor supplies an empty value for every field, and the small getters
 * expose a few fields with null handling.
 */
package com.mivavik.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.mivavik.profile.model.ProfileData

@Entity(tableName = "USER_DETAILS")
data class User(
    @com.google.gson.annotations.SerializedName("_id")
    @ColumnInfo(name = "uid")
    @PrimaryKey
    var userId: String,

    @SerializedName("username")
    @ColumnInfo(name = "user_name")
    var username: String?,

    @ColumnInfo(name = "first_name")
    @SerializedName("first_name")
    var firstName: String?,

    @ColumnInfo(name = "last_name")
    @SerializedName("last_name")
    var lastName: String?,

    @SerializedName("coins")
    @ColumnInfo(name = "coins")
    var coins: Int?,

    @SerializedName("dob")
    @ColumnInfo(name = "dob")
    var dob: String?,

    @SerializedName("gender")
    @ColumnInfo(name = "gender")
    var gender: Int?,

    @SerializedName("email")
    @ColumnInfo(name = "email_id")
    var email: String?,

    @SerializedName("phone")
    @ColumnInfo(name = "phone_number")
    var phone: String?,

    @SerializedName("guest_user_id")
    @ColumnInfo(name = "guest_user_id")
    var guestUserId: String?,

    @SerializedName("unique_user_id")
    @ColumnInfo(name = "unique_user_id")
    var uniqueUserId: String?,

    @SerializedName("profile_picture")
    @ColumnInfo(name = "profile_picture")
    var profilePicture: String?,

    @SerializedName("access_token")
    @ColumnInfo(name = "access_token")
    var accesstoken: String?,

    @SerializedName("country_code")
    @ColumnInfo(name = "country_code")
    var countryCode: String?,

    @SerializedName("is_guest_user")
    @ColumnInfo(name = "is_guest_user")
    var isGuestUser: Boolean?,

    @SerializedName("login_status")
    @ColumnInfo(name = "login_status")
    var loginstatus: Boolean?,

    @SerializedName("is_email_verified")
    @ColumnInfo(name = "is_email_verified")
    var emailVerified: Int,

    @SerializedName("is_phone_verified")
    @ColumnInfo(name = "is_phone_verified")
    var phoneVerified: Int,

    @SerializedName("is_profile_verified")
    @ColumnInfo(name = "is_profile_verified")
    var profileVerified: Int,

    @SerializedName("refresh_token")
    @ColumnInfo(name = "refresh_token")
    var refreshToken: String,

    @ColumnInfo(name = "is_setpassword")
    @SerializedName("is_setpassword")
    var setpassword: Int,

    @Ignore
    @SerializedName("country_iso_code")
    val countryIsoCode: Any,

    @Ignore
    @SerializedName("studios")
    val studios: List<Studio>,

    @Ignore
    @SerializedName("data")
    val gudshoFriends: List<User>,

    @SerializedName("push_notification_status")
    @ColumnInfo(name = "push_notification_status")
    var pushNotification: Int,

    @SerializedName("email_notification_status")
    @ColumnInfo(name = "email_notification_status")
    var emailNotification: Int,

    @SerializedName("notification_status")
    @ColumnInfo(name = "notification_status")
    var notificationStatus: Int,

    @SerializedName("get_devices")
    @Ignore
    val devices: List<DeviceDetail>,

    @SerializedName("device_limit")
    @Ignore
    val deviceLimit: String,

    @SerializedName("profile_id")
    @Ignore
    val profileId: String,

    @SerializedName("default_profile")
    @ColumnInfo(name = "default_profile")
    var defaultProfile: ProfileData,

    @SerializedName("profile_count")
    @ColumnInfo(name = "profile_count")
    var profileCout: Int,

    @Ignore
    @SerializedName("studio_user")
    var studioUser: List<StudioUser>,

    @Ignore
    @SerializedName("roles_user")
    var rolesUser: List<RoleUser>,

    @ColumnInfo(name = "is_studio_user")
    var isStudioUser: Boolean,

    @ColumnInfo(name = "is_roles_user")
    var isRolesUser: Boolean,

    @Ignore
    @SerializedName("google_auth_id")
    val googleAuthId: String,

    @Ignore
    @SerializedName("facebook_auth_id")
    val facebookAuthId: String,

    @Ignore
    @SerializedName("apple_auth_id")
    val appleAuthId: String,

    @SerializedName("guest_img")
    @ColumnInfo(name = "guest_img")
    var getUserImage: String

) {
    // Arguments follow the primary constructor's parameter order exactly, so a field added to or
    // moved in that list must be matched here. For example, the fifteenth and sixteenth arguments
    // give isGuestUser and loginstatus false, and defaultProfile gets ProfileData(). Room cannot
    // fill @Ignore parameters from columns, so it can build a row with this constructor and then
    // assign the var columns. Gson also uses a no-argument constructor when one exists. A response
    // with no "coins" key therefore leaves coins at 0 rather than null.
    constructor() : this(
        "",
        "",
        "",
        "",
        0,
        "",
        0,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        false,
        false,
        0,
        0,
        0,
        "",
        0,
        "",
        arrayListOf(),
        arrayListOf(),
        0,
        0,
        0,
        arrayListOf(),
        "",
        "",
        ProfileData(),
        0,
        arrayListOf(),
        arrayListOf(),
        false,
        false,
        "",
        "",
        "",
        ""
    )


    // Returns the non-null primary key through a nullable type. It is "" for an object built by
    // the no-argument constructor whose id was never set.
    fun getId(): String? {
        return userId
    }

    // Passes accesstoken through unchanged. It is "" by default and null only when a null was
    // actually read into it.
    fun getAccessToken(): String? {
        return accesstoken
    }

    // Despite its name, this returns the guest flag and turns null into false. For example,
    // isGuestUser = null gives false and isGuestUser = true gives true.
    fun getUserDetails(): Boolean {
        return isGuestUser ?: false;
    }

    // Unlike getUserDetails, this keeps null, so callers must decide themselves what a missing
    // login status means.
    fun getLoginStatus(): Boolean? {
        return loginstatus
    }


    // One entry of studio_user. studio_id is parsed as a whole Studio object, not as a numeric id,
    // and both values may be null.
    data class StudioUser(
        @SerializedName("is_active")
        val isActive: Boolean?,

        @SerializedName("studio_id")
        val studioID: Studio?
    )


    // One entry of roles_user. Only is_active is read, so a role carries no other detail here.
    data class RoleUser(
        @SerializedName("is_active")
        val isActive: Boolean?
    )


    // One entry of get_devices, which is held only in memory because devices is @Ignore. Every
    // field except userName is nullable, so missing device details are expected.
    data class DeviceDetail(
        @SerializedName("access_token")
        val accessToken: String?,

        @SerializedName("browser_name")
        val browserName: String?,

        @SerializedName("current_device")
        val currentDevice: String?,

        @SerializedName("device_name")
        val deviceName: String?,

        @SerializedName("device_token")
        val deviceToken: String?,

        @SerializedName("device_type")
        val devieType: String?,

        @SerializedName("login_type")
        val loginType: String?,

        @SerializedName("refresh_token")
        val refershToken: String?,

        @SerializedName("updated_at")
        val updatedAt: String?,

        @SerializedName("username")
        val userName: String
    )


    // Fields typed Any accept whatever JSON type the server sends. With Gson a number arrives as a
    // Double, a string as a String and an object as a map. Fields without SerializedName are
    // matched by their own names, such as address and city.
    data class Studio(
        val address: String,
        val city: String,
        val country: String,

        @SerializedName("country_code")
        val countryCode: Any,

        @SerializedName("country_iso_code")
        val countryIsoCode: Any,
        val description: Any,
        val email: String,

        @SerializedName("facebook_url")
        val facebookUrl: String,

        @SerializedName("fb_share")
        val fbShare: Any,

        @SerializedName("follow_count")
        val followCount: Any,
        val id: Int,

        @SerializedName("insta_share")
        val instaShare: Any,

        @SerializedName("instagram_url")
        val instagramUrl: String,

        @SerializedName("is_email_verified")
        val isEmailVerified: Int,

        @SerializedName("is_phone_verified")
        val isPhoneVerified: Int,

        @SerializedName("is_public")
        val isPublic: Any,

        @SerializedName("is_published")
        val isPublished: Any,

        @SerializedName("linkedin_url")
        val linkedinUrl: String,
        val name: String,

        @SerializedName("owner_name")
        val ownerName: String,
        val phone: String,
        val pivot: Pivot,

        @SerializedName("profile_picture")
        val profilePicture: String,

        @SerializedName("share_count")
        val shareCount: Any,
        val slug: String,
        val state: String,

        @SerializedName("twitter_share")
        val twitterShare: Any,

        @SerializedName("twitter_url")
        val twitterUrl: String,
        val website: String,

        @SerializedName("whatsapp_share")
        val whatsappShare: Any,
        val zipcode: String
    )

    // Membership record nested in each Studio that links a user_id to a studio_id with creation
    // and update timestamps. All four values are kept as strings.
    data class Pivot(
        @SerializedName("created_at")
        val createdAt: String,

        @SerializedName("studio_id")
        val studioId: String,

        @SerializedName("updated_at")
        val updatedAt: String,

        @SerializedName("user_id")
        val userId: String
    )



}

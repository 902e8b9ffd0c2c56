/*
 * Holds one social-login user per row in the Room table SOCIAL_LOGIN_USER_DETAILS, keyed by
 * social_user_id. As a data class, its equality and copy cover all nine constructor fields. The
 * email property is stored in the column phoneEmail.
 */
package com.mivavik.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SOCIAL_LOGIN_USER_DETAILS")
data class SocialLogin(

    @ColumnInfo(name = "social_user_id")
    @PrimaryKey
    var id: String,

    @ColumnInfo(name = "login_type")
    var loginType : String,

    @ColumnInfo(name = "password")
    var password : String?,

    @ColumnInfo(name = "phone")
    var phone : String?,

    @ColumnInfo(name = "phoneEmail")
    var email : String?,

    @ColumnInfo(name = "first_name")
    var firstName : String?,

    @ColumnInfo(name = "name")
    var userName : String?,

    @ColumnInfo(name = "profile_picture")
    var profilePicture : String,

    @ColumnInfo(name = "token")
    var socialLoginAccessToken : String?

)
{

    /**
     * Each get method returns its field as String?, so callers must handle null even for id,
     * loginType and profilePicture, which the constructor requires to be non-null.
     */
    fun getid(): String? {
        return id
    }

    fun getloginType(): String? {
        return loginType
    }

    fun getsocialLoginAccessToken(): String? {
        return socialLoginAccessToken
    }

    fun getphone(): String? {
        return phone
    }

    fun getemail(): String? {
        return email
    }

    fun getfirstName(): String? {
        return firstName
    }

    fun getuserName(): String? {
        return userName
    }

    fun getprofilePicture(): String? {
        return profilePicture
    }

}

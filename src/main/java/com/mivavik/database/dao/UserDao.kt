package com.mivavik.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivavik.model.User
import com.mivavik.profile.model.ProfileData

/**
 * Dao to perform the operation for  USER DETAILS
 */
@Dao
interface UserDao {


    /**
     * insert  / update User Details for Current Logged user
     * @param  userDetails Model  Class
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserDetails(userDetails: User)


    /**
     * get current User Details
     * @return User Model
     */
    @Query("SELECT * FROM USER_DETAILS")
    fun getCurrentUserDetails(): User


    /**
     * Delete Model when logout
     */
    @Query("DELETE FROM USER_DETAILS")
    fun deleteUserDetails()

    /**
     * Get refresh token
     * @return String refreshToken
     */
    @Query("SELECT refresh_token FROM USER_DETAILS")
    fun getRefreshToken(): String

    /**
     * Get available coins
     * @return Int coins
     */
    @Query("SELECT coins FROM USER_DETAILS")
    fun getUserAvailableCoins(): Int

    /**
     * Update updateProfileWithoutImage
     */
    @Query("UPDATE USER_DETAILS SET first_name = :firstName,last_name =:lastName,email_id = :emailId,phone_number =:phoneNumber,dob =:dob,gender =:gender,is_phone_verified=:isPhoneNumberVerified")
    fun updateProfileWithoutImage(
        firstName: String,
        lastName: String,
        emailId: String,
        phoneNumber: String,
        dob: String,
        gender: Int,
        isPhoneNumberVerified: Int
    )

    /**
     * set profile picture Details for Current Logged user
     */
    @Query("UPDATE USER_DETAILS SET profile_picture =:profile")
    fun updateProfileDetails(profile: String)

    /**
     * set default profile Details for Current Logged user
     */
    @Query("UPDATE USER_DETAILS SET default_profile =:profile")
    fun updateDefaultProfile(profile: ProfileData)

    /**
     * set Login Status Details for Current Logged user
     */
    @Query("UPDATE USER_DETAILS SET login_status = :status")
    fun updateLogInStatus(status: Boolean)

    /**
     * get current User login status
     * @return loggedInStatus
     */
    @Query("SELECT login_status FROM USER_DETAILS")
    fun getLoggedInStatus(): Boolean

    /**
     * updateAccessToken
     * @param token astring
     */
    @Query("UPDATE USER_DETAILS SET access_token = :token")
    fun updateAccessToken(token: String)

    /**
     * update settings
     * @param pushNotification push Notification
     * @param notificationStatus notificationStatus
     * @param emailNotification email notification
     */
    @Query("UPDATE USER_DETAILS SET push_notification_status = :pushNotification,email_notification_status = :emailNotification,notification_status = :notificationStatus")
    fun updateSetSettings(pushNotification: Int, emailNotification: Int, notificationStatus: Int)

    /**
     * set password
     * @param isPassword isPassword
     */
    @Query("UPDATE USER_DETAILS SET is_setpassword = :isPassword")
    fun updateSetPassword(isPassword: Int)

    /**
     * Get guest user status
     * @return Boolean true or false
     */
    @Query("SELECT is_guest_user FROM USER_DETAILS")
    fun getGuestUserStatus(): Boolean

    /**
     * update plan subscription details coins
     * @param coins coins
     */
    @Query("UPDATE USER_DETAILS SET coins = :coins")
    fun insertUserCoinAfterPayment(coins: Double): Int
}

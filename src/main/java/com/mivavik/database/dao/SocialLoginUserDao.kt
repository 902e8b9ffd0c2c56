package com.mivavik.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivavik.database.entity.SocialLogin

/**
 * Dao to perform the operation for  SOCIAL LOGIN USER DETAILS
 */
@Dao
interface SocialLoginUserDao {


    /**
     * insert  / update User Details for Current Logged user
     * @param socialLogin Model  Class
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSocialUserDetails(socialLogin: SocialLogin)

    /**
     * get current User Details for Social Login Details
     * @return SocialLogin Model
     */
    @get:Query("SELECT * FROM SOCIAL_LOGIN_USER_DETAILS")
    val currentSocialUserDetails: SocialLogin

    /**
     * delete current User Details for Social Login Details
     */
    @Query("DELETE FROM SOCIAL_LOGIN_USER_DETAILS")
    fun deleteUserDetails()

}

package com.mivavik.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivavik.database.entity.SubscriptionDetails

/**
 * Dao to perform the operation for  SUBSCRIPTION DETAILS
 */
@Dao
interface SubscriptionDao {


    /**
     * insert  / update User subscription Details for Current Logged user
     * @param  socialLogin Model  Class
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubscriptionData(socialLogin: SubscriptionDetails)

    /**
     * get current User subscription Details
     * @return SubscriptionDetails Model
     */
    @Query("SELECT * FROM TABLE_SUBSCRIPTION")
    fun getCurrentSubscriptionDetails(): SubscriptionDetails

    /**
     * delete current User subscription Details
     */
    @Query("DELETE FROM TABLE_SUBSCRIPTION")
    fun deleteSubscriptionData()

}

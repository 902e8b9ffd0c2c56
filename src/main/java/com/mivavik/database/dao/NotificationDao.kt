package com.mivavik.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivavik.database.entity.Notification

/**
 * Dao to perform the operation for  notification status
 */
@Dao
interface NotificationDao {

    /**
     * delete  notification Available Status  when user logout
     */
    @Query("DELETE FROM TABLE_NOTIFICATION")
    fun deleteNotificationDetails()


    /**
     * Insert / Update Notification Status
     * @param notification
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotificationStatus(notification: Notification )

    /**
     * get Notification Status
     * @return  TABLE_NOTIFICATION
     */
    @Query("SELECT * FROM TABLE_NOTIFICATION")
    fun getNotificationAvailableStatus(): List<Notification>?

}

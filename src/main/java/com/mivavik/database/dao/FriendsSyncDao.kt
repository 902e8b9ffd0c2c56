package com.mivavik.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivavik.database.entity.FriendsSync

/**
 * Dao to perform the operation for Friends,ContactSync
 * and Facebook Sync
 */
@Dao
interface FriendsSyncDao {

    /**
     * store / sync Details for FriendsSync
     * @param friendsSync contactSync,facebookSync
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun storeSyncStatus(friendsSync: FriendsSync)

    /**
     * Update contact Sync
     * @param contactSync contactSync Status
     */
    @Query("UPDATE TABLE_FRIENDSSYNC SET  contact_sync = :contactSync")
    fun contactSync(contactSync: Boolean)

    /**
     * Update facebookSync Status
     * @param facebookSync facebookSync
     */
    @Query("UPDATE TABLE_FRIENDSSYNC SET  facebook_sync = :facebookSync")
    fun facebookSync(facebookSync: Boolean)

    /**
     * Delete  Model when logout
     */
    @Query("DELETE FROM TABLE_FRIENDSSYNC")
    fun deleteFriendSyncStatus()

    /**
     * get ContactSync
     * @return Boolean
     */
    @Query("SELECT contact_sync FROM TABLE_FRIENDSSYNC ")
    fun getContactSync(): Boolean

}

package com.mivavik.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivavik.database.entity.OfflineDownloadDetails

/**
 * Dao to perform the operation for  OFFLINE DOWNLOAD
 */
@Dao
interface OfflineDownloadDao {

    /**
     * store / sync Downloading Details
     * @param offlineDownloadDetails DownloadingDetails
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserDetails(offlineDownloadDetails: OfflineDownloadDetails)

    /**
     * Update Downloading percentage
     * @param videoId video_id
     * @param userId user_id
     * @param percentage download_progress
     */
    @Query("UPDATE OFFLINE_DOWNLOAD SET download_progress=:percentage WHERE video_id =:videoId AND user_id=:userId")
    fun updateDownloadingProgress(videoId: String?, percentage: Int?, userId: String?)


    /**
     * Update download Status
     * @param videoId video_id
     * @param userId user_id
     * @param downloadingState DownloadingStatus
     */
    @Query("UPDATE OFFLINE_DOWNLOAD SET download_status=:downloadingState WHERE video_id =:videoId AND user_id=:userId")
    fun updateDownloadingStatus(videoId: String?, downloadingState: Int?, userId: String?)


    /**
     * get downloading videoDetails
     * @param userId user_id
     * @return  List<OfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_DOWNLOAD WHERE download_status= 2 AND user_id=:userId")
    fun getDownloadingVideoDetails(userId: String?): List<OfflineDownloadDetails>?

    /**
     * get downloading videoDetails
     * @param userId user_id
     * @param videoId video_id
     * @return  OfflineDownloadDetails
     */
    @Query("SELECT * FROM OFFLINE_DOWNLOAD WHERE download_status= 2 AND video_id=:videoId AND  user_id =:userId")
    fun getDownloadingVideoDetails(videoId: String?, userId: String?): OfflineDownloadDetails?

    /**
     * get Queue Downloading videoDetails
     * @param userId user_id
     * @return  List<OfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_DOWNLOAD WHERE (download_status= 2 OR download_status= 0) AND  user_id =:userId")
    fun getDownloadingOrQueueVideoDetails(userId: String?): List<OfflineDownloadDetails>?

    /**
     * get Offline videoList
     * @param userId user_id
     * @return  List<OfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_DOWNLOAD WHERE user_id =:userId AND download_status!=5")
    fun getOfflineVideoList(userId: String?): List<OfflineDownloadDetails>?

    /**
     * get running order videoDetails
     * @param userId user_id
     * @return  List<OfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_DOWNLOAD WHERE download_status= 0 AND user_id=:userId")
    fun getQueueVideoList(userId: String?): List<OfflineDownloadDetails>?

    /**
     * delete videos
     * @param videoId video_id
     * @param userId user_id
     */
    @Query("DELETE FROM OFFLINE_DOWNLOAD WHERE video_id=:videoId AND user_id=:userId")
    fun deleteVideo(videoId: String?, userId: String?)

    /**
     * delete videos
     */
    @Query("DELETE FROM OFFLINE_DOWNLOAD")
    fun deleteAllVideo()


    /**
     * get videoDetails
     * @param videoId video_id
     * @param userId user_id
     * @return  OfflineDownloadDetails
     */
    @Query("SELECT * FROM OFFLINE_DOWNLOAD WHERE video_id= :videoId AND user_id=:userId")
    fun getVideoDetails(videoId: String?, userId: String?): OfflineDownloadDetails?

    /**
     * get videoDetails
     * @param slug video_slug
     * @param userId user_id
     * @return  OfflineDownloadDetails
     */
    @Query("SELECT * FROM OFFLINE_DOWNLOAD WHERE video_slug= :slug AND user_id=:userId")
    fun getVideoDetailsSlug(slug: String?, userId: String?): OfflineDownloadDetails?


    /**
     * get videoTitle
     * @param videoId video_id
     * @param userId user_id
     * @return  video name
     */
    @Query("SELECT video_name FROM OFFLINE_DOWNLOAD WHERE video_id= :videoId AND user_id=:userId")
    fun getVideoTitle(videoId: String?, userId: String?): String?

    /**
     * Update monetization values
     * @param videoId video_id
     * @param videoAllowed video_allow
     * @param monetization video_monetization_type
     * @param userId user_id
     */
    @Query("UPDATE OFFLINE_DOWNLOAD SET video_allow=:videoAllowed,video_monetization_type=:monetization WHERE video_id =:videoId AND user_id=:userId")
    fun updateMonetizationData(videoAllowed: String?, monetization: String?, videoId: String?, userId: String?)


    /**
     * updateData After quality change
     * @param videoId video_id
     * @param encryptedKey encripted_url
     * @param videoQualityName download_quality_name
     * @param videoResolution video_resolution
     * @param videoSize video_size
     * @param selectedPosition download_quality_selected_position
     * @param userId user_id
     */
    @Query(
        "UPDATE OFFLINE_DOWNLOAD SET encripted_url=:encryptedKey," +
                "download_quality_name=:videoQualityName," +
                "video_resolution=:videoResolution," +
                "video_size=:videoSize," +
                "download_quality_selected_position=:selectedPosition " +
                "WHERE video_id =:videoId AND user_id=:userId"
    )
    fun updateDetailsAfterQualityChange(
        videoId: String?,
        encryptedKey: String,
        videoQualityName: String,
        videoResolution: String,
        videoSize: Long,
        selectedPosition: Int,userId: String?
        )
}

package com.mivavik.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails

/**
 * Dao to perform the operation for  EPISODE OFFLINE DOWNLOAD
 */
@Dao
interface SeriesOfflineDownloadDao {

    /**
     * store / sync Downloading Details
     * @param offlineDownloadDetails DownloadingDetails
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSeriesDownloadingDetails(offlineDownloadDetails: EpisodeOfflineDownloadDetails)

    /**
     * update / sync Downloading Details
     * @param offlineDownloadDetails DownloadingDetails
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSeriesDownloadingDetails(offlineDownloadDetails: EpisodeOfflineDownloadDetails)

    /**
     * Update Downloading percentage
     * @param seriesId series_id
     * @param episodeId episode_id
     * @param percentage download_progress
     * @param userId user_id
     */
    @Query("UPDATE OFFLINE_SERIES_DOWNLOAD SET download_progress=:percentage WHERE series_id =:seriesId  AND episode_id=:episodeId  AND user_id=:userId")
    fun updateDownloadingProgress(
        seriesId: String?,
        episodeId: String?,
        percentage: Int?,
        userId: String?
    )

    /**
     * delete videos
     * @param episodeId episode_id
     * @param userId user_id
     */
    @Query("DELETE FROM OFFLINE_SERIES_DOWNLOAD WHERE episode_id=:episodeId AND user_id=:userId")
    fun deleteVideo(episodeId: String?, userId: String?)

    /**
     * delete queue videos
     * @param seriesId series_id
     * @param seasonId season_id
     * @param userId user_id
     */
    @Query("DELETE FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id=:seriesId AND user_id=:userId AND download_status = 0 AND season_id=:seasonId")
    fun deleteEpisodeEntireQueueVideos(seriesId: String?,seasonId: String,userId: String?)

    /**
     * delete videos
     * @param seriesId series_id
     * @param userId user_id
     */
    @Query("DELETE FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id=:seriesId AND user_id=:userId")
    fun deleteEntireSeriesDetails(seriesId: String?,userId: String?)

    /**
     * delete videos
     */
    @Query("DELETE FROM OFFLINE_SERIES_DOWNLOAD")
    fun deleteAllVideo()


    /**
     * Update download Status
     * @param videoId series_id
     * @param episodeId episode_id
     * @param userId user_id
     * @param downloadingState DownloadingStatus
     */
    @Query("UPDATE OFFLINE_SERIES_DOWNLOAD SET download_status=:downloadingState WHERE series_id =:videoId AND episode_id=:episodeId AND user_id=:userId")
    fun updateDownloadingStatus(videoId: String?,episodeId: String?, downloadingState: Int?,userId: String?)


    /**
     * get splite downloading videos episodes
     * @param userId user_id
     * @param seriesId series_id
     * @return  EpisodeOfflineDownloadDetails
     */
    @Query("SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =:seriesId AND download_status= 2 AND user_id=:userId")
    fun getDownloadingEpisodeDetails(seriesId: String?,userId: String?):EpisodeOfflineDownloadDetails?

    /**
     * get running downloading videos episodes list
     * @param userId user_id
     * @return  List<EpisodeOfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE download_status= 2 AND user_id=:userId")
    fun getDownloadingSeriesDetails(userId: String?):List<EpisodeOfflineDownloadDetails>?

    /**
     * get running downloading videos episodes list
     * @param userId user_id
     * @param seriesId series_id
     * @param seasonId season_id
     * @return  List<EpisodeOfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =:seriesId AND season_id=:seasonId  AND  download_status= 0  AND user_id=:userId")
    fun getEpisodeQueueDetails(seriesId: String?,seasonId: String,userId: String?):List<EpisodeOfflineDownloadDetails>?

    /**
     * get running downloading videos episodes list
     * @param userId user_id
     * @param seriesId series_id
     * @param seasonId season_id
     * @return  List<EpisodeOfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =:seriesId AND season_id=:seasonId AND download_status !=5 AND user_id=:userId")
    fun getAllEpisodeDetails(seriesId: String?,seasonId: String,userId: String?):List<EpisodeOfflineDownloadDetails>?


    /**
     * get running downloading videos episodes list
     * @param seriesSlug series_slug
     * @param userId user_id
     * @param seasonId season_id
     * @return  List<EpisodeOfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_slug =:seriesSlug AND season_id=:seasonId AND download_status !=5 AND user_id=:userId")
    fun getAllEpisodeDetailsByVideoSlug(seriesSlug: String?,seasonId: String,userId: String?):List<EpisodeOfflineDownloadDetails>?

    /**
     * get splite videos episodes
     * @param userId user_id
     * @param seriesId series_id
     * @return  List<EpisodeOfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =:seriesId   AND download_status= 0  AND user_id=:userId")
    fun getQueueDetails(seriesId: String?,userId: String?): List<EpisodeOfflineDownloadDetails>?

    /**
     * get Queue videos episodes
     * @param userId user_id
     * @param seriesId series_id
     * @param seasonId season_id
     * @return  List<EpisodeOfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =:seriesId AND season_id=:seasonId  AND (download_status= 2  OR download_status= 0)  AND user_id=:userId")
    fun getDownloadOrQueueDetails(seriesId: String?,seasonId: String,userId: String?): List<EpisodeOfflineDownloadDetails>?

    /**
     * get running downloading videos episodes list
     * @param userId user_id
     * @param seriesId series_id
     * @param seasonId season_id
     * @return  List<EpisodeOfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =:seriesId AND season_id=:seasonId AND download_status= 3 AND user_id=:userId")
    fun getDownloadedEpisodeDetails(seriesId: String?,seasonId: String,userId: String?):List<EpisodeOfflineDownloadDetails>?


    /**
     * get all queue episodeList
     * @param userId user_id
     * @param seriesId series_id
     * @return  List<EpisodeOfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =:seriesId AND download_status= 0  AND user_id=:userId")
    fun getQueueEpisodeList(seriesId: String?,userId: String?):List<EpisodeOfflineDownloadDetails>?


    /**
     * get episodeVideoDetails
     * @param episodeId episode_id
     * @param userId user_id
     * @return  EpisodeOfflineDownloadDetails
     */
    @Query("SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE episode_id=:episodeId AND user_id=:userId")
    fun getSelectedEpisodeDetails(episodeId: String?,userId: String?):EpisodeOfflineDownloadDetails?


    /**
     * get episodeTitle
     * @param videoId episode_id
     * @param userId user_id
     * @return  episode name
     */
    @Query("SELECT episode_name FROM OFFLINE_SERIES_DOWNLOAD WHERE episode_id= :videoId AND user_id=:userId")
    fun getEpisodeTitle(videoId: String?, userId: String?): String?

    /**
     * getAllEpisodeDetailsWithDesc
     * @param seriesId series_id
     * @param userId user_id
     * @return  List<EpisodeOfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =:seriesId AND  user_id =:userId AND download_status!=5 ORDER BY season_selected_position ASC ")
    fun getEpisodeVideoDetailsWithSort(seriesId: String?, userId: String?): List<EpisodeOfflineDownloadDetails>?

    /**
     * getAllEpisodeDetails
     * @param seriesId series_id
     * @param seasonId season_id
     * @param userId user_id
     * @return  List<EpisodeOfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =:seriesId AND season_id=:seasonId AND  user_id =:userId AND download_status!=5")
    fun getEpisodeVideoDetailsForSelectedSeason(seriesId: String?,seasonId: String, userId: String?): List<EpisodeOfflineDownloadDetails>?


    /**
     * get episodeVideoDetails
     * @param id series_id
     * @param episodeId episode_id
     * @param userId user_id
     * @return  EpisodeOfflineDownloadDetails
     */
    @Query("SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id= :id AND episode_id=:episodeId AND user_id=:userId")
    fun getEpisodeDetailsId(id:String?, episodeId:String?,userId: String?):EpisodeOfflineDownloadDetails?


    /**
     * get episodeVideoDetails
     * @param seriesId series_id
     * @param userId user_id
     * @return  List<EpisodeOfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =:seriesId AND  user_id =:userId AND download_status!=5")
    fun getOfflineEpisodeList(seriesId: String?,userId: String?): List<EpisodeOfflineDownloadDetails>?

    /**
     * getAllEpisodeDetailsWithDesc
     * @param seriesId series_id
     * @param seasonId season_id
     * @param userId user_id
     * @return  List<EpisodeOfflineDownloadDetails>
     */
    @Query("SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =:seriesId AND season_id=:seasonId AND download_status!=5  AND user_id =:userId")
    fun getOfflineCurrentEpisodeList(seriesId: String?,seasonId: String?,userId: String?): List<EpisodeOfflineDownloadDetails>?

    /**
     * updateData After quality change
     * @param videoId series_id
     * @param episodeId episode_id
     * @param encryptedKey encrypted_url
     * @param videoQualityName download_quality_name
     * @param videoResolution video_resolution
     * @param videoSize video_size
     * @param selectedPosition download_quality_selected_position
     * @param userId user_id
     */
    @Query(
        "UPDATE OFFLINE_SERIES_DOWNLOAD SET encrypted_url=:encryptedKey," +
                "download_quality_name=:videoQualityName," +
                "video_resolution=:videoResolution," +
                "video_size=:videoSize," +
                "download_quality_selected_position=:selectedPosition " +
                "WHERE series_id =:videoId AND episode_id=:episodeId AND user_id=:userId"
    )
    fun updateDetailsAfterQualityChange(
        videoId: String?,episodeId: String?,
        encryptedKey: String,
        videoQualityName: String,
        videoResolution: String,
        videoSize: Long,
        selectedPosition: Int,userId: String?
    )

}

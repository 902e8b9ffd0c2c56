/*
 * Gives the offline-download feature one place to read and write its Room records. Standalone
 * videos go through offlineDownloadDao and series episodes through offlineDownloadSeriesDao. Each
 * call fetches the AppDatabase singleton, forwards its arguments, and returns the DAO result
 * unchanged. Nearly every query and update also passes the current user id from a fresh
 * DatabaseHelper, so records are scoped per user. The exception is deleteOfflineData, which passes
 * no user id. The class keeps no state, so calls need no order beyond the records having been
 * stored first.
 */
package com.mivavik.shodetailpage.offlinedownload.helper

import android.text.TextUtils
import com.mivavik.database.AppDatabase
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.database.entity.OfflineDownloadDetails

/**
 * Has no fields, so any number of instances behave the same. Each member reads the user id at call
 * time, so a user switch takes effect on the next call.
 */
class OfflineDownloadDbHelper() {

    /**
     * Inserts into the standalone-video table only. Episode rows must use
     * storeSeriesEpisodeDetail, or the episode queries below will not see them.
     */
    fun storeVideoDetail(offlineDownload: OfflineDownloadDetails) {
        AppDatabase.getInstance()
            .offlineDownloadDao()
            .insertUserDetails(offlineDownload)
    }

    fun storeSeriesEpisodeDetail(seriesOfflineDownload: EpisodeOfflineDownloadDetails) {
        AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .insertSeriesDownloadingDetails(seriesOfflineDownload)
    }

    fun updateSeriesEpisodeDetails(offlineDownload: EpisodeOfflineDownloadDetails) {
        AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .updateSeriesDownloadingDetails(offlineDownload)
    }

    /**
     * Looks up by id plus user id, so a match stored under another user id is outside this call's
     * filter.
     */
    fun getVideoTitle(videoId: String?): String? {
        return AppDatabase.getInstance()
            .offlineDownloadDao()
            .getVideoTitle(videoId, DatabaseHelper().userId)
    }

    fun getEpisodeTitle(episodeId: String?): String? {
        return AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .getEpisodeTitle(episodeId, DatabaseHelper().userId)
    }

    fun getVideoDetailsSlug(slug: String?): OfflineDownloadDetails? {
        return AppDatabase.getInstance()
            .offlineDownloadDao()
            .getVideoDetailsSlug(slug, DatabaseHelper().userId)
    }

    fun getVideoDetails(videoId: String?): OfflineDownloadDetails? {
        return AppDatabase.getInstance()
            .offlineDownloadDao()
            .getVideoDetails(videoId, DatabaseHelper().userId)
    }

    fun getSelectedEpisodeDetails(episodeId: String?): EpisodeOfflineDownloadDetails? {
        return AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .getSelectedEpisodeDetails(episodeId, DatabaseHelper().userId)
    }

    /**
     * Uses the DAO's getOfflineEpisodeList, unlike getEpisodeDetailsList, which uses
     * getQueueEpisodeList. Check the DAO query before swapping one for the other.
     */
    fun getEpisodeVideoDetails(videoId: String?): List<EpisodeOfflineDownloadDetails>? {
        return AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .getOfflineEpisodeList(videoId, DatabaseHelper().userId)
    }

    /**
     * Calls the same DAO method with the same arguments as
     * getEpisodeVideoDetailsForSelectedSeason, so both return identical results. A change to one
     * should be weighed against the other.
     */
    fun getEpisodeDetails(videoId: String?, seasonId: String): List<EpisodeOfflineDownloadDetails>? {
        return AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .getEpisodeVideoDetailsForSelectedSeason(videoId, seasonId, DatabaseHelper().userId)
    }

    fun getEpisodeVideoDetailsForSelectedSeason(
        videoId: String?,
        seasonId: String
    ): List<EpisodeOfflineDownloadDetails>? {
        return AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .getEpisodeVideoDetailsForSelectedSeason(videoId, seasonId, DatabaseHelper().userId)
    }

    fun getEpisodeVideoDetailsWithSort(videoId: String?): List<EpisodeOfflineDownloadDetails>? {
        return AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .getEpisodeVideoDetailsWithSort(videoId, DatabaseHelper().userId)
    }

    fun getEpisodeDetailsList(videoId: String?): List<EpisodeOfflineDownloadDetails>? {
        return AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .getQueueEpisodeList(videoId, DatabaseHelper().userId)
    }

    /**
     * Takes a videoId and returns at most one row. The no-argument overload further down returns a
     * list for every series of the user.
     */
    fun getDownloadingEpisodeDetails(videoId: String?): EpisodeOfflineDownloadDetails? {
        return AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .getDownloadingEpisodeDetails(videoId, DatabaseHelper().userId)
    }

    /**
     * Passes videoId and seasonId as well as the user id, so the result is narrowed to one season
     * of one series.
     */
    fun getDownloadedEpisodeDetails(
        videoId: String?,
        seasonId: String
    ): List<EpisodeOfflineDownloadDetails>? {
        return AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .getDownloadedEpisodeDetails(videoId, seasonId, DatabaseHelper().userId)
    }

    /**
     * Filters by the video slug rather than the id. Use it where only the slug is known.
     */
    fun getAllEpisodeDetailsBySlug(
        videoSlug: String?,
        seasonId: String
    ): List<EpisodeOfflineDownloadDetails>? {
        return AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .getAllEpisodeDetailsByVideoSlug(videoSlug, seasonId, DatabaseHelper().userId)
    }

    fun getDownloadOrQueueDetails(
        videoId: String?,
        seasonId: String
    ): List<EpisodeOfflineDownloadDetails>? {
        return AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .getDownloadOrQueueDetails(videoId, seasonId, DatabaseHelper().userId)
    }

    fun getQueueDetails(videoId: String?): List<EpisodeOfflineDownloadDetails>? {
        return AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .getQueueDetails(videoId, DatabaseHelper().userId)
    }

    fun getSeriesQueueDetails(
        videoId: String?,
        seasonId: String
    ): List<EpisodeOfflineDownloadDetails>? {
        return AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .getEpisodeQueueDetails(videoId, seasonId, DatabaseHelper().userId)
    }

    /**
     * Needs both the series id and the episode id to pick one episode row. Passing only an episode
     * id goes through getSelectedEpisodeDetails instead.
     */
    fun getSeriesEpisodeDetails(
        videoId: String?,
        episodeId: String
    ): EpisodeOfflineDownloadDetails? {
        return AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .getEpisodeDetailsId(videoId, episodeId, DatabaseHelper().userId)
    }

    /**
     * This getter runs a new query on every access, so repeated reads in a loop hit the database
     * each time.
     */
    val queueVideoList: List<OfflineDownloadDetails>? get() {
        return AppDatabase.getInstance()
            .offlineDownloadDao()
            .getQueueVideoList(DatabaseHelper().userId)
    }

    /**
     * On the JVM, this property's getter is getDownloadingVideoDetails() with no arguments. It
     * coexists with the one-argument function of the same name below.
     */
    val downloadingVideoDetails: List<OfflineDownloadDetails>? get() {
        return AppDatabase.getInstance()
            .offlineDownloadDao()
            .getDownloadingVideoDetails(DatabaseHelper().userId)
    }

    fun getDownloadingOrQueueVideoDetails(): List<OfflineDownloadDetails>? {
        return AppDatabase.getInstance()
            .offlineDownloadDao()
            .getDownloadingOrQueueVideoDetails(DatabaseHelper().userId)
    }

    fun getDownloadingVideoDetails(videoId: String): OfflineDownloadDetails? {
        return AppDatabase.getInstance()
            .offlineDownloadDao()
            .getDownloadingVideoDetails(videoId, DatabaseHelper().userId)
    }

    fun getDownloadingEpisodeDetails(): List<EpisodeOfflineDownloadDetails>? {
        return AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .getDownloadingSeriesDetails(DatabaseHelper().userId)
    }

    /**
     * Copies the DAO list into a mutable list so callers can edit it without touching the DAO's
     * result. A null DAO result stays null.
     */
    fun getOfflineVideoList(): MutableList<OfflineDownloadDetails>? {
        return AppDatabase.getInstance()
            .offlineDownloadDao()
            .getOfflineVideoList(DatabaseHelper().userId)?.toMutableList()
    }

    fun updateDownloadingProgress(videoId: String?, progress: Int) {
        AppDatabase.getInstance()
            .offlineDownloadDao()
            .updateDownloadingProgress(videoId, progress, DatabaseHelper().userId)
    }

    /**
     * The second argument is named seriesId here, but it fills the DAO's second parameter
     * alongside videoId. Keep the argument order aligned with the DAO signature.
     */
    fun updateDownloadingProgressEpisode(videoId: String?, seriesId: String?, progress: Int) {
        AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .updateDownloadingProgress(videoId, seriesId, progress, DatabaseHelper().userId)
    }

    /**
     * Updates status in the standalone-video table. The three-argument overload below targets the
     * episode table, matching a row by both videoId and episodeId.
     */
    fun updateDownloadingStatus(videoId: String?, state: Int) {
        AppDatabase.getInstance()
            .offlineDownloadDao()
            .updateDownloadingStatus(videoId, state, DatabaseHelper().userId)
    }

    fun updateDownloadingStatus(videoId: String?, episodeId: String?, state: Int) {
        AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .updateDownloadingStatus(videoId, episodeId, state, DatabaseHelper().userId)
    }

    /**
     * Writes the key, quality name, resolution, size and selected position in one DAO call.
     * Callers should take all five from the same chosen quality, or the stored record will mix two
     * qualities.
     */
    fun updateDetailsAfterQualityChange(
        videoId: String?,
        encryptedKey: String,
        videoQualityName: String,
        videoResolution: String,
        videoSize: Long,
        selectedPosition: Int
    ) {
        AppDatabase.getInstance().offlineDownloadDao().updateDetailsAfterQualityChange(
            videoId,
            encryptedKey,
            videoQualityName,
            videoResolution,
            videoSize,
            selectedPosition,
            DatabaseHelper().userId
        )
    }

    /**
     * Unlike the episode deletes below, this method has no empty-id check, so a null or empty id
     * still reaches the DAO.
     */
    fun deleteVideo(videoId: String?) {
        AppDatabase.getInstance()
            .offlineDownloadDao().deleteVideo(videoId, DatabaseHelper().userId)
    }

    /**
     * Clears both tables and passes no user id, so what gets removed depends on the DAO's
     * deleteAllVideo queries alone.
     */
    fun deleteOfflineData() {
        AppDatabase.getInstance()
            .offlineDownloadDao().deleteAllVideo()

        AppDatabase.getInstance()
            .offlineDownloadSeriesDao().deleteAllVideo()
    }

    fun deleteEpisodeVideo(episodeId: String?) {
        // TextUtils.isEmpty is true for both null and "", so either value returns early without
        // touching the database.
        if (TextUtils.isEmpty(episodeId)) {
            return
        }
        AppDatabase.getInstance()
            .offlineDownloadSeriesDao().deleteVideo(episodeId, DatabaseHelper().userId)
    }

    fun deleteEpisodeEntireFromSeriesVideo(seriesId: String?) {
        if (TextUtils.isEmpty(seriesId)) {
            return
        }
        AppDatabase.getInstance()
            .offlineDownloadSeriesDao().deleteEntireSeriesDetails(seriesId, DatabaseHelper().userId)
    }

    /**
     * Only seriesId is guarded. seasonId is a non-null type but may still be an empty string, and
     * it is passed through as is.
     */
    fun deleteEpisodeEntireQueueVideos(seriesId: String?, seasonId: String) {
        if (TextUtils.isEmpty(seriesId)) {
            return
        }
        AppDatabase.getInstance()
            .offlineDownloadSeriesDao()
            .deleteEpisodeEntireQueueVideos(seriesId, seasonId, DatabaseHelper().userId)
    }

    /**
     * Both videoAllowed and monetization are strings. Their order here differs from the
     * videoId-first pattern used by the other updates.
     */
    fun updateMonetizationDetails(
        videoAllowed: String,
        monetization: String?,
        videoId: String?
    ) {
        AppDatabase.getInstance().offlineDownloadDao().updateMonetizationData(videoAllowed,
            monetization, videoId, DatabaseHelper().userId)
    }

}

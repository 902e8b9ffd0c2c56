/*
 * Shows a season's episodes as RecyclerView rows and turns each tap into offline playback, online
 * playback, a paywall, a login sheet or a download sheet, based on the show's and the episode's
 * flags. Rows use a grid or a list layout. Download updates come in through updateDownloadedStatus
 * and updateDownloadingStatus, which send Bundle payloads through notifyItemChanged. The payload
 * overload of onBindViewHolder then restyles only the download widgets. positionText keeps the
 * last tapped row so that onProfileUpdateSuccess can repeat its redirection, and the companion
 * subtitle list must be set before playerRedirection reads it.
 */
package com.mivavik.shodetailpage.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.offlinedownload.model.BasicDataDownload
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.player.players.OfflineSeriesPlayer
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.shodetailpage.holder.GridSeriesHolder
import com.mivavik.shodetailpage.holder.SeriesHolder
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper
import com.mivavik.shodetailpage.view.MicroSeriesPlayerPage
import com.mivavik.shodetailpage.view.ScreenRestrictionDialog

class DetailPageSeriesAdapter(
    private val context: Context,
    private val episodeData: ArrayList<Data>,
    private val supportFragmentManager: FragmentManager,
    private val shoDetailDatail: Data,
    private val onClickActionAdapterItem: OnClickActionAdapterItem,
    private val detailPageBaseView: DownloadHandlerFragment?,
    private val mActivity: FragmentActivity?,
    private val mGridLayout: Boolean,
    private val seasonIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DonationPayment {
    /**
     * The first instance is never shown, so isVisible is false and the first logged-out download
     * tap creates a real login sheet. Each later tap replaces this field only while the current
     * sheet is not visible, so two sheets never stack.
     */
    var episodeLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()

    /**
     * viewType is ignored. The layout depends only on mGridLayout and, for list rows, on whether
     * the show's shoType is 6, which picks the micro-series row layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        if (mGridLayout) {
            return GridSeriesHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_grid_page_micro_series, parent, false)
            )

        } else {
            return if (shoDetailDatail.shoType == 6) {
                SeriesHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_detail_page_micro_series, parent, false)
                )
            } else {
                SeriesHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_detail_page_series, parent, false)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return episodeData.size
    }

    /**
     * Only list rows (SeriesHolder) get download controls and several tap targets. Grid rows react
     * only to a tap on the whole item. Every listener captures the position it was bound with.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SeriesHolder) {
            holder.bind(episodeData[position], position, context, shoDetailDatail)
            // Guest users never see the download section, so they cannot reach
            // onClickDownloadingStatus from this row.
            if (DatabaseHelper().guestUserStatus) {
                holder.downloadSection?.visibility = View.GONE
            } else {
                holder.downloadSection?.visibility = View.VISIBLE
            }
            // The icon and the status text run the same download handler, so either one starts,
            // resumes or manages the download.
            holder.downloadIcon?.setOnClickListener {
                onClickDownloadingStatus(position)
            }
            holder.downloadingStatus?.setOnClickListener {
                onClickDownloadingStatus(position)
            }
            holder.itemView.setOnClickListener {
                onClickItemView(position)
            }
            holder.mEpisodePoster?.setOnClickListener {
                onClickItemView(position)
            }
            holder.mEpisodeBackground?.setOnClickListener {
                onClickItemView(position)
            }
            holder.mEpisodeBackground?.setOnClickListener {
                onClickItemView(position)
            }
            holder.mEpisodeName?.setOnClickListener {
                onClickItemView(position)
            }
            holder.mEpisodeDescription?.setOnClickListener {
                onClickItemView(position)
            }

            // The pay-per-view area goes straight to the paywall and skips the lock, network and
            // offline checks that onClickItemView makes.
            holder.ppvLayout?.setOnClickListener {
                redirectLockedEpisodeToPaywall(position)
            }
        } else if (holder is GridSeriesHolder) {
            holder.bind(episodeData[position], position, context, shoDetailDatail)
            holder.itemView.setOnClickListener {
                onClickItemView(position)
            }
        }

    }

    @OptIn(UnstableApi::class)
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // The default RecyclerView implementation does a full onBindViewHolder(holder, position),
        // so each payload update rebinds the row and then applies the download styling on top.
        super.onBindViewHolder(holder, position, payloads)
        Log.d("SLUG====", episodeData[position].slug)
        // The first payload is treated as a Bundle, which is what updateDownloadingStatus and
        // updateVideoDownloadingStatus post. An empty payload list means only the full bind
        // happens.
        if (holder is SeriesHolder && payloads.firstOrNull() != null) {
            val itemView = holder.itemView
            // Handle the partial update using the payload data
            val status = (payloads.first() as Bundle).getInt("status")
            // Status 5 is posted for stored statuses 4 and 5. It resets the row to the plain
            // download state: progress views hidden and the download icon shown again.
            if (status == 5) {
                holder.tvProgressBar?.visibility = View.GONE
                holder.tvProgressBarIcon?.visibility = View.GONE
                holder.downloadIcon?.visibility = View.VISIBLE
                holder.downloadingStatus?.text = AppController.instance.getString(R.string.download)
                holder.downloadingStatus?.setTextColor(
                    ContextCompat.getColor(
                        AppController.instance, R.color.sho_series_offline_text
                    )
                )
            } else if ((payloads.first() as Bundle).getInt("status") == 1) {
                // For status 1 the saved progress is read from the offline database, because this
                // payload has no progress value. A missing record shows 0.
                val episodeDetails =
                    OfflineDownloadDbHelper().getSelectedEpisodeDetails(episodeData[position].pid)
                holder.downloadingStatus?.text =
                    AppController.instance.getString(R.string.resume)
                holder.downloadingStatus?.setTextColor(
                    ContextCompat.getColor(
                        AppController.instance, R.color.card_yellow
                    )
                )
                holder.tvProgressBar?.setBackgroundResource(0)
                val color = ContextCompat.getColor(AppController.instance, R.color.card_yellow)
                holder.tvProgressBar?.setIndicatorColor(color)
                holder.tvProgressBar?.progress = episodeDetails?.downloadProgress ?: 0
                holder.tvProgressBarIcon?.setImageResource(R.drawable.ic_download_resume)
            } else if ((payloads.first() as Bundle).getInt("status") == 3) {
                updateVideoDownloadingState(holder)
            } else {
                // This branch handles payloads without a status key, because Bundle.getInt returns
                // 0 when the key is missing, and also status 0. For example, progress 42 shows the
                // downloading_space text followed by " 42%" and a 42 bar. Status 0 shows 0%.
                val progress = (payloads.first() as Bundle).getInt("progress")
                if (progress == 100) {
                    updateVideoDownloadingState(holder)
                } else {
                    holder.downloadingStatus?.text =
                        AppController.instance.getString(R.string.downloading_space) + " " + progress + "%"
                    holder.downloadingStatus?.setTextColor(
                        ContextCompat.getColor(
                            AppController.instance, R.color.downloading
                        )
                    )
                    val color = ContextCompat.getColor(AppController.instance, R.color.downloading)
                    holder.tvProgressBar?.setIndicatorColor(color)
                    holder.tvProgressBar?.progress = progress

                }
            }

        }
    }

    /**
     * The row index of the last item tap. onProfileUpdateSuccess reuses it, so it must still index
     * an existing row when that callback arrives. Before any tap it is 0.
     */
    var positionText = 0


    /**
     * Records the tapped row first, then sends the tap to the paywall, offline playback or online
     * playback. Any exception, such as a stale index, is logged and the tap is dropped.
     */
    private fun onClickItemView(position: Int) {
        try {
            positionText = position
            val episodeData = episodeData[position]
            val episodeOfflineData = OfflineDownloadDbHelper().getSelectedEpisodeDetails(episodeData.pid)
            // Only an explicit false in isAllow blocks a locked episode here. A null isAllow lets
            // the tap continue.
            if (episodeData.isLocked && episodeData.isAllow == false) {
                redirectLockedEpisodeToPaywall(position)
                return
            }
            // A stored download status of 3 plays the local copy without any network check. Every
            // other status, and no record at all, goes to the online path.
            if (episodeOfflineData != null && episodeOfflineData.downloadStatus == 3) {
                onSeriesOfflinePageRedirection(episodeOfflineData, position)

            } else {
                onSeriesPageRedirection(position)
            }
        } catch (exc: Exception) {
            Logger().logError(exc)
        }

    }

    /**
     * Copies the show's subscription flags onto the episode object in the shared list before
     * handing it on. When the detail page base view exists it handles the payment. Otherwise a
     * transparent payment fragment goes to the click listener with the show title, season index
     * and slug.
     */
    private fun redirectLockedEpisodeToPaywall(position: Int) {
        val episodeData = episodeData[position]
        episodeData.isSubscription = shoDetailDatail.isSubscription
        episodeData.isUserSubscribed = shoDetailDatail.isUserSubscribed
        if (null != detailPageBaseView) {
            detailPageBaseView.paymentRedirection(episodeData, shoDetailDatail, seasonIndex)
        } else {
            val mTransparentPaymentView: Fragment =
                TransparentPaymentFragment.newInstance(
                    episodeData, false, false, false,
                    true, shoDetailDatail.title, seasonIndex, shoDetailDatail.slug
                )
            onClickActionAdapterItem.onItemClicked(mTransparentPaymentView)
        }
    }

    @OptIn(UnstableApi::class)
    private fun onSeriesOfflinePageRedirection(
        episodeData: EpisodeOfflineDownloadDetails,
        position: Int
    ) {
        // shoType 2 opens OfflineSeriesPlayer with the stored series and season ids and uses the
        // row position as the index to play. If mActivity is null nothing starts. Any other type
        // opens the micro-series player at the stored episode id.
        if (shoDetailDatail.shoType == 2) {
            val intent = Intent(context, OfflineSeriesPlayer::class.java)
            intent.putExtra("VIDEO_ID", episodeData.seriesId)
            intent.putExtra("KEY_SEASON_ID", episodeData.seasonId)
            intent.putExtra("CURRENT_INDEX_TO_PLAY", position)
            mActivity?.startActivity(intent)
        } else {
            val player = MicroSeriesPlayerPage.newInstance(
                shoDetailDatail.slug, null,
                "", "DetailPageSeriesAdapter 1"
            )
            player.setCurrentEpisodeId(episodeData.episodeId)
            onClickActionAdapterItem.onItemClicked(player)
        }
    }

    /**
     * Needs a network connection. Shows with shoType 6 go through the gating below, and every
     * other type goes to onSeriesItemClick.
     */
    private fun onSeriesPageRedirection(position: Int) {
        if (Utils.checkNetConnection(context)) {
            if (shoDetailDatail.shoType == 6
            ) {
                if (shoDetailDatail.isGeoRestricted) {
                    snackBarBuilder(
                        context,
                        "failure",
                        context.getString(R.string.geo_restriction_video_not_available)
                    )
                } else {
                    // This passes only when monetization is not 4, and, for scheduled shows,
                    // isAllowed is not 0 and monetization is neither 5 nor 2. For example, a
                    // scheduled show with monetization 2 only logs Video_Restricted, so the
                    // monetization 2 paywall below is reached only for unscheduled shows.
                    if (shoDetailDatail.monetization != 4 && (!shoDetailDatail.scheduled || shoDetailDatail.isAllowed != 0) && (!shoDetailDatail.scheduled || shoDetailDatail.monetization != 5) && (!shoDetailDatail.scheduled || shoDetailDatail.monetization != 2)
                    ) {

                        // Monetization 9 with isAllowed 0 only logs and opens nothing.
                        if (shoDetailDatail != null && shoDetailDatail.monetization == 9 && shoDetailDatail != null && shoDetailDatail.isAllowed == 0
                        ) {
                            Logger().logInfo("Video_Restricted")
                        } else if (shoDetailDatail != null && shoDetailDatail.monetization == 2 && shoDetailDatail.isAllowed == 0
                        ) {
                            onClickActionAdapterItem.onItemClicked(
                                TransparentPaymentFragment.newInstance(
                                    shoDetailDatail,
                                    false,
                                    false,
                                    false,
                                    false
                                )
                            )
                        } else if (shoDetailDatail.monetization == 8 && (shoDetailDatail.isAllowed == 0)) {
                            DashboardBaseView.setRedirectionFromDashBoard(false)
                            val howPopsFragment: Fragment? =
                                SubscriptionFragment.newInstance(1, true, shoDetailDatail.pid,shoDetailDatail.studioId)
                            if (howPopsFragment != null) {
                                onClickActionAdapterItem.onItemClicked(howPopsFragment)
                            }
                        } else {

                            Log.e("MicroSeriesPlayerPage","isPlayerPageEnable called")
                            // When a micro-series player page is already active, the adapter
                            // navigates back to it and switches its season and episode through
                            // Utils, instead of stacking a second player.
                            if (MicroSeriesPlayerPage.isPlayerPageEnable){
                                Log.e("MicroSeriesPlayerPage","isPlayerPageEnable if called")
                                mActivity?.onBackPressed()
                                Utils().updateSelectedSeason(
                                    episodeData[position].seasonId.seasonId.toString(),
                                    episodeData[position].pid,
                                    position
                                )
                            }
                            else{
                                Log.e("MicroSeriesPlayerPage","isPlayerPageEnable else called")
                                Log.e("MicroSeriesPlayerPage","isPlayerPageEnable else called")
                                Log.e("MicroSeriesPlayerPage","episodeData position:"+position)
                                Log.e("MicroSeriesPlayerPage","episodeData slug:"+shoDetailDatail.slug)
                                Log.e("MicroSeriesPlayerPage","episodeData episodeData["+position+"].pid:"+episodeData.get(position).pid)
                                Log.e("MicroSeriesPlayerPage","episodeData episodeData["+position+"].pid:"+episodeData.get(position).slug)
                                // A new player is created for the show slug and starts at the
                                // tapped episode's pid.
                                val player = MicroSeriesPlayerPage.newInstance(
                                    shoDetailDatail.slug, null,
                                    "", "DetailPageSeriesAdapter 2"
                                )
                                player.setCurrentEpisodeId(episodeData[position].pid)
                                onClickActionAdapterItem.onItemClicked(player)
                            }
                        }
                    } else {
                        Logger().logInfo("Video_Restricted")
                    }
                }
            } else {
                onSeriesItemClick(position)
            }
        } else {
            snackBarBuilder(
                context,
                "failure",
                context.resources.getString(R.string.msg_no_internet)
            )
        }
    }

    /**
     * Logged-out users get the login sheet. Logged-in users need a non-empty offlineDownload value
     * on the episode, then pass geo, schedule and monetization gates, then the show's downloadable
     * flag, and only then reach downloadsClicked.
     */
    @OptIn(UnstableApi::class)
    private fun onClickDownloadingStatus(position: Int) {
        if (DatabaseHelper().loggedInStatus) {

            if (episodeData[position].offlineDownload != null && !episodeData[position].offlineDownload.isNullOrEmpty()) {
                if (shoDetailDatail.isGeoRestricted) {
                    snackBarBuilder(
                        context,
                        "failure",
                        context.getString(R.string.geo_restriction_video_not_available)
                    )
                } else {
                    // This is the same schedule gate as the playback path but without the
                    // monetization 2 clause, so scheduled monetization 2 shows can still reach the
                    // download checks.
                    if (shoDetailDatail.monetization != 4 && (!shoDetailDatail.scheduled || shoDetailDatail.isAllowed != 0) && (!shoDetailDatail.scheduled || shoDetailDatail.monetization != 5)
                    ) {

                        // && binds tighter than ||, so this passes when monetization is neither 9
                        // nor 8, or when isAllowed is not 0. For example, monetization 8 with
                        // isAllowed 0 fails and only logs.
                        if (shoDetailDatail == null || shoDetailDatail.monetization != 9 && shoDetailDatail.monetization != 8 || shoDetailDatail != null && shoDetailDatail.isAllowed != 0) {
                            // The restriction sheet appears only through the detail page base
                            // view. When that view is null a non-downloadable tap does nothing.
                            if (!shoDetailDatail.isDownloadable) {
                                detailPageBaseView?.showScreenRestrictionBottomSheet(
                                    ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOAD
                                )
                            } else {
                                // Only isAllowed equal to 1 opens the download flow. Other values
                                // end here with no message.
                                if (shoDetailDatail.isAllowed == 1) {
                                    downloadsClicked(
                                        episodeData[position]
                                    )
                                }

                            }
                        } else {
                            Logger().logInfo("Video_Restricted")
                        }
                    } else {
                        Logger().logInfo("Video_Restricted")
                    }
                }
            } else {
                snackBarBuilder(
                    context, "failure", context.resources.getString(R.string.download_error_message)
                )
            }
        } else {
            if (!episodeLoginBottomSheet.isVisible) {

                episodeLoginBottomSheet =
                    LoginNewBottomSheet.newInstance("", "")!!
                episodeLoginBottomSheet.show(supportFragmentManager, "add_to_album")
            }
        }
    }

    /**
     * Playback gating for shows that are not type 6, checked in this order: geo restriction, the
     * monetization 2 paywall, the monetization 8 subscription, then a per-episode lock check.
     */
    private fun onSeriesItemClick(position: Int) {
        if (shoDetailDatail.isGeoRestricted) {
            snackBarBuilder(
                context,
                "failure",
                context.getString(R.string.geo_restriction_video_not_available)
            )
        } else {
            if (shoDetailDatail != null && shoDetailDatail.monetization == 2 && shoDetailDatail.isAllowed == 0
            ) {
                onClickActionAdapterItem.onItemClicked(
                    TransparentPaymentFragment.newInstance(
                        shoDetailDatail,
                        false,
                        false,
                        false,
                        false
                    )
                )
            } else if (shoDetailDatail.monetization == 8 && shoDetailDatail.isAllowed == 0) {
                DashboardBaseView.setRedirectionFromDashBoard(false)
                val howPopsFragment: Fragment? =
                    SubscriptionFragment.newInstance(1, true, shoDetailDatail.pid,shoDetailDatail.studioId)
                if (howPopsFragment != null) {
                    onClickActionAdapterItem.onItemClicked(howPopsFragment)
                }
            } else if (shoDetailDatail.isAllowed != 1 && (shoDetailDatail.monetization != 9 || !shoDetailDatail.isSubscription)) {
                // Here a null isAllow counts as not allowed and opens the show-level paywall.
                if (episodeData[position].isLocked || episodeData[position].isAllow != true) {
                    onClickActionAdapterItem.onItemClicked(
                        TransparentPaymentFragment.newInstance(
                            shoDetailDatail,
                            false,
                            false,
                            false,
                            false
                        )
                    )
                } else {
                    // The shared subtitle list must be set before playerRedirection, which reads
                    // it. A null subtitle list becomes an empty list.
                    if (episodeData[position].subtitles == null) {
                        subtitleListsAdapter = arrayListOf()
                    } else {
                        subtitleListsAdapter = episodeData[position].subtitles as ArrayList
                    }
                    playerRedirection(position)
                }
            } else {
                if (episodeData[position].subtitles == null) {
                    subtitleListsAdapter = arrayListOf()
                } else {
                    subtitleListsAdapter = episodeData[position].subtitles as ArrayList
                }
                playerRedirection(position)
            }
        }
    }

    @OptIn(UnstableApi::class)
    private fun playerRedirection(position: Int) {
        // Starts SeriesPlayerBaseView with the episode's identity. Both series_name and title
        // carry the genre title, and shoType is sent as a string.
        val intent = Intent(context, SeriesPlayerBaseView::class.java)
        intent.putExtra("position", position)
        intent.putExtra("master_title", episodeData[position].title)
        intent.putExtra("series_name", episodeData[position].masterDetailsId.genreTitle)
        intent.putExtra("title", episodeData[position].masterDetailsId.genreTitle)
        intent.putExtra("id", episodeData[position].pid)
        intent.putExtra("slug", episodeData[position].slug)
        intent.putExtra("promo", false)
        intent.putExtra("shoType", episodeData[position].masterDetailsId.genreShoType.toString())
        intent.putExtra("sub_title_list", subtitleListsAdapter)
        context.startActivity(intent)
    }

    /**
     * downloading watch
     */
    fun updateDownloadingProgress(index: Int) {
        notifyItemChanged(index)
    }

    /**
     * Checks the network with the application context before opening the download sheet, and shows
     * a snackbar when there is no connection.
     */
    private fun downloadsClicked(
        episodeData: Data
    ) {
        if (Utils.checkNetConnection(AppController.instance)) {
            showDownloadBottomSheet(episodeData)
        } else {
            snackBarBuilder(
                context, "failure", AppController.instance.resources.getString(R.string.msg_no_internet)
            )
        }
    }

    @OptIn(UnstableApi::class)
    private fun showDownloadBottomSheet(episode: Data) {
        val episodeSlug = episode.masterDetailsId.genreSlug
        val data = BasicDataDownload(
            episodeSlug, episode.title, 2, episode.pid
        )
        mActivity?.supportFragmentManager?.let {
            val episodeData = OfflineDownloadDbHelper().getSelectedEpisodeDetails(episode.pid)
            // With a stored record in status 1, the download resumes at once only when the queue
            // and the downloading list are both empty. Otherwise the user sees a toast and the
            // record is written with status 0.
            if (episodeData != null) {
                if (episodeData.downloadStatus == 1) {
                    val queueVideoList = OfflineDownloadDbHelper().queueVideoList
                    val downloadingVideoList = OfflineDownloadDbHelper().downloadingVideoDetails
                    val downloadingVideoDetails =
                        OfflineDownloadDbHelper().getVideoDetailsSlug(episodeSlug)
                    if (queueVideoList != null && queueVideoList.isEmpty() && downloadingVideoList != null && downloadingVideoList.isEmpty()) {
                        if (Utils.checkNetConnection(AppController.instance)) {
                            // The video id is looked up by genre slug. When no record is found an
                            // empty id is passed to resumeDownloadingVideo.
                            val videoId = downloadingVideoDetails?.videoId ?: ""
                            OfflineDownloadHelper().resumeDownloadingVideo(context, videoId)
                        } else {
                            Toast.makeText(
                                AppController.instance,
                                AppController.instance.getString(R.string.msg_no_internet),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            context, context.getString(
                                R.string.download_will_resume_once_all_video_downloaded
                            ), Toast.LENGTH_SHORT
                        ).show()
                        OfflineDownloadDbHelper().updateDownloadingStatus(
                            downloadingVideoDetails?.videoId, 0
                        )
                    }
                } else if (detailPageBaseView != null) {

                    val offlinedownloadBottomSheetFragment =
                        OfflineDownloadBottomSheetFragment.newInstance(
                            "fragmentDeletepauseBottomBinding",
                            true,
                            detailPageBaseView,
                            false,
                            episode.offlineDownload,
                            data, true
                        )
                    offlinedownloadBottomSheetFragment?.show(it, "add_to_album")
                }
            } else if (detailPageBaseView != null) {
                // With no stored record, the detail page video is paused before the new-download
                // sheet opens. Both sheets use the add_to_album tag.
                detailPageBaseView?.pauseVideo()
                val offlinedownloadBottomSheetFragment =
                    OfflineDownloadBottomSheetFragment.newInstance(
                        "fragmentOfflinedownloadBottomBinding",
                        true,
                        detailPageBaseView,
                        false,
                        episode.offlineDownload,
                        data, true
                    )
                offlinedownloadBottomSheetFragment?.show(it, "add_to_album")
            }
        }
    }

    /**
     * Every row whose pid equals episodeId is notified, so duplicate pids update each row. A null
     * id matches rows with a null pid.
     */
    fun updateDownloadedStatus(episodeId: String?, status: Int) {
        for (itemPos in episodeData.indices) {
            if (episodeId == episodeData[itemPos].pid) {
                updateVideoDownloadingStatus(status, itemPos)
            }
        }
    }

    /**
     * Sends a progress-only payload, which the payload bind handles in its final else branch.
     */
    fun updateDownloadingStatus(episodeId: String?, progressValue: Int) {
        for (itemPos in episodeData.indices) {
            if (episodeId == episodeData[itemPos].pid) {
                val payload = Bundle()
                payload.putInt("progress", progressValue)
                notifyItemChanged(itemPos, payload)
            }
        }
    }

    /**
     * Shared by status 3 and by a progress value of 100. It shows a full bar with the tick icon
     * and hides the download icon.
     */
    private fun updateVideoDownloadingState(holder: SeriesHolder) {
        holder.downloadingStatus?.text = AppController.instance.getString(R.string.downloaded)
        holder.downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.instance, R.color.success_green
            )
        )
        holder.tvProgressBar?.setBackgroundResource(0)
        val color = ContextCompat.getColor(AppController.instance, R.color.tick_circle)
        holder.tvProgressBar?.setIndicatorColor(color)
        holder.tvProgressBar?.progress = 100
        holder.tvProgressBarIcon?.setImageResource(R.drawable.ic_tick_downloads)
        holder.tvProgressBar?.visibility = View.VISIBLE
        holder.tvProgressBarIcon?.visibility = View.VISIBLE
        holder.downloadIcon?.visibility = View.GONE
    }

    @OptIn(UnstableApi::class)
    private fun updateVideoDownloadingStatus(isDownloaded: Int, itemPos: Int) {
        when (isDownloaded) {
            0 -> {
                val payload = Bundle()
                payload.putInt("progress", 0)
                payload.putInt("status", 0)
                notifyItemChanged(itemPos, payload)
            }
            1 -> {
                val payload = Bundle()
                payload.putInt("status", 1)
                notifyItemChanged(itemPos, payload)
            }
            3 -> {
                val payload = Bundle()
                payload.putInt("progress", 100)
                payload.putInt("status", 3)
                notifyItemChanged(itemPos, payload)
            }
            4, 5 -> {
                val payload = Bundle()
                payload.putInt("status", 5)
                notifyItemChanged(itemPos, payload)
            }
        }
    }

    @OptIn(UnstableApi::class)
    override fun onProfileUpdateSuccess() {
        super.onProfileUpdateSuccess()
        val episodeData = episodeData[positionText]
        val episodeOfflineData = OfflineDownloadDbHelper().getSelectedEpisodeDetails(episodeData.pid)
        if (episodeOfflineData != null && episodeOfflineData.downloadStatus == 3) {
            onSeriesOfflinePageRedirection(episodeOfflineData, positionText)
        } else {
            onSeriesPageRedirection(positionText)
        }
    }

    companion object {
        /**
         * Shared by all instances of this adapter. It is written only in onSeriesItemClick, and
         * reading it before the first write throws UninitializedPropertyAccessException.
         */
        lateinit var subtitleListsAdapter: ArrayList<SubtitleList>
    }
}

/*
 * Shows a user's favourite series as RecyclerView rows and turns taps on a row into playback,
 * payment, subscription or offline-download flows. A full bind fills a row through the holder.
 * Partial binds carry a Bundle with "status" and/or "progress" keys. These Bundles come from
 * updateDownloadedStatus and updateDownloadingStatus and reach the payload overload of
 * onBindViewHolder through notifyItemChanged. A tap first checks the offline download database: a
 * downloaded episode opens an offline player, and any other episode fetches details by genre slug
 * and branches on monetization and access. positionText holds the last tapped row so that the
 * DonationPayment callback onProfileUpdateSuccess can replay that tap.
 */
package com.mivavik.me.view.mylikes.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.me.view.mylikes.MyFavouriteSeries
import com.mivavik.me.view.mylikes.holder.MyFavouriteSeriesHolder
import com.mivavik.model.Data
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.offlinedownload.model.BasicDataDownload
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.player.players.OfflineSeriesPlayer
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.reeliesdrama.ReeliesDaramaActivity
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper
import com.mivavik.shodetailpage.view.GuestUserPaymentInfoBottomSheet
import com.mivavik.shodetailpage.view.MicroSeriesPlayerPage
import com.mivavik.views.ProgressDialogDarkBackground
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The list reference is shared with the caller, so the clear() method empties the caller's list
 * too. shoType picks the row layout and the offline player, and mActivity starts activities and
 * supplies the fragment manager for download sheets. The separate supportFragmentManager hosts the
 * guest payment sheet.
 */
class MyFavouriteSeriesAdapter(private var favouriteSeriesData: ArrayList<Data>?,
                               private var shoType: Int,
                               private var mActivity: FragmentActivity?,
                               private val onClickActionAdapterItem: OnClickActionAdapterItem,
                               private val supportFragmentManager: FragmentManager,
                               private val myFavouriteSeries: MyFavouriteSeries) :
        RecyclerView.Adapter<MyFavouriteSeriesHolder>(), DonationPayment {
    /**
     * Set only by onClickItemView and read by onProfileUpdateSuccess. Until the first tap it is 0,
     * so a profile update before any tap replays row 0.
     */
    private var positionText: Int = 0
    /**
     * viewType is ignored, so every row uses the same layout: shoType 2 gives the series layout
     * and any other value gives the micro-series layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFavouriteSeriesHolder {
        return if (shoType == 2) {
            val rowView = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_detail_page_series, parent, false)
            MyFavouriteSeriesHolder(rowView)
        } else {
            val rowView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_detail_page_micro_series, parent, false)
            MyFavouriteSeriesHolder(rowView)
        }

    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so no bind runs until updateData supplies a list.
        return favouriteSeriesData?.size ?: 0
    }

    /**
     * Each listener captures the position it was bound with. After any change to the list, a
     * notify call that rebinds the rows is needed, or taps act on the old index.
     */
    override fun onBindViewHolder(holder: MyFavouriteSeriesHolder, position: Int) {
        // The holder binds only when the list and the item are non-null, but the listeners below
        // are attached in every case.
        favouriteSeriesData?.get(position)?.let { holder.bind(it, position, AppController.instance) }
        holder.downloadIcon?.setOnClickListener { onClickDownloadingStatus(position) }

        holder.downloadingStatus?.setOnClickListener {
            onClickDownloadingStatus(position)
        }
        holder.itemView.setOnClickListener { onClickItemView(position) }
        holder.mEpisodePoster?.setOnClickListener { onClickItemView(position) }
        holder.mEpisodeBackground?.setOnClickListener { onClickItemView(position) }
        holder.mEpisodeBackground?.setOnClickListener { onClickItemView(position) }
        holder.mEpisodeName?.setOnClickListener { onClickItemView(position) }
        holder.mEpisodeDescription?.setOnClickListener { onClickItemView(position) }

    }

    /**
     * Handles partial updates. Only the last payload in the batch is applied; earlier payloads in
     * the same batch are ignored.
     */
    @OptIn(UnstableApi::class)
    override fun onBindViewHolder(holder: MyFavouriteSeriesHolder,
                                  position: Int,
                                  payloads: MutableList<Any>) {
        // The default implementation forwards to the full onBindViewHolder, so the row is fully
        // rebound first and the payload then overrides the download widgets.
        super.onBindViewHolder(holder, position, payloads)
        payloads.lastOrNull()?.let {
            // Every payload this adapter posts is a Bundle. Bundle.getInt returns 0 for a missing
            // key, so a progress-only payload reads as status 0 and falls through to the progress
            // branch at the end.
            if ((it as Bundle).getInt("status") == 5) {
                // Status 5 resets the row to its not-downloaded look: the progress ring is hidden
                // and the plain download icon and label come back.
                holder.tvProgressBar?.visibility = View.GONE
                holder.tvProgressBarIcon?.visibility = View.GONE
                holder.downloadIcon?.visibility = View.VISIBLE
                holder.downloadingStatus?.text = AppController.instance.getString(R.string.download)
                holder.downloadingStatus?.setTextColor(ContextCompat.getColor(AppController.instance,
                    R.color.sho_series_offline_text))
            } else if (it.getInt("status") == 1) {
                val offlineDownloadDbHelper = OfflineDownloadDbHelper()
                val selectedEpisodeDetails =
                    offlineDownloadDbHelper.getSelectedEpisodeDetails(favouriteSeriesData?.get(position)?.pid)
                holder.downloadingStatus?.text = AppController.instance.getString(R.string.resume)
                holder.downloadingStatus?.setTextColor(ContextCompat.getColor(AppController.instance,
                    R.color.card_yellow))

                // Clears any background drawable so that only the indicator colour shows.
                holder.tvProgressBar?.setBackgroundResource(0)
                val color = ContextCompat.getColor(AppController.instance, R.color.card_yellow)

                holder.tvProgressBar?.setIndicatorColor(color)
                holder.tvProgressBar?.progress = selectedEpisodeDetails?.downloadProgress ?: 0
                holder.tvProgressBarIcon?.setImageResource(R.drawable.ic_download_resume)

            } else if (it.getInt("status") == 3) {
                updateVideoDownloadingState(holder)
            } else {
                // Example: progress 42 sets the label to the downloading text, a space, then
                // "42%", and moves the bar to 42. Progress 100 is drawn as completed instead.
                val progressValue = it.getInt("progress")
                if (progressValue == 100) {
                    updateVideoDownloadingState(holder)
                } else {
                    holder.downloadingStatus?.text =
                        AppController.instance.getString(R.string.downloading_space) + " " + progressValue + "%"
                    holder.downloadingStatus?.setTextColor(ContextCompat.getColor(AppController.instance,
                        R.color.downloading))
                    val color = ContextCompat.getColor(AppController.instance, R.color.downloading)
                    holder.tvProgressBar?.setIndicatorColor(color)
                    holder.tvProgressBar?.progress = progressValue

                }
            }

        }
    }

    /**
     * The tapped position is stored first so that a later profile-update callback can repeat the
     * same tap. Any exception, such as an index outside the list, is logged and the tap is
     * dropped.
     */
    private fun onClickItemView(position: Int) {
        try {
            positionText = position
            val selectedEpisode =
                favouriteSeriesData?.get(position)
            val offlineEpisode =
                OfflineDownloadDbHelper().getSelectedEpisodeDetails(selectedEpisode?.pid)
            // Only downloadStatus 3 counts as downloaded here. A record in any other state, or no
            // record at all, goes through the online details request.
            if (offlineEpisode != null && offlineEpisode.downloadStatus == 3) {
                onSeriesOfflinePageRedirection(offlineEpisode, position)
            } else
                onSeriesPageRedirection(position)

        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * With no network a snackbar is shown and nothing is requested. Otherwise details are fetched
     * by the row's genre slug while a progress dialog is shown. A failed call or a non-successful
     * response only dismisses the dialog.
     */
    private fun onSeriesPageRedirection(position: Int) {
        if (Utils.checkNetConnection(AppController.instance)) {
            val dialog = mActivity?.let { activity -> ProgressDialogDarkBackground(activity) }
            dialog?.showProgress()
            AppController.restClient?.gudShoServices?.getPaymentDetailsBySearchName(favouriteSeriesData?.get(
                position)?.masterDetailsId?.genreSlug)
                ?.enqueue(object : Callback<DetailsResponse?> {
                    override fun onResponse(call: Call<DetailsResponse?>,
                                            response: Response<DetailsResponse?>) {

                        // The dialog is dismissed before the result is handled, so it never stays
                        // open over the next screen or payment sheet.
                        dialog?.dismiss()
                        if (response.isSuccessful) {
                            val shoDetailDatail = response.body()?.response?.resShoDetails
                            // Hands the detail record to onDetailPageApiSuccess, which chooses
                            // among geo-block, payment, subscription and player paths.
                            onDetailPageApiSuccess(shoDetailDatail!!, position)

                        }

                    }

                    override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                        dialog?.dismiss()
                    }
                })
        } else {
            com.mivavik.extentions.snackBarBuilder(AppController.instance,
                "failure",
                AppController.instance.resources.getString(R.string.msg_no_internet))
        }
    }

    /**
     * Opens offline playback without a network call. For shoType 2, OfflineSeriesPlayer receives
     * the stored series and season ids and the row index. Other types open ReeliesDaramaActivity,
     * which gets the genre slug under both the slug and video keys and the row slug as the video
     * id.
     */
    @OptIn(UnstableApi::class)
    private fun onSeriesOfflinePageRedirection(offlineEpisode: EpisodeOfflineDownloadDetails,
                                               position: Int) {
        if (shoType == 2) {
            val intent = Intent(AppController.instance, OfflineSeriesPlayer::class.java)
            intent.putExtra("VIDEO_ID", offlineEpisode.seriesId)
            intent.putExtra("KEY_SEASON_ID", offlineEpisode.seasonId)
            intent.putExtra("CURRENT_INDEX_TO_PLAY", position)
            mActivity?.startActivity(intent)
        } else {
            val slugId = favouriteSeriesData?.get(position)?.slug
            val intent = Intent(AppController.instance, ReeliesDaramaActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY_SLUG,
                favouriteSeriesData?.get(position)?.masterDetailsId?.genreSlug)
            intent.putExtra(Constants.INTENT_KEY_VIDEO,
                favouriteSeriesData?.get(position)?.masterDetailsId?.genreSlug)
            intent.putExtra(Constants.INTENT_VIDEO_ID, slugId)
            mActivity?.startActivity(intent)
        }
    }

    /**
     * Unlike a row tap, this path sends the details request before checking the network;
     * downloadsClicked checks the connection only after the response arrives. positionText is not
     * updated here.
     */
    @OptIn(UnstableApi::class)
    private fun onClickDownloadingStatus(position: Int) {

        val dialog = mActivity?.let { activity -> ProgressDialogDarkBackground(activity) }
        dialog?.showProgress()
        AppController.restClient?.gudShoServices
            ?.getPaymentDetailsBySearchName(favouriteSeriesData?.get(position)?.masterDetailsId?.genreSlug)
            ?.enqueue(object : Callback<DetailsResponse?> {
                override fun onResponse(call: Call<DetailsResponse?>,
                                        response: Response<DetailsResponse?>) {

                    dialog?.dismiss()
                    if (response.isSuccessful) {
                        val shoDetailDatail = response.body()?.response?.resShoDetails!!
                        //check whether the offlineDownload not null and isEmpty.
                        if (favouriteSeriesData?.get(position)?.offlineDownload != null && favouriteSeriesData?.get(
                                position)?.offlineDownload?.isEmpty() != true) {
                            val selectedData: Data = favouriteSeriesData!![position]
                            // The host receives the details and the row before the sheet opens, so
                            // the selection is already set when the sheet reports back to it.
                            myFavouriteSeries.setOnItemSelectedData(shoDetailDatail, selectedData)
                            downloadsClicked(selectedData)
                        } else {
                            com.mivavik.extentions.snackBarBuilder(AppController.instance,
                                "failure",
                                AppController.instance.resources.getString(
                                    R.string.download_error_message))
                        }

                    }

                }

                override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                    dialog?.dismiss()
                }
            })


    }

    /**
     * Checks the connection once more before any download UI appears; offline, a no-internet
     * snackbar is shown instead.
     */
    private fun downloadsClicked(episodeData: Data) {
        if (Utils.checkNetConnection(AppController.instance)) {
            showDownloadBottomSheet(episodeData)
        } else
            com.mivavik.extentions.snackBarBuilder(AppController.instance,
                "failure",
                AppController.instance.resources.getString(
                    R.string.msg_no_internet))
    }

    @OptIn(UnstableApi::class)
    private fun showDownloadBottomSheet(episodeData: Data) {
        // The same genre slug is used both for the download descriptor and, in the paused branch,
        // to look up the stored video id.
        val genreSlug = episodeData.masterDetailsId!!.genreSlug
        val basicDataDownload = BasicDataDownload(genreSlug,
            episodeData.title,
            2,
            episodeData.pid)
        // With no activity the method returns here, before any database lookup, and nothing is
        // shown.
        val fm = mActivity?.supportFragmentManager ?: return
        val offlineEpisode =
            OfflineDownloadDbHelper().getSelectedEpisodeDetails(episodeData.pid)

        val bottomSheetFragment: OfflineDownloadBottomSheetFragment?
        if (offlineEpisode != null && offlineEpisode.downloadStatus == 1) {
            val queueVideoList = OfflineDownloadDbHelper().queueVideoList
            val downloadingVideoDetails = OfflineDownloadDbHelper().downloadingVideoDetails
            val currentVideoDownloadData =
                OfflineDownloadDbHelper().getVideoDetailsSlug(genreSlug)
            val currentVideoId = currentVideoDownloadData?.videoId
            // The paused download resumes only when both the queue and the active-download list
            // are non-null and empty. A null list sends control to the else branch, which keeps it
            // waiting.
            if (queueVideoList != null && queueVideoList.isEmpty() && downloadingVideoDetails != null && downloadingVideoDetails.isEmpty()) {
                if (Utils.checkNetConnection(AppController.instance)) {
                    OfflineDownloadHelper().resumeDownloadingVideo(AppController.instance,
                        currentVideoId ?: "")
                } else {
                    Toast.makeText(AppController.instance,
                        AppController.instance.getString(R.string.msg_no_internet),
                        Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(AppController.instance,
                    AppController.instance.getString(R.string.download_will_resume_once_all_video_downloaded),
                    Toast.LENGTH_SHORT).show()
                // Writes status 0 for the stored video id while other downloads are queued or
                // running.
                OfflineDownloadDbHelper().updateDownloadingStatus(currentVideoId, 0)
            }
        } else if (offlineEpisode != null) {
            // Both sheets use the tag "add_to_album" and the same arguments. The only difference
            // is the first string, which selects the delete/pause variant over the new-download
            // variant.
            bottomSheetFragment =
                OfflineDownloadBottomSheetFragment.newInstance("fragmentDeletepauseBottomBinding",
                    true,
                    myFavouriteSeries,
                    false,
                    episodeData.offlineDownload,
                    basicDataDownload,
                    true)
            bottomSheetFragment?.show(fm, "add_to_album")
        } else {
            bottomSheetFragment =
                OfflineDownloadBottomSheetFragment.newInstance("fragmentOfflinedownloadBottomBinding",
                    true,
                    myFavouriteSeries,
                    false,
                    episodeData.offlineDownload,
                    basicDataDownload,
                    true)
            bottomSheetFragment?.show(fm, "add_to_album")
        }

    }

    /**
     * The shoType tested here comes from the server's detail record, not from the adapter's own
     * shoType field. Type 6 is handled in this method, and every other type goes to
     * onSeriesItemClick.
     */
    private fun onDetailPageApiSuccess(shoDetailDatail: Data, position: Int) {
        if (shoDetailDatail.shoType == 6) {
            // The checks run in order: geo restriction, then monetization 2 without access
            // (payment), then monetization 8 without access (subscription). Everything else opens
            // the micro-series player.
            if (shoDetailDatail.isGeoRestricted) {
                com.mivavik.extentions.snackBarBuilder(AppController.instance,
                    "failure",
                    AppController.instance.getString(R.string.geo_restriction_video_not_available))
            } else if (shoDetailDatail.monetization == 2 && shoDetailDatail.isAllowed == 0) {
                val db = DatabaseHelper()

                // The guest sheet appears only when the guest flag is set and the stored email
                // contains the literal marker. Any other user goes straight to the payment
                // fragment.
                if (db.guestUserStatus) {
                    // logic to check whether the user is guest user or not
                    if (com.mivavik.database.DatabaseHelper().currentUserDetails?.email?.contains(
                            "@example") == true) {


                        val guestUserPaymentInfoBottomSheet =
                            GuestUserPaymentInfoBottomSheet(this)
                        guestUserPaymentInfoBottomSheet.isDonation(1)
                        guestUserPaymentInfoBottomSheet.show(supportFragmentManager,
                            guestUserPaymentInfoBottomSheet.tag)
                        // Returning here keeps the payment fragment from opening on top of the
                        // guest sheet.
                        return
                    }
                }
                // The row's title is passed as the series name.
                val seriesName = favouriteSeriesData?.get(position)?.title
                val masterSlug = favouriteSeriesData?.get(position)?.slug
                onClickActionAdapterItem.onItemClicked(TransparentPaymentFragment
                    .newInstance(shoDetailDatail,
                        false,
                        false,
                        false,
                        false,
                        seriesName,
                        position,
                        masterSlug))
            } else if (shoDetailDatail.monetization == 8 && shoDetailDatail.isAllowed == 0) {
                // The dashboard redirection flag is cleared before the subscription screen opens.
                DashboardBaseView.setRedirectionFromDashBoard(false)
                val fragment = SubscriptionFragment
                    .newInstance(1,
                        true,
                        shoDetailDatail.pid,
                        shoDetailDatail.studioId)
                // When newInstance returns null the tap has no effect.
                if (fragment != null) {
                    onClickActionAdapterItem.onItemClicked(fragment)
                }
            } else {
                // The player gets the master slug from the server record and the episode slug from
                // the local row.
                val masterSlug = shoDetailDatail.slug
                val slugId = favouriteSeriesData?.get(position)?.episodeSlug
                onClickActionAdapterItem.onItemClicked(MicroSeriesPlayerPage
                    .newInstance(masterSlug,
                        null,
                        slugId,
                        "MyFavouriteSeriesAdapter"))
            }
        } else {
            onSeriesItemClick(position, shoDetailDatail)
        }
    }

    /**
     * The checks run in this order: geo block, monetization 2 without access, monetization 8
     * without access, access granted (isAllowed 1), then monetization 1 without access and with at
     * least one price. Any other mix does nothing. For example, monetization 1 with isAllowed 0
     * and an empty price list leaves the tap with no result.
     */
    private fun onSeriesItemClick(position: Int,
                                  shoDetailDatail: Data) {
        val db = DatabaseHelper()
        // The guest flag is read once and shared by both payment branches below.
        val guestUserStatus = db.guestUserStatus
        if (shoDetailDatail.isGeoRestricted) {
            com.mivavik.extentions.snackBarBuilder(AppController.instance,
                "failure",
                AppController.instance.getString(R.string.geo_restriction_video_not_available))
        } else if (shoDetailDatail.monetization == 2 && shoDetailDatail.isAllowed == 0) {
            if (guestUserStatus) {// logic to check whether the user is guest user or not
                if (com.mivavik.database.DatabaseHelper().currentUserDetails?.email?.contains(
                        "@example") == true) {
                    val guestUserPaymentInfoBottomSheet = GuestUserPaymentInfoBottomSheet(this)
                    guestUserPaymentInfoBottomSheet.isDonation(1)
                    guestUserPaymentInfoBottomSheet.show(supportFragmentManager,
                        guestUserPaymentInfoBottomSheet.tag)
                    return
                }
            }
            val seriesName = favouriteSeriesData?.get(position)?.title
            val masterSlug = favouriteSeriesData?.get(position)?.slug
            onClickActionAdapterItem.onItemClicked(TransparentPaymentFragment.newInstance(
                shoDetailDatail, false, false, false, false,
                seriesName, position, masterSlug))
        } else if (shoDetailDatail.monetization == 8 && shoDetailDatail.isAllowed == 0) {
            DashboardBaseView.setRedirectionFromDashBoard(false)
            val fragment =
                SubscriptionFragment.newInstance(1, true, shoDetailDatail.pid,
                    shoDetailDatail.studioId)
            if (fragment != null) {
                onClickActionAdapterItem.onItemClicked(fragment)
            }
        } else if (shoDetailDatail.isAllowed == 1) {
            playerRedirection(position)
        } else if (shoDetailDatail.monetization == 1 && shoDetailDatail.isAllowed == 0 && shoDetailDatail.prices.isNotEmpty()) {
            // This is the same guest gate as the monetization 2 branch: a guest whose email has
            // the marker gets the sheet and the method stops there.
            if (guestUserStatus) {// logic to check whether the user is guest user or not
                if (com.mivavik.database.DatabaseHelper().currentUserDetails?.email?.contains(
                        "@example") == true) {
                    val guestUserPaymentInfoBottomSheet = GuestUserPaymentInfoBottomSheet(this)
                    guestUserPaymentInfoBottomSheet.isDonation(1)
                    guestUserPaymentInfoBottomSheet.show(supportFragmentManager,
                        guestUserPaymentInfoBottomSheet.tag)
                    return
                }
            }
            val seriesName = favouriteSeriesData?.get(position)?.title
            val masterSlug = favouriteSeriesData?.get(position)?.slug
            onClickActionAdapterItem.onItemClicked(TransparentPaymentFragment.newInstance(
                shoDetailDatail, false, false, false, false,
                seriesName, position, masterSlug))
        }
    }

    /**
     * Opens the online player. The genre title is sent as both series_name and title.
     */
    private fun playerRedirection(position: Int) {
        val intent = Intent(AppController.instance, SeriesPlayerBaseView::class.java)
        intent.putExtra("position", position)
        intent.putExtra("master_title", favouriteSeriesData?.get(position)?.title)
        intent.putExtra("series_name",
            favouriteSeriesData?.get(position)?.masterDetailsId?.genreTitle)
        intent.putExtra("title",
            favouriteSeriesData?.get(position)?.masterDetailsId?.genreTitle)
        intent.putExtra("id", favouriteSeriesData?.get(position)?.pid)
        intent.putExtra("slug", favouriteSeriesData?.get(position)?.slug)
        intent.putExtra("promo", false)
        // Because toString runs after the safe-call chain, a missing genre type is sent as the
        // text "null".
        intent.putExtra("shoType",
            favouriteSeriesData?.get(position)?.masterDetailsId?.genreShoType.toString())

        mActivity?.startActivity(intent)
    }

    /**
     * Replaces the list reference, then redraws every row. A null list shows no rows.
     */
    fun updateData(apiData: ArrayList<Data>?) {
        this.favouriteSeriesData = apiData
        notifyDataSetChanged()
    }

    /**
     * Clears the shared list in place, so the list the caller passed in is emptied as well. A null
     * list makes this call only redraw the rows.
     */
    fun clear() {
        favouriteSeriesData?.clear()
        notifyDataSetChanged()

    }

    /**
     * The list must be non-null when this is called. Every row whose pid equals episodeId is
     * updated, so duplicate episodes all change. A null episodeId matches rows whose pid is null.
     */
    fun updateDownloadedStatus(episodeId: String?, status: Int) {
        for (i in 0 until (favouriteSeriesData?.size!!)) {

            val pid = favouriteSeriesData?.get(i)?.pid
            if (episodeId == pid) {
                updateVideoDownloadingStatus(status, i)
            }
        }
    }

    /**
     * Posts a progress-only payload for each matching row. Because there is no status key, the
     * payload bind reads status 0 and takes the progress branch; a value of 100 is shown as
     * downloaded.
     */
    fun updateDownloadingStatus(episodeId: String?, progressValue: Int) {
        for (i in 0 until (favouriteSeriesData?.size!!)) {
            val pid = favouriteSeriesData?.get(i)?.pid
            if (episodeId == pid) {
                val payload = Bundle()
                payload.putInt("progress", progressValue)
                notifyItemChanged(i, payload)
            }
        }
    }

    /**
     * Sets the completed look: a full ring in the tick colour, the tick icon and the downloaded
     * label, with the plain download icon hidden.
     */
    private fun updateVideoDownloadingState(holder: MyFavouriteSeriesHolder) {
        holder.downloadingStatus?.text = AppController.instance.getString(R.string.downloaded)
        holder.downloadingStatus?.setTextColor(ContextCompat.getColor(AppController.instance,
            R.color.success_green))
        holder.tvProgressBar?.setBackgroundResource(0)
        val color = ContextCompat.getColor(AppController.instance, R.color.tick_circle)
        holder.tvProgressBar?.setIndicatorColor(color)
        holder.tvProgressBar?.progress = 100
        holder.tvProgressBarIcon?.setImageResource(R.drawable.ic_tick_downloads)
        holder.tvProgressBar?.visibility = View.VISIBLE
        holder.tvProgressBarIcon?.visibility = View.VISIBLE
        holder.downloadIcon?.visibility = View.GONE
    }

    /**
     * Turns a stored download status into a payload. 0 posts progress 0, which appears as
     * downloading at 0%. 1 posts the paused state, and 3 posts completed with progress 100. 4 and
     * 5 both become status 5, which resets the row. Any other value, such as 2, posts nothing and
     * leaves the row as it is.
     */
    @OptIn(UnstableApi::class)
    private fun updateVideoDownloadingStatus(status: Int, i: Int) {
        when (status) {
            0 -> {
                val payload = Bundle()
                payload.putInt("progress", 0)
                payload.putInt("status", 0)
                notifyItemChanged(i, payload)
            }
            //paused
            1 -> {
                val payload = Bundle()
                payload.putInt("status", 1)
                notifyItemChanged(i, payload)
            }

            //completed
            3 -> {
                val payload = Bundle()
                payload.putInt("progress", 100)
                payload.putInt("status", 3)
                notifyItemChanged(i, payload)
            }
            4, 5 -> {
                val payload = Bundle()
                payload.putInt("status", 5)
                notifyItemChanged(i, payload)

            }
        }
    }

    /**
     * Replays the last tap after a profile update. It uses the same downloaded-or-online choice as
     * onClickItemView, but without its try/catch, so an out-of-range positionText is not caught
     * here.
     */
    override fun onProfileUpdateSuccess() {
        super.onProfileUpdateSuccess()
        val selectedEpisode =
            favouriteSeriesData?.get(positionText)
        val offlineEpisode =
            OfflineDownloadDbHelper().getSelectedEpisodeDetails(selectedEpisode?.pid)
        if (offlineEpisode != null && offlineEpisode.downloadStatus == 3)
            onSeriesOfflinePageRedirection(offlineEpisode, positionText)
        else
            onSeriesPageRedirection(positionText)

    }

    /**
     * This and the DonationPayment overrides that follow only call the interface defaults and add
     * no behaviour of their own.
     */
    override fun onStripePaymentRequested(isDonationPayment: Boolean,
                                          stripeItem: Data?,
                                          amount: Int,
                                          errorMsg: String,
                                          selectedCurrency: String) {
        super.onStripePaymentRequested(isDonationPayment,
            stripeItem,
            amount,
            errorMsg,
            selectedCurrency)
    }

    override fun onRateRequested() {
        super.onRateRequested()

    }

    override fun onSupportUsUpdate(supportUrl: String) {
        super.onSupportUsUpdate(supportUrl)
    }

    override fun onDonationRequested() {
        super.onDonationRequested()
    }

    override fun onError() {
        super.onError()
    }



    override fun onDialogDismiss() {
        super.onDialogDismiss()
    }
}

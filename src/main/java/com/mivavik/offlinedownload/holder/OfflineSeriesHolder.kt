/*
 * Binds one episode row of an offline downloads list in a RecyclerView: the holder looks up its
 * child views once, and bind() fills them for each row it is given. bind() sets the row number,
 * title, quality label and delete checkbox, clips the poster and background to an outline and
 * loads the poster through Utils. It then switches on the numeric download status and sends each
 * known value to a helper. Each helper sets the status text, its color, the circular indicator's
 * color, progress and icon, shows the indicator and hides the plain download icon.
 */
package com.mivavik.offlinedownload.holder

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.OptIn
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Utils
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails

/**
 * Holders are recycled, so every view state set in bind must be set again on each call, or a row
 * can show another episode's state.
 */
class OfflineSeriesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mEpisodeName: TextView? = null
    private var mEpisodePoster: ImageView? = null
    private var mEpisodeBackground: ImageView? = null
    private var mEpisodeCount: TextView? = null
    /**
     * These views are public, unlike the name, poster, background and count views, so code outside
     * the holder can reach them.
     */
    var downloadingStatus: TextView? = null
    var tvProgressBar: CircularProgressIndicator? = null
    var tvProgressBarIcon: ImageView? = null
    var downloadIcon: ImageView? = null
    var deleteCheckBox: CheckBox? = null
    var tvDownloadQuality: TextView? = null

    init {
        mEpisodeName = itemView.findViewById(R.id.episode_name)
        mEpisodePoster = itemView.findViewById(R.id.iv_episode_poster)
        mEpisodeBackground = itemView.findViewById(R.id.iv_bg)
        mEpisodeCount = itemView.findViewById(R.id.episode_count)
        downloadingStatus = itemView.findViewById(R.id.download_episode)
        tvProgressBar = itemView.findViewById(R.id.iv_option_downloads)
        tvProgressBarIcon = itemView.findViewById(R.id.iv_option_icon)
        downloadIcon = itemView.findViewById(R.id.download_episode_icon)
        deleteCheckBox = itemView.findViewById(R.id.iv_select_itemtodelete)
        tvDownloadQuality = itemView.findViewById(R.id.tv_subdownloads_title_status)
    }

    @OptIn(UnstableApi::class)
    fun bind(
        episodeDetails: EpisodeOfflineDownloadDetails?,
        position: Int,
        isVisibleDeleteButton: Boolean,
        selectedFieldForDelete: ArrayList<String>
    ) {
        // Row numbers are one-based, so position 0 shows "1".
        mEpisodeCount?.text = (position + 1).toString()
        // The title is the R.string.e prefix, the one-based index, a space and the episode name,
        // e.g. prefix + "3 Pilot" for position 2. Kotlin string templates turn a null name into
        // the text "null".
        mEpisodeName?.text = AppController.getInstance().getString(R.string.e) + (position+1) + " " +episodeDetails?.episodeName
        // Only the part before the first space is kept, so "720p HD" shows "720p". A value with no
        // space is kept whole, and a null details object or quality name gives null text.
        tvDownloadQuality?.text =
            episodeDetails?.downloadQualityName?.substringBefore(' ')
        showHideDeleteButton(isVisibleDeleteButton)
        // The checkbox is checked only when this episode's id is in the caller's selection list.
        // With null details, the lookup is for null.
        deleteCheckBox?.isChecked = selectedFieldForDelete.contains(
            episodeDetails?.episodeId
        )
        setOutlineForEpisodeThumbnail( episodeDetails)
        // Only statuses 0 to 3 match a branch. A null or other value changes none of the status
        // views, so they keep what an earlier bind left.
        when (episodeDetails?.downloadStatus) {
            // Status 0 shows "In Queue" with an empty ring in the downloading color.
            0 -> {
                downloadingStatus?.text = ("In Queue")
                downloadingStatus?.setTextColor(
                    ContextCompat.getColor(
                        AppController.getInstance(),
                        R.color.downloading
                    )
                )
                val color = ContextCompat.getColor(
                    AppController.getInstance(),
                    R.color.downloading
                )
                tvProgressBar?.setIndicatorColor(color)
                tvProgressBar?.setProgress(0)
                tvProgressBarIcon?.setImageResource(R.drawable.ic_downloading)
                tvProgressBar?.visibility  = View.VISIBLE
                tvProgressBarIcon?.visibility  = View.VISIBLE
                downloadIcon?.visibility = View.GONE
            }

            // Status 3 shows the finished state with a full green ring.
            3 -> {
                updateDownloadedStatus()
            }

            // Status 1 shows the resume label and keeps the stored progress.
            1 -> {
                updateDownloadedResumeStatus(episodeDetails.downloadProgress)
            }

            // Status 2 shows live progress as a percentage.
            2 -> {
                updateDownloadingProgressStatus(episodeDetails.downloadProgress)
            }

        }
    }




    /**
     * GONE rather than INVISIBLE, so the hidden checkbox takes no space in the row.
     */
    private fun showHideDeleteButton(iVisibleDeleteButton: Boolean) {
        if (iVisibleDeleteButton) {
            deleteCheckBox?.visibility = View.VISIBLE
        } else {
            deleteCheckBox?.visibility = View.GONE
        }
    }

    /**
     * The outline is the view's width by its height plus one, with a 1px corner radius; a 120×80
     * view gets the rect (0,0,120,81). The conversion to float and back to int leaves the height
     * value unchanged.
     */
    private fun setOutlineForEpisodeThumbnail(episodeDetails: EpisodeOfflineDownloadDetails?) {
        mEpisodePoster?.outlineProvider = object : ViewOutlineProvider() {
            @RequiresApi(21)
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setRoundRect(
                    0,
                    0,
                    view!!.width,
                    (view.height + 1).toFloat().toInt(), 1F
                )
            }
        }
        // to enable clip to outline
        mEpisodePoster?.clipToOutline = true
        // to load the image
        Utils().updateImageUsingGlide(episodeDetails?.posterImage, mEpisodePoster)
        // The background gets the same outline and clipping as the poster, but no image is loaded
        // into it here.
        mEpisodeBackground?.outlineProvider = object : ViewOutlineProvider() {
            @RequiresApi(21)
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setRoundRect(
                    0,
                    0,
                    view!!.width,
                    (view.height + 1).toFloat().toInt(), 1F
                )
            }
        }
        // to enable clip to outline
        mEpisodeBackground?.clipToOutline = true
    }

    /**
     * For 45 the status reads "Downloading 45%" and the ring is drawn at 45.
     */
    private fun updateDownloadingProgressStatus(downloadPercentage: Int) {
        downloadingStatus?.text = "Downloading $downloadPercentage%"

        downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.getInstance(),
                R.color.downloading
            )
        )

        val color = ContextCompat.getColor(
            AppController.getInstance(),
            R.color.downloading
        )
        tvProgressBar?.setIndicatorColor(color)
        tvProgressBar?.setProgress(downloadPercentage)
        tvProgressBarIcon?.setImageResource(R.drawable.ic_downloading)
        tvProgressBar?.visibility  = View.VISIBLE
        tvProgressBarIcon?.visibility  = View.VISIBLE
        downloadIcon?.visibility = View.GONE
    }

    /**
     * setBackgroundResource(0) clears any background set on the indicator. Progress 100 fills the
     * ring, and the tick icon marks the episode as done.
     */
    private fun updateDownloadedStatus() {
        downloadingStatus?.text = AppController.getInstance().getString(R.string.downloaded)
        downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.getInstance(),
                R.color.success_green
            )
        )
        tvProgressBar?.setBackgroundResource(0)
        val color = ContextCompat.getColor(
            AppController.getInstance(),
            R.color.success_green
        )
        tvProgressBar?.setIndicatorColor(color)
        tvProgressBar?.setProgress(100)
        tvProgressBarIcon?.setImageResource(R.drawable.ic_tick_downloads)
        tvProgressBar?.visibility  = View.VISIBLE
        tvProgressBarIcon?.visibility  = View.VISIBLE
        downloadIcon?.visibility = View.GONE
    }

    /**
     * The yellow ring keeps the stored percentage, so a resumable download shows how far it got.
     */
    private fun updateDownloadedResumeStatus(downloadPercentage: Int) {
        downloadingStatus?.text = AppController.getInstance().getString(R.string.resume)

        downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.getInstance(),
                R.color.card_yellow
            )
        )
        tvProgressBar?.setBackgroundResource(0)
        val color = ContextCompat.getColor(
            AppController.getInstance(),
            R.color.card_yellow
        )
        tvProgressBar?.setIndicatorColor(color)
        tvProgressBar?.setProgress(downloadPercentage)
        tvProgressBarIcon?.setImageResource(R.drawable.ic_download_resume)
        tvProgressBar?.visibility  = View.VISIBLE
        tvProgressBarIcon?.visibility  = View.VISIBLE
        downloadIcon?.visibility = View.GONE
    }


}

/*
 * Fills one row of the offline downloads list from an OfflineDownloadDetails record. The
 * constructor looks up every child view once, and bind then sets the poster, type tag, quality
 * label and a shortened title. It switches between a series layout (types 2 and 6, with the season
 * name read through OfflineDownloadDbHelper) and a single-video layout. Last, it hands off on
 * downloadStatus to one of three private status methods. Because RecyclerView reuses holders, a
 * bind only resets the views it touches; the rest keep what an earlier row left on them.
 */
package com.mivavik.offlinedownload.holder

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.OptIn
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper

import java.text.DecimalFormat
import java.text.Format

class DownloadsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var tvDownLoadTitle: TextView? = null
    private var tvSubDownloadTitle: TextView? = null
    private var tvQuality: TextView? = null
    private var tvDownloadQualityAmount: TextView? = null
    private var shoTypeView: CardView? = null
    private var tvTypeText: TextView? = null
    private var ivShoSeriesImage: ImageView? = null
    /**
     * These four views are public, unlike the rest, so code outside this holder can read or change
     * them directly.
     */
    var tvSubDownloadsStatus: TextView? = null
    var tvOptionTitle: TextView? = null
    private var episodeSection: Group? = null
    private var tvEpisodeDownloadsNumber: TextView? = null
    private var tvProgressBarIcon: ImageView? = null
    var tvProgressBar: CircularProgressIndicator? = null
    private var ivSeriesNext: ImageView? = null
    var cbDelete: CheckBox? = null

    /**
     * Each lookup gives null when the inflated layout has no view with that id, and every later ?.
     * call then skips that view.
     */
    init {
        tvDownLoadTitle = itemView.findViewById(R.id.tv_downloads_title)
        tvSubDownloadTitle = itemView.findViewById(R.id.tv_subdownloads_title)
        tvQuality = itemView.findViewById(R.id.tv_subdownloads_title_status)
        tvDownloadQualityAmount = itemView.findViewById(R.id.tv_subdownloads_title_amount)
        shoTypeView = itemView.findViewById(R.id.cv_type_downloads)
        tvTypeText = itemView.findViewById(R.id.tv_type_downloads)
        ivShoSeriesImage = itemView.findViewById(R.id.iv_sho_series_image)
        tvSubDownloadsStatus = itemView.findViewById(R.id.tv_subdownloads_status_value)
        tvOptionTitle = itemView.findViewById(R.id.tv_option_title)
        episodeSection = itemView.findViewById(R.id.episode_section)
        tvEpisodeDownloadsNumber = itemView.findViewById(R.id.tv_episodedownloads_number)
        tvProgressBarIcon = itemView.findViewById(R.id.iv_option_icon)
        tvProgressBar = itemView.findViewById(R.id.iv_option_downloads)
        ivSeriesNext = itemView.findViewById(R.id.iv_series_next)
        cbDelete = itemView.findViewById(R.id.iv_select_itemtodelete)
    }

    @OptIn(UnstableApi::class)
    fun bind(data: OfflineDownloadDetails?, isDeleteEnabled: Boolean) {
        try {
            val utilsObject = Utils()
            utilsObject.updateImageUsingGlide(data?.posterImageUrl, ivShoSeriesImage)
            labelType(data?.videoType)
            // Position 0 maps to "High" and 1 to "Medium"; any other value, null included, shows
            // "Low".
            tvQuality?.setText(
                if (data?.downloadQualitySelectedPosition == 0) "High" else if (data?.downloadQualitySelectedPosition == 1) "Medium" else "Low"
            )

            // With the delete checkbox shown, names over 15 characters are cut. Type 2 keeps 15
            // characters and other types keep 13, each followed by "...". Example: a 16-character
            // type-1 name shows its first 13 characters plus "...", so 16 characters in all.
            if (isDeleteEnabled) {
                val videoName = data?.videoName
                val videoNameLength = videoName?.length ?: 0
                if (videoNameLength > 15) {
                    if (data?.videoType == 2) {
                        tvDownLoadTitle?.setText(videoName?.substring(0, 15) + "...")
                    } else
                        tvDownLoadTitle?.setText(videoName?.substring(0, 13) + "...")
                } else
                    tvDownLoadTitle?.setText(data?.videoName)

                cbDelete?.setVisibility(View.VISIBLE)
            } else {
                // Without delete mode the limit is 20 characters: type 2 keeps 20 and other types
                // keep 18 before the "...".
                cbDelete?.setVisibility(View.GONE)
                val videoName = data?.videoName
                val videoNameLength = videoName?.length ?: 0
                if (videoNameLength > 20) {
                    if (data?.videoType == 2) {
                        tvDownLoadTitle?.setText(videoName?.substring(0, 20) + "...")
                    } else
                        tvDownLoadTitle?.setText(videoName?.substring(0, 18) + "...")
                } else
                    tvDownLoadTitle?.setText(data?.videoName)
            }
            // Types 2 and 6 share the series layout: no progress ring, quality or size, and a next
            // arrow instead. Type 6 is still labelled micro series by labelType.
            if (data?.videoType == 2 || data?.videoType == 6) {
                tvProgressBar?.setVisibility(View.GONE)
                ivSeriesNext?.setVisibility(View.VISIBLE)
                tvDownloadQualityAmount?.setVisibility(View.GONE)
                tvQuality?.setVisibility(View.GONE)
                tvSubDownloadTitle?.setVisibility(View.GONE)
                tvProgressBarIcon?.setVisibility(View.GONE)
                if (tvEpisodeDownloadsNumber != null) {
                    // A database read runs on every bind of a series row. data!! cannot fail here,
                    // because a null data would not have matched type 2 or 6 above.
                    val offlineDownloadDbHelper = OfflineDownloadDbHelper()
                    val episodeList =
                        offlineDownloadDbHelper.getEpisodeVideoDetailsWithSort(data!!.videoId)
                    // The season name comes from the first episode after sorting. An empty or null
                    // list leaves the season text blank.
                    val episodeData = episodeList?.firstOrNull()
                    tvEpisodeDownloadsNumber?.setText(episodeData?.seasonName)
                }
            } else {
                // Restores every view the series branch hides, since this holder may have shown a
                // series row before.
                tvProgressBar?.setVisibility(View.VISIBLE)
                ivSeriesNext?.setVisibility(View.GONE)
                tvDownloadQualityAmount?.setVisibility(View.VISIBLE)
                tvQuality?.setVisibility(View.VISIBLE)
                tvSubDownloadTitle?.setVisibility(View.VISIBLE)
                tvProgressBarIcon?.setVisibility(View.VISIBLE)
            }
            // 2 means downloading and 1 means paused (shown as "resume"), 3 means downloaded and 0
            // means queued. Any other value, null included, changes no status view.
            when (data?.downloadStatus) {
                2 -> {
                    showDownloadingView(data, false)
                }
                1 -> {
                    showDownloadingView(data, true)
                }
                3 -> {
                    showDownloadedView(data)
                }

                0 -> {
                    showDownloadInQueueView()
                }
            }
        } catch (e: Exception) {
            // The exception ends bind where it happened, so steps already applied to the row stay
            // in place.
            Logger().logError(e)
        }
    }

    /**
     * Only type 1 gets the percent text, the progress ring value and the status text. For other
     * types the option title is hidden and only the status colour changes, so the status text
     * stays as it was.
     */
    private fun showDownloadingView(data: OfflineDownloadDetails?, isResume: Boolean) {
        if (data != null && data.videoType == 1) {
            tvOptionTitle?.setTextColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.text_day_night_primary
                )
            )
            // A downloadProgress of 42 shows "42%" and sets the ring to 42.
            tvOptionTitle?.setText(data.downloadProgress.toString() + "%")
            tvOptionTitle?.setVisibility(View.VISIBLE)

            val color = ContextCompat.getColor(
                AppController.instance,
                R.color.downloading
            )
            tvProgressBar?.setIndicatorColor(color)
            tvProgressBar?.setProgress(data.downloadProgress)

            tvProgressBarIcon?.setImageResource(R.drawable.ic_downloading)

            ivSeriesNext?.setVisibility(View.GONE)
            tvProgressBarIcon?.setVisibility(View.VISIBLE)
            tvSubDownloadsStatus?.setTextColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.downloading
                )
            )
            if (isResume) {
                tvSubDownloadsStatus?.setText(AppController.instance.getString(R.string.resume))
            } else {
                tvSubDownloadsStatus?.setText(AppController.instance.getString(R.string.downloading))
            }
        } else {
            // Non-video rows, or a null record, skip the progress details completely.
            tvOptionTitle?.setVisibility(View.GONE)
            tvSubDownloadsStatus?.setTextColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.downloading
                )
            )
        }
    }

    /**
     * The status text and colour are set for every type. The ring colour starts as tick_circle and
     * changes to success_green only for type 1.
     */
    private fun showDownloadedView(data: OfflineDownloadDetails?) {
        var colorCompleted = ContextCompat.getColor(
            AppController.instance,
            R.color.tick_circle
        )
        tvProgressBar?.setIndicatorColor(colorCompleted)
        tvSubDownloadsStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.instance,
                R.color.success_green
            )
        )
        tvSubDownloadsStatus?.setText(AppController.instance.getString(R.string.downloaded))
        tvOptionTitle?.setVisibility(View.GONE)

        if (data != null) {
            if (data.videoType == 1) {
                // Resource 0 clears the ring's background drawable, leaving only the full green
                // indicator.
                tvProgressBar?.setBackgroundResource(0)

                colorCompleted = ContextCompat.getColor(
                    AppController.instance,
                    R.color.success_green
                )
                tvProgressBar?.setIndicatorColor(colorCompleted)

                tvProgressBar?.setProgress(100)

                tvProgressBarIcon?.setImageResource(R.drawable.ic_tick_downloads)
                tvProgressBarIcon?.setVisibility(View.VISIBLE)
                // videoSize goes through getFileSize, so a 1,572,864-byte file reads "1.5 MB".
                val sizeText: String = getFileSize(data.videoSize)
                tvDownloadQualityAmount?.setText(sizeText)

                tvOptionTitle?.setVisibility(View.GONE)
            }
        }

    }

    /**
     * Resets the ring to 0 and sets the queued text. It leaves tvOptionTitle's visibility as an
     * earlier bind set it.
     */
    private fun showDownloadInQueueView() {
        tvOptionTitle?.setTextColor(
            ContextCompat.getColor(
                AppController.instance,
                R.color.text_day_night_primary
            )
        )
        tvSubDownloadsStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.instance,
                R.color.downloading
            )
        )
        tvProgressBarIcon?.setImageResource(R.drawable.ic_downloading)
        tvProgressBar?.setProgress(0)
        tvSubDownloadsStatus?.setText(AppController.instance.getString(R.string.in_queue))
    }

    /**
     * 1 is a video and 2 is a series. Any other value, including null, is labelled micro series.
     * Type 1 hides episodeSection.
     */
    private fun labelType(showType: Int?) {
        if (showType == 1) {
            shoTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.light_blue
                )
            )
            tvTypeText?.setText(AppController.instance.getString(R.string.video))
            episodeSection?.setVisibility(View.GONE)
        } else if (showType == 2) {
            episodeSection?.setVisibility(View.VISIBLE)
            shoTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.light_yellow
                )
            )
            tvTypeText?.setText(AppController.instance.getString(R.string.series))
        } else {
            episodeSection?.setVisibility(View.VISIBLE)
            shoTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.micro_series_tag
                )
            )
            tvTypeText?.setText(AppController.instance.getString(R.string.micro_series_lable))
        }

    }

    /**
     * Units step by 1024: digitGroups is floor(log10(size) / log10(1024)). Example: 1,572,864
     * bytes gives 2.07, so 2, and 1,572,864 / 1024² = 1.5, shown as "1.5 MB". A null size gives
     * empty text and a zero size gives "0 B"; one of 1024⁵ or more throws instead of returning text.
     */
    private fun getFileSize(size: Long?): String {
        val unit = arrayOf("B", "KB", "MB", "GB", "TB")
        if (size == null) return ""
        if (size <= 0L) return "0 " + unit[0]
        var digitGroups: Int? = null
        if (size != null) {
            digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        }
        // The pattern keeps at most one decimal and adds grouping separators, so 1,536 bytes
        // scaled to 1.5 prints "1.5".
        val dec: Format = DecimalFormat("#,##0.#")
        var scaledSize: Double? = null
        if (digitGroups != null) {
            scaledSize = size!! / Math.pow(
                1024.0,
                digitGroups.toDouble()
            )
        }
        // digitGroups is the index into unit, from 0 for bytes to 4 for terabytes.
        return dec.format(scaledSize).toString() + " " + unit[digitGroups!!]
    }
}

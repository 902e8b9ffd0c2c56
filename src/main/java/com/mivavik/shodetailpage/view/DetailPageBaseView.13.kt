package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.model.Data
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.server.RestClient
import com.mivavik.shodetailpage.adapter.ViewPagerAdapter
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.model.ViewPagerModel
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@SuppressLint("ParcelCreator")
@UnstableApi
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener, DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {

    private var videoId: String = ""
    private var shoTitleName: String = ""
    private var mLastClickTime: Long = 0
    private var seasonIndex: Int? = null
    private var episodeIndex: Int? = null
    private var shoType: String = ""
    private var slug: String = ""
    private var shoDetailData: Data? = null
    private var watchedDuration: String? = null
    private var totalDuration: String? = null
    private lateinit var detailsViewModel: DetailsViewModel
    private var showhide: Any? = null
    private var intent: Intent? = null

    private fun updateResumeDetails() {
        // Only types "2" and "6" get the season/episode label and the smaller text size. Every
        // other type still gets the resume progress below.
        if ((shoType == "2" || shoType == "6")) {
            detailPageBaseView.dividerDetailOne.visibility = View.VISIBLE
            detailPageBaseView.dividerDetailTwo.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetails.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetailsFooter.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetails.textSize = 10f
            detailPageBaseView.tvVideoPrice.textSize = 10f
            detailPageBaseView.tvEpisodeDetails.text =
                "${AppController.instance.getString(R.string.s)}$seasonIndex " + "${
                    AppController.instance.getString(R.string.e)
                }$episodeIndex"
            detailPageBaseView.tvEpisodeDetailsFooter.text =
                "${AppController.instance.getString(R.string.s)}$seasonIndex " + "${
                    AppController.instance.getString(R.string.e)
                }$episodeIndex"
            detailPageBaseView.tvEpisodeDetailsFooter.setTextColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.dark_white
                )
            )
        }

        detailPageBaseView.watchedTime.visibility = View.VISIBLE
        detailPageBaseView.watchedTimeFooter.visibility = View.VISIBLE
        detailPageBaseView.watchDurationBar.visibility = View.VISIBLE
        detailPageBaseView.watchDurationBarBottom.visibility = View.VISIBLE

        val bulletSymbol = Utils().addBulletSymbol(requireContext())
        var expiryTime = shoDetailData?.let { Utils().setExpiryTime(it, context) }
        // The expiry part is either empty or starts with a bullet separator, so it can be appended
        // straight after the time-left text.
        expiryTime = (if (expiryTime == "" || expiryTime == null) "" else " $bulletSymbol $expiryTime")

        // Both duration strings must be non-null and parse as numbers here, or this throws. Both
        // are rounded before subtracting, so 3600.4 total and 900.6 watched leave 3600 - 901 =
        // 2699.
        val rawValue = (totalDuration!!.toFloat().roundToLong() - watchedDuration!!.toFloat().roundToLong())
        val averageTime = totalDuration!!.toFloat().toDouble()
        val returnUpTime = watchedDuration!!.toFloat().toDouble()

        // Percent watched, truncated to an Int: 900 of 3600 gives 25. A total of 0 makes the
        // double division yield Infinity or NaN rather than throw.
        detailPageBaseView.watchDurationBar.progress = (returnUpTime * 100 / averageTime).toInt()
        detailPageBaseView.watchDurationBarBottom.progress = (returnUpTime * 100 / averageTime).toInt()

        val minutesProgress = Utils().convertDurationhrsmmWithLong(rawValue)
        // An empty duration string drops the "left" text entirely, leaving only the expiry part,
        // which may also be empty.
        detailPageBaseView.watchedTime.text = "${if(minutesProgress != "") "$minutesProgress${getString(R.string.text_left)}" else ""}$expiryTime"
        detailPageBaseView.watchedTimeFooter.text = "${if(minutesProgress != "") "$minutesProgress${getString(R.string.text_left)}" else ""}$expiryTime"

        // Less than a minute left: show the remaining seconds instead
        if (rawValue.toInt() == 0)
            if (TimeUnit.SECONDS.toSeconds(averageTime.roundToInt() - returnUpTime.roundToInt().toLong()).toString() != "0") {
                detailPageBaseView.watchedTime.text = "${TimeUnit.SECONDS.toSeconds(averageTime.roundToInt() - returnUpTime.roundToInt().toLong())}${getString(R.string.text_sec_left)}$expiryTime"
                detailPageBaseView.watchedTimeFooter.text = "${TimeUnit.SECONDS.toSeconds(averageTime.roundToInt() - returnUpTime.roundToInt().toLong())}${getString(R.string.text_sec_left)}$expiryTime"
            }

        detailPageBaseView.moviePrice.setBackgroundResource(R.drawable.resume_cta_button_bg)
        detailPageBaseView.moviePriceFooter.setBackgroundResource(R.drawable.resume_cta_button_bg_footer)
        detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_play_white,
            0,
            0,
            0
        )
        detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_play_white_resume_footer,
            0,
            0,
            0
        )
        detailPageBaseView.tvVideoPrice.setTextColor(
            ContextCompat.getColor(
                mActivity!!,
                R.color.day_night_white_both
            )
        )
        detailPageBaseView.tvVideoPriceFooter.setTextColor(
            ContextCompat.getColor(
                mActivity!!,
                R.color.dark_white
            )
        )
        setTextView(detailPageBaseView.tvVideoPrice, getString(R.string.resume))
        setTextView(detailPageBaseView.tvVideoPriceFooter, getString(R.string.resume))
    }

    private fun setScheduledMonitization(shoDetailData: Data) {
        // A scheduled item hides the price, coin and payment controls and shows the scheduled date
        // in both header and footer.
        detailPageBaseView.tvScheduleOn.visibility = View.GONE
        detailPageBaseView.clScheduledOn.visibility = View.VISIBLE
        detailPageBaseView.tvScheduleOnDate.visibility = View.VISIBLE
        detailPageBaseView.tvScheduleOnFooter.visibility = View.VISIBLE
        detailPageBaseView.moviePriceCoinFooter.visibility = View.INVISIBLE
        detailPageBaseView.scheduleOnFooter.visibility = View.GONE
        detailPageBaseView.moviePriceFooter.visibility = View.INVISIBLE
        detailPageBaseView.paymentSection.visibility = View.INVISIBLE
        // The UTC timestamp is converted twice, once on its own and once prefixed with the
        // "scheduled on" label for the footer.
        setTextView(
            detailPageBaseView.tvScheduleOnDate, Utils().getConvertedSimpleDateFormat(
                shoDetailData.scheduledAt, Constants.UTC_DATE_FORMAT,
                Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
            )
        )

        setTextView(
            detailPageBaseView.tvScheduleOnFooter, "${getString(R.string.scheduled_on)} ${
                Utils().getConvertedSimpleDateFormat(
                    shoDetailData.scheduledAt, Constants.UTC_DATE_FORMAT,
                    Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
                )
            }"
        )
        detailPageBaseView.tvScheduleOnFooter.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_schedule_time_footer, 0, 0, 0
        )
    }

    private fun setShoGenreListViewPager(shoDetailData: Data) {
        val list: ArrayList<ViewPagerModel> = ArrayList()
        val promoViewPagerModel =
            ViewPagerModel(getString(R.string.promos), 1)
        val audioViewPagerModel =
            ViewPagerModel(getString(R.string.audios), 3)
        val aboutTabViewPagerModel =
            ViewPagerModel(getString(R.string.tab_about), 4)
        val rateVideoViewPagerModel =
            ViewPagerModel(getString(R.string.user_ratings), 5)
        // Tab order is fixed: promos, audios, about, ratings. About and ratings are always added,
        // so the pager is never empty.
        if (shoDetailData.promosCount > 0) list.add(promoViewPagerModel)
        if (shoDetailData.audioCount > 0) list.add(audioViewPagerModel)
        list.add(aboutTabViewPagerModel)
        list.add(rateVideoViewPagerModel)
        detailPageBaseView.pager.adapter = ViewPagerAdapter(
            childFragmentManager, list, shoDetailData, showhide, this@DetailPageBaseView
        )
    }

    private fun setSeriesGenreListViewPager(shoDetailData: Data) {
        val list: ArrayList<ViewPagerModel> = ArrayList()
        val promoViewPagerModel =
            ViewPagerModel(getString(R.string.promos), 1)
        val episodesViewPagerModel =
            ViewPagerModel(getString(R.string.episodes), 2)
        val audioViewPagerModel =
            ViewPagerModel(getString(R.string.audios), 3)
        val aboutTabViewPagerModel =
            ViewPagerModel(getString(R.string.tab_about), 4)
        val rateVideoViewPagerModel =
            ViewPagerModel(getString(R.string.user_ratings), 5)
        if (shoDetailData.promosCount > 0) list.add(promoViewPagerModel)
        // Episodes are listed only when there are some and monetization is not 4.
        if (shoDetailData.episodeCount > 0 && shoDetailData.monetization != 4) list.add(episodesViewPagerModel)
        if (shoDetailData.audioCount > 0) list.add(audioViewPagerModel)
        list.add(aboutTabViewPagerModel)
        list.add(rateVideoViewPagerModel)
        detailPageBaseView.pager.adapter = ViewPagerAdapter(
            childFragmentManager, list, shoDetailData, showhide, this@DetailPageBaseView
        )
    }

    /**
     * Live content shows the about tab alone.
     */
    private fun setLiveGenreListViewPager(shoDetailData: Data) {
        val list: ArrayList<ViewPagerModel> = ArrayList()
        val aboutTabViewPagerModel =
            ViewPagerModel(getString(R.string.tab_about), 4)
        list.add(aboutTabViewPagerModel)
        detailPageBaseView.pager.adapter = ViewPagerAdapter(
            childFragmentManager, list, shoDetailData, showhide, this@DetailPageBaseView
        )
    }

    private fun setTextView(textView: TextView, textViewContent: String) {
        textView.text = textViewContent
    }

    private fun hitWatchLaterApi() {
        // Without a connection, only a snackbar is shown and the watch-later state is left
        // unchanged.
        if (Utils.checkNetConnection(requireContext())) extendedWatchLaterApiHit()
        else snackBarBuilder(
            context, title = "failure",
            message = requireContext().resources.getString(R.string.msg_no_internet)
        )
    }

    private fun extendedWatchLaterApiHit() {
        if (DatabaseHelper().getLoggedInStatus()) {
            // Both watch-later buttons are disabled together so header and footer cannot send a
            // second add or remove while one is pending.
            detailPageBaseView.cvWatchLaterHeader.isClickable = false
            detailPageBaseView.cvWatchLaterFooter.isClickable = false
            // A tag of 0 means "not yet saved", so this adds the item; any other tag removes it.
            if (detailPageBaseView.cvWatchLaterHeader.tag == 0) {
                // The icons flip before the request is sent. If the view model is not initialized,
                // the icons still change but no request goes out.
                detailPageBaseView.ivWatchLater.isActivated = true
                detailPageBaseView.ivWatchLaterFooter.isActivated = true
                val rateData = HashMap<String, String>()
                rateData["master_details_id"] = videoId
                rateData["studio_id"] = studioId.toString()
                if (::detailsViewModel.isInitialized) detailsViewModel.hitWatchLaterApi(rateData)
            } else {
                detailPageBaseView.ivWatchLater.isActivated = false
                detailPageBaseView.ivWatchLaterFooter.isActivated = false
                if (::detailsViewModel.isInitialized) detailsViewModel.hitRemoveWatchLater(videoId)
            }
        } else openLoginBottomSheet()
    }

    private fun shareTextUrl(isSelectedPackage: Boolean) {
        try {
            if (Utils.checkNetConnection(requireContext())) {
                // Ignore repeated taps within 500 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                // The timestamp is stored before any network work, so a share that later fails
                // still blocks taps for 500 ms.
                mLastClickTime = SystemClock.elapsedRealtime();
                val restClient: RestClient? = AppController.restClient
                val call: Call<DetailsResponse>? = restClient?.gudShoServices?.hitShareShoSeriesApiRequest(
                    videoId, Integer.parseInt(shoType),
                    if (isSelectedPackage) 3 else 4
                )
                // Fire-and-forget: the share sheet opens without waiting for this call, and its
                // result is ignored either way.
                call?.enqueue(object : Callback<DetailsResponse> {
                    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                    }

                    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    }
                })

                val shareBody = "Watch ${shoTitleName} On StreamApp OTT"
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                // When set, the package restricts the intent to that one app.
                if (isSelectedPackage) {
                    sharingIntent.setPackage("com.whatsapp")
                }

                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "$shareBody https://streamapp.example/video-detail/$slug"
                )

                // Any failure to start the share is reported as the app not being installed,
                // whatever the real cause.
                try {
                    startActivity(Intent.createChooser(sharingIntent, "Share Sho/Series link!"))
                } catch (e: Exception) {
                    snackBarBuilder(
                        context, title = "failure",
                        message = getString(R.string.whatsapp_have_not_been_installed)
                    )
                }

            } else {
                snackBarBuilder(
                    context, title = "failure",
                    message = requireContext().resources.getString(R.string.msg_no_internet)
                )
            }
        } catch (e: Exception) {

        }
    }

}

package com.mivavik.player.players

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.player.PlayerViewModel
import com.mivavik.player.model.Data
import com.mivavik.player.model.PlayerDetails
import com.mivavik.shodetailpage.view.DetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@UnstableApi
class SeriesPlayerBaseView() : BasePlayerClass(),
    Player.Listener,
    View.OnTouchListener,
    PlayerView.ControllerVisibilityListener,
    View.OnClickListener {
    private lateinit var context: Context
    private lateinit var detailsViewModel: DetailsViewModel
    private var episodeName: TextView? = null
    private var playbackPosition: Long = 0L
    var seriesPlayer: ExoPlayer? = null
    private lateinit var seriesPlayerViewModel: PlayerViewModel
    private lateinit var videoBaseUrl: String
    private var episodeShowVisibility: Boolean = false
    private var mediaUri: String = ""
    private var datas: ArrayList<Data> = ArrayList()
    private var adsUrl: String = ""
    private var thumbnail: String = ""
    private var nextEpisodeThumbnai: String? = null
    private var isVideoAllowedToPlay: Boolean = false
    private var videoId: String? = null
    private var videoSlug: String? = null
    private var episodeDetailsTitle: String? = null
    private var episodeNextDetailsTitle: String? = null
    private var nextSeasonId: String = ""
    private var nextVideoId: String? = null
    private var nextVideoSlug: String? = null
    private var masterVideoId: String? = null
    private var promoSlug: String? = null
    private var studioId: String = ""
    private var showRatingDialog: Boolean = false
    private var currentSeasonId: String = ""

    private fun observePlayerResponse() {
        seriesPlayerViewModel.watchDetailsResponse.observe(this) {

            when {
                // The response object sits in errorResponse even on success. Only code 200 reads
                // its body, and it uses the first item, so that list must have at least one entry.
                it != null && it.errorResponse?.code() == 200 -> {
                    val shodata = it.errorResponse!!.body()!!.response.data
                    val isAllow = shodata[0].isAllow
                    val isLocked = shodata[0].isLocked
                    showRatingDialog = shodata[0].isRating
                    updateEpisodeScreen(shodata[0])
                    setPlayerSuccessApiResponse(it, isAllow, isLocked)
                }

                // A 403 may carry a list of restricting screens. If it parses and is non-empty,
                // the dialog gets the count and the first entry as "deviceType:mediaName". Parse
                // failures are ignored, and the screen always leaves through onClickGeoBackBtn.
                it != null && it.errorResponse?.code() == 403 -> {
                    try {
                        val body = it.errorResponse?.errorBody()?.string()
                        val shownRestrictErrorResponse =
                            Utils().parseErrorResponse(body)?.response?.data
                        if (!shownRestrictErrorResponse.isNullOrEmpty()) {
                            Utils().onScreenRestrictionDialog(
                                shownRestrictErrorResponse.size,
                                "${shownRestrictErrorResponse[0].deviceType}:${shownRestrictErrorResponse[0].mediaName}",
                                videoSlug ?: "",
                                videoId ?: "",
                                studioId
                            )
                        }
                    } catch (_: Exception) {

                    }
                    onClickGeoBackBtn()
                }

                it != null && it.errorResponse?.code() == 406 -> {
                    progressDialogLoading.showProgress()
                    snackBarBuilder(
                        this,
                        "private",
                        resources.getString(R.string.sho_series_private)
                    )
                    // Keeps the progress and snackbar visible for 2000 ms before going back.
                    Handler(Looper.getMainLooper()).postDelayed({
                        progressDialogLoading.dismiss()
                        onBackPressed()
                    }, 2000)
                }

                else -> {
                    // Other codes are reported only when the status is ERROR.
                    if (it.status == Resource.ErrorStatus.ERROR) {
                        Utils.onSuccessServerError(activitySeriesPlayerBinding.root, this, it.errorResponse!!)
                    }
                }
            }
        }

        // Finishes whatever the result code, but only when there is no next episode. With a next
        // episode this observer does nothing.
        seriesPlayerViewModel.deleteScreenDetailsResponse.observe(this) {
            when {
                nextVideoId == null || nextVideoSlug == null -> {
                    if (it != null && (it.errorResponse?.code() == 200)) {
                       finish()
                    } else {
                        finish()
                    }
                }
            }
        }

    }


    /**
     * An empty masterDetailsId finishes at once. Otherwise the finish waits for the delete-screen
     * response handled in observePlayerResponse.
     */
    private fun onDismissScreen(){
        Logger().logInfo("MasterDetailIDSeries ${masterDetailsId}")
        when{
           masterDetailsId.isNotEmpty() ->{
               seriesPlayerViewModel.hitDeleteScreenAPiResponse(masterDetailsId,context)
           } else ->{
               finish()
           }
       }

   }

    private fun setPlayerSuccessApiResponse(
        it: Resource<PlayerDetails>,
        isAllow: Boolean?,
        isLocked: Boolean?
    ) {
        val shodata = it.errorResponse!!.body()!!.response.data
        datas = shodata as ArrayList<Data>
        currentVideoSeriesPid = datas[0].id
        // Non-transcoded videos hold a path relative to videoBaseUrl; transcoded ones use hlsUrl
        // as it is.
        when {
            datas!![0].istranscoded != true -> {
                mediaUri = videoBaseUrl + datas!![0].videoUrl
            }
            else -> {
                mediaUri = datas!![0].hlsUrl
            }
        }
        // With no ads URL this is videoBaseUrl alone, not an empty string.
        adsUrl = videoBaseUrl + (datas?.get(0)?.masterDetailsId?.adsUrl ?: "")
        thumbnail = Utils().imagePlayerURL(datas?.get(0)!!, VideoCardType.EPISODE)
        nextEpisodeThumbnai = Utils().imagePlayerURL(datas?.get(0)!!, VideoCardType.NEXTEPISODE)
        nextVideoId = datas!![0].nextEpisode?._id
        nextVideoSlug = datas!![0].nextEpisode?.slug
        episodeDetailsTitle = datas!![0].title
        seasonTitle = datas!![0].season
        episodeNextDetailsTitle = datas!![0].nextEpisode?.title
        // With no next episode, toString() makes this the text "null", not an empty string.
        nextSeasonId = datas!![0].nextEpisode?.seasonId.toString()
        currentSeasonId = datas!![0].seasonId
        // A missing master record likewise gives "null", which is non-empty, so onDismissScreen
        // takes the API path.
        masterDetailsId = datas!![0].masterDetailsId?._id.toString()
        masterVideoId = datas!![0].id
        promoSlug = datas!![0].masterDetailsId?.slug
        // This label shows the next episode's title, not the current one.
        activitySeriesPlayerBinding.episodeName.text = episodeNextDetailsTitle
        datas!![0].masterDetailsId?.studioId?.let {
            studioId = it
        }
        when {
            // Only an explicit false shows the un-liked icon; null counts as liked.
            datas!![0].masterDetailsId?.isUserLiked == false -> {
                activitySeriesPlayerBinding.ivFavourite.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_micro_promo_un_like
                    )
                )
            }
            else -> {
                activitySeriesPlayerBinding.ivFavourite.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_micro_promo_like
                    )
                )
            }
        }
        // A count of null or 0 shows the plain like label. Above 1 it uses the plural suffix, e.g.
        // 5 gives "5" plus text_guds. Anything else uses the singular suffix.
        activitySeriesPlayerBinding.tvFavouriteCount.text = when {
            (datas!![0].masterDetailsId?.userLikedCount ?: 0L) == 0L -> {
                getString(R.string.like)
            }
            datas!![0].masterDetailsId?.userLikedCount ?: 0L > 1 -> {
                "${datas!![0].masterDetailsId?.userLikedCount}${getString(R.string.text_guds)}"
            }
            else -> {
                "${datas!![0].masterDetailsId?.userLikedCount}${getString(R.string.text_gud)}"
            }
        }
        if (episodeShowVisibility) {
            activitySeriesPlayerBinding.nextEpisodeLayout.visibility = View.GONE
        }
        GlobalScope.launch(Dispatchers.Main) {
            detailsViewModel.hitgetShoSeriesSessionList(masterDetailsId)
        }
        // The position must be checked before loadVideoWithURL starts the player, so a finished
        // episode restarts from zero.
        updatePlaybackPosition(it)
        loadVideoWithURL(thumbnail, nextEpisodeThumbnai.toString(), isAllow, isLocked, datas!!)
        nextBtnVisibility()
        // Picture-in-picture is set up only once a player exists.
        seriesPlayer?.let {
            enterPiPMode(this, seriesPlayer!!, activitySeriesPlayerBinding.playerView)
        }
    }

    // Restarts from the beginning when the saved position is at or past the end of the video.
    private fun updatePlaybackPosition(it: Resource<PlayerDetails>) {
        // The duration is in seconds, possibly fractional. It is truncated and converted to ms,
        // e.g. "125.7" gives 125000, so it can be compared with playbackPosition. Null or empty
        // leaves it null and skips the reset.
        val videoDurationString =
            it.data?.response?.data?.get(0)?.videoDuration
        var videoDurationInt: Int? = null
        if (videoDurationString != null){
            when{
                it.data!!.response.data[0].videoDuration.isNotEmpty()-> videoDurationInt =
                    (videoDurationString.toFloat().toInt()*1000)
            }
        }
        when {
            videoDurationInt != null && playbackPosition.toInt() >= videoDurationInt -> {
                playbackPosition = 0
            }
        }
    }

    private fun loadVideoWithURL(
        imageUrl: String,
        nextImageURl: String,
        isAllow: Boolean?,
        isLocked: Boolean?,
        datas: MutableList<Data>
    ) {
        // An empty mediaUri leaves the views and player untouched.
        when {
            mediaUri != "" -> {
                activitySeriesPlayerBinding.playerView.visibility = View.VISIBLE
                activitySeriesPlayerBinding.paymentEpisodeLayout.visibility = View.GONE
                Utils.glideLoadThumb(this, imageUrl, activitySeriesPlayerBinding.playerView)
                Utils.glideNextLoadThumb(this, nextImageURl, activitySeriesPlayerBinding.nextEpisodeImage)
                detailsViewModel.hitPaymentDetailsResponse( promoSlug)
                expireDateValidation(isAllow, isLocked, datas,adsUrl)
            }
        }

    }

    private fun expireDateValidation(
        isAllow: Boolean?,
        isLocked: Boolean?,
        datas: MutableList<Data>,adsUrl:String
    ) {
        Log.e("isAllow", "$isAllow")
        when {
            // isAllow must not be null here. Playback needs it true and isLocked exactly false; a
            // null isLocked shows the payment layout.
            isAllow!! && isLocked == false -> {
                isVideoAllowedToPlay = true
                initializePlayer(mediaUri, datas,adsUrl)
            }
            else -> {
                isVideoAllowedToPlay = false
                activitySeriesPlayerBinding.playerView.hideController()
                activitySeriesPlayerBinding.paymentPromoLayout.visibility = View.GONE
                activitySeriesPlayerBinding.paymentEpisodeLayout.visibility = View.VISIBLE
                callPausePlayer()
            }
        }
    }

    /**
     * These fields are shared by every instance of this class, and masterDetailsId is also
     * readable from outside.
     */
    companion object {
        private var currentVideoSeriesPid: String? = ""
        var masterDetailsId: String = ""
        private var seasonTitle = ""
    }
}

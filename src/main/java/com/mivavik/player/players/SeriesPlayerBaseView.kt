package com.mivavik.player.players

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.ActivitySeriesPlayerBinding
import com.mivavik.app.Logger
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.player.PlayerViewModel
import com.mivavik.player.PlayerViewModelFactory
import com.mivavik.player.SpeedControlDialog
import com.mivavik.player.fragments.FeelersFragment
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.views.ProgressDialogDarkBackground

/**
 * Media3 marks several APIs used here as unstable, so callers must opt in with this annotation.
 */
@UnstableApi
class SeriesPlayerBaseView:BasePlayerClass(), Player.Listener, View.OnTouchListener,
    PlayerView.ControllerVisibilityListener, View.OnClickListener {

    var isNextClicked = false

    lateinit var activitySeriesPlayerBinding: ActivitySeriesPlayerBinding
    lateinit var detailsViewModelFactory: DetailsViewModelFactory
    lateinit var nextButton: TextView
    lateinit var titleTextView: TextView
    lateinit var mainHandler: Handler
    lateinit var progressDialogLoading: ProgressDialogDarkBackground
    private lateinit var detailsViewModel: DetailsViewModel
    lateinit var playerViewModelFactory: PlayerViewModelFactory
    private lateinit var videoBaseUrl: String
    lateinit var imageBaseUrl: String
    private lateinit var speedControlBottomSheet: SpeedControlDialog
    private lateinit var context: Context
    private lateinit var watchHashMap: HashMap<String, String>
    var shoDetailData: Data? = null
    private var isVideoToResume: Boolean = false
    private var isTimelineStatic: Boolean = false
    private var componentListener: Player.Listener? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var isPlayState: Boolean = false
    private var playbackPosition: Long = 0
    private var currentWindow: Int = 0
    private lateinit var seriesPlayerViewModel: PlayerViewModel
    var subtitleLists: ArrayList<SubtitleList> = ArrayList()
    var position: Int = 0
    private var scaleGestureDetector: ScaleGestureDetector? = null
    var isAlreadyFeelerInActive = false


    /**
     * Companion fields are shared by every instance of this class and outlive any one activity, so
     * values set by one player screen stay visible to the next until overwritten.
     */
    companion object {
        private var currentVideoSeriesPid: String? = ""
        private var masterDetailsId: String = ""
        private var seasonTitle: String = ""
        private var seasonId: String = ""
        private var resData: ArrayList<Data> = ArrayList()
    }

    //...... Views ......
    private var seriesPlayer: ExoPlayer? = null
    private var seriesMovieTitleImage: ImageView? = null
    private var seriesSubtitleAudioButton: TextView? = null
    private var seriesSettingsButton: TextView? = null
    private var seriesStudioName: TextView? = null
    private var seriesGeoRestrictionText: TextView? = null
    private var shoSpeedControlButton: TextView? = null
    var btPlayPause: ImageButton? = null
    private var seriesName: TextView? = null
    private var seriesBasicDetails: TextView? = null
    private var seriesTvScheduedOn: TextView? = null
    private var seriesTvTypeText: TextView? = null
    private var seriesPrice: TextView? = null
    private var seriesCoins: TextView? = null
    private var seriesCvCoinSection: ConstraintLayout? = null

    private var seriesCvMovePrice: ConstraintLayout? = null
    private var seriesTypeView: CardView? = null
    private var seriesCvWatchLater: ImageView? = null
    private var seriesCvShare: CardView? = null
    private var seriesIvWatchLater: RelativeLayout? = null
    var feelers: ImageView? = null
    private var durationSeries: Group? = null
    private var resumeProgress: ProgressBar? = null
    var paymentSection: RelativeLayout? = null
    private var viewDivider: View? = null
    private var episodeName: TextView? = null
    private var episodeDetails: TextView? = null
    private var episodePrice: TextView? = null
    private var episodeSeriesName: TextView? = null
    private var episodeAmount: TextView? = null

    private var episodeShowVisibility = true
    /**
     * Tag derived from the class name, so log filtering follows a rename.
     */
    private val TAG = SeriesPlayerBaseView::class.java.simpleName
    private var mLastDurationUpdated: Long = 0
    private var selectedTrack: String = ""
    var subtitleBaseUrl = ""
    private var initialWatchingDuration = 0

    /**
     * Intent extra keys; readers and writers must use the same strings.
     */
    val DRM_SCHEME_UUID_EXTRA = "drm_scheme_uuid"
    val DRM_LICENSE_URL = "drm_license_url"
    var stateString: String = ""
    val DRM_KEY_REQUEST_PROPERTIES = "drm_key_request_properties"
    val ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW"
    private var mediaDataSourceFactory: DataSource.Factory? = null

    private var mediaUri: String = ""
    private var datas: ArrayList<com.mivavik.player.model.Data> = arrayListOf()
    private var adsUrl: String = ""
    private var thumbnail: String = ""
    private var nextEpisodeThumbnai: String? = ""
    private var playWhenReady = true

    private var isVideoAllowedToPlay = true
    private var isNotifiyEnabled = true

    var videoId: String? = ""
    var videoSlug: String? = ""
    var episodeDetailsTitle: String? = ""
    var episodeNextDetailsTitle: String? = ""
    var nextVideoId: String? = ""
    var nextSeasonId: String = ""
    var videoDuration: String? = ""
    var nextVideoSlug: String? = ""
    var masterVideoId: String? = ""
    private var shoTitleSubTitle = ""
    var promoSlug: String? = ""
    private var seriesLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var studioId: String = ""
    private var watchedDuration: String? = ""
    private var totalDuration: String? = ""
    private var episodeIndex: Int? = 1
    private var seasonIndex: Int? = 1
    private var showRatingDialog = true
    private var currentSeasonId: String = ""


    private var mFeelersLastClickTime = 0L

    /**
     * Calls minusOneSecond and reposts itself every second
     */
    private val updateTextTask = object : Runnable {
        override fun run() {
            minusOneSecond()
            // The task keeps rescheduling itself every 1000 ms until it is removed from
            // mainHandler, and mainHandler must be initialised before the first post or the
            // lateinit access throws.
            mainHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Replace the feelers fragment unless the payment layout is visible
     */
    private fun replaceFeelersFragment() {
        val paymentEpisodeLayout = activitySeriesPlayerBinding.paymentEpisodeLayout
        // Both INVISIBLE and GONE let the fragment be shown; only VISIBLE blocks it.
        if (paymentEpisodeLayout.visibility != View.VISIBLE) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(
                R.id.frame_layout,
                FeelersFragment.newInstance(
                    shoDetailData,
                    masterDetailsId,
                    masterVideoId,
                    seriesPlayer!!.duration,
                    false
                )
            )
            // With a back-stack entry, Back pops the feelers fragment and restores what
            // frame_layout held before, instead of leaving the screen.
            fragmentTransaction.addToBackStack(null)
            // This variant does not throw if the activity state has already been saved, but the
            // transaction can then be lost when the activity is restored.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }


    /**
     * Bound to the main looper, so posted work runs on the UI thread, where fragment transactions
     * and view access are allowed.
     */
    val handler = Handler(Looper.getMainLooper())

    // Shows the feelers fragment unless it was flagged inactive, then clears the flag
    private val runnable: (() -> (Unit)) = {

        Logger().logInfo("testing_feeler_state::$isAlreadyFeelerInActive")
        if (!isAlreadyFeelerInActive) {

            replaceFeelersFragment()
        }
        isAlreadyFeelerInActive = false
    }


}

/*
 * Shows the episodes of one season as a horizontal strip above the player, lets the user switch
 * season, and pops itself off the back stack when closed. The series Data travels in the
 * arguments, the starting season comes from SeriesPlayerBaseView.seasonId and seasonTitle, and the
 * first rows come from the shared AppController.episodeArrayList. A season can be picked in
 * SelectEpisodeDialogBottomSheet (onClick) or through the SeasonSelectorList callback
 * (onSeasonSelected). Either way the fragment stores the name, sets
 * EpisodesFragment.currentSeasonListId and calls DetailsViewModel. The observer set up in
 * seriesListResponse then refills the shared list, the header and the adapter. Choosing an episode
 * opens the payment dialog and finishes the activity.
 */
package com.mivavik.player.fragments

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentSampleBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.interfaces.OnItemClickFromAdapter
import com.mivavik.model.Data
import com.mivavik.payment.model.Media
import com.mivavik.player.adapter.SeriesPlayerAdapter
import com.mivavik.player.adapter.SeriesSeasonListPlayerAdapter
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.shodetailpage.view.EpisodesFragment
import com.mivavik.shodetailpage.view.SelectEpisodeDialogBottomSheet
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.views.playercustomview.CustomPlayerView

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SeriesListFragment() : Fragment(),
    SeriesSeasonListPlayerAdapter.SeasonSelectorList, OnItemClickFromAdapter {

    /**
     * The series travels in the arguments, so the list the system re-creates after a restore
     * shows it again.
     */
    constructor(shoDetailData: Data?) : this() {
        arguments = Bundle().apply { putSerializable("shoDetailData", shoDetailData) }
    }

    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    /**
     * Read lazily on first use; requireArguments throws if no arguments bundle was set, so an
     * instance made with the no-arg constructor needs arguments before onCreate.
     */
    private val shoDetailData by lazy { requireArguments().getSerializable("shoDetailData") as Data? }
    /**
     * Kept so that onClick can dismiss the sheet once a season has been chosen in it.
     */
    private var selectEpisodeDialogBottomSheet: SelectEpisodeDialogBottomSheet? = null

    private var title: String? = null
    lateinit var sampleFragmentBinding: FragmentSampleBinding
    lateinit var continueWatchingAdapter: SeriesPlayerAdapter
    /**
     * Set on each season pick, but shown in the header only after the observer receives a
     * non-empty episode list.
     */
    private var seasonName: String? = null
    /**
     * Set in onCreate from whatever SeriesPlayerBaseView.seasonId holds at that moment.
     */
    private var seasonSelectedPosition: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(ARG_PARAM1)
        }
        // Example: media ids s1, s2, s3 with seasonId s2 gives 1, and seasonId s9 gives -1; a null
        // seasonId or an empty media list falls back to EpisodesFragment.position.
        seasonSelectedPosition = getMediaIndex(
            shoDetailData?.media ?: emptyList(),
            SeriesPlayerBaseView.seasonId ?: ""
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        sampleFragmentBinding = FragmentSampleBinding.inflate(inflater, container, false)
        return sampleFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsViewModelFactory = DetailsViewModelFactory();
        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
        sampleFragmentBinding.SeriesName.text = shoDetailData?.title
        sampleFragmentBinding.rvEpisodes.layoutManager =
            LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        // The drop-down arrow and the tap handler appear only with two or more seasons; one season
        // or no media gets plain text with 20dp padding on both sides.
        if (shoDetailData?.media != null) {
            if (shoDetailData?.media?.size!! > 1) {
                sampleFragmentBinding.tvEpisodeName.setOnClickListener(View.OnClickListener {
                    // The sheet is rebuilt on every tap, so it opens at the position from the last
                    // onClick.
                    selectEpisodeDialogBottomSheet =
                        SelectEpisodeDialogBottomSheet(this, shoDetailData!!, seasonSelectedPosition)
                    selectEpisodeDialogBottomSheet?.show(requireActivity().supportFragmentManager, "")
                })
                sampleFragmentBinding.tvEpisodeName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_drop_down_episode_24dp,
                    0
                )
                sampleFragmentBinding.tvEpisodeName.setPadding(
                    dpToPx(20f),
                    dpToPx(5f),
                    dpToPx(8f),
                    dpToPx(5f)
                )
            } else {
                sampleFragmentBinding.tvEpisodeName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                sampleFragmentBinding.tvEpisodeName.setPadding(
                    dpToPx(20f),
                    dpToPx(5f),
                    dpToPx(20f),
                    dpToPx(5f)
                )
            }

        } else {
            sampleFragmentBinding.tvEpisodeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            sampleFragmentBinding.tvEpisodeName.setPadding(
                dpToPx(20f),
                dpToPx(5f),
                dpToPx(20f),
                dpToPx(5f)
            )

        }
        // The header starts with the player's season title and is replaced by seasonName once a
        // newly requested season loads.
        sampleFragmentBinding.tvEpisodeName.text = SeriesPlayerBaseView.seasonTitle
        // The adapter gets a copy of the shared AppController.episodeArrayList: a tap on a row
        // reduces the shared list to that episode while the adapter still reads its own rows.
        continueWatchingAdapter = SeriesPlayerAdapter(
            requireContext(),
            ArrayList(AppController.episodeArrayList),
            this,
            shoDetailData!!
        )
        sampleFragmentBinding.rvEpisodes.adapter = continueWatchingAdapter
        // Inside SeriesPlayerBaseView the player's controls are shown again before this fragment
        // is popped.
        sampleFragmentBinding.iconClose.setOnClickListener(fun(v: View) {
            if (activity is SeriesPlayerBaseView) {
                val playerView = activity?.findViewById<CustomPlayerView>(R.id.player_view)
                playerView?.showController()
            }
            activity?.supportFragmentManager?.popBackStack()
        })
        seriesListResponse()
    }

    /**
     * Compares targetTitle with each Media id, not its title, and returns the first match or -1.
     * The EpisodesFragment.position fallback applies only when the list or the target is empty.
     */
    fun getMediaIndex(mediaList: List<Media>, targetTitle: String): Int {
        return if (!mediaList.isNullOrEmpty() && targetTitle.isNotEmpty()) {
            mediaList.indexOfFirst { it.id == targetTitle }.takeIf { it != -1 } ?: -1
        } else {
            EpisodesFragment.position
        }
    }


    private fun seriesListResponse() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Success here
        // means an errorResponse whose code() is 200.
        detailsViewModel.seriesListFromSelectedSeason.observe(viewLifecycleOwner) { resource ->
            if (resource != null && resource.errorResponse != null && resource.errorResponse?.code() == 200) {
                // An empty result is only logged, so the list, the header and the adapter keep
                // showing the previous season.
                if (resource.data!!.response.resData.isEmpty()) {
                    Logger().logInfo("Empty data response")
                } else {
                    // The shared list is refilled in place, so every other reader of
                    // AppController.episodeArrayList sees the new season, while the adapter
                    // receives its own copy.
                    if (AppController.episodeArrayList.isNotEmpty()) {
                        AppController.episodeArrayList.clear()
                    }
                    AppController.episodeArrayList.addAll(resource.data!!.response.resData)
                    sampleFragmentBinding.tvEpisodeName.text = seasonName
                    continueWatchingAdapter.updateAdapter(ArrayList(AppController.episodeArrayList))
                }
            } else if (resource.status == Resource.ErrorStatus.ERROR || resource.status == Resource.ErrorStatus.FAILURE) {
                val snackbar = SimpleCustomSnackbar.make(
                    view = sampleFragmentBinding.root,
                    message = resource.errorResponse!!.message(),
                    duration = Snackbar.LENGTH_SHORT,
                    iconLeft = null,
                    iconRight = R.drawable.ic_order_failed,
                    centerIcon = null,
                    bgColor = ContextCompat.getColor(requireContext(), R.color.black_1)
                )
                snackbar?.show()
            }

        }

    }

    /**
     * Pops the fragment on top of the back stack first, then requests the chosen season with the
     * same call and argument 1 that onClick uses.
     */
    override fun onSeasonSelected(id: String, title: String) {
        activity?.supportFragmentManager?.popBackStack()
        seasonName = title
        EpisodesFragment.currentSeasonListId = id
        detailsViewModel.hitShoSeriesSelectedSeasonApi(
            id,
            1
        )
    }

    override fun onEpisodeSelected(episodeData: Data, detailData: Data) {
        // The dialog is opened with this fragment's context before the hosting activity is
        // finished.
        Utils().showPaymentDialog(requireContext(), episodeData, detailData)
        requireActivity().finish()
    }

    /**
     * Example: at density 2.0, 20dp gives 40px; at density 1.5, 5dp gives 7.5, which toInt
     * truncates to 7.
     */
    private fun dpToPx(dp: Float): Int {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            displayMetrics
        ).toInt()
    }

    /**
     * Called from the bottom sheet. Unlike onSeasonSelected it leaves the back stack alone,
     * records the position so the next sheet opens on this season, and dismisses the sheet after
     * sending the request.
     */
    override fun onClick(adapterPosition: Int, id: String, title: String) {
        seasonName = title
        seasonSelectedPosition = adapterPosition
        EpisodesFragment.currentSeasonListId = id
        detailsViewModel.hitShoSeriesSelectedSeasonApi(
            id,
            1
        )
        selectEpisodeDialogBottomSheet?.dismiss()
    }


}

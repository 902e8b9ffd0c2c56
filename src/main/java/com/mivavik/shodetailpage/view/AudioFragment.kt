/*
 * Shows one pid's audio items as a paged vertical list and keeps the rows' playback state in step
 * with the player. newInstance stores the pid in the arguments, and onCreateView reads it back.
 * onViewCreated registers two local broadcast receivers, requests page 1 through DetailsViewModel
 * and observes its audio LiveData, which feeds each page to AudioAdapter. Further pages come
 * through onPaginate, which reads the pageNumber and lastPage counters the observer advances.
 * Player clicks go to the host activity, which must be a DashboardBaseView.
 */
package com.mivavik.shodetailpage.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentAudioBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import com.mivavik.shodetailpage.adapter.AudioAdapter
import com.mivavik.shodetailpage.adapter.DetailPagePromoAdapter
import com.mivavik.views.customview.SimpleCustomSnackbar

import java.util.ArrayList

class AudioFragment : BaseFragment(), OnScrollPagination,OnAudioPlayerClicked {
    /**
     * Read from the arguments in onCreateView; while it is null, no audio page is ever requested.
     */
    private var pid: String? = null
    /**
     * Next page to request: reset to 1 for each new view and raised by one after every response
     * with code 200.
     */
    private var pageNumber = 1
    /**
     * Total pages reported by the latest successful response; 0 until then, which keeps onPaginate
     * from requesting anything before page 1 arrives.
     */
    private var lastPage = 0

    /**
     * The last response the observer handled, so a value the LiveData delivers again to a new view
     * is not counted twice.
     */
    private var handledAudioResponse: Any? = null

    private lateinit var audioAdapter: AudioAdapter
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var audioBinding: FragmentAudioBinding

    /**
     * Also reached from onAudioPlayBackStateUpdated, so each such broadcast delivers its status to
     * the adapter through this path as well as directly.
     */
    override fun playerCheck(playingStatus: Int) {
        Logger().logInfo("playerCheck")
        audioAdapter.updateAudioPlayBackState(playingStatus)
    }


    companion object {
        const val AUDIODATA = "data"

        @JvmStatic
        fun newInstance(pid: String): AudioFragment {
            val fragment = AudioFragment()
            val bundle = Bundle().apply {
                putString(AUDIODATA, pid)
            }
            fragment.arguments = bundle
            return fragment

        }
    }

    /**
     * Reacts to AUDIO_PLAYING_STATE broadcasts by having the adapter refresh its playing state;
     * nothing is read from the intent.
     */
    private val onAudioPlayerUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            audioAdapter.updateAudioPlayingState()
        }
    }

    /**
     * Reacts to AUDIO_PLAY_BACK_STAE broadcasts; the IS_PLAYING extra falls back to 0 when absent.
     */
    private val onAudioPlayBackStateUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            audioAdapter.updateAudioPlayBackState(intent.getIntExtra(Constants.IS_PLAYING, 0))
            playerCheck(intent.getIntExtra(Constants.IS_PLAYING, 0))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        audioBinding = FragmentAudioBinding.inflate(inflater, container, false)
        pid = arguments?.getString(AUDIODATA)

        return audioBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here and removed in onDestroyView, so each view holds the receivers only
        // while it exists; their callbacks use audioAdapter, which is assigned later in this
        // method.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onAudioPlayerUpdated, IntentFilter(
                Constants.AUDIO_PLAYING_STATE
            )
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onAudioPlayBackStateUpdated, IntentFilter(
                Constants.AUDIO_PLAY_BACK_STAE
            )
        )
        // The provider is scoped to the fragment, not its view, so a recreated view gets the same
        // DetailsViewModel, and its LiveData hands the last response to the new observer.
        detailsViewModelFactory = DetailsViewModelFactory()
        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]

        // Counters restart with each view, and page 1 is fetched again even when the ViewModel
        // already held earlier pages.
        pageNumber = 1
        lastPage = 0
        pid?.let {
            detailsViewModel.hitAudioApiRequest(
                it, pageNumber, true
            )
        }



        audioBinding.rvAudio.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Each view gets a new, empty adapter, so the list holds only pages received after this
        // point.
        audioAdapter = AudioAdapter(ArrayList<Data>(), requireContext(),this,this)
        audioBinding.rvAudio.adapter = audioAdapter

        // Only code 200 counts as success. Example: page 1 returns totalPages 3, so pageNumber
        // becomes 2 and lastPage 3. onPaginate then fetches pages 2 and 3, and after the third
        // response pageNumber is 4, above lastPage, so paging stops.
        detailsViewModel.getApiResponseAudio().observe(viewLifecycleOwner) { resource ->
            if (resource === handledAudioResponse) return@observe
            handledAudioResponse = resource

            if (resource?.errorResponse?.code() == 200) {
                pageNumber++
                lastPage = resource.data!!.response.totalPages

                // An empty result on any page clears the shared loading flag; only an empty first
                // page hides the list.
                if (resource.data.response.resData.isEmpty()) {
                    DetailPagePromoAdapter.isLoadingAdded = false
                    // pageNumber was just raised, so 2 here means the page that came back empty
                    // was page 1.
                    if (pageNumber == 2) {
                        audioBinding.emptyView.visibility = View.VISIBLE
                        audioBinding.rvAudio.visibility = View.GONE
                    }
                } else {
                    // Non-empty pages go to the adapter along with the overall total from the
                    // response.
                    audioAdapter.updateApiData(
                        resource.data.response.resData,
                        resource.data.response.total
                    )
                }
            } else if (resource.status == Resource.ErrorStatus.ERROR) {
                // Error response
                Utils.onSuccessError(audioBinding.root, requireActivity(), resource.errorResponse!!)

            } else if (resource.status == Resource.ErrorStatus.FAILURE) {
                // A failure shows a short snackbar with the resource message, which must be
                // non-null, only while the network is connected; failures while offline show
                // nothing here.
                context?.let {
                    if (Utils.isNetConnected(it)) {
                        SimpleCustomSnackbar.make(
                            audioBinding.root,
                            resource.message!!,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_failed,
                            null,
                            ContextCompat.getColor(requireContext(), R.color.black_1)
                        )
                            ?.show()

                    }
                }
            }
        }

    }

    /**
     * Drops both receivers added in onViewCreated, so the adapter of a destroyed view gets no more
     * playback broadcasts.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(
            onAudioPlayerUpdated
        )
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(
            onAudioPlayBackStateUpdated
        )

    }

    /**
     * Requests pageNumber only while it does not exceed lastPage. Before requesting, it sets the
     * shared DetailPagePromoAdapter.isLoadingAdded flag, which the observer clears when a page
     * comes back empty.
     */
    override fun onPaginate() {
        if (lastPage >= pageNumber) {
            DetailPagePromoAdapter.isLoadingAdded = true
            pid?.let {
                detailsViewModel.hitAudioApiRequest(
                    it, pageNumber,
                    false
                )
            }
        }
    }

    override fun onClickAudioPlayer(
        audioDetails: Data,
        homePageData: ArrayList<Data>,
        itemId: String?,
        position: Int,
        updateFrom: Int,
        currentPageNumber: Int,
        shocialAudioNextPageNumber: String?,
        totalPageNumber: Int
    ) {
        // Refreshes the adapter's playing state, then passes every argument unchanged to the host
        // activity; a host that is not a DashboardBaseView makes the cast throw
        // ClassCastException.
        audioAdapter.updateAudioPlayingState()
        (activity as DashboardBaseView).onClickAudioPlayer(
            audioDetails,homePageData ,  itemId , position  , updateFrom  , currentPageNumber ,  shocialAudioNextPageNumber  , totalPageNumber )
     }

    /**
     * Forwarded to the host activity under the same DashboardBaseView cast.
     */
    override fun onClickedVideo() {
        (activity as DashboardBaseView).onClickedVideo()
    }

}

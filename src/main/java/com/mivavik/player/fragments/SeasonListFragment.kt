/*
 * Shows the seasons of the series being played as a vertical list and reports the user's pick to a
 * SeasonSelectorList. newInstance stores that listener in a companion field that every instance
 * shares. onViewCreated then passes the listener to a SeriesSeasonListPlayerAdapter, together with
 * SeriesPlayerBaseView.resData, and binds the adapter to rvSeasons. newInstance therefore has to
 * run before any instance's view is created, and every instance reports to whichever listener was
 * stored last.
 */
package com.mivavik.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.databinding.FragmentSeasonListBinding
import com.mivavik.player.adapter.SeriesSeasonListPlayerAdapter
import com.mivavik.player.adapter.SeriesSeasonListPlayerAdapter.SeasonSelectorList
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SeasonListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SeasonListFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var sampleFragmentBinding: FragmentSeasonListBinding
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel

    companion object {
        /**
         * Held at class level rather than in the arguments bundle, so it outlives any single
         * fragment and is replaced by each newInstance call.
         */
        lateinit var interfaceInstance: SeasonSelectorList;

        @JvmStatic
        fun newInstance(seasonListSelection: SeasonSelectorList): SeasonListFragment {
            val fragment = SeasonListFragment()
            // The returned fragment gets no arguments, so onCreate finds none and leaves param1
            // and param2 null.
            interfaceInstance = seasonListSelection
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        sampleFragmentBinding = FragmentSeasonListBinding.inflate(inflater, container, false)
        return sampleFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsViewModelFactory = DetailsViewModelFactory();
        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
        sampleFragmentBinding.rvSeasons.layoutManager =
            LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        // Rows come from SeriesPlayerBaseView.resData as it stands when the view is created, so
        // later changes to it are not reflected until the view is rebuilt.
        val episodeAdapter = SeriesSeasonListPlayerAdapter(
            context,
            SeriesPlayerBaseView.resData,
            interfaceInstance
        )
        sampleFragmentBinding.rvSeasons.adapter = episodeAdapter

    }

}

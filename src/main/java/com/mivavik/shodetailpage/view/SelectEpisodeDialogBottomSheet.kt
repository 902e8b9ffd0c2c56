/*
 * Shows a bottom sheet that lists the seasons of a Data object through EpisodeBottomSheetAdapter.
 * The adapter reports a tap back through OnSeasonSelected, and the sheet forwards it to
 * OnItemClickFromAdapter and closes. The listener, data and selected index arrive only through the
 * secondary constructor. In landscape the sheet opens fully expanded.
 */
package com.mivavik.shodetailpage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.BottomSheetSelectEpisodeDialogBinding
import com.mivavik.app.Logger
import com.mivavik.interfaces.OnItemClickFromAdapter
import com.mivavik.interfaces.OnSeasonSelected
import com.mivavik.model.Data
import com.mivavik.shodetailpage.adapter.EpisodeBottomSheetAdapter

class SelectEpisodeDialogBottomSheet() :
    BottomSheetDialogFragment(), OnSeasonSelected {

    /**
     * The values are kept in plain fields, not in arguments, so they exist only on the instance
     * built with this constructor.
     */
    constructor(onItemClick: OnItemClickFromAdapter, seasonList: Data, seasonIndex: Int?) : this() {
        this.onItemClick = onItemClick
        this.seasonList = seasonList
        this.seasonIndex = seasonIndex
    }

    // The listener and the seasons can't survive a restore, so a sheet the system re-creates
    // without them is dismissed in onCreate.
    private lateinit var onItemClick: OnItemClickFromAdapter
    private lateinit var seasonList: Data
    /**
     * When this is null, no adapter is created and the list stays empty.
     */
    private var seasonIndex: Int? = null

    private lateinit var bottomSheetSelectEpisodeDialogBinding: BottomSheetSelectEpisodeDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        if (!::onItemClick.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bottomSheetSelectEpisodeDialogBinding =
           BottomSheetSelectEpisodeDialogBinding.inflate(inflater, container, false)
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the sheet content is
        // resized rather than covered.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return bottomSheetSelectEpisodeDialogBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** in landscape, open the bottom sheet fully expanded */
        if (resources.configuration.orientation == 2) {
            val bottomSheetBehavior: BottomSheetBehavior<View> =
                BottomSheetBehavior.from(bottomSheetSelectEpisodeDialogBinding.parent.parent as View)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        /** init the season selection adapter */
        bottomSheetSelectEpisodeDialogBinding.rlEpisodeList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The current seasonIndex is passed to the adapter, and the fragment registers itself as
        // the adapter's OnSeasonSelected callback.
        bottomSheetSelectEpisodeDialogBinding.rlEpisodeList.adapter = this.seasonIndex?.let {
            EpisodeBottomSheetAdapter(
                seasonList.media,
                it,
                this
            )
        }
       Logger().logInfo("INDEX::${this.seasonIndex}")
    }


    /**
     * Forwards the adapter's position, id and title unchanged, then dismisses, so a second tap
     * cannot reach the listener.
     */
    override fun onSeasonTitleSelected(adapterPosition: Int, id: String, title: String) {
       onItemClick.onClick(adapterPosition, id, title)
        dismiss()
    }

}

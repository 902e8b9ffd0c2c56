package com.mivavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solvofen.R

/**
 * Argument key "page". Writers and readers of the argument must use the same key.
 */
const val ARG_PAGE = "page"

/**
 * One page of the walkthrough pager; it knows only its position.
 */
class ScreenSlidePageFragment : Fragment() {

    /**
     * A new page for the given position, carried in the "page" argument.
     */
    fun create(pageNumber: Int): ScreenSlidePageFragment? {
        val fragment = ScreenSlidePageFragment()
        fragment.arguments = Bundle().apply { putInt(ARG_PAGE, pageNumber) }
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_screen_slide_page, container, false)
    }
}

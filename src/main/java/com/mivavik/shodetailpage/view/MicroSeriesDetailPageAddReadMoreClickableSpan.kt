/*
 * A read-more span that works like the add-more-info span: on a tap it opens the About screen for
 * the page's show, and it styles its text underlined in white.
 */
package com.mivavik.shodetailpage.view

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class MicroSeriesDetailPageAddReadMoreClickableSpan(private val page: MicroSeriesDetailPage) : ClickableSpan() {
    override fun onClick(view: View) {
        // Opens the About page for the current show
        val data = page.shoDetailData!!
        // `?.let` runs only for a non-null fragment; `shoDetailData` must already be loaded, or
        // `!!` throws before this line.
        AboutFragment.newInstance(data, true)?.let { bottomFragment ->
            page.onClickActionReplaceFragment?.onItemClicked(
                bottomFragment
            )
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The colour assigned below overrides the link colour that `super` sets, so it must come
        // after this call.
        super.updateDrawState(ds)
        ds.isUnderlineText = true // Apply underline
        ds.color = Color.WHITE
    }
}

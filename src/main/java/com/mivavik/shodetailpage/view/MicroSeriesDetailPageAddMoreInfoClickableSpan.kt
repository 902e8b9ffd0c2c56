/*
 * A clickable text span on the show detail page that opens the About screen for the current show
 * and draws its text underlined in white; it requires `page.shoDetailData` to be set, because `!!`
 * throws otherwise.
 */
package com.mivavik.shodetailpage.view

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class MicroSeriesDetailPageAddMoreInfoClickableSpan(private val page: MicroSeriesDetailPage) : ClickableSpan() {
    override fun onClick(view: View) {
        // Opens the About page for the current show
        val data = page.shoDetailData!!
        val bottomFragment = AboutFragment.newInstance(data, true)
        // If `newInstance` returns null, nothing happens; a null `onClickActionReplaceFragment`
        // also drops the click without any effect.
        if (bottomFragment != null) {
            page.onClickActionReplaceFragment?.onItemClicked(bottomFragment)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // `super` first applies the default link styling, so the white colour set after it is the
        // one that shows.
        super.updateDrawState(ds)
        ds.isUnderlineText = true // Apply underline
        ds.color = Color.WHITE
    }
}

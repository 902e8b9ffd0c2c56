/*
 * Renders one watch-history row. bind builds the title line from the item's genre titles and
 * appends a coloured content-type tag drawn by a SpannableTextView span. It then formats the
 * last-updated time as the date line. The three child views are looked up once at construction and
 * reused on every bind.
 */
package com.mivavik.me.view.myhistory.holder

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.helper.RTLHelper
import com.mivavik.model.Data
import com.mivavik.views.customview.SpannableTextView

class MyHistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mHistoryTitle: TextView? = null
    private var mHistoryDate: TextView? = null

    /**
     * Exposed publicly; bind itself never reads or changes it.
     */
    var ivClearSingleHistory: ImageView? = null

    init {
        mHistoryTitle = itemView.findViewById(R.id.tv_history_title)
        mHistoryDate = itemView.findViewById(R.id.tv_history_date)
        ivClearSingleHistory = itemView.findViewById(R.id.iv_clear_text)
    }

    fun bind(context: Context, myHistoryData: Data) {
        RTLHelper.setupViewForDirection(itemView, context)

        // shoType 2 shows the full episode path: genre titles "Show" and "Season 1" with title
        // "Pilot" give Show: Season 1: " Pilot" . Every other type shows only the master title.
        // Each part is trimmed, and the trailing space keeps the text apart from the tag.
        val title = if (myHistoryData.shoType == 2) {
            SpannableString("${myHistoryData.masterDetailsId.genreTitle.trim()}" + ": " +
                    "${myHistoryData.seasonDetails.genreTitle.trim()}" + ": \" ${myHistoryData.title.trim()}\" ")

        } else {
            SpannableString("${myHistoryData.masterDetailsId.genreTitle.trim()}" + " ")
        }

        val tagType: SpannableString
        // Only shoType 1 is labelled Video and tinted light blue; every other type, including 2
        // and 6, gets Series in yellow.
        tagType = if (myHistoryData.shoType == 1) {
            SpannableString("Video")
        } else {
            SpannableString("Series")
        }

        val colorType = if (myHistoryData.shoType == 1) {
            ContextCompat.getColor(context, R.color.light_blue)
        } else {
            ContextCompat.getColor(context, R.color.yellow_1)
        }

        // Draws the content type as a coloured tag after the title
        val tagSpan = SpannableTextView(
            colorType,
            ContextCompat.getColor(context, R.color.dark_black),
            6f,
            if (tagType.length == 3) 16f else 25f,
            20f
        )
        // The span covers the whole tag, so the entire word is drawn inside the badge.
        tagType.setSpan(tagSpan, 0, tagType.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Title first, tag second, so the badge always ends the line.
        val ssb = SpannableStringBuilder()
        ssb.append(title)
        ssb.append(tagType)
        mHistoryTitle?.text = ssb

        // updatedAt is parsed with the UTC pattern and written back out in the day-month-year
        // display pattern.
        mHistoryDate?.text =
            Utils().getConvertedSimpleDateFormat(
                myHistoryData.updatedAt,
                Constants.UTC_DATE_FORMAT,
                Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
            )
    }

}

/*
 * Binds one bulk-purchase card in a RecyclerView: bind shows the item's name and banner, decides
 * whether the banner path needs a prefix and a background view, and sets a click listener. On a
 * click with a network connection, holderClickEvents notifies the optional audio-player listener,
 * packs the item's fields plus the resolved banner URL and background flag into a Bundle, and
 * hands a BulkPurchaseContentFragment built from it to the caller's OnClickActionAdapterItem.
 */
package com.mivavik.bulkpurchase.holder

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.bulkpurchase.view.BulkPurchaseContentFragment
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.model.Data

class BulkPurchaseSeeAllHolder(itemView: View, private val onAudioPlayerClicked: OnAudioPlayerClicked?) :
    RecyclerView.ViewHolder(itemView) {
    private val rrParent: RelativeLayout?
    private val tvTitle: TextView?
    private val ivBg: View?
    private val ivBanner: ImageView?

    init {
        // findViewById returns null when the inflated layout lacks that id, so each view field is
        // nullable and every later use goes through a safe call.
        rrParent = itemView.findViewById(R.id.rr_parent)
        tvTitle = itemView.findViewById(R.id.tv_title)
        ivBanner = itemView.findViewById(R.id.iv_banner)
        ivBg = itemView.findViewById(R.id.iv_bg)
    }

    fun bind(
        data: Data?,
        onClickActionReplaceFragment: OnClickActionAdapterItem?,
        context: Context
    ) {
        tvTitle?.text = data?.name
        // Relative image paths are served from the CDN and shown with a background
        var isBgRequired = false
        val bannerImg: String = if (data?.bannerImg?.startsWith("http://") == true || data?.bannerImg?.startsWith("https://") == true) {
            ivBanner?.scaleType = ImageView.ScaleType.FIT_XY
            ivBg?.visibility = View.GONE
            "${data?.bannerImg ?:""}"
        } else {
            ivBanner?.scaleType = ImageView.ScaleType.CENTER_CROP
            ivBg?.visibility = View.VISIBLE
            isBgRequired = true
            "https://cdn.example/${data?.bannerImg}"
        }
        Utils().updateImageUsingGlide(
            bannerImg,
            ivBanner,
            R.drawable.ic_ph_channel_bulk_purchase
        )


        // The listener is replaced on every bind, so a recycled row captures this item's data,
        // bannerImg and isBgRequired rather than those of an earlier item.
        rrParent?.setOnClickListener {
            // An offline tap only shows a snackbar: no callback runs and no fragment is created.
            if (Utils.checkNetConnection(context)) {
                holderClickEvents(data, onClickActionReplaceFragment, isBgRequired, bannerImg)
            } else {
                snackBarBuilder(
                    context,
                    "failure",
                    context.resources.getString(R.string.msg_no_internet)
                )
            }
        }
    }

    private fun holderClickEvents(
        data: Data?,
        onClickActionReplaceFragment: OnClickActionAdapterItem?,
        isBgRequired: Boolean,
        bannerImg: String
    ) {
        // On Bulk Purchase Video Tap
        onAudioPlayerClicked?.onClickedVideo()

        val bundle = Bundle()
        // Null fields of data are stored as null strings. The image entry is the resolved URL from
        // bind, not the raw bannerImg.
        bundle.putString("Bulk_Purchase_Id", data?.pid)
        bundle.putString("Bulk_Purchase_Name", data?.name)
        bundle.putString("Bulk_Purchase_Image", bannerImg)
        bundle.putString("Bulk_Purchase_Desc", data?.description)
        bundle.putBoolean("isBgRequired", isBgRequired)

        onClickActionReplaceFragment?.onItemClicked(bulkInstance(bundle))
    }

    // Bulk Purchase Content Fragment
    fun bulkInstance(arguments: Bundle): Fragment{
        val fragment = BulkPurchaseContentFragment()
        fragment.arguments = arguments
        return fragment
    }

}

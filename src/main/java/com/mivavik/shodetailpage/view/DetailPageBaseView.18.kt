package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.databinding.FragmentDetailPageBaseViewBinding
import com.mivavik.app.Constants
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment
import kotlin.jvm.JvmStatic
import kotlin.properties.Delegates

@SuppressLint("ParcelCreator")
@UnstableApi
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener, DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {
    private var slug: String = ""

    // Shared detail page state used across screens.
    companion object {
        /**
         * One binding is shared by every instance, and reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var detailPageBaseView: FragmentDetailPageBaseViewBinding
        var currentSeasonId: String = ""
        var isDetailAudio = false
        var detailViewLive = 0
        var isWatchLater = 0
        private var promoPlayerListener: PromoPlayerListener? = null
        /**
         * Reading this or downloadSlug before it is assigned throws IllegalStateException, unlike
         * the empty-string defaults above.
         */
        var detailViewSlug by Delegates.notNull<String>()
        var downloadSlug by Delegates.notNull<String>()

        @JvmStatic
        fun newInstance(slug: String): Fragment? {
            val fragment: Fragment = DetailPageBaseView()
            // The slug goes into the arguments bundle so it survives fragment recreation.
            val bundle = Bundle()
            bundle.putString(Constants.INTENT_KEY_SLUG, slug)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Does nothing while no listener is held; redirectSubscription behaves the same.
         */
        fun callBack() {
            promoPlayerListener?.playVideo()
        }

        fun redirectSubscription() {
            promoPlayerListener?.redirectSubscriptionPage()
        }
    }

    enum class VolumeState { ON, OFF }

}

package com.mivavik.payment

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import backend.Store
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.AppStart.until
import com.mivavik.app.AppController
import com.mivavik.app.TestAppController
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.model.Data
import com.mivavik.payment.view.OrderDetailStripeView
import com.mivavik.payment.view.OrderDetailsBaseView
import com.mivavik.player.PlayerTest
import com.mivavik.reeliesdrama.adapter.ViewPagerReelsAdapter
import com.mivavik.reeliesdrama.reelsPlayer.ReelsPlayerFragment
import com.mivavik.shodetailpage.DetailTest.detailPageBaseView
import com.mivavik.shodetailpage.view.MicroSeriesDetailPage

import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the payment tests share: fresh users of the backend stand-in with the result screens'
 * flags cleared, the screens the app opens, store purchases as Play would hand them to the app, and the stand-in's coin packs in
 * the app's model.
 */
object PaymentTest {

    val store: Store get() = AppStart.backend.store()

    /**
     * A new signed-up user of the stand-in with [coins], signed in on this device. The result
     * screens' "already open" flags start cleared, as in a new process (the activities of earlier
     * tests are never destroyed).
     */
    fun newUser(coins: Int = 0): Store.User {
        OrderDetailStripeView.isFragmentActive = false
        OrderDetailsBaseView.isFragmentActive = false
        return AppStart.newUser(coins)
    }

    /**
     * No user on the device, and the device's guest as the stand-in makes it: without the contact
     * details that an earlier test's guest checkout left on it.
     */
    fun newGuest(): Store.User {
        AppStart.signOut()
        val guest = store.guestForDevice(TestAppController.DEVICE_ID)
        synchronized(store) { guest.email = "guest-${guest.id}@example.com" }
        return guest
    }

    /** The app started and the detail page of [slug] opened from its home tile, as [PlayerTest.detail] opens it. */
    fun detail(slug: String, title: String): DashboardBaseView = PlayerTest.detail(slug, title)

    /**
     * The micro drama's reels, opened with play on its detail page, on its second (locked) episode.
     * Play opens the page's episodes, which it lists after its details, in the dashboard.
     */
    fun lockedEpisode(): Pair<FragmentActivity, ReelsPlayerFragment> {
        val dashboard = detail("ten-minute-tales", "Ten Minute Tales")
        assertTrue(until { AppController.episodeArrayList.size == 3 })
        AppStart.tap(MicroSeriesDetailPage.detailPageBaseView.moviePrice)
        var pager: ViewPager2? = null
        assertTrue(until { pager = dashboard.findViewById(R.id.reels_fragment_view_pager); (pager?.adapter?.itemCount ?: 0) == 3 })
        pager!!.currentItem = 1
        return dashboard to (pager!!.adapter as ViewPagerReelsAdapter).getFragmentAt(1)
    }

    /** The activity of [type] the app started last, created from the app's intent up to resumed. */
    fun <A : Activity> started(type: Class<A>): A {
        var intent: Intent? = null
        assertTrue("the app started no ${type.simpleName}", until {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .forEach { if (it.component?.className == type.name) intent = it }
            intent != null
        })
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Whether the app started an activity of [type] since the last look. */
    fun startedAny(type: Class<out Activity>): Boolean =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .toList().any { it.component?.className == type.name }

    /** A purchase as the Play library reports it (purchaseState 0 is purchased, 4 pending). */
    fun purchase(token: String, productId: String, state: Int = 0, acknowledged: Boolean = true): Purchase =
        Purchase(
            """{"orderId":"GPA.$token","packageName":"com.solvofen","productId":"$productId","productIds":["$productId"],""" +
                """"purchaseTime":1700000000000,"purchaseState":$state,"purchaseToken":"$token","acknowledged":$acknowledged}""",
            "signature"
        )

    /** The stand-in's coin pack [id] in the app's model, as the coin screens receive it. */
    fun coinPack(id: String): Data = Gson().fromJson(store.coinPack(id), Data::class.java)

    /** The fragments of type [T] the activity shows (screens and sheets), the last opened first. */
    inline fun <reified T : Fragment> FragmentActivity.shown(): List<T> =
        supportFragmentManager.fragments.filterIsInstance<T>().filter { it.isAdded }.reversed()

    /** Taps the view [id] of the fragment of type [T] the activity shows last, then lets the app answer. */
    inline fun <reified T : Fragment> FragmentActivity.tap(id: Int, millis: Long = 800): T {
        assertTrue("no ${T::class.java.simpleName} shown", until { shown<T>().firstOrNull()?.view != null })
        val screen = shown<T>().first()
        AppStart.tap(screen.requireView().findViewById<View>(id))
        AppStart.settle(millis)
        return screen
    }
}

package com.mivavik.player

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView

import backend.Store
import com.solvofen.R
import com.mivavik.AppStart
import com.mivavik.app.Constants
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.shodetailpage.DetailTest.detailPageBaseView
import com.mivavik.shodetailpage.view.MicroSeriesDetailPage

import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the player tests share: waiting longer for the app's answers, opening a detail page
 * from a home tile and starting the player screen the app asked for with the app's own intent.
 */
object PlayerTest {

    /** [AppStart.until], with the longer wait the players' media needs. */
    fun until(millis: Long = 10000, done: () -> Boolean): Boolean = AppStart.until(millis, done)

    /**
     * Waits while the player [player] gives plays on, for as long as its position moves, so that
     * a slow machine's pace does not count: whether [done] came true.
     */
    fun playsUntil(player: () -> Player?, done: () -> Boolean): Boolean {
        var position = -1L
        while (!done()) {
            val last = position
            if (!until { done() || (player()?.currentPosition ?: -1L) > last }) return false
            position = player()?.currentPosition ?: -1L
        }
        return true
    }

    /**
     * The app started and the detail page of [slug] opened as a user opens it: the home feed's
     * tile of [title], scrolled to and tapped.
     */
    fun detail(slug: String, title: String): DashboardBaseView {
        val dashboard = AppStart.start()
        val feed = dashboard.findViewById<RecyclerView>(R.id.rv_shocial)
        var tile: View? = null
        assertTrue("no tile of $title on the home feed", until { tile = tile(feed, title); tile != null })
        AppStart.tap(tile!!)
        assertTrue(until {
            dashboard.supportFragmentManager.fragments.any {
                it is MicroSeriesDetailPage && it.arguments?.getString(Constants.INTENT_KEY_SLUG) == slug &&
                    it.view != null && it.view === MicroSeriesDetailPage.detailPageBaseView.root
            } && MicroSeriesDetailPage.detailPageBaseView.movieTitleName.text.toString() == title
        })
        return dashboard
    }

    /** The tile showing [title] in the rows of [feed], each row and tile scrolled to as a user scrolls. */
    fun tile(feed: RecyclerView, title: String): View? {
        for (i in 0 until (feed.adapter?.itemCount ?: 0)) {
            feed.scrollToPosition(i)
            AppStart.settle(50)
            val row = feed.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<RecyclerView>(R.id.rv_genre_section) ?: continue
            for (j in 0 until (row.adapter?.itemCount ?: 0)) {
                row.scrollToPosition(j)
                AppStart.settle(50)
                val item = row.findViewHolderForAdapterPosition(j)?.itemView ?: continue
                if (item.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title) return item
            }
        }
        return null
    }

    /** The activity of [type] the app started last, created from the app's intent up to resumed. */
    fun <A : Activity> started(type: Class<A>): ActivityController<A> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        assertTrue("the app started no ${type.simpleName}", until {
            var next = app.nextStartedActivity
            while (next != null) {
                if (next.component?.className == type.name) intent = next
                next = app.nextStartedActivity
            }
            intent != null
        })
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The intent of the next activity the app started, if any. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Whether [activity] shows a fragment of type [T] (a screen or a sheet). */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity): Boolean =
        activity.supportFragmentManager.fragments.any { it is T && it.isAdded }

    /** The row at [position] of the first list on [activity]'s screen whose adapter is a [type]. */
    fun row(activity: Activity, type: Class<out RecyclerView.Adapter<*>>, position: Int): View {
        fun find(view: View): RecyclerView? {
            if (view is RecyclerView && type.isInstance(view.adapter)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var row: View? = null
        val found = until {
            val list = find(activity.window.decorView)
            row = list?.findViewHolderForAdapterPosition(position)?.itemView
            // A row below the screen's edge is scrolled to, as the user scrolls the list.
            if (row == null && (list?.adapter?.itemCount ?: 0) > position) list?.scrollToPosition(position)
            row != null
        }
        assertTrue("no row $position of a ${type.simpleName} on " + (activity as? FragmentActivity)?.supportFragmentManager?.fragments, found)
        return row!!
    }

    /** The app's media hosts answered by the stand-in's media route: [AppStart.mediaHost]. */
    fun mediaHost() = AppStart.mediaHost()

    /** The stand-in's URL of a media file the players stream. */
    fun media(path: String) = AppStart.backend.baseUrl() + "media/" + path

    fun views(titleSlug: String): Int = AppStart.backend.store().card(titleSlug).get("view_count").asInt
}

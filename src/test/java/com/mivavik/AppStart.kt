package com.mivavik

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage

import backend.BackendServer
import backend.Store
import com.google.gson.Gson
import com.mivavik.database.DatabaseHelper
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.home.view.HomeFragment
import com.mivavik.model.User
import com.mivavik.shodetailpage.DetailTest.detailPageBaseView
import com.mivavik.shodetailpage.view.DetailPageBaseView
import com.solvofen.R

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

import java.io.File
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.net.UnknownHostException
import java.time.Duration

/**
 * The start: the host's part of launching the app under Robolectric, as Android would. It starts
 * the backend stand-in, points the app's REST client at it ("mivavik.base_url"), starts the
 * manifest's launcher activity (or the activity an app link resolves to), lets the splash delay
 * pass and then starts the activity the splash started: the dashboard.
 *
 * The app builds its REST client while AppController is created, so a Robolectric test
 * class that uses the stand-in touches [backend] in its @BeforeClass (before Robolectric creates
 * the application for the first test).
 */
object AppStart {

    /** The stand-in of this class loader, started on first use on a free localhost port. */
    val backend: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("mivavik.base_url", it.baseUrl()) }
    }

    /** The fixed hosts the app puts before media and image paths. */
    private val mediaHosts = listOf("media.example", "cdn.example", "media-cdn.example")

    /**
     * Answers the app's media hosts ([mediaHosts]) from the stand-in's media/ route, as the REST
     * client is pointed at the stand-in. Other https hosts are not reachable here, as without a
     * network. Once per JVM, before the app loads media (the start's and the players' tests).
     */
    fun mediaHost() {
        backend
        synchronized(URL::class.java) {
            if (System.getProperty("mivavik.media_host") != null) return
            URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") MediaHost() else null }
            System.setProperty("mivavik.media_host", mediaHosts.joinToString(","))
        }
    }

    private class MediaHost : URLStreamHandler() {
        override fun openConnection(url: URL): URLConnection {
            if (url.host !in mediaHosts) throw UnknownHostException(url.host)
            return URL(System.getProperty("mivavik.base_url") + "media" + url.path).openConnection()
        }
    }

    /**
     * Starts the app from its launcher, or, with [deepLink], from the VIEW intent of that URI, and
     * returns the dashboard once its first answers from the stand-in are in.
     */
    fun start(deepLink: String? = null): DashboardBaseView {
        backend
        val app: Application = RuntimeEnvironment.getApplication()
        val launch = if (deepLink == null) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).addCategory(Intent.CATEGORY_BROWSABLE)
        }
        val target = app.packageManager.resolveActivity(launch, 0)?.activityInfo
            ?: error("no activity of the manifest handles $launch")
        launch.setClassName(target.packageName, target.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launchActivity(launch)
        // The splash waits 3 s (5 s for an app link while offline) on the app's clock before it
        // starts the dashboard; the app's first requests come back meanwhile.
        var next: Intent? = null
        until(15000) {
            next = shadowOf(app).nextStartedActivity
            next != null
        }
        val dashboard = launchActivity(next ?: error("the launcher started nothing")) as DashboardBaseView
        settle()
        return dashboard
    }

    /** Starts the app from the app link of the title [slug] and returns once its detail page shows [title]. */
    fun titlePage(slug: String, title: String): DashboardBaseView {
        val dashboard = start("https://tv.example/video-detail/$slug")
        check(until { DetailPageBaseView.detailPageBaseView.movieTitleName.text.toString() == title }) { "no detail page of $title" }
        return dashboard
    }

    private fun launchActivity(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Advances the app's clock (the main looper's, which SystemClock and the app's delayed
     * messages follow) by [millis], in frames of 20 ms: the views' scroll animations (drawer
     * slides, scrollers) advance as Android's drawing would advance them (Robolectric draws
     * nothing on its own). After each frame the app's requests to the stand-in get 20 ms of wall
     * time to come back (their callbacks are posted to the main looper), so the app's clock never
     * runs ahead of wall time, however busy the machine.
     */
    fun settle(millis: Long = 2000) {
        repeat((millis / 20).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            for (activity in ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                computeScroll(activity.window.decorView)
            }
            Thread.sleep(20)
        }
    }

    private fun computeScroll(view: View) {
        view.computeScroll()
        if (view is ViewGroup) for (i in 0 until view.childCount) computeScroll(view.getChildAt(i))
    }

    /**
     * Ends what a test leaves running, as the end of its process would, so that nothing of it runs
     * in the next test: lets the app's requests in flight answer the screens that asked for them,
     * destroys every activity that is not destroyed yet (the test's and those the app started;
     * their windows go, so none of their views is laid out again), then lets what that started
     * answer too. TestAppController calls it when Robolectric ends each test.
     */
    fun end() {
        drain()
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val live = Stage.values().filter { it != Stage.DESTROYED }.flatMap { stage -> monitor.getActivitiesInStage(stage).map { it to stage } }
        val controllerOf = ActivityController::class.java.getDeclaredConstructor(Activity::class.java, Intent::class.java)
            .apply { isAccessible = true }
        for ((activity, stage) in live) {
            val controller = controllerOf.newInstance(activity, activity.intent) as ActivityController<*>
            if (stage == Stage.RESUMED) controller.pause()
            if (stage in listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED)) controller.stop()
            controller.destroy()
        }
        drain()
    }

    /**
     * Runs the main looper until no request of the app is in flight (OkHttp names its thread after
     * the call's URL while it runs one) and the callbacks of those that came back have run.
     */
    private fun drain() {
        until(10000) {
            Thread.getAllStackTraces().keys.none { it.name.startsWith("OkHttp http") } && shadowOf(Looper.getMainLooper()).isIdle
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs the main looper until [done] holds, or [millis] have passed on the app's clock (and so
     * at least as much wall time, see [settle]); returns whether it holds.
     */
    fun until(millis: Long = 8000, done: () -> Boolean): Boolean {
        repeat((millis / 60).toInt()) {
            if (done()) return true
            settle(60)
        }
        return done()
    }

    /** Runs the main looper until [done] holds for the stream's value, or [millis] have passed. */
    fun <T> await(data: LiveData<T>, millis: Long = 8000, done: (T?) -> Boolean): T? {
        until(millis) { done(data.value) }
        return data.value
    }

    private var users = 0

    /**
     * A new user of the stand-in with [coins], signed in on this device (no plan, no orders, no
     * history). The stand-in's state lives as long as the test JVM, so each test makes its own.
     */
    fun newUser(coins: Int = 0): Store.User {
        users++
        val stamp = System.nanoTime() % 100000
        val user = backend.store().addUser("Viewer$users", "viewer$users.$stamp@mail.test", "55577$users$stamp")
        user.coins = coins
        signIn(user.id)
        return user
    }

    /**
     * Signs the stand-in's user [userId] in on this device, as a login after a logout would leave
     * it: a new session, the user with its tokens in the app's database and no plan of an earlier
     * user (a logout clears it). It first lets the guest account the starting app asked for
     * arrive, so that it does not replace the user afterwards.
     */
    fun signIn(userId: String): User {
        until(10000) { DatabaseHelper().currentUserDetails != null }
        settle(100)
        val store = backend.store()
        val storeUser = store.user(userId)
        val session = store.createSession(storeUser, "robolectric", "android", "normal")
        val user = Gson().fromJson(store.userJson(storeUser, session), User::class.java)
        DatabaseHelper().deleteUserDetailsFromDb()
        DatabaseHelper().deleteSubscriptionFromDb()
        DatabaseHelper().storeLoginUserDetails(user)
        DatabaseHelper().updateLogInStatus(true)
        return user
    }

    /**
     * Leaves no user on this device (the app's database outlives a test), so the app starts as a
     * guest: it asks the stand-in for a guest account while it starts.
     */
    fun signOut() {
        settle(500)
        DatabaseHelper().deleteUserDetailsFromDb()
        DatabaseHelper().deleteSubscriptionFromDb()
    }

    /**
     * Taps [view] as a user does: scrolls it into view first (its scrolling parents bring it on
     * screen), then fails unless it is shown on screen with a tappable size and carries a word or
     * an icon (its own or a shown child's), and clicks it.
     */
    fun tap(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        settle(100)
        val seen = Rect()
        val min = 12 * view.resources.displayMetrics.density
        check(view.isShown && view.getGlobalVisibleRect(seen) && seen.width() >= min && seen.height() >= min) {
            "${name(view)} is not on screen with a tappable size (shown ${view.isShown}, visible part $seen)"
        }
        check(labelled(view)) { "${name(view)} shows no word or icon" }
        view.performClick()
    }

    /**
     * Opens the drawer as a user does: taps the home screen's drawer button, after the home tab
     * when another screen lies over the home screen.
     */
    fun openDrawer(dashboard: DashboardBaseView) {
        if (dashboard.supportFragmentManager.findFragmentById(R.id.frame_layout) !is HomeFragment) {
            tap(dashboard.findViewById(R.id.navigation_home))
            settle(300)
        }
        until { dashboard.findViewById<View>(R.id.profile_section)?.isShown == true }
        tap(dashboard.findViewById(R.id.profile_section))
        settle(600)
    }

    private fun name(view: View) =
        if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    private fun labelled(view: View): Boolean = view.isShown && when {
        view is TextView && !view.text.isNullOrBlank() -> true
        view is TextView && view.compoundDrawables.any { it != null } -> true
        view is ImageView && view.drawable != null -> true
        // A switch that draws its own track and knob (the app's SwitchButton) is its own icon.
        view is android.widget.Checkable && view !is ViewGroup -> true
        view is ViewGroup -> (0 until view.childCount).any { labelled(view.getChildAt(it)) }
        else -> false
    }

    /** The texts the activity shows: visible, non-empty TextViews on screen, in tree order. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
            if (view is TextView && !view.text.isNullOrBlank()) out.add(view.text.toString().trim())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws the activity's window into [file] as a PNG (needs @GraphicsMode(NATIVE)). */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

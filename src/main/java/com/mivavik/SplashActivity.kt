/*
 * Routes app start-up to the home screen and records the launch for analytics. handleDeepLink runs
 * from both onCreate and onNewIntent. It sorts the launch URI into one of four paths: no URI, a
 * Firebase dynamic link, a supported https app link, or anything else. Each path ends in either
 * the delayed navigateToHome or the immediate redirectHome. The resolved link is stored in the
 * companion's sharedUrl before redirecting. A billing client is created for a one-off
 * active-purchase query and disconnected again.
 */
package com.mivavik

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.transition.Slide

import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.solvofen.R
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.BaseActivity
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.billing.SubscriptionBilling
import com.mivavik.database.DatabaseHelper
import com.mivavik.helper.LanguageHelper
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnClickActionReplaceFragment
import com.mivavik.offlinedownload.view.DownloadsFragment
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.profile.MultiProfileLoginBaseView

import retrofit2.Call

class SplashActivity : BaseActivity(), OnClickActionReplaceFragment {
    override fun onItemClickedAddFragmentWithAnimationTransition(fragment: Fragment, bundle: Bundle?) {

    }

    /**
     * sharedUrl lives in the companion, so it stays set for the whole process after this activity
     * calls finish().
     */
    companion object {
        var sharedUrl = ""
        /**
         * Hosts are matched exactly, so subdomains of these hosts are not accepted as app links.
         */
        private val SUPPORTED_HOSTS = listOf("tv.example", "links.example", "app-links.example")
    }

    val handlers = Handler()
    private var subscriptionBilling: SubscriptionBilling? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        // Returning false keeps the system splash only until the first frame, after which
        // activity_splash shows.
        splashScreen.setKeepOnScreenCondition { false }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Check if app was opened from a deep link
        handleDeepLink(intent)
        // Runs after handleDeepLink, so the purchase query overlaps the navigation delay or
        // redirect.
        checkSubscriptionStatus()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers the case where the activity is destroyed before the purchase query callback has
        // disconnected the client.
        subscriptionBilling?.disconnect()
    }

    private fun checkSubscriptionStatus() {
        subscriptionBilling = SubscriptionBilling(this) { _, _ ->
            // Handle new subscription if needed
        }

        // The client is used only for this one query and disconnects in the result callback,
        // whatever the result holds.
        subscriptionBilling?.queryActivePurchases { _ ->
            subscriptionBilling?.disconnect()
        }
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent matters because handleFirebaseDynamicLink reads the
        // activity's intent, not its parameter.
        setIntent(intent) // important so getIntent() returns this new one
        handleDeepLink(intent)
    }

    private fun handleDeepLink(intent: Intent?) {
        // A null intent and an intent with no data both count as a cold start.
        val data = intent?.data

        // Track app open
        AnalyticsManager.trackEvent(
            "app_open",
            mapOf("source" to if (data != null) "deep_link" else "cold_start")
        )
        // Runs on every launch or new intent, so the analytics user follows any login change
        // between launches.
        syncUserAnalytics()

        // Order matters: dynamic links are tested before app links, and each branch ends by
        // leaving this activity.
        when {
            data == null -> {
                // Normal startup.
                navigateToHome(3000L) }
            isFirebaseDynamicLink(data) -> handleFirebaseDynamicLink()
            isValidAppLink(data ) -> handleAppLink(data)
            else -> {
                // Unknown URI - just go on with the normal app flow.
                Logger().logInfo("Unknown deep link format: $data")
                navigateToHome(3000L) }
        }
    }

    private fun syncUserAnalytics() {
        val db = DatabaseHelper()
        val user = db.getCurrentUserDetails()

        // The user is identified by email only when both the login flag is set and a user record
        // exists; otherwise analytics is reset to no user.
        if (db.getLoggedInStatus() && user != null) {
            // Logged in
            AnalyticsManager.setUser(user.email)
            AnalyticsManager.updateUserProperties(
                mapOf("language" to LanguageHelper.getLanguage(this))
            )
        } else {
            // Logged out
            AnalyticsManager.setUser(null)
        }
    }

    private fun isFirebaseDynamicLink(uri: Uri): Boolean {
        // Example: "abc.page.link" matches, but bare "page.link" does not, because a leading dot
        // is required.
        val host = uri.host ?: return false
        // Accept any subdomain ending with .page.link
        return host.endsWith(".page.link")
    }

    private fun isValidAppLink(uri: Uri): Boolean {
        val host = uri.host ?: return false
        // Rejects plain http even for a supported host.
        val scheme = uri.scheme ?: return false
        return scheme == "https" && SUPPORTED_HOSTS.contains(host)
    }

    private fun handleAppLink(uri: Uri) {
        Log.d("AppLink", "Handling App Link: $uri")
        // Use the incoming URI directly
        sharedUrl = uri.toString()
        // When online the app opens at once; when offline the start is held 5000 ms instead of the
        // usual 3000 ms.
        if(Utils.checkNetConnection(this)){
            redirectHome()
        }else {
            navigateToHome(5000L)
        }
    }

    private fun handleFirebaseDynamicLink() {
        // CRITICAL: must use the activity's intent
        val dynamicLinkTask = Firebase.dynamicLinks.getDynamicLink(intent)
        dynamicLinkTask
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                val deepLink: Uri? = pendingDynamicLinkData?.link

                if (deepLink != null) {
                    // Full deep link from Dynamic Links, including query params
                    sharedUrl = deepLink.toString()
                    Log.d("DynamicLink", "Deep link resolved: $sharedUrl")
                } else {
                    // Fallback: the original URI from the launching intent
                    sharedUrl = intent.data?.toString().orEmpty()
                }

                redirectHome()
            }
            .addOnFailureListener(this) { e ->
                Log.w("DynamicLink", "getDynamicLink:onFailure", e)
                // On error, still go to home
                redirectHome()
            }
    }

    private fun navigateToHome(delayMs: Long) {
        // The delayed start is posted on the main looper. CLEAR_TOP with SINGLE_TOP reuses a
        // dashboard already in the task instead of stacking a new one.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(
                Intent(this, DashboardBaseView::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            )
            finish()
        }, delayMs)
    }

    private fun redirectHome() {
        Log.d("SplashActivity", "redirectHome with sharedUrl: $sharedUrl")
        // Example: a logged-in user with profileCout 2 gets the profile picker, while profileCout
        // 1, a logged-out user or no stored user goes straight to the dashboard.
        if(DatabaseHelper().getLoggedInStatus() && DatabaseHelper().getCurrentUserDetails() != null && DatabaseHelper().getCurrentUserDetails()!!.profileCout > 1){
            Intent(this, MultiProfileLoginBaseView::class.java).apply {
                // Both targets get the same extra, which navigateToHome does not add.
                putExtra("inviteMailId", "SplashActivity")
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }else{
            Intent(this, DashboardBaseView::class.java).apply {
                putExtra("inviteMailId", "SplashActivity")
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }.also { intent ->
            startActivity(intent)
            finish()
        }
    }

    override fun <T> onApiFailure(call: Call<T>) {

    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

    override fun onInternetFailure(message: String?) {
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.root_layout)
        // From downloads, the dashboard restarts after 5 s as a fresh task, clearing everything
        // above it. Otherwise the top fragment is popped and the activity finishes.
        // super.onBackPressed runs on both paths.
        if (fragment is DownloadsFragment) {
            Handler(Looper.getMainLooper()).postDelayed({
                val intent = Intent(this, DashboardBaseView::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }, 5000)
        } else {
            supportFragmentManager.popBackStackImmediate()
            finish()
        }

        super.onBackPressed()

    }

    override fun onItemClicked(fragment: Fragment) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Payment fragments slide up from and down to the bottom; all others enter from the end
        // edge and leave toward the start edge.
        if (fragment is TransparentPaymentFragment) {
            fragment.enterTransition = Slide(Gravity.BOTTOM)
            fragment.exitTransition = Slide(Gravity.BOTTOM)

        } else {
            fragment.enterTransition = Slide(Gravity.END)
            fragment.exitTransition = Slide(Gravity.START)
        }
        // Adds on top rather than replacing, so earlier fragments stay under it. The class simple
        // name serves as both tag and back-stack entry name.
        fragmentTransaction.add(
            R.id.root_layout, fragment,
            fragment.javaClass.simpleName
        )
        fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
        // Allows the commit after state is saved, at the cost of possibly losing this transaction
        // on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

}

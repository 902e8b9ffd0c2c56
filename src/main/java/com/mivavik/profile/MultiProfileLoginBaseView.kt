/*
 * Hosts the multi-profile screen and routes the user onward once a profile is chosen. Setup sets
 * the status-bar icon style and locale, reads the invite and link extras, and records a fresh
 * login when flagged. It then adds MultiProfileBaseView as the first fragment. Later fragments,
 * including delayed internet and API failure screens, are stacked into multi_profile_layout
 * through addChildFragment. Back presses are routed by the topmost fragment's type, and
 * onLoginProfileSelection picks the next screen from the stored extras.
 */
package com.mivavik.profile

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import com.solvofen.R
import com.solvofen.databinding.ActivityMultiProfileBinding
import com.mivavik.app.BaseActivity
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.common.ApiOnFailureFragment
import com.mivavik.common.InternetConnectionFragment
import com.mivavik.database.DatabaseHelper
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnClickActionReplaceFragment
import com.mivavik.profile.view.MultiProfileBaseView
import com.mivavik.shodetailpage.view.DetailPageBaseView
import retrofit2.Call

class MultiProfileLoginBaseView : BaseActivity(), OnClickActionReplaceFragment {
    lateinit var multiProfileBaseView: ActivityMultiProfileBinding
    private var inviteMailId = ""
    private var notificationLink = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Dark status-bar icons are used unless night mode is on.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            !(currentNightMode == Configuration.UI_MODE_NIGHT_YES)
        loadLocale()
        val mUtils = Utils()
        mUtils.changeLocale(language, applicationContext, this)
        // Missing extras become empty strings, so the later checks in setIntent compare strings
        // and never handle null.
        inviteMailId = intent.getStringExtra("inviteMailId") ?: ""
        notificationLink = intent.getStringExtra("link") ?: ""
        // Login status is updated, and the two notifications sent, only when the intent flags that
        // it came from login.
        if (intent.getBooleanExtra("is_from_login", false)) {
            DatabaseHelper().updateLogInStatus(true)
            DetailPageBaseView.callBack()
            Utils().sendLoginSuccessNotification(this, true)
        }
        multiProfileBaseView =
            DataBindingUtil.setContentView(this, R.layout.activity_multi_profile)
        val dashBoardFragment = MultiProfileBaseView.newInstance(true)
        // If newInstance returns null, no fragment is added and the container stays empty.
        dashBoardFragment?.let { addChildFragment(it) }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger().logInfo("ON-CONFIGURATION-CHANGED")
        val orientation = newConfig.orientation
        // Recreates the activity only when the new orientation differs from the one in the current
        // resources.
        if (orientation != resources.configuration.orientation) {
            recreate()
        }
    }
    override fun onItemClicked(fragment: Fragment) {
        addChildFragment(fragment)
    }
    override fun onItemClickedAddFragmentWithAnimationTransition(
        fragment: Fragment,
        bundle: Bundle?
    ) {
    }

    override fun onItemPayment(fragment: Fragment) {
        // Explicitly calls the default implementation declared in OnClickActionReplaceFragment.
        super<OnClickActionReplaceFragment>.onItemPayment(fragment)
    }

    override fun onInternetFailure(message: String?) {
        Log.e("onconnect", "onInternetFailure")
        // The failure screen is added 100 ms later through a Handler on the current thread's
        // looper.
        Handler().postDelayed({
            onItemClicked(InternetConnectionFragment.newInstance())
        }, 100)
    }
    override fun <T> onApiFailure(call: Call<T>) {
        Handler().postDelayed({
            onItemClicked(ApiOnFailureFragment.newInstance(call))
        }, 100)
    }
    /**
     * Fragments are added, not replaced, so earlier ones stay underneath. The class simple name
     * serves as both tag and back-stack name, and commitAllowingStateLoss lets delayed calls
     * commit even after state is saved.
     */
    fun addChildFragment(fragment: Fragment) {
        val contentFragmentManager = supportFragmentManager.beginTransaction()
        val fadeSlide: Slide = Slide(Gravity.END)
        fragment.enterTransition = fadeSlide
        val fadeOut: Slide = Slide(Gravity.START)
        fragment.exitTransition = fadeOut
        contentFragmentManager.add(
            R.id.multi_profile_layout,
            fragment,
            fragment.javaClass.simpleName
        )
        contentFragmentManager.addToBackStack(fragment.javaClass.simpleName)
        contentFragmentManager.commitAllowingStateLoss()
    }
    override fun onBackPressed() {
        // Any exception from the routing is swallowed. Because super is never called, the default
        // back handling never runs.
        try {
            fragmentHome()
        } catch (ex: Exception) {
            ex.message
        }
    }
    /**
     * findFragmentById returns the most recently added fragment in the container, so routing
     * follows the top of the stack. The root profile view or an empty container ends all of this
     * task's activities.
     */
    private fun fragmentHome() {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.multi_profile_layout)
        if (currentFragment != null) {
            if (currentFragment is MultiProfileBaseView) {
                finishAffinity()
            } else if (currentFragment is InternetConnectionFragment) {
                internetFailureOnBackClick()
            } else if (currentFragment is ApiOnFailureFragment<*>) {
                // The static flag chooses between popping only the failure screen and popping it
                // together with the screen beneath.
                if (ApiOnFailureFragment.apisuccessOnBackClick) {
                    extendedAPiFailureSuccessClick()
                } else {
                    extendedApiFailureBackClick()
                }
            } else {
                supportFragmentManager.popBackStackImmediate()
            }
        } else {
            finishAffinity()
        }
    }
    private fun internetFailureOnBackClick() {
        supportFragmentManager.popBackStackImmediate()
        Utils().sendInternetSuccessNotification(this)
    }
    /**
     * Example: a stack of MultiProfileBaseView, X and ApiOnFailureFragment pops twice, leaving
     * only MultiProfileBaseView. The second pop runs only if an entry remains.
     */
    private fun extendedApiFailureBackClick() {
        supportFragmentManager.popBackStackImmediate()
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        }
    }
    private fun extendedAPiFailureSuccessClick() {
        supportFragmentManager.popBackStackImmediate()
        // Resetting the flag makes the next API failure back press default to the double pop.
        ApiOnFailureFragment.apisuccessOnBackClick = false
    }
    override fun onLoginProfileSelection() {
        Log.e("MUltiProfiel", "MUltiProfiel2")
        setIntent()
    }
    private fun setIntent() {
        // The "SplashActivity" value sends the user to the dashboard, clearing activities above
        // it. Otherwise an empty link runs login validation with the invite id, and a link is
        // opened before finishing. Both non-splash paths then send the login-screen dismiss
        // notification.
        if (inviteMailId == "SplashActivity") {
            val intent = Intent(
                this,
                DashboardBaseView::class.java
            )
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        } else {
            Log.e("MUltiProfiel", "MUltiProfiel3")
            if (TextUtils.isEmpty(notificationLink)) {
                Utils().loginValidation(this, multiProfileBaseView.root, inviteMailId)
            } else {
                Utils().setIntentValue(this, notificationLink)
                finish()
            }
            Utils().sendLoginScreenDismiss(this, true)
        }
    }
}

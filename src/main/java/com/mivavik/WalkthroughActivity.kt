/*
 * Shows an auto-advancing walkthrough pager and leads to the dashboard. The activity binds the
 * layout and attaches the page indicator to the pager. An RxJava interval ticks on the main thread
 * and moves the pager forward, wrapping after the last page. The subscription is held in
 * compositeDisposable until onDestroy disposes it. The login button replaces this screen with the
 * dashboard, while back steps through earlier pages before leaving.
 */
package com.mivavik

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.solvofen.R
import com.solvofen.databinding.ActivityWalkthroughBinding
import com.mivavik.app.BaseActivity
import com.mivavik.app.Logger
import com.mivavik.home.view.DashboardBaseView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

/**
 * Sets the adapter's page count and therefore where the auto-advance wraps.
 */
private const val NUM_PAGES = 2

class WalkthroughActivity : BaseActivity(), ViewPager.OnPageChangeListener {
    private val compositeDisposable = CompositeDisposable()
    private val TAG = WalkthroughActivity::class.java.simpleName
    private lateinit var walkthroughBinding: ActivityWalkthroughBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walkthroughBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_walkthrough)

        val pagerAdapter = ScreenSlidePagerAdapter(supportFragmentManager)
        walkthroughBinding.walkthroughPager.adapter = pagerAdapter
        walkthroughBinding.indicator.attachTo(walkthroughBinding.walkthroughPager)
        // Jumping to page 0 without animation before the listener is added means no initial
        // selection is logged.
        walkthroughBinding.walkthroughPager.setCurrentItem(0,false)
        walkthroughBinding.walkthroughPager.addOnPageChangeListener(this)

        // Advance the pager every two seconds, wrapping back to the first page
        val subscription = Observable.interval(2, 2, TimeUnit.SECONDS)
            .flatMap {
                Observable.create<String> { emitter ->
                    emitter.onNext("Player")
                    emitter.onComplete()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // With 2 pages: page 0 advances to 1, and page 1 wraps back to 0, with no
                // animation either way.
                if (walkthroughBinding.walkthroughPager.currentItem < pagerAdapter.count - 1) {
                    walkthroughBinding.walkthroughPager.setCurrentItem(walkthroughBinding.walkthroughPager.currentItem+1,false)
                }else{
                    walkthroughBinding.walkthroughPager.setCurrentItem(0,false)
                }
            }
        compositeDisposable.add(subscription)
        walkthroughBinding.loginButton.setOnClickListener{
            onStartNowClick()
        }
    }
    private fun onStartNowClick(){
        // finish() keeps back presses on the dashboard from returning to the walkthrough.
        startActivity(Intent(this,DashboardBaseView::class.java))
        finish()
    }

    inner class ScreenSlidePagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = NUM_PAGES

        override fun getItem(position: Int): Fragment {
            // The non-null assertion throws if create returns null for a position.
            return ScreenSlidePageFragment().create(position)!!
        }
    }

    override fun onBackPressed() {
        if (walkthroughBinding.walkthroughPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            // Moves back one page with the default smooth scroll, unlike the auto-advance, which
            // jumps.
            walkthroughBinding.walkthroughPager.setCurrentItem(walkthroughBinding.walkthroughPager.currentItem-1)
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        Logger().logInfo(TAG,position.toString())

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the interval so ticks do not touch the binding after the activity is gone.
        compositeDisposable.dispose()
    }
}

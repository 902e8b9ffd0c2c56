package com.mivavik.shodetailpage

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage

import com.mivavik.home.view.DashboardBaseView
import com.mivavik.shodetailpage.view.DetailPageBaseView
import com.mivavik.shodetailpage.view.MicroSeriesDetailPage
import com.solvofen.databinding.FragmentDetailPageBaseViewBinding
import com.solvofen.databinding.FragmentMicroseriesDetailpageBinding

/** What the detail and download tests share: finding the fragments the dashboard shows. */
object DetailTest {

    /** The dashboard's fragments of type [T], the screens opened over the tabs first. */
    inline fun <reified T : Fragment> DashboardBaseView.shown(): List<T> =
        supportFragmentManager.fragments.filterIsInstance<T>().reversed()

    /** The page of type [T] opened last, with its views, in the app's dashboard (a resumed one first). */
    inline fun <reified T : Fragment> page(): T {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        return Stage.values().filter { it != Stage.DESTROYED }.sortedBy { it != Stage.RESUMED }
            .flatMap { monitor.getActivitiesInStage(it) }.filterIsInstance<DashboardBaseView>()
            .flatMap { it.shown<T>() }.first { it.view != null }
    }

    /** The views of the detail page opened last; each page keeps its own. */
    val DetailPageBaseView.Companion.detailPageBaseView: FragmentDetailPageBaseViewBinding
        get() = DataBindingUtil.getBinding(page<DetailPageBaseView>().requireView())!!

    /** The views of the micro-series detail page opened last; each page keeps its own. */
    val MicroSeriesDetailPage.Companion.detailPageBaseView: FragmentMicroseriesDetailpageBinding
        get() = DataBindingUtil.getBinding(page<MicroSeriesDetailPage>().requireView())!!
}

package com.mivavik.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

import backend.Store
import com.mivavik.AppStart
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.workmanagers.NetworkChangeWorker

import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.util.UUID
import java.util.concurrent.Executors

/**
 * Helpers of the core tests: the backend stand-in's store, and catching the app's local
 * broadcasts.
 */
object CoreTest {

    val store: Store get() = AppStart.backend.store()

    /** Records the local broadcasts of the given actions from now on. */
    fun broadcasts(vararg actions: String): MutableList<Intent> {
        val received = ArrayList<Intent>()
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }, filter)
        return received
    }

    /** The next activity start of [type] the app asked for, skipping the others (snackbars...). */
    fun started(type: Class<*>): Intent? {
        val app = RuntimeEnvironment.getApplication()
        var next = shadowOf(app).nextStartedActivity
        while (next != null && next.component?.className != type.name) next = shadowOf(app).nextStartedActivity
        return next
    }

    /** Opens [fragment] the way a tap in the dashboard does and waits for its first answers. */
    fun <T : Fragment> DashboardBaseView.open(fragment: T): T {
        onItemClicked(fragment)
        AppStart.settle()
        return fragment
    }

    /** The app's network worker, as WorkManager would build it, to run on the test's thread. */
    fun networkChangeWorker(): NetworkChangeWorker {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters::class.java.constructors.single().newInstance(
            UUID.randomUUID(), Data.EMPTY, emptyList<String>(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(), null, null
        ) as WorkerParameters
        return NetworkChangeWorker(RuntimeEnvironment.getApplication(), params)
    }

    /** Rows in the list [id] of [fragment]'s view. */
    fun rows(fragment: Fragment, id: Int): Int =
        fragment.view?.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0
}

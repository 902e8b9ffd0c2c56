/*
 * Keeps the running Application reachable from static code and hands Dagger's dispatching injector
 * to Android components that ask for one, so they can be injected. The instance is set in
 * onCreate, so getInstance throws until that has run.
 */
package com.mivavik

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class GudshoApplication : Application(), HasAndroidInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): DispatchingAndroidInjector<Any>? {
        return dispatchingAndroidInjector
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: GudshoApplication

        fun getInstance(): GudshoApplication {
            return instance
        }

        fun isNetConnected(context: Context): Boolean {
            val conManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Returns false when the connectivity service or the active network is absent;
            // otherwise it reports whether that network is connected.
            return if (conManager?.activeNetworkInfo == null) false else conManager.activeNetworkInfo?.isConnected == true
        }
    }
}

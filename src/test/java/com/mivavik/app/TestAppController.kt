package com.mivavik.app

import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.mivavik.AppStart

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWebView

import java.util.Optional

/**
 * The application Robolectric creates for the app's tests and the start (its "Test" + application
 * class name rule). Android creates the manifest's content providers before Application.onCreate
 * (androidx.startup's InitializationProvider sets up WorkManager and ProcessLifecycleOwner there);
 * Robolectric does not, so this does it first, then runs the app's own onCreate. It also gives
 * the device its ANDROID_ID, which every Android device has and Robolectric leaves unset, and
 * binds the app's own services (Robolectric answers every bindService with a null binder).
 */
class TestAppController : AppController() {

    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
        // Android names the app's process after its package when the manifest names none;
        // Robolectric leaves it null, and WorkManager then takes this for a secondary process
        // and runs no work.
        applicationInfo.processName = packageName
        // A device online: its mobile network is connected, reaches the internet and is validated
        // (WorkManager's network constraint asks for that; Robolectric's default network is
        // neither connected nor validated).
        val connectivity = getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            val caps = shadowOf(it)
            caps.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            for (c in intArrayOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                    NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                    NetworkCapabilities.NET_CAPABILITY_NOT_VPN)) caps.addCapability(c)
        })
        // Robolectric clears the settings after each test to its defaults, while the app's calls
        // may still be running; the id is one of them, as it is on every device.
        @Suppress("UNCHECKED_CAST")
        (ShadowSettings.ShadowSecure::class.java.getDeclaredField("SECURE_DEFAULTS").apply { isAccessible = true }
            .get(null) as HashMap<String, Optional<String>>)[Settings.Secure.ANDROID_ID] = Optional.of(DEVICE_ID)
        val providers = packageManager.getPackageInfo(
            packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        ).providers.orEmpty()
        for (info in providers) {
            val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
            provider.attachInfo(this, info)
        }
        // On Android, Retrofit hands its callbacks to the main thread; it tells Android by the VM
        // name ("Dalvik"), which Robolectric's JVM does not carry, so its platform is set up once
        // under Android's name, as on a device.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        // Each test starts the app afresh, as a new process would: the REST client the app keeps in
        // a static is built again, on this application (its session interceptor starts activities
        // and sends broadcasts from it), and the login sheets' close flag starts unset.
        AppController::class.java.getDeclaredField("restClient").apply { isAccessible = true }.set(null, null)
        BaseActivity.isDialogClose = false
        // Nor does a new process hold the local broadcast receivers of the activities an earlier
        // test left behind (they would answer its logout and login broadcasts too).
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // As on Android, unbinding calls no onServiceDisconnected (that only reports a bound
        // service that died); Robolectric calls it by default.
        shadowOf(this).setUnbindServiceCallsOnServiceDisconnected(false)
        // Every Android device has a WebView provider; Robolectric names none.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.google.android.webview" })
        super.onCreate()
    }

    /** Robolectric ends each test by terminating its application: nothing of the test may run on. */
    override fun onTerminate() {
        AppStart.end()
        super.onTerminate()
    }

    /** One running instance of each of the app's services that a caller bound, with its binder. */
    private val boundServices = HashMap<ComponentName, IBinder?>()

    /**
     * As Android does for a service of this app's manifest: creates it once on the main thread,
     * asks it for its binder and hands that to the caller's connection. Others go to Robolectric.
     */
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val component = service.component
        if (component == null || component.packageName != packageName) return super.bindService(service, conn, flags)
        val info = packageManager.getServiceInfo(component, 0)
        Handler(Looper.getMainLooper()).post {
            val binder = boundServices.getOrPut(component) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(info.name) as Class<Service>
                Robolectric.buildService(type, service).create().get().onBind(service)
            }
            conn.onServiceConnected(component, binder)
        }
        return true
    }

    companion object {
        /** The ANDROID_ID of the Robolectric device (16 hex digits, as Android's). */
        const val DEVICE_ID = "5eed00000000a11d"
    }
}

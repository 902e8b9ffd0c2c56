package com.mivavik.workmanagers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.lifecycle.LiveData

/**
 * Emits true while a network with internet is available and false when the last one is lost. The
 * callback is registered only while the LiveData has active observers.
 */
class ConnectionLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networks = HashSet<Network>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            synchronized(networks) { networks.add(network) }
            postValue(true)
        }

        override fun onLost(network: Network) {
            val connected = synchronized(networks) {
                networks.remove(network)
                networks.isNotEmpty()
            }
            postValue(connected)
        }
    }

    override fun onActive() {
        super.onActive()
        // The current state is emitted at once, since no callback fires while nothing changes.
        postValue(connectivityManager.activeNetworkInfo?.isConnected == true)
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
        synchronized(networks) { networks.clear() }
    }
}

package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/** The default network's changes, handed to [monitor]: new capabilities are checked, a lost network is a disconnection. */
internal class DefaultNetworkCallback(private val monitor: ConnectivityMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        monitor.checkNetworkState(networkCapabilities)
    }

    override fun onLost(network: Network) {
        monitor.updateConnection(false)
    }
}

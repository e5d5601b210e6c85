package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Before Android O: each connectivity broadcast has [monitor] check the active network. */
internal class NetworkReceiver(private val monitor: ConnectivityMonitor) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        monitor.checkNetworkState(null)
    }
}

/*
 * Tracks whether the device has a validated internet connection and broadcasts each change to the
 * ConnectionListeners added through putByIdentity. registerNetworkCallback hooks up a default
 * network callback on API 26 and up, or a receiver for the connectivity broadcast below that, and
 * both are built around this monitor. checkNetworkState turns network capabilities into a yes or
 * no and hands it to updateConnection, which broadcasts only when the value differs from the last
 * one. When registration fails, an AckTimer is set up to run registration again, and setting
 * registered to true cancels it.
 */
package app.network

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.async.AckTimer.ScheduledTask as AckTask
import app.async.AckTimer
import app.core.Observable
import app.logging2.Logger2
import app.store.Broadcaster

internal class ConnectivityMonitor(val connectivityManager: ConnectivityManager):
    Observable<ConnectionListener> {
    /**
     * Null until the first update, so the first call to updateConnection always broadcasts,
     * whether it passes true or false.
     */
    @JvmField
    var connected: Boolean? = null
    /**
     * Passed to AckTimer as both delay arguments when a failed registration is retried.
     */
    var retryDelay: Long = 10000
    val maxDelay: Long = 10000

    private val defaultCallback = lazy {
        DefaultNetworkCallback(this)
    }

    // A successful registration stops any pending retry.
    var registered = false
        set(value) {
            field = value
            if (value) {
                reconnectTask?.cancel(true)
                reconnectTask = null
            }
        }

    var reconnectTask: AckTimer? = null

    private val broadcaster = Broadcaster()

    /**
     * The task the retry timer is given; its run repeats the whole registration with the same
     * context.
     */
    private inner class ReconnectRunnable(private val context: Context) : AckTask {
        override fun run() {
            registerNetworkCallback(context)
        }
    }

    private val receiver = lazy { NetworkReceiver(this) }

    /** The callback and the receiver that registerNetworkCallback registers; the SDK's destroy unregisters them. */
    val networkCallback get() = defaultCallback
    val networkReceiver get() = receiver
    val listeners: Observable<ConnectionListener> get() = this

    override fun putByIdentity(listener: ConnectionListener) = broadcaster.putByIdentity(listener)

    override fun removeByIdentity(listener: ConnectionListener): Any? = broadcaster.removeByIdentity(listener)

    fun updateConnection(connected: Boolean) {
        // Drops repeated events: after false, another false returns here, while true flips the
        // state and calls onConnected on each listener.
        if (this.connected == connected) {
            return
        }
        this.connected = connected
        if (connected) {
            Logger2.d("broadcastNetworkConnected")
            broadcaster.broadcast { listener: ConnectionListener -> listener.onConnected() }
        } else {
            Logger2.d("broadcastNetworkDisconnected")
            broadcaster.broadcast { listener: ConnectionListener -> listener.onDisconnected() }
        }
    }

    /**
     * A network counts as connected only if it has both INTERNET and VALIDATED, so one with
     * INTERNET that is not yet validated gives false.
     */
    fun checkNetworkState(networkCapabilities: NetworkCapabilities?) {
        Logger2.d("checkNetworkState. current state: $connected")
        // With no capabilities passed in, those of the active network are read instead; no active
        // network, or no capabilities for it, yields false through the elvis.
        val connected = if (networkCapabilities == null) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
                caps?.run {
                    hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                }
            } else null
        } else {
            networkCapabilities.run {
                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
        } ?: false

        updateConnection(connected)
    }

    fun registerNetworkCallback(context: Context) {
        Logger2.d("registerNetworkCallback")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Unregistering first keeps the same callback from being registered twice; if it
                // was not registered, the call throws, and that is logged and ignored.
                connectivityManager.unregisterNetworkCallback(defaultCallback.value)
            } catch (t: Throwable) {
                Logger2.d("unregister fails: ${t.message}")
            }

            try {
                Logger2.d("registerDefaultNetworkCallback")
                connectivityManager.registerDefaultNetworkCallback(defaultCallback.value)
                // Reached only if registration did not throw; the setter then cancels any pending
                // retry.
                registered = true
            } catch (se: SecurityException) {
                Logger2.w("NetworkCallback register fails: ${se.message}. Auto-reconnection may not work.")
            } catch (t: Throwable) {
                Logger2.w("NetworkCallback register fails: ${t.message}. Auto-reconnection may not work.")
            }

        } else {
            try {
                context.unregisterReceiver(receiver.value)
            } catch (t: Throwable) {
                Logger2.d("unregister fails: ${t.message}")
            }

            try {
                context.registerReceiver(receiver.value, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                registered = true
            } catch (t: Throwable) {
                Logger2.w("NetworkReceiver register fails: ${t.message}. Auto-reconnection may not work.")
            }
        }

        // Runs while no registration has succeeded. Any earlier task is cancelled before the new
        // one starts, so this method leaves at most one retry timer pending.
        if (!registered) {
            Logger2.d("registerNetworkCallback. register failed")
            reconnectTask?.cancel(true)
            reconnectTask = AckTimer("a", retryDelay, retryDelay, false, ReconnectRunnable(context), null).apply { start() }
        }
    }

}

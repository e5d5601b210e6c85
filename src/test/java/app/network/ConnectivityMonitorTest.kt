/*
 * Drives ConnectivityMonitor through Robolectric's shadow ConnectivityManager, with a listener
 * that appends each event it hears, in order. The first test marks the monitor connected, then
 * fires the registered callback's onLost twice and reconnects; only one disconnect is expected
 * between the two connects. The second checks that registering twice leaves one callback with the
 * manager.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork

/** The chat SDK hears of the device's network going and coming back, once a change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConnectivityMonitorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val events = mutableListOf<String>()
    private val monitor = ConnectivityMonitor(manager).apply {
        subscribe(object : ConnectionListener {
            override fun onConnected() { events += "connected" }
            override fun onDisconnected() { events += "disconnected" }
        })
    }

    @Test
    fun aLostDefaultNetworkIsToldOnce() {
        monitor.registerNetworkCallback(context)
        monitor.updateConnection(true)
        // single() also fails if registration added more than one callback.
        val callback = shadowOf(manager).networkCallbacks.single()
        val network: Network = ShadowNetwork.newInstance(1)

        callback.onLost(network)
        // A second loss while already disconnected adds no event, as the expected list shows.
        callback.onLost(network)
        monitor.updateConnection(true)

        assertEquals(listOf("connected", "disconnected", "connected"), events)
    }

    @Test
    fun registeringAgainKeepsOneCallback() {
        monitor.registerNetworkCallback(context)
        monitor.registerNetworkCallback(context)

        assertEquals(1, shadowOf(manager).networkCallbacks.size)
    }
}

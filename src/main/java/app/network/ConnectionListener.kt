/*
 * Receives the connected and disconnected events that ConnectivityMonitor broadcasts when its
 * state changes.
 */
package app.network

internal interface ConnectionListener {
    fun onConnected()
    fun onDisconnected()
}

/*
 * Forwards proxy lookups and failure reports to the default ProxySelector current at each call,
 * defaulting to direct connections.
 */
package app.channel.broadcast

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

class DelegatingProxySelector : ProxySelector() {
    override fun select(uri: URI?): MutableList<Proxy> {
        return try {
            ProxySelector.getDefault()?.select(uri) ?: mutableListOf(Proxy.NO_PROXY)
        } catch (e: Exception) {
            // Errors from the default selector also yield a direct connection rather than
            // propagating.
            mutableListOf(Proxy.NO_PROXY)
        }
    }

    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        ProxySelector.getDefault()?.connectFailed(uri, sa, ioe)
    }
}

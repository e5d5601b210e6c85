/*
 * Forwards both proxy calls to the system default selector, and answers with a direct connection
 * when there is no default or it throws.
 */
package net.zalvilix

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

class DelegatingProxySelector : ProxySelector() {
    override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {
        getDefault()?.connectFailed(uri, address, e)
    }

    override fun select(uri: URI?): MutableList<Proxy>? {
        return try {
            getDefault()?.select(uri) ?: mutableListOf(Proxy.NO_PROXY)
        } catch (e: Exception) {
            mutableListOf(Proxy.NO_PROXY)
        }
    }
}

package app.network

import android.net.Uri
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.connectivity.ConnectionBuilder
import net.openid.appauth.connectivity.DefaultConnectionBuilder

/**
 * The sign-in client's connections. Like AppAuth's default builder (https only), except that plain
 * http is allowed to a backend on this machine, where the base URL setting points the app.
 */
object BackendConnectionBuilder : ConnectionBuilder {

    override fun openConnection(uri: Uri): HttpURLConnection {
        if (!isLocalHttp(uri)) {
            return DefaultConnectionBuilder.INSTANCE.openConnection(uri)
        }
        return (URL(uri.toString()).openConnection() as HttpURLConnection).apply {
            connectTimeout = 15_000
            readTimeout = 10_000
            instanceFollowRedirects = false
        }
    }

    /** The sign-in service's configuration: these connections, and a local http issuer accepted. */
    fun configuration(issuer: Uri): AppAuthConfiguration = AppAuthConfiguration.Builder()
        .setConnectionBuilder(this)
        .setSkipIssuerHttpsCheck(isLocalHttp(issuer))
        .build()

    private fun isLocalHttp(uri: Uri): Boolean =
        uri.scheme == "http" && runCatching { InetAddress.getByName(uri.host).isLoopbackAddress }.getOrDefault(false)
}

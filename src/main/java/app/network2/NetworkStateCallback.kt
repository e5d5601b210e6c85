/*
 * Tracks the device's connection as a ConnectivityManager callback. Each capability change becomes
 * a NetworkInfo snapshot that is pushed to the listener. The snapshot lives in one field that each
 * callback replaces and getNetworkInfo reads, so callers see whatever the last change or loss
 * produced, starting from a default NetworkInfo. Losing the network resets the snapshot to type
 * NONE. unregister detaches the callback from the system service and logs, rather than rethrows,
 * the failures it catches.
 */
package app.network2

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import app.device2.SdkVersionProvider
import app.listener.NetworkInfoListener
import app.model.NetworkInfo
import logging.InternalLogger
import kotlin.jvm.internal.Lambda

@TargetApi(Build.VERSION_CODES.N)
internal class NetworkStateCallback(
    private val listener: NetworkInfoListener,
    private val internalLogger: InternalLogger
) : ConnectivityManager.NetworkCallback(), NetworkCallbackHandler {

    /**
     * Checked on each capability change to decide whether signal strength may be read.
     */
    private val sdkVersionProvider: SdkVersionProvider = SdkVersionProvider.sdkVersionProvider

    /**
     * Holds a default value until the first callback arrives. After that it is replaced by
     * onCapabilitiesChanged and onLost.
     */
    private var networkInfo: NetworkInfo = NetworkInfo()

    override fun unregister(context: Context) {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as? ConnectivityManager ?: run {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                UnregisterWarning
            )
            return
        }
        // SecurityException is caught before RuntimeException because it is a subclass of it. Both
        // are logged and swallowed.
        try {
            connectivityManager.unregisterNetworkCallback(this)
        } catch (exception: SecurityException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                UnregisterSecurityWarning,
                exception
            )
        } catch (exception: RuntimeException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                UnregisterRuntimeWarning,
                exception
            )
        }
    }

    /**
     * Returns the stored snapshot without querying the system.
     */
    override fun getNetworkInfo(): NetworkInfo {
        return networkInfo
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // Transports are tested in a fixed order and the first match wins. A network that reports
        // both Wi-Fi and cellular is classed as WIFI.
        val type = when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                NetworkType.WIFI
            }

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                NetworkType.ETHERNET
            }

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                NetworkType.MOBILE
            }

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                NetworkType.BLUETOOTH
            }

            else -> {
                NetworkType.UNKNOWN
            }
        }
        // Bandwidths of zero or less count as unknown and become null. For example, 0 Kbps gives
        // null and 5000 gives 5000L.
        val uploadSpeed = networkCapabilities.linkUpstreamBandwidthKbps.takeIf { it > 0 }?.toLong()
        val downloadSpeed =
            networkCapabilities.linkDownstreamBandwidthKbps.takeIf { it > 0 }?.toLong()
        // Signal strength is read only from Android Q on. Before that, or when it equals
        // Int.MIN_VALUE (unspecified), it is null.
        val signalStrength = if (sdkVersionProvider.sdkVersion >= Build.VERSION_CODES.Q) {
            networkCapabilities.signalStrength.takeIf { it != Int.MIN_VALUE }?.toLong()
        } else {
            null
        }
        networkInfo = NetworkInfo(
            type = type,
            uploadSpeed = uploadSpeed,
            downloadSpeed = downloadSpeed,
            signalStrength = signalStrength
        )
        // The listener is notified on every change, even when the new snapshot equals the old one.
        listener.onNetworkInfo(networkInfo)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Only the type is set; speeds and signal strength take NetworkInfo's defaults.
        networkInfo = NetworkInfo(
            type = NetworkType.NONE
        )
        listener.onNetworkInfo(networkInfo)
    }

    /**
     * Lazy message suppliers handed to the logger, one per unregister failure path, each returning
     * the same text.
     */
    object UnregisterWarning : Lambda<String>(0), () -> String {
        override fun invoke(): String = "We couldn't unregister the Network Callback"
    }

    object UnregisterSecurityWarning : Lambda<String>(0), () -> String {
        override fun invoke(): String = "We couldn't unregister the Network Callback"
    }

    object UnregisterRuntimeWarning : Lambda<String>(0), () -> String {
        override fun invoke(): String = "We couldn't unregister the Network Callback"
    }
}

/*
 * Builds a snapshot of the device's current network state for log entries. It reads the active
 * network's capabilities from ConnectivityManager, picks a single transport label, and collects
 * three capability flags into a list of names. It then checks for a VPN across every network when
 * the active one does not show it. With no active network, the result is not connected, UNKNOWN
 * type, no VPN unless another network has one, and an empty capability list.
 */
package app.logger

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.belronex.core.logger.belronexLogger.NetworkDetails

/**
 * Needs a Context only to look up the connectivity system service on each call; nothing is cached
 * between calls.
 */
class NetworkDetailsProvider(private val context: Context) {

    fun buildNetworkDetails(): NetworkDetails {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val isMetered = connectivityManager.isActiveNetworkMetered

        var connectedByVpn = false
        // These defaults survive when there is no active network or its capabilities are null,
        // because the block below is then skipped.
        var connectionType = Connection.UNKNOWN.name

        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = activeNetwork?.let {
            connectivityManager.getNetworkCapabilities(it)
        }

        // INTERNET only means the network declares internet access; whether it was actually
        // verified is recorded separately as VALIDATED.
        val hasInternetAccess = networkCapabilities?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) ?: false

        // Holds names in a fixed order, VALIDATED, NOT_METERED, NOT_RESTRICTED, each added only
        // when present.
        val statusList = mutableListOf<String>()

        networkCapabilities?.let { capabilities ->
            connectionType = when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> Connection.WIFI.name
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> Connection.MOBILE.name
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> Connection.ETHERNET.name
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> Connection.VPN.name
                else -> Connection.UNKNOWN.name
            }

            // Checked apart from the label, so the VPN flag is set even when the type above reads
            // WIFI or MOBILE.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                connectedByVpn = true
            }

            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                statusList.add(Status.VALIDATED.name)
            }

            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) {
                statusList.add(Status.NOT_METERED.name)
            }

            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)) {
                statusList.add(Status.NOT_RESTRICTED.name)
            }
        }

        // The active network may not report the VPN itself, so check every known network.
        if (!connectedByVpn) {
            // any stops at the first network with a VPN transport; a network whose capabilities
            // come back null counts as no VPN.
            connectedByVpn = connectivityManager.allNetworks.any { network ->
                val caps = connectivityManager.getNetworkCapabilities(network)
                caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
            }
        }

        return NetworkDetails(
            isConnected = hasInternetAccess,
            isVPNOn = connectedByVpn,
            networkType = connectionType,
            isMetered = isMetered,
            capabilities = statusList,
        )
    }
}

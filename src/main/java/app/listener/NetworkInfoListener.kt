package app.listener

import app.model.NetworkInfo

/**
 * Told each new network state the network callback records.
 */
interface NetworkInfoListener {
    fun onNetworkInfo(networkInfo: NetworkInfo)
}

package app.model

import app.network2.NetworkType

/**
 * The network state the network callback last saw: its type, and its speeds (kbps) and signal
 * strength where the platform reports them. Until a callback comes, the type is UNKNOWN.
 */
data class NetworkInfo(
    val type: NetworkType = NetworkType.UNKNOWN,
    val uploadSpeed: Long? = null,
    val downloadSpeed: Long? = null,
    val signalStrength: Long? = null
)

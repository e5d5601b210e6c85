package app.model

import app.network2.NetworkType
import com.google.gson.JsonObject

/**
 * The network state the network callback last saw: its type, and its speeds (kbps) and signal
 * strength where the platform reports them. Until a callback comes, the type is UNKNOWN.
 */
data class NetworkInfo(
    val type: NetworkType = NetworkType.UNKNOWN,
    val uploadSpeed: Long? = null,
    val downloadSpeed: Long? = null,
    val signalStrength: Long? = null
) {
    companion object {
        /**
         * Reads a stored NetworkInfo back, each field under its own name (NetworkInfoDeserializer's
         * call); a missing or null field keeps its default, an unknown type throws.
         */
        fun fromJson(json: JsonObject): NetworkInfo {
            fun long(name: String) = json.get(name)?.takeUnless { it.isJsonNull }?.asLong
            return NetworkInfo(
                type = json.get("type")?.takeUnless { it.isJsonNull }?.let { NetworkType.valueOf(it.asString) }
                    ?: NetworkType.UNKNOWN,
                uploadSpeed = long("uploadSpeed"),
                downloadSpeed = long("downloadSpeed"),
                signalStrength = long("signalStrength")
            )
        }
    }
}

/*
 * Describes network state as connectivity, VPN and metered flags, a network type string and a list
 * of capability strings, each under a fixed Gson key.
 */
package com.belronex.core.logger.belronexLogger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkDetails(
    @SerializedName("isConnected")
    val isConnected: Boolean,
    @SerializedName("isVPNOn")
    val isVPNOn: Boolean,
    @SerializedName("networkType")
    val networkType: String,
    @SerializedName("isMetered")
    val isMetered: Boolean,
    @SerializedName("capabilities")
    val capabilities: List<String>
)

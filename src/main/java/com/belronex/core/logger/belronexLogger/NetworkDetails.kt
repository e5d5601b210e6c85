package com.belronex.core.logger.belronexLogger

import androidx.annotation.Keep
import t6.b_2

/**
 * Network state sent with a log, with each field under the serialized name given.
 */
@Keep
data class NetworkDetails(
    @b_2("isConnected")
    val isConnected: Boolean,
    @b_2("isVPNOn")
    val isVPNOn: Boolean,
    @b_2("networkType")
    val networkType: String,
    @b_2("isMetered")
    val isMetered: Boolean,
    @b_2("capabilities")
    val capabilities: List<String>
)

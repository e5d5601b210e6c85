package com.belronex.core.data.model.costumerSdk

import t6.b_2

/**
 * Both fields may be absent. The JSON key serviceToken is read into token.
 */
data class FleetEngine(
    @b_2("serviceToken") val token: String? = null,
    @b_2("tokenExpiryMs") val tokenExpiryMs: Long? = null
)

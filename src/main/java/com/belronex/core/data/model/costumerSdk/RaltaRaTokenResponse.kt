package com.belronex.core.data.model.costumerSdk

import t6.b_2

/**
 * Every field defaults to null, so a response without a fleetEngine object still parses.
 */
data class RaltaRaTokenResponse(
    @b_2("fleetEngine") val fleetEngine: FleetEngine? = null
)

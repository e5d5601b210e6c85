/*
 * Wraps the optional fleetEngine token block of a token response.
 */
package com.belronex.core.data.model.costumerSdk

import com.google.gson.annotations.SerializedName

data class RaltaRaTokenResponse(
    @SerializedName("fleetEngine") val fleetEngine: FleetEngine? = null
)

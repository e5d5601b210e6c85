/*
 * Carries a service token and its expiry in milliseconds; each is null when its key is absent.
 */
package com.belronex.core.data.model.costumerSdk

import com.google.gson.annotations.SerializedName

data class FleetEngine(
    @SerializedName("serviceToken") val token: String? = null,
    @SerializedName("tokenExpiryMs") val tokenExpiryMs: Long? = null
)

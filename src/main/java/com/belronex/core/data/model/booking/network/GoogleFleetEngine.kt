/*
 * Wraps the optional trip identifier that Gson reads from the tripId key.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

data class GoogleFleetEngine(
    @SerializedName("tripId")
    val tripId: String? = null
)

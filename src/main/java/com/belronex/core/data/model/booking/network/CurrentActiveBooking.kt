/*
 * Carries the active booking's destination address and coordinates, read by Gson, where each value
 * may be null.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

data class CurrentActiveBooking(
    @SerializedName("destinationAddress")
    val destinationAddress: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
)

/*
 * Carries display details of an offer's vehicle and company: names, seat count, vehicle type and
 * icon URLs.
 */
package com.belronex.core.data.model.offer

import com.google.gson.annotations.SerializedName

/**
 * Seats is a nullable Int, so a missing key stays null rather than zero.
 */
data class OfferProperty(
    @SerializedName("companyName") val companyName: String?,
    @SerializedName("dispatchVehicleTitle") val dispatchVehicleTitle: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
    @SerializedName("mapIconUrl") val mapIconUrl: String? = null,
    @SerializedName("seats") val seats: Int?,
    @SerializedName("vehicleType") val vehicleType: String? = null,
    @SerializedName("vehicleAlias") val vehicleAlias: String? = null
)

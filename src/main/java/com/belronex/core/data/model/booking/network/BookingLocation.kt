/*
 * Holds a booking location mapped by Gson: coordinates, address, location type strings and
 * dispatch address id.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

/**
 * Only wasLabelAddedByUser is non-null, defaulting to false; the rest default to null.
 */
data class BookingLocation(
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("locationTypes")
    val locationTypes: List<String>? = null,
    @SerializedName("wasLabelAddedByUser")
    val wasLabelAddedByUser: Boolean = false,
    @SerializedName("dispatchAddressId")
    val dispatchAddressId: String? = null
)

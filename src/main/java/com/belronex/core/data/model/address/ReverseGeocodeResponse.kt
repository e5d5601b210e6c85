package com.belronex.core.data.model.address

import t6.SerializedName

/**
 * A null or empty results list means the reverse geocode returned no place.
 */
data class ReverseGeocodeResponse(
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("results")
    val results: List<Place>? = null
)

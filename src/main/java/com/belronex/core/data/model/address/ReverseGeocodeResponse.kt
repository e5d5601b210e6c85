/*
 * Wraps a source string and a nullable list of Place results from one reply; an empty or missing
 * list is possible.
 */
package com.belronex.core.data.model.address

import com.google.gson.annotations.SerializedName

data class ReverseGeocodeResponse(
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("results")
    val results: List<Place>? = null
)

/*
 * Gson-mapped latitude and longitude pair, both carried as strings rather than numbers.
 */
package com.belronex.core.data.model.routePath

import com.google.gson.annotations.SerializedName

data class RouteCoordinates(
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
)

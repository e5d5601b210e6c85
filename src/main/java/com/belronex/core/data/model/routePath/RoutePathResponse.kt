/*
 * Gson response holding a nullable encoded polyline string for the route.
 */
package com.belronex.core.data.model.routePath

import com.google.gson.annotations.SerializedName

data class RoutePathResponse(
    @SerializedName("encodedPolyline") val encodedPolyline: String?,
)

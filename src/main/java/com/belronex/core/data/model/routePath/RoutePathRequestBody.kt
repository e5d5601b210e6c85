/*
 * Gson request body giving the route origin, destination and a nullable waypoint list, all as
 * string coordinate pairs.
 */
package com.belronex.core.data.model.routePath

import com.google.gson.annotations.SerializedName

data class RoutePathRequestBody(
    @SerializedName("origin") val origin: RouteCoordinates,
    @SerializedName("destination") val destination: RouteCoordinates,
    @SerializedName("waypoints") val waypoints: List<RouteCoordinates>?,
)

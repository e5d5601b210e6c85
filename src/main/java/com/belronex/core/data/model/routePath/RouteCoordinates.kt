package com.belronex.core.data.model.routePath

import t6.b_2

/**
 * Coordinates are carried as strings, not numbers, in the route request body.
 */
data class RouteCoordinates(
    @b_2("latitude") val latitude: String,
    @b_2("longitude") val longitude: String,
)

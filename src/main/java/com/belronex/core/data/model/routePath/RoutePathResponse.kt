package com.belronex.core.data.model.routePath

import t6.b_2

/**
 * The polyline is nullable; a response without it still parses.
 */
data class RoutePathResponse(
    @b_2("encodedPolyline") val encodedPolyline: String?,
)

/*
 * Converts domain coordinates to the string-based request form, using each number's toString()
 * output.
 */
@file:JvmName("RoutePathRequestBodyKt")

package com.belronex.core.data.model.routePath

import app.domain.address.DomainCoordinates

fun DomainCoordinates.toRouteCoordinates() = RouteCoordinates(
    latitude = latitude.toString(),
    longitude = longitude.toString()
)

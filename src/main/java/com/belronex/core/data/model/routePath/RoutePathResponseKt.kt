/*
 * Maps the response to the domain route path, copying the polyline as is, null included.
 */
@file:JvmName("RoutePathResponseKt")

package com.belronex.core.data.model.routePath

import app.route.DomainRoutePath as RoutePath

fun RoutePathResponse.toDomainRoutePath(): RoutePath = RoutePath(
    encodedPolyline = encodedPolyline
)

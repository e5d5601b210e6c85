/*
 * Holds a route's encoded polyline, which may be null, under two names.
 */
package app.route

data class DomainRoutePath(val encodedPolyline: String?)

typealias RoutePath = DomainRoutePath

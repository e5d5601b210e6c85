/*
 * Sealed marker type with an optional position, so its implementers stay within this package and
 * module.
 */
package mapmodels

import app.domain.address.DomainCoordinates

sealed interface MapMarker {
    val position: DomainCoordinates?
}

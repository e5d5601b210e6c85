/*
 * Numbered marker for an intermediate stop on the map.
 */
package mapmodels

import app.domain.address.DomainCoordinates

data class ViaMapMarkerModel(
    override val position: DomainCoordinates?,
    val onClick: MapMarkerOnClickListener?,
    val number: Int
) : MapMarker {

    // The click handler is left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes keeps equality symmetric, and a null other fails here.
        if (javaClass != other?.javaClass) return false

        other as ViaMapMarkerModel

        if (position != other.position) return false
        return number == other.number
    }

    override fun hashCode(): Int {
        // Hashes only the fields equals compares, so equal markers hash alike; a null position
        // counts as 0.
        var result = position?.hashCode() ?: 0
        result = 31 * result + number
        return result
    }
}

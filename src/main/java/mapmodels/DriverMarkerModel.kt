package mapmodels

import app.domain.address.DomainCoordinates

data class DriverMarkerModel(
    val id: String? = null,
    val position: DomainCoordinates? = null,
    val bearing: Float? = null,
    val iconUrl: String? = null,
    /** Minutes the vehicle still needs to reach the pickup, when known. */
    val estimatedDuration: Int? = null
) {
    // The id followed by the icon URL, if any.
    fun buildDescription(): String {
        // A null icon adds nothing, so a marker with no icon gets just its id as the description.
        val icon = iconUrl ?: ""
        return "$id$icon"
    }
}

package app.di.modules

import app.domain.address.DomainCoordinates
import com.belronex.core.data.model.address.Coordinates

/**
 * Mapping helpers the network sources share: the API's coordinates as domain coordinates.
 */
class ContentSwitchLambda {
    companion object {
        /** Domain coordinates only when both latitude and longitude are given. */
        @JvmStatic
        fun toCoordinates(coordinates: Coordinates?): DomainCoordinates? {
            val latitude = coordinates?.latitude ?: return null
            val longitude = coordinates.longitude ?: return null
            return DomainCoordinates(latitude, longitude)
        }
    }
}

/*
 * Converts favourites between the stored and domain models; the forward direction fills missing
 * id, name and address text with empty strings, and the reverse maps the domain type one-to-one.
 */
package app.booking.factory

import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteType
import app.domain.address.DomainCoordinates
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

public object FavouriteMapper {

    public fun Favourite.toDomainFavourite(): DomainFavourite {
        // Copied to locals so the null checks below smart-cast; a favourite with a latitude but no
        // longitude gets null coordinates.
        val latitude = this.latitude
        val longitude = this.longitude
        val coordinatesFactory = CoordinatePairFactoryCopy()

        return DomainFavourite(
            id = id.orEmpty(),
            name = name.orEmpty(),
            address = DomainAddress(
                description = address.orEmpty(),
                coordinates = if (latitude != null && longitude != null) coordinatesFactory(latitude, longitude) as DomainCoordinates else null,
                types = locationTypes,
                dispatchAddressId = dispatchAddressId,
            ),
            type = when (type) {
                // Any type other than HOME or WORK becomes CUSTOM, so converting back turns an
                // unrecognised stored type into CUSTOM.
                FavouriteType.HOME -> DomainFavouriteType.HOME
                FavouriteType.WORK -> DomainFavouriteType.WORK
                else -> DomainFavouriteType.CUSTOM
            },
        )
    }

    /**
     * Exhaustive over the three domain types.
     */
    public fun DomainFavouriteType.toFavouriteType(): FavouriteType = when (this) {
        DomainFavouriteType.HOME -> FavouriteType.HOME
        DomainFavouriteType.WORK -> FavouriteType.WORK
        DomainFavouriteType.CUSTOM -> FavouriteType.CUSTOM
    }
}

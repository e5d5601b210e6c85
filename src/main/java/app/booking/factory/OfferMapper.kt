/*
 * Turns a server offers response into domain fleets. Offers without a fleet id are dropped. Each
 * remaining offer is converted by toOffer and stamped with its position, then grouped by fleet id
 * into a Fleet whose id, name and type come from that group's first offer. toFleetType is shared
 * by the per-offer and per-fleet mapping.
 */
package app.booking.factory

import app.booking.domain.Fleet
import app.booking.domain.FleetKind
import app.booking.domain.Fleets
import app.booking.domain.Offer2
import app.domain.DomainAttributeExtra
import app.fields.VehicleType
import com.belronex.core.data.model.offer.FleetType
import com.belronex.core.data.model.offer.Offer
import com.belronex.core.data.model.offer.OffersResponse

/**
 * The receiver is nullable, so a missing server fleet type maps to a null FleetKind rather than
 * failing.
 */
fun FleetType?.toFleetType(): FleetKind? {
    return when (this) {
        FleetType.standard -> FleetKind.STANDARD
        FleetType.partner -> FleetKind.PARTNER
        null -> null
    }
}

fun OffersResponse.toOfferGroups(): Fleets {
    // Indexes count only the kept offers: for [A(f1), B(blank), C(f1)], A gets 0 and C gets 1.
    // groupBy keeps fleets in first-seen order and offers in input order. The !! holds because
    // toOffer returns null only for a null receiver.
    val offers = offers?.filter { !it.fleetId.isNullOrBlank() }
        ?.mapIndexed { index, offer -> offer to offer.toOffer()!!.copy(index = index) }
        ?.groupBy { it.first.fleetId }
        ?.map { (_, offerPairs) ->
            val first = offerPairs.first().first
            Fleet(
                id = first.fleetId.orEmpty(),
                name = first.properties?.companyName.orEmpty(),
                offers = offerPairs.mapTo(ArrayList()) { it.second },
                type = first.fleetType.toFleetType()
            )
        }

    // A null offers list yields a Fleets with an empty list.
    return Fleets(fleets = offers.orEmpty())
}

fun Offer?.toOffer(): Offer2? {
    if (this == null) return null
    // index is left null here and is set only by toOfferGroups; missing seats become 0 and a
    // missing booking-fee flag becomes false.
    return Offer2(
        id = id.orEmpty(),
        peId = peId,
        oldOfferId = oldOfferId,
        name = name.orEmpty(),
        fleetId = fleetId,
        fleetType = fleetType.toFleetType(),
        fleetPriority = fleetPriority,
        isBookingFeeApplied = isBookingFeeApplied ?: false,
        isOfferFromNetwork = isOfferFromNetwork,
        eta = eta?.duration,
        networkId = networkId,
        networkName = networkName,
        companyName = properties?.companyName,
        dispatchVehicleTitle = properties?.dispatchVehicleTitle,
        iconUrl = properties?.iconUrl,
        mapIconUrl = null,
        index = null,
        seats = properties?.seats ?: 0,
        vehicleType = VehicleType.values().find { it.serverValue == properties?.vehicleType } ?: VehicleType.REGULAR,
        vehicleAlias = properties?.vehicleAlias,
        attributeExtras = attributeExtras?.map {
            DomainAttributeExtra(
                code = it.code,
                displayName = it.displayName,
                price = it.price
            )
        }
    )
}

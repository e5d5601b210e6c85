/*
 * Describes one offer with its fleet, network, vehicle, booking-fee flag, icon and seat details.
 * Only isBookingFeeApplied, seats and vehicleType are non-null. Every other property may be null,
 * but none has a default, so each constructor call must pass all 21 values.
 */
package app.booking.domain

import app.domain.DomainAttributeExtra
import app.fields.VehicleType

data class Offer2(
        val index: Int?,
        val id: String?,
        val peId: String?,
        val oldOfferId: String?,
        val name: String?,
        val fleetId: String?,
        val fleetType: FleetType?,
        val fleetPriority: String?,
        val isBookingFeeApplied: Boolean,
        val isOfferFromNetwork: Boolean?,
        val eta: Int?,
        val networkId: String?,
        val networkName: String?,
        val companyName: String?,
        val dispatchVehicleTitle: String?,
        val iconUrl: String?,
        val mapIconUrl: String?,
        val seats: Int,
        val vehicleType: VehicleType,
        val vehicleAlias: String?,
        val attributeExtras: List<DomainAttributeExtra>?) {
    /**
     * Prints every property in declaration order under the label DomainOffer rather than Offer2; a
     * new property must be added here by hand to appear.
     */
    override fun toString(): String =
            "DomainOffer(index=$index, id=$id, peId=$peId, oldOfferId=$oldOfferId, name=$name, " +
                    "fleetId=$fleetId, fleetType=$fleetType, fleetPriority=$fleetPriority, " +
                    "isBookingFeeApplied=$isBookingFeeApplied, isOfferFromNetwork=$isOfferFromNetwork, " +
                    "eta=$eta, networkId=$networkId, networkName=$networkName, companyName=$companyName, " +
                    "dispatchVehicleTitle=$dispatchVehicleTitle, iconUrl=$iconUrl, mapIconUrl=$mapIconUrl, " +
                    "seats=$seats, vehicleType=$vehicleType, vehicleAlias=$vehicleAlias, " +
                    "attributeExtras=$attributeExtras)"
}

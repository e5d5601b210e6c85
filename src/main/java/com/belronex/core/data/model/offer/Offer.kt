package com.belronex.core.data.model.offer

import com.belronex.core.data.model.eta.EtaResponse
import t6.b_2

/**
 * Fields given a null default may be absent when constructed in code; the others must be passed
 * explicitly, even as null. Each annotation holds the serialized key, so renaming a property keeps
 * the wire name unchanged.
 */
data class Offer(
    @b_2("id") val id: String?,
    @b_2("oldOfferId") val oldOfferId: String? = null,
    @b_2("peId") val peId: String? = null,
    @b_2("fleetId") val fleetId: String?,
    @b_2("name") val name: String?,
    @b_2("fleetType") val fleetType: FleetType?,
    @b_2("fleetPriority") val fleetPriority: String? = null,
    @b_2("isBookingFeeApplied") val isBookingFeeApplied: Boolean? = null,
    @b_2("isOfferFromNetwork") val isOfferFromNetwork: Boolean? = null,
    @b_2("properties") val properties: OfferProperty?,
    @b_2("eta") val eta: EtaResponse?,
    @b_2("networkId") val networkId: String? = null,
    @b_2("networkName") val networkName: String? = null,
    @b_2("attributeExtras") val attributeExtras: List<OfferAttributeExtra>? = null
)

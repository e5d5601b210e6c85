/*
 * Describes one offer as Gson reads it from JSON, with each field bound to the key in its
 * SerializedName. Fleet type, vehicle properties, ETA and paid extras nest as their own types.
 */
package com.belronex.core.data.model.offer

import com.belronex.core.data.model.eta.EtaResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson builds this object without calling the constructor, so a key absent from the JSON leaves
 * its field null whatever the default.
 */
data class Offer(
    @SerializedName("id") val id: String?,
    @SerializedName("oldOfferId") val oldOfferId: String? = null,
    @SerializedName("peId") val peId: String? = null,
    @SerializedName("fleetId") val fleetId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("fleetType") val fleetType: FleetType?,
    @SerializedName("fleetPriority") val fleetPriority: String? = null,
    @SerializedName("isBookingFeeApplied") val isBookingFeeApplied: Boolean? = null,
    @SerializedName("isOfferFromNetwork") val isOfferFromNetwork: Boolean? = null,
    @SerializedName("properties") val properties: OfferProperty?,
    @SerializedName("eta") val eta: EtaResponse?,
    @SerializedName("networkId") val networkId: String? = null,
    @SerializedName("networkName") val networkName: String? = null,
    @SerializedName("attributeExtras") val attributeExtras: List<OfferAttributeExtra>? = null
)

package com.belronex.core.data.model.offer

import t6.b_2

/**
 * CompanyName and seats must be passed explicitly though nullable; the remaining fields default to
 * null and may be omitted when constructed.
 */
data class OfferProperty(
    @b_2("companyName") val companyName: String?,
    @b_2("dispatchVehicleTitle") val dispatchVehicleTitle: String? = null,
    @b_2("iconUrl") val iconUrl: String? = null,
    @b_2("mapIconUrl") val mapIconUrl: String? = null,
    @b_2("seats") val seats: Int?,
    @b_2("vehicleType") val vehicleType: String? = null,
    @b_2("vehicleAlias") val vehicleAlias: String? = null
)

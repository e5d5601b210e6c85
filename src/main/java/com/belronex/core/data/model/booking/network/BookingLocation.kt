package com.belronex.core.data.model.booking.network

import t6.b_2

/**
 * The annotated strings are the wire names. Every field has a default, so a payload missing any
 * key still builds.
 */
data class BookingLocation(
    @b_2("latitude")
    val latitude: Double? = null,
    @b_2("longitude")
    val longitude: Double? = null,
    @b_2("address")
    val address: String? = null,
    @b_2("locationTypes")
    val locationTypes: List<String>? = null,
    @b_2("wasLabelAddedByUser")
    val wasLabelAddedByUser: Boolean = false,
    @b_2("dispatchAddressId")
    val dispatchAddressId: String? = null
)

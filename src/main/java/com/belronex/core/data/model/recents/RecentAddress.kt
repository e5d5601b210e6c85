package com.belronex.core.data.model.recents

import t6.b_2

/**
 * Every field defaults to null, so an entry with missing keys still deserializes; callers must
 * check each one.
 */
data class RecentAddress(
    @b_2("id") val id: String? = null,
    @b_2("latitude") val latitude: Double? = null,
    @b_2("longitude") val longitude: Double? = null,
    @b_2("address") val address: String? = null,
    @b_2("locationTypes") val locationTypes: List<String>? = null,
    @b_2("dispatchAddressId") val dispatchAddressId: String? = null,
)

package com.belronex.core.data.model.favourites

import t6.b_2

/**
 * Mirrors Favourite without id, so the body never carries an identifier. Any field left null stays
 * nullable with a null default.
 */
data class FavouriteRequestBody(
    @b_2("name")
    val name: String? = null,
    @b_2("type")
    val type: FavouriteType? = null,
    @b_2("address")
    val address: String? = null,
    @b_2("latitude")
    val latitude: Double? = null,
    @b_2("longitude")
    val longitude: Double? = null,
    @b_2("locationTypes")
    val locationTypes: List<String>? = null,
    @b_2("dispatchAddressId")
    val dispatchAddressId: String? = null
)

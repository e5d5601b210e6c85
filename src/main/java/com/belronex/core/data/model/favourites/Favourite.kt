package com.belronex.core.data.model.favourites

import t6.b_2

/**
 * Every field is nullable with a null default, so a payload may omit any key. Wire names come from
 * the b_2 annotations.
 */
data class Favourite(
    @b_2("id")
    val id: String? = null,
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

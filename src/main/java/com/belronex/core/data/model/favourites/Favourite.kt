package com.belronex.core.data.model.favourites

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a payload may omit any key. Wire names come from
 * the SerializedName annotations.
 */
data class Favourite(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: FavouriteType? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("locationTypes")
    val locationTypes: List<String>? = null,
    @SerializedName("dispatchAddressId")
    val dispatchAddressId: String? = null
)

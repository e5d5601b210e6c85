/*
 * Gson-mapped body with Favourite's fields minus id.
 */
package com.belronex.core.data.model.favourites

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, and Gson by default omits null fields, so only set keys reach
 * the JSON.
 */
data class FavouriteRequestBody(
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

/*
 * One place result that pairs an address with coordinates, a description and location types; each
 * @SerializedName fixes the JSON key, so renaming a property keeps parsing intact.
 */
package com.belronex.core.data.model.address

import com.google.gson.annotations.SerializedName

data class Place(
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("coordinates")
    val coordinates: Coordinates? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("locationTypes")
    val locationTypes: List<String>? = null,
    @SerializedName("isPlusCode")
    val isPlusCode: Boolean? = null
)

/*
 * Gson-mapped address record holding coordinates, address text, location type strings and a
 * dispatch address id; every field defaults to null.
 */
package com.belronex.core.data.model.recents

import com.google.gson.annotations.SerializedName

data class RecentAddress(
    @SerializedName("id") val id: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("locationTypes") val locationTypes: List<String>? = null,
    @SerializedName("dispatchAddressId") val dispatchAddressId: String? = null,
)

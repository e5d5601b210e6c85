/*
 * One suggestion entry keyed by id, carrying a description, info, location types and a dispatch
 * address id; @SerializedName pins every JSON key.
 */
package com.belronex.core.data.model.address

import com.google.gson.annotations.SerializedName

data class Suggestion(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("info")
    val info: SuggestionInfo? = null,
    @SerializedName("locationTypes")
    val locationTypes: List<String>? = null,
    @SerializedName("dispatchAddressId")
    val dispatchAddressId: String? = null
)

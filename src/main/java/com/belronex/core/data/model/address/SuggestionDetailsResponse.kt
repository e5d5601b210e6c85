/*
 * Resolved coordinates, address, description and location types for one suggestion id, plus a
 * source string; every field defaults to null.
 */
package com.belronex.core.data.model.address

data class SuggestionDetailsResponse(
    val source: String? = null,
    val id: String? = null,
    val coordinates: Coordinates? = null,
    val address: Address? = null,
    val description: String? = null,
    val locationTypes: List<String>? = null
)

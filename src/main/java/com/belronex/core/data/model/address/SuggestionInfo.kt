/*
 * Holds one address suggestion's optional title, subtitle and coordinates, all null by default.
 */
package com.belronex.core.data.model.address

data class SuggestionInfo(
	val title: String? = null,
	val subtitle: String? = null,
	val coordinates: Coordinates? = null
)

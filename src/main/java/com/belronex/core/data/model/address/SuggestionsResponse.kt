/*
 * Pairs an optional source string with an optional list of Suggestion items.
 */
package com.belronex.core.data.model.address

data class SuggestionsResponse(
	val source: String? = null,
	val suggestions: List<Suggestion>? = null
)

/*
 * Pairs a feedback text with a value; either may be null.
 */
package com.belronex.core.data.model.ratings

data class RatingFeedback(
    val text: String? = null,
    val value: String? = null
)

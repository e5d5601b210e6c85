package com.belronex.core.data.model.ratings

import t6.b_2

/**
 * The rating field is written under the JSON key "rate", not "rating".
 */
data class CreateRatingRequestBody(
    @field:b_2("rate")
    val rating: Float,
    val comment: String? = null,
    val feedback: List<String>? = null,
    val lang: String? = null
)

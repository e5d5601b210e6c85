/*
 * Payload for creating a rating; the rating goes out under the JSON key "rate", other fields under
 * their own names.
 */
package com.belronex.core.data.model.ratings

import com.google.gson.annotations.SerializedName

data class CreateRatingRequestBody(
    @field:SerializedName("rate")
    val rating: Float,
    val comment: String? = null,
    val feedback: List<String>? = null,
    val lang: String? = null
)

/*
 * A rating with a score, a comment and the rated entity's type, all optional.
 */
package com.belronex.core.data.model.booking.network

data class BookingRating(
    val rate: Float? = null,
    val comment: String? = null,
    val entityType: BookingEntityType? = null
)

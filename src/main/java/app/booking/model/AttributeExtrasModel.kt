/*
 * Pairs a booking's optional extras list with their total fare as preformatted text.
 */
package app.booking.model

import app.booking.extras.ExtrasItemModel

data class AttributeExtrasModel(
    val extras: List<ExtrasItemModel>? = null,
    val extrasTotalFormatedFare: String? = null,
)

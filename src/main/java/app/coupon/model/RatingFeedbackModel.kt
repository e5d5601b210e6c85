/*
 * Describes one selectable feedback option; its nullable callback receives the option's id string.
 */
package app.coupon.model

data class RatingFeedbackModel(
    val id: String,
    val value: String,
    val isSelected: Boolean,
    val onRatingOptionSelected: ((optionId: String) -> Unit)?
)

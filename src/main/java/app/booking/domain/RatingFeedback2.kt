/*
 * Pairs a feedback text with its id, printed as DomainRatingFeedback.
 */
package app.booking.domain

data class RatingFeedback2(val text: String, val id: String) {
    override fun toString(): String = "DomainRatingFeedback(text=$text, id=$id)"
}

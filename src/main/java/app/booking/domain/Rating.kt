/*
 * Holds a numeric rating with an optional comment; toString prints rating first.
 */
package app.booking.domain

data class Rating(val comment: String?, val rating: Float) {
    override fun toString(): String = "DomainRating(rating=$rating, comment=$comment)"
}

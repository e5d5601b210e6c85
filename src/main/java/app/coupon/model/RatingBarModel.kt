/*
 * Pairs a rating and star count with a callback that receives the new Float rating.
 */
package app.coupon.model

data class RatingBarModel(
    val rating: Float,
    val numStars: Int,
    val onRatingChanged: (Float) -> Unit,
)

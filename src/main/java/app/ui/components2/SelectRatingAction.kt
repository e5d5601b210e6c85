package app.ui.components2

import app.coupon.model.RatingBarModel

/** A rating dot's click: the rating becomes the dot's place in the row (the first dot is 1). */
class SelectRatingAction(private val state: RatingBarModel, private val star: Int) : () -> Unit {
    override fun invoke() = state.onRatingChanged(star.toFloat())
}

/*
 * Pairs an integer drawable id with a text string.
 */
package app.coupon.model

data class EmptyModel (
    val drawableId: Int,
    val text: String,
)

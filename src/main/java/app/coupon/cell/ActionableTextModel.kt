/*
 * Pairs a text with an enabled flag and a no-argument click callback.
 */
package app.coupon.cell

data class ActionableTextModel(
    val text: String,
    val enabled: Boolean,
    val onClick: () -> Unit
)

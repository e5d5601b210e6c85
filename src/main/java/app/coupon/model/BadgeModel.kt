/*
 * Badge state that is hidden, with no text or icon, by default.
 */
package app.coupon.model

data class BadgeModel(
    val isVisible: Boolean = false,
    val displayText: String? = null,
    val icon: Int? = null,
)

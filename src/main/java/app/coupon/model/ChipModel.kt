/*
 * Chip with an image, a click handler, an icon-only flag and a default hidden badge.
 */
package app.coupon.model

data class ChipModel(
    val image: ImageModel,
    val iconOnly: Boolean = false,
    val onClick: () -> Unit,
    val badge: BadgeModel = BadgeModel(),
)

package app.menu.model

import app.coupon.model.BadgeModel

/**
 * One row of the side menu: its icon and title resources, the badge beside the icon, and what a
 * tap on it does.
 */
data class FormState(
    val icon: Int,
    val textResource: Int,
    val badge: BadgeModel = BadgeModel(),
    val isVisible: Boolean = true,
    val isEnabled: Boolean = true,
    val onClick: () -> Unit = {},
)

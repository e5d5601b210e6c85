package app.menu.model

import app.coupon.model.BadgeModel

/**
 * One row of the side menu: its icon and title resources, the badge beside the icon, a subtitle,
 * whether the title stands out in red bold, and what a tap on it does.
 */
data class FormState(
    val icon: Int,
    val textResource: Int,
    val badge: BadgeModel = BadgeModel(),
    val subtitle: String? = null,
    val isRedBold: Boolean = false,
    val isVisible: Boolean = true,
    val isEnabled: Boolean = true,
    val onClick: () -> Unit = {},
)

/** A menu row under the name and parameter names the menu's item list builds it by. */
fun MenuItem(
    iconResId: Int,
    titleResId: Int,
    subtitle: String? = null,
    isRedBold: Boolean = false,
    onMenuItemAction: () -> Unit,
) = FormState(iconResId, titleResId, subtitle = subtitle, isRedBold = isRedBold, onClick = onMenuItemAction)

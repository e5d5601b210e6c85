/*
 * Holds an option cell's resource id, text, badge, enabled flag and click handler; all are
 * required.
 */
package app.coupon.model

data class OptionCellModel(
    val resourceId: Int,
    val text: String,
    val badge: BadgeModel,
    val onClick: () -> Unit,
    val isEnabled: Boolean
)

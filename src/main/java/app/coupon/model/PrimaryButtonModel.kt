/*
 * Describes a primary button; only title and onClick lack defaults, so by default it is enabled,
 * visible and not loading.
 */
package app.coupon.model

data class PrimaryButtonModel(
    val title: String,
    val subtitle: String? = null,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
    val isVisible: Boolean = true,
    val onClick: () -> Unit
)

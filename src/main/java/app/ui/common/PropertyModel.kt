/*
 * Pairs an optional value with whether it may be shown; by default it holds null and is hidden.
 */
package app.ui.common

data class PropertyModel<T>(
    val property: T? = null,
    val canShowProperty: Boolean = false,
)

/*
 * Immutable state for the tip dialog, holding the currency code shown beside the amount.
 */
package app.input

data class ScreenState(
    val currencyCode: String
)

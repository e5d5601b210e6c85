/*
 * Immutable name/value row with bold and howFeesWorkVisible flags, both false by default.
 */
package app.ui.components2

data class PaymentDetailModel(
    val name : String,
    val value : String,
    val bold : Boolean = false,
    val howFeesWorkVisible: Boolean = false
)

/*
 * Payment summary for history details, where the method display and statement descriptor may be
 * null.
 */
package app.history.details

data class HistoryDetailsPaymentModel(
    val totalPrice: String,
    val paymentMethodIconResId: Int,
    val paymentMethodDisplay: String?,
    val bankStatementDescriptor: String?
)

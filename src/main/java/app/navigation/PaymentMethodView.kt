/*
 * Screen host contract for the payment-method flow, adding loading, sheet, dialog, card and finish
 * operations that the implementation posts to the UI thread.
 */
package app.navigation

import app.navigation2.ScreenHost
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard

interface PaymentMethodView : ScreenHost {

    fun showLoading()

    fun showPaymentSheet()

    fun dismissDialog()

    fun showSelectedCard(card: DomainCard)

    fun finish()

}

/*
 * Processes a Google Pay token through the pricing repository, passing bound callbacks for the
 * result page and payment-method updates.
 */
package driverdetails

suspend fun DriverDetailsViewModel.googlePayResult(
    paymentToken: String
) {
    val readPaymentResultPage = this::resultPage
    val notifyPaymentMethodUpdate = this::notifyPaymentMethodUpdate
    pricingRepository.processPayment(paymentToken, readPaymentResultPage, notifyPaymentMethodUpdate)
}

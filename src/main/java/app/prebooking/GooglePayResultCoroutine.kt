/*
 * Creates a payment method from Google Pay data, with error and success callbacks.
 */
package app.prebooking

suspend fun PrebookingPaymentAuthorizationViewModel.googlePayResultCoroutine(paymentData: String) {
    googlePayUseCase.createGooglePayPaymentMethod(paymentData, ::navigationError,
        ::confirmGooglePayAuthorization)
}

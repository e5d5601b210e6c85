/*
 * Handles two tip payment paths. processPayment resolves a provider name from the payment method,
 * then passes the request, provider and device language to the gateway. startTipGooglePayPayment
 * records the request as pending and sends its amount with the idempotency key to the Google Pay
 * flow.
 */
package app.dallelor

import app.booking4.BookingRepository
import payment4.PaymentRepository
import payment3.PaymentFlow
import app.result.Result
import app.tip.DomainProcessTipRequest
import java.util.Locale

class ProcessTipPaymentUseCaseImpl(
    private val paymentGateway: BookingRepository,
    private val configRepository: PaymentRepository,
    private val googlePayClient: PaymentFlow,
) {
    /**
     * This is assigned before the amount is checked, so it stays set even when
     * startTipGooglePayPayment returns an error. Nothing in this class clears it.
     */
    var pendingRequest: DomainProcessTipRequest? = null

    suspend fun processPayment(request: DomainProcessTipRequest): Result<Any> {
        // This is only the language part of the default locale, such as "en" for en_GB.
        val locale = Locale.getDefault().language
        val paymentMethods = request.paymentMethod

        // 1. Resolve Payment Provider
        val providerResult = configRepository.resolvePaymentProviderName(paymentMethods)
        if (providerResult is Result.ErrorResult) {
            // The provider error is dropped, and the caller receives an ErrorResult with a null
            // error.
            return Result.ErrorResult(null)
        }
        val provider = (providerResult as Result.SuccessResult).data

        // 2. Process the tip payment with the resolved provider
        return paymentGateway.processTipPayment(request, provider, locale)
    }

    suspend fun startTipGooglePayPayment(request: DomainProcessTipRequest, idempotencyKey: String): Result<Any?> {
        pendingRequest = request
        val amount = request.tip.monetaryAmount.amountAsType ?: return Result.ErrorResult(null)

        googlePayClient.confirmPayment(amount.toDouble(),idempotencyKey)

        // Success here only means confirmPayment returned. Its outcome is not read.
        return Result.SuccessResult(null)
    }
}

/*
 * Turns payment callback results into Outcome values and resumes a suspended coroutine
 * continuation with them, which bridges callback-style payment results back into coroutine code.
 * Failures become Outcome.Failure carrying an AppError, with the card error code attached when one
 * is present. Unexpected failures are also logged remotely with an id fetched while blocking. A
 * continuation can be resumed only once, so only one of the three result methods may run per
 * instance.
 */
package payment3

import app.booking.AppLogger
import app.booking.StripeLogIdFetcher
import app.result.Outcome
import carderrors.VoidException
import error.AppError
import failures.PaymentFailure
import intents.IntentResult
import kotlinx.coroutines.runBlocking
import paymentlauncher.PaymentIntentResult
import paymentlauncher.PaymentResultListener
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

class PaymentResultHandler(
    private val viewModel: Continuation<Outcome>,
    private val dependencies: PaymentDependencies,
) : PaymentResultListener {

    override fun onPaymentFailure(error: PaymentFailure) {
        val stripeLogIdFetcherAsync = dependencies.userSession
        val cause = error.cause
        val errorCode = (cause as? VoidException)?.code

        // Expected card declines are not logged
        if (
            errorCode != "card_declined" &&
            errorCode != "balance_insufficient" &&
            errorCode != "expired_card"
        ) {
            // runBlocking holds the calling thread until the log id is fetched; this happens only
            // for failures that are not expected declines.
            val logContext = runBlocking(EmptyCoroutineContext) { StripeLogIdFetcher(stripeLogIdFetcherAsync).fetch() }
            val declineCode = (error.cause as? VoidException)?.declineCode
            // The tag reads "PaymentDependencies:onConfirmPaymentResult".
            val logTag = PaymentDependencies::class.java.simpleName + ":onConfirmPaymentResult"
            val logMessage = "User id: $logContext, decline code: $declineCode"
            AppLogger.debug(logTag, logMessage, error, remote = true)
        }

        // A card error carries its code into the AppError, whether it is the failure itself or
        // its cause.
        val cardError = error as? VoidException ?: cause as? VoidException
        val appError = if (cardError != null) {
            AppError(message = error.message, code = cardError.code)
        } else {
            AppError(message = error.message)
        }

        viewModel.resume(Outcome.Failure(appError))
    }

    override fun onPaymentResult(result: IntentResult) {
        // The result must be a PaymentIntentResult, or this cast throws ClassCastException.
        val paymentResult = result as PaymentIntentResult
        // Outcome 1 means the intent succeeded
        val successOutcome =
            if (paymentResult.outcome == 1) {
                Outcome.Empty
            } else {
                // The error code is null when the intent's A is null.
                Outcome.Failure(
                    AppError(
                        message = "Something went wrong - Intent result outcome was not succeeded.",
                        code = paymentResult.intent.A?.k
                    )
                )
            }
        viewModel.resume(successOutcome)
    }

    /** The payment sheet's result: a completed sheet as a succeeded intent, any other as a failure. */
    fun handlePaymentResult(result: PaymentSheetResult) {
        // A Failed sheet passes on its error's message; any other result that is not Completed,
        // such as Canceled, gives a failure with a null message.
        viewModel.resume(if (result is PaymentSheetResult.Completed) Outcome.Empty
            else Outcome.Failure(AppError(message = (result as? PaymentSheetResult.Failed)?.error?.message)))
    }
}

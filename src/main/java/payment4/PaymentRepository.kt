/*
 * Wraps payment operations for a booking flow: starting and finishing Stripe payment confirmation
 * through the launcher in PaymentDependencies, confirming bookings and deleting methods through
 * the network data source, and building the list of methods a user may pick. Loading methods,
 * fetching setup secrets and removing cards first need a provider name from
 * ConfigurationRepository, and they fail early without one. fetchPaymentMethods merges the backend
 * list from loadPaymentMethods with getAvailablePaymentMethods, which adds optional cash and
 * whatever PaymentFlow.confirm returns. confirmPaymentIntent hands a confirmation to the launcher,
 * and handleStripeActivityResult feeds a later activity result back through the same launcher,
 * suspending until PaymentResultHandler resumes. Failures are logged and returned as
 * Outcome.Failure or Result.ErrorResult rather than thrown.
 */
package payment4

import Th.y_2
import Wi.i_2
import android.content.Intent
import app.booking.AppLogger
import app.booking.factory.toDomainCard
import app.booking.factory.toPaymentMethodLabel
import app.booking.logTag
import app.configuration.ConfigurationRepository
import app.logger.LogMessage
import app.parcel.ApplePayMethod
import app.parcel.BusinessSolutionPaymentMethod
import app.parcel.CardMethod
import app.parcel.CashMethod
import app.parcel.GooglePayMethod
import app.parcel.PaymentMethod2
import app.result.Outcome
import app.result.Result
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.toDomainPaymentAccountType
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.core.logger.belronexLogger.LogData
import com.belronex.core.logger.belronexLogger.LogSeverity
import error.AppError
import payment3.PaymentDependencies
import payment3.PaymentFlow
import payment3.PaymentNetworkDataSource
import payment3.PaymentResultHandler
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * remoteDataSource supplies the cash flag and the provider name, paymentService does the backend
 * calls, cardSource yields extra methods through confirm(), and stripeContext supplies the
 * activity tracker, the payment launcher and the log tag.
 */
class PaymentRepository(
        private val remoteDataSource: ConfigurationRepository,
        private val paymentService: PaymentNetworkDataSource,
        private val cardSource: PaymentFlow,
        private val stripeContext: PaymentDependencies
) {

    companion object {
        init {
            // Forces initialization of y_2 together with this class
            y_2.f
        }
    }

    /**
     * Needs a current activity from the tracker plus a non-null method id and client secret; if
     * any is missing, it logs and fails without touching the launcher. Outcome.Empty here means
     * only that confirmPayment returned without throwing.
     */
    fun confirmPaymentIntent(paymentMethodId: String?, clientSecret: String?): Outcome {
        val currentActivityContext = stripeContext.tracker.getCurrentActivity()

        return if (currentActivityContext != null && paymentMethodId != null && clientSecret != null) {
            AppLogger.debug(
                    tag = logTag(stripeContext),
                    message = "Confirming payment intent"
            )

            // Both arguments are smart-cast to non-null by the check above, so the params always
            // carry a real id and secret.
            val paymentIntentParams: i_2 = i_2.c(paymentMethodId, clientSecret)

            try {
                stripeContext.paymentLauncher.confirmPayment(currentActivityContext, paymentIntentParams)

                AppLogger.logEvent(
                        logMessage = LogMessage.PAYMENT_CONFIRMATION_INTENT_CREATED,
                        data = LogData(
                                "Stripe Payment Confirmation Intent created successfully",
                                mapOf(
                                        "paymentMethodId" to paymentMethodId
                                )
                        ),
                        severity = LogSeverity.DEBUG
                )

                Outcome.Empty
            } catch (exception: Exception) {
                AppLogger.logEvent(
                        logMessage = LogMessage.PAYMENT_CONFIRMATION_INTENT_CREATE_FAILED,
                        data = LogData(
                                "Failed to create the Stripe Payment Confirmation Intent",
                                mapOf(
                                        "paymentMethodId" to paymentMethodId,
                                        "error" to exception.message
                                )
                        ),
                        severity = LogSeverity.ERROR
                )

                // The exception message becomes the error code here, but the let block below
                // replaces the whole error, so the code survives only in the logged event.
                Outcome.Failure(
                        error = AppError(
                                code = exception.message,
                                message = "Failed to confirm payment intent with missing activity context or payment method id"
                        )
                )
            }
        } else {
            AppLogger.info(
                    tag = logTag(stripeContext),
                    message = "Failed to confirm payment with missing activity context or payment method id"
            )

            // Only the activity check is logged as a flag; when activityContextIsNull is false,
            // the missing value was the method id or the client secret.
            AppLogger.logEvent(
                    logMessage = LogMessage.PAYMENT_CONFIRMATION_INTENT_CREATE_FAILED,
                    data = LogData(
                            "Failed to create the Stripe Payment Confirmation Intent",
                            mapOf(
                                    "paymentMethodId" to paymentMethodId,
                                    "activityContextIsNull" to (currentActivityContext == null)
                            )
                    ),
                    severity = LogSeverity.ERROR
            )

            Outcome.Failure(
                    error = AppError(
                            message = "Failed to confirm payment with missing activity context or payment method id"
                    )
            )
        }.let { outcome ->
            when (outcome) {
                is Outcome.Empty -> {
                    AppLogger.debug(
                            tag = logTag(this),
                            message = "Confirm payment intent success"
                    )
                    outcome
                }
                is Outcome.Failure -> {
                    // Every failure, whatever its cause, is collapsed into one generic "Failed to
                    // confirm payment" error, so callers get the same message for missing inputs
                    // and for launcher exceptions; the detail is kept only in the logs.
                    AppLogger.error(
                            tag = logTag(this),
                            message = "Failed to confirm payment intent: ${outcome.error}"
                    )
                    Outcome.Failure(
                            error = AppError(
                                    message = "Failed to confirm payment"
                            )
                    )
                }
            }
        }
    }

    /**
     * Any backend success maps to Outcome.Empty and any backend error to a Failure whose error is
     * null, so the backend's error detail is not passed on.
     */
    suspend fun confirmPaymentWithBackend(bookingId: String, lang: String): Outcome {
        return when (val result = paymentService.confirmPayment(bookingId, lang)) {
            is Result.SuccessResult -> Outcome.Empty
            is Result.ErrorResult -> Outcome.Failure(error = null)
        }
    }

    /**
     * DomainCard passes the type gate in resolvePaymentProviderName, so an error here means no
     * non-blank provider name is configured. The card is then deleted by its id; a backend failure
     * is logged and replaced with a generic error, and success passes through unchanged.
     */
    suspend fun removeCard(card: DomainCard): Outcome {
        val providerName = when (val result = resolvePaymentProviderName(card)) {
            is Result.SuccessResult -> result.data
            is Result.ErrorResult -> {
                return Outcome.Failure(AppError(message = "Missing payment provider name"))
            }
        }
        return paymentService
            .deletePaymentMethod(card.id, PaymentMethodRequestBody(providerName))
            .let { outcome ->
                if (outcome is Outcome.Failure) {
                    AppLogger.error(
                        tag = logTag(this),
                        message = "Failed to delete payment method: ${outcome.error}"
                    )
                    Outcome.Failure(
                        error = AppError(
                            message = "Failed to delete payment method"
                        )
                    )
                } else {
                    outcome
                }
            }
    }

    /**
     * Unlike removeCard, the provider comes from the method itself, not from configuration. Both
     * the id and the provider name must be non-blank; a null provider makes nameAvailable false
     * through the elvis default.
     */
    suspend fun removePaymentMethod(method: CardMethod): Outcome {
        val paymentIdAvailable = method.id.isBlank().not()
        val nameAvailable = method.paymentProvider?.name?.let { it.isBlank().not() } ?: false

        if (paymentIdAvailable && nameAvailable) {
            // The non-null assertion is covered by nameAvailable, which is false whenever
            // paymentProvider is null.
            val body = PaymentMethodRequestBody(method.paymentProvider!!.toString())
            return paymentService
                .deletePaymentMethod(method.id, body)
                .let { outcome ->
                    if (outcome is Outcome.Failure) {
                        AppLogger.error(
                            tag = logTag(this),
                            message = "Failed to delete payment method: ${outcome.error}"
                        )
                        Outcome.Failure(
                            error = AppError(
                                message = "Failed to delete payment method"
                            )
                        )
                    } else {
                        outcome
                    }
                }
        } else {
            return Outcome.Failure(
                error = AppError(
                    message = "Missing payment method id or payment provider name."
                )
            )
        }
    }

    /**
     * Never fails: an error from cardSource.confirm() becomes an empty list. Cash, when enabled,
     * always comes first. Example: cash enabled and confirm returning [A, null, B] gives [Cash, A,
     * B].
     */
    suspend fun getAvailablePaymentMethods(): List<PaymentMethod2> {
        val methods = mutableListOf<PaymentMethod2>()

        val fetchMethods = when (val result = cardSource.confirm()) {
            is Result.SuccessResult -> result.data
            is Result.ErrorResult -> emptyList()
        }

        if (remoteDataSource.isCashEnabled()) {
            methods.add(CashMethod())
        }

        methods.addAll(fetchMethods.filterNotNull())

        return methods
    }

    /**
     * Returns null both when no provider name is configured and when the backend call fails, so
     * callers cannot tell these two cases apart.
     */
    suspend fun getSetupIntentSecret(): String? {
        val providerName = getPaymentProviderName() ?: return null
        val body = PaymentMethodRequestBody(providerName)

        return when (val result = paymentService.setupPaymentMethod(body)) {
            is Result.SuccessResult -> result.data.secret
            is Result.ErrorResult -> null
        }
    }

    /**
     * Remote methods come before platform ones. The platform cash method is dropped when the backend
     * already returned one, so cash appears only once. A failed remote load fails the whole result
     * even when platform methods exist.
     */
    suspend fun fetchPaymentMethods(): Result<List<PaymentMethod2>> {
        // getAvailablePaymentMethods runs only after the remote load succeeds, so a remote failure
        // skips the platform lookup entirely.
        return when (val result = loadPaymentMethods()) {
            is Result.SuccessResult -> {
                val remoteMethods = result.data
                val platformMethods = getAvailablePaymentMethods()
                // Example: remote [Card, Cash] and platform [Cash, GooglePay] give [Card, Cash,
                // GooglePay]. Only CashMethod is checked for duplicates; other method types from
                // both lists are kept as they are.
                val unique = remoteMethods + platformMethods.filterNot { method ->
                    method is CashMethod && remoteMethods.any { it is CashMethod }
                }
                Result.SuccessResult(unique)
            }
            is Result.ErrorResult -> Result.ErrorResult(result.error)
        }
    }

    /**
     * The type check only decides eligibility; the name itself comes from configuration, so every
     * eligible method resolves to the same provider name. A blank name counts as missing here,
     * while getSetupIntentSecret and loadPaymentMethods reject only null.
     */
    suspend fun resolvePaymentProviderName(paymentMethod: PaymentMethod2): Result<String> {
        when (paymentMethod) {
            // Only cards and Google Pay methods get a provider name
            is GooglePayMethod -> { /* no-op */ }
            is DomainCard -> { /* no-op */ }
            else -> {
                return Result.ErrorResult(
                        AppError(message = "Payment provider name unavailable for provided payment method.")
                )
            }
        }

        val name = getPaymentProviderName()
        return if (!name.isNullOrBlank()) {
            Result.SuccessResult(name)
        } else {
            Result.ErrorResult(
                    AppError(message = "Payment provider name unavailable.")
            )
        }
    }

    /**
     * Null when no provider name is configured.
     */
    suspend fun getPaymentProviderName(): String? {
        return remoteDataSource.getPaymentProviderNameAlt()
    }

    suspend fun loadPaymentMethods(): Result<List<PaymentMethod2>> {
        // Only null short-circuits; a blank name is still passed on to getPaymentMethods.
        val providerName = getPaymentProviderName() ?: return Result.ErrorResult(
            AppError(message = "Missing payment provider name")
        )

        return when (val result = paymentService.getPaymentMethods(providerName)) {
            is Result.SuccessResult -> {
                // mapNotNull drops every entry whose branch yields null, such as an unhandled type
                // or a missing id, instead of failing the whole list. Where the backend leaves
                // canUseForBooking unset, the branches below default it to true.
                val data = result.data.mapNotNull { paymentMethod ->
                    when (paymentMethod.paymentMethodType) {
                        PaymentMethodTypeV2.personalCard, PaymentMethodTypeV2.businessCard -> {
                            paymentMethod.toDomainCard()
                        }
                        PaymentMethodTypeV2.googlePay -> {
                            paymentMethod.id?.let {
                                GooglePayMethod(
                                    id = it,
                                    canUseForBooking = paymentMethod.canUseForBooking ?: true
                                )
                            }
                        }
                        PaymentMethodTypeV2.applePay -> {
                            paymentMethod.id?.let {
                                ApplePayMethod(
                                    id = it,
                                    canUseForBooking = paymentMethod.canUseForBooking ?: true
                                )
                            }
                        }
                        // Card number and last4 come from the nested tormenixCard and are both
                        // null when that object is absent. The provider is copied as it stands,
                        // which is what removePaymentMethod later checks.
                        PaymentMethodTypeV2.tormenix -> {
                            paymentMethod.id?.let {
                                CardMethod(
                                    id = it,
                                    canUseForBooking = paymentMethod.canUseForBooking ?: true,
                                    paymentProvider = paymentMethod.paymentProvider,
                                    number = paymentMethod.tormenixCard?.cardNumber,
                                    last4 = paymentMethod.tormenixCard?.last4,
                                    cardHolderName = paymentMethod.cardHolderName,
                                    displayName = paymentMethod.displayName,
                                    accountType = paymentMethod.ownerType.toDomainPaymentAccountType()
                                )
                            }
                        }
                        PaymentMethodTypeV2.businessDispatchInvoice -> {
                            paymentMethod.id?.let {
                                BusinessSolutionPaymentMethod(
                                    id = it,
                                    displayName = paymentMethod.toPaymentMethodLabel(),
                                    businessAccountId = paymentMethod.businessAccount?.id,
                                    canUseForBooking = paymentMethod.canUseForBooking ?: true
                                )
                            }
                        }
                        // Cash needs no id, so it is kept even when the backend id is null;
                        // fetchPaymentMethods matches on this type when it drops the platform cash
                        // entry.
                        PaymentMethodTypeV2.cash -> {
                            CashMethod()
                        }
                        else -> null
                    }
                }
                Result.SuccessResult(data)
            }
            is Result.ErrorResult -> Result.ErrorResult(result.error)
        }
    }

    /**
     * Suspends until onPaymentResult calls back through the PaymentResultHandler with cont. When
     * intent is null nothing is registered and the coroutine resumes at once with a failure.
     */
    suspend fun handleStripeActivityResult(requestCode: Int, intent: Intent?): Outcome {
        // The continuation must be resumed exactly once: in the null-intent branch it is resumed
        // here, and otherwise only the handler holding cont can resume it. If the launcher never
        // calls the listener, this coroutine stays suspended.
        return suspendCoroutine<Outcome> { cont ->
            val paymentResultListener = PaymentResultHandler(cont, stripeContext)

            if (intent != null) {
                stripeContext.paymentLauncher.onPaymentResult(requestCode, intent, paymentResultListener)
            } else {
                cont.resume(Outcome.Failure(error = AppError(message = "Missing payment result data")))
            }
        }.also { outcome ->
            if (outcome is Outcome.Failure) {
                // This runs after the resume and only logs failures; unlike the other methods, the
                // outcome is returned unchanged rather than replaced with a generic error.
                AppLogger.error(
                    tag = logTag(this),
                    message = "Failed to confirm stripe payment intent result: ${outcome.error}"
                )
            }
        }
    }

}

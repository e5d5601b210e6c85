/*
 * Holds the card-details screen state and turns a Stripe PaymentSheetResult into dialog flags.
 * Completed sets the success flag. Canceled and Failed both set the failure flag, and Failed also
 * logs the error. The sheet's client secret comes from the injected holder's channel.
 * resultHandler is the callback the dialogs run when they are dismissed.
 */
package app.payments.carddetail

import android.app.Application
import app.ui.common.BaseViewModel
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.booking.AppLogger
import app.booking.logTag
import app.chat.state.ChatChannelHolder as ClientSecretRepository

abstract class CardDetailsViewModel(
    application: Application,
    val clientSecretSource: ClientSecretRepository,
    parameter: Function0<*>,
) : BaseViewModel(application) {
    /**
     * Starts with both dialog flags false.
     */
    val cardState = MutableStateFlow(CardDetailsViewState())
    val resultHandler = parameter as FunctionReferenceImpl

    fun onPaymentSheetResult(result: PaymentSheetResult) {
        when (result) {
            PaymentSheetResult.Completed -> cardState.update { it.copy(isCardAddedDialogVisible = true) }
            PaymentSheetResult.Canceled -> cardState.update { it.copy(isCardAddedFailedVisible = true) }
            is PaymentSheetResult.Failed -> {
                cardState.update { it.copy(isCardAddedFailedVisible = true) }
                AppLogger.error(logTag(), "Adding card failed: " + result.error)
            }
        }
    }

    /**
     * Returns the channel's setup intent secret, or an empty string when it has none.
     */
    suspend fun getCurrentClientSecret(): String {
        return clientSecretSource.channel.getSetupIntentSecret() ?: ""
    }
}

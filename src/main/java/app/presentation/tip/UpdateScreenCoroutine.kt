/*
 * Derives every on-screen field from the stored booking and view-model values, then emits one copy
 * of uiState. The payment method's description becomes the card name, with a label in front for
 * personal or business methods. Driver, pricing, fee messages, reference and date come from the
 * booking. Each falls back to empty text, an empty list, null or the current time when the booking
 * or the field is missing. isLoading is passed through unchanged.
 */
package app.presentation.tip

import app.parcel.CardMethod
import app.parcel.CashMethod
import app.parcel.isBusinessAccount
import app.parcel.getDescription
import app.parcel.isPersonalPayment
import ui.StringResolver.getCardBrandIcon
import activitytracking.ActivityContextTracker
import app.ui.lambdas.createBookingDetails
import java.time.ZonedDateTime

internal suspend fun BookingPaymentViewModel.updateScreen(isLoading: Boolean) {
    val bookingLocal = bookingDetails
    val paymentMethodLocal = bookingLocal?.paymentMethod
    var description = ""

    // Unless there is both a booking and a payment method, the card name stays empty, and it is
    // also empty when getDescription returns null.
    if (bookingLocal != null && paymentMethodLocal != null) {
        // The analytics context provider is cast so that it can supply a context for string
        // lookups; any other provider type throws ClassCastException.
        val contextProvider = analytics.contextProvider as ActivityContextTracker
        description =
            paymentMethodLocal.getDescription(
                contextProvider.getContextWrapper(),
                false
            )?.let { text ->
                // Some payment methods show a label in front of their description
                when {
                    // Personal and business methods put the description into a format string
                    // together with their own label string; all other methods use the description
                    // as it is.
                    paymentMethodLocal.isPersonalPayment() -> contextProvider.getContextWrapper().getString(
                        2131951863,
                        contextProvider.getContextWrapper().getString(2131951648),
                        text
                    )
                    paymentMethodLocal.isBusinessAccount() -> contextProvider.getContextWrapper().getString(
                        2131951863,
                        contextProvider.getContextWrapper().getString(2131951647),
                        text
                    )
                    else -> text
                }
            } ?: ""
    }

    // The state is read once here, so fields not set in the copy below keep the values read at
    // this point.
    val currentState = uiState.value
    val driver = bookingLocal?.driver
    val driverName = driver?.name ?: ""
    val driverImageUrl = driver?.pictureUrl
    val tipCurrencyType = bookingLocal?.tip?.monetaryAmount?.type
    val effectiveTipAmounts = amountOptions
    val formattedFare = amountFormatter.format(amount, currencyCode)
    val amountIconResId = bookingLocal?.paymentMethod.getCardBrandIcon()
    val statementLocalDescription =
        bookingLocal?.paymentMetadata?.bankStatementDescriptor
    // The tip flag also needs a payment method that is not business, card or cash, plus a known
    // total price. A missing tip amount is null and fails the equals-0.0 test, so the flag is
    // false.
    val awaitingPaymentSettingsLocal = awaitingPayment
    // A tip can still be given only when none was given yet and awaiting payment is enabled
    val hasTippedState =
        paymentMethodLocal != null &&
            !paymentMethodLocal.isBusinessAccount() &&
            paymentMethodLocal !is CardMethod &&
            bookingLocal?.pricing?.totalPrice != null &&
            paymentMethodLocal !is CashMethod &&
            bookingLocal?.tip?.monetaryAmount?.amountAsType == 0.0 &&
            awaitingPaymentSettingsLocal
    val bookingReference = bookingLocal?.dispatchId ?: ""
    // Without a pickup time, the current time is formatted instead.
    val bookingLocalDateTime = currencyFormatter.format(bookingLocal?.pickupTime ?: ZonedDateTime.now())
    // Fee details are built only when pricing exists and are null otherwise; the fee messages
    // below fall back to an empty list.
    val feeTip = bookingLocal?.pricing?.let {
        createBookingDetails(it, this@updateScreen, amountFormatter, currencyCode, false)
    }

    val tips = bookingLocal?.pricing?.let { pricing ->
        cartRepository.buildFeeMessages(pricing)
    } ?: listOf()

    uiState.emit(
        currentState.copy(
            isLoading = isLoading,
            driverName = driverName,
            driverImageUrl = driverImageUrl,
            howFeesWorkExplanation = tips,
            tipsList = effectiveTipAmounts,
            cardIcon = amountIconResId,
            cardName = description,
            bankStatementText = statementLocalDescription,
            currentTipAmount = formattedFare,
            tipType = tipCurrencyType,
            isTipAllowed = hasTippedState,
            dispatchId = bookingReference,
            date = bookingLocalDateTime,
            paymentDetailList = feeTip,
            currencyCode = currencyCode
        )
    )

}

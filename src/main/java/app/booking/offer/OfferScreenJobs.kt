package app.booking.offer

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** The steps' form of a screen state update: [change] applied to the current state, as `update` applies it. */
internal inline fun MutableStateFlow<OfferViewState>.updateState(change: OfferViewState.() -> OfferViewState) = update { it.change() }

/** Tells the fragment that the offer layout changed (shown, hidden or resized). */
object LayoutChange

/**
 * First step of the offer screen: the book button for an immediate booking and the currency the
 * fares are shown in.
 */
internal class InitializeOfferScreen(private val viewModel: OfferViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setScheduledTime(null)
        val currencyCode = viewModel.configurationRepository.getCurrencyCode()
        if (currencyCode != null) {
            viewModel.uiState.update { it.copy(currencyCode = currencyCode) }
        }
    }
}

/**
 * The date sheet's saved date (BookingScreenProviders hands the shared view model's `onDateSelected`
 * to the sheet, which launches this in the view model's scope; `DateSelectedLambda.kt` holds only a
 * fare refresh of another view model's version): the booking's new pickup time goes on the book
 * button, and the shown offers' fares are fetched again for it.
 */
internal class DateSelectedLambda(private val viewModel: OfferViewModel, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FetchDateSuspend(viewModel)(scope)
        viewModel.launchOfferJobs()
    }
}

/** Ends the flow by handing the confirmed booking on to the booking screen. */
internal class HandleBookingConfirmed(private val viewModel: OfferViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.navigator()
}

/**
 * Fetches the fare of one displayed offer and keeps it on the offer's selection; a failed fetch
 * leaves the stored fare as it was.
 */
internal class RefreshOfferFare(
    private val viewModel: OfferViewModel,
    private val offer: app.booking.domain.Offer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.fetchFareForOfferUseCase.fetchFare(offer, viewModel.fetchCoupon()?.let { listOf(it.id) })
        if (result is Result.Success) {
            val fare = result.data
            fare.currencyCode?.let { currencyCode -> viewModel.uiState.update { it.copy(currencyCode = currencyCode) } }
            viewModel.offerSelections[offer]?.domainFare = fare
            viewModel.couponSelections[offer]?.domainFare = fare
            viewModel.updateOffersUI()
        }
    }
}

/** Shows the payment method the booking now carries. */
internal class CollectPaymentMethodUpdates(private val viewModel: OfferViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.uiState.update { it.copy(selectedPaymentModel = viewModel.buildPaymentSheetState()) }
}

/** Shows the coupon the booking now carries on the offer card. */
internal class CollectCouponUpdates(private val viewModel: OfferViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateOffersUI()
}

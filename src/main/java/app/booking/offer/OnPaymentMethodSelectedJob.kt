package app.booking.offer

import kotlinx.coroutines.CoroutineScope

/**
 * Offers are reloaded and the current offer reset before the selected offer is re-applied, so the
 * selection is checked against the fresh list.
 */
internal suspend fun OfferViewModel.onPaymentMethodSelected() {
    loadOffers()
    loadPaymentMethod()
    restoreSelectedOffer()

    selectedOffer?.let { onOfferSelected(it) }
    updateActionSections()

    applyOfferSelection(selectedOffer)
    computeOfferScreenState()
}

/** The payment method's change, as the trip reset reference launches it (its continuation unused). */
class OnPaymentMethodSelectedJob(private val viewModel: OfferViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onPaymentMethodSelected()
}

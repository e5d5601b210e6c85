/*
 * Adapts one of four receivers to a no-argument callback, choosing the cast and the call from the
 * kind given at construction.
 */
package app.addresssearch

import analytics.events2.Prebook7DaysDialogViewedBookingEvent
import app.booking.offer.OfferViewModel
import app.navigation2.PaymentScreen
import navigation.PrebookingNavigator
import app.ui.common.trackAsync

/**
 * Kind picks receiver and action: 0 dismisses the address search, 1 tracks, 2 finishes the prebooking flow, else
 * closes the payment screen.
 */
class SearchAddressCommandRef(
    private val receiver: Any,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The receiver must match the kind; a mismatched pair is only detected when
                // invoked, as a ClassCastException from this cast.
                val viewModel = receiver as AddressSearchViewModel
                with(viewModel) {
                    requestDismiss()
                }
            }

            1 -> {
                val viewModel = receiver as OfferViewModel
                with(viewModel) {
                    trackAsync(analyticsTracker, Prebook7DaysDialogViewedBookingEvent)
                }
            }

            2 -> {
                val viewModel = receiver as PrebookingNavigator
                with(viewModel) {
                    finish()
                }
            }

            else -> {
                // Any kind other than 0, 1 or 2, including negative values, lands here and expects
                // a PaymentScreen receiver.
                val viewModel = receiver as PaymentScreen
                with(viewModel) {
                    close()
                }
            }
        }
    }
}

package app.addresssearch

import analytics.events2.Prebook7DaysDialogViewedBookingEvent
import app.booking.offer.OfferViewModel
import app.navigation2.PaymentScreen
import navigation.PrebookingNavigator
import app.ui.common.trackAsync

/**
 * Kind picks receiver and action: 0 saves the last address, 1 tracks, 2 resets navigation, else
 * resets the stack skipping splash.
 */
internal class SearchAddressCommandRef(
    private val receiver: Any,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = receiver as AddressSearchViewModel
                with(viewModel) {
                    saveLastSelectedAddress()
                }
            }

            1 -> {
                val viewModel = receiver as OfferViewModel
                with(viewModel) {
                    trackAsync(eventTracker, Prebook7DaysDialogViewedBookingEvent)
                }
            }

            2 -> {
                val viewModel = receiver as PrebookingNavigator
                with(viewModel) {
                    resetNavigates()
                }
            }

            else -> {
                val viewModel = receiver as PaymentScreen
                with(viewModel) {
                    resetWithClearingStackAndSkippingSplash()
                }
            }
        }
    }
}

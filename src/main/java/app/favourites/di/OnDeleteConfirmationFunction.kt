/*
 * Tracks a prebook event when the offer has a scheduledTime and a booking event otherwise, then
 * sends the booking request through the same view model.
 */
package app.favourites.di

import analytics.events2.CreateBookingSelectedEvent
import analytics.events2.CreatePrebookSelectedEvent
import app.booking.offer.OfferViewModel
import app.ui.common.trackAsync

fun trackAndSendBooking(viewModel: OfferViewModel) {
    viewModel.trackAsync(
        viewModel.analyticsTracker,
        (if (viewModel.scheduledTime != null) CreatePrebookSelectedEvent.event else null)
            ?: CreateBookingSelectedEvent.event
    )
    viewModel.sendBookingRequest()
}

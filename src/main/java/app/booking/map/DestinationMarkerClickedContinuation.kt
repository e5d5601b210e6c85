/*
 * Records SetDestinationSelectedBookingEvent with the view model's analytics and returns whatever
 * trackEvent returns.
 */
package app.booking.map

import app.ui.common.trackEvent
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import analytics.events2.SetDestinationSelectedBookingEvent

internal suspend fun BookingViewModel.onDestinationMarkerClicked() =
    analytics.trackEvent(SetDestinationSelectedBookingEvent)

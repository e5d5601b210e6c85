/*
 * Records SetPickupSelectedBookingEvent through the view model's analytics and returns the result
 * of trackEvent.
 */
package app.booking.map

import app.ui.common.trackEvent
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import analytics.events2.SetPickupSelectedBookingEvent

internal suspend fun BookingViewModel.onPickupMarkerClicked() =
    analytics.trackEvent(SetPickupSelectedBookingEvent)

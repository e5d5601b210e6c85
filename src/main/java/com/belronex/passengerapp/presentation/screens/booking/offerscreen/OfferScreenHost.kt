package com.belronex.passengerapp.presentation.screens.booking.offerscreen

import androidx.fragment.app.Fragment
import app.booking.offer.LayoutChange
import app.core.Event
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import java.time.ZonedDateTime

/** The offer screen's host: the booking screen. */
typealias LandingActivity = BookingActivity

/** The scheduled booking's reminder, posted by the host. */
fun Fragment.scheduleShortcut(bookingNumber: String, time: ZonedDateTime) {
    (activity as LandingActivity).addNotification(bookingNumber, time)
}

/** Tells the host that the offer screen's layout changes (its back move). */
fun OfferFragment.sendBroadcast() {
    viewModel.layoutChangeEvent.postValue(Event(LayoutChange))
}

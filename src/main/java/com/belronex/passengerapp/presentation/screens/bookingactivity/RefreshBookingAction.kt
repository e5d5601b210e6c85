package com.belronex.passengerapp.presentation.screens.bookingactivity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The refresh's first step (at each resume of the booking screen, and as an edit screen changes the
 * booking): the booking in memory is taken into the view model and drawn, as the set-up does it.
 */
class RefreshBookingAction(
    private val viewModel: BookingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // A set-up still running (the screen's first resume comes right after its start) is
            // taking the booking from memory already: a second take would fetch the device location
            // a second time and could put a fresh draft in place of the one the set-up gave a pickup.
            if (setupJob?.isActive == true) return
            showCurrentBooking()
        }
    }
}

/*
 * Wraps one suspend call as a function object: invoking it with any scope returns the view model's
 * location provider lookup of current coordinates, called with false.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import kotlinx.coroutines.CoroutineScope

class CoordinatesResultContinuation(
    private val viewModel: BookingViewModel
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return viewModel.locationProvider.fetchCurrentLocationCoordinates(false)
    }
}

package com.belronex.passengerapp.presentation.screens.bookingactivity

/**
 * The address lookup of a found location ended ([BookingViewModel.onLocationFound]): the
 * location's coverage is checked; for the first fix, the banner that fix raised is not dismissed.
 */
class LocationInfoCompletionHandler(
    private val viewModel: BookingViewModel,
    private val latitude: Double,
    private val longitude: Double,
    private val isFirstFix: Boolean
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.fetchCoverageForCoordinates(latitude, longitude, isFirstFix)
    }
}

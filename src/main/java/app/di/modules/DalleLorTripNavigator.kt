package app.di.modules

/**
 * Opens the tip-after-trip screen for a finished booking; NavigateToDalleLorTripUseCase calls it
 * once a completed, untipped trip ended less than a day ago.
 */
interface DalleLorTripNavigator {
    fun navigateToDalleLorTrip(bookingId: String)
}

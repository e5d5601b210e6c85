package app.hilt.injection

import app.booking.AppLogger
import app.booking.simpleNameOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Checks the booking every five seconds while [viewModel] keeps polling.
 * Polling stops as soon as the view model's error flag is set.
 */
internal suspend fun CoroutineScope.startBookingStatusPolling(
    viewModel: PaymentAuthorizationViewModel,
) {
    // The flag is reread each pass, so clearing isPolling elsewhere ends the loop before the next
    // check.
    while (viewModel.isPolling) {
        AppLogger.info(
            simpleNameOf(),
            "startPolling: polling",
        )
        val errorShown = viewModel.errorShown
        // Polling is switched off here too, so a later call sees isPolling already false after an
        // error.
        viewModel.isPolling = !errorShown
        if (errorShown) {
            AppLogger.debug(
                simpleNameOf(),
                "startPolling: isPulling is false",
            )
            break
        }

        viewModel.checkBookingStatus()
        // The five second wait comes after the check, so the first check runs at once.
        delay(5000L)
    }
}

package app.drivernotfound

/**
 * Immutable UI state for the driver-not-found screen. By default it has empty texts and
 * pre-booking allowed.
 */
data class DriverNotFoundScreenState(
    val title: String = "",
    val subtitles: List<String> = emptyList(),
    val allowPreBooking: Boolean = true
)

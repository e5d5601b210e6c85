package app.booking.domain

/** How many minutes the chosen offer's driver needs to reach the pickup. */
data class Eta(val minutes: Int)

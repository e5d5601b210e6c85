package app.logging

import app.booking.AppLogger

private const val TAG = "Network"

/** An information line of the network data sources, through [AppLogger]. */
fun info(message: String) = AppLogger.info(TAG, message)

/** An error line of the network data sources, through [AppLogger]; it does not throw. */
fun error(message: String) = AppLogger.error(TAG, message)

/** A warning line, through [AppLogger]. */
fun logw(message: String) = AppLogger.warn(TAG, message)

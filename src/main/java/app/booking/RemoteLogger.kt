/*
 * Sends tagged lines to a lazily created RemoteLogClient at error, warning or a chosen level.
 * Before each send it syncs the client's booking and user tags with the given context. It attaches
 * the context's exported map, or an empty map when the context is null.
 */
package app.booking

import android.util.Log
import com.belronex.core.logger.LoggingContext
import remotelog.RemoteLogClient

internal class RemoteLogger {

    /**
     * Built on first use, so creating a RemoteLogger does no setup.
     */
    val logger: RemoteLogClient by lazy { BookingConfigProvider().call() as RemoteLogClient }

    fun logError(tag: String, message: String, throwable: Throwable?, loggingContext: LoggingContext?) {
        updateUserTags(loggingContext)
        RemoteLogClient.log(
            logger,
            Log.ERROR,
            "$tag: $message",
            throwable,
            loggingContext?.toLogMap() ?: emptyMap(),
        )
    }

    fun logWarning(tag: String, message: String, throwable: Throwable?, loggingContext: LoggingContext?) {
        updateUserTags(loggingContext)
        RemoteLogClient.log(
            logger,
            Log.WARN,
            "$tag: $message",
            throwable,
            loggingContext?.toLogMap() ?: emptyMap(),
        )
    }

    /** [logError] at the given level, error unless told. */
    fun log(tag: String, message: String, throwable: Throwable?, loggingContext: LoggingContext?, level: Int = Log.ERROR) {
        updateUserTags(loggingContext)
        RemoteLogClient.log(logger, level, "$tag: $message", throwable, loggingContext?.toLogMap() ?: emptyMap())
    }

    /**
     * A tag is removed when its value or the whole context is null, so an id from an earlier call
     * does not linger.
     */
    fun updateUserTags(loggingContext: LoggingContext?) {
        if (loggingContext?.latestActiveBookingId != null) {
            logger.setTag("latest-active-booking-id", loggingContext.latestActiveBookingId)
        } else {
            logger.removeTag("latest-active-booking-id")
        }

        if (loggingContext?.passengerFirebaseId != null) {
            logger.setTag("user-id", loggingContext.passengerFirebaseId)
        } else {
            logger.removeTag("user-id")
        }
    }

}

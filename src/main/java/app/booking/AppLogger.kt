package app.booking

import android.util.Log
import app.logger.LogMessage
import com.belronex.core.logger.belronexLogger.LogData
import com.belronex.core.logger.belronexLogger.LogSeverity
import remotelog.RemoteLogClient

object AppLogger {
    /**
     * While this is null every logging call below does nothing at all, including local logcat
     * output.
     */
    internal var instance: LoggerRepository? = null

    fun logEvent(
        logMessage: LogMessage,
        data: LogData,
        authenticated: Boolean = true,
        severity: LogSeverity,
    ) {
        // The context is enriched before each call so device time and the cached token and user id
        // are current for this event.
        instance?.let {
            it.enrichContext()
            if (authenticated) {
                it.eventSink.logAuthenticated(
                    humanReadableId = it.loggingContext.humanReadableId ?: "unknown",
                    message = logMessage,
                    productCode = "PASSENGER_APP_ANDROID",
                    context = it.loggingContext,
                    data = data,
                    severity = severity,
                )
            } else {
                it.eventSink.logUnauthenticated(
                    humanReadableId = it.loggingContext.humanReadableId ?: "unknown",
                    message = logMessage,
                    productCode = "PASSENGER_APP_ANDROID",
                    xPePtknToken = it.loggingContext.xPePtknToken ?: "",
                    context = it.loggingContext,
                    data = data,
                    severity = severity,
                )
            }
        }
    }

    /**
     * Remote reporting is opt-in; by default errors go only to the local logger.
     */
    fun error(tag: String, message: String, throwable: Throwable? = null, remote: Boolean = false) {
        instance?.let {
            it.enrichContext()
            it.localLogger.log(tag, message, throwable, null)
            if (remote)
                it.remoteLogger.logError(tag, message, throwable, it.loggingContext)
        }
    }

    fun info(tag: String, message: String) {
        instance?.let {
            it.enrichContext()
            // Output uses the TAXICORE: prefix on the tag; nothing is sent remotely.
            Log.i("TAXICORE:$tag", message, null)
        }
    }

    fun debug(tag: String, message: String, throwable: Throwable? = null, remote: Boolean = false) {
        instance?.let {
            it.enrichContext()
            Log.d("TAXICORE:$tag", message, throwable)
            if (remote) {
                // Mirrors RemoteLogger's error path at debug level: tags first, then the context
                // map.
                it.remoteLogger.updateUserTags(it.loggingContext)
                RemoteLogClient.log(
                    it.remoteLogger.logger,
                    Log.DEBUG,
                    "$tag: $message",
                    throwable,
                    it.loggingContext.toLogMap(),
                )
            }
        }
    }
}

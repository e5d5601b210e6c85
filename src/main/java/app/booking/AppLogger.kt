/*
 * A process-wide logging facade: every logging and context call does nothing while instance is
 * null. Each active call first runs enrichContext, so the device time and any persisted ids are
 * current before the context is read. Lines go to Android Log or the repository's localLogger.
 * They can also go to the remote logger or the product event sink, with the context attached. Many
 * members only forward to error, warn or setLoggingContext.
 */
package app.booking

import android.content.Context
import android.util.Log
import app.logger.LogMessage
import com.belronex.core.logger.belronexLogger.LogData
import com.belronex.core.logger.LoggingContext
import com.belronex.core.logger.belronexLogger.LogSeverity
import remotelog.RemoteLogClient

object AppLogger {
    /**
     * While this is null, calls are dropped, not queued.
     */
    internal var instance: LoggerRepository? = null

    fun logEvent(
        logMessage: LogMessage,
        data: LogData,
        authenticated: Boolean = true,
        severity: LogSeverity,
    ) {
        // authenticated chooses the sink method. The unauthenticated path also passes the token,
        // or an empty token when none is known. A missing humanReadableId is sent as "unknown".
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
     * Always writes through localLogger. With remote it also sends an error-level report with the
     * context. Because remote defaults to false, e and logMessage stay local.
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
            // Unlike log, info never reports remotely, whatever the caller wants.
            Log.i("TAXICORE:$tag", message, null)
        }
    }

    fun debug(tag: String, message: String, throwable: Throwable? = null, remote: Boolean = false) {
        instance?.let {
            it.enrichContext()
            // The tag is prefixed, so tag "Booking" appears as "TAXICORE:Booking".
            Log.d("TAXICORE:$tag", message, throwable)
            if (remote) {
                // Calls RemoteLogClient directly instead of through a RemoteLogger method, so it
                // must sync the user tags itself before sending.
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

    /** The installed repository under the names its callers use. */
    internal val dispatcher: LoggerRepository? get() = instance

    internal fun get(): LoggerRepository? = instance

    /**
     * The lambda receives the current context and returns its replacement, usually through copy.
     * Without an instance the change is lost and never replayed.
     */
    fun setLoggingContext(update: LoggingContext.() -> LoggingContext) {
        instance?.updateContext(update)
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) = error(tag, message, throwable)

    /** Written to the local log only. */
    fun logMessage(tag: String, message: String) = error(tag, message)

    /**
     * Neither w overload reports remotely, because warn's remote flag defaults to false.
     */
    fun w(tag: String, message: String, throwable: Throwable? = null) = warn(tag, message, throwable)

    fun w(source: Any, message: String) = warn(logTag(source), message)

    fun warn(tag: String, message: String, throwable: Throwable? = null, remote: Boolean = false) {
        instance?.let {
            it.enrichContext()
            Log.w("TAXICORE:$tag", message, throwable)
            if (remote)
                it.remoteLogger.logWarning(tag, message, throwable, it.loggingContext)
        }
    }

    /** An information line; with [report] it is sent remotely too. */
    fun log(tag: String, message: String, report: Boolean = false) {
        instance?.let {
            it.enrichContext()
            Log.i("TAXICORE:$tag", message, null)
            if (report)
                it.remoteLogger.log(tag, message, null, it.loggingContext, Log.INFO)
        }
    }

    /**
     * Booking errors and warnings always go remote. The remote line reads "Booking: " followed by
     * the message.
     */
    fun logBookingError(message: String) = error(BOOKING_TAG, message, remote = true)

    fun logBookingWarn(message: String) = warn(BOOKING_TAG, message, remote = true)

    /** Sets the passenger id on the logging context of this run. */
    fun setPassengerFirebaseId(passengerFirebaseId: String?) =
        setLoggingContext { copy(passengerFirebaseId = passengerFirebaseId) }

    fun logPassengerUserId(passengerId: String?) = setPassengerFirebaseId(passengerId)

    /** Stores the passenger id where [LoggerRepository.enrichContext] reads it, and sets it now. */
    fun saveExternalPassengerFirebaseId(passengerFirebaseId: String) {
        // Persisting lets enrichContext restore the id whenever the field is null, for example in
        // a fresh repository. With no instance, nothing is stored.
        instance?.persist(PASSENGER_FIREBASE_ID, passengerFirebaseId)
        setPassengerFirebaseId(passengerFirebaseId)
    }

    /** Stores the logger token where [LoggerRepository.enrichContext] reads it, and sets it now. */
    fun persistXPePtkn(token: String) {
        instance?.persist(X_PE_PTKN, token)
        setLoggingContext { copy(xPePtknToken = token) }
    }

    private const val BOOKING_TAG = "Booking"
    /**
     * These key and file names must match the literals that LoggerRepository.enrichContext reads.
     * If either side is renamed, the stored values stop being restored.
     */
    internal const val LOGGER_PREFS = "belronex_logger_prefs"
    internal const val PASSENGER_FIREBASE_ID = "PASSENGER_FIREBASE_ID"
    internal const val X_PE_PTKN = "xPePtkn"
}
